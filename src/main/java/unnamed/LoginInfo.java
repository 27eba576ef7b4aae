package unnamed;

/**
 * 当前登录用户
 */
public class LoginInfo {
    public String userId;
    public String cryptoKey;
    public String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }
}
