// Stand-in for AndroidX appcompat's androidx.appcompat.app.AppCompatActivity (androidx.appcompat:appcompat):
// a FragmentActivity on the platform's own Activity, no action bar delegate.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
