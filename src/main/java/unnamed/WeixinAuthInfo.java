package unnamed;

/**
 * 微信授权结果：授权码
 */
public class WeixinAuthInfo {
    public String code;

    public WeixinAuthInfo(String code) {
        this.code = code;
    }
}
