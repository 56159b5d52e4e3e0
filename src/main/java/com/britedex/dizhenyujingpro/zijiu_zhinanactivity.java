/*
 * Shows a compass. While the screen is in front, it listens to the accelerometer and magnetic
 * field sensors and combines their latest readings into a heading. It then rotates an image and
 * updates a text label to match. Listening starts in onResume and stops in onPause, so no updates
 * arrive while the screen is hidden.
 */
package com.britedex.dizhenyujingpro;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class zijiu_zhinanactivity extends yinghuobaseactivity implements SensorEventListener {
    private ImageButton fanhuibut;
    private ImageView compassImage;
    private TextView directionText;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magneticField;

    /**
     * Latest reading of each sensor. A heading is computed only after both have arrived at least
     * once.
     */
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_zhinanactivity);

        fanhuibut = findViewById(R.id.fanhui_but);
        fanhuibut.setOnClickListener(this);

        compassImage = findViewById(R.id.compass_image);
        directionText = findViewById(R.id.direction_text);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values;
        }

        if (gravity != null && geomagnetic != null) {
            float R[] = new float[9];
            float I[] = new float[9];

            // getRotationMatrix returns false when the two readings cannot yield a matrix, and
            // that update is then skipped.
            boolean success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
            if (success) {
                float orientation[] = new float[3];
                SensorManager.getOrientation(R, orientation);

                // orientation[0] is the azimuth in radians from -π to π, so in degrees it lies
                // between -180 and 180.
                float azimuth = (float) Math.toDegrees(orientation[0]);
                // Shifts the value into 0 to 360: -90 becomes 270 and 45 stays 45.
                azimuth = (azimuth + 360) % 360;

                // The image is turned against the device's heading, so at a heading of 90 it
                // rotates by -90 degrees.
                compassImage.setRotation(-azimuth);
                directionText.setText(String.format("方向: %.2f°", azimuth));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.d("log zhinan", "onAccuracyChanged: "+sensor);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_but) {
            finish();
        }
    }
}
