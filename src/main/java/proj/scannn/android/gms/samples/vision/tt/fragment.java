/*
 * When mise_jour_op is "oui" (the default when the key is absent), this fragment downloads the
 * Firebase "operateur" entries whose code_nat_operateur is "+216" into the local operator table.
 * The first entry received clears the existing operator rows, and every entry is then inserted. If
 * the entry with id "+2162" arrives while defaultop is "0", its fields are copied into preferences
 * as the current operator and defaultop becomes "1", so that selection happens only once.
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

public class fragment extends Fragment {

    public static final String PREFS_NAME = "mypreference";
    ListView l1;
    public operateur operat;
    public DatabaseReference database;
    BD_sqlite db;
    int y1;
    public SharedPreferences.Editor editora;
    public SharedPreferences.Editor editorb;
    String search,search1;
    String defaultop = "";
@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_fragment1, container, false);
    // The fragment requires an "s" argument of at least four characters; substring throws
    // StringIndexOutOfBoundsException for a shorter string.
    search=getArguments().getString("s");
    search1=search.substring(0,4);
    editora=getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
    database =  FirebaseDatabase.getInstance().getReference();
    SharedPreferences pref=getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    defaultop=pref.getString("defaultop",null);
    db = new BD_sqlite(getActivity().getApplicationContext());
    y1 = 0;
    operat = new operateur();
    // With no stored flag the default "oui" starts a download, so the first launch always fetches
    // operators.
    String miseajour=getActivity().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString("mise_jour_op","oui");
    if (miseajour.equals("oui")) {
        database.child("operateur").orderByChild("code_nat_operateur").equalTo("+216").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    operat = snapshot.getValue(operateur.class);
                    // Marks the operator list as fetched, but only once an entry arrives. An empty
                    // or cancelled read keeps the flag, so the next creation retries.
                    editora.putString("mise_jour_op", "non");
                    editora.commit();
                    if (operat.id_operateur.equals("+2162") && defaultop.equals("0")) {
                        editora.putString("id_operateur", operat.id_operateur);
                        editora.putString("nom_operateur", operat.nom_operateur);
                        editora.putString("code_nat_operateur", operat.code_nat_operateur);
                        editora.putString("code_recharge_ussd", operat.code_recharge_ussd);
                        editora.putString("code_recharge_msg", operat.code_recharge_msg);
                        editora.putString("code_recharge_longueur", operat.code_recharge_longueur);
                        editora.putString("type_recharge", operat.type_recharge);
                        editora.putString("nom_p", operat.nom_p);
                        editora.putString("coleur_p", operat.coleur_p);
                        editora.putString("solde", operat.solde);
                        // Setting defaultop to "1" in the same commit as the operator fields keeps
                        // later downloads from replacing the user's current operator.
                        editora.putString("defaultop", "1");
                        editora.commit();
                    }


                    // y1 makes the delete run only before the first insert of this download, so
                    // entries from the same result are not wiped.
                    if (y1 == 0) {
                        if (db.getCountop() > 0)
                            db.deleteAllop();
                        y1++;
                    }


                    // Arguments are positional and must follow the column order expected by
                    // insertoperateur.
                    db.insertoperateur(operat.id_operateur, operat.nom_operateur, operat.code_nat_operateur, operat.code_recharge_ussd, operat.code_recharge_msg,
                            operat.code_recharge_longueur, operat.type_recharge, operat.nom_p,
                            operat.coleur_p, operat.solde);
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
