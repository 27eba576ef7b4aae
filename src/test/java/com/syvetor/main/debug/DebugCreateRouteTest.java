package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syvetor.business.utils.LocalStorage;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Collections;

import unnamed.HostConstants;

@RunWith(RobolectricTestRunner.class)
public class DebugCreateRouteTest {

    /** Opens the tools page and, from it, the sub-page of route row `index` (0 commercial, 1 web). */
    private static ViewGroup openRoutePage(int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DebugPage.open(host);
        ViewGroup tools = DebugPageTest.rows(shadowOf(host).getNextStartedActivity());
        tools.getChildAt(index).performClick();
        Intent sub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return DebugPageTest.rows(sub);
    }

    @Test
    public void webPresetThenJumpKeepsRouteInHistory() {
        ViewGroup rows = openRoutePage(1);
        rows.getChildAt(6).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        String route = ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(1)).getText().toString();

        rows.getChildAt(7).performClick();

        // The route's own path is hidden (DebugCreateRoute.java:596), so ARouter finds no page for it.
        String history = LocalStorage.get().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        assertEquals(Collections.singletonList(route), JSON.parseArray(history, String.class));
    }

    @Test
    public void emptyJumpInputToastsAndStays() {
        ViewGroup rows = openRoutePage(0);
        rows.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void officialSwitchSwapsTheConfiguredHostForTheOfficialOneBothWays() throws Exception {
        String configured = URLEncoder.encode("http://localhost:8081", "UTF-8");
        System.setProperty("vipgift.host", "http://localhost:8081");
        try {
            ViewGroup rows = openRoutePage(1);
            rows.getChildAt(6).performClick();
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
            TextView route = (TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
            String onConfiguredHost = route.getText().toString();
            assertTrue(onConfiguredHost.contains(configured));
            Switch official = (Switch) ((ViewGroup) rows.getChildAt(4)).getChildAt(1);

            official.setChecked(true);
            String officialHost = URLEncoder.encode(HostConstants.RELEASE_HOST, "UTF-8");
            assertEquals(onConfiguredHost.replace(configured, officialHost), route.getText().toString());
            official.setChecked(false);
            assertEquals(onConfiguredHost, route.getText().toString());
        } finally {
            System.clearProperty("vipgift.host");
        }
    }
}
