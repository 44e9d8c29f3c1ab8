/*
 * Builds each row of the hadith contents list from a record string. It shows the record's texts
 * and turns its subjects field into a row of buttons that lead to other subjects. Each row's
 * bookmark box is set from the favorites store, and share and copy handlers are attached. Sizes
 * and typefaces come from the activity on every call, and the subject currently shown comes from
 * activity.subject.
 */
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
		// A new row is inflated each time and the recycled view is ignored, so buttons added to
		// the content layer never pile up across reuse.
		view = inflater.inflate(R.layout.listitem_contentstext, viewgroup, false);
		final TextView narrationView = (TextView) view.findViewById(R.id.textView1);
		narrationView.setTypeface(activity.typeface);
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

		// Unlike favorites entries, these records have no #ALLAH# suffix. Field 0 is the key used
		// for the bookmark lookup, and fields 1 to 5 hold the texts.
		String table = entry[i];

		narrationView.setText(table.split("#OMID#")[5].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		String arabic = table.split("#OMID#")[1].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
		// The literal text null marks a missing arabic field, and that view is hidden.
		if (!arabic.equals("null")) {
			arabicView.setText(arabic);
		} else {
			arabicView.setVisibility(View.GONE);
		}
		persianView.setText(table.split("#OMID#")[2].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		sourceView.setText(table.split("#OMID#")[3].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew)));
		String num = table.split("#OMID#")[4].replace(activity.getString(R.string.yold), activity.getString(R.string.ynew));
		subjectsView.setText(num);
		// The raw subjects text is hidden because it is shown instead as one button per subject
		// below.
		subjectsView.setVisibility(View.GONE);
		LinearLayout contentLayer = (LinearLayout) view.findViewById(R.id.content_layer);
		// Subjects are separated by hyphens: a field of A-B-C yields three buttons, and a field
		// with no hyphen yields one button with the whole text.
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
		// The store is opened only for the single lookup and closed again, and the same object is
		// then passed to the toggle listener.
		FavoritesDao favorite = new FavoritesDao(activity);
		final CheckBox bookmarkBox = (CheckBox) view.findViewById(R.id.checkBox1);
		favorite.open();
		bookmarkBox.setChecked(favorite.isFavorite(table.split("#OMID#")[0]));
		favorite.close();
		bookmarkBox.setOnClickListener(new BookmarkToggleListener(this,i,bookmarkBox,favorite));

		((ImageView) view.findViewById(R.id.imageView1)).setOnClickListener(new ShareTextListener(this,i));

		((ImageView) view.findViewById(R.id.imageViewcopy)).setOnClickListener(new CopyTextListener(this,table));
		return view;
	}
}
