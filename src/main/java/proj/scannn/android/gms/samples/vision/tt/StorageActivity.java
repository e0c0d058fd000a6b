/*
 * Lets the user change the stored phone number. The field is pre-filled from teluser. Saving
 * rejects numbers under five characters, commits the new value locally and writes it to
 * users/<iduser>/telephon, where iduser is the key MainActivity stored at sign-up. It then opens
 * accueil.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Shows the stored phone number and saves a changed one to the preferences and to Firebase.
 */
public class StorageActivity extends AppCompatActivity {
    public static final String PREFS_NAME = "mypreference";
    public DatabaseReference database;
    /**
     * Kept as a field because it is read both in onCreate and in the save handler.
     */
    SharedPreferences pref;
    EditText telEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage);
        database = FirebaseDatabase.getInstance().getReference();
        pref = getApplicationContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        telEt = (EditText) findViewById(R.id.etnum);
        telEt.setText(pref.getString("teluser", ""));

        findViewById(R.id.btsave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tel = telEt.getText().toString();
                // An empty number is shorter than 5 too; para passes the first 5 characters on.
                if (tel.length() < 5) {
                    Toast.makeText(getApplicationContext(), "Numero trop court", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The commit happens before accueil starts, so the home screen reads the new
                // number from teluser.
                pref.edit().putString("teluser", tel).commit();
                // Only the telephon child of this user is replaced, so the nom written at sign-up
                // is kept.
                database.child("users").child(pref.getString("iduser", null)).child("telephon").setValue(tel);
                Intent i = new Intent(StorageActivity.this, accueil.class);
                startActivity(i);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);
            }
        });
    }
}
