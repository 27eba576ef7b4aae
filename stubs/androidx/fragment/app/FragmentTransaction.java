// Stand-in for AndroidX fragment's androidx.fragment.app.FragmentTransaction (androidx.fragment:fragment):
// add, replace and setMaxLifecycle, run in order when the FragmentManager executes the commit.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mOps.add(() -> mManager.add(fragment, containerViewId));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        mOps.add(() -> mManager.replace(fragment, containerViewId));
        return this;
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        int max;
        switch (state) {
            case CREATED:
                max = Fragment.CREATED;
                break;
            case STARTED:
                max = Fragment.STARTED;
                break;
            case RESUMED:
                max = Fragment.RESUMED;
                break;
            default:
                throw new IllegalArgumentException("Cannot set maximum Lifecycle to " + state);
        }
        mOps.add(() -> fragment.mMaxState = max);
        return this;
    }

    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    void execute() {
        for (Runnable op : mOps) {
            op.run();
        }
    }
}
