/*
 * Turns a list of inbox messages into msg_item2 rows, each showing the message text, its date_sec
 * string and a fixed user icon. The icon gets a touch listener that shows the row's index in a
 * toast.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class msgAdapter extends ArrayAdapter<inbox> implements View.OnTouchListener {
    public static final String PREFS_NAME = "mypreference";
    Context context;
    int resource;

    SharedPreferences.Editor editor;


    /**
     * ArrayAdapter keeps the list it is given, and getItem reads from it. The resource id is
     * stored, but rows are always inflated from msg_item2.
     */
    public msgAdapter( Context context, int resource, ArrayList<inbox> objects) {
        super(context, resource, objects);
        this.context=context;
        this.resource=resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SharedPreferences prefread = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefread.edit();
        prefread.getString("iduser",null);
        LayoutInflater inflater =LayoutInflater.from(context);
        // Inflating with the parent and false gives the row the list's layout params without
        // attaching it; the ListView adds the row itself.
        convertView= inflater.inflate(R.layout.msg_item2,parent,false);
        inbox inbox =getItem(position);

        ImageView imageView8 =(ImageView) convertView.findViewById(R.id.imageView8);
        imageView8.setBackgroundResource(R.drawable.user1);

        imageView8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // position is final so the listener can capture it. The toast shows the index
                // within the adapter, once per tap, when the finger lifts.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    Toast.makeText(context, "item number "+position, Toast.LENGTH_SHORT).show();
                // Returning true consumes ACTION_DOWN as well, which is what lets this view
                // receive the matching ACTION_UP; it also keeps these touches from reaching the
                // row underneath.
                return true;
            }
        });

        TextView msg=(TextView) convertView.findViewById(R.id.msgaff);
        TextView dat=(TextView) convertView.findViewById(R.id.dtt);

        msg.setText(inbox.getMessage());
        dat.setText(inbox.getDate_sec());

        return convertView;
    }

    /**
     * Returns false so any view using this listener keeps its normal touch handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
