// Stand-in for ARouter's com.alibaba.android.arouter.facade.service.SerializationService (arouter-api):
// the service that the generated Autowired classes ask for to parse object extras. No route provides one
// here, so ARouter.navigation(SerializationService.class) gives null; no member of it is called.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
