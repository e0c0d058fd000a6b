/*
 * When the plan update flag mise_jour_forf is "oui", or the local table has no plans for the
 * stored language and a fixed operator name, this fragment reads every Firebase "forfait" entry
 * whose idoperateur equals the stored code_nat_operateur. It copies those entries into SQLite. The
 * first entry received clears the existing plan rows, so the table is replaced rather than
 * appended, and each entry sets mise_jour_forf to "non". The read is single-shot and asynchronous;
 * forfaitactivity notices the new rows by polling the database.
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

public class forfaitdata extends Fragment {
    public static final String PREFS_NAME = "mypreference";
    public forfait forfait;
    public DatabaseReference database;
    BD_sqlite db;
    /**
     * Counts clears of the plan table; it lets the existing rows be deleted only before the first
     * insert of this download.
     */
    int y1;
    String code_nat_operateur = "", langue = "";
    SharedPreferences.Editor editora;
    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_fragment1, container, false);


        db = new BD_sqlite(getActivity().getApplicationContext());
        database = FirebaseDatabase.getInstance().getReference();
        this.editora = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        forfait = new forfait();
        y1 = 0;
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        code_nat_operateur = pref.getString("code_nat_operateur", null);
        langue = pref.getString("language", null);
        String miseajour = pref.getString("mise_jour_forf", null);
        // A stored "oui" flag forces a download even when plans are already stored. Otherwise a
        // download happens only when the count for the fixed operator name is zero.
        if (miseajour.equals("oui")||db.getfCountop(langue, "ooreedoo")==0) {
            database.child("forfait").orderByChild("idoperateur").equalTo(code_nat_operateur).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        forfait = snapshot.getValue(forfait.class);
                        // The flag becomes "non" only when at least one entry arrives. An empty
                        // result or a cancelled read leaves it as it was, so the download is tried
                        // again the next time the fragment is created.
                        editora.putString("mise_jour_forf", "non");
                        editora.commit();
                        if (y1 == 0) {
                            if (db.getfCount() > 0)
                                db.deleteAll();
                            y1++;
                        }
                        // The fields are passed positionally, so this order must match the column
                        // order expected by insertdata.
                        db.insertdata(forfait.id_forfait, forfait.nom_forfait, forfait.code_f, forfait.code_suiv, forfait.text_aff, forfait.operateur, forfait.type, forfait.detaille, forfait.prix, forfait.num,
                                forfait.language, forfait.idoperateur, forfait.couleur, forfait.code_desa, forfait.type_forfait);

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        return view;
    }
}
