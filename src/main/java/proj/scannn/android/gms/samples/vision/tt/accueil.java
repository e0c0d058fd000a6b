/*
 * Home screen that reads the user's settings and label texts from the "mypreference" shared
 * preferences, fills the screen with them and sends each tap to another screen or to a USSD call.
 * onCreate loads a banner ad and an interstitial ad and stops capteur_service. It then sends the
 * user to MainActivity when no "iduser" is stored, or to para when db.getCountop() is below 1. The
 * two dial buttons place an ACTION_CALL with an encoded "#" appended to a stored code, but only
 * once CALL_PHONE is granted; otherwise they ask for it through checkForPhonePermission. The ad
 * view is paused, resumed and destroyed along with the activity.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Date;

public class accueil extends AppCompatActivity implements View.OnClickListener {
    /**
     * Name of the shared preferences file read by every screen here; apo opens the same name, so
     * both see the same keys.
     */
    public static final String PREFS_NAME = "mypreference";
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    /**
     * Read from "lang_direction" with default "d"; "g" makes the title show the operator name, and
     * any other value shows "nom_p".
     */
    String direction;
    Animation uptodown, downtoup;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 0;
    /**
     * Matched only in onActivityResult; it shares the value 1 with
     * MY_PERMISSIONS_REQUEST_CALL_PHONE, but the two go to different callbacks.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private InterstitialAd mInterstitialAd;
    private Date lastAdDate;
    private static final String TAG = "MainActivity";
    private static final int RC_OCR_CAPTURE = 9003;

    public LinearLayout rl;
    public Thread t;
    public int op;
    /**
     * Last code sent to the dialer: the stored code followed by an encoded "#".
     */
    public String ussdCode;
    public String telnum;
    /**
     * Balance code from the "solde" preference; while it is null the balance button shows the
     * "aucune" toast instead of dialing.
     */
    public String solde;
    public Button m1, m2, m3, m4;
    Button bchat;
    public TextView T;
    public TextView U;
    public String idusr, st2, st1;
    public fragmise mm;
    public SharedPreferences pref;
    public String st3;
    public TextInputEditText ttt;
    SharedPreferences.Editor editor;
    /**
     * Built at field initialisation with this activity as context; its only use here is the
     * getCountop() check in onCreate.
     */
    BD_sqlite db = new BD_sqlite(this);

    String strin1 = "";
    private EditText fff;
    private AdView mAdView;

    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    int y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String nomp;
        String couleur_p;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // The ads SDK is initialised before the interstitial is built and loaded; the same call is
        // made again below before the banner.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The interstitial is only loaded here; it appears only through display(), and only after
        // isLoaded() turns true.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.myadView);
        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);

        // The banner keeps its layout state until the first load result: it becomes visible on
        // success and GONE on failure, so it takes no space.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                mAdView.setVisibility(View.GONE);
            }

        });

        // Opening the home screen ends any motion watch that capteur_service was running;
        // stopService also returns normally when the service is not running.
        stopService(new Intent(this, capteur_service.class));

        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String nomoperateur = pref.getString("nom_operateur", null);



        nomp = pref.getString("nom_p", null);
        couleur_p = pref.getString("coleur_p", null);

        // Each label text falls back to "" when its key is missing, so a label can be empty but
        // never receives null.
        String mfn = pref.getString("mfn", "");
        String mfd = pref.getString("mfd", "");
        String mr1n = pref.getString("mr1n", "");
        String mr1d = pref.getString("mr1d", "");
        String msn = pref.getString("msn", "");
        String msd = pref.getString("msd", "");
        String mrn = pref.getString("mrn", "");
        String mrd = pref.getString("mrd", "");
        String mms = pref.getString("mms", "");
        pref.getString("espace_client", "");
        String mon_num = pref.getString("mon_num_txt", "");
        direction = pref.getString("lang_direction", "d");
        TextView mfnTv = (TextView) findViewById(R.id.tvmfn);
        TextView mfdTv = (TextView) findViewById(R.id.tvmfd);
        TextView mr1nTv = (TextView) findViewById(R.id.tvmr1n);
        TextView mr1dTv = (TextView) findViewById(R.id.tvmr1d);
        TextView msnTv = (TextView) findViewById(R.id.tvmsn);
        TextView msdTv = (TextView) findViewById(R.id.tvmsd);
        TextView mrnTv = (TextView) findViewById(R.id.tvmrn);
        TextView mrdTv = (TextView) findViewById(R.id.tvmrd);
        TextView mmsTv = (TextView) findViewById(R.id.tvmms);
        mfnTv.setText(mfn);
        mfdTv.setText(mfd);
        mr1nTv.setText(mr1n);
        mr1dTv.setText(mr1d);
        msnTv.setText(msn);
        msdTv.setText(msd);
        mrnTv.setText(mrn);
        mrdTv.setText(mrd);
        mmsTv.setText(mms);

        topLayout = (LinearLayout) findViewById(R.id.l1);
        bottomLayout = (LinearLayout) findViewById(R.id.l2);

        uptodown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        downtoup = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        // The entry animations run only when "animation" is exactly "oui"; a null or any other
        // value leaves both layouts still.
        String animation = pref.getString("animation", null);
        if (animation!=null){
        if (animation.equals("oui")) {
            topLayout.setAnimation(uptodown);
            bottomLayout.setAnimation(downtoup);
        }}

        T = (TextView) findViewById(R.id.tel);
        U = (TextView) findViewById(R.id.idutilisateur);
        // st2 and st3 get their first values here, but they are overwritten below from the
        // operator-specific keys.
        st1 = pref.getString("operateur", null);
        st2 = pref.getString("forfait", null);
        st3 = pref.getString("code", null);
        idusr = pref.getString("iduser", null);
        U.setText(idusr);

        telnum = pref.getString("teluser", null);
        // Routing: with no stored user id the user goes to MainActivity; otherwise an operator
        // count below 1 sends them to para. This activity is not finished, so the rest of onCreate
        // still runs and the screen stays in the back stack.
        if (idusr == null) {
            Intent i1 = new Intent(this, MainActivity.class);
            startActivity(i1);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }else  if (db.getCountop()<1){
            Intent i1 = new Intent(this, para.class);
            startActivity(i1);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }

        // String concatenation turns a null telnum into the text "null" after the mon_num prefix.
        T.setText(mon_num + telnum);
        TextView useraccount = (TextView) findViewById(R.id.textView8);
        if (direction.equals("g")) {
            useraccount.setText(nomoperateur);
        } else {
            useraccount.setText(nomp);
        }

        // The theme colour from "coleur_p" is applied only when set. Color.parseColor accepts
        // forms such as "#FF5722" or "#AARRGGBB" and throws IllegalArgumentException for text it
        // cannot parse.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && couleur_p != null){
            Window window = this.getWindow();


            // Drawing the system bar backgrounds without the translucent status flag is what lets
            // setStatusBarColor take effect; the colour setters exist only from Lollipop, hence
            // the inner check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){

                window.setStatusBarColor(Color.parseColor(couleur_p));

                window.setNavigationBarColor(Color.parseColor(couleur_p));}

            // The toolbar and the de, de1 and fsutt frames all take the same theme colour as the
            // system bars.
            RelativeLayout title = (RelativeLayout) findViewById(R.id.toolm);
            FrameLayout fln = (FrameLayout) findViewById(R.id.flp);
             FrameLayout  de= (FrameLayout) findViewById(R.id.de);
            de.setBackgroundColor(Color.parseColor(couleur_p));
            FrameLayout de1 = (FrameLayout) findViewById(R.id.de1);
            de1.setBackgroundColor(Color.parseColor(couleur_p));
            title.setBackgroundColor(Color.parseColor(couleur_p));
            FrameLayout fsu=(FrameLayout)findViewById(R.id.fsutt);
            fsu.setBackgroundColor(Color.parseColor(couleur_p));


        }


        TextView tvs = (TextView) findViewById(R.id.textView8);
        TextView tvm1 = (TextView) findViewById(R.id.textView10);


        // Any non-null "mise_jour_app" value puts a fragmise into fragmentcc; only "oui" together
        // with a theme colour also tints the phone number text.
        String m = pref.getString("mise_jour_app", null);

        if (m != null) {
            mm = new fragmise();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragmentcc, mm);
            fragmentTransaction.commit();
            if (m.equals("oui") && couleur_p != null) {

                T.setTextColor(Color.parseColor(couleur_p));

            }
        }


        solde = pref.getString("solde", null);
        // Operator-specific keys: with nom_operateur "X", the plan name comes from "forfaitX" and
        // the dial code from "codeX"; a missing operator name yields the keys "forfaitnull" and
        // "codenull".
        String n = pref.getString("nom_operateur", null);
        st2 = pref.getString("forfait" + n, null);
        st3 = pref.getString("code" + n, null);

        // When no plan name is stored, the "aucune" text is shown in its place.
        if (st2 != null) {

            tvm1.setText(st2);
        } else {
            String aucune = pref.getString("aucune", "");
            tvm1.setText(aucune);
        }

        // All eight clickable views share onClick below, which tells them apart by view id.
        findViewById(R.id.imageView3).setOnClickListener(this);
        findViewById(R.id.imageView4).setOnClickListener(this);
        findViewById(R.id.imageView2).setOnClickListener(this);
        findViewById(R.id.imageView30).setOnClickListener(this);
        findViewById(R.id.imageView23).setOnClickListener(this);
        findViewById(R.id.imageView5).setOnClickListener(this);
        findViewById(R.id.tel).setOnClickListener(this);
        findViewById(R.id.fsutt).setOnClickListener(this);
    }

    /**
     * Shows the interstitial only once loading has finished; otherwise it does nothing and
     * schedules no retry.
     */
    private void display() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Each navigation branch starts its target screen with the same
        // slide transition and leaves this activity in the back stack.
        if (view.getId() == R.id.imageView3) {
            Intent i = new Intent(this, OcrCaptureActivity.class);

            startActivity(i);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }else if (view.getId() == R.id.fsutt) {
            Intent vvv = new Intent(this, para.class);

            startActivity(vvv);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }
        else if (view.getId() == R.id.imageView2) {
            Intent ii1 = new Intent(this, forfaitactivity.class);

            startActivity(ii1);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        } else if (view.getId() == R.id.imageView30) {
            // Without the permission the call is not placed; the user is only asked, and must tap
            // again after granting.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                if (st3 != null) {
                    // For a code of "*100" the data becomes "tel:*100%23". The "#" must be
                    // encoded, or the tel URI would read it as the start of a fragment and drop
                    // it.
                    ussdCode = st3 + Uri.encode("#");

                    // ACTION_CALL places the call directly rather than only opening the dialer,
                    // which is why CALL_PHONE is checked first.
                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + ussdCode));

                    startActivity(i);
                } else {
                    // A missing code reuses the "aucune" text as the toast message.
                    Toast.makeText(getApplicationContext(), pref.getString("aucune", ""), Toast.LENGTH_SHORT).show();
                }


            } else {

                checkForPhonePermission();
            }

        } else if (view.getId() == R.id.imageView23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.d("ra=1", "myussdmessage");

                // Dials the balance code from "solde" the same way, or says there is none.
                if (solde != null) {
                    ussdCode = solde + Uri.encode("#");

                    Intent i = new Intent(Intent.ACTION_CALL);
                    i.setData(Uri.parse("tel:" + ussdCode));

                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), pref.getString("aucune", ""), Toast.LENGTH_SHORT).show();
                }
            } else {

                checkForPhonePermission();
            }

        } else if (view.getId() == R.id.imageView5) {
            // The remaining branches only navigate: service_activity, radio_activity, and
            // StorageActivity for the phone number label.
            Intent i5 = new Intent(this, service_activity.class);

            startActivity(i5);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        } else if (view.getId() == R.id.imageView4) {
            Intent i4 = new Intent(this, radio_activity.class);

            startActivity(i4);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        } else if (view.getId() == R.id.tel) {
            Intent i5 = new Intent(this, StorageActivity.class);

            startActivity(i5);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }

    }

 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     super.onActivityResult(requestCode, resultCode, data);

     // Only a RESULT_OK result for PERMISSION_REQUEST_CODE is handled: the returned intent's text
     // is logged and shown in a snackbar that stays until it is dismissed.
     if (requestCode == PERMISSION_REQUEST_CODE){
         if(resultCode == RESULT_OK){
             String op = data.toString();
             Log.d("myussdmessage", data.toString());
             Snackbar snackbar1 = Snackbar.make(rl, op, Snackbar.LENGTH_INDEFINITE);
             snackbar1.show();

         }
     }
 }

    /**
     * Asks for CALL_PHONE only while it is not granted; the answer arrives in
     * onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_CALL_PHONE.
     */
    private void checkForPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first entry is checked, and only when its name is CALL_PHONE; nothing is dialed
        // from this callback.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An interrupted request can deliver empty arrays.
            if (permissions.length > 0 && permissions[0].equalsIgnoreCase
                    (Manifest.permission.CALL_PHONE)) {

                // the result is read but not used
                int grantResult = grantResults[0];

            }
        }
    }

    /**
     * Back starts a new accueil with the slide transition, then super.onBackPressed finishes this
     * one, so the home screen is rebuilt from the current preferences.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, accueil.class);

        startActivity(i);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);

        super.onBackPressed();


    }



    /**
     * The ad view is paused before the superclass call and resumed after it, and it is destroyed
     * with the activity so it stops its work along with it.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
