// Stand-in for kongzue DialogV3's DialogSettings (com.kongzue.dialog.util): global dialog settings.
// cancelable is each dialog's default and theme picks light or dark message dialogs and menus; the
// other fields are only kept.
package com.kongzue.dialog.util;

public class DialogSettings {
    public static boolean isUseBlur;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog = true;
    public static boolean DEBUGMODE;

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT, DARK
    }
}
