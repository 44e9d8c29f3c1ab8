/*
 * Dialog click handler that finishes the owning MainActivity whatever button or dialog triggered
 * it; neither argument is read.
 */
package ir.telvara.project.mobin;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
	final MainActivity owner;
 
    FinishActivityListener(MainActivity owner) {
        this.owner = owner;
    }
 
	public void onClick(DialogInterface dialog, int which) {
		this.owner.finish();
	}
}
