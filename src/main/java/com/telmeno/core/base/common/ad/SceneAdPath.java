package com.telmeno.core.base.common.ad;

/**
 * Where a scene-ad page was opened from; handed on with a page launch (ITuiaAdService.launchTuia).
 */
public class SceneAdPath {
}
