/*
 * Builds each row of the favorites list from the stored entry strings. It splits each entry into
 * its display fields and binds per-row listeners for removal, sharing and copying. Typeface,
 * alternate typeface and font size are read from the activity on every getView call, so a redraw
 * picks up changes. Every listener receives this adapter and the row index and later reads entry
 * through it, so entry must stay aligned with the positions shown.
 */
package ir.telvara.project.mobin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import ir.telvara.project.mobin.help.FavoritesDao;

public class FavoritesAdapter extends ArrayAdapter {
	final FavoritesActivity activity;
	String[] entry;
	
	public FavoritesAdapter(FavoritesActivity activity, Context context, int resource, int textViewResourceId,
			String[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity=activity;
		entry=objects;
	}
	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and the recycled view passed in is discarded, so
		// each row is built from scratch.
		view = inflater.inflate(R.layout.listitem_contentstext, viewgroup, false);
		final TextView narrationView = (TextView) view.findViewById(R.id.textView1);
		narrationView.setTypeface(activity.typeface);
		// Secondary lines are smaller than the main texts: with a font size of 25, narration and
		// source are 20 and subjects are 19.
		narrationView.setTextSize(activity.fontSize - 5);
		final TextView arabicView = (TextView) view.findViewById(R.id.textView2);
		arabicView.setTypeface(activity.altTypeface);
		arabicView.setTextSize(activity.fontSize);
		final TextView persianView = (TextView) view.findViewById(R.id.textView3);
		persianView.setTypeface(activity.typeface);
		persianView.setTextSize(activity.fontSize);
		final TextView sourceView = (TextView) view.findViewById(R.id.textView4);
		sourceView.setTypeface(activity.typeface);
		sourceView.setTextSize(activity.fontSize - 5);
		final TextView subjectsView = (TextView) view.findViewById(R.id.textView5);
		subjectsView.setTypeface(activity.typeface);
		subjectsView.setTextSize(activity.fontSize - 6);

		// The part before #ALLAH# is the record. Its fields 5, 1, 2, 3 and 4 fill narration,
		// arabic, persian, source and subjects, each after replacing the yold string resource with
		// ynew.
		String[] row = entry[i].split("#ALLAH#");
		String table = row[0];

			narrationView.setText(table.split("#OMID#")[5].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			String arabic = table.split("#OMID#")[1].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
			 // A stored arabic field holding the literal text null means there is none, so the
			 // view is hidden rather than showing that word.
			 if (!arabic.equals("null")) {
				 arabicView.setText(arabic);
			 } else {
				 arabicView.setVisibility(View.GONE);
			 }
			 persianView.setText(table.split("#OMID#")[2].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			 sourceView.setText(table.split("#OMID#")[3].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			 subjectsView.setText(table.split("#OMID#")[4].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		

		FavoritesDao db = new FavoritesDao(activity);
		final CheckBox bookmarkBox = (CheckBox) view.findViewById(R.id.checkBox1);
		// Every row here comes from the favorites store, so the box starts checked without a
		// lookup. Clicking it removes the entry through RemoveFavoriteListener, which opens the
		// store itself.
		bookmarkBox.setChecked(true);

		bookmarkBox.setOnClickListener(new RemoveFavoriteListener(this,db,i,bookmarkBox));
		((ImageView) view.findViewById(R.id.imageView1)).setOnClickListener(new ShareItemListener(this, i));

		((ImageView) view.findViewById(R.id.imageViewcopy))
				.setOnClickListener(new CopyItemListener(this, i));
		return view;
	}

}
