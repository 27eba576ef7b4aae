// Stand-in for ARouter's runtime com.alibaba.android.arouter.launcher.ARouter (arouter-api).
// The real one finds the generated route tables by scanning dex files, which a JVM run has none of: this one
// loads the app's root table by its class name (ARouter$$Root$$app, see ROOTS), resolves a path or a Uri's
// path to its RouteMeta, starts activities with the Postcard's extras and transition, returns fragments with
// the extras as their arguments, and inject(target) runs <Target>$$ARouter$$Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String[] ROOTS = {"com.alibaba.android.arouter.routes.ARouter$$Root$$app"};
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private boolean loaded;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.loadRoutes();
    }

    private synchronized void loadRoutes() {
        if (loaded) {
            return;
        }
        try {
            for (String rootName : ROOTS) {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(rootName).getConstructor().newInstance()).loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    group.getConstructor().newInstance().loadInto(routes);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route table not loaded", e);
        }
        loaded = true;
    }

    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        String path = uri.getPath();
        return new Postcard(path == null ? "" : path, uri);
    }

    /** Runs every $$ARouter$$Autowired class of the target's class and its own superclasses. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android") && !c.getName().startsWith("java"); c = c.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").getConstructor().newInstance()).inject(target);
            } catch (ClassNotFoundException e) {
                // nothing autowired in this class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Services are routes of type PROVIDER; the app's table holds none, so no service is found. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        loadRoutes();
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setGroup(meta.getGroup());
        Uri uri = postcard.getUri();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                postcard.withString(name, uri.getQueryParameter(name));
            }
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        Context current = context != null ? context : Utils.getApp();
        switch (meta.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(current, meta.getDestination());
                intent.putExtras(postcard.getExtras());
                if (!(current instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                runOnMainThread(() -> {
                    current.startActivity(intent);
                    if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && current instanceof Activity) {
                        ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                    }
                    if (callback != null) {
                        callback.onArrival(postcard);
                    }
                });
                return null;
            case FRAGMENT:
                try {
                    Object instance = meta.getDestination().getConstructor().newInstance();
                    if (instance instanceof Fragment) {
                        ((Fragment) instance).setArguments(postcard.getExtras());
                    }
                    return instance;
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "Fetch fragment instance error", e);
                    return null;
                }
            default:
                return null;
        }
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
