/*
 * Robolectric tests check the static show and dismiss calls of LiveLoadingDialog, which keep one
 * dialog in the shared loadingDialog field. That field outlives each test, so setUp clears it and
 * builds a fresh activity before every run.
 */
package com.bytedance.android.openliveplugin;

import static com.bytedance.android.openliveplugin.LiveLoadingDialog.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.xpos.maidu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveLoadingDialogTest {
    Activity activity;

    @Before
    public void setUp() {
        // Cleared so that a dialog cached by an earlier test is never reused here.
        loadingDialog = null;
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void showBuildsOnceAndReusesIt() {
        show(null);
        assertNull(loadingDialog);
        show(activity);
        Dialog dialog = loadingDialog;
        // At xhdpi's 2x density, 184 by 160 pixels equal 92 by 80 dp.
        assertEquals(184, dialog.getWindow().getAttributes().width);
        assertEquals(160, dialog.getWindow().getAttributes().height);
        assertEquals(0f, dialog.getWindow().getAttributes().dimAmount, 0f);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        show(activity);
        assertSame(dialog, loadingDialog);
        assertTrue(dialog.isShowing());
        // Once the host activity is finished, the next show is expected to build a new dialog
        // instead of reusing the cached one.
        activity.finish();
        show(Robolectric.setupActivity(Activity.class));
        assertNotSame(dialog, loadingDialog);
    }

    @Test
    public void dismissReturnsIfShowing() {
        // Nothing is showing yet, so this returns false; the call after a successful dismiss
        // returns false for the same reason.
        assertFalse(dismiss());
        show(activity);
        assertTrue(dismiss());
        assertFalse(dismiss());
    }

    @Test
    public void cancelTapDismisses() {
        show(activity);
        loadingDialog.findViewById(R.id.live_progress_cancel).performClick();
        assertFalse(loadingDialog.isShowing());
    }
}
