// Stand-in for AndroidX recyclerview's androidx.recyclerview.widget.SimpleItemAnimator (androidx.recyclerview:recyclerview):
// holds the change-animation switch; the plain RecyclerView stand-in does not animate.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
