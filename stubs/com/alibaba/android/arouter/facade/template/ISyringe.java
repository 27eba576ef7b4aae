// Stand-in for ARouter's com.alibaba.android.arouter.facade.template.ISyringe (arouter-api):
// the interface of the generated <Target>$$ARouter$$Autowired classes that fill a target's fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {

    void inject(Object target);
}
