/*
 * Stores and reads a single token in ACache under a fixed key. get returns an empty string when
 * ACache yields null or an empty value.
 */
package top.zenriza.library.utils;

import android.text.TextUtils;

public class Token {
    
    private static final String TOKEN_KEY = "tokenKey";
    
    private static final String DEFAULT_TOKEN = "";
    
    public static String get() {
        String token = ACache.get().getAsString(TOKEN_KEY);
        return TextUtils.isEmpty(token) ? DEFAULT_TOKEN : token;
    }
    
    public static void set(String token) {
        ACache.get().put(TOKEN_KEY, token);
    }
    
}
