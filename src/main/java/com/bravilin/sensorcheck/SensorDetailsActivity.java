/*
 * Shows one sensor's properties as a two-column grid of label and value cells, and offers an
 * interstitial ad when the user leaves. onCreate reads the int position extra, fetches the
 * TYPE_ALL sensor list again, titles the toolbar with that sensor's name and builds MyGridAdapter.
 * The adapter flattens seven properties into a fourteen-entry array that alternates label and
 * value. The grid places two entries per row, so indexes 0 and 1 share a row, 2 and 3 the next.
 * The interstitial starts loading in onCreate, and onBackPressed shows it only if loading has
 * finished by then.
 */
package com.bravilin.sensorcheck;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Objects;

public class SensorDetailsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyGridAdapter mAdapter;
    public List<Sensor> sensorList;
    private SensorManager mSensorManager;

    private int sensorPosition;
    private Toolbar mToolbar;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_details);
        // getExtras returns null when the activity is started without extras, which is why both
        // later uses of the bundle are guarded.
        Bundle bundle = getIntent().getExtras();

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        // Ads section
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request and load ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorList = mSensorManager.getSensorList(Sensor.TYPE_ALL);

        // Without extras, sensorPosition stays 0 and the title keeps its default, but the grid
        // still shows the sensor at index 0.
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle that lacks "sensor_name" also
            // falls back to the first sensor.
            sensorPosition = bundle.getInt("sensor_name");
        }
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (bundle != null) {
            // List.get throws IndexOutOfBoundsException if the position is not below the size of
            // this freshly fetched list.
            getSupportActionBar().setTitle(sensorList.get(sensorPosition).getName());

        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two spans, vertical, not reversed, so each row pairs a label with its value.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The same position selects the sensor whose properties fill the grid. They are read once,
        // in the adapter's constructor, so later changes to the sensor are not shown.
        mAdapter = new MyGridAdapter(sensorList, sensorPosition);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through this class's own onBackPressed, so leaving by the up arrow can show the
        // interstitial too.
        onBackPressed();
        return true;
    }

    public class MyGridAdapter extends RecyclerView.Adapter<MyGridAdapter.MyGridViewHolder> {
        private List<Sensor> mSensorList;
        private String[] labelsAndValues;

        public class MyGridViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;

            public MyGridViewHolder(View v) {
                super(v);
                mTextView = v.findViewById(R.id.my_text_view);
            }
        }

        public MyGridAdapter(List<Sensor> sList, int sensorPosition) {
            mSensorList = sList;
            // Numeric getters are turned into text by concatenating with an empty string; a
            // maximum range of 10.0f, for example, becomes "10.0". Labels sit at even indexes and
            // their values at the following odd ones.
            labelsAndValues = new String[]{"Vendor", mSensorList.get(sensorPosition).getVendor(),
                    "Version", "" + mSensorList.get(sensorPosition).getVersion(),
                    "Type", "" + mSensorList.get(sensorPosition).getType(),
                    "Max Range", "" + mSensorList.get(sensorPosition).getMaximumRange(),
                    "Resolution", "" + mSensorList.get(sensorPosition).getResolution(),
                    "Power", "" + mSensorList.get(sensorPosition).getPower(),
                    "Min Delay", "" + mSensorList.get(sensorPosition).getMinDelay()};
        }

        @Override
        public MyGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
            return new MyGridViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyGridViewHolder holder, int position) {
            // The grid position indexes the array directly: position 3 shows the version value
            // beside the "Version" label at position 2.
            holder.mTextView.setText(labelsAndValues[position]);

        }

        @Override
        public int getItemCount() {
            // There are always fourteen cells, which the two-span grid lays out as seven rows.
            return labelsAndValues.length;
        }

    }

    @Override
    public void onBackPressed() {
        // The superclass call begins closing this screen before the ad is checked, so a shown
        // interstitial appears as this screen goes away.
        super.onBackPressed();

        // isLoaded is false while the load is still pending or after it failed; in that case
        // nothing is shown and the back press proceeds normally.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
