// Stand-in for kongzue DialogV3's CustomDialog (com.kongzue.dialog.v3): shows a dialog holding the
// given layout and hands the inflated view to OnBindView.
package com.kongzue.dialog.v3;

import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    private CustomDialog(AppCompatActivity activity) {
        super(activity);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.dialog.setContentView(layoutResId);
        View view = ((ViewGroup) customDialog.dialog.findViewById(android.R.id.content)).getChildAt(0);
        onBindView.onBind(customDialog, view);
        customDialog.show();
        return customDialog;
    }

    /** Full screen: the layout gets the whole window (its own background shows what lies behind). */
    public CustomDialog setFullScreen(boolean fullScreen) {
        int size = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(size, size);
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
