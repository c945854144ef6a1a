// Stand-in for kongzue DialogV3's InputDialog (com.kongzue.dialog.v3): a MessageDialog with a text
// field above its buttons; the ok listener gets the typed text.
package com.kongzue.dialog.v3;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {
    private final EditText input;
    private OnInputDialogButtonClickListener okListener;

    private InputDialog(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        super(activity, title, message, okText, cancelText);
        input = new EditText(activity);
        input.setSingleLine();
        panel.addView(input, panel.getChildCount() - 1);
    }

    public static InputDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        InputDialog inputDialog = new InputDialog(activity, title, message, okText, cancelText);
        inputDialog.show();
        return inputDialog;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        input.setInputType(inputInfo.getInputType());
        if (inputInfo.getMAX_LENGTH() > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v, input.getText().toString());
    }
}
