/*
 * Builds an AlertDialog titled with the "errorMsg" argument. Its one button dismisses the dialog
 * and then finishes the host activity.
 */
package com.lm.yuandou.chat.liveroom.common.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Tells the viewer why the room can't go on (argument "errorMsg"); its button closes the screen.
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the title is empty rather than failing.
        String errorMsg = getArguments() == null ? "" : getArguments().getString("errorMsg");
        return new AlertDialog.Builder(getActivity())
                .setTitle(errorMsg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Activity activity = getActivity();
                        // getActivity returns null once the fragment is detached, and in that case
                        // there is nothing to finish.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .create();
    }
}
