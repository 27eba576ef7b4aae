package com.telmeno.core.debugtools.model.subitem;

/**
 * One choice of a change item.
 */
public interface ExpandItem<T> {

    T data();

    String showTitle();
}
