package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Same as ResourceInterceptor, under the names QuanWebView calls.
 */
public class WebRequestInterceptor {

    private static final WebRequestInterceptor INSTANCE = new WebRequestInterceptor();

    public static WebRequestInterceptor getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return ResourceInterceptor.getInstance().intercept(request);
    }

    public WebResourceResponse interceptRequestUrl(String url) {
        return ResourceInterceptor.getInstance().intercept(url);
    }
}
