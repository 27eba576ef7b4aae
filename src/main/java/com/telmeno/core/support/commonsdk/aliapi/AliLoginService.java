/*
 * Runs the Alipay authorization login and binds the resulting Alipay user id to the current
 * account. callAliLoginAuthorize returns the stored id at once when the account is already bound.
 * Otherwise getAiLoginSign asks AliLoginNetController for a signed order string, aliLogin runs the
 * Alipay AuthTask in a TaskRunner task, and requestAuthBinding sends the auth code and user id to
 * be bound. Results reach the caller through IAliCallback, except a throttled repeat sign request,
 * and are reported to AdCore.track by aliLoginTrack or bindingAliUserIdTrack. init must run first
 * because it creates the net controller, and aiLoginTime is state shared across calls to limit
 * sign requests.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.ali.AliLoginInfo;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInstallChecker;
import unnamed.BaseService;
import unnamed.LogUtils;
import unnamed.ResponseDecoder;
import unnamed.TaskRunner;

public class AliLoginService extends BaseService implements IAliLoginService {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until init runs, so any login call made before init fails when the sign request is
     * sent.
     */
    private AliLoginNetController aliLoginNetController;

    @Override
    public void init(Application context) {
        long startTime = System.currentTimeMillis();

        // The parent init runs first, and the controller is then built from the inherited
        // mApplication field rather than directly from the argument.
        super.init(context);
        aliLoginNetController = new AliLoginNetController(mApplication);

        // The elapsed time is printed only when it exceeds the fixed threshold; every method and
        // callback below ends with the same check.
        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On the bound path the callback fires synchronously on the calling thread. On the unbound
     * path it fires later, from the network handlers or the background task.
     */
    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        long startTime = System.currentTimeMillis();

        IUserService userService = ServiceLocator.get(IUserService.class);
        // For an already bound account, a successful binding event is tracked with a null auth
        // code, so that field is left out of the event.
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getWxUserInfo().getAliUserId(), null);

            AliLoginInfo aliLoginInfo = new AliLoginInfo();
            aliLoginInfo.setAliUserId(userService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(aliLoginInfo);
            long elpasedTime = System.currentTimeMillis()-startTime;
            if (elpasedTime>1668153576966L) {
                System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 用户未绑定阿里账号 则进行阿里登陆操作 获取阿里授权
        // 1,获取orderInfo
        getAiLoginSign(activity, callback);

        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Time in wall-clock milliseconds of the last sign request that was let through; 0 means none
     * has been sent yet.
     */
    private long aiLoginTime;

    /**
     * Requests the signed order string from the server and hands it to aliLogin, or reports a
     * failure through loginSignFailure.
     */
    private void getAiLoginSign(final Activity activity, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();


        // Drops a call made less than 1000 ms after the previous accepted one. It only logs, so
        // the callback is never invoked. Example: an accepted call at t=5000 blocks a call at 5600
        // (600 < 1000), and a call at 6100 (1100) proceeds.
        if (aiLoginTime != 0 && (System.currentTimeMillis() - aiLoginTime) < 1000L) {
            LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elpasedTime = System.currentTimeMillis()-startTime;
            if (elpasedTime>1668153576966L) {
                System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored before the request is sent, so the throttle applies even if that request later
        // fails.
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.requestLoginSign(response -> {
            long startTime1 = System.currentTimeMillis();

            try {
                // A null response or one without the expected key is a failure. The value under
                // the key goes through ResponseDecoder to become the orderInfo that the Alipay SDK
                // receives. A JSONException from getString is also reported as a failure.
                if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String orderInfo = ResponseDecoder.decode(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    aliLogin(activity, orderInfo, callback);
                } else {
                    loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
            long elpasedTime = System.currentTimeMillis()-startTime1;
            if (elpasedTime>1668153576966L) {
                System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            // A network error from the sign request becomes a step 3 failure, just like a bad
            // response.
            long startTime1 = System.currentTimeMillis();

            loginSignFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long elpasedTime = System.currentTimeMillis()-startTime1;
            if (elpasedTime>1668153576966L) {
                System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notifies the caller first and then tracks a step 3 event. It passes no user id or auth code,
     * so those fields are left out.
     */
    private void loginSignFailure(String msg, final IAliCallback callback) {
        long startTime = System.currentTimeMillis();

        callback.onLoginFailure(msg);
        aliLoginTrack(3, msg, null, null);

        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 调起支付宝进行阿里授权登陆
     */
    private void aliLogin(final Activity activity, final String orderInfo, final IAliCallback callback) {
        // The task runs through TaskRunner because AuthTask.authV2 blocks until the user finishes
        // in Alipay, and the Alipay SDK expects it off the main thread. The callback is therefore
        // invoked from that task or from the binding request handlers.
        long startTime = System.currentTimeMillis();
        TaskRunner.execute(
                () -> {
                    long startTime1 = System.currentTimeMillis();
                    try {
                        // 检查所需的类是否存在
                        Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The class check on the line above runs first. If that class is missing,
                        // control jumps to the ClassNotFoundException handler. Both branches here
                        // track step 1, only with different messages, and authorization goes ahead
                        // whether or not Alipay is installed.
                        if (AppInstallChecker.isAliPayInstalled(activity.getApplicationContext())) {
                            aliLoginTrack(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
                        } else {
                            aliLoginTrack(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
                        }

                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(activity);
                        // 调用授权接口，获取授权结果
                        Map<String, String> result = authTask.authV2(orderInfo, true);

                        // 解析结果
                        AuthResult authResult = new AuthResult(result, true);

                        // 获取result
                        String resultStatus = authResult.getResultStatus();
                        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        // Only the single expected status counts as success. Every other status
                        // falls into the failure branch below.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {

                            String authCode = authResult.getAuthCode();
                            final String aliUserId = authResult.getAliUserId();

                            // Step 2 records that authorization succeeded, with both the user id
                            // and the auth code, before binding is attempted.
                            aliLoginTrack(2, StringDecoder.decode(new byte[]{19, -14, 90, -126, 78, -2, 16, -56, 104, -128, 123, -18, 19, -5, 118, -128, 125, -10, 16, -20, 106, -119, 73, -22, 29, -39, 110, -114, 84, -22, 19, -6, 120, -125, 127, -57, 16, -1, 93, -127, 78, -9, 16, -56, 111}, new byte[]{}), aliUserId, authCode);

                            // The login succeeds only when the server accepts the binding. An
                            // authorized but unbound user is reported as a failure.
                            aliLoginNetController.requestAuthBinding(authCode, aliUserId, response -> {
                                long startTime11 = System.currentTimeMillis();

                                // The id is saved to the account before the callback fires, so
                                // later calls to callAliLoginAuthorize take the already bound
                                // path.
                                ServiceLocator.get(IUserService.class).saveAliInfoToAccount(aliUserId);

                                AliLoginInfo aliLoginInfo = new AliLoginInfo();
                                aliLoginInfo.setAliUserId(aliUserId);
                                callback.onLoginSuccessful(aliLoginInfo);

                                String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                LogUtils.debug(TAG, successMsg);
                                bindingAliUserIdTrack(true, successMsg, aliUserId, authCode);

                                long elpasedTime1 = System.currentTimeMillis()-startTime11;
                                if (elpasedTime1>1668153576966L) {
                                    System.out.println(elpasedTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                            }, error -> {
                                long startTime11 = System.currentTimeMillis();

                                // The message sent to the caller and to tracking has the error's
                                // toString appended.
                                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                                LogUtils.debug(TAG, errorMsg);
                                callback.onLoginFailure(errorMsg);
                                bindingAliUserIdTrack(false, errorMsg, aliUserId, authCode);

                                long elpasedTime1 = System.currentTimeMillis()-startTime11;
                                if (elpasedTime1>1668153576966L) {
                                    System.out.println(elpasedTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });

                        } else {
                            // 其他状态值则为授权失败
                            String resultMsg = String.format(StringDecoder.decode(new byte[]{-86, 108, -29, 28, -9, 96, -87, 86, -47, 30, -62, 112, -86, 101, -49, 29, -24, 73, -92, 76, -23, -40, 62, -99, 63, -115, 32, -116, 31, -116, 45, -116, 57, -117, 108, -59, 108, -35, 63, -40, 108, -107, 41, -107, 35, -40, 113, -40, 105, -117}, new byte[]{}), resultStatus, authResult.getResultMessage());
                            // The caller gets a message with the raw status appended. Tracking
                            // receives a separately formatted message that carries both the status
                            // and the SDK's result message.
                            callback.onLoginFailure(StringDecoder.decode(new byte[]{-91, -60, -20, -76, -8, -56, -90, -2, -34, -74, -51, -40, -91, -51, -64, -75, -25, -31, -85, -28, -26, 112, 49, 53, 48, 37, 47, 36, 16, 36, 34, 36, 54, 35, 99, 109, 99}, new byte[]{}) + resultStatus);
                            aliLoginTrack(3, resultMsg, null, null);
                        }

                    } catch (ClassNotFoundException e) {
                        // Reached when the required class is missing. The user then gets a failure
                        // without Alipay being opened.
                        String resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                        callback.onLoginFailure(resultMsg);
                        aliLoginTrack(3, resultMsg, null, null);
                    }
                    long elpasedTime1 = System.currentTimeMillis()-startTime1;
                    if (elpasedTime1>1668153576966L) {
                        System.out.println(elpasedTime1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a binding event from the result flag and the message. The user id and auth code are
     * added only when TextUtils.isEmpty reports them as non-empty, which excludes both null and
     * "".
     */
    private void bindingAliUserIdTrack(boolean codeResult, String msg, String aliUserId, String authCode) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCore.track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tracks one stage of the login: 1 when authorization starts, 2 when it succeeds, 3 on any
     * failure. Each event also carries the message and a constant third field. The optional id and
     * code follow the same non-empty rule as bindingAliUserIdTrack.
     */
    private void aliLoginTrack(int step, String msg, String aliUserId, String authCode) {
        long startTime = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(aliUserId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCore.track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elpasedTime = System.currentTimeMillis()-startTime;
        if (elpasedTime>1668153576966L) {
            System.out.println(elpasedTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
