/*
 * Robolectric tests of SensorDetailsActivity started with no intent extras, run on the three
 * sensors from AvailableSensorsTest.giveSensors. Without extras, the screen keeps the default
 * title and shows the first sensor registered. Both back and the up arrow finish it.
 */
package com.bravilin.sensorcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SensorDetailsActivityTest {
    @Before
    public void giveSensors() {
        AvailableSensorsTest.giveSensors();
    }

    @Test
    public void withoutExtrasKeepsDefaultTitleAndShowsFirstSensor() {
        SensorDetailsActivity details = Robolectric.buildActivity(SensorDetailsActivity.class).setup().get();
        assertEquals("Sensors", details.getSupportActionBar().getTitle());
        // Type 1 (TYPE_ACCELEROMETER), 19.6 and 1000 match the accelerometer, which is added
        // first.
        assertEquals(Arrays.asList("Vendor", "", "Version", "0", "Type", "1", "Max Range", "19.6",
                        "Resolution", "0.0", "Power", "0.0", "Min Delay", "1000"),
                AvailableSensorsTest.texts(details));
    }

    @Test
    public void backAndUpArrowLeaveDetails() {
        SensorDetailsActivity backed = Robolectric.buildActivity(SensorDetailsActivity.class).setup().get();
        backed.onBackPressed();
        assertTrue(backed.isFinishing());

        // A second activity is built because the first one is already finishing.
        SensorDetailsActivity upped = Robolectric.buildActivity(SensorDetailsActivity.class).setup().get();
        // Dispatches the item that the action bar's up arrow sends.
        shadowOf(upped).clickMenuItem(android.R.id.home);
        assertTrue(upped.isFinishing());
    }
}
