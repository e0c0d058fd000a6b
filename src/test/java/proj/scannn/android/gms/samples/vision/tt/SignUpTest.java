/*
 * Drives the sign-up screen and the number screen under Robolectric, then checks what they leave
 * in the "mypreference" SharedPreferences, in the database tree and as the next started activity.
 * Each case builds an activity, fills its fields, clicks a button and idles the main looper so
 * that posted work finishes before the asserts run. The read helper uses the same idle step to
 * turn a one-shot database listener into a synchronous read.
 */
package proj.scannn.android.gms.samples.vision.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 (sign-up) and 19 (my number). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Mode 0 is Context.MODE_PRIVATE; the asserts read this file directly to see what the
     * activities wrote.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("mypreference", 0);

    private static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand its snapshot back; it stays null if
        // onCancelled fires or nothing is delivered.
        final DataSnapshot[] out = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot s) { out[0] = s; }
            @Override public void onCancelled(DatabaseError e) { }
        });
        // Runs the posted delivery now; without this step out[0] would still be null on return.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    private static Activity signUp(String nom, String tel) {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etnom)).setText(nom);
        ((EditText) a.findViewById(R.id.ettel)).setText(tel);
        a.findViewById(R.id.btinscrire).performClick();
        // Lets callbacks posted by the click finish before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void signUpStoresUserAndSettingsThenOpensHome() {
        Activity a = signUp("Amine", "21698765");

        // The new user's key must be saved here, and the record is then read back under
        // users/<id>.
        String id = prefs.getString("iduser", null);
        assertNotNull(id);
        User u = read("users/" + id).getValue(User.class);
        assertEquals("Amine", u.nom);
        assertEquals("21698765", u.telephon);
        assertEquals("fr", new BD_sqlite(RuntimeEnvironment.getApplication()).getdonne().getLanguage());
        assertEquals("fr", prefs.getString("language", null));
        assertEquals("0", prefs.getString("defaultop", null));
        assertEquals("1", prefs.getString("mise_jour_lang_num", null));
        assertEquals("oui", prefs.getString("mise_jour_op", null));
        assertEquals("#E2001A", prefs.getString("coleur_p", null));
        assertEquals("oui", prefs.getString("animation", null));
        assertEquals("21698765", prefs.getString("teluser", null));
        assertEquals(accueil.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesEmptyFieldOrShortNumber() {
        // Covers an empty name, an empty number and a 4-digit number; each must show a toast,
        // start nothing and write no preference.
        String[][] cases = {{"", "21698765"}, {"Amine", ""}, {"Amine", "2169"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            Activity a = signUp(c[0], c[1]);
            assertNotNull(c[0] + "/" + c[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            // Robolectric gives each test fresh preferences, so any key here came from a refused
            // sign-up.
            assertEquals(0, prefs.getAll().size());
        }
    }

    @Test
    public void myNumberIsShownAndAChangedOneSaved() {
        // Written before the activity is built so that its setup can show the saved number.
        prefs.edit().putString("teluser", "21698765").putString("iduser", "u-storage-test").commit();
        Activity a = Robolectric.buildActivity(StorageActivity.class).setup().get();
        EditText et = a.findViewById(R.id.etnum);
        assertEquals("21698765", et.getText().toString());

        // An empty number must be refused: a toast appears, nothing is started and the stored
        // number stays the same.
        et.setText("");
        a.findViewById(R.id.btsave).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("21698765", prefs.getString("teluser", null));

        et.setText("29555111");
        a.findViewById(R.id.btsave).performClick();
        assertEquals("29555111", prefs.getString("teluser", null));
        // The changed number must reach both the preferences and the telephon child of the stored
        // user key.
        assertEquals("29555111", read("users/u-storage-test/telephon").getValue(String.class));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(accueil.class.getName(), next.getComponent().getClassName());
    }
}
