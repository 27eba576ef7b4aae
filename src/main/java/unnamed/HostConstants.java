package unnamed;

import android.os.Build;

/**
 * Hosts, ad positions and ids of the app.
 */
public class HostConstants {

    /** Default base URL of the backend; the system property vipgift.host overrides it (HttpHeaders.getHost). */
    public static final String HOST = "http://127.0.0.1:8080";

    /** The release host replaced in a page url when HttpHeaders.isTestEnv(). */
    public static final String RELEASE_HOST = HOST;

    public static final String PLACEHOLDER_HOST = RELEASE_HOST;

    public static final String SPLASH_POSITION = "splash";

    public static final String SPLASH_CHANNEL_POSITION = "splash_channel";

    public static final String AD_PAGE_SPLASH_POSITION = "ad_page_splash";

    public static final String SKIP_AD_CHANNEL = "skip_ad";

    public static final String DEVICE_BRAND = Build.BRAND;

    public static final String WEIXIN_APP_ID = "wx_vipgift";

    public static final String MINI_PROGRAM_USER_NAME = "gh_vipgift";
}
