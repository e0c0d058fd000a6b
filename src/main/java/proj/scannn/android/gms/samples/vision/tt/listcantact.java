/*
 * Lists the device's phone contacts, two lines per entry, and tints the status bar, toolbar and
 * root layout with the saved colour. onCreate applies the colour, queries the contacts provider
 * and binds the cursor to the ListView through a SimpleCursorAdapter. Pressing back opens
 * MainActivity with a custom animation.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;

public class listcantact extends AppCompatActivity {


    ListView l1;

    public static final String PREFS_NAME = "mypreference";
    SharedPreferences.Editor editor;

  @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //show contact
        setContentView(R.layout.contact);
     String coleur_p="";
        l1 = (ListView) findViewById(R.id.liste);
        SharedPreferences prefread1 = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefread1.edit();
        coleur_p = prefread1.getString("coleur_p",null);
        // The tint is applied only when a colour has been saved. Color.parseColor accepts forms
        // such as "#RRGGBB" and throws IllegalArgumentException for anything else.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && coleur_p != null) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
              window.setStatusBarColor(Color.parseColor(coleur_p));

              RelativeLayout tool = (RelativeLayout) findViewById(R.id.toolm);
              tool.setBackgroundColor(Color.parseColor(coleur_p));

              FrameLayout rootview = (FrameLayout) findViewById(R.id.fsutt);
              rootview.setBackgroundColor(Color.parseColor(coleur_p));
        }

    // A null projection returns every column, including the _id column that SimpleCursorAdapter
    // requires.
    Cursor c = getContentResolver().
    query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
    // Hands the cursor's lifecycle to the activity, which closes it when the activity is
    // destroyed.
    startManagingCursor(c);
    String[] fromFieldNames = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone._ID
    };
    // Binding pairs columns with views by index over this array's length, so DISPLAY_NAME goes to
    // text1, NUMBER goes to text2, and _ID is not displayed.
    int[] toViewIDs = {
            android.R.id.text1,
            android.R.id.text2
    };

   SimpleCursorAdapter myCursorAdapter;
        myCursorAdapter =
            new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, c, fromFieldNames,toViewIDs);

   l1.setAdapter(myCursorAdapter);
   l1.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

   }

    @Override
    public void onBackPressed() {
        //select main

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // This call must come right after startActivity for the animation to apply.
        // super.onBackPressed then finishes this activity.
        overridePendingTransition(R.animator.animation1, R.animator.animation2);
        super.onBackPressed();

    }

}
