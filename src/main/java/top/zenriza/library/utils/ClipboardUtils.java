/*
 * Clipboard helper that works from the library's application context, so callers need no Context
 * of their own.
 */
package top.zenriza.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * 复制文本到系统剪贴板
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) Library.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
