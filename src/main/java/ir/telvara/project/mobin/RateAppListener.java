/*
 * Dialog button handler that views the store page for this code's own package with ACTION_VIEW,
 * then finishes MainActivity.
 */
package ir.telvara.project.mobin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {
	final MainActivity owner;
 
    RateAppListener(MainActivity owner) {
        this.owner = owner;
    }
 
	 public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=ir.telvara.project.mobin"));
		this.owner.startActivity(i);
		// Finishing right after startActivity takes MainActivity off screen while the store page
		// opens.
		this.owner.finish();
	}
}
