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

/**
 * Rows of the favorites list. Each entry is "record#ALLAH#key": the record is a "#OMID#" list of
 * at least six fields, and the key is used for removal.
 */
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
		// A fresh row is inflated on every call, and the recycled view is ignored.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.listitem_contentstext, viewgroup, false);
		final TextView u1 = (TextView) view.findViewById(R.id.textView1);
		u1.setTypeface(activity.typeface);
		// With the default 25 the five views get 20, 25, 25, 20 and 19.
		u1.setTextSize(activity.fontSize - 5);
		final TextView u2 = (TextView) view.findViewById(R.id.textView2);
		u2.setTypeface(activity.altTypeface);
		u2.setTextSize(activity.fontSize);
		final TextView u3 = (TextView) view.findViewById(R.id.textView3);
		u3.setTypeface(activity.typeface);
		u3.setTextSize(activity.fontSize);
		final TextView u4 = (TextView) view.findViewById(R.id.textView4);
		u4.setTypeface(activity.typeface);
		u4.setTextSize(activity.fontSize - 5);
		final TextView u5 = (TextView) view.findViewById(R.id.textView5);
		u5.setTypeface(activity.typeface);
		u5.setTextSize(activity.fontSize - 6);

		String[] row = entry[i].split("#ALLAH#");
		String table = row[0];

			// Fields appear in the order 5, 1, 2, 3, 4, and every one has the yold string replaced
			// by ynew.
			u1.setText(table.split("#OMID#")[5].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			String hadSub = table.split("#OMID#")[1].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
			 // A field 1 equal to the text "null" is absent, so its view is hidden.
			 if (!hadSub.equals("null")) {
				 u2.setText(hadSub);
			 } else {
				 u2.setVisibility(View.GONE);
			 }
			 u3.setText(table.split("#OMID#")[2].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			 u4.setText(table.split("#OMID#")[3].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
			 u5.setText(table.split("#OMID#")[4].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		

		FavoritesDao db = new FavoritesDao(activity);
		final CheckBox mybook = (CheckBox) view.findViewById(R.id.checkBox1);
		// Every row here is a favorite, so the box always starts checked.
		mybook.setChecked(true);

		mybook.setOnClickListener(new RemoveFavoriteListener(this,db,i,mybook));
		((ImageView) view.findViewById(R.id.imageView1)).setOnClickListener(new ShareItemListener(this, i));

		((ImageView) view.findViewById(R.id.imageViewcopy))
				.setOnClickListener(new CopyItemListener(this, i));
		return view;
	}

}
