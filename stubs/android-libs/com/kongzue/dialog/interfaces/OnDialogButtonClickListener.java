// Stand-in for kongzue DialogV3's OnDialogButtonClickListener (com.kongzue.dialog.interfaces):
// returning false lets the dialog close, true keeps it open.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
