/*
 * Opens the store details page of one fixed package from MainActivity when its view is clicked.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MeshkatMarketListener implements View.OnClickListener {
	final MainActivity owner;
    private final Intent intent;

    MeshkatMarketListener(MainActivity owner, Intent i) {
        this.owner = owner;
        this.intent = i;
    }

    public void onClick(View v) {
        // Replaces any data the passed intent held; its action is whatever the caller set.
        this.intent.setData(Uri.parse("market://details?id=ir.telvara.project.meshkat"));
        this.owner.startActivity(this.intent);
    }
}
