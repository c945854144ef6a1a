// Stand-in for kongzue DialogV3's OnInputDialogButtonClickListener (com.kongzue.dialog.interfaces):
// gets the typed text; returning false lets the dialog close, true keeps it open.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
