/*
 * Robolectric tests of three list adapters. Each adapter gets an in-memory list, and its rows are
 * inflated through getView with no view to recycle, under a plain ListView parent. Each test reads
 * a row's TextViews by id. In the plan adapter, the first item renders as a row without textnomf
 * that shows its name in textView18. The second renders its name in textnomf and its colour as the
 * laylog background. Message rows show the text and the time, and user rows show the name.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

/** Job 20: the plan, inbox message and user row adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * The cast fails fast if the id points at a view that is not a TextView, and findViewById
     * returns null if the id is missing.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rendersPlanMessageAndUserRows() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;   // world-readable preferences refused
        ListView parent = new ListView(app);

        fadapter plans = new fadapter(app, R.layout.forfait_item, new ArrayList<>(Arrays.asList(
                new forfait("a1", "Internet", "", "", "", "ooreedoo", "g", "", "", "1", "fr", "+216", "#E2001A", "", "internet"),
                new forfait("a2", "Pass 1 Go", "*140*1", "*140", "", "ooreedoo", "n", "", "3 DT", "2", "fr", "+216", "#1E88E5", "", "internet"))));
        // Passing null as convertView makes the adapter inflate a fresh row for each call.
        View group = plans.getView(0, null, parent);
        assertEquals("Internet", text(group, R.id.textView18));
        // A null result shows that position 0 was inflated from a layout with no textnomf view at
        // all.
        assertNull(group.findViewById(R.id.textnomf));
        View plan = plans.getView(1, null, parent);
        assertEquals("Pass 1 Go", text(plan, R.id.textnomf));
        // The colour argument "#1E88E5" must reach the background as a ColorDrawable of the same
        // value. The cast fails if the background is any other drawable.
        assertEquals(Color.parseColor("#1E88E5"), ((ColorDrawable) plan.findViewById(R.id.laylog).getBackground()).getColor());

        msgAdapter inbox = new msgAdapter(app, R.layout.msg_item2, new ArrayList<>(Arrays.asList(
                new inbox("m1", "u1", "u2", "Bonjour", "2024-01-02", "10:15:30"))));
        View msg = inbox.getView(0, null, parent);
        assertEquals("Bonjour", text(msg, R.id.msgaff));
        // The sixth constructor argument, "10:15:30", is what appears in dtt, not the date
        // "2024-01-02".
        assertEquals("10:15:30", text(msg, R.id.dtt));

        contactadapter users = new contactadapter(app, R.layout.contact_item, new ArrayList<>(Arrays.asList(
                new User("Sami", "+21622000111"))));
        // User rows reuse the msgaff id that inbox rows use and show nom there.
        assertEquals("Sami", text(users.getView(0, null, parent), R.id.msgaff));
    }
}
