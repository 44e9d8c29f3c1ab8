/*
 * Binds search results, which are #OMID#-separated strings, to list rows in one of two layouts
 * chosen by the mode captured at construction. In intext mode a row shows fields 5, 1, 2, 3 and 4
 * with each occurrence of the query wrapped in a red font tag. It also has a bookmark check box
 * backed by FavoritesDao and share and copy images. In any other mode only field 1 is shown,
 * highlighted the same way. Fonts and sizes are read from SearchingActivity on every bind.
 */
package ir.telvara.project.mobin;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import ir.telvara.project.mobin.help.FavoritesDao;

public class SearchResultAdapter extends ArrayAdapter<String> {
	final SearchingActivity activity;
    String[] items;
    // The mode these results were found in; the activity's own searchMode may change later.
    final String searchMode;

    public SearchResultAdapter(SearchingActivity activity, Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
        this.items = objects;
        this.searchMode = activity.searchMode;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
    	View result;
    	// convertView is reused when given, so a row may arrive holding views, text and listeners
    	// from another position.
    	if(convertView==null){
    		result = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listitem_contentstext, parent, false);
    	}
    	else{
    		result = convertView;
    	}
        TextView narrationTextView = (TextView) result.findViewById(R.id.textView1);
        narrationTextView.setTypeface(activity.typeface);
        // Sizes are relative to activity.textSize: textView1 and textView4 are 5 smaller and
        // textView5 is 6 smaller. With textSize 20 the five views get 15, 20, 20, 15 and 14.
        narrationTextView.setTextSize(activity.textSize - 5);
        TextView arabicTextView = (TextView) result.findViewById(R.id.textView2);
        arabicTextView.setTypeface(activity.secondFont);
        arabicTextView.setTextSize(activity.textSize);
        TextView persianTextView = (TextView) result.findViewById(R.id.textView3);
        persianTextView.setTypeface(activity.typeface);
        persianTextView.setTextSize(activity.textSize);
        TextView sourceTextView = (TextView) result.findViewById(R.id.textView4);
        sourceTextView.setTypeface(activity.typeface);
        sourceTextView.setTextSize(activity.textSize - 5);
        TextView subjectsTextView = (TextView) result.findViewById(R.id.textView5);
        subjectsTextView.setTypeface(activity.typeface);
        subjectsTextView.setTextSize(activity.textSize - 6);
        CheckBox selectBox = (CheckBox) result.findViewById(R.id.checkBox1);
        ImageView shareImage = (ImageView) result.findViewById(R.id.imageView1);
        ImageView copyImage = (ImageView) result.findViewById(R.id.imageViewcopy);
        
        
        // Only the exact string intext selects the full layout; any other mode falls to the
        // field-1-only layout.
        if(searchMode.equals("intext")){
	        selectBox.setVisibility(View.VISIBLE);
	        FavoritesDao bookService = new FavoritesDao(activity);
			bookService.open();
			// The initial checked state is whether field 0 is already a favorite, the same key the
			// listener adds and removes by.
			selectBox.setChecked(bookService.isFavorite(items[position].split("#OMID#")[0]));
			bookService.close();
			// The listener reopens this same FavoritesDao, closed just above, on each click.
			selectBox.setOnClickListener(new SearchBookmarkListener(this, position, selectBox, bookService));
	        // The query is matched and copied as plain text; newlines become <br> because
	        // Html.fromHtml folds them into spaces.
	        narrationTextView.setText(Html.fromHtml(items[position].split("#OMID#")[5].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        // A field 1 holding the literal text null hides textView2 rather than showing that
	        // word, so a#OMID#null#OMID#... shows no second line.
	        if (!items[position].split("#OMID#")[1].equals("null")) {
	        	// a recycled row may have had this view hidden
	        	arabicTextView.setVisibility(View.VISIBLE);
	        	arabicTextView.setText(Html.fromHtml(items[position].split("#OMID#")[1].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        } else {
	        	arabicTextView.setVisibility(View.GONE);
	        }
	        // With query ab and field 2 xaby, the text becomes x<font color='red'>ab</font>y, so
	        // only ab turns red; String.replace matches exactly, case included.
	        persianTextView.setText(Html.fromHtml(items[position].split("#OMID#")[2].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        sourceTextView.setText(Html.fromHtml(items[position].split("#OMID#")[3].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        subjectsTextView.setText(Html.fromHtml(items[position].split("#OMID#")[4].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        // Share and copy take the position, not the text, so they read items when clicked.
	        shareImage.setOnClickListener(new SearchShareListener(this, position));
	        copyImage.setOnClickListener(new SearchCopyListener(this, position));
        }
        else{
        	// Subject mode keeps only textView2, showing field 1, and hides the check box, the
        	// other texts and both images.
        	selectBox.setVisibility(View.GONE);
        	narrationTextView.setVisibility(View.GONE);
        	arabicTextView.setText(Html.fromHtml(items[position].split("#OMID#")[1].replace(activity.query, "<font color='red'>"+ activity.query +"</font>").replace("\n", "<br>")), BufferType.SPANNABLE);
	        persianTextView.setVisibility(View.GONE);
	        sourceTextView.setVisibility(View.GONE);
	        subjectsTextView.setVisibility(View.GONE);
	        shareImage.setVisibility(View.GONE);
	        copyImage.setVisibility(View.GONE);
        }
        return result;
    }
}
