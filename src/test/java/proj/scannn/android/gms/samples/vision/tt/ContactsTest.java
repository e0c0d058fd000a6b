/*
 * Tests listcantact against a stub contacts provider. The stub is registered under
 * ContactsContract.AUTHORITY, so the activity's queries on contact URIs land on it and always get
 * the same three rows. The test checks the row count and the two texts of the middle row in the
 * platform's two-line ids. It then checks that two rows can be checked at once. Last, it checks
 * that back starts MainActivity and finishes the screen.
 */
package proj.scannn.android.gms.samples.vision.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the phone's contacts, several checkable; back opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Every query ignores its URI, projection, selection and sort order and returns the same three
     * rows, in the order they were added.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // CursorAdapter-based lists require an _id column, so Phone._ID is included with the
            // name and number.
            MatrixCursor c = new MatrixCursor(new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER});
            c.addRow(new Object[]{1, "Sami", "21698765"});
            c.addRow(new Object[]{2, "Leila", "29555111"});
            c.addRow(new Object[]{3, "Omar", "50123456"});
            return c;
        }
        /**
         * The write and type methods are inert; the screen only reads.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void contactsListedSeveralCheckedBackOpensSignUp() {
        // as for an app built for Android 7 or later, which refuses world-readable preferences
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // Registers the stub for the contacts authority. A content resolver query on a
        // ContactsContract URI is then answered by query() above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        listcantact a = Robolectric.buildActivity(listcantact.class).setup().get();
        ListView list = a.findViewById(R.id.liste);
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is the second added row, so it shows Leila with 29555111.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Leila", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("29555111", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        list.setItemChecked(0, true);
        list.setItemChecked(2, true);
        // A count of 2 requires a multiple-choice list. In single-choice mode, checking row 2
        // would clear row 0 and leave a count of 1.
        assertEquals(2, list.getCheckedItemCount());

        a.onBackPressed();
        // Robolectric records started intents instead of launching them. getNextStartedActivity
        // returns the one the back press started.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
