package unnamed;

import com.syvetor.main.AdPageActivity;

/**
 * The name under which the application's lifecycle callbacks know the hot-start splash page.
 */
public class SplashActivity extends AdPageActivity {
}
