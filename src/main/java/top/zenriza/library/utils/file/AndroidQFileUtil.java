package top.zenriza.library.utils.file;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public class AndroidQFileUtil {

    /**
     * Copies the content behind uri into dest (a file in the app's own dirs, which needs no
     * storage permission on Android Q), replacing it. Returns whether the copy was made.
     */
    public static boolean copyFileToAppSpecificDir(Context context, Uri uri, File dest) {
        try {
            return FileIOUtils.writeFileFromIS(dest, context.getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            Log.e("AndroidQFileUtil", "copy failed:" + e.getMessage());
            return false;
        }
    }
}
