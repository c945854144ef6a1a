// Stand-in for kongzue DialogV3's MessageDialog (com.kongzue.dialog.v3): title, message and a row
// of two text buttons, cancel then ok, whose texts are the given ones. A button whose listener is
// missing or returns false closes the dialog.
package com.kongzue.dialog.v3;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    /** Title, message and the button row, top to bottom. */
    protected final LinearLayout panel;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    protected MessageDialog(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        super(activity);
        panel = panel();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17);
            titleView.getPaint().setFakeBoldText(true);
            panel.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            panel.addView(text(message, 15));
        }
        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = text(cancelText, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener == null || !cancelListener.onClick(MessageDialog.this, v)) {
                    doDismiss();
                }
            }
        });
        TextView ok = text(okText, 16);
        ok.setTextColor(0xFF007AFF);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onOk(v)) {
                    doDismiss();
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        dialog.setContentView(panel, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        MessageDialog messageDialog = new MessageDialog(activity, title, message, okText, cancelText);
        messageDialog.show();
        return messageDialog;
    }

    /** Returns true when the ok listener keeps the dialog open. */
    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
