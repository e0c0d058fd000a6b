/*
 * Turns each User in the list into a row with a fixed user picture and the value of getNom, and
 * shows a short toast with the row's position when the picture is touched.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class contactadapter extends ArrayAdapter<User> implements View.OnTouchListener{
    /**
     * Kept from the constructor, but getView inflates contact_item itself rather than this layout.
     */
    int resource;//list view item layout file
    Context context;
    //Initialize adapter
    public contactadapter(Context context, int resource, ArrayList<User> items) {
        super(context, resource, items);
        this.context = context;
        this.resource=resource;
    }
    //Returns contact view
    @Override
    public View getView(int position,View convertView, ViewGroup parent){

        //Get user information
        User m = getItem(position);

        LayoutInflater inflater = LayoutInflater.from(context);

        View msgView;

        // A new row is inflated on every call instead of reusing convertView; attachToRoot false
        // leaves adding it to the parent to the list view.
        msgView = inflater.inflate(R.layout.contact_item, parent, false);

        ImageView m_imageView = (ImageView)msgView.findViewById(R.id.imageView8);

        m_imageView.setBackgroundResource(R.drawable.user1);

        //shows the user's name
        TextView senderNamebox = (TextView)msgView.findViewById(R.id.msgaff);
        m_imageView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // position is captured per row, so touching the picture in row 3 shows item number
                // 3.
                Toast.makeText(context, "item number "+ position, Toast.LENGTH_SHORT).show();
                // Returning true consumes the touch, so it is not passed on to the row.
                return true;
            }
        });
        // The user at this position must not be null, since getNom is called on it.
        senderNamebox.setText(m.getNom());

        return msgView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
