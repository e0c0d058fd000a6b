/*
 * Shows the list of plans (forfaits) for the stored operator and language, and lets the user buy
 * or deactivate one by placing a phone call to its code. onCreate reads labels, operator and
 * language keys and colors from the shared preferences, then adds a forfaitdata fragment that may
 * refill the local SQLite plan table from Firebase in the background. If the table already has
 * rows the list is built at once; otherwise a one-second polling thread builds it as soon as rows
 * appear. The inner adapter fadapter1 draws group headers and plan rows, and a tap on a plan opens
 * a confirmation dialog whose buttons save the chosen plan to preferences and dial the code. A
 * banner ad and an interstitial ad are loaded, and the interstitial can be shown after a purchase
 * call.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class forfaitactivity extends AppCompatActivity implements View.OnClickListener {
    public static final String PREFS_NAME = "mypreference";
    public forfait forfait;
    public Thread t;
    public fadapter1 adapter;
    public forfaitdata m1;
    public ListView listView;
    public ArrayList<forfait> listf0;
    public ArrayList<forfait> Listf1;
    public SharedPreferences.Editor editorecrire;
    public String animation;
    public String lang_stat_txt;
    public Context context;
    /**
     * Counts purchase calls started from either buy dialog; it is incremented on the activity
     * instance, not on the dialog listener's local of the same name.
     */
    int x1;
    Animation uptodown1;
    FrameLayout f1ar, f2ar, f2, f1;
    BD_sqlite db = new BD_sqlite(this);
    String id_operateur = "";
    String abr_lang = "";
    public String nom_operateur = "";
    String colorf = "";
    /**
     * Keeps the polling thread looping. onDestroy sets it to false, so the thread exits after its
     * current one-second sleep. The UI runnable also checks it, so a runnable still queued after
     * destroy does nothing.
     */
    boolean bthread = true;
    /**
     * 0 until the list has been built, then 1. The polling runnable only builds the list while
     * this is 0, so building it directly in onCreate also stops the poll from building it a second
     * time.
     */
    public int count = 0;
    public int x, y;
    /**
     * The two builders are kept for the life of the activity and reused. Each tap sets the
     * message, title and buttons again before a new dialog is created. builder serves plans with
     * no deactivation code, and builder1 serves plans that have one.
     */
    AlertDialog.Builder builder;
    AlertDialog.Builder builder1;
    String internet_txt, msg_txt, appel_txt, confirm_txt, desactive_txt, acheter_txt;
    DatabaseReference database;
    SharedPreferences.Editor editor;
    SharedPreferences prefeccrire;
    String direction;
    public int xx;
    /**
     * Set to 1 when the interstitial finishes loading and back to 0 once display() shows it. The
     * first buy dialog reads it to decide whether to try showing the ad.
     */
    public int ads = 0;
    FrameLayout f;
    String colorr;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fliste);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Marks the interstitial as ready. display() still checks isLoaded() itself before
                // showing it.
                ads = 1;


            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });

        // Stops three background services whenever this screen is created; stopping a service that
        // is not running has no effect.
        stopService(new Intent(this,
                serviceradio.class));
        stopService(new Intent(this,
                capteur_service.class));
        stopService(new Intent(this,
                XXXX.class));
        builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder1 = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        database = FirebaseDatabase.getInstance().getReference();

        // Both editors write to the same preferences file. editorecrire is the one used later to
        // save the purchased plan.
        this.prefeccrire = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        this.editorecrire = prefeccrire.edit();

        SharedPreferences sharedPreferencese = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = sharedPreferencese.edit();

        internet_txt = sharedPreferencese.getString("internet_txt", "");
        msg_txt = sharedPreferencese.getString("msg_txt", "");
        appel_txt = sharedPreferencese.getString("appel_txt", "");
        confirm_txt = sharedPreferencese.getString("confirm_txt", "");
        desactive_txt = sharedPreferencese.getString("desactive_txt", "");
        acheter_txt = sharedPreferencese.getString("acheter_txt", "");
        lang_stat_txt = sharedPreferencese.getString("lang_stat_txt", "");
        // These three may be null. abr_lang and nom_operateur are passed straight into every
        // database query below, and animation is compared with equals() further down, so a missing
        // "animation" key throws.
        id_operateur = sharedPreferencese.getString("id_operateur", null);
        abr_lang = sharedPreferencese.getString("abr_lang", null);
        nom_operateur = sharedPreferencese.getString("nom_operateur", null);
        animation = sharedPreferencese.getString("animation", null);
        String nomp = sharedPreferencese.getString("nom_p", null);
        // The stored direction defaults to "d". With "g" the title shows the operator name, and
        // with any other value it shows nom_p.
        direction = sharedPreferencese.getString("lang_direction", "d");
        TextView tab = findViewById(R.id.textView8);
        if (direction.equals("g"))
            tab.setText(nom_operateur);
        else
            tab.setText(nomp);
        String couleur_p = sharedPreferencese.getString("coleur_p", null);
        // The custom color is applied only on KitKat or later and only when coleur_p is stored;
        // the status and navigation bars are colored only from Lollipop on. Color.parseColor
        // throws IllegalArgumentException if the stored string is not a valid color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (couleur_p != null) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // finally change the color
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.parseColor(couleur_p));

                    window.setNavigationBarColor(Color.parseColor(couleur_p));
                }
                RelativeLayout a1 = (RelativeLayout) findViewById(R.id.toolm);
                a1.setBackgroundColor(Color.parseColor(couleur_p));
                FrameLayout a2 = (FrameLayout) findViewById(R.id.fsutt);
                a2.setBackgroundColor(Color.parseColor(couleur_p));

            }
        }
        // The fragment's download runs asynchronously and writes into the same SQLite database, so
        // the plan rows may not exist yet when the count below is taken; the polling thread covers
        // that case.
        m1 = new forfaitdata();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragmentc1, m1);
        fragmentTransaction.commit();
        f = (FrameLayout) findViewById(R.id.l3);


        uptodown1 = AnimationUtils.loadAnimation(this, R.anim.uptodown1);
        listf0 = new ArrayList<>();
        Listf1 = new ArrayList<>();
        forfait = new forfait();
        listView = (ListView) findViewById(R.id.lvforfait);
        context = getApplicationContext();
        // Number of stored plans for this language and operator. A positive value means the list
        // can be built immediately instead of waiting for the poll.
        x = db.getfCountop(abr_lang, nom_operateur);
        if (x > 0) {

            count = 1;
            listf0 = db.getallarecord(abr_lang, nom_operateur);
            adapter = new fadapter1(context, R.layout.forfait_item, listf0);
            listView.setAdapter(adapter);
            listView.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
            listView.setDividerHeight(0);
            if (animation.equals("oui"))
                f.setAnimation(uptodown1);
            count = 1;
        }

        // Poll the local database until the forfaits arrive, then fill the list once
        t = new Thread() {
            @Override
            public void run() {
                // Each pass sleeps one second, then posts the check to the UI thread, where the
                // adapter may be replaced. The database count is evaluated before count, so the
                // query keeps running every second until bthread is cleared.
                while (bthread) {
                    try {
                        Thread.sleep(1000);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (bthread && db.getfCountop(abr_lang, nom_operateur) > 0 && count == 0) {

                                    adaptee();
                                    count = 1;
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop keeps running while bthread is
                        // true.
                        e.printStackTrace();
                    }
                }
            }
        };
        t.start();
        y = 0;
        xx = 0;
        findViewById(R.id.retourlay).setOnClickListener(this);
        findViewById(R.id.fsutt).setOnClickListener(this);

    }

    /**
     * Reloads every plan row for the current language and operator and installs a fresh adapter
     * over it with zero-height dividers. These are the same steps as the immediate path in
     * onCreate, and the polling thread uses them once rows exist.
     */
    private void adaptee() {
        listf0 = db.getallarecord(abr_lang, nom_operateur);
        adapter = new fadapter1(context, R.layout.forfait_item, listf0);
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
        listView.setDividerHeight(0);
        if (animation.equals("oui"))
            f.setAnimation(uptodown1);

    }

    /**
     * Shows the interstitial only if it has loaded. Resetting ads means a later purchase will not
     * try to show it again unless onAdLoaded fires again.
     */
    private void display() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            ads = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the polling thread finish its loop; without it the thread would
        // keep posting database checks after the activity is gone.
        bthread = false;
        super.onDestroy();
    }


    /**
     * Asks for CALL_PHONE only when it has not yet been granted. No call is placed here, so after
     * the user grants it they must press the buy button again.
     */
    private void checkForPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Both outcomes of the CALL_PHONE request are left empty, so the answer triggers no call
        // and no message.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equalsIgnoreCase(
                        Manifest.permission.CALL_PHONE)
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                } else {
                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back area returns to accueil and the colored fsutt area opens para, each with the
        // same custom transition animations.
        if (v.getId() == R.id.retourlay) {
            startActivity(new Intent(forfaitactivity.this, accueil.class));
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        } else if (v.getId() == R.id.fsutt) {
            startActivity(new Intent(forfaitactivity.this, para.class));
            overridePendingTransition(R.animator.animation1, R.animator.animation2);

        }

    }

    /**
     * Adapter over the plan list that inflates a new row view on every call without reusing
     * convertView. Each row therefore gets its own click listener bound to its position. Rows of
     * type "g" become group headers and all other rows become plan rows.
     */
    public class fadapter1 extends ArrayAdapter<forfait> implements View.OnClickListener {
        Context context;
        int resource;
        public fragment m;
        public String color;

        public fadapter1(Context context, int tvResourceId, ArrayList<forfait> objects) {
            super(context, tvResourceId, objects);
            this.context = context;
            resource = tvResourceId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final forfait m = getItem(position);
            if (m.getType().equals("g")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.groupe_item,
                        parent, false);
                TextView group = convertView.findViewById(R.id.textView18);
                group.setText(m.getNom_forfait());
                RelativeLayout groupi = (RelativeLayout) convertView.findViewById(R.id.gitem);

                // A header at position p paints the separator of row p-1 white if that row is on
                // screen. For the first row p-1 is -1, so updateViewlast returns without changes.
                updateViewlast(position - 1);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.forfait_item,
                        parent, false);
                // Rows of type "new" also show the lang_stat_txt label; other plan rows keep the
                // layout's text.
                if (m.getType().equals("new")) {
                    TextView groupi = (TextView) convertView.findViewById(R.id.textView12);
                    groupi.setText(lang_stat_txt);
                }
                TextView tab = convertView.findViewById(R.id.textnomf);
                tab.setText(m.getNom_forfait());
                ImageButton moreView = (ImageButton) convertView.findViewById(R.id.imageButton);
                final FrameLayout frameLayout = (FrameLayout) convertView.findViewById(R.id.laylog);
                final FrameLayout frameLayout1 = (FrameLayout) convertView.findViewById(R.id.laysold);
                TextView hist = convertView.findViewById(R.id.textViewdait);
                hist.setText(m.getDetaille());
                TextView hist1 = convertView.findViewById(R.id.textView14);
                hist1.setText(m.getPrix());
                // The plan's own color tints both side blocks, and parseColor throws if the stored
                // color string cannot be parsed.
                frameLayout.setBackgroundColor(Color.parseColor(m.getCouleur()));
                frameLayout1.setBackgroundColor(Color.parseColor(m.getCouleur()));
                ((RelativeLayout) convertView.findViewById(R.id.frlay)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is fetched again when the row is tapped, using the position
                        // captured when the row was drawn.
                        final forfait current = getItem(position);
                        // An empty deactivation code gives a dialog with only a buy button. Any
                        // other value gives buy and deactivate buttons.
                        if (current.getCode_desa().equals("")) {
                            builder.setMessage(current.getText_aff());
                            builder.setCancelable(true);
                            builder.setTitle(confirm_txt);
                            builder.setPositiveButton(
                                    acheter_txt,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The permission is checked when the button is
                                            // pressed. If it is missing, a permission request
                                            // replaces the call and nothing is saved.
                                            int x1 = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
                                            if (x1 == PackageManager.PERMISSION_GRANTED) {
                                                // The chosen plan and its follow-up code are saved
                                                // under keys suffixed with the operator name, for
                                                // example "forfait" + nom_operateur. They are committed
                                                // before the call starts.
                                                editorecrire.putString("forfait" + nom_operateur, current.getNom_forfait());
                                                editorecrire.putString("code" + nom_operateur, current.getCode_suiv());
                                                editorecrire.commit();
                                                // The dial string is the plan code followed by "#",
                                                // which Uri.encode turns into "%23" so it is not
                                                // read as a URI fragment. For example, code "*123"
                                                // becomes "tel:*123%23".
                                                String d = current.getCode_f() + Uri.encode("#");
                                                startActivity(new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" +
                                                                d)));

                                                forfaitactivity.this.x1++;
                                                // Only this dialog path can show the interstitial;
                                                // the buy button of plans with a deactivation code
                                                // never calls display().
                                                if (ads == 1)
                                                    display();
                                            } else {
                                                checkForPhonePermission();
                                            }
                                        }
                                    });
                            builder.create().show();


                        } else {
                            builder1.setMessage(current.getText_aff());
                            builder1.setCancelable(true);
                            builder1.setTitle(confirm_txt);

                            builder1.setPositiveButton(
                                    acheter_txt,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            int x1 = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
                                            if (x1 == PackageManager.PERMISSION_GRANTED) {
                                                // Same save-then-call steps as the other buy button:
                                                // the plan name and follow-up code are committed
                                                // under operator-suffixed keys before ACTION_CALL
                                                // starts.
                                                String d = current.getCode_f() + Uri.encode("#");
                                                editorecrire.putString("forfait" + nom_operateur, current.getNom_forfait());
                                                editorecrire.putString("code" + nom_operateur, current.getCode_suiv());
                                                editorecrire.commit();
                                                startActivity(new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" +
                                                                d)));

                                                forfaitactivity.this.x1++;
                                            } else {
                                                checkForPhonePermission();
                                            }


                                        }
                                    });

                            builder1.setNeutralButton(
                                    desactive_txt,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            int x1 = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
                                            if (x1 == PackageManager.PERMISSION_GRANTED) {
                                                // Deactivation dials the plan's deactivation code
                                                // with an encoded "#" and saves nothing to the
                                                // preferences.
                                                String d = current.getCode_desa() + Uri.encode("#");

                                                startActivity(new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" +
                                                                d)));

                                            } else {
                                                checkForPhonePermission();
                                            }


                                        }
                                    });

                            builder1.create().show();
                        }
                    }
                });
            }
            // Return the completed view to render on screen
            return convertView;
        }

        /**
         * Required by the View.OnClickListener the adapter declares; row taps are handled by the
         * per-row listeners set in getView.
         */
        @Override
        public void onClick(View v) {
        }


    }

    @Override
    public void onBackPressed() {
        // Opens accueil with the custom transition, and the super call then finishes this
        // activity.
        startActivity(new Intent(forfaitactivity.this, accueil.class));
        overridePendingTransition(R.animator.animation1, R.animator.animation2);
        super.onBackPressed();
    }


    /**
     * Updates an on-screen row by adapter position. It converts the position to a child index by
     * subtracting the first visible position; for example, with the first visible row at 5,
     * position 7 is child 2.
     */
    private void updateViewlast(int y) {

        int wantedPosition = y;

        int firstPosition = listView.getFirstVisiblePosition(); // This is the same as child #0
        int wantedChild = wantedPosition - firstPosition;

        // Rows outside the visible range have no child view
        if (wantedChild < 0 || wantedChild >= listView.getChildCount()) {
            return;
        }

        View wantedView = listView.getChildAt(wantedChild);

        // The matched child's separator view is painted opaque white.
        FrameLayout iv = wantedView.findViewById(R.id.sepa);
        iv.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }


}
