package unnamed;

/**
 * 应用信息：主页面地址
 */
public class AppInfo {
    public String url;

    public AppInfo(String url) {
        this.url = url;
    }
}
