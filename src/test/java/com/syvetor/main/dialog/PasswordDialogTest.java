package com.syvetor.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.syvetor.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

    @Test
    public void refusesEmptyAndWrongPasswords() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] correct = {false};
        PasswordDialog dialog = new PasswordDialog(host, () -> correct[0] = true);
        dialog.show();

        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        ((EditText) dialog.findViewById(R.id.password_et)).setText("guess");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(correct[0]);
        assertTrue(dialog.isShowing());
    }
}
