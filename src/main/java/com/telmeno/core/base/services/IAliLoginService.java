/*
 * Declares a contract for starting a login authorization from an Activity with a callback, plus a
 * fallback. EmptyService does no authorization: it only logs ERROR_MSG through Logger.d with a
 * null tag and never invokes the callback.
 */
package com.telmeno.core.base.services;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.ali.IAliCallback;

import unnamed.AbstractSdkService;
import unnamed.SdkService;
import unnamed.Logger;

/**
 * 支付宝登陆服务接口
 */
public interface IAliLoginService extends SdkService {
	void callAliLoginAuthorize(Activity activity, IAliCallback aliCallback);

	final class EmptyService extends AbstractSdkService implements IAliLoginService {
		/**
		 * Decoded once, when the class is initialized, and reused on every call.
		 */
		public static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
		@Override
		public void callAliLoginAuthorize(Activity activity, IAliCallback aliCallback) {
			long currentTimeMillis = System.currentTimeMillis();
			Logger.d(null, ERROR_MSG);
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153576906L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
