// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.IWXAPI): sends requests to the WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** false when WeChat is not installed; WeChat itself never answers in the stand-in. */
    boolean sendReq(BaseReq req);
}
