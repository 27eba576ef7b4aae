package com.syvetor.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backendstub.BackendStubServer;

/**
 * The start command's run (see RunApp): the app as a user starts it, against the backend stand-in.
 * Not a test of the suite (its name keeps it out of Surefire).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStubServer server = AppTestSupport.startBackend();
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
            printTexts(privacy.getWindow().getDecorView());
            privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent[] next = new Intent[1];
            assertTrue(AppTestSupport.idleUntil(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null));

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().size() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

            View decor = main.getWindow().getDecorView();
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("shot", "target/screenshot.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT: " + file);
            System.out.println("BACKEND REQUESTS: " + server.getRequests());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("SCREEN TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
        if (view instanceof android.webkit.WebView) {
            System.out.println("SCREEN PAGE: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
    }
}
