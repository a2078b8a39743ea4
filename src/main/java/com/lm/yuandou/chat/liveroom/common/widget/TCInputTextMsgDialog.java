/*
 * Shows an input box at the bottom of the screen. The listener must be set through
 * setmOnTextSendListener before the send button is pressed. Sending trims the text and passes it
 * with the checkbox state, then clears the box and dismisses the dialog.
 */
package com.lm.yuandou.chat.liveroom.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lm.yuandou.R;

/**
 * The room's text input: what is typed goes to the listener with whether the barrage is on; the box is then
 * cleared and closed.
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    /**
     * May stay null; sending then just clears and closes without delivering anything.
     */
    private OnTextSendListener mOnTextSendListener;
    private EditText mEtMessage;
    private CheckBox mCbBarrage;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        Window window = getWindow();
        if (window != null) {
            // Pins the window to the bottom edge so the box sits above the keyboard area instead
            // of mid-screen.
            window.setGravity(Gravity.BOTTOM);
        }
        mEtMessage = findViewById(R.id.et_input_message);
        mCbBarrage = findViewById(R.id.cb_barrage);
        Button btnSend = findViewById(R.id.confirm_btn);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only surrounding whitespace is removed, and an empty result is still handed to
                // the listener.
                String msg = mEtMessage.getText().toString().trim();
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg, mCbBarrage.isChecked());
                }
                // Clearing before dismiss means the same dialog opens blank the next time it is
                // shown.
                mEtMessage.setText("");
                dismiss();
            }
        });
    }
}
