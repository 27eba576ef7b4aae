// Stand-in for ARouter's com.alibaba.android.arouter.facade.callback.NavigationCallback (arouter-api):
// what a navigation reports: route found, route lost, destination reached.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface NavigationCallback {

    void onFound(Postcard postcard);

    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);
}
