package com.telmeno.core.base.common;

/**
 * What holds an ad page (an activity or a dialog); the page's script closes it.
 */
public interface AdContainer {

    void close();
}
