/*
 * Runs chatroom against the Firebase instance and idles the main looper so that listener callbacks
 * are delivered. It reads the rendered names from the adapter. It checks the ordering by telephon,
 * then pushes one more user whose number sorts between two existing ones, and expects exactly one
 * added row in the right place. Finally it destroys the screen and pushes again. The backing list
 * must keep its size, which shows the listener no longer reloads after destroy.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: Firebase "users" listed by telephon, one row (name) each; a later sign-up shows after the reload. */
@RunWith(RobolectricTestRunner.class)
public class ChatroomTest {

    /**
     * Inflates every position with a null convertView and collects the msgaff text, so the result
     * follows adapter order.
     */
    private List<String> rows(chatroom a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.listuser.getAdapter().getCount(); i++)
            names.add(((TextView) a.listuser.getAdapter().getView(i, null, a.listuser)
                    .findViewById(R.id.msgaff)).getText().toString());
        return names;
    }

    @Test
    public void listsUsersByPhoneAndReloadsOnNewUser() {
        ActivityController<chatroom> screen = Robolectric.buildActivity(chatroom.class).setup();
        chatroom a = screen.get();
        // Runs the queued main-thread work, including the database callbacks that fill the list.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> before = rows(a);
        assertTrue(before.indexOf("Sami") >= 0 && before.indexOf("Sami") < before.indexOf("Amira"));  // +21622... < +21698...

        // System.nanoTime makes the name unique, so indexOf finds this row even when earlier runs
        // left users in the database.
        String name = "Chat" + System.nanoTime();   // signs up as MainActivity does
        // "+21650000333" sorts between "+21622…" and "+21698…": at the fifth character, '5' falls
        // between '2' and '9'.
        FirebaseDatabase.getInstance().getReference().child("users").push().setValue(new User(name, "+21650000333"));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> after = rows(a);
        // Exactly one more row shows that the reload replaced the list rather than appending all
        // users a second time.
        assertEquals(before.size() + 1, after.size());
        assertTrue(after.indexOf("Sami") < after.indexOf(name) && after.indexOf(name) < after.indexOf("Amira"));

        screen.pause().stop().destroy();   // a closed screen no longer reloads
        FirebaseDatabase.getInstance().getReference().child("users").push().setValue(new User(name + "b", "+21650000334"));
        shadowOf(Looper.getMainLooper()).idle();
        // The backing list listcontactarray is checked here instead of the adapter, because the
        // destroyed screen's views are no longer read.
        assertEquals(after.size(), a.listcontactarray.size());
    }
}
