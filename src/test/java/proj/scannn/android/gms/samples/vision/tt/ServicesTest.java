/*
 * Robolectric tests for service_activity, which lists the operator's useful numbers and codes from
 * Firebase "service" and dials them. open seeds the preferences with the given colour and grants
 * CALL_PHONE. It starts the screen, then runs the main looper before and after a 1.2 s sleep so
 * the copied rows reach the list. The first test checks each row's name, that only the header has
 * no frlay, and what a tap dials. The second checks that a row still renders when no colour is
 * stored.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: Firebase "service" copied and listed; a tap dials an emergency number as is, a USSD code + "#". */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * colour may be null. putString with null removes coleur_p, which is how the second test runs
     * without a stored colour.
     */
    private ActivityController<service_activity> open(String colour) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypreference", 0).edit()
                .putString("language", "fr").putString("lang_direction", "g").putString("animation", "oui")
                .putString("mise_jour_ser", "oui").putString("id_operateur", "+2162")
                .putString("nom_operateur", "ooreedoo").putString("code_nat_operateur", "+216")
                .putString("nom_p", "أوريدو").putString("coleur_p", colour).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ActivityController<service_activity> c = Robolectric.buildActivity(service_activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();   // Firebase answer -> tb_service
        Thread.sleep(1200);                         // the polling thread sees the rows
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void listsServicesAndDialsThem() throws Exception {
        ActivityController<service_activity> c = open("#E2001A");
        service_activity a = c.get();

        // Row 0 is the section header; the four rows after it are services.
        String[] names = {"Numéros utiles", "Police secours", "Protection civile", "Consulter le solde", "Mon numéro"};
        assertEquals(names.length, a.listView.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View row = a.adapter.getView(i, null, a.listView);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textView13)).getText().toString());
            assertEquals(i == 0, row.findViewById(R.id.frlay) == null);   // the "g" row is a header, not tappable
        }

        // An emergency number such as 197 is dialed unchanged. A USSD code such as *100 gets "#"
        // appended, encoded as %23 in the tel URI.
        a.adapter.getView(1, null, a.listView).findViewById(R.id.frlay).performClick();   // urgance 197
        assertEquals("tel:197", shadowOf(a).getNextStartedActivity().getDataString());
        a.adapter.getView(3, null, a.listView).findViewById(R.id.frlay).performClick();   // ussd *100
        assertEquals("tel:*100%23", shadowOf(a).getNextStartedActivity().getDataString());
        c.destroy();
    }

    @Test
    public void rowsShowWithoutStoredColour() throws Exception {
        ActivityController<service_activity> c = open(null);
        // Row 1 is built with no stored colour and must still show its name.
        View row = c.get().adapter.getView(1, null, c.get().listView);
        assertEquals("Police secours", ((TextView) row.findViewById(R.id.textView13)).getText().toString());
        c.destroy();
    }
}
