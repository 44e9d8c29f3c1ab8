/*
 * List adapter for the main subject list: each item is an #OMID#-separated string, and its row
 * shows only field 1 in the activity's font and size.
 */
package ir.telvara.project.mobin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MainSubjectAdapter extends ArrayAdapter<String> {
	final MainSubjActivity activity;
    String[] items;

    public MainSubjectAdapter(MainSubjActivity activity, Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
        this.items = objects;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not used.
        View itemView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_maincontentslist, parent, false);
        TextView textView = (TextView) itemView.findViewById(R.id.textView1);
        textView.setTypeface(this.activity.font);
        textView.setTextSize(this.activity.fontSize);
        // For x#OMID#Title#OMID#y the row shows Title; an item with no separator has no index 1
        // and throws.
        textView.setText(this.items[position].split("#OMID#")[1]);
        return itemView;
    }
}
