/*
 * Opens the store details page of one fixed package from MainActivity when its view is clicked.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NoorMarketListener implements View.OnClickListener {
	final MainActivity owner;
    private final Intent intent;

    NoorMarketListener(MainActivity owner, Intent i) {
        this.owner = owner;
        this.intent = i;
    }

    public void onClick(View v) {
        // Overwrites the shared intent's data each click; the caller decides the action.
        this.intent.setData(Uri.parse("market://details?id=ir.telvara.project.noor"));
        this.owner.startActivity(this.intent);
    }
}
