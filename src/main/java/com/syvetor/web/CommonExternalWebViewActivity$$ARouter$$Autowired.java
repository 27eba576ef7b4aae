/*
 * Injects the URL extra into CommonExternalWebViewActivity's mUrl, reading it from the intent's
 * extras bundle under a decoded key and keeping mUrl unchanged when there is no bundle or no such
 * entry.
 */
package com.syvetor.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class CommonExternalWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonExternalWebViewActivity substitute = (CommonExternalWebViewActivity)target;
    substitute.mUrl = substitute.getIntent().getExtras() == null ? substitute.mUrl : substitute.getIntent().getExtras().getString(StringDecoder.decode(new byte[]{},new byte[]{}), substitute.mUrl);
  }
}
