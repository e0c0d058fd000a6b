/*
 * Shows the telephone services stored in the local db for the saved language and operator, and
 * turns a tap on a row into a direct call. onCreate stops three background services, colours the
 * bars from the stored colour, and attaches a servicedata fragment that may refill db from
 * Firebase. If db already has matching rows, the list is built at once. Otherwise a polling thread
 * checks every second and calls adaptee once rows appear. The count flag makes sure the adapter is
 * built only once, and bthread, cleared in onDestroy, ends the polling.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.FragmentTransaction;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

/**
 * Also the click listener for the toolbar's back area (retourlay) and its settings area (fsutt).
 */
public class service_activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Built when the activity object is created, with the activity as context. It is shared by
     * onCreate, adaptee and the polling thread's row check.
     */
    BD_sqlite db = new BD_sqlite(this);
    /**
     * langue and nom_operateur are read in onCreate and together select which rows db returns for
     * the list.
     */
    String id_operateur ="",langue="",nom_operateur="";
    public int y ;
    int x1;
    public int xx;
    public String colorr ;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    FrameLayout listContainer;
    private AdView mAdView;
    DatabaseReference database;
    public static final String PREFS_NAME = "mypreference";
    SharedPreferences prefeccrire;
    public service_activity.fadapter1 adapter;
    public ArrayList<service> listf0;
    public servicedata m1;
    public ArrayList<service> Listf1;
    public int x;
    public ListView listView;
    public String animation,direction;
    Animation uptodown1;
    public service service;
    /**
     * Loop flag for the polling thread. onDestroy sets it false, so the loop ends after its
     * current sleep and no longer touches the list.
     */
    boolean bthread = true;
    public SharedPreferences.Editor editorecrire;
    public Context context;
    public Thread t;
    AlertDialog.Builder builder,builder1;
    /**
     * 0 until the adapter has been built, then 1. This keeps the polling thread from rebuilding
     * the list every second.
     */
    public int count=0;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Stopping a service that is not running has no effect, so these calls are safe whichever
        // services happen to be active.
        stopService(new Intent(this, serviceradio.class));
        stopService(new Intent(this, capteur_service.class));
        stopService(new Intent(this, XXXX.class));

        builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder1 = new AlertDialog.Builder(this,R.style.MyDialogTheme);


        database = FirebaseDatabase.getInstance().getReference();
        // Both preference handles use the same "mypreference" file, because getSharedPreferences
        // returns one shared instance per name.
        prefeccrire = getApplicationContext().getSharedPreferences("mypreference", Context.MODE_PRIVATE);
        editorecrire = prefeccrire.edit();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("mypreference", MODE_PRIVATE);
        editor = pref.edit();
        id_operateur = pref.getString("id_operateur", null);
        animation = pref.getString("animation", null);

        TextView ed = (TextView) findViewById(R.id.textView8);
        String op = pref.getString("nom_operateur",null);
        String vil = pref.getString("nom_p",null);
        // Defaults to "d" when unset. The value "g" shows the operator name in the title view, and
        // any other value shows nom_p.
        direction = pref.getString("lang_direction","d");
        TextView et = (TextView) findViewById(R.id.textView8);

        if(direction.equals("g")){
            ed.setText(op);
        }else{
            et.setText(vil);
        }
        colorr = pref.getString("coleur_p", null);

        // The window flags need KITKAT, and setStatusBarColor also needs LOLLIPOP. The toolbar and
        // the fsutt frame take the colour from KITKAT up. A stored value that Color.parseColor
        // cannot read throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (colorr != null){
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.parseColor(colorr));
                }
                RelativeLayout mm =(RelativeLayout)findViewById(R.id.toolm);
                mm.setBackgroundColor(Color.parseColor(colorr));
                FrameLayout nn =(FrameLayout)findViewById(R.id.fsutt);
                nn.setBackgroundColor(Color.parseColor(colorr));
            }
        }

        // servicedata fills db from Firebase when the stored flag asks for it. The rows it writes
        // are then picked up by the polling thread below.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        m1 = new servicedata();
        ft.replace(R.id.fragmentserv, m1);
        ft.commit();

        listContainer = (FrameLayout)findViewById(R.id.l3);
        uptodown1 = AnimationUtils.loadAnimation(this, R.anim.uptodown1);
        listf0 = new ArrayList<service>();
        Listf1 = new ArrayList<service>();
        service = new service();
        listView = (ListView) findViewById(R.id.lvservice);
        context = getApplicationContext();

        langue = pref.getString("language", null);
        nom_operateur = pref.getString("nom_operateur", null);

        // For example, x = 12 builds the list now and sets count to 1, so the thread leaves the
        // list alone. With x = 0, count stays 0 and the thread builds the list later.
        x = db.getfCountserv(langue,nom_operateur);
        if(x>0){
            listf0 = db.getallserv(langue,nom_operateur);
            adapter = new fadapter1(context,R.layout.service_item,listf0);
            listView.setAdapter(adapter);
            listView.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
            // A divider height of 0 means the coloured divider takes no space between rows.
            listView.setDividerHeight(0);
            // The entry animation plays only when the stored animation setting equals "oui".
            if(animation.equals("oui")){
                listContainer.setAnimation(uptodown1);}
            count=1;
        }

        // Polls the local database until the services downloaded by the fragment are available
        t = new Thread() {
            public void run() {
                while (bthread) {
                    try {
                        // The sleep runs off the UI thread, while the row check and adapter swap
                        // run through runOnUiThread, so listView is only touched on the UI thread.
                        // bthread is checked again inside the runnable because onDestroy may run
                        // between posting and running it.
                        Thread.sleep(1 * 1000);
                        service_activity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (bthread && db.getfCountserv(langue,nom_operateur) > 0 ) {
                                    if (count == 0) {
                                        adaptee();
                                        count = 1;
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
        t.start();
        y=0;
        xx=0;
        // Both clickable areas are handled by onClick below.
        findViewById(R.id.retourlay).setOnClickListener(this);
        findViewById(R.id.fsutt).setOnClickListener(this);

    }
    ////////////////////////////////////////////////////////////start adaptee///////////////////////////////////////////
    private void adaptee(){
        listf0 = db.getallserv(langue,nom_operateur);
        adapter = new fadapter1(context,R.layout.service_item,listf0);
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
        listView.setDividerHeight(0);
        if(animation.equals("oui")){
            listContainer.setAnimation(uptodown1);}

    }

    ////////////////////////////////////////////////////////////////fadapter1/////////////////////////////////////////
    public class fadapter1 extends ArrayAdapter<service> {
        public fragment m;
        public String color;
        Context context;
        int resource;

        public  fadapter1(Context context, int resource, ArrayList<service> objects) {
            super(context, resource, objects);
            this.context=context;
            this.resource=resource;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // getItem returns the service at this position in the list given to the constructor.
            final service current = getItem(position);
            View view;

            // Group headers show only the name and get no click listener.
            if (current.getType_service().equals("g")){
                view = LayoutInflater.from(context).inflate(R.layout.service_groupe,parent,false);
                TextView tv = (TextView) view.findViewById(R.id.textView13);
                tv.setText(current.getNom_service());

            }else{
                view = LayoutInflater.from(context).inflate(R.layout.service_item,parent,false);
                TextView textView = (TextView) view.findViewById(R.id.textView13);
                final TextView textView1 = (TextView) view.findViewById(R.id.textView4);

                RelativeLayout rrr = (RelativeLayout) view.findViewById(R.id.frlay);
                FrameLayout flash = (FrameLayout)view.findViewById(R.id.flapp);
                // This uses the activity's colorr, applied only when stored, as in onCreate.
                if (colorr != null)
                    flash.setBackgroundColor(Color.parseColor(colorr));
                textView.setText(current.getNom_service());

                // Only "urgance" and "ussd" rows show a code. A "ussd" code is shown with "#"
                // appended, e.g. *123 shows as *123#. Any other type leaves textView4 as inflated.
                if (current.getType_service().equals("urgance")){

                    textView1.setText(current.getCode_service());

                }else if (current.getType_service().equals("ussd")){
                    textView1.setText(current.getCode_service()+"#");
                }

                rrr.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The permission is checked on each tap. Without it, the tap only asks for
                        // the permission, and the user must tap again once it is granted.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            service item = getItem(position);
                            if(current.getType_service().equals("urgance")){
                                String code_service = item.getCode_service();

                                // ACTION_CALL places the call at once without the dialer, which is
                                // why CALL_PHONE is required.
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code_service)));
                            }else if (current.getType_service().equals("ussd")){
                                // A raw '#' would start a URI fragment and be cut from the number,
                                // so it is encoded as %23. For example, *123 becomes tel:*123%23.
                                String code_service = item.getCode_service()+Uri.encode("#");
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+code_service)));
                            }
                        } else {
                            checkForPhonePermission();
                        }
                    }
                });

            }
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the polling loop. The thread exits after its current one-second sleep.
        bthread=false;
        super.onDestroy();

    }

    /**
     * retourlay returns to accueil and fsutt opens para. Both use the same pair of transition
     * animations.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.retourlay){
            Intent intent = new Intent(this, accueil.class);
            startActivity(intent);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }else if (view.getId()==R.id.fsutt){
            Intent i = new Intent(this, para.class);
            startActivity(i);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }
    }

    /**
     * Starts accueil before super finishes this activity, so back always leads to accueil,
     * whatever screen opened this one.
     */
    public void onBackPressed() {

        Intent i = new Intent(this, accueil.class);
        startActivity(i);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);
        super.onBackPressed();
    }
    /**
     * Asks for CALL_PHONE only if it is not yet granted. The answer arrives in
     * onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_CALL_PHONE.
     */
    private void checkForPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[] { android.Manifest.permission.CALL_PHONE },
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An interrupted request delivers empty arrays
                if (permissions.length == 0 || grantResults.length == 0) {
                    break;
                }
                // Only the first entry is read, since the request asks for CALL_PHONE alone.
                String permission = permissions[0];
                if (permission.equalsIgnoreCase(android.Manifest.permission.CALL_PHONE)) {
                    int result = grantResults[0];
                }
        }
    }
    /**
     * Maps an adapter position to a visible child by subtracting the first visible position; e.g.
     * index 7 with first visible 5 gives child 2. A position scrolled off screen makes getChildAt
     * return null, and the method returns without change.
     */
    private void updateViewlast(int index){
        ListView lvItem = listView;

        View vv = lvItem.getChildAt(index -lvItem.getFirstVisiblePosition());
        if(vv == null)
            return;
        FrameLayout ff = (FrameLayout)vv.findViewById(R.id.sepa);
        ff.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }
}
