// Stand-in for ARouter's com.alibaba.android.arouter.facade.callback.NavCallback (arouter-api):
// a NavigationCallback where only onArrival must be written.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public abstract class NavCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public abstract void onArrival(Postcard postcard);
}
