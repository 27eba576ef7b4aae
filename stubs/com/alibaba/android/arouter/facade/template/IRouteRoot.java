// Stand-in for ARouter's com.alibaba.android.arouter.facade.template.IRouteRoot (arouter-api):
// a generated root table of one module, filling group name -> its IRouteGroup class.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {

    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
