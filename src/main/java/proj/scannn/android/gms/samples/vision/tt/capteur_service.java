/*
 * Background form of the motion alarm in capteur. The accelerometer callback keeps a reference
 * reading and the latest reading, and a thread posts a check to the main looper every 300 ms.
 * After 15 unchanged checks the service moves to the foreground with a notification that opens
 * forfaitactivity. Each later reading that differs from the reference plays the alarm sound and
 * restarts the count while the service stays armed. accueil stops this service whenever it is
 * created.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.ImageView;
import android.widget.TextView;

public class capteur_service extends Service implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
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
    int statuto=0,detect=0,count=0,xx=0 ;
    private Camera mCamera;
    MediaPlayer mediaPlayer;
    double res ,distance;
    Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start keeps the listener, player and thread of the first.
        if (t != null)
            return START_STICKY;
        // Get an instance of the SensorManager
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The Handler is created on the thread running onStartCommand, which is the main thread,
        // so readings are delivered there as well.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI, new Handler());


        // Tapping the notification opens forfaitactivity through this PendingIntent.
        Intent notificationIntent = new Intent(this, forfaitactivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);
        notification =
                new NotificationCompat.Builder(this, "exampleServiceChannel")
                        .setContentTitle("radar")
                        .setContentText("il y une mouvement")
                        .setSmallIcon(R.drawable.accounntt)
                        .setContentIntent(pendingIntent)
                        .build();
        mediaPlayer=MediaPlayer.create(capteur_service.this, R.raw.soundalarm);

        t = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(300);
                        // Each check is posted to the main looper, so it reads the shared fields
                        // on the same thread that the sensor callback writes them.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (detect==0) {
                                    if (lastx==x1&&lasty==y1&&lastz==z1){
                                    count++;
                                    }else {xx=0;count=0; }
                                    if (count==15){
                                        statuto=1;
                                        // Notification id 1 is reused by every call, so repeated
                                        // calls update one notification rather than adding more.
                                        startForeground(1, notification);
                                        xx=2;
                                    }
                                    if (statuto==1&&(lastx!=x1||lasty!=y1||lastz!=z1)) {
                                        startForeground(1, notification) ;
                                        mediaPlayer.start();

                                        // Resetting xx and count makes the next reading the new
                                        // reference while statuto stays 1, so continued motion
                                        // sounds the alarm again on later checks.
                                        xx=0;
                                        count=0;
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
        // START_STICKY asks the system to recreate the service after it is killed; the restart may
        // pass a null intent, which this method never reads.
        return START_STICKY;


    }
    @Override
    public void onDestroy() {

        // The listener is removed after super.onDestroy. detect=1 leaves a check already posted
        // by the thread with nothing to do.
        detect=1;
        t.interrupt();
        // Stopping before release ends a sound that is still playing.
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onDestroy();
        // unregister listener
        mSensorManager.unregisterListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));

    }
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Values are truncated to int as in capteur; the reference changes only while xx is 0 or
        // 2, after which xx is set to 1.
        x1 = (int) sensorEvent.values[SensorManager.DATA_X];


        y1 = (int) sensorEvent.values[SensorManager.DATA_Y];

        z1 = (int) sensorEvent.values[SensorManager.DATA_Z];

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
    public void onAccuracyChanged(Sensor sensor, int i) {

    }



}
