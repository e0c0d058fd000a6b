/*
 * Signs a user up in two asynchronous steps. The click handler checks both fields, pushes a User
 * under a new Firebase key and stages that key in the editor. It then reads the "donne" node once.
 * The callback rebuilds tb_donne from the snapshot's children, reads one row back through
 * getdonne, and copies that row and the typed number into the "mypreference" preferences. It
 * commits once and then starts accueil. The editor field carries state across both steps: iduser
 * is put in the click handler but reaches disk only with the commit inside onDataChange.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Sign-up screen: creates the user under "users" and copies the first-run settings from "donne"
 * into tb_donne and the preferences, then opens the home screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The same preference file name is declared in OcrCaptureActivity and StorageActivity, so all
     * three screens read and write one store.
     */
    public static final String PREFS_NAME = "mypreference";
    public DatabaseReference database;
    /**
     * Built in a field initializer with the activity as its context. It is used only inside the
     * "donne" callback.
     */
    BD_sqlite db = new BD_sqlite(this);
    /**
     * Created once in onCreate and shared by the click handler and the Firebase callback. Its puts
     * stay staged until the commit in onDataChange.
     */
    SharedPreferences.Editor editor;
    EditText nomEt, telEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is the database root. The screen uses two children under it, "users" and "donne".
        database = FirebaseDatabase.getInstance().getReference();
        // MODE_PRIVATE keeps the preference file to this app.
        editor = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        nomEt = (EditText) findViewById(R.id.etnom);
        telEt = (EditText) findViewById(R.id.ettel);

        findViewById(R.id.btinscrire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nom = nomEt.getText().toString();
                final String tel = telEt.getText().toString();
                // The check is isEmpty, not a trim, so a name made only of spaces passes.
                if (nom.isEmpty() || tel.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Remplissez le nom et le numero", Toast.LENGTH_SHORT).show();
                    return;
                }
                // para passes the first 5 characters of the number on to fragment.
                if (tel.length() < 5) {
                    Toast.makeText(getApplicationContext(), "Numero trop court", Toast.LENGTH_SHORT).show();
                    return;
                }
                // push() creates a child with a unique, client-generated key. getKey() returns it
                // at once, without waiting for setValue to reach the server.
                DatabaseReference ref = database.child("users").push();
                // The User is stored through its public fields nom and telephon. StorageActivity
                // later overwrites users/<key>/telephon by that same field name.
                ref.setValue(new User(nom, tel));
                // This is only staged here. It is written by the commit in onDataChange, together
                // with the copied settings.
                editor.putString("iduser", ref.getKey());

                // A single-value listener is called once with the node's current contents and then
                // detached, so later changes to "donne" are not followed.
                database.child("donne").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Clearing first makes the table hold exactly this snapshot's children.
                        // Rows from an earlier sign-up do not pile up.
                        db.deleteAlldonne();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // Firebase maps each child's fields onto donne by name before the row
                            // is inserted.
                            donne d = snapshot.getValue(donne.class);
                            db.insertdonne(d.id_donne, d.language, d.defaultop, d.mise_jour_app_num, d.mise_jour_app,
                                    d.mise_jour_forf_num, d.mise_jour_forf, d.mise_jour_op_num, d.mise_jour_op,
                                    d.mise_jour_rad_num, d.mise_jour_rad, d.mise_jour_ser_num, d.mise_jour_ser,
                                    d.mise_jour_lang_num, d.mise_jour_lang, d.coleur_p, d.animation, d.teluser,
                                    d.id_operateur_cr);
                        }
                        // The preferences are filled from the row that getdonne reads back from
                        // tb_donne, not straight from the loop's last snapshot child.
                        donne d = db.getdonne();
                        editor.putString("id_donne", d.getId_donne());
                        editor.putString("language", d.getLanguage());
                        editor.putString("defaultop", d.getDefaultop());
                        editor.putString("mise_jour_app_num", d.getMise_jour_app_num());
                        editor.putString("mise_jour_app", d.getMise_jour_app());
                        editor.putString("mise_jour_forf_num", d.getMise_jour_forf_num());
                        editor.putString("mise_jour_forf", d.getMise_jour_forf());
                        editor.putString("mise_jour_op_num", d.getMise_jour_op_num());
                        editor.putString("mise_jour_op", d.getMise_jour_op());
                        editor.putString("mise_jour_rad_num", d.getMise_jour_rad_num());
                        editor.putString("mise_jour_rad", d.getMise_jour_rad());
                        editor.putString("mise_jour_ser_num", d.getMise_jour_ser_num());
                        editor.putString("mise_jour_ser", d.getMise_jour_ser());
                        editor.putString("mise_jour_lang_num", d.getMise_jour_lang_num());
                        editor.putString("mise_jour_lang", d.getMise_jour_lang());
                        editor.putString("coleur_p", d.getColeur_p());
                        editor.putString("animation", d.getAnimation());
                        // The number typed on this screen is stored here instead of the teluser
                        // field of the fetched row.
                        editor.putString("teluser", tel);
                        editor.putString("id_operateur_cr", d.getId_operateur_cr());
                        // commit() writes synchronously. Running it before startActivity means
                        // accueil already finds iduser and the copied keys when it reads the
                        // preferences.
                        editor.commit();

                        Intent i = new Intent(MainActivity.this, accueil.class);
                        startActivity(i);
                        overridePendingTransition(R.animator.animation1, R.animator.animation2);
                    }

                    // If the read is cancelled, nothing is committed and the screen stays open, so
                    // iduser remains only staged in the editor.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        });
    }
}
