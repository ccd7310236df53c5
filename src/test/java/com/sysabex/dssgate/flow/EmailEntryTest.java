package com.sysabex.dssgate.flow;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.flow.emailEntry.DGEmailEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EmailEntryTest extends ServerTest {

    @Test
    public void showsTitleFromTexts() {
        DGEmailEntryActivity activity = Robolectric.setupActivity(DGEmailEntryActivity.class);
        TextView title = activity.findViewById(R.id.textViewEmailEntryTitle);
        assertEquals("E-posta adresiniz", title.getText().toString());
    }
}
