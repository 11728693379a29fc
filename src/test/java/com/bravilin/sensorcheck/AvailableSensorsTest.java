/*
 * Robolectric tests of the sensor list and the details screen it opens. giveSensors registers
 * three shadow sensors with the application's SensorManager, the @Before hook starts whatever
 * activity the manifest marks as launcher, and texts binds every adapter position to read each
 * cell. The tap test depends on the row order and sensor fields set here, because it opens details
 * for the second row.
 */
package com.bravilin.sensorcheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the app as its launcher does, on three sensors given to the SensorManager. */
@RunWith(RobolectricTestRunner.class)
public class AvailableSensorsTest {
    private Activity list;

    @Before
    public void startLauncherActivity() throws Exception {
        // Sensors are added before the activity is built so that it finds all three when it is set
        // up.
        giveSensors();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so the test follows the manifest; the first test
        // then checks that it is AvailableSensors.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        list = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs pending main-looper work so rows are laid out; findViewHolderForAdapterPosition in
        // the tap test returns null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void giveSensors() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The order added here is the order the list test expects: accelerometer, gyroscope,
        // light.
        addSensor(sensorManager, Sensor.TYPE_ACCELEROMETER, "Accel A", 19.6f, 1000);
        addSensor(sensorManager, Sensor.TYPE_GYROSCOPE, "Gyro B", 34.9f, 2000);
        addSensor(sensorManager, Sensor.TYPE_LIGHT, "Light C", 1000f, 0);
    }

    private static void addSensor(SensorManager sensorManager, int type, String name, float range, int minDelay) {
        // Only name, range and min delay are set, so vendor, version, resolution and power keep
        // their defaults, which appear as "", "0", "0.0" and "0.0" in the detail expectations.
        Sensor sensor = ShadowSensor.newInstance(type);
        ShadowSensor shadow = shadowOf(sensor);
        shadow.setName(name);
        shadow.setMaximumRange(range);
        shadow.setMinDelay(minDelay);
        shadowOf(sensorManager).addSensor(sensor);
    }

    /** The text of every cell, as the screen's own adapter binds it. */
    static List<String> texts(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> texts = new ArrayList<>();
        // Each position gets a fresh holder of view type 0, so all cells are read, shown on screen
        // or not, as long as the adapter uses a single layout.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, position);
            texts.add(((TextView) holder.itemView.findViewById(R.id.my_text_view)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listShowsOneRowPerSensorByNameInReportedOrder() {
        assertEquals(AvailableSensors.class, list.getClass());
        assertEquals(Arrays.asList("Accel A", "Gyro B", "Light C"), texts(list));
    }

    @Test
    public void tappingRowOpensDetailsOfThatSensor() {
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // Position 1 is the second sensor added, "Gyro B".
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent rather than launching it, so the details activity
        // is built from it by hand below.
        Intent sent = shadowOf(list).getNextStartedActivity();
        assertEquals(SensorDetailsActivity.class.getName(), sent.getComponent().getClassName());

        SensorDetailsActivity details = Robolectric.buildActivity(SensorDetailsActivity.class, sent).setup().get();
        assertEquals("Gyro B", details.getSupportActionBar().getTitle());
        // Type 4 is Sensor.TYPE_GYROSCOPE, and 34.9 and 2000 are the range and min delay given to
        // "Gyro B".
        assertEquals(Arrays.asList("Vendor", "", "Version", "0", "Type", "4", "Max Range", "34.9",
                        "Resolution", "0.0", "Power", "0.0", "Min Delay", "2000"),
                texts(details));
    }
}
