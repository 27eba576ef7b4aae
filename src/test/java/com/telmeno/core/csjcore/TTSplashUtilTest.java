package com.telmeno.core.csjcore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;
import com.syvetor.testing.AppTestSupport;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SplashClickEyeManager;

@RunWith(RobolectricTestRunner.class)
public class TTSplashUtilTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void closedCsjSplashShrinksIntoTheSmallWindowUntilTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // the splash ad loads and shows; the stand-in CSJ splash closes after it has played
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(SplashClickEyeManager.getInstance().isSupportSplashClickEye());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        View smallWindow = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).hasOnClickListeners()) {
                smallWindow = decor.getChildAt(i);
            }
        }
        assertNotNull(smallWindow);
        assertSame(decor, smallWindow.getParent());
        smallWindow.performClick();
        assertNull(smallWindow.getParent());
    }
}
