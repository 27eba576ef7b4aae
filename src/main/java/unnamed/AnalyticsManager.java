package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.vipgift.router.AppRouterConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telmeno.core.base.beans.ali.AliLoginInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用的服务入口：配置、账号、授权、渠道、隐私、推送、统计等服务
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private AppRouterConfig mConfig;
    private ICocosService mCocosService;
    private final AccountManager mAccountManager = new AccountManager();
    private final ActivityService mActivityService = new ActivityService();
    private final AppInfoService mAppInfoService = new AppInfoService();
    private final AuthManager mAuthManager = new AuthManager();
    private final ChannelService mChannelService = new ChannelService();
    private final NetworkDialogHelper mNetworkDialogHelper = new NetworkDialogHelper();
    private final PrivacyService mPrivacyService = new PrivacyService();
    private final PushService mPushService = new PushService();
    private final Tracker mTracker = new Tracker();
    private final UserSession mUserSession = new UserSession();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void register(AppRouterConfig config) {
        mConfig = config;
    }

    public AppRouterConfig getConfig() {
        return mConfig;
    }

    public void setCocosService(ICocosService cocosService) {
        mCocosService = cocosService;
    }

    public ICocosService getCocosService() {
        return mCocosService;
    }

    public AccountManager getAccountManager() {
        return mAccountManager;
    }

    public ActivityService getActivityService() {
        return mActivityService;
    }

    public AppInfoService getAppInfoService() {
        return mAppInfoService;
    }

    public AuthManager getAuthManager() {
        return mAuthManager;
    }

    public ChannelService getChannelService() {
        return mChannelService;
    }

    public NetworkDialogHelper getNetworkDialogHelper() {
        return mNetworkDialogHelper;
    }

    public PrivacyService getPrivacyService() {
        return mPrivacyService;
    }

    public PushService getPushInfo() {
        return mPushService;
    }

    public PushService getPushManager() {
        return mPushService;
    }

    public Tracker getTracker() {
        return mTracker;
    }

    public UserSession getUserSession() {
        return mUserSession;
    }

    private static Context context() {
        return Utils.getApp();
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(context());
    }

    private static String errorMessage(VolleyError error) {
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }

    private static boolean isOk(JSONObject response) {
        return response != null && response.optInt("code") == 200;
    }

    /**
     * 账号：登录、当前用户、微信/支付宝授权；也是 IUserService 的实现
     */
    public static class AccountManager implements IUserService {
        private static final String KEY_USER_ID = "account_user_id";
        private static final String KEY_CRYPTO_KEY = "account_crypto_key";
        private static final String KEY_ALI_USER_ID = "account_ali_user_id";

        private LoginInfo mCurrentUser;
        private WeixinAuthCallback mWeixinAuthCallback;

        public void login(LoginCallback callback) {
            HttpHeaders.post(context(), "/api/account/login", new JSONObject(), response -> {
                if (!isOk(response) || TextUtils.isEmpty(response.optString("userId"))) {
                    callback.onError(response == null ? "login failed" : response.optString("msg", "login failed"));
                    return;
                }
                LoginInfo info = new LoginInfo();
                info.userId = response.optString("userId");
                info.cryptoKey = response.optString("cryptoKey");
                LoginInfo old = getCurrentUser();
                if (old != null && TextUtils.equals(old.userId, info.userId)) {
                    info.aliUserId = old.aliUserId;
                }
                saveUser(info);
                callback.onSuccess(info);
            }, error -> callback.onError(errorMessage(error)));
        }

        public synchronized LoginInfo getCurrentUser() {
            if (mCurrentUser == null) {
                PreferenceHelper prefs = prefs();
                String userId = prefs.getString(KEY_USER_ID, null);
                String aliUserId = prefs.getString(KEY_ALI_USER_ID, null);
                if (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(aliUserId)) {
                    LoginInfo info = new LoginInfo();
                    info.userId = userId;
                    info.cryptoKey = prefs.getString(KEY_CRYPTO_KEY, null);
                    info.aliUserId = aliUserId;
                    mCurrentUser = info;
                }
            }
            return mCurrentUser;
        }

        public synchronized void logout() {
            mCurrentUser = null;
            PreferenceHelper prefs = prefs();
            prefs.remove(KEY_USER_ID);
            prefs.remove(KEY_CRYPTO_KEY);
            prefs.remove(KEY_ALI_USER_ID);
            prefs.apply();
        }

        private synchronized void saveUser(LoginInfo info) {
            mCurrentUser = info;
            PreferenceHelper prefs = prefs();
            prefs.putString(KEY_USER_ID, info.userId);
            prefs.putString(KEY_CRYPTO_KEY, info.cryptoKey);
            prefs.putString(KEY_ALI_USER_ID, info.aliUserId);
            prefs.apply();
        }

        /**
         * 微信授权：请求发给微信，微信的回答经 onWeixinAuthResponse 回来
         */
        public void authorizeWeixin(Context context, WeixinAuthCallback callback) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, HostConstants.WEIXIN_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "vipgift_bind";
            if (!api.sendReq(req)) {
                callback.onError("WeChat is not installed");
                return;
            }
            mWeixinAuthCallback = callback;
        }

        /**
         * 微信授权的回答（微信回到应用时交回）：授权码为空即用户取消
         */
        public void onWeixinAuthResponse(String code) {
            WeixinAuthCallback callback = mWeixinAuthCallback;
            mWeixinAuthCallback = null;
            if (callback == null) {
                return;
            }
            if (TextUtils.isEmpty(code)) {
                callback.onCancel();
            } else {
                callback.onSuccess(new WeixinAuthInfo(code));
            }
        }

        /**
         * 支付宝授权：由支付宝登录服务 IAliLoginService 完成
         */
        public void authorizeAlipay(Context context, AlipayAuthCallback callback) {
            Activity activity = context instanceof Activity ? (Activity) context : INSTANCE.mActivityService.getActivity();
            if (activity == null) {
                callback.onError("no activity for the Alipay authorisation");
                return;
            }
            ServiceLocator.get(IAliLoginService.class).callAliLoginAuthorize(activity, new IAliCallback() {
                @Override
                public void onLoginSuccessful(AliLoginInfo info) {
                    BackgroundExecutor.post(() -> callback.onSuccess(new AlipayAuthBean(info.getAliUserId())));
                }

                @Override
                public void onLoginFailure(String msg) {
                    BackgroundExecutor.post(() -> callback.onError(msg));
                }
            });
        }

        @Override
        public LoginInfo getWxUserInfo() {
            return getCurrentUser();
        }

        @Override
        public boolean hasBindAliInfo() {
            LoginInfo user = getCurrentUser();
            return user != null && !TextUtils.isEmpty(user.aliUserId);
        }

        @Override
        public synchronized void saveAliInfoToAccount(String aliUserId) {
            LoginInfo user = getCurrentUser();
            if (user == null) {
                user = new LoginInfo();
            }
            user.aliUserId = aliUserId;
            saveUser(user);
        }
    }

    /**
     * 当前的主界面
     */
    public static class ActivityService {
        private WeakReference<Activity> mActivity;

        public void attach(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public Activity getActivity() {
            Activity activity = mActivity == null ? null : mActivity.get();
            return activity == null || activity.isFinishing() ? null : activity;
        }
    }

    /**
     * 应用信息：主页面地址
     */
    public static class AppInfoService {

        public void requestAppInfo(AppInfoCallback callback) {
            HttpHeaders.post(context(), "/api/app/info", new JSONObject(), response -> {
                String url = response == null ? null : response.optString("url");
                if (isOk(response) && !TextUtils.isEmpty(url)) {
                    callback.onSuccess(new AppInfo(url));
                } else {
                    callback.onFailure(response == null ? "no app info" : response.optString("msg", "no app info"));
                }
            }, error -> callback.onFailure(errorMessage(error)));
        }
    }

    /**
     * 把微信/支付宝授权交给服务端绑定
     */
    public static class AuthManager {

        public void authorize(WeixinAuthInfo info, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            authorize("weixin", info.code, listener, errorListener);
        }

        public void authorize(AlipayAuthBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            authorize("alipay", bean.getAliUserId(), listener, errorListener);
        }

        private void authorize(String type, String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            JSONObject body = new JSONObject();
            try {
                body.put("type", type);
                body.put("code", code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpHeaders.post(context(), "/api/account/authorize", body, listener, errorListener);
        }

        public void showPackageInfo(Activity activity) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            StringBuilder text = new StringBuilder();
            text.append("Package: ").append(activity.getPackageName());
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                text.append("\nVersion: ").append(info.versionName).append(" (").append(info.versionCode).append(')');
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            text.append("\nChannel: ").append(INSTANCE.mChannelService.getChannel());
            LoginInfo user = INSTANCE.mAccountManager.getCurrentUser();
            text.append("\nUser: ").append(user == null ? "" : user.userId);
            new AlertDialog.Builder(activity)
                    .setTitle("Package info")
                    .setMessage(text)
                    .setPositiveButton("OK", null)
                    .show();
        }
    }

    /**
     * 渠道：激活时服务端给的渠道，没有时用安装包的渠道
     */
    public static class ChannelService {
        private static final String KEY_CHANNEL = "activity_channel";

        public String getChannel() {
            String channel = prefs().getString(KEY_CHANNEL, null);
            return TextUtils.isEmpty(channel) ? ChannelUtils.getChannel(context()) : channel;
        }

        public void updateChannel(String channel) {
            if (TextUtils.isEmpty(channel)) {
                return;
            }
            PreferenceHelper prefs = prefs();
            prefs.putString(KEY_CHANNEL, channel);
            prefs.apply();
        }
    }

    /**
     * 无网络提示框，重试时回调
     */
    public static class NetworkDialogHelper {

        public void show(Context context, Runnable retry) {
            BackgroundExecutor.post(() -> {
                Activity activity = context instanceof Activity ? (Activity) context : INSTANCE.mActivityService.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("No network")
                        .setMessage("The network is not connected. Check the network and try again.")
                        .setPositiveButton("Retry", (dialog, which) -> {
                            if (retry != null) {
                                retry.run();
                            }
                        })
                        .show();
            });
        }
    }

    /**
     * 记录用户协议弹窗的操作
     */
    public static class PrivacyService {

        public void recordAction(int type) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("action", type);
            } catch (JSONException ignored) {
            }
            SensorsDataAPI.sharedInstance().track("privacy_action", properties);
        }
    }

    /**
     * 推送：注册 id 与最近一条通知的内容（应用里没有推送接收方，两者都没有）
     */
    public static class PushService {

        public String getRegistrationId() {
            return null;
        }

        public String getNotificationJson() {
            return null;
        }
    }

    /**
     * 事件统计
     */
    public static class Tracker {

        public void track(String event) {
            SensorsDataAPI.sharedInstance().track(event, new JSONObject());
        }
    }

    /**
     * 当前用户会话数据
     */
    public static class UserSession {

        public Map<String, Object> getData() {
            Map<String, Object> data = new LinkedHashMap<>();
            LoginInfo user = INSTANCE.mAccountManager.getCurrentUser();
            if (user != null) {
                data.put("userId", user.userId);
                data.put("aliUserId", user.aliUserId);
            }
            data.put("channel", INSTANCE.mChannelService.getChannel());
            return data;
        }
    }
}
