package unnamed;

public interface AppInfoCallback {
    void onSuccess(AppInfo appInfo);

    void onFailure(String message);
}
