/*
 * Keeps one shared loading dialog in a static field. show builds a new dialog when none exists or
 * when its owner Activity is finishing or destroyed; otherwise it re-shows the existing one.
 * dismiss hides the dialog and reports whether it was showing.
 */
package com.bytedance.android.openliveplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.xpos.maidu.R;

public class LiveLoadingDialog {
    /**
     * Reused by later calls until the Activity it was built with is gone.
     */
    static Dialog loadingDialog;

    /**
     * Returns false when there is no dialog or it is already hidden, so callers can tell whether
     * anything was closed.
     */
    public static boolean dismiss() {
        if (loadingDialog == null || !loadingDialog.isShowing()) return false;

        loadingDialog.dismiss();
        return true;
    }

    public static void show(Activity curActivity) {
        if (curActivity == null) return;

        // A dialog whose owner is still alive is reused, even when curActivity is a different
        // Activity.
        if (loadingDialog == null || loadingDialog.getOwnerActivity().isFinishing() || loadingDialog.getOwnerActivity().isDestroyed()) {
            float density = curActivity.getResources().getDisplayMetrics().density;
            AlertDialog.Builder builder = new AlertDialog.Builder(curActivity);
            builder.setCancelable(true);

            LayoutInflater inflater = curActivity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.live_init_progress_dialog, null);
            layout.findViewById(R.id.live_progress_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            builder.setView(layout);
            loadingDialog = builder.create();
            loadingDialog.setOwnerActivity(curActivity);
            // If the window is null, the new dialog is stored but not shown.
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0);
                loadingDialog.show();
                // The size is set after show so that it is not replaced by the layout applied
                // during show. At density 2.0 this gives 184 by 160 pixels.
                loadingDialog.getWindow().setLayout(Math.round(92 * density), Math.round(80 * density));
            }
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }
}
