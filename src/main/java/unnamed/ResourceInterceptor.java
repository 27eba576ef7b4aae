package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves web requests from the app's assets: a url whose path matches an asset under "offline/" is answered
 * with that asset, other urls go to the network (null).
 */
public class ResourceInterceptor {

    private static final String OFFLINE_DIR = "offline/";

    private static final ResourceInterceptor INSTANCE = new ResourceInterceptor();

    public static ResourceInterceptor getInstance() {
        return INSTANCE;
    }

    public WebResourceResponse intercept(WebResourceRequest request) {
        return request == null ? null : intercept(request.getUrl().toString());
    }

    public WebResourceResponse intercept(String url) {
        Context context = AppContext.get();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (TextUtils.isEmpty(path) || path.equals("/")) {
            return null;
        }
        String assetPath = OFFLINE_DIR + (path.startsWith("/") ? path.substring(1) : path);
        try {
            InputStream stream = context.getAssets().open(assetPath);
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(assetPath));
            return new WebResourceResponse(mimeType == null ? "application/octet-stream" : mimeType, "UTF-8", stream);
        } catch (IOException e) {
            return null;
        }
    }
}
