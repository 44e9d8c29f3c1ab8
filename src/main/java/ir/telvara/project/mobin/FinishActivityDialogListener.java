/*
 * Dialog button handler that finishes the owning MainActivity; the dialog and which are ignored,
 * so any button it is set on closes it.
 */
package ir.telvara.project.mobin;

import android.content.DialogInterface;

class FinishActivityDialogListener implements DialogInterface.OnClickListener {
	final MainActivity owner;
 
    FinishActivityDialogListener(MainActivity owner) {
        this.owner = owner;
    }
 
	public void onClick(DialogInterface dialog, int which) {
		owner.finish();
	}
}
