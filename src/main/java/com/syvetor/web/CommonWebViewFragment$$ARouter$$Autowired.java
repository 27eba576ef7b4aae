/*
 * Fills the fragment's routed fields from its arguments Bundle when ARouter injects it: two
 * strings and two booleans are read under decoded keys and written straight into the fragment's
 * fields.
 */
package com.syvetor.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.vipgift.StringDecoder;

public class CommonWebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewFragment substitute = (CommonWebViewFragment)target;
    substitute.mRedirecturl = substitute.getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    substitute.mTabName = substitute.getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Bundle.getBoolean yields false when the key is absent, which matches the initial values of
    // these two fields.
    substitute.mIsLazyInit = substitute.getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
    substitute.gameMode = substitute.getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
