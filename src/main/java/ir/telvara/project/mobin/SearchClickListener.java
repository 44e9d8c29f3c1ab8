/*
 * Starts a search on click: each occurrence of the ynew string in the field's text is replaced by
 * the yold string, the result is stored in query, and a new SearchTask runs, since a task instance
 * executes once.
 */
package ir.telvara.project.mobin;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final SearchingActivity owner;
 
    SearchClickListener(SearchingActivity owner) {
        this.owner = owner;
    }
 
	public void onClick(View v) {
		owner.query = owner.searchField.getText().toString().replace(owner.getString(R.string.ynew), owner.getString(R.string.yold));
		new SearchTask(owner).execute();
	}
}
