package unnamed;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

/**
 * The page that hosts a Cocos game, as the game bridge sees it.
 */
public interface GamePage {

    Activity getActivity();

    FeedAdContainerView getAdContainer();

    void runOnGameThread(Runnable runnable);

    void enableOnBackPressed(boolean takeOverBackPressed);

    void callbackWhenResumAndPause(boolean enable);
}
