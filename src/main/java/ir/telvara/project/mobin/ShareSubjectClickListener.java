package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class ShareSubjectClickListener implements View.OnClickListener {
	final HadisContentsAdapter owner;
    private final String subject;

    ShareSubjectClickListener(HadisContentsAdapter owner, String str) {
        this.owner = owner;
        this.subject = str;
    }

    public void onClick(View view) {
        // Reuses the starting intent, so its other extras travel along.
        Intent intent2 = this.owner.activity.getIntent();
        // Text of R.string.ynew is swapped for R.string.yold first.
        intent2.putExtra("subject", this.subject.replace(this.owner.activity.getString(R.string.ynew), this.owner.activity.getString(R.string.yold)));
        this.owner.activity.startActivity(intent2);
    }
}
