/*
 * Subclass of AppCompatButton that adds no behaviour; its two constructors allow creation in code
 * or inflation from XML with attributes.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DGButton extends AppCompatButton {

    public DGButton(Context context) {
        super(context);
    }

    public DGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
