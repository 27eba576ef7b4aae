/*
 * Dispatches calls from the game's script side to one bound Java object by reflection, and can
 * send results back as scripts. bindBridge stores the target and the GLSurfaceView in static
 * fields, and recycle clears them. call looks up a method on the target by name and invokes it
 * with the parsed JSON argument. When a callback id is supplied and the target declares a
 * (JSONObject, CompletionHandler) variant, each report made through the handler is encoded,
 * formatted with that id into a script and evaluated on the GL thread. Because the state is
 * static, only one bridge target is live at a time.
 */
package com.syvetor.business.cocos.bridge;

import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.AnalyticsManager;

import wendu.dsbridge.CompletionHandler;

public class CocosBridgeHandle {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until bindBridge runs, and becomes null again after recycle; while it is null,
     * call returns an empty string.
     */
    private static Object sCocosBridgeObj;

    private static GLSurfaceView sCocos2dxGLSurfaceView;

    public static void bindBridge(Object bridgeObj, GLSurfaceView glSurfaceView) {
        sCocosBridgeObj = bridgeObj;
        sCocos2dxGLSurfaceView = glSurfaceView;
    }

    /**
     * Returns the result's toString, or an empty string when unbound, when key is empty, when
     * argsJson is not a JSON object, when no method matches, or when invocation throws.
     * getDeclaredMethod finds only methods declared on the target's own class, not inherited ones.
     */
    public static String call(String key, String argsJson, String callBackIdCallback) {
        if (sCocosBridgeObj == null || TextUtils.isEmpty(key)) return "";
        Class cls = sCocosBridgeObj.getClass();
        try {

            boolean isCallBack = !TextUtils.isEmpty(callBackIdCallback);
            // Malformed argsJson throws here, and the outer catch then returns an empty string.
            JSONObject arg = new JSONObject(argsJson);
            Method declaredMethod;
            if (isCallBack) {
                try {
                    // If the handler variant is missing, the fallback lookup below can also throw,
                    // and that exception reaches the outer catch.
                    declaredMethod = cls.getDeclaredMethod(key, JSONObject.class, CompletionHandler.class);
                }catch (Exception e){
                    e.printStackTrace();
                    // no callback variant: fall back to the plain signature
                    declaredMethod = cls.getDeclaredMethod(key, JSONObject.class);
                    // From here on, only the JSON argument is passed, so no reply is ever sent to
                    // the caller's callback id.
                    isCallBack = false;
                }
            } else {
                declaredMethod = cls.getDeclaredMethod(key, JSONObject.class);
            }
            // This lets private and package-private bridge methods be invoked.
            declaredMethod.setAccessible(true);
            // The target may call this handler after call has returned; replies still arrive as
            // long as the view stays bound.
            Object object = isCallBack ? declaredMethod.invoke(sCocosBridgeObj, arg, new CompletionHandler() {
                @Override
                public void complete(String s) {
                    sendCallback(s, true);
                }

                @Override
                public void complete() {
                    sendCallback("", true);
                }

                @Override
                public void setProgressData(String s) {
                    sendCallback(s, false);
                }

                private void sendCallback(String s, boolean complete) {
                    try {
                        String returnValue = s == null ? "" : s;
                        // A null report is sent as empty text. URL-encoding turns quotes and
                        // non-ASCII characters into percent escapes before the text is placed in
                        // the script.
                        String encode = URLEncoder.encode(returnValue, StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), callBackIdCallback, encode);
                        // After recycle the view is null, so the reply is dropped without any
                        // error.
                        if (sCocos2dxGLSurfaceView != null) {
                            // queueEvent runs the evaluation on the GLSurfaceView's rendering
                            // thread instead of the caller's thread.
                            sCocos2dxGLSurfaceView.queueEvent(() -> evaluateScript(script));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void evaluateScript(String script) {
                    AnalyticsManager.getInstance().getCocosService().evalString(script);
                }
            }) : declaredMethod.invoke(sCocosBridgeObj, arg);
            // A void method makes invoke return null, and that result comes back as an empty
            // string.
            return object == null ? "" : object.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }


    public static void recycle() {
        sCocosBridgeObj = null;
        sCocos2dxGLSurfaceView = null;
    }
}
