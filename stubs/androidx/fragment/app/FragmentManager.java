// Stand-in for AndroidX fragment's androidx.fragment.app.FragmentManager (androidx.fragment:fragment):
// keeps the added fragments of one FragmentActivity, runs committed transactions on the main thread
// (after the current message, as androidx does) and moves each fragment to the host's state, capped by
// its maximum lifecycle.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity mHost;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private int mCurState = Fragment.INITIALIZING;
    private boolean mDestroyed;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    void enqueue(FragmentTransaction transaction) {
        mHandler.post(() -> {
            if (!mDestroyed) {
                transaction.execute();
                moveAll();
            }
        });
    }

    void add(Fragment fragment, int containerId) {
        fragment.mContainerId = containerId;
        if (!mAdded.contains(fragment)) {
            mAdded.add(fragment);
        }
    }

    void replace(Fragment fragment, int containerId) {
        for (Fragment old : new ArrayList<>(mAdded)) {
            if (old != fragment && old.mContainerId == containerId) {
                mAdded.remove(old);
                moveToState(old, Fragment.INITIALIZING);
            }
        }
        add(fragment, containerId);
    }

    void dispatchState(int state) {
        mCurState = state;
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
        }
        moveAll();
        if (mDestroyed) {
            mAdded.clear();
        }
    }

    private void moveAll() {
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            moveToState(fragment, mCurState);
        }
    }

    private void moveToState(Fragment f, int target) {
        target = Math.min(target, f.mMaxState);
        while (f.mState < target) {
            if (f.mState == Fragment.INITIALIZING) {
                create(f);
            } else if (f.mState == Fragment.CREATED) {
                f.mState = Fragment.STARTED;
                f.onStart();
            } else {
                f.mState = Fragment.RESUMED;
                f.onResume();
            }
        }
        while (f.mState > target) {
            if (f.mState == Fragment.RESUMED) {
                f.mState = Fragment.STARTED;
                f.onPause();
            } else if (f.mState == Fragment.STARTED) {
                f.mState = Fragment.CREATED;
                f.onStop();
            } else {
                destroy(f);
            }
        }
    }

    private void create(Fragment f) {
        f.mHost = mHost;
        f.onAttach(mHost);
        f.mState = Fragment.CREATED;
        f.onCreate(null);
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View found = mHost.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        View view = f.onCreateView(LayoutInflater.from(mHost), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            f.onViewCreated(view, null);
        }
    }

    private void destroy(Fragment f) {
        if (f.mView != null) {
            f.onDestroyView();
            if (f.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            }
            f.mView = null;
        }
        f.mState = Fragment.INITIALIZING;
        f.onDestroy();
        f.onDetach();
        f.mHost = null;
    }
}
