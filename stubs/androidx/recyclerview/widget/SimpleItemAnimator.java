// Stand-in for AndroidX recyclerview's androidx.recyclerview.widget.SimpleItemAnimator (androidx.recyclerview:recyclerview):
// takes the change-animation switch; the plain RecyclerView stand-in does not animate.
package androidx.recyclerview.widget;

public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
