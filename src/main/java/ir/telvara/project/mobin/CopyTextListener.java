package ir.telvara.project.mobin;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the item text to the clipboard in the same field order as ShareTextListener.
 */
class CopyTextListener implements View.OnClickListener {
	final HadisContentsAdapter owner;
    private final String text;

    CopyTextListener(HadisContentsAdapter owner, String str) {
        this.owner = owner;
        this.text = str;
    }

    @SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
    public void onClick(View view) {
        // Below API 11 only android.text.ClipboardManager exists; ClipData needs 11 or later.
        if (Build.VERSION.SDK_INT < 11) {
            ((android.text.ClipboardManager) this.owner.activity.getSystemService("clipboard")).setText(new StringBuilder(String.valueOf(this.text.split("#OMID#")[5])).append("\n").append(this.text.split("#OMID#")[1]).append("\n").append(this.text.split("#OMID#")[2]).append("\n").append(this.text.split("#OMID#")[3]).append("\n").append(this.text.split("#OMID#")[4]).toString());
        } else {
            ((android.content.ClipboardManager) this.owner.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", new StringBuilder(String.valueOf(this.text.split("#OMID#")[5])).append("\n").append(this.text.split("#OMID#")[1]).append("\n").append(this.text.split("#OMID#")[2]).append("\n").append(this.text.split("#OMID#")[3]).append("\n").append(this.text.split("#OMID#")[4]).toString()));
        }
        // Duration 0 is Toast.LENGTH_SHORT; the toast shows after either branch.
        Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.copied), 0).show();
    }
}
