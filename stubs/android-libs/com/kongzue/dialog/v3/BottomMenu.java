// Stand-in for kongzue DialogV3's BottomMenu (com.kongzue.dialog.v3): a dialog at the bottom of the
// screen listing the items (scrolling when long) under an optional title, with a "取消" line below;
// tapping an item closes the menu and reports its text and index.
package com.kongzue.dialog.v3;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Builds plain text rows on a panel coloured by DialogSettings.theme and ignores
 * DialogSettings.style, whereas the DialogV3 library lays out the menu in the look of the chosen
 * style.
 */
public class BottomMenu extends BaseDialog {

    private BottomMenu(AppCompatActivity activity, String title, final List<String> items, final OnMenuItemClickListener listener) {
        super(activity);
        LinearLayout panel = panel();
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 14);
            titleView.setAlpha(0.6f);
            panel.addView(titleView);
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = text(items.get(i), 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDismiss();
                    listener.onClick(items.get(index), index);
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = text("取消", 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismiss();
            }
        });
        panel.addView(cancel);
        dialog.setContentView(panel);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static BottomMenu show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        return show(activity, null, Arrays.asList(items), listener);
    }

    public static BottomMenu show(AppCompatActivity activity, String title, List<String> items, OnMenuItemClickListener listener) {
        BottomMenu bottomMenu = new BottomMenu(activity, title, items, listener);
        bottomMenu.show();
        return bottomMenu;
    }
}
