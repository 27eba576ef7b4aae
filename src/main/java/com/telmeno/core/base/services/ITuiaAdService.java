/*
 * Declares a contract that creates an ad source object and opens an ad page for an id, title bar
 * height and scene path, with a fallback that does neither. EmptyService returns a plain Object
 * from generateTuiaFoxAdSource and ignores every argument of launchTuia. Callers get a non-null
 * but featureless source, and no page opens.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;

import unnamed.AbstractSdkService;
import unnamed.SdkService;

/**
 * 推啊广告服务接口
 */
public interface ITuiaAdService extends SdkService {
	Object generateTuiaFoxAdSource();
	void launchTuia(Context activity, String tuiaId, int titleBarHeight, SceneAdPath path);

	final class EmptyService extends AbstractSdkService implements ITuiaAdService {
		public static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
		@Override
		public Object generateTuiaFoxAdSource() {
			long currentTimeMillis = System.currentTimeMillis();
			// A new instance on each call, so two calls never return the same object.
			Object adSource = new Object();
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153576907L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return adSource;
		}

		@Override
		public void launchTuia(Context activity, String tuiaId, int titleBarHeight, SceneAdPath path) {
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153576907L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
