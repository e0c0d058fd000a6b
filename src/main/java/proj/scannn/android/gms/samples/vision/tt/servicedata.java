/*
 * When the stored mise_jour_ser flag equals "oui", reads once from the Firebase "service" node
 * every entry whose code_nat matches the stored operator code, and copies them into the local db.
 * The local table is emptied before the first entry is written, so the download replaces the table
 * rather than adding to it. After that the flag is set to "non", so later openings skip the
 * download until the flag is "oui" again. service_activity polls db and shows the rows once they
 * arrive.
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

//////////////////////////////////  servicedata  ///////////////////////////////////////////////////////////////
public  class servicedata extends Fragment {
    BD_sqlite db;
    public static final String PREFS_NAME="mypreference";
    public service service;
    String code_nat_operateur ="",langue = "";

    public DatabaseReference database;
    /**
     * Reset to 0 for each created view. It becomes 1 once the local table has been cleared for
     * this download.
     */
    int syncCount;

    SharedPreferences.Editor editora;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment1, container, false);

        db = new BD_sqlite(getActivity().getApplicationContext());

        database = FirebaseDatabase.getInstance().getReference();
        // Writes to the same mypreference file that service_activity and the other screens read.
        editora =getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        service = new service();
        syncCount =0;

        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        code_nat_operateur = pref.getString("code_nat_operateur", null);
        langue = pref.getString("language", null);

        String ser = pref.getString("mise_jour_ser", null);
        // The download runs only when the flag equals "oui".
        if(ser.equals("oui")){
            // orderByChild with equalTo selects the children of "service" whose code_nat equals
            // the operator code. The single-value listener fires once with all matches and then
            // detaches.
            database.child("service").orderByChild("code_nat").equalTo(code_nat_operateur).addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // getValue maps each child onto the service class by field name.
                            // Fields missing in Firebase keep their default values.
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                service = ds.getValue(service.class);
                                // The flag is cleared inside the loop, so it stays "oui" when the
                                // query returns no children, and the next opening tries again.
                                editora.putString("mise_jour_ser","non");
                                editora.commit();
                                // The local table is cleared once before the first downloaded service is stored
                                if (syncCount == 0) {
                                    int serviceCount = db.getservCount();
                                    if (serviceCount > 0) {
                                        db.deleteAllserv();
                                    }
                                    syncCount = syncCount + 1;
                                }
                                // Thirteen values are passed in a fixed order. A new field in
                                // service needs a matching argument here and in insertdataser.
                                db.insertdataser(
                                        service.id_service,
                                        service.num_service,
                                        service.nom_service,
                                        service.code_service,
                                        service.desc_service,
                                        service.operateur,
                                        service.type_service,
                                        service.code_nat,
                                        service.lang_service,
                                        service.att1_service,
                                        service.att2_service,
                                        service.att3_service,
                                        service.att4_service);

                            }
                        }
                        @Override
                        public void onCancelled (DatabaseError databaseError){

                        }
                    });
        }

        return view;
    }
}
