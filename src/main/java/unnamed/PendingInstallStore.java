package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Packages whose APK the app downloaded and that are not installed yet (kept across restarts).
 */
public class PendingInstallStore {

    private static final String PREFS = "pending_install";
    private static final String KEY_PACKAGES = "packages";
    private static PendingInstallStore sInstance;

    private final SharedPreferences prefs;

    private PendingInstallStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PendingInstallStore getInstance() {
        if (sInstance == null) {
            sInstance = new PendingInstallStore(Utils.getApp());
        }
        return sInstance;
    }

    public synchronized boolean contains(String packageName) {
        return prefs.getStringSet(KEY_PACKAGES, new HashSet<>()).contains(packageName);
    }

    public synchronized void add(String packageName) {
        Set<String> packages = new HashSet<>(prefs.getStringSet(KEY_PACKAGES, new HashSet<>()));
        packages.add(packageName);
        prefs.edit().putStringSet(KEY_PACKAGES, packages).apply();
    }

    public synchronized void remove(String packageName) {
        Set<String> packages = new HashSet<>(prefs.getStringSet(KEY_PACKAGES, new HashSet<>()));
        packages.remove(packageName);
        prefs.edit().putStringSet(KEY_PACKAGES, packages).apply();
    }
}
