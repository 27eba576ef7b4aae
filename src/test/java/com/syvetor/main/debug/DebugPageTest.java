package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;
import com.syvetor.main.R;
import com.syvetor.testing.AppTestSupport;
import com.telmeno.core.debugtools.DebugModelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class DebugPageTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    /** Shows the debug model page that the intent asks for; answers its rows. */
    static ViewGroup rows(Intent intent) {
        DebugModelActivity page = Robolectric.buildActivity(DebugModelActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void debugItemOfDebugBuildOpensToolsWithAdPage() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View debugItem = main.findViewById(R.id.debug_item);
        assertEquals(View.VISIBLE, debugItem.getVisibility());

        debugItem.performClick();
        Intent tools = shadowOf(main).getNextStartedActivity();
        assertEquals(DebugModelActivity.class.getName(), tools.getComponent().getClassName());
        ViewGroup rows = rows(tools);
        assertEquals(3, rows.getChildCount());

        rows.getChildAt(2).performClick();
        Intent adPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugAdShowActivity.class.getName(), adPage.getComponent().getClassName());
    }
}
