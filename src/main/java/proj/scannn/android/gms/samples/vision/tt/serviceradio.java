/*
 * Plays an internet radio stream chosen elsewhere through the shared preferences. The first start
 * creates a MediaPlayer and a watcher thread that posts a check to the main thread every 300 ms.
 * The check records connectivity under "connect" and reacts when the stored currentradstream is no
 * longer the String held in s: "pause" or "stop" stops the player, and any other value is prepared
 * asynchronously as a URL. Once the stream is prepared, playback starts, the state keys are set,
 * and notifme moves the service to the foreground. boocle blocks a new preparation while one is
 * pending, and onDestroy ends the thread, releases the player and writes stopped state back.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;

public class serviceradio extends Service {

    public static final String PREFS_NAME="mypreference";
    /**
     * xx counts operator children across query results, and count becomes 1 once more than one has
     * been seen.
     */
    int count,xx,xx1;
    MediaPlayer player;
    SharedPreferences prefeccrire1,pref;
    public SharedPreferences.Editor editorecrire1,editor;
    public DatabaseReference database;
    ValueEventListener rootListener;
    BD_sqlite db;
    String newurl,url;
    Notification notification,notification1;
    /**
     * Keeps the watcher loop alive until onDestroy clears it.
     */
    boolean running;
    Thread playerThread;
    Boolean prepared = false, started = false;
    public static final String ACTION_PLAY = "com.example.radio.player.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.example.radio.player.ACTION_PAUSE";
    public static final String ACTION_STOP = "com.example.radio.player.ACTION_STOP";
    /**
     * boocle is 1 while a stream is preparing. It is set before prepareAsync and cleared in
     * onPrepared or after an IOException, so the watcher never resets the player in the middle of
     * preparation.
     */
    int counter=0,count1=0,boocle=0;
    /**
     * The stream playing or preparing, or "" after a pause or stop.
     */
    String s ="" ;
    String s1="",s2="";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A second start keeps the player and watcher thread of the first.
        if (player != null)
            return START_STICKY;

        running = true;

        prefeccrire1 = getApplicationContext().getSharedPreferences("mypreference", Context.MODE_PRIVATE);
        editorecrire1 = prefeccrire1.edit();
        // Sets the radio to "on" at start. etatradio is set to "off" just after the watcher
        // starts, and back to "on" only when a stream is prepared.
        editorecrire1.putString("etatradio", "on");
        editorecrire1.putString("radio", "on");
        editorecrire1.commit();
        pref = getApplicationContext().getSharedPreferences("mypreference", MODE_PRIVATE);
        // Seeds s with the stream already stored. The watcher compares later reads against it.
        s = pref.getString("currentradstream", null);

        player = new MediaPlayer();
        player.stop();
        player.reset();
        // Watches the selected stream in the preferences and (re)starts playback when it changes
        playerThread = new Thread() {
            public void run() {
                    while (running) {
                        try {
                            // Each tick posts to the main looper, so the player and its callbacks
                            // are driven from the main thread.
                            sleep(300);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        ConnectivityManager conneManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = conneManager.getActiveNetworkInfo();
                        // A null NetworkInfo means there is no active network, which counts as
                        // disconnected.
                        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                        if(isConnected){
                            editorecrire1.putString("connect","connecte");
                            editorecrire1.commit();
                        }else{
                            editorecrire1.putString("connect","verifier votre connection...");
                            editorecrire1.commit();
                        }

                        String ss = pref.getString("currentradstream", null);
                        if (s == ss) {
                        }
                            if (boocle == 0) {
                                String stream = pref.getString("currentradstream", null);
                                if (s != stream) {
                                    // Both values stop the player. s is cleared to "", so choosing
                                    // the same station again still counts as a change.
                                    if ("pause".equals(stream) || "stop".equals(stream)) {
                                        player.stop();
                                        s = "";
                                        editorecrire1.putString("etatradio", "off");
                                        editorecrire1.putString("radio", "off");
                                        editorecrire1.commit();
                                    } else {
                                        if (boocle == 0) {
                                            boocle = 1;
                                            // charge is "encours" during preparation and "chargee"
                                            // once playing.
                                            editorecrire1.putString("charge", "encours");
                                            editorecrire1.commit();
                                            // stop then reset returns the player to Idle so a new
                                            // source can be set. For example, switching station
                                            // while one plays stops it before the new URL loads.
                                            player.stop();
                                            player.reset();
                                            try {
                                                s = stream;
                                                player.setDataSource(s);
                                                // prepareAsync returns at once. The listener set
                                                // next is still in place in time, because the
                                                // prepared callback is delivered through the main
                                                // looper, which is busy running this code until it
                                                // returns.
                                                player.prepareAsync();
                                                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    public void onPrepared(MediaPlayer mp) {
                                                        mp.start();
                                                        editorecrire1.putString("etatradio", "on");
                                                        editorecrire1.putString("radio", "on");
                                                        editorecrire1.commit();
                                                        editorecrire1.putString("charge", "chargee");
                                                        editorecrire1.commit();
                                                        // Frees the lock so the next change of stream can be
                                                        // handled.
                                                        boocle = 0;
                                                        s1 = pref.getString("name", null);
                                                        s2 = pref.getString("freq", null);
                                                        // notifme takes text and then title, so s1 (the
                                                        // name) becomes the notification title and s2 (the
                                                        // freq) its text.
                                                        notifme( s1,  s2);
                                                    }
                                                });
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                // nothing is preparing, so the next stream may be tried
                                                boocle = 0;
                                            }
                                            s = stream;
                                        }
                                    }
                                }
                            }
                        }
                    });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
playerThread.start();
            editorecrire1.putString("etatradio", "off");
            editorecrire1.commit();

        xx=0;

        database = FirebaseDatabase.getInstance().getReference();
        xx1 = 0;

        Intent notificationIntent = new Intent(this, accueil.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);
        notification1 = new NotificationCompat.Builder(this, "chanel1")
                .setContentTitle("Example Service")
                .setContentText("bonjour Nour")
                .setSmallIcon(R.drawable.accounntt)
                .setContentIntent(pendingIntent)
                .build();

        count = 0;
        xx = 0;
        final Query operatorQuery = database.child("operateur").orderByChild("code_nat_operateur").equalTo("+216");
        // Fires on any change under the database root. Each time, it runs the operator query once
        // more.
        rootListener = database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                operatorQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            // xx is not reset between runs, so count turns 1 after the second
                            // child seen in total.
                            xx++;
                            if (xx > 1) {
                                if (count == 0) {
                                    count = 1;
                                }
                            }
                        }

                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // calls onStartCommand with a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Builds the now-playing notification and promotes the service to the foreground under id 1. A
     * later call replaces the notification that has the same id.
     */
    private void notifme(String text,String title) {

        Intent notificationIntent = new Intent(this, accueil.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);
        notification = new NotificationCompat.Builder(this, "exampleServiceChannel")
                .setContentTitle(text)
                .setContentText(title)
                .setSmallIcon(R.drawable.baselineradio)
                .setContentIntent(pendingIntent)
                .setColor(getResources().getColor(R.color.pink))
                .setPriority(Notification.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .build();
        startForeground(1, notification);
    }
    public void onDestroy() {
        // The loop ends after its current sleep, and only then are the player stopped and
        // released.
        running=false;
        player.stop();
        player.release();
        // boocle=1 keeps a check already posted by the watcher away from the released player.
        boocle = 1;
        // Detaches the root listener so Firebase no longer triggers the operator query once the
        // service is gone.
        database.removeEventListener(rootListener);
        Log.d(XXXX.TAG, "onDestroy radio service");
        // Writing "stop" leaves the stored stream stopped until a station is chosen again.
        editorecrire1.putString("currentradstream", "stop");
        editorecrire1.putString("etatradio", "off");
        editorecrire1.putString("radio", "off");
        editorecrire1.putString("i", "");
        editorecrire1.commit();
        super.onDestroy();
    }

}
