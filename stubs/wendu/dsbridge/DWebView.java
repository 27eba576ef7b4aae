// Stand-in for DSBridge-Android 2.x's wendu.dsbridge.DWebView (branch 2.0): a WebView with one JavaScript
// interface object. A page calls the object's public @JavascriptInterface method by name with a JSON
// argument (dispatch, also reachable from JS as window._dsbridge.call(method, argJson)): method(JSONObject)
// answers at once with its result as text; method(JSONObject, CompletionHandler) answers later through the
// handler, whose data goes back to the page by evaluateJavascript, calling the page's callback function
// named by the call's callback id.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DWebView extends WebView {
    private static final String TAG = "dsBridge";
    /** The key of the callback id in the argument JSON of a call from JS. */
    public static final String CALLBACK_KEY = "_dscbstub";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object jsb;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argJson) {
                String callbackId = "";
                JSONObject arg = new JSONObject();
                try {
                    if (argJson != null && !argJson.isEmpty()) {
                        arg = new JSONObject(argJson);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Bad argument of " + method + ": " + argJson);
                }
                Object stub = arg.remove(CALLBACK_KEY);
                if (stub != null) {
                    callbackId = stub.toString();
                }
                return dispatch(method, arg, callbackId);
            }
        }, "_dsbridge");
    }

    public void setJavascriptInterface(Object object) {
        jsb = object;
    }

    /**
     * Calls the interface object's method by name, as a page does. Returns the result of a synchronous
     * method as text ("" for none); an asynchronous method answers to callbackId through its handler.
     */
    public String dispatch(String method, String argJson, String callbackId) {
        JSONObject arg;
        try {
            arg = argJson == null || argJson.isEmpty() ? new JSONObject() : new JSONObject(argJson);
        } catch (JSONException e) {
            Log.e(TAG, "Bad argument of " + method + ": " + argJson);
            return "";
        }
        return dispatch(method, arg, callbackId);
    }

    private String dispatch(String method, JSONObject arg, String callbackId) {
        if (jsb == null) {
            Log.e(TAG, "No JavaScript interface object set");
            return "";
        }
        Class<?> c = jsb.getClass();
        boolean async = true;
        Method m;
        try {
            m = c.getMethod(method, JSONObject.class, CompletionHandler.class);
        } catch (NoSuchMethodException e) {
            try {
                m = c.getMethod(method, JSONObject.class);
                async = false;
            } catch (NoSuchMethodException e1) {
                Log.e(TAG, "Not find method \"" + method + "\" implementation! please check if the signature or namespace of the method is right");
                return "";
            }
        }
        if (m.getAnnotation(JavascriptInterface.class) == null) {
            Log.e(TAG, "Method " + method + " is not invoked, since it is not declared with JavascriptInterface annotation!");
            return "";
        }
        try {
            m.setAccessible(true);
            if (async) {
                m.invoke(jsb, arg, new Reply(callbackId));
                return "";
            }
            Object ret = m.invoke(jsb, arg);
            return ret == null ? "" : ret.toString();
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "Call failed: " + method, e);
            return "";
        }
    }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    private class Reply implements CompletionHandler {
        private final String callbackId;

        Reply(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void complete(String retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(String value) {
            send(value, false);
        }

        private void send(String data, boolean complete) {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String name = JSONObject.quote(callbackId);
            String script = "try{window[" + name + "](" + JSONObject.quote(data == null ? "" : data) + ");"
                    + (complete ? "delete window[" + name + "];" : "") + "}catch(e){}";
            evaluateJavascript(script);
        }
    }
}
