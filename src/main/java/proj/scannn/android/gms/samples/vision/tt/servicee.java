/*
 * Colours the bars from the stored colour, shows a fixed title, and offers View-taking methods
 * that start and stop serviceradio. Leaving with back stops the radio. onStop and onPause show
 * toasts.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class servicee extends AppCompatActivity {
    public static final String PREFS_NAME = "mypreference";
    SharedPreferences.Editor editor;
    public String st1;
    public TextView tr;
    String c="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serv);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("mypreference", MODE_PRIVATE);
        editor = pref.edit();
        String colorr= pref.getString("coleur_p",null);
        // The status bar, toolbar and fsutt frame are coloured only when a colour is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (colorr != null){
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.parseColor(colorr));
                RelativeLayout dd = (RelativeLayout)findViewById(R.id.toolm);
                dd.setBackgroundColor(Color.parseColor(colorr));
                FrameLayout nn = (FrameLayout)findViewById(R.id.fsutt);
                nn.setBackgroundColor(Color.parseColor(colorr));
            }
        }

         TextView ed = (TextView) findViewById(R.id.textView8);
        String vil = pref.getString("nom_operateur",null);
        ed.setText("Mosaique FM");
            Intent serviceIntent = new Intent(this, serviceradio.class);
            serviceIntent.putExtra("inputExtra", "bonjour Nour");

    }
    /**
     * Each call sends a new start command. serviceradio returns early when its player already
     * exists, so repeated taps do not restart playback.
     */
    public void startService(View v){
        Intent serviceIntent = new Intent(this, serviceradio.class);
        serviceIntent.putExtra("inputExtra", "bonjour Nour");
        // A plain start, as radio_activity does: serviceradio goes to the foreground in notifme
        // only once a stream is prepared, too late for startForegroundService.
        startService(serviceIntent);
    }

    /**
     * Overloads Activity.stopService(Intent) with a View parameter. The inner call resolves to the
     * Intent version, not to this method.
     */
    public void stopService(View view) {
        stopService(new Intent(this, serviceradio.class));
    }
    @Override
    public void onBackPressed() {
        // Stops the radio before finishing, so leaving by back ends playback.
        stopService(new Intent(this,serviceradio.class));
        super.onBackPressed();
    }


    @Override
    protected void onStop() {
        Toast.makeText(getApplicationContext(),"onStop called" ,Toast.LENGTH_LONG).show();
        super.onStop();
        Toast.makeText(getApplicationContext(),"onStop called" ,Toast.LENGTH_LONG).show();
    }

    protected void onPause()
    {
        super.onPause();
        Toast.makeText(getApplicationContext(),"onPause called" ,Toast.LENGTH_LONG).show();
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }


}
