// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase.BaseResp): an answer WeChat gives the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
}
