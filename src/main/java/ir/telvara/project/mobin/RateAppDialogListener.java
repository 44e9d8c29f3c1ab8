/*
 * Dialog button handler that opens the store page for the package these classes belong to, through
 * ACTION_VIEW, and then finishes MainActivity.
 */
package ir.telvara.project.mobin;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppDialogListener implements DialogInterface.OnClickListener {
	final MainActivity owner;
 
    RateAppDialogListener(MainActivity owner) {
        this.owner = owner;
    }
 
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=ir.telvara.project.mobin"));
		owner.startActivity(i);
		// finish follows startActivity, so MainActivity closes as the store page opens.
		owner.finish();
	}
}
