package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.business.fragment.CocosGameActivity;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewFragment;

import java.util.Map;

/**
 * The app group's route table, in the shape ARouter's compiler generates: path -> RouteMeta.
 * The main page's route is asked for by a hidden path (MainActivity.showFragment), so it is keyed by the
 * same hidden expression; the other routed classes are reached by class and have no path here.
 * The game page (CocosGameActivity, hosting CocosGameFragment) has a plain path of its own.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RouteMeta.build(RouteType.FRAGMENT, CommonWebViewFragment.class, StringDecoder.decode(new byte[]{}, new byte[]{}), "app", null, -1, -2147483648));
    atlas.put("/app/cocosGame", RouteMeta.build(RouteType.ACTIVITY, CocosGameActivity.class, "/app/cocosGame", "app", null, -1, -2147483648));
  }
}
