/*
 * Shares one contents row as plain text via an ACTION_SEND intent, joining field 5 and then fields
 * 1 to 4 of the entry's #OMID# parts with newlines.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class ShareTextListener implements View.OnClickListener {
	final HadisContentsAdapter owner;
    private final int position;

    ShareTextListener(HadisContentsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The entry is looked up in the adapter's entry array at click time, by the position given
        // at construction.
        String element = this.owner.entry[this.position];
        intent.putExtra(Intent.EXTRA_TEXT, element.split("#OMID#")[5] + "\n" + element.split("#OMID#")[1] + "\n" + element.split("#OMID#")[2] + "\n" + element.split("#OMID#")[3] + "\n" + element.split("#OMID#")[4]);
        this.owner.activity.startActivity(intent);
    }
}
