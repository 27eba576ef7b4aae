package com.syvetor.business.fragment;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.cocos.bridge_interface.CocosInterfaceImpl;
import com.syvetor.business.view.FeedAdContainerView;

import cocosstub.CocosGameView;
import cocosstub.CocosScriptEngine;
import unnamed.AnalyticsManager;

/**
 * The game page: the Cocos game's GL view with the feed-ad container over it. The game's JS reaches the app through
 * CocosBridgeHandle, bound here to this page's CocosInterfaceImpl; scripts go back through the engine's ICocosService.
 */
public class CocosGameFragment extends CocosBaseFragment {

    private GLSurfaceView glSurfaceView;
    private FeedAdContainerView adContainer;
    private CocosInterfaceImpl cocosInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        AnalyticsManager.getInstance().setCocosService(new CocosScriptEngine());
        glSurfaceView = new CocosGameView(inflater.getContext());
        adContainer = new FeedAdContainerView(inflater.getContext());
        root.addView(glSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cocosInterface = new CocosInterfaceImpl(this);
        CocosBridgeHandle.bindBridge(cocosInterface, glSurfaceView);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        glSurfaceView.onResume();
    }

    @Override
    public void onPause() {
        glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        CocosBridgeHandle.recycle();
        cocosInterface.destroy();
        super.onDestroyView();
    }

    @Override
    public FeedAdContainerView getAdContainer() {
        return adContainer;
    }

    @Override
    public void runOnGameThread(Runnable runnable) {
        glSurfaceView.queueEvent(runnable);
    }
}
