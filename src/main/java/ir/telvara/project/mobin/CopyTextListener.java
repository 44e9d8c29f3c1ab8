/*
 * Copies one #OMID#-separated entry, given at construction, to the system clipboard as five lines:
 * field 5 first, then fields 1 to 4. A toast confirms the copy.
 */
package ir.telvara.project.mobin;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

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
        // Before Honeycomb only the text ClipboardManager exists, so it takes a plain string;
        // later versions take a ClipData instead. Both branches build the same string, so the text
        // must split into at least six fields or index 5 throws. For
        // a#OMID#b#OMID#c#OMID#d#OMID#e#OMID#f the clipboard gets f, b, c, d, e on separate lines,
        // and field 0 is left out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ((android.text.ClipboardManager) this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.text.split("#OMID#")[5] + "\n" + this.text.split("#OMID#")[1] + "\n" + this.text.split("#OMID#")[2] + "\n" + this.text.split("#OMID#")[3] + "\n" + this.text.split("#OMID#")[4]);
        } else {
            ((android.content.ClipboardManager) this.owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", this.text.split("#OMID#")[5] + "\n" + this.text.split("#OMID#")[1] + "\n" + this.text.split("#OMID#")[2] + "\n" + this.text.split("#OMID#")[3] + "\n" + this.text.split("#OMID#")[4]));
        }
        // The toast shows after either branch.
        Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
}
