/*
 * About screen that shows a description and an update button whose texts come from the
 * "mypreference" preferences, themed with the stored colour in the same way as accueil. Tapping
 * the button opens this app's store page through a market: link, and back returns to accueil.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class apo extends AppCompatActivity implements  View.OnClickListener {
    public static final String PREFS_NAME = "mypreference";
    public SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        setContentView(R.layout.aprop);
        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String nomoperateur = pref.getString("nom_operateur", null);
        TextView tvs = (TextView) findViewById(R.id.textView8);
        // "g" shows the operator name in the title and any other value shows "nom_p", matching
        // accueil.
        String direction = pref.getString("lang_direction", "d");
        String nomp = pref.getString("nom_p", null);
        String couleur_p = pref.getString("coleur_p", null);

        String maj = pref.getString("aprop_maj", "");

        Button m = (Button) findViewById(R.id.mis);
        // Without a stored colour the button keeps its layout background; its label comes from
        // "aprop_maj" and is empty when that key is missing.
        if (couleur_p != null)
            m.setBackgroundColor(Color.parseColor(couleur_p));
        m.setText(maj);
        findViewById(R.id.mis).setOnClickListener(this);
        if (direction.equals("g")) {
            tvs.setText(nomoperateur);
        } else {
            tvs.setText(nomp);
        }
        // The system bars are coloured only from Lollipop, and the toolbar from KitKat, both only
        // when "coleur_p" is set.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && couleur_p != null){
            Window window = this.getWindow();


            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){

                window.setStatusBarColor(Color.parseColor(couleur_p));

                window.setNavigationBarColor(Color.parseColor(couleur_p));}

            RelativeLayout title = (RelativeLayout) findViewById(R.id.toolm);

            title.setBackgroundColor(Color.parseColor(couleur_p));


        }


        TextView desc = (TextView) findViewById(R.id.tvdesc);
        // A missing "aprop_desc" gives null, which setText displays as empty text.
        String descriptionprop = pref.getString("aprop_desc", null);

        desc.setText(descriptionprop);
    }


    @Override
    public void onClick(View view) {


        if (view.getId() == R.id.mis) {

            Intent c1 = new Intent(Intent.ACTION_VIEW);
            // The market: scheme needs a store app installed to handle it; without one
            // the button does nothing.
            c1.setData(Uri.parse("market://details?id=proj.scannn.android.gms.samples.vision.tt"));
            try {
                startActivity(c1);
            } catch (ActivityNotFoundException e) {
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Starts a fresh accueil with the slide transition; super.onBackPressed then finishes this
        // screen.
        Intent i = new Intent(this, accueil.class);

        startActivity(i);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);

        super.onBackPressed();
    }
}
