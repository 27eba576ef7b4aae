// Stand-in for the ad networks behind the app's AdWorker (their SDKs can't be had here): a plain
// source that serves any position. It "loads" after a short main-thread post, renders a coloured
// FrameLayout with the word "Ad" into the container it is given (full screen without one), and gives
// the events in a network's order: loaded -> showed -> (video finish -> reward, for full-screen ads) -> closed.
package adnetstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class StandInAdSource extends AdSource {

    /** Source type of the CSJ splash it stands in for when the worker asks for the TT splash animation (hidden, as SplashScreen compares it). */
    public static final String TYPE_CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE = "StandIn";
    public static final long LOAD_MILLIS = 100;
    /** A slow network: the system property adnetstub.loadMillis, read on every load, overrides LOAD_MILLIS. */
    public static final String LOAD_MILLIS_PROPERTY = "adnetstub.loadMillis";
    /** How long a splash or a full-screen video "plays" before it closes. */
    public static final long PLAY_MILLIS = 3000;

    private final boolean csjSplash;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private View fullScreenView;

    public StandInAdSource(boolean csjSplash) {
        this.csjSplash = csjSplash;
    }

    @Override
    public String getSourceType() {
        return csjSplash ? TYPE_CSJ : TYPE;
    }

    @Override
    public double getEcpm() {
        return 0;
    }

    @Override
    public void load(Context context, String positionId, IAdListener listener) {
        handler.postDelayed(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, Long.getLong(LOAD_MILLIS_PROPERTY, LOAD_MILLIS));
    }

    @Override
    public View show(Activity activity, AdWorkerParams params, IAdListener listener) {
        if (!loaded || activity == null) {
            listener.onAdShowFailed();
            return null;
        }
        ViewGroup container = params.getBannerContainer();
        boolean fullScreen = container == null;
        if (fullScreen) {
            container = activity.findViewById(android.R.id.content);
        }
        FrameLayout adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView word = new TextView(activity);
        word.setText("Ad");
        word.setTextColor(Color.BLACK);
        adView.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        adView.setOnClickListener(v -> listener.onAdClicked());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen || csjSplash ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        listener.onAdShowed();
        if (fullScreen) {
            fullScreenView = adView;
            handler.postDelayed(() -> {
                listener.onVideoFinish();
                listener.onStimulateSuccess();
                listener.onRewardFinish();
                removeFullScreenView();
                listener.onAdClosed();
            }, PLAY_MILLIS);
        } else if (csjSplash) {
            handler.postDelayed(listener::onAdClosed, PLAY_MILLIS);
        }
        return adView;
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeFullScreenView();
    }

    private void removeFullScreenView() {
        if (fullScreenView != null && fullScreenView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fullScreenView.getParent()).removeView(fullScreenView);
        }
        fullScreenView = null;
    }
}
