/*
 * Click handler that reopens the owner adapter's activity for another subject. It takes that
 * activity's own intent, overwrites its "subject" extra with the clicked subject text, and starts
 * it again.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class SubjectClickListener implements View.OnClickListener {
	final HadisContentsAdapter owner;
    private final String subject;

    SubjectClickListener(HadisContentsAdapter owner, String str) {
        this.owner = owner;
        this.subject = str;
    }

    public void onClick(View view) {
        // Reuses the starting intent, so its other extras travel along.
        Intent intent = this.owner.activity.getIntent();
        // Text of R.string.ynew is swapped for R.string.yold first.
        intent.putExtra("subject", this.subject.replace(this.owner.activity.getString(R.string.ynew), this.owner.activity.getString(R.string.yold)));
        // The intent object returned by getIntent() was changed in place, so the current
        // activity's intent now also carries the new subject.
        this.owner.activity.startActivity(intent);
    }
}
