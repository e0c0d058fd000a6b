/*
 * Compares the version numbers in the Firebase "update" node with the numbers last stored in
 * SharedPreferences. For a section whose remote number is higher, it writes the "oui" flag and,
 * for most sections, the new number. The stored numbers are read once in onCreateView, before the
 * one-shot listener is attached, and every comparison in the callback uses those values. Screens
 * such as fragmentlangue read these flags later to decide whether to download their data again.
 * Pending edits are committed once per child of the node.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class fragmise extends Fragment {

    int y1;
    public DatabaseReference database;
    BD_sqlite db ;
    public update update;
    public static final String PREFS_NAME = "mypreference";
    public SharedPreferences.Editor editora;
    /**
     * One stored version string per section. Each must parse as an integer, because
     * Integer.parseInt throws NumberFormatException on null or non-numeric text and the callback
     * has no catch.
     */
    String mas ="", mfs="", mops ="" ,mrads ="", msers ="", mlans ="";
    SharedPreferences prefread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.fragment_fragment1, container, false);
        db= new BD_sqlite(getActivity().getApplicationContext());
        database = FirebaseDatabase.getInstance().getReference();
        prefread = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editora = prefread.edit();


        mas = prefread.getString("mise_jour_app_num",null);
        mfs = prefread.getString("mise_jour_forf_num",null);
        mops = prefread.getString("mise_jour_op_num",null);
        mrads = prefread.getString("mise_jour_rad_num",null);
        msers = prefread.getString("mise_jour_ser_num",null);
        mlans = prefread.getString("mise_jour_lang_num",null);

        update=new update();
        y1=0;
        // Children arrive sorted by idupdate. With several children, each one is compared against
        // the values read at creation, not against numbers written earlier in the loop.
        database.child("update").orderByChild("idupdate").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    update =ds.getValue(update.class);

                    // Example: stored "3" and remote "4" gives 4 > 3, so the branch runs. A remote
                    // value of "3" or "2" changes nothing, because an equal number never sets a
                    // flag.
                    int nm_en_app =Integer.parseInt(mas);// get la version stocker de app
                    if (Integer.parseInt(update.update_app)>nm_en_app)
                    {
                        editora.putString("mise_jour_app", "oui");

                    }

                    int  nm_en_forf =Integer.parseInt(mfs);// get la version stocker de update_forf
                    if (Integer.parseInt(update.update_forf)>nm_en_forf)
                    {   editora.putString("mise_jour_forf_num",update.update_forf);

                        editora.putString("mise_jour_forf", "oui");

                    }

                    int  nm_en_op =Integer.parseInt(mops);// get la version stocker de update_op
                    if (Integer.parseInt(update.update_op)>nm_en_op)
                    {
                        editora.putString("mise_jour_op_num",update.update_op);
                        editora.putString("mise_jour_op", "oui");

                    }

                    int  nm_en_rad =Integer.parseInt(mrads);// get la version stocker de update_rad
                    if (Integer.parseInt(update.update_rad)>nm_en_rad)
                    {
                        editora.putString("mise_jour_rad_num",update.update_rad);
                        editora.putString("mise_jour_rad", "oui");
                    }

                    int  nm_en_serv =Integer.parseInt(msers);// get la version stocker de update_serv
                    if (Integer.parseInt(update.update_serv)>nm_en_serv)
                    {
                        editora.putString("mise_jour_ser_num",update.update_serv);
                        editora.putString("mise_jour_ser", "oui");

                    }

                    int  nm_en_lang =Integer.parseInt(mlans);// get la version stocker de update_lang
                    if (Integer.parseInt(update.update_lang)>nm_en_lang)
                    {
                        editora.putString("mise_jour_lang_num",update.update_lang);
                        editora.putString("mise_jour_lang", "oui");

                    }

                    // commit writes every pending put synchronously on the callback's thread.
                    // Nothing here sets a flag back to another value, so a flag set to "oui" stays
                    // until other code changes it.
                    editora.commit();
                }
            }


            // A cancelled read leaves every stored number and flag as it was.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        return rootView;
    }



}
