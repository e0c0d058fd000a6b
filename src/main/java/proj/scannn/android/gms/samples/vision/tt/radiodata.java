/*
 * Fragment that inflates a layout and can refresh the local radio table from Firebase. When the
 * preference "mise_jour_rad" is "oui", it runs a single-value query for "radio" children whose
 * "pays_id" equals a fixed value. The first result clears the existing rows, and every result is
 * then inserted. Each result also sets the flag to "non", so later creations skip the query.
 * radio_activity checks the table and fills its list once rows exist.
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

public class radiodata extends Fragment {
    public radio radio1;
    public static final String PREFS_NAME = "mypreference";
    BD_sqlite db;
    public DatabaseReference database;
    SharedPreferences.Editor editor2;
    /**
     * Counts table clears so that the delete happens only before the first insert; it is reset to
     * 0 on each onCreateView.
     */
    int y1;
    String code_nat_operateur = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.fragment_fragment1, container, false);
        db = new BD_sqlite(getActivity().getApplicationContext());


        database = FirebaseDatabase.getInstance().getReference();
        editor2 = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        radio1 = new radio();
        y1 = 0;
        final SharedPreferences pref2 = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        code_nat_operateur = pref2.getString("code_nat_operateur", null);
        if (pref2.getString("mise_jour_rad", null).equals("oui")) {

            // addListenerForSingleValueEvent reports the query result once and then detaches.
            database.child("radio").orderByChild("pays_id").equalTo("+216").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // If the query has no children, the loop never runs: the flag stays "oui" and
                    // the old table is kept.
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        // Uses radio's no-argument constructor and matches child keys to its field
                        // names.
                        radio1 = postSnapshot.getValue(radio.class);
                        editor2.putString("mise_jour_rad", "non");
                        editor2.commit();
                        // the local table is cleared once, before the first inserted radio
                        if (y1 == 0) {
                            if (db.getCountradio() > 0) {
                                db.deleteAllradio();

                            }
                            y1 = y1 + 1;
                        }

                        db.insertradio(radio1.getId_radio(), radio1.getNom(), radio1.getUrl_site(), radio1.getUrl_stream(), radio1.getUrl_logo(), radio1.getFrequence(), radio1.getPays_id(), radio1.getPays_nom(), radio1.getColeur());

                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        return v;
    }


}
