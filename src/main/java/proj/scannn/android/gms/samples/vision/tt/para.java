/*
 * Runs the settings screen, where the user picks a mobile operator, a language and whether
 * animation is on, and all three choices are kept in the shared preferences file "mypreference".
 * onCreate reads the stored labels, colour, text direction and animation choice from that file,
 * then paints the screen and fills the operator and language lists from BD_sqlite. A background
 * thread checks the database once a second and fills both lists once both tables have rows.
 * Tapping an operator copies its fields into the preferences and opens accueil. Tapping a language
 * copies all its interface strings, then restarts this activity so onCreate reloads the labels and
 * direction.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Listens for clicks itself; onClick tells the four header and option views apart by their view
 * id.
 */
public class para extends AppCompatActivity implements View.OnClickListener {

    //if pickup the phone request this variable will be our request code
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    private static final int PERMISSION_REQUEST_CODE = 1;
    public SharedPreferences.Editor editor1;
    /**
     * Built when the instance is created, before onCreate, with the activity as its context. It is
     * then used by onCreate, by the polling runnable and by adaptee/adaptee1, all of which run on
     * the UI thread.
     */
    BD_sqlite db=new BD_sqlite(this);
    public ArrayList<operateur> listop;
    public adapterop adapter;
    public Context context;
    /**
     * Screen density factor (for example 2.0) that turns the dp sizes in the list height formula
     * into pixels.
     */
    public float scale;
    ListView listView1;

    public ArrayList<language> listlang;
    public adapterlang adapterlang;
    ListView listView2;
    private RadioGroup radioopGroup;
    private RadioButton radioopButton;
    private Button btnDisplay;

    /**
     * Read from "lang_direction" with a default of "d". In onCreate only "d" hides f1/f2; any
     * other value hides f1ar/f2ar. In the adapters only "g" picks the plain layout and French
     * names; any other value picks the other one.
     */
    public String direction;

    public fragment m;
    public fragmentlangue m1;
    /**
     * Guard so the polling thread fills the lists at most once; the UI runnable sets it to 1 after
     * its first fill.
     */
    public int count=0;
    public int count1=0;
    /**
     * Keeps the polling loop in t running; onDestroy clears it, and the posted runnable checks it
     * again before touching the views.
     */
    boolean  bthread=true;
    boolean bthread2=true;
    /**
     * Name of the single preferences file that every editor and reader in this activity uses.
     */
    public final static String PREFS_NAME="mypreference";
    /**
     * Editor shared by the animation buttons and both adapters' row clicks; every write path ends
     * with a synchronous commit().
     */
    public SharedPreferences.Editor editoradap;
    String lang_stat_txt;

    /**
     * Localised labels for this screen, written by a language row click and read back in onCreate;
     * each defaults to "" when absent.
     */
    String
            para_nom,m_opera_nom,m_opera_desc,
            m_anim_nom ,
            m_anim_act ,
            m_anim_desc ,
            m_anim_desact ,
            m_lang_nom ,
            m_lang_desc;
    public SharedPreferences.Editor editor;
    /**
     * f1/f2 are the "on"/"off" animation options for one text direction, and f1ar/f2ar are the
     * same options for the other; onCreate hides one pair with alpha 0.
     */
    FrameLayout f1;
    FrameLayout f2;
    FrameLayout f1ar;
    FrameLayout f2ar;
    private FrameLayout acc;
    /**
     * Colour of the chosen operator, taken from the "coleur_p" key that an operator row click
     * writes; null until an operator has been chosen.
     */
    String colorr;
   public Thread t;
    public Thread t1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.paralay);

        // Asks for CALL_PHONE only when it is missing. The answer comes back later in
        // onRequestPermissionsResult, and onCreate goes on without waiting for it.
        if (ActivityCompat.checkSelfPermission(para.this,
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            checkForPhonePermission();
        }

        listView1=(ListView)findViewById(R.id.lvop);
        listView2=(ListView)findViewById(R.id.lvlang);
        context=getApplicationContext();
        // Gets an editor on the same preferences file. The commit() a few lines down has no
        // pending changes, so it writes nothing new.
        editoradap=getApplicationContext().getSharedPreferences(PREFS_NAME,MODE_PRIVATE).edit();

        scale = getResources().getDisplayMetrics().density;
        editoradap.commit();

        f1=(FrameLayout)findViewById(R.id.f1);
        f2=(FrameLayout)findViewById(R.id.f2);
        f1ar=(FrameLayout)findViewById(R.id.f1ar);
        f2ar=(FrameLayout)findViewById(R.id.f2ar);

        m=new fragment();
        m1=new fragmentlangue();


        SharedPreferences settings = getApplicationContext().getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        editor = settings.edit();
        String nom=settings.getString("nom_operateur",null);
        colorr =settings.getString("coleur_p",null);
        String tel=settings.getString("teluser",null);


        // The hidden pair stays in the layout and still takes clicks, because alpha only changes
        // how a view is drawn.
        direction=settings.getString("lang_direction","d");
        if (direction.equals("d")){
            f1.setAlpha(0);
            f2.setAlpha(0);
        }else{
            f1ar.setAlpha(0);
            f2ar.setAlpha(0);
        }



        // Keys such as "anim_act" and "anim_desact" must match the names used by the language row
        // click further down.
        para_nom=settings.getString("para_nom","");
        m_opera_nom=settings.getString("m_opera_nom","");
        m_opera_desc=settings.getString("m_opera_desc","");

        m_anim_nom=settings.getString("m_anim_nom","");
        m_anim_act=settings.getString("anim_act","");
        m_anim_desc=settings.getString("m_anim_desc","");
        m_anim_desact=settings.getString("anim_desact","");

        m_lang_nom=settings.getString("m_lang_nom","");
        m_lang_desc=settings.getString("m_lang_desc","");

        TextView t_p_n =(TextView)findViewById(R.id.tvpara_nom);
        TextView t_m_o_n =(TextView)findViewById(R.id.tvm_opera_nom);
        TextView t_m_o_d =(TextView)findViewById(R.id.tvm_opera_desc);

        TextView t_m_an_d =(TextView)findViewById(R.id.tvm_anim_desc);
        TextView t_m_an_n =(TextView)findViewById(R.id.tvm_anim_nom);
        TextView tvm_anim_act =(TextView)findViewById(R.id.tvm_anim_act);
        TextView t_m_an_da =(TextView)findViewById(R.id.tvm_anim_desact);
        TextView t_m_l_n =(TextView)findViewById(R.id.tvm_lang_nom);
        TextView t_m_l_d =(TextView)findViewById(R.id.tvm_lang_desc);

        t_p_n.setText(para_nom);
        t_m_o_n.setText(m_opera_nom);
        t_m_o_d.setText(m_opera_desc);
        t_m_an_n.setText(m_anim_nom);
        t_m_an_d.setText(m_anim_desc);
        tvm_anim_act.setText(m_anim_act);
        t_m_an_da.setText(m_anim_desact);
        t_m_l_n.setText(m_lang_nom);
        t_m_l_d.setText(m_lang_desc);


        // "animation" holds "oui" or "non", written by onClick. Any other value, or a missing
        // colour, leaves both options uncoloured.
        String n_a=settings.getString("animation",null);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // "coleur_p" has to hold a colour such as "#RRGGBB".
        if ((n_a != null)&&(colorr != null)) {
            if (n_a.equals("oui")) {
                f1.setBackgroundColor(Color.parseColor(colorr));
                f1ar.setBackgroundColor(Color.parseColor(colorr));
            }
            if (n_a.equals("non")) {
                f2.setBackgroundColor(Color.parseColor(colorr));
                f2ar.setBackgroundColor(Color.parseColor(colorr));
            }
        }

        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
        // lets setStatusBarColor take effect; the bar colour calls themselves exist only from
        // Lollipop on.
        final int sdk =  Build.VERSION.SDK_INT;
        if(sdk >= Build.VERSION_CODES.KITKAT) {
            if((colorr!= null)) {
                Window w = getWindow();

                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    w.setStatusBarColor(Color.parseColor(colorr));
                    w.setNavigationBarColor(Color.parseColor(colorr));
                }
                RelativeLayout rt=findViewById(R.id.toolm);
                rt.setBackgroundColor(Color.parseColor(colorr));
                FrameLayout fl=findViewById(R.id.fsutt);
                fl.setBackgroundColor(Color.parseColor(colorr));
            }
        }
        // With no operator colour stored, both system bars fall back to a fixed purple, and the
        // toolbar and the fsutt frame keep their layout colours.
        if(sdk >= Build.VERSION_CODES.KITKAT) {
            if((colorr== null)) {
                Window w = getWindow();

                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    w.setNavigationBarColor(Color.parseColor("#8F5DB7"));
                    w.setStatusBarColor(Color.parseColor("#8F5DB7"));
                }

            }
        }


        // The fragment gets the first five characters of the stored phone number under "s". For
        // example, "123456789" gives "12345". A number that is null or shorter than five
        // characters leaves the bundle empty.
        Bundle b=new Bundle();
        if (tel != null && tel.length() >= 5){
            b.putString("s",tel.substring(0,5));
        }

        // Arguments must be attached before the transaction commits and the fragment is added.
        m.setArguments(b);

        android.app.FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        // Puts m into the fragment3 container; commit() queues the change, which runs later on the
        // main thread.
        fragmentTransaction.replace(R.id.fragment3,m);
        fragmentTransaction.commit();

        //*********************************** list view operateur********************************//
        editor1 = getApplicationContext().getSharedPreferences(PREFS_NAME,MODE_PRIVATE).edit();

        // Starts with an empty list so the field is never null, even when the table has no rows.
        listop=new ArrayList<operateur>();

        // Fills the operator list at once when rows already exist; otherwise the polling thread
        // fills it once data appears.
        if (db.getCountop()>0){
            if (count==0){
                listop=db.getallop();
                adapter=new adapterop(context,R.layout.operateuritem,listop);
                listView1.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
                listView1.setDividerHeight(0);
                listView1.setAdapter(adapter);
                LinearLayout linearLayout= (LinearLayout) findViewById(R.id.lnop);

                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                // The container gets 71 dp for its header plus 50 dp per row, each part rounded by
                // adding 0.5 and then truncating. With scale 2.0 and 3 operators: (int)142.5 = 142
                // plus (int)300.5 = 300, which gives 442 px.
                layoutParams.height = (int) (71 * scale + 0.5f)+(int)(50*listop.size()*scale + 0.5f);
                linearLayout.setLayoutParams(layoutParams);
            }
        }
        // Same steps for the language list, with the lnang container sized by the same formula.
        listlang=new ArrayList<language>();
        if (db.getCountlang()>0){
            if (count1==0){
                listlang=db.getalllang();
                adapterlang=new adapterlang(context,R.layout.langueitem,listlang);
                listView2.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
                listView2.setDividerHeight(0);
                listView2.setAdapter(adapterlang);
                LinearLayout linearLayout= (LinearLayout) findViewById(R.id.lnang);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = (int) (71 * scale + 0.5f)+(int)(50*listlang.size()*scale + 0.5f);
                linearLayout.setLayoutParams(layoutParams);
            }
        }

        // Polls every second until both tables have data, then fills the lists once
        t=new Thread(){
            // The sleep runs off the UI thread, but the database checks and list rebuilding are
            // posted with runOnUiThread, because views may only be changed on the main thread.
            // onCreate never sets count, so lists it has already filled are rebuilt once more on
            // the first tick that finds both tables non-empty. After that the loop keeps waking
            // every second until bthread is cleared.
            @Override
            public void run() {

                while (bthread){
                try {

                    Thread.sleep(1000);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bthread && db.getCountlang()>0) {
                                if (db.getCountop()>0){
                                    if (count == 0) {
                                        adaptee();
                                        adaptee1();
                                        colorer();
                                        count = 1;
                                    }
                                }
                            }
                        }
                    });
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; bthread is still true, so the loop
                        // carries on.
                        e.printStackTrace();
                        }
                    }

                }
        };
        t.start();




        android.app.FragmentManager fragmentManager1 =getFragmentManager();
        FragmentTransaction fragmentTransaction1=fragmentManager1.beginTransaction();

        // The second fragment goes into fragment4 with no arguments.
        fragmentTransaction1.replace(R.id.fragment4,m1);
        fragmentTransaction1.commit();




        // All four views send their clicks to this activity's onClick.
        findViewById(R.id.retourlay).setOnClickListener(this);
        findViewById(R.id.clicac).setOnClickListener(this);
        findViewById(R.id.cliccds).setOnClickListener(this);
        findViewById(R.id.imageView29).setOnClickListener(this);



    }
    //if the user before reject or accept to pickup the phone a confirmation messages this method will check if the permissions are given

    private void checkForPhonePermission() {
        // Checks again so the method can be called from anywhere without asking for a permission
        // that is already granted. The request code 1 is how onRequestPermissionsResult recognises
        // the answer.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this ,new String[]{
                            android.Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the CALL_PHONE request code is handled; any other code passes through and nothing
        // happens.
        switch (requestCode) {
            //now when the user ive the result of the permissions dialog box
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // Only the first entry is inspected; an interrupted request returns none.
                if (permissions.length > 0 && permissions[0].equalsIgnoreCase(android.Manifest.permission.CALL_PHONE)) {
                    int grantResult = grantResults[0];
                }
                break;
            }
        }
    }



    @Override
    protected void onDestroy() {

        // Clearing the flag ends the polling loop after its current sleep; the thread is not
        // interrupted, so one more tick may still post to the UI, where it does nothing.
        bthread=false;

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Back arrow: opens accueil with the custom transition. This activity is not finished, so
        // it stays on the back stack.
        if (view.getId()==R.id.retourlay) {

            Intent myintentl = new Intent(this, accueil.class);
            startActivity(myintentl);
            // overridePendingTransition has to follow startActivity straight away to apply to that
            // transition.
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }else if (view.getId()==R.id.clicac){

            // Commits "oui" before repainting, so the next onCreate or colorer call sees the new
            // choice. The option not chosen always turns light grey, even when no colour is
            // stored.
            editoradap.putString("animation","oui");
            editoradap.commit();
            // colorr comes from onCreate; if no operator colour was ever stored it is null and
            // the chosen option is not coloured.
            if (colorr != null)
                f1.setBackgroundColor(Color.parseColor(colorr));
            f2.setBackgroundColor(Color.parseColor("#f4f4f4"));

            if (colorr != null)
                f1ar.setBackgroundColor(Color.parseColor(colorr));
            f2ar.setBackgroundColor(Color.parseColor("#f4f4f4"));

        }else if (view.getId()==R.id.cliccds){
            // Same as the branch above with the roles swapped: it stores "non", colours the f2
            // frames and greys the f1 frames.
            editoradap.putString("animation","non");
            editoradap.commit();
           if (colorr != null)
               f2.setBackgroundColor(Color.parseColor(colorr));
           f1.setBackgroundColor(Color.parseColor("#f4f4f4"));

           if (colorr != null)
               f2ar.setBackgroundColor(Color.parseColor(colorr));
            f1ar.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }else if (view.getId()==R.id.imageView29){
            // Opens the apo screen with the same transition animations.
            Intent intent = new Intent(this, apo.class);
            startActivity(intent);
            overridePendingTransition(R.animator.animation1, R.animator.animation2);
        }
    }

    /**
     * Reloads operators from the database, replaces the list field, resizes lnop with the
     * header-plus-rows formula and sets a new adapter. It is called only from the polling
     * runnable, on the UI thread.
     */
    private void adaptee(){
        listop=db.getallop();

        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.lnop);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = (int) (71 * scale + 0.5f)+(int)(50*listop.size()*scale + 0.5f);
        linearLayout.setLayoutParams(layoutParams);
        adapter=new adapterop(context,R.layout.operateuritem,listop);
        listView1.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
        listView1.setDividerHeight(0);
        listView1.setAdapter(adapter);
    }
    /**
     * Same steps for languages: it reloads from the database, resizes lnang and sets a new
     * adapterlang.
     */
    private void adaptee1(){
        listlang=db.getalllang();

        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.lnang);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.height = (int) (71 * scale + 0.5f)+(int)(50*listlang.size()*scale + 0.5f);
        linearLayout.setLayoutParams(layoutParams);
        adapterlang=new adapterlang(context,R.layout.langueitem,listlang);
        listView2.setDivider(new ColorDrawable(getResources().getColor(R.color.oore1)));
        listView2.setDividerHeight(0);
        listView2.setAdapter(adapterlang);
    }
    /**
     * Reads the preferences again instead of using colorr, so a colour stored after onCreate is
     * picked up. Unlike onCreate, it colours only f1/f2, not the ar frames, and only the status
     * bar, not the navigation bar.
     */
    private void colorer(){
        SharedPreferences settings = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        editor = settings.edit();
        String couleur_p=settings.getString("coleur_p",null);
        String tel=settings.getString("teluser",null);
        String n_a=settings.getString("animation",null);
        // As in onCreate, both the animation choice and the colour must be stored.
        if (n_a!=null && couleur_p!=null){

            if (n_a.equals("oui")){
                f1.setBackgroundColor(Color.parseColor(couleur_p));}
            if (n_a.equals("non")){
                f2.setBackgroundColor(Color.parseColor(couleur_p));}

        }

        final int sdk =  Build.VERSION.SDK_INT;
        if(sdk >= Build.VERSION_CODES.KITKAT) {
            if((couleur_p != null)) {
                Window w = getWindow();

                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    w.setStatusBarColor(Color.parseColor(couleur_p));
                }
                RelativeLayout rt=findViewById(R.id.toolm);
                rt.setBackgroundColor(Color.parseColor(couleur_p));
                FrameLayout fl=findViewById(R.id.fsutt);
                fl.setBackgroundColor(Color.parseColor(couleur_p));
            }
        }
    }


    /**
     * Inner class, so each row reads the activity's direction and writes through its editoradap.
     */
    public class adapterop extends ArrayAdapter<operateur> implements View.OnClickListener {

        Context context;
        int resource;
        public String color;
        public fragment m;

       public adapterop(Context context, int resource, ArrayList<operateur> listop) {
            super(context, resource, listop);
            this.context=context;
            this.resource=resource;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            operateur item=getItem(position);
            View v;
            // "g" selects the operateuritem layout with getNom_operateur; any other direction
            // selects operateuritemar with getNom_p. Both layouts must have textViewnop, sim and
            // clicc.
            if (direction.equals("g")) {
                v = LayoutInflater.from(context).inflate(R.layout.operateuritem, parent, false);
                TextView nomnum=(TextView)v.findViewById(R.id.textViewnop);
                nomnum.setText(item.getNom_operateur());
            }else{
                v=LayoutInflater.from(context).inflate(R.layout.operateuritemar, parent, false);
                TextView nomnum=(TextView)v.findViewById(R.id.textViewnop);
                nomnum.setText(item.getNom_p());
            }

            FrameLayout fp=(FrameLayout)v.findViewById(R.id.sim);

            // The sim swatch shows the operator's own colour; parseColor throws if that string
            // cannot be parsed.
            fp.setBackgroundColor(Color.parseColor(item.getColeur_p()));


            RelativeLayout clicc=(RelativeLayout)v.findViewById(R.id.clicc);
            // position is final and captured by the listener, and getItem runs again at click time
            // to fetch the operator for that row.
            clicc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    operateur opp=getItem(position);
                    // Copies ten operator fields into the preferences. "coleur_p" here is the
                    // colour that onCreate and colorer use to paint the screen.
                    editoradap.putString("id_operateur",opp.id_operateur);
                    editoradap.putString("nom_operateur",opp.nom_operateur);
                    editoradap.putString("code_nat_operateur",opp.code_nat_operateur);
                    editoradap.putString("code_recharge_ussd",opp.code_recharge_ussd);
                    editoradap.putString("code_recharge_msg",opp.code_recharge_msg);
                    editoradap.putString("code_recharge_longueur",opp.code_recharge_longueur);
                    editoradap.putString("type_recharge",opp.type_recharge);
                    editoradap.putString("nom_p",opp.nom_p);
                    editoradap.putString("coleur_p",opp.coleur_p);
                    editoradap.putString("solde",opp.solde);

                    // Commits synchronously before leaving, so accueil can read the new operator
                    // as soon as it starts.
                    editoradap.commit();
                    Intent intent = new Intent(getApplicationContext(), accueil.class);

                    startActivity(intent);
                    overridePendingTransition(R.animator.animation1, R.animator.animation2);
                }
            });
            return v;
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Both directions use the same langueitem layout; only the text changes, getNom_fr for "g" and
     * getNom_ar otherwise.
     */
    public class adapterlang extends ArrayAdapter<language> implements View.OnClickListener {

       Context context;
        int resource;
        public String color;
        public fragmentlangue m1;

        public adapterlang(Context context, int resource, ArrayList<language> listlang) {
            super(context, resource, listlang);
            this.context=context;
            this.resource=resource;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
             language item=getItem(position);

            View v= LayoutInflater.from(context).inflate(R.layout.langueitem,parent,false);
            if (direction.equals("g")) {
                TextView nomnum=(TextView)v.findViewById(R.id.textViewnlang);
                nomnum.setText(item.getNom_fr());
            }else{
                TextView nomnum=(TextView)v.findViewById(R.id.textViewnlang);
                nomnum.setText(item.getNom_ar());}


            RelativeLayout clicc=(RelativeLayout)v.findViewById(R.id.clicc);
            // Copies every interface string of the chosen language into the preferences. These
            // include "lang_direction" and the para_nom…m_lang_desc labels that onCreate reads.
            clicc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     language optll=getItem(position);
                     editoradap.putString("id_lang",optll.getId_lang());
                    editoradap.putString("num_lang",optll.getNum_lang());
                     editoradap.putString("abr_lang",optll.getAbr_lang());
                     editoradap.putString("nom_fr",optll.getNom_fr());
                    editoradap.putString("nom_ar",optll.getNom_ar());
                    editoradap.putString("lang_direction",optll.getLang_direction());
                    editoradap.putString("mfn",optll.getMfn());
                    editoradap.putString("mfd",optll.getMfd());
                    editoradap.putString("mr1n",optll.getMr1n());
                    editoradap.putString("mr1d",optll.getMr1d());
                    editoradap.putString("msn",optll.getMsn());
                    editoradap.putString("msd",optll.getMsd());
                    editoradap.putString("mrn",optll.getMrn());
                    editoradap.putString("mrd",optll.getMrd());
                    editoradap.putString("mms",optll.getMms());
                    editoradap.putString("aucune",optll.getAucunee());
                    editoradap.putString("espace_client",optll.getEspace_client());
                    editoradap.putString("mon_num_txt",optll.getMon_num_txt());
                    editoradap.putString("msg_nom",optll.getMsg_nom());
                    editoradap.putString("msg_des",optll.getMsg_des());
                    editoradap.putString("msg_close",optll.getMsg_close());
                    editoradap.putString("internet_txt",optll.getInternet_txt());
                    editoradap.putString("msg_txt",optll.getMsg_txt());
                    editoradap.putString("appel_txt",optll.getMsg_txt());
                    editoradap.putString("confirm_txt",optll.getConfirm_txt());
                    editoradap.putString("desactive_txt",optll.getDesactive_txt());
                    editoradap.putString("acheter_txt",optll.getAcheter_txt());
                    editoradap.putString("flash_txt",optll.getFlash_txt());
                    editoradap.putString("aide_ocr_txt",optll.getAide_ocr_txt());
                    editoradap.putString("code_ocr_txt",optll.getCode_ocr_txt());
                    editoradap.putString("ran_txt",optll.getRan_txt());
                    editoradap.putString("lang_stat_txt",optll.getLang_stat_txt());
                    editoradap.putString("para_nom",optll.getPara_nom());
                    editoradap.putString("m_opera_nom",optll.getM_opera_nom());
                    editoradap.putString("m_opera_desc",optll.getM_opera_desc());
                    editoradap.putString("m_anim_nom",optll.getM_anim_nom());
                    editoradap.putString("m_anim_desc",optll.getM_anim_desc());
                    editoradap.putString("anim_act",optll.getAnim_act());
                    editoradap.putString("anim_desact",optll.getAnim_desact());
                    editoradap.putString("m_lang_nom",optll.getM_lang_nom());
                    editoradap.putString("m_lang_desc",optll.getM_lang_desc());

                    editoradap.putString("aprop_nom",optll.getAprop_nom());
                    editoradap.putString("aprop_desc",optll.getAprop_desc());
                    editoradap.putString("aprop_maj",optll.getAprop_maj());

                    editoradap.putString("radionom",optll.getRadionom());
                    editoradap.putString("nom_app_ar",optll.getNom_app_ar());
                    editoradap.putString("nom_app_fr",optll.getNom_fr());
                    editoradap.putString("m1",optll.getM1());
                    editoradap.putString("m2",optll.getM2());
                    editoradap.putString("m3",optll.getM3());
                    editoradap.putString("m4",optll.getM4());
                    editoradap.putString("m5",optll.getM5());
                    editoradap.putString("autre_1",optll.autre_1);
                    editoradap.putString("autre_2",optll.autre_2);
                    editoradap.putString("autre_3",optll.getAutre_3());
                    editoradap.putString("autre_4",optll.getAutre_4());
                    editoradap.putString("autre_5",optll.getAutre_5());
                    editoradap.putString("autre_6",optll.getAutre_6());
                    editoradap.putString("autre_7",optll.getAutre_7());
                    editoradap.putString("autre_8",optll.autre_8);
                    editoradap.putString("autre_9",optll.getAutre_9());
                    editoradap.putString("autre_10",optll.getAutre_10());


                    // Commits before starting the new para instance, because its onCreate reads
                    // these keys straight away.
                    editoradap.commit();
                    Intent intent = new Intent(getApplicationContext(), para.class);
                    startActivity(intent);
                    overridePendingTransition(R.animator.animation1, R.animator.animation2);
                    // Finishing after the restart removes this instance, so Back does not return
                    // to a screen still showing the old labels and direction.
                    finish();
                }
            });
            return v;
        }

        @Override
        public void onClick(View view) {


        }
    }

    @Override
    public void onBackPressed() {

        // Opens a new accueil with the custom transition. super.onBackPressed then finishes this
        // activity, so Back always leads to accueil.
        Intent myintentl=new Intent(this,accueil.class);
        startActivity(myintentl);
        overridePendingTransition(R.animator.animation1, R.animator.animation2);
        super.onBackPressed();
    }
}
