/*
 * Shows a full-screen input dialog built from the dialog_input_layout2 layout, with a title, an
 * optional message, a back button and a confirm button. When an InputInfo is supplied, it picks a
 * single-line or multi-line field, sets that field's input type and caps the text length. Both
 * fields receive the initial text. The confirm button passes the visible field and its current
 * text to the caller's listener.
 */
package top.zenriza.library.utils.widget.inputdialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.CustomDialog;

import top.zenriza.library.R;

public class InputDialog2 {
    public static void show(final AppCompatActivity context, final String title, final String msg,
                            final String inputStr, final InputInfo inputInfo,
                            final OnInputDialogButtonClickListener inputDialogButtonClickListener) {
        // The bind callback runs once the layout is inflated, so all view lookups and listener
        // wiring happen here against the inflated view v.
        CustomDialog.show(context, R.layout.dialog_input_layout2, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tv_back = v.findViewById(R.id.tv_back);
                final TextView tv_title = v.findViewById(R.id.tv_title);
                TextView tv_right = v.findViewById(R.id.tv_right);
                TextView txt_msg = v.findViewById(R.id.tv_msg);
                final EditText et_input = v.findViewById(R.id.et_input);
                final EditText et_input2 = v.findViewById(R.id.et_input2);

                // Without an InputInfo, neither field gets an input type or a length cap, both
                // keep their layout visibility, and confirm reports et_input.
                if (inputInfo != null) {
                    et_input.setInputType(inputInfo.getInputType());
                    if (inputInfo.isMultipleLines()) {
                        et_input.setVisibility(View.GONE);
                        et_input2.setVisibility(View.VISIBLE);
                    } else {
                        et_input2.setVisibility(View.GONE);
                        et_input.setVisibility(View.VISIBLE);
                    }
                    // One watcher is shared by both fields, and it truncates into whichever field
                    // the multi-line flag selects rather than the field that changed.
                    TextWatcher textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            try {
                                // A maximum of zero or less means no cap. Calling setText inside
                                // afterTextChanged fires the watcher again, and that second pass
                                // stops because the length now equals the maximum.
                                if (inputInfo.getMAX_LENGTH() > 0) {
                                    if (editable.length() > inputInfo.getMAX_LENGTH()) {
                                        if (inputInfo.isMultipleLines()) {
                                            // Worked example: with a maximum of 10 and 15 typed
                                            // characters, the text is replaced by its first 10
                                            // characters.
                                            et_input2.setText(editable.toString().substring(0, inputInfo.getMAX_LENGTH()));
                                        } else {
                                            et_input.setText(editable.toString().substring(0, inputInfo.getMAX_LENGTH()));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    et_input.addTextChangedListener(textWatcher);
                    et_input2.addTextChangedListener(textWatcher);
                }

                if (!TextUtils.isEmpty(msg)) {
                    txt_msg.setVisibility(View.VISIBLE);
                    txt_msg.setText(msg);
                } else {
                    txt_msg.setVisibility(View.GONE);
                }

                // The watchers are already attached at this point, so an initial string longer
                // than the cap is trimmed straight away.
                et_input.setText(inputStr);
                et_input2.setText(inputStr);
                tv_title.setText(title);
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener the confirm button does nothing; the dialog also stays
                        // open unless the listener dismisses it through the dialog argument.
                        if (inputDialogButtonClickListener != null) {
                            if (inputInfo != null && inputInfo.isMultipleLines()) {
                                inputDialogButtonClickListener.onClick(dialog, et_input2, et_input2.getText().toString());
                            } else {
                                inputDialogButtonClickListener.onClick(dialog, et_input, et_input.getText().toString());
                            }
                        }
                    }
                });
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back closes the dialog without calling the listener.
                        dialog.doDismiss();
                    }
                });
            }
        }).setFullScreen(true).show();
    }
}
