/*
 * Subclass of AppCompatTextView that adds no behaviour; its two constructors allow creation in
 * code or inflation from XML with attributes.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DGTextView extends AppCompatTextView {

    public DGTextView(Context context) {
        super(context);
    }

    public DGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
