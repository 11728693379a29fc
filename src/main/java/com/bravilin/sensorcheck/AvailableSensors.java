/*
 * Lists every sensor the device reports in a vertical list, one name per row, and opens the
 * details screen for the row the user taps. onCreate fetches the sensors from SensorManager with
 * TYPE_ALL and hands that list to the inner adapter, which puts each Sensor's name into an
 * inflated row. A tap sends the row's adapter position as an int extra, and the details screen
 * indexes its own freshly fetched TYPE_ALL list with it, so both lists must come back in the same
 * order. A banner ad loads and the toolbar gets an up arrow.
 */
package com.bravilin.sensorcheck;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;
import java.util.Objects;

public class AvailableSensors extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    public List<Sensor> sensorList;
    private SensorManager mSensorManager;
    private Toolbar mToolbar;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_sensors);

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        // Ads section
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // requireNonNull throws at once if the toolbar was not installed as the action bar, and
        // the next line relies on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorList = mSensorManager.getSensorList(Sensor.TYPE_ALL);

        recyclerView = findViewById(R.id.recycler_view);
        // The list is filled once here and never changes size afterward, so RecyclerView can skip
        // remeasuring itself when items update.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MyAdapter(sensorList);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar's up arrow as a back press; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<Sensor> mSensorList;

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView mTextView;

            public MyViewHolder(View v) {
                super(v);
                v.setOnClickListener(this);
                mTextView = v.findViewById(R.id.my_text_view);
            }

            @Override
            public void onClick(View v) {
                Log.d("resultMe", ""+this.getAdapterPosition());
                Intent intent = new Intent(getApplicationContext(), SensorDetailsActivity.class);
                // The extra under "sensor_name" carries the int position, not a name;
                // SensorDetailsActivity reads it with getInt under the same key and uses it as a
                // list index.
                intent.putExtra("sensor_name", this.getAdapterPosition());
                startActivity(intent);
            }
        }

        public MyAdapter(List<Sensor> sList) {
            // The adapter keeps the activity's list reference, so its rows always follow whatever
            // that list holds.
            mSensorList = sList;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
            return new MyViewHolder(v);
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Log.d("ResultMe",mSensorList.get(position).getName());
            // Rows are recycled, so the text must be set on every bind or a reused row would show
            // an earlier sensor's name.
            holder.mTextView.setText(mSensorList.get(position).getName());
        }


        @Override
        public int getItemCount() {
            // The row count comes straight from the sensor list; an empty list shows no rows and
            // nothing to tap.
            return mSensorList.size();
        }
    }
}
