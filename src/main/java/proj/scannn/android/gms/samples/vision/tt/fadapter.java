/*
 * Renders each forfait in the list as one of two row kinds. An entry whose type is g becomes a
 * header row showing only its name. Any other entry becomes an item row that shows the name and
 * paints two frames and one text in the colour from getCouleur. Rows are inflated fresh on every
 * call.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class fadapter extends ArrayAdapter<forfait> implements View.OnTouchListener{
    int resource;//list view item layout file
    Context context;
    public fragment m;
    public String color;

    public fadapter(Context context, int resource, ArrayList<forfait> items) {
        super(context, resource, items);
        this.context = context;
        this.resource=resource;
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent){

        // type must not be null, since equals is called on it; any value other than g, including
        // an empty string, uses the item layout.
        final forfait f = getItem(position);

        View msgView ;

        if(f.getType().equals("g"))
        {
            LayoutInflater vi = LayoutInflater.from(context);
            msgView = vi.inflate(R.layout.groupe_item, parent, false);

            TextView gname = (TextView)msgView.findViewById(R.id.textView18);
            RelativeLayout grouple= (RelativeLayout)msgView.findViewById(R.id.gitem);
            gname.setText(f.getNom_forfait());

        }else {
            LayoutInflater inflater = LayoutInflater.from(context);

            //will use a different item layout here
            msgView = inflater.inflate(R.layout.forfait_item, parent, false);

            TextView senderNamebox = (TextView) msgView.findViewById(R.id.textnomf);

            senderNamebox.setText(f.getNom_forfait());
            // color item
            ImageButton m_imageView = (ImageButton) msgView.findViewById(R.id.imageButton);
            final FrameLayout m_layout1 = (FrameLayout) msgView.findViewById(R.id.laylog);
            FrameLayout m_layout2 = (FrameLayout) msgView.findViewById(R.id.laysold);
            TextView senderNamebox2 = (TextView) msgView.findViewById(R.id.textView14);

            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or known colour names and
            // throws IllegalArgumentException otherwise, so a bad couleur stops the row from being
            // drawn; with #FF0000 the text and both frames turn red.
            senderNamebox2.setTextColor(Color.parseColor(f.getCouleur()));

            m_layout1.setBackgroundColor(Color.parseColor(f.getCouleur()));
            m_layout2.setBackgroundColor(Color.parseColor(f.getCouleur()));

            // The button consumes every touch by returning true, so it neither handles clicks nor
            // passes the touch to the row.
            m_imageView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        }
        return msgView;
    }

    /**
     * The class-level listener returns false, leaving any touch it receives to normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
