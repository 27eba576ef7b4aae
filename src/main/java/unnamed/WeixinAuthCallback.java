package unnamed;

public interface WeixinAuthCallback {
    void onSuccess(WeixinAuthInfo info);

    void onError(String errorMessage);

    void onCancel();
}
