/*
 * Sends one search result as plain text through an ACTION_SEND intent started from the activity,
 * joining field 5 and then fields 1 to 4 with newlines.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class SearchShareListener implements View.OnClickListener {
	final SearchResultAdapter owner;
 
    private final int position;
 
    SearchShareListener(SearchResultAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }
 
    public void onClick(View v) {
    	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// Read at click time, by the position captured when the row was bound.
		String s = owner.items[position];
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, s.split("#OMID#")[5]+"\n"+s.split("#OMID#")[1]+"\n"+s.split("#OMID#")[2]+"\n"+s.split("#OMID#")[3]+"\n"+s.split("#OMID#")[4]);
		owner.activity.startActivity(shareIntent);
    }
}
