/*
 * Applies the library's colour and dimension resources to text views, input layouts and buttons at
 * run time. Every value is looked up through the Context given at construction, so whichever
 * resource values that context resolves are the ones applied.
 */
package com.sysabex.dssgate.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.R;

/**
 * Styles the library's views from its colour and dimension resources, which a host app overrides.
 */
public class ViewStyler {

    private final Context context;

    public ViewStyler(Context context) {
        this.context = context;
    }

    public void styleTitle(TextView view) {
        styleText(view, R.color.dg_text_primary, R.dimen.dg_title_text_size);
    }

    public void styleDescription(TextView view) {
        styleText(view, R.color.dg_text_secondary, R.dimen.dg_description_text_size);
    }

    public void styleInputLayout(TextInputLayout layout) {
        layout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.dg_accent));
    }

    public void stylePrimaryButton(Button button) {
        styleButton(button, false);
    }

    public void styleSecondaryButton(Button button) {
        styleButton(button, true);
    }

    /**
     * One flag picks both the background tint list and the text colour from paired resources; the
     * primary and secondary wrappers only pass false or true.
     */
    public void styleButton(Button button, boolean secondary) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(context,
                secondary ? R.color.dg_button_secondary : R.color.dg_button_primary));
        button.setTextColor(ContextCompat.getColor(context,
                secondary ? R.color.dg_button_secondary_text : R.color.dg_button_primary_text));
    }

    private void styleText(TextView view, int color, int size) {
        view.setTextColor(ContextCompat.getColor(context, color));
        // getDimension already returns pixels scaled for the screen density, so the size is set in
        // COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(size));
    }
}
