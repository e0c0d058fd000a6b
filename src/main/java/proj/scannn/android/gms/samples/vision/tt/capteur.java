/*
 * Motion alarm screen that reads the accelerometer, cuts each axis to an int and displays it. A
 * background thread wakes every 300 ms and runs a check on the UI thread that compares the latest
 * reading with a saved reference. After 15 unchanged checks in a row, about 4.5 s, the alarm arms
 * and shows "on". The next check that finds a difference plays the beep once and sets detect, so
 * no further checks act. The sensor callback and the check share x1..z1, lastx..lastz, xx and
 * count, and xx tells the callback when to take a new reference.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class capteur extends AppCompatActivity implements SensorEventListener {

    private SensorManager mSensorManager;
    TextView x;
    int x1;
    TextView y;
    int y1;
    TextView z;
    int z1;

    public Thread t;
    int lastx=0;
    int lasty=0;
    int lastz=0;
    TextView d;
    TextView statut;
    ImageView img;
    /**
     * statuto 1 means armed; detect 1 stops all checks; count is the number of unchanged checks in
     * a row. xx 0 takes a reference on the next reading, 1 keeps it, and 2 retakes it once after
     * arming.
     */
    int statuto=0,detect=0,count=0,xx=0 ;
    private Camera mCamera;
    MediaPlayer mediaPlayer;
    double res ,distance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capteur);
        // Get an instance of the SensorManager
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        @SuppressWarnings("deprecation") Sensor magSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        x=(TextView) findViewById(R.id.x1);
        y=(TextView) findViewById(R.id.y1);
        z=(TextView) findViewById(R.id.z1);
        statut=(TextView)findViewById(R.id.textView7);
        mediaPlayer=MediaPlayer.create(this, R.raw.beep);

        t = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(300);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (detect==0) {
                                // Any difference from the reference resets count and sets xx to 0,
                                // so the next reading becomes the new reference and counting
                                // starts over.
                                if (lastx==x1&&lasty==y1&&lastz==z1){
                                    count++;
                                }else {xx=0;count=0; }
                              // Reached after 15 sleeps of 300 ms with no change; xx=2 makes the
                              // next reading refresh the reference before movement is judged.
                              if (count==15){
                                    statuto=1;
                                  statut.setText("on");
                                  statut.setTextColor(Color.parseColor("#FFFF000D"));
                              xx=2;


                                }
                               // Runs in the same pass after the reset above, so once armed, the
                               // first reading that differs from the reference sounds the beep.
                               if (statuto==1&&(lastx!=x1||lasty!=y1||lastz!=z1)) {
                                statut.setText("il y une Mouvement");

                           mediaPlayer.start();


                               detect=1;
                                }


                            }



                            }
                        });
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                        // sleep clears the flag; set it again so the loop ends
                        interrupt();
                    }
                }
            }


        };

        t.start();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // Only accelerometer events are handled, which matches the one sensor registered in
            // onResume.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                onOrientationChanged(event);


            }
        }
    }



    private void onOrientationChanged(SensorEvent event)
    {



       // The cast truncates, so 9.81 becomes 9 and -0.4 becomes 0; jitter that stays within one
       // integer band does not count as movement.
       x1 = (int) event.values[SensorManager.DATA_X];
        x.setText("x=" + x1);

        y1 = (int) event.values[SensorManager.DATA_Y];
        y.setText("y=" + y1);
        z1 = (int) event.values[SensorManager.DATA_Z];
        z.setText("z=" + z1);




// With xx at 0 or 2 this reading becomes the reference and xx moves to 1, so the reference holds
// until the check asks for a new one.
if (xx==0){
    lastx=x1;
    lasty=y1;
    lastz=z1;
xx=1;
}else
        if (xx==2){
            lastx=x1;
            lasty=y1;
            lastz=z1;
            xx=1;

}

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // This method registers a SensorEventListener
    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME delivers readings far more often than the 300 ms checks, so each check
        // sees a recent value.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    // unregister listener
    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregister listener
        mSensorManager.unregisterListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

    }

    @Override
    protected void onDestroy() {
        // detect=1 leaves a check already posted by the thread with nothing to do
        detect=1;
        t.interrupt();
        // The player is released only after detect is set and the thread is interrupted, so no
        // later check starts the released player.
        mediaPlayer.release();
        super.onDestroy();
    }





}
