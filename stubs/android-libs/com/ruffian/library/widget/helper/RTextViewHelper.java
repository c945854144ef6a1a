// Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget.helper): sets the
// RTextView's left compound drawable; a width or height left at 0 takes the drawable's own size.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper {
    private final TextView view;
    private Drawable icon;
    private int width;
    private int height;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setIconNormal(Drawable icon) {
        this.icon = icon;
        return apply();
    }

    public RTextViewHelper setIconWidth(int width) {
        this.width = width;
        return apply();
    }

    public RTextViewHelper setIconHeight(int height) {
        this.height = height;
        return apply();
    }

    private RTextViewHelper apply() {
        if (icon != null) {
            icon.setBounds(0, 0, width > 0 ? width : icon.getIntrinsicWidth(), height > 0 ? height : icon.getIntrinsicHeight());
        }
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawables(icon, d[1], d[2], d[3]);
        return this;
    }
}
