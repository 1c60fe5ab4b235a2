package com.sosfilter.snapping.UI.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.sosfilter.snapping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherIntentShowsTheStartScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Button drafts = activity.findViewById(R.id.btn_drafts);
        assertEquals("Drafts", drafts.getText().toString());
        assertEquals(android.view.View.VISIBLE, drafts.getVisibility());
        assertNotNull(shadowOf(activity).getContentView());
    }
}
