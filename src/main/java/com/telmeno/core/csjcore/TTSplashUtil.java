/*
 * Hands a splash ad over to a small floating window once the splash screen ends.
 * checkAndShowSplashFinishingTouch asks the shared SplashClickEyeManager whether the effect is
 * supported. If it is, findSplashView starts the shrink animation on the activity's decor and
 * content views and gets back the floating view. A SplashClickEyeListener holding that view and
 * the manager's current ad is then registered on the ad. When the ad reports that its animation
 * has finished, the listener hides and detaches the view and resets the manager. If the manager
 * holds no ad, no listener is attached.
 */
package com.telmeno.core.csjcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.SoftReference;

import unnamed.SplashClickEyeManager;

public class TTSplashUtil {

	/**
	 * 是否支持闪屏界面左滑小窗效果
	 */
	public static boolean isSupportSplashClickEye() {
		long currentTimeMillis = System.currentTimeMillis();
	    boolean supportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1668153578480L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	    return supportSplashClickEye;
	}
	
	/**
	 * 闪屏结束后处理左滑小窗效果
	 */
	public static void checkAndShowSplashFinishingTouch(final Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		final SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
		// Returns early when unsupported, so no animation starts and the activity's transition is
		// left unchanged.
		if (!isSupportSplashClickEye()) {
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153578480L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// The animation starts here as a side effect. If the returned view is null, the default
		// transition is kept and the listener is built with a null view.
		View videoView = findSplashView(activity);
		if (videoView != null) {
			//不使用页面切换动画
			activity.overridePendingTransition(0, 0);
		}
		TTSplashAd splashAd = splashClickEyeManager.getSplashAd();
		// Built even when splashAd is null, in which case it is simply dropped. The soft
		// references inside let the view and ad be collected if nothing else holds them.
		SplashClickEyeListener listener =  new SplashClickEyeListener(videoView, splashAd);
		if (splashAd != null) {
			splashAd.setSplashClickEyeListener(listener);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1668153578480L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private static View findSplashView(Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
		// Read before the animation starts and captured as final for the callback, so later
		// changes to the manager's ad do not reach it.
		final TTSplashAd splashAd = splashClickEyeManager.getSplashAd();
		//在当前界面启动小窗动画，返回小窗视图
		View videoView = splashClickEyeManager.startSplashClickEyeAnimation((ViewGroup) activity.getWindow().getDecorView(),
				activity.findViewById(android.R.id.content),
				new SplashClickEyeManager.ClickEyeCallback() {
					@Override
					public void onAnimationStart(int windowWidth) {
						long startTime = System.currentTimeMillis();
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1668153578479L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					@Override
					public void onAnimationFinish() {
						long startTime = System.currentTimeMillis();
						//动画执行结束
						splashAd.splashClickEyeAnimationFinish();
						long elapsed = System.currentTimeMillis() - startTime;
						if (elapsed > 1668153578479L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1668153578480L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return videoView;
	}

	//防止泄露,这里使用软引用
	private static class SplashClickEyeListener implements ISplashClickEyeListener {
		/**
		 * Both references are cleared after the first finish that finds a live view, so later
		 * finish calls skip the hide-and-remove step.
		 */
		private SoftReference<View> viewRef;
		private SoftReference<TTSplashAd> adRef;

		public SplashClickEyeListener(View videoView, TTSplashAd splashAd) {
			viewRef = new SoftReference<>(videoView);
			adRef = new SoftReference<>(splashAd);
		}

		//开始执行小化动画
		@Override
		public void onSplashClickEyeAnimationStart() {
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153578480L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public boolean isSupportSplashClickEye(boolean isSupport) {
			long currentTimeMillis = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153578480L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}

		//动画执行完毕，隐藏并移除videoView
		@Override
		public void onSplashClickEyeAnimationFinish() {
			long currentTimeMillis = System.currentTimeMillis();
			// Checks the target as well as the reference, because the collector may already have
			// cleared the soft reference.
			if (viewRef != null && viewRef.get() != null) {
				viewRef.get().setVisibility(View.GONE);
				removeFromParent(viewRef.get());
				viewRef = null;
				adRef = null;
			}
			// Runs on every finish, even when the view is already gone, so the manager is cleared
			// in both cases.
			SplashClickEyeManager.getInstance().reset();
			long elapsed = System.currentTimeMillis() - currentTimeMillis;
			if (elapsed > 1668153578480L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Detaches the view only when its parent is a ViewGroup. A null view, a view with no parent,
	 * or a view with any other parent type is left as it is.
	 */
	public static void removeFromParent(View view) {
		long currentTimeMillis = System.currentTimeMillis();
		if (view != null) {
			ViewParent viewParent = view.getParent();
			if (viewParent instanceof ViewGroup) {
				ViewGroup parentViewGroup = (ViewGroup) viewParent;
				parentViewGroup.removeView(view);
			}
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1668153578480L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
