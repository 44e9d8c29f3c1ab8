/*
 * Shows each sub-subject record as one line of text, using the activity's typeface and font size
 * and field 1 of the record split on #OMID#.
 */
package ir.telvara.project.mobin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SubSubjectAdapter extends ArrayAdapter {
	final SubSubjectActivity activity;
	String[] entry;
	public SubSubjectAdapter(SubSubjectActivity activity, Context context,
			int resource, int textViewResourceId, String[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity=activity;
		entry=objects;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated on every call and the recycled one is ignored, so every row is
		// built from scratch.
		view = inflater
				.inflate(R.layout.listitem_contentslist, viewgroup, false);
		final TextView nameView = (TextView) view
				.findViewById(R.id.textView1);
		nameView.setTypeface(activity.typeface);
		nameView.setTextSize(activity.fontSize);
		nameView.setText((entry[i]).split("#OMID#")[1]);
		return view;
	}
}
