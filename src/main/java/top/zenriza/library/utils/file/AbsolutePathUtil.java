package top.zenriza.library.utils.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

public class AbsolutePathUtil {

    /**
     * The file path behind a file:// or content:// uri. A provider without a path column gives
     * the file's display name instead, which still names the file.
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (index < 0 || cursor.isNull(index)) {
                index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            }
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }
}
