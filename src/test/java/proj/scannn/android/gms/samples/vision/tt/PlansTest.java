/*
 * Robolectric tests for forfaitactivity, which lists the chosen operator's plans and buys or
 * deactivates one by phone. open seeds the preferences for operator "+2162" in French, starts the
 * screen, and runs the main looper before and after a 1.2 s sleep so the copied rows reach the
 * list. tapAndPress clicks a plan row, which shows an AlertDialog, and presses one of its buttons.
 * Positive buys, neutral deactivates, and the result is checked through the started intent and the
 * stored preferences. A further test covers the schema upgrade of BD_sqlite.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the operator's plans listed from Firebase "forfait"; buying and deactivating a plan. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    /**
     * Fetched on each call, so it always reads the application of the current test.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypreference", 0);
    }

    // The prefs a first run, the choice of ooreedoo and of French leave behind.
    private ActivityController<forfaitactivity> open() throws InterruptedException {
        // The *_txt values are texts the screen shows, for example "Nouveau" as the tag on a new
        // plan. mise_jour_forf "oui" forces a copy from Firebase, and the listing test checks it
        // becomes "non" afterwards.
        prefs().edit().putString("language", "fr").putString("abr_lang", "fr").putString("lang_direction", "g")
                .putString("mise_jour_forf", "oui").putString("animation", "oui")
                .putString("id_operateur", "+2162").putString("nom_operateur", "ooreedoo")
                .putString("code_nat_operateur", "+216").putString("nom_p", "أوريدو").putString("coleur_p", "#E2001A")
                .putString("lang_stat_txt", "Nouveau").putString("confirm_txt", "Confirmer l'achat")
                .putString("acheter_txt", "Acheter").putString("desactive_txt", "Désactiver").commit();
        ActivityController<forfaitactivity> c = Robolectric.buildActivity(forfaitactivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();   // Firebase answer -> tb_forfait
        Thread.sleep(1200);                         // the polling thread sees the rows
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Builds row i fresh from the adapter, with no recycled view.
     */
    private View row(forfaitactivity a, int i) {
        return a.adapter.getView(i, null, a.listView);
    }

    // Taps row i and presses one button of the dialog it opens.
    private AlertDialog tapAndPress(forfaitactivity a, int i, int button) {
        // Only plan rows have frlay; calling this on a header row fails with a null pointer.
        // getLatestAlertDialog returns the dialog the click just showed, and the idle after the
        // press runs the work the button posted.
        row(a, i).findViewById(R.id.frlay).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void listsTheOperatorsPlansInTheLanguage() throws Exception {
        ActivityController<forfaitactivity> c = open();
        forfaitactivity a = c.get();
        // Rows 0 and 3 are section headers shown in textView18 with no frlay to tap. The others
        // are plans, shown in textnomf.
        String[] names = {"Internet", "Pass Internet 1 Go", "Pass Internet 5 Go", "Appels", "Pass Appels 60 min", "Pass SMS 100"};
        assertEquals(names.length, a.listView.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            boolean header = i == 0 || i == 3;
            TextView name = row(a, i).findViewById(header ? R.id.textView18 : R.id.textnomf);
            assertEquals(names[i], name.getText().toString());
            assertEquals(header, row(a, i).findViewById(R.id.frlay) == null);
        }
        // Only the first plan carries the "Nouveau" tag; the second shows an empty textView12.
        assertEquals("Nouveau", ((TextView) row(a, 1).findViewById(R.id.textView12)).getText().toString());
        assertEquals("", ((TextView) row(a, 2).findViewById(R.id.textView12)).getText().toString());
        assertEquals("non", prefs().getString("mise_jour_forf", null));
        c.destroy();
    }

    @Test
    public void buyDialsAndStoresThePlanDeactivateDialsCodeDesa() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<forfaitactivity> c = open();
        forfaitactivity a = c.get();

        // Buying the plan dials "*140*1#", with "#" encoded as %23. It stores the plan name under
        // "forfait" plus nom_operateur and its code "*140" under "code" plus nom_operateur. The
        // neutral button is hidden because this plan has no code_desa.
        AlertDialog d = tapAndPress(a, 1, DialogInterface.BUTTON_POSITIVE);   // Pass Internet 1 Go, no code_desa
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*140*1%23", call.getDataString());
        assertEquals("Pass Internet 1 Go", prefs().getString("forfaitooreedoo", null));
        assertEquals("*140", prefs().getString("codeooreedoo", null));

        // Deactivating dials code_desa plus "#" and leaves the stored plan from the purchase
        // unchanged.
        tapAndPress(a, 2, DialogInterface.BUTTON_NEUTRAL);                   // Pass Internet 5 Go, code_desa *140*0
        assertEquals("tel:*140*0%23", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals("Pass Internet 1 Go", prefs().getString("forfaitooreedoo", null));
        c.destroy();
    }

    /** A raised schema version drops every table, tb_donne too, and builds them again empty. */
    @Test
    public void schemaUpgradeRebuildsEveryTable() {
        BD_sqlite db = new BD_sqlite(RuntimeEnvironment.getApplication());
        db.insertoperateur("+2162", "ooreedoo", "+216", "*101*", "ok", "14", "ussd", "أوريدو", "#E2001A", "*100");
        // Any raised version drops all tables and builds them again, so the operator inserted just
        // before is gone.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getCountop());
    }

    @Test
    public void withoutCallPermissionOnlyAsksForIt() throws Exception {
        ActivityController<forfaitactivity> c = open();
        forfaitactivity a = c.get();
        tapAndPress(a, 1, DialogInterface.BUTTON_POSITIVE);
        tapAndPress(a, 2, DialogInterface.BUTTON_NEUTRAL);
        // This drains every started activity and fails if any of them is a call.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CALL, i.getAction());   // only the permission prompt
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Without the permission, neither the purchase nor the deactivation stores anything.
        assertNull(prefs().getString("forfaitooreedoo", null));
        assertNull(prefs().getString("codeooreedoo", null));
        c.destroy();
    }
}
