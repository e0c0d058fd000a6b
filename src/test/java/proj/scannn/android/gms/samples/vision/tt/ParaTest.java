/*
 * Robolectric tests for the settings screen para and the about screen apo, all sharing the
 * "mypreference" file. signedUp seeds the values sign-up leaves behind, marks every update part as
 * due and grants CALL_PHONE. startPara starts para and waits for its lists to fill. row finds a
 * list row by item id, and the tests click that row's clicc view. Each result is then checked
 * through the stored preferences and the next activity para starts.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings screen (para with fragment, fragmentlangue) and apo: jobs 3, 4, 5 and 7 of JOBS.md. */
@RunWith(RobolectricTestRunner.class)
public class ParaTest {

    /**
     * Built when the test object is made; Robolectric gives each test method a fresh test instance
     * and application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("mypreference", 0);

    /** Prefs as the sign-up leaves them (Firebase "donne" copied, teluser the number). */
    @Before
    public void signedUp() {
        SharedPreferences.Editor e = prefs.edit().putString("iduser", "-uid42").putString("teluser", "+21622123456")
                .putString("language", "fr").putString("defaultop", "0").putString("coleur_p", "#E2001A")
                .putString("animation", "oui").putString("id_operateur_cr", "+2162");
        // Each of the six parts gets the number "1" and the flag "oui", so para treats every part
        // as due for copying.
        for (String part : new String[]{"app", "forf", "op", "rad", "ser", "lang"}) {
            e.putString("mise_jour_" + part + "_num", "1").putString("mise_jour_" + part, "oui");
        }
        e.commit();
        // Granted ahead of time so nothing in para stops to ask for the call permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Starts para, lets Firebase answer, then waits for its 1 s polling thread to fill the lists. */
    private ActivityController<para> startPara(Intent intent) throws InterruptedException {
        // Two idle calls are needed. The first delivers the Firebase answer; after the 1.3 s
        // sleep, the second runs the list updates the polling thread posted meanwhile.
        ActivityController<para> c = Robolectric.buildActivity(para.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Row of the list whose item has the given id (id_operateur or abr_lang). */
    private View row(ListView list, String id) {
        // Each row is built fresh with getView and a null convertView. Any item that is not an
        // operateur is cast to language, so a list must hold only one of the two types. When no
        // item matches, it throws AssertionError naming the id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String key = item instanceof operateur ? ((operateur) item).id_operateur : ((language) item).getAbr_lang();
            if (id.equals(key)) return list.getAdapter().getView(i, null, list);
        }
        throw new AssertionError("no row " + id);
    }

    private String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void operatorsAndLanguagesAreCopiedListedAndChosen() throws Exception {
        ActivityController<para> c = startPara(null);
        para p = c.get();
        BD_sqlite db = new BD_sqlite(app);

        // job 3: operators copied and listed, "+2162" made the default once
        assertEquals(db.getCountop(), p.listView1.getAdapter().getCount());
        // With defaultop "0", the operator named by id_operateur_cr ("+2162") is stored as the
        // default with its USSD code, code length and balance code. defaultop then becomes "1", so
        // this happens only once.
        assertEquals("+2162", prefs.getString("id_operateur", null));
        assertEquals("ooreedoo", prefs.getString("nom_operateur", null));
        assertEquals("*101*", prefs.getString("code_recharge_ussd", null));
        assertEquals("14", prefs.getString("code_recharge_longueur", null));
        assertEquals("*100", prefs.getString("solde", null));
        assertEquals("1", prefs.getString("defaultop", null));
        View orange = row(p.listView1, "+2163");
        assertEquals("أورنج", rowText(orange, R.id.textViewnop)); // direction "d": nom_p
        // A tap on an operator row stores that operator's name, balance code and colour, then
        // opens accueil.
        orange.findViewById(R.id.clicc).performClick();
        assertEquals("orange", prefs.getString("nom_operateur", null));
        assertEquals("*111", prefs.getString("solde", null));
        assertEquals("#FF7900", prefs.getString("coleur_p", null));
        assertEquals(accueil.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());

        // job 4: languages copied and listed by nom_ar; a tap stores its texts and reopens para
        assertEquals(db.getCountlang(), p.listView2.getAdapter().getCount());
        View fr = row(p.listView2, "fr");
        assertEquals("الفرنسية", rowText(fr, R.id.textViewnlang));
        fr.findViewById(R.id.clicc).performClick();
        assertEquals("Forfaits", prefs.getString("mfn", null));
        assertEquals("Aucun forfait", prefs.getString("aucune", null));
        assertEquals("g", prefs.getString("lang_direction", null));
        assertEquals("fr", prefs.getString("abr_lang", null));
        // para restarts itself after a language choice; that intent is kept to start the second
        // instance.
        Intent reopen = shadowOf(p).getNextStartedActivity();
        assertEquals(para.class.getName(), reopen.getComponent().getClassName());
        c.destroy();

        // reopened in direction "g": names in French; a new operator refresh keeps the chosen one
        prefs.edit().putString("mise_jour_op", "oui").commit();
        ActivityController<para> c2 = startPara(reopen);
        // lang_direction is now "g", so rows show the French names where the first run showed
        // nom_p.
        assertEquals("Français", rowText(row(c2.get().listView2, "fr"), R.id.textViewnlang));
        assertEquals("orange", rowText(row(c2.get().listView1, "+2163"), R.id.textViewnop));
        assertEquals("+2163", prefs.getString("id_operateur", null));
        c2.destroy();
    }

    /**
     * Assumes the frame's background is a ColorDrawable; any other background makes the cast fail.
     */
    private int colour(para p, int id) {
        return ((ColorDrawable) p.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void animationSwitchStoresChoiceAndRecoloursFrames() throws Exception {
        ActivityController<para> c = Robolectric.buildActivity(para.class).setup();
        para p = c.get();
        // brand is the coleur_p seeded in signedUp; grey is the colour of the frame that is not
        // selected.
        int brand = Color.parseColor("#E2001A"), grey = Color.parseColor("#f4f4f4");

        // cliccds turns animation off: f1 goes grey and f2 takes the brand colour. clicac below
        // reverses both.
        p.findViewById(R.id.cliccds).performClick();
        assertEquals("non", prefs.getString("animation", null));
        assertEquals(grey, colour(p, R.id.f1));
        assertEquals(brand, colour(p, R.id.f2));

        p.findViewById(R.id.clicac).performClick();
        assertEquals("oui", prefs.getString("animation", null));
        assertEquals(brand, colour(p, R.id.f1));
        assertEquals(grey, colour(p, R.id.f2));
        c.destroy();
    }

    /** Before any operator colour is stored: the refresh, the animation switch, an empty permission answer, apo. */
    @Test
    public void withoutStoredColourScreensStayOpen() throws Exception {
        // Without coleur_p, and with defaultop already "1" so no default operator is stored, no
        // colour exists. The test passes only if nothing throws.
        prefs.edit().remove("coleur_p").putString("defaultop", "1").commit();
        ActivityController<para> c = startPara(null);   // the lists fill, then colorer() runs
        para p = c.get();
        assertEquals(new BD_sqlite(app).getCountop(), p.listView1.getAdapter().getCount());
        p.findViewById(R.id.cliccds).performClick();
        p.findViewById(R.id.clicac).performClick();
        assertEquals("oui", prefs.getString("animation", null));
        // Empty arrays are what a cancelled permission request delivers; para must handle them
        // without reading an element.
        p.onRequestPermissionsResult(1, new String[0], new int[0]);   // an interrupted request
        c.destroy();

        // apo is also built without an intent and without a stored colour.
        Robolectric.buildActivity(apo.class).setup();
    }

    @Test
    public void aboutShowsDescriptionAndOpensStorePage() {
        prefs.edit().putString("aprop_desc", "Forfaits, recharge, services et radio en un seul endroit.")
                .putString("aprop_maj", "Une mise à jour est disponible").commit();
        ActivityController<para> c = Robolectric.buildActivity(para.class).setup();
        // imageView29 opens apo; the same intent is then used to build apo, so it receives what
        // para passed.
        c.get().findViewById(R.id.imageView29).performClick();
        Intent about = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(apo.class.getName(), about.getComponent().getClassName());
        c.destroy();

        apo a = Robolectric.buildActivity(apo.class, about).setup().get();
        assertEquals("Forfaits, recharge, services et radio en un seul endroit.",
                ((TextView) a.findViewById(R.id.tvdesc)).getText().toString());
        // mis opens this package's store page through an ACTION_VIEW intent.
        a.findViewById(R.id.mis).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
