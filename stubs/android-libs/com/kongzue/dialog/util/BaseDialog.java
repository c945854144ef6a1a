// Stand-in for kongzue DialogV3's BaseDialog (com.kongzue.dialog.util): the base of the v3 dialogs,
// each a plain android.app.Dialog without title whose content the subclass builds.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog {
    protected final Dialog dialog;

    protected BaseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(DialogSettings.cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    protected int dp(int dp) {
        return (int) (dp * dialog.getContext().getResources().getDisplayMetrics().density);
    }

    /** A vertical panel in the colours of DialogSettings.theme. */
    protected LinearLayout panel() {
        LinearLayout panel = new LinearLayout(dialog.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(DialogSettings.theme == DialogSettings.THEME.DARK ? 0xFF333333 : Color.WHITE);
        return panel;
    }

    /** A centred line of text in the colours of DialogSettings.theme. */
    protected TextView text(CharSequence text, int sp) {
        TextView view = new TextView(dialog.getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(DialogSettings.theme == DialogSettings.THEME.DARK ? Color.WHITE : Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }
}
