/*
 * Robolectric tests of accueil, driven through the same "mypreference" file and BD_sqlite database
 * that the app uses. signedUp stages the preferences a finished sign-up leaves and, optionally,
 * one operator row. home builds and resumes the screen and idles the main looper. tap clicks a
 * view and returns whatever activity that click started. The tests cover the shown texts and the
 * screen each tile opens, the redirects taken when the user or the operators are missing, the
 * raising of update flags, the call intents of the quick dials, and what happens when call
 * permission is absent.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home screen (accueil): jobs 1, 6 and 10 of JOBS.md. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE, and the name matches the activities' PREFS_NAME, so the test edits
     * the store accueil reads.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("mypreference", 0);

    /** Prefs as sign-up, choosing "fr" and the default operator leave them; optional operator row in tb_operateur. */
    private void signedUp(boolean withOperatorRow) {
        // A present iduser is what separates a signed-up state from the first-run case in the
        // redirect test.
        SharedPreferences.Editor e = prefs.edit().putString("iduser", "-uid42").putString("teluser", "+21622123456")
                .putString("language", "fr").putString("defaultop", "1").putString("coleur_p", "#E2001A")
                .putString("animation", "oui").putString("mise_jour_app", "non")
                .putString("lang_direction", "g").putString("mfn", "Forfaits").putString("msn", "Services")
                .putString("mrn", "Radio").putString("mms", "Consulter le solde").putString("aucune", "Aucun forfait")
                .putString("mon_num_txt", "Mon numéro : ").putString("nom_operateur", "ooreedoo")
                .putString("nom_p", "أوريدو").putString("solde", "*100");
        // Every part starts at version "1". After home(), a part raised by accueil's check shows
        // "2" in updateCheckRaisesTheFlagOfEachNewerPart.
        for (String part : new String[]{"app", "forf", "op", "rad", "ser", "lang"}) {
            e.putString("mise_jour_" + part + "_num", "1");
        }
        e.commit();
        // The operator's first value, "+2162", is a prefix of the stored teluser "+21622123456".
        // Its name "ooreedoo" equals nom_operateur.
        if (withOperatorRow) {
            new BD_sqlite(app).insertoperateur("+2162", "ooreedoo", "+216", "*101*", "ok", "14", "ussd",
                    "أوريدو", "#E2001A", "*100");
        }
    }

    private accueil home() {
        // setup() runs create, start and resume. The idle that follows lets posted work and any
        // database callbacks finish before the checks.
        accueil a = Robolectric.buildActivity(accueil.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started no activity.
     */
    private Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsPrefsTextsAndEachTileOpensItsScreen() {
        signedUp(true);
        accueil a = home();
        // Signed up with an operator row, the screen opens without redirecting anywhere.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Forfaits", text(a, R.id.tvmfn));
        assertEquals("Services", text(a, R.id.tvmsn));
        assertEquals("Radio", text(a, R.id.tvmrn));
        assertEquals("Consulter le solde", text(a, R.id.tvmms));
        // With lang_direction "g", textView8 shows nom_operateur. The redirect test switches it to
        // "d", and then nom_p shows instead.
        assertEquals("ooreedoo", text(a, R.id.textView8));
        assertEquals("Mon numéro : +21622123456", text(a, R.id.tel));
        assertEquals("-uid42", text(a, R.id.idutilisateur));
        // There is no "forfaitooreedoo" key yet, so the plan label falls back to the "aucune"
        // text.
        assertEquals("Aucun forfait", text(a, R.id.textView10));

        // The two arrays pair up by index: tiles[i] must open screens[i].
        int[] tiles = {R.id.imageView3, R.id.imageView4, R.id.imageView2, R.id.imageView5, R.id.tel, R.id.fsutt};
        Class<?>[] screens = {OcrCaptureActivity.class, radio_activity.class, forfaitactivity.class,
                service_activity.class, StorageActivity.class, para.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tap(a, tiles[i]).getComponent().getClassName());
        }
    }

    @Test
    public void homeRedirectsWithoutUserOrOperatorsAndShowsNomPAndPlanOtherwise() {
        // With empty preferences and no iduser, the first screen redirects to MainActivity.
        accueil first = home();
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        signedUp(false);
        // Signed up but with no operator row in tb_operateur, accueil opens para instead.
        accueil noOperators = home();
        assertEquals(para.class.getName(),
                shadowOf(noOperators).getNextStartedActivity().getComponent().getClassName());

        new BD_sqlite(app).insertoperateur("+2162", "ooreedoo", "+216", "*101*", "ok", "14", "ussd",
                "أوريدو", "#E2001A", "*100");
        // The plan key is "forfait" followed by nom_operateur, so "ooreedoo" gives
        // "forfaitooreedoo".
        prefs.edit().putString("lang_direction", "d").putString("forfaitooreedoo", "Pass Internet 1 Go").commit();
        accueil a = home();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("أوريدو", text(a, R.id.textView8));
        assertEquals("Pass Internet 1 Go", text(a, R.id.textView10));
    }

    @Test
    public void updateCheckRaisesTheFlagOfEachNewerPart() {
        signedUp(true);
        SharedPreferences.Editor e = prefs.edit();
        for (String part : new String[]{"app", "forf", "op", "rad", "ser", "lang"}) {
            // Every flag starts at "non" so that only the parts the check finds newer change.
            e.putString("mise_jour_" + part, "non");
        }
        e.commit();
        home();
        // The app part keeps "non" and version "1", while the other five move to "oui" and "2".
        assertEquals("non", prefs.getString("mise_jour_app", null));
        assertEquals("1", prefs.getString("mise_jour_app_num", null));
        for (String part : new String[]{"forf", "op", "rad", "ser", "lang"}) {
            assertEquals(part, "oui", prefs.getString("mise_jour_" + part, null));
            assertEquals(part, "2", prefs.getString("mise_jour_" + part + "_num", null));
        }
    }

    @Test
    public void quickDialsCallPlanFollowUpAndBalanceCodes() {
        signedUp(true);
        // The permission is granted before the screen is built, so the quick-dial clicks place
        // calls directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        accueil noPlan = home();
        // Without a plan, tapping starts nothing and only shows the "aucune" text as a toast.
        assertNull(tap(noPlan, R.id.imageView30));
        assertEquals("Aucun forfait", ShadowToast.getTextOfLatestToast());

        // The dial code is read from "code" followed by nom_operateur. For example, "*140" gives
        // the URI "tel:*140%23", with "#" percent-encoded.
        prefs.edit().putString("forfaitooreedoo", "Pass Internet 1 Go").putString("codeooreedoo", "*140").commit();
        accueil a = home();
        Intent plan = tap(a, R.id.imageView30);
        assertEquals(Intent.ACTION_CALL, plan.getAction());
        assertEquals("tel:*140%23", plan.getDataString());
        Intent balance = tap(a, R.id.imageView23);
        assertEquals(Intent.ACTION_CALL, balance.getAction());
        // The balance tile dials the stored "solde" code "*100" in the same way.
        assertEquals("tel:*100%23", balance.getDataString());
    }

    @Test
    public void updateFlagWithoutStoredColourAndEmptyPermissionAnswerKeepHomeOpen() {
        signedUp(true);
        // The test passes if building the screen does not throw when coleur_p is missing and the
        // app update flag is "oui".
        prefs.edit().remove("coleur_p").putString("mise_jour_app", "oui").commit();
        accueil a = home();
        assertEquals("ooreedoo", text(a, R.id.textView8));
        // Empty permission and result arrays, as delivered after an interrupted request, must be
        // handled without indexing into them.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);   // an interrupted request
    }

    @Test
    public void quickDialsWithoutCallPermissionOnlyAskForIt() {
        signedUp(true);
        prefs.edit().putString("forfaitooreedoo", "Pass Internet 1 Go").putString("codeooreedoo", "*140").commit();
        // Each tile is tried on a fresh screen, so one click's recorded intents cannot leak into
        // the next check.
        for (int id : new int[]{R.id.imageView30, R.id.imageView23}) {
            accueil a = home();
            Intent started = tap(a, id); // only the system's permission request, no call
            // Robolectric records the system permission dialog as a started intent with this
            // action. The null that follows shows no ACTION_CALL came after it.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                    shadowOf(a).getLastRequestedPermission().requestedPermissions);
        }
    }
}
