package top.zenriza.library.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * Small key-value store, one file per key under the app's private dir "app_acache". It is kept
 * across restarts, and the cache/ and files/ dirs that a cache clear wipes do not hold it.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get() {
        return new ACache(Library.getContext().getDir("acache", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        FileIOUtils.writeFileFromString(new File(dir, String.valueOf(key.hashCode())), value);
    }

    /**
     * Null when the key was never stored.
     */
    public String getAsString(String key) {
        return FileIOUtils.readFile2String(new File(dir, String.valueOf(key.hashCode())));
    }
}
