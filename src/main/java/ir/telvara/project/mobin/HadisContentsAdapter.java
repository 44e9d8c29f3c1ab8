package ir.telvara.project.mobin;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ir.telvara.project.mobin.help.FavoritesDao;

/**
 * Rows of one subject's records. Each entry is a "#OMID#" record of at least six fields: field 0
 * is the bookmark key and field 4 is a dash-separated subject list.
 */
public class HadisContentsAdapter extends ArrayAdapter {
	final HadisContentsActivity activity;
	String[] entry;
	
	public HadisContentsAdapter(HadisContentsActivity activity, Context context, int resource,
			int textViewResourceId, String[] objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity=activity;
		entry=objects;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, and the recycled view is ignored.
		view = inflater.inflate(R.layout.listitem_contentstext, viewgroup, false);
		final TextView u1 = (TextView) view.findViewById(R.id.textView1);
		u1.setTypeface(activity.typeface);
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

		String table = entry[i];

		// yold is replaced by ynew in every field, including field 4, so the subject compared
		// below gets the same replacement.
		u1.setText(table.split("#OMID#")[5].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
        String hadSub = table.split("#OMID#")[1].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
		if (!hadSub.equals("null")) {
			u2.setText(hadSub);
		} else {
			u2.setVisibility(View.GONE);
		}
		u3.setText(table.split("#OMID#")[2].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		u4.setText(table.split("#OMID#")[3].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		String num = table.split("#OMID#")[4].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
		u5.setText(num);
		// Field 4 stays hidden as text and is shown instead as one button per subject.
		u5.setVisibility(View.GONE);
		LinearLayout contentLayer = (LinearLayout) view.findViewById(R.id.content_layer);
		// "a-b-c" yields three buttons a, b and c. An empty field still yields one button with
		// empty text.
		String[] numOfItems = num.split("-");
		for (int j = 0; j < numOfItems.length; j++) {
			Button btn_num = new Button(activity);
			btn_num.setTypeface(activity.typeface);
			btn_num.setTextSize(activity.fontSize - 6);
			String tNum = numOfItems[j];
			btn_num.setText(tNum);
			btn_num.setTextColor(Color.parseColor("#8e6f1b"));
			btn_num.setBackgroundResource(R.drawable.itemnum_back);
			// the entry for the subject already shown gets no click handler
			if (!tNum.equals(activity.subject.replace(activity.getString(R.string.yold), activity.getString(R.string.ynew))))
				btn_num.setOnClickListener(new SubjectClickListener(this,tNum));
			contentLayer.addView(btn_num);
			
		}
		FavoritesDao favorite = new FavoritesDao(activity);
		final CheckBox mybook = (CheckBox) view.findViewById(R.id.checkBox1);
		favorite.open();
		// The checked state is read from the database per row, using field 0 as the key.
		mybook.setChecked(favorite.isFavorite(table.split("#OMID#")[0]));
		favorite.close();
		// The DAO is passed after it has been closed.
		mybook.setOnClickListener(new BookmarkToggleListener(this,i,mybook,favorite));

		((ImageView) view.findViewById(R.id.imageView1)).setOnClickListener(new ShareTextListener(this,i));

		((ImageView) view.findViewById(R.id.imageViewcopy)).setOnClickListener(new CopyTextListener(this,table));
		return view;
	}
}
