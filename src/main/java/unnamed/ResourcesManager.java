package unnamed;

import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.business.view.BaseWebView;

/**
 * The app's resources and the set-up of web views before their page loads.
 */
public class ResourcesManager {

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /** The application's resources, used as they are. */
    public Resources wrap(Resources resources) {
        return resources;
    }

    public void attachWebView(BaseWebView webView, String url) {
        prepare(webView, url);
    }

    /** Enables what the web pages need (JavaScript, DOM storage) before url loads. */
    public void prepare(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
