// Stand-in for AndroidX recyclerview's androidx.recyclerview.widget.DefaultItemAnimator (androidx.recyclerview:recyclerview):
// the default animator settings of the plain RecyclerView stand-in.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
