/*
 * Copies one search result to the clipboard and shows a toast. The result is read from the
 * adapter's items at click time and written as five newline-separated lines: field 5, then fields
 * 1 to 4.
 */
package ir.telvara.project.mobin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class SearchCopyListener implements View.OnClickListener {
	final SearchResultAdapter owner;
 
    private final int position;
 
    SearchCopyListener(SearchResultAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }
 
    @Override
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void onClick(View v) {
    	String s = owner.items[position];
		// Before Honeycomb only the text ClipboardManager exists; later versions take a ClipData.
		// For a#OMID#b#OMID#c#OMID#d#OMID#e#OMID#f both paths copy f, b, c, d, e on separate
		// lines, and an entry with fewer than six fields throws.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
	        clipboard.setText(s.split("#OMID#")[5]+ "\n" +s.split("#OMID#")[1]+ "\n" + s.split("#OMID#")[2]+ "\n" + s.split("#OMID#")[3]+ "\n" +s.split("#OMID#")[4]);
		}
		else{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
	        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", s.split("#OMID#")[5]+ "\n" +s.split("#OMID#")[1]+ "\n" + s.split("#OMID#")[2]+ "\n" + s.split("#OMID#")[3]+ "\n" +s.split("#OMID#")[4]);
	        clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(owner.activity, owner.activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
 
}
