package unnamed;

public interface LoginCallback {
    void onSuccess(LoginInfo loginInfo);

    void onError(String message);
}
