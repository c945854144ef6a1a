// Stand-in for kongzue DialogV3's InputInfo (com.kongzue.dialog.util): an input dialog's field
// settings; a MAX_LENGTH of 0 means no limit.
package com.kongzue.dialog.util;

import android.text.InputType;

public class InputInfo {
    private int MAX_LENGTH;
    private int inputType = InputType.TYPE_CLASS_TEXT;

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public InputInfo setMAX_LENGTH(int MAX_LENGTH) {
        this.MAX_LENGTH = MAX_LENGTH;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /** No caller asks for multiple lines. */
    public boolean isMultipleLines() {
        return false;
    }
}
