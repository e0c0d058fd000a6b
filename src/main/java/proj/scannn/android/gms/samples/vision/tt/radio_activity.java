/*
 * Lists the radio stations held in the local SQLite store, shows which one is playing and records
 * the user's choice. All state is exchanged through the "mypreference" shared preferences: taps
 * write the chosen stream, name, frequency and list position, and the activity reads back
 * "connect", "charge" and "currentradstream". The radiodata fragment attached in onCreate may
 * still be filling the table, so a background thread checks every 300 ms and fills the list once
 * rows exist. The same thread updates the connection label and stops the loading spinner. Row
 * looks are set in two places: in getView when a row is built, and by the update helpers for rows
 * already on screen.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class radio_activity extends AppCompatActivity implements View.OnClickListener  {
    public ArrayList<radio> Listf1;
    public radiodata m1;
    public Thread t, t1;
    public String animation;
    public ArrayList<radio> listf0;
    public radio radio;
    public fadapter1 adapter;
    public int x, y, xx;
    public android.content.Context context;
    public ListView listView;
    DatabaseReference database;
    /**
     * Built in the field initializer with the activity as context, so it exists before onCreate
     * runs.
     */
    BD_sqlite db = new BD_sqlite(this);
    /**
     * Stays 0 until some row has been drawn or chosen as playing; once it is positive, a tap first
     * restores row pos to its idle look.
     */
    int nbrclic = 0;
    String id_operateur = "", langue = "", nom_operateur = "";
    /**
     * pos is the last row drawn as playing; pos_curent is the row whose spinner the polling thread
     * stops, and -1 means none. With -1 and first visible row 0, the child index is -1, so the
     * helpers do nothing.
     */
    int pos, pos_curent = -1;
    private AdView mAdView;
    int count = 0, numbre_anim = 0;
    /**
     * Cleared in onDestroy and checked again inside the posted Runnable, so a tick already queued
     * when the activity is destroyed does nothing.
     */
    boolean bthread = true;
    public boolean b_anim = true;
    SharedPreferences.Editor editor;
    public static final String PREFS_NAME = "mypreference";
    SharedPreferences pref;
    SharedPreferences.Editor editorecrire;
    FrameLayout f;
    int x1;
     AlertDialog.Builder builder;
    TextView station_name;
    public SharedPreferences.Editor editorecrire1;
    SharedPreferences prefeccrire1;
    public int count1 = 0;
    Animation uptodown1, rotate_anim, stopp;
    public String charge = "";
    public String currentradstream = "";

    ViewGroup.LayoutParams lpsr;
    String player_statut;
    ImageView imvplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radio_activity);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        database = FirebaseDatabase.getInstance().getReference();


        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editorecrire = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();

        station_name = (TextView) this.findViewById(R.id.station_name);

        // Restores the station name that the tap handler saved under "namelast" for the last
        // selection.
        String station_name_last = pref.getString("namelast", null);
        if(station_name_last!=null)
            station_name.setText(station_name_last);


        builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        editor = pref.edit();
        String radionom = pref.getString("radionom","");
        id_operateur = pref.getString("id_operateur", null);
        langue = pref.getString("language", null);
        nom_operateur = pref.getString("nom_operateur", null);
        animation = pref.getString("animation", null);
        // Sets the radio flag, clears name and freq, and commits them synchronously before
        // starting serviceradio.
        if (pref.getString("radio", null) != "on") {
            editorecrire.putString("radio", "on");
            editorecrire.putString("name", "");
            editorecrire.putString("freq", "");
            editorecrire.commit();
            Intent inten = new Intent(this, serviceradio.class);
            startService(inten);
        }

         ((TextView)findViewById(R.id.tvradionom)).setText(radionom);

        String nom_op1 = pref.getString("nom_operateur", null);
        String color = pref.getString("coleur_p", null);

        // An unparseable "coleur_p" value makes Color.parseColor throw IllegalArgumentException,
        // which stops onCreate here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && color != null) {
            Window window = getWindow();
            // The system-bar colours set below only show when system bar backgrounds are drawn and
            // translucent status is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(color));
                window.setNavigationBarColor(Color.parseColor(color));
            }
            RelativeLayout toolbar = (RelativeLayout) findViewById(R.id.toolm);
            toolbar.setBackgroundColor(Color.parseColor(color));
        }

        // radiodata is the fragment that resyncs the radio table from Firebase, so the table may
        // still be empty when the check below runs.
        m1 = new radiodata();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentc1, m1);
        transaction.commit();
        f = (FrameLayout) findViewById(R.id.l3);
        uptodown1 = AnimationUtils.loadAnimation(this, R.anim.uptodown1);
        rotate_anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        stopp = AnimationUtils.loadAnimation(this, R.anim.stopp);
        listf0 = new ArrayList<radio>();
        Listf1 = new ArrayList<radio>();
        radio = new radio();
        listView = (ListView) findViewById(R.id.lvradio);
        context = getApplicationContext();
        // If rows already exist, the list is filled now and count1 is set to 1 so the polling
        // thread does not rebuild it; x keeps the row count.
        if ((x = db.getCountradio()) > 0) {
            listf0 = db.getallradio(langue);
            adapter = new fadapter1(context, R.layout.radio_item, listf0);
            listView.setDivider(new ColorDrawable(radio_activity.this.getResources().getColor(R.color.oore1)));
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            // animation comes from preferences with a null default, so a missing "animation" key
            // throws here.
            if ((animation.equals("oui"))) {
                f.setAnimation(uptodown1);
            }
            count1 = 1;
        }

        y = 0;
        xx = 0;
        // polls the shared preferences to refresh the list and the connection/loading state
        t = new Thread() {

            @Override
            public void run() {
                while (bthread) {
                    try {
                        // The thread sleeps before each tick, so the first check runs 300 ms after
                        // start; UI work is posted with runOnUiThread because views must be
                        // touched on the main thread.
                        Thread.sleep(300);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!bthread) return;

                                // One-time fill: the adapter is built on the first tick that finds
                                // rows, and count1 = 1 blocks later rebuilds.
                                if (db.getCountradio() > 0 && count1 == 0) {
                                    adaptee();
                                    count1 = 1;
                                }

                                TextView connect = (TextView) findViewById(R.id.textView9);
                                String cc = pref.getString("connect", "");
                                connect.setText(cc);
                                // Only the exact value "connecte" turns the label green; any other
                                // value, including the empty default, turns it yellow.
                                if (cc.equals("connecte"))
                                    connect.setTextColor(Color.parseColor("#FF1EE001"));
                                else
                                    connect.setTextColor(Color.parseColor("#FFF9E900"));
                                String rad = pref.getString("i", null);

                                charge = pref.getString("charge", "");
                                currentradstream = pref.getString("currentradstream", "");
                                // The spinner-stop runs every 300 ms while "charge" stays
                                // "chargee" and the stream is not paused.
                                if (charge.equals("chargee")&&!currentradstream.equals("pause")) {
                                    updatechargee(pos_curent);
                                }
                            }
                        });
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
        };
        t.start();


        findViewById(R.id.retourlay).setOnClickListener(this);
        findViewById(R.id.fsutt).setOnClickListener(this);


    }

    /**
     * Reloads all rows for the stored language and replaces the adapter, dropping any
     * scroll-based view state.
     */
    private void adaptee() {
        listf0 = db.getallradio(langue);
        adapter = new fadapter1(context, R.layout.radio_item, listf0);
        listView.setDivider(new ColorDrawable(radio_activity.this.getResources().getColor(R.color.oore1)));
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        if ((animation.equals("oui"))) {
            f.setAnimation(uptodown1);

        }
    }

    @Override
    protected void onDestroy() {
        // The loop ends at its next check after the current 300 ms sleep; the thread is not
        // interrupted.
        bthread = false;
        super.onDestroy();
    }

    /**
     * An inner class, so each row reads and writes the activity's preferences, editor and pos,
     * pos_curent and nbrclic fields directly.
     */
    public class fadapter1 extends ArrayAdapter<radio> implements View.OnClickListener {
        public String color;

        Context context;
        int resource;
        public fragment m;


        public fadapter1(Context context, int resource, ArrayList<radio> items) {
            super(context, resource, items);
            this.context = context;
            this.resource = resource;


        }

        @Override
        public View getView(final int position, View convertView, android.view.ViewGroup parent) {
            radio radio = getItem(position);
            LayoutInflater inflate = LayoutInflater.from(context);
            // A new row is inflated on every call, so no style from another position carries over
            // and the striping below starts from the layout defaults.
            convertView = inflate.inflate(R.layout.radio_item, parent, false);
            ImageButton charge = (ImageButton) convertView.findViewById(R.id.imagecharge);
            TextView nom = (TextView) convertView.findViewById(R.id.textnomr);
            nom.setText(radio.getNom());
            TextView ff = (TextView) convertView.findViewById(R.id.textView6);
            ff.setText(radio.getFrequence());

            final RelativeLayout imgf = (RelativeLayout) convertView.findViewById(R.id.imgf);


            final RelativeLayout ncc = (RelativeLayout) convertView.findViewById(R.id.RL);
            final ImageButton imgplay = (ImageButton) convertView.findViewById(R.id.imageButton);
            // Odd positions get a light grey stripe, so position 3 (3 % 2 == 1) is grey and
            // position 4 keeps the layout background.
            if (position % 2 == 1) {
                ncc.setBackgroundColor(Color.parseColor("#FFF7F7F7"));
            }
            String currentradst = pref.getString("currentradstream", "");
            // The row whose stream matches the stored "currentradstream" is drawn as playing, with
            // the spinner shown. Its position is recorded so that the polling thread can stop the
            // spinner and the next tap can restore the row. When the stored value is "pause", no
            // row matches.
            if (radio.getUrl_stream().equals(currentradst)) {
                pos_curent = position;
                ncc.setBackgroundColor(Color.parseColor("#CC525252"));
                nom.setTextColor(Color.parseColor("#FFFFFFFF"));
                ff.setTextColor(Color.parseColor("#FFFFFFFF"));
                imgplay.setBackgroundResource(R.drawable.ic_pause_white);
                charge.setVisibility(View.VISIBLE);
                charge.setAnimation(rotate_anim);
                pos = position;
                nbrclic = 1;
            }
            imgf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    final radio radio1 = getItem(position);
                    String currentradst = pref.getString("currentradstream", null);
                    pref.getString("etatradio", null);

                    // Tapping the playing row stores "pause" as the current stream, restores the
                    // row's idle look and sets pos_curent to -1 so the polling thread stops
                    // touching it.
                    if (radio1.getUrl_stream().equals(currentradst)) {
                        count = 0;
                        refrech();
                        editorecrire.putString("currentradstream", "pause");
                        editorecrire.commit();
                        updateViewlast(position);
                        pos_curent = -1;
                        refrech();
                        count = 0;
                    } else {

                        // "encours" is written first, so the polling thread's "chargee" check is
                        // false and the new spinner stays until "chargee" is stored again.
                        editorecrire.putString("charge", "encours");
                        editorecrire.commit();
                        // "positionlast" is the previous choice, possibly from an earlier session;
                        // that row is restored and the spinner is shown on the tapped row.
                        String posi = pref.getString("positionlast", null);
                        if (posi != null) {
                            int positionlast = Integer.parseInt(posi);

                            updateViewlast(positionlast);
                            updatecharge(position);

                        }
                        pos_curent = position;
                        count = 0;
                        // The "current" keys track what plays now, while the "...last" keys keep
                        // the last choice even after a pause overwrites "currentradstream".
                        editorecrire.putString("currentradstream", radio1.getUrl_stream());
                        editorecrire.putString("name", radio1.getNom());
                        editorecrire.putString("freq", radio1.getFrequence());

                        editorecrire.putString("currentradstreamlast", radio1.getUrl_stream());
                        editorecrire.putString("namelast", radio1.getNom());
                        editorecrire.putString("freqlast", radio1.getFrequence());
                        // Stored as a decimal string and read back with Integer.parseInt above.
                        editorecrire.putString("positionlast", Integer.toString(position));
                        station_name.setText(radio1.getNom());
                        editorecrire.commit();
                        editorecrire.putString("freq", "on");
                        editorecrire.putString("radio", "on");

                        // Restores the row drawn as playing before this tap, then draws the tapped
                        // row as playing and makes it pos.
                        if (nbrclic > 0) {
                            updateViewlast(pos);
                        }
                        updateView(position);
                        nbrclic = 1;
                        pos = position;
                    }
                }
            });

            return convertView;
        }

        @Override
        public void onClick(View v) {
        }
    }

    private void refrech() {
    }

    /**
     * Shows the spinner on a row only if it is on screen. A position above the first visible row
     * gives a negative child index, and one below the last gives null from getChildAt, so nothing
     * happens. Such rows get their look from getView when they scroll into view.
     */
    private void updatecharge(int pos) {
        numbre_anim = 1;
        int wantedPosition = pos; // Whatever position you're looking for
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;

        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        if (wantedChild < 0) {

        } else {
            View wantedView = listView.getChildAt(wantedChild);

            if (wantedView == null) {

            } else {
                ImageButton charge = (ImageButton) wantedView.findViewById(R.id.imagecharge);

                charge.setVisibility(View.VISIBLE);
                charge.setAnimation(rotate_anim);

            }

        }
    }

    /**
     * Hides the spinner on a visible row with the stop animation. The polling thread calls it on
     * every tick while "charge" is "chargee" and the stream is not paused.
     */
    private void updatechargee(int pos) {
        numbre_anim = 0;
        int wantedPosition = pos; // Whatever position you're looking for
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;

        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        if (wantedChild < 0) {

        } else {
            View wantedView = listView.getChildAt(wantedChild);

            if (wantedView == null) {

            } else {
                ImageButton charge = (ImageButton) wantedView.findViewById(R.id.imagecharge);
                charge.setAnimation(stopp);
                charge.setVisibility(View.INVISIBLE);

            }

        }
    }

    /**
     * Draws a visible row as playing with a dark background, white text and a pause icon;
     * updatecharge runs first so the spinner appears too.
     */
    private void updateView(int pos) {
        int wantedPosition = pos; // Whatever position you're looking for
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;

        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        updatecharge(pos);
        if (wantedChild < 0) {

        } else {
            View wantedView = listView.getChildAt(wantedChild);

            if (wantedView == null) {

            } else {
                RelativeLayout rr = (RelativeLayout) wantedView.findViewById(R.id.RL);
                rr.setBackgroundColor(Color.parseColor("#CC525252"));
                TextView nomr = (TextView) wantedView.findViewById(R.id.textnomr);
                TextView fqq = (TextView) wantedView.findViewById(R.id.textView6);
                nomr.setTextColor(Color.parseColor("#FFFFFFFF"));
                fqq.setTextColor(Color.parseColor("#FFFFFFFF"));
                ImageButton imgplay = (ImageButton) wantedView.findViewById(R.id.imageButton);
                imgplay.setBackgroundResource(R.drawable.ic_pause_white);
            }

        }
    }


    /**
     * Returns a visible row to its idle look, with grey text and a play icon, and hides its
     * spinner.
     */
    private void updateViewlast(int pos) {

        int wantedPosition = pos; // Whatever position you're looking for
        int firstPosition = listView.getFirstVisiblePosition();
        int wantedChild = wantedPosition - firstPosition;

        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        updatechargee(pos);
        if (wantedChild < 0) {

        } else {
            View wantedView = listView.getChildAt(wantedChild);

            if (wantedView == null) {

            } else {
                RelativeLayout rr = (RelativeLayout) wantedView.findViewById(R.id.RL);
                // Repeats getView's striping so the restored row matches its neighbours: pos 5
                // turns light grey and pos 4 turns white.
                if (pos % 2 == 1) {
                    rr.setBackgroundColor(Color.parseColor("#FFF7F7F7"));
                } else {
                    rr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                TextView nomr = (TextView) wantedView.findViewById(R.id.textnomr);
                TextView fqq = (TextView) wantedView.findViewById(R.id.textView6);
                nomr.setTextColor(Color.parseColor("#FF7E7E7E"));
                fqq.setTextColor(Color.parseColor("#FFA8A8A8"));
                ImageButton imgplay = (ImageButton) wantedView.findViewById(R.id.imageButton);
                imgplay.setBackgroundResource(R.drawable.ic_play_white);
                ImageButton charge = (ImageButton) wantedView.findViewById(R.id.imagecharge);
                charge.setAnimation(stopp);
                charge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * retourlay opens accueil and fsutt opens para, both with the same transition; clicks from any
     * other view do nothing.
     */
    @Override
    public void onClick(View v)   {
        if(v.getId()== R.id.retourlay) {
        Intent intent = new Intent(this, accueil.class);
        startActivity(intent);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);
    }
        else if(v.getId()== R.id.fsutt)
        { Intent intent = new Intent(this, para.class);
            startActivity(intent);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);}
    }

    @Override
    public void onBackPressed() {
        // Starts accueil first; super.onBackPressed then finishes this activity by default.
        Intent intent = new Intent(this, accueil.class);
        startActivity(intent);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);

        super.onBackPressed();

    }
}
