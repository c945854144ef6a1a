/*
 * Shows a full-screen custom dialog with a message, an image and an action label. The message view
 * is hidden when info is empty. Tapping the action hands the open dialog to the caller's callback,
 * while the close icon dismisses it directly.
 */
package com.quareto.chalingjie;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;

public class InfoDialog {
    public static void showInfoDialog(AppCompatActivity activity,String info,String optText,int imgRes,final CallBack callBack){
        CustomDialog.show(activity, R.layout.dialog_info_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_msg = v.findViewById(R.id.tv_msg);
                ImageView iv_img = v.findViewById(R.id.iv_img);
                TextView tv_opt = v.findViewById(R.id.tv_opt);
                tv_opt.setText(optText);
                ImageView iv_close = v.findViewById(R.id.iv_close);
                tv_msg.setText(info);
                // TextUtils.isEmpty treats null and "" alike, so either one hides the message view
                // instead of showing it blank.
                tv_msg.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
                iv_img.setImageResource(imgRes);
                tv_opt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action tap never dismisses on its own; the callback receives the
                        // dialog so it can call doDismiss. With a null callback the tap does
                        // nothing.
                        if (callBack != null){
                            callBack.onClick(dialog);
                        }
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });

            }
        })
                .setFullScreen(true);

    }
    public interface CallBack {
        void onClick(CustomDialog dialog);
    }
}
