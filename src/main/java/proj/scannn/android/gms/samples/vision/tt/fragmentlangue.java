/*
 * Rebuilds the local SQLite language table from the Firebase "language" node, but only when the
 * stored flag mise_jour_lang is "oui". onCreateView reads preferences, opens BD_sqlite and
 * registers a one-shot listener. When that listener runs, it clears the table once and then
 * inserts one row per child, in num_lang order. The returned view holds none of this data.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class fragmentlangue extends Fragment {

    /**
     * Reset to 0 before the fetch and raised to 1 after the first child, so the old rows are
     * deleted once rather than between inserts.
     */
    int y1 ;
    public DatabaseReference database;
    public language lang;
    public static final String PREFS_NAME = "mypreference";
    public SharedPreferences.Editor editora;
    public SharedPreferences.Editor editorb;
    ListView l1;
    BD_sqlite db ;
    String defaultop="";
    String search,search1 ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.fragment_fragment1, container, false);
        editora = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        database = FirebaseDatabase.getInstance().getReference();
        SharedPreferences prefread = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        defaultop = prefread.getString("defaultop", null);
        db= new BD_sqlite(getActivity().getApplicationContext());


        y1=0;


        lang=new language();

        // Read with a null default and then compared through equals, so this preference must
        // already hold a value before the view is created; fragmise writes "oui" here when the
        // remote language number is higher than the stored one.
        String mise_jour_lang = prefread.getString("mise_jour_lang",null);
        if(mise_jour_lang.equals("oui")) {
            // A single-value listener delivers one snapshot and then detaches, so each
            // onCreateView call starts one fresh fetch.
            database.child("language").orderByChild("num_lang").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        lang = ds.getValue(language.class);

                        // Because the delete waits for the first child, an empty "language" node
                        // leaves the existing rows in place.
                        if (y1 == 0) {
                            int count = db.getCountlang();
                            if (count > 0) {
                                db.deleteAlllang();
                            }
                            y1++;
                        }
                        // Fields are passed in their declaration order in language, all as
                        // Strings, so a shifted argument still compiles; both lists must change
                        // together.
                        db.insertlang(lang.id_lang, lang.num_lang, lang.abr_lang, lang.nom_fr, lang.nom_ar,
                                lang.lang_direction, lang.mfn, lang.mfd, lang.mr1n, lang.mr1d, lang.msn, lang.msd, lang.mrn, lang.mrd, lang.mms, lang.aucunee, lang.espace_client, lang.mon_num_txt, lang.msg_nom, lang.msg_des, lang.msg_close, lang.internet_txt, lang.msg_txt, lang.appel_txt, lang.confirm_txt, lang.desactive_txt, lang.acheter_txt, lang.flash_txt, lang.aide_ocr_txt, lang.code_ocr_txt, lang.ran_txt, lang.lang_stat_txt, lang.para_nom, lang.m_opera_nom, lang.m_opera_desc, lang.m_anim_nom, lang.m_anim_desc, lang.anim_act, lang.anim_desact, lang.m_lang_nom, lang.m_lang_desc, lang.aprop_nom, lang.aprop_desc, lang.aprop_maj, lang.nom_app_ar, lang.nom_app_fr, lang.radionom, lang.m1, lang.m2, lang.m3, lang.m4, lang.m5, lang.autre_1, lang.autre_2, lang.autre_3, lang.autre_4, lang.autre_5, lang.autre_6, lang.autre_7, lang.autre_8, lang.autre_9, lang.autre_10);

                    }
                }
                // A failed or denied read leaves the table untouched.
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });

        }



        return rootView;

    }



}
