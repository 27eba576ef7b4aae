// Stand-in for AndroidX recyclerview's androidx.recyclerview.widget.LinearLayoutManager (androidx.recyclerview:recyclerview):
// the vertical layout of the plain RecyclerView stand-in, which stacks its item views itself.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** Position of the first item whose view reaches into the list's visible area, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            if (mRecyclerView.getChildAt(i).getBottom() > 0) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
