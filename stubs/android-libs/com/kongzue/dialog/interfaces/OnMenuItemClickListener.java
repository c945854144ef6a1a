// Stand-in for kongzue DialogV3's OnMenuItemClickListener (com.kongzue.dialog.interfaces): the
// chosen BottomMenu item's text and index.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
