/*
 * Material text input field that adds clearText, which empties the field by setting an empty
 * string; the two constructors cover code and XML creation.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class DGEditText extends TextInputEditText {

    public DGEditText(Context context) {
        super(context);
    }

    public DGEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearText() {
        setText("");
    }
}
