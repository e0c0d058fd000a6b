/*
 * Shows every record under the database's users node as a list ordered by its telephon value, and
 * refreshes that list whenever the database changes. onCreate builds the list view and a
 * contactadapter over a shared ArrayList, then listens on the root. Each root change runs a
 * one-off read of the users query, which refills the list and re-attaches the adapter. onDestroy
 * removes the root listener, so it relies on onCreate having set ref and rootListener.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;

public class chatroom extends AppCompatActivity {
    public User user;
    public ListView listuser;
    public ArrayList<User> listcontactarray;
    public contactadapter adapter;
    DatabaseReference ref;
    com.google.firebase.database.ValueEventListener rootListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fliste);
        listuser = (ListView)findViewById(R.id.lvforfait);
        final FirebaseDatabase data=FirebaseDatabase.getInstance();
        ref=data.getReference();
        listcontactarray = new ArrayList<>();
        Context context = getApplicationContext();
        adapter = new contactadapter(context, R.layout.msg_item, listcontactarray);
        // orderByChild sorts the children by their telephon value, and getChildren iterates them
        // in that order, so rows follow it.
        final Query userQuery =ref.child("users").orderByChild("telephon");
        // The listener sits on the database root, so a change anywhere in the database, not only
        // under "users", sets off a fresh read of the users, until onDestroy removes it.
        rootListener = ref.addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                userQuery.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listcontactarray.clear(); //clearing so no duplicates
                        for(DataSnapshot userdata : dataSnapshot.getChildren()){
                            // Firebase's getValue builds each User through its no-argument
                            // constructor; the field user ends up holding only the last record
                            // read.
                            user = userdata.getValue(User.class);
                            listcontactarray.add(user);
                        }
                        // Setting the adapter again makes the ListView rebuild its rows from the
                        // refilled list.
                        listuser.setAdapter(adapter);
                    }

                    // A failed or denied read is ignored and leaves the list as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Without this the root listener stays registered and keeps refilling the list after the
        // activity is gone.
        ref.removeEventListener(rootListener);
        super.onDestroy();
    }
}
