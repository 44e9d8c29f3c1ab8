/*
 * Previews a font size while the seek bar moves by applying its progress directly as the preview
 * title's text size; nothing is saved here.
 */
package ir.telvara.project.mobin;

import android.widget.SeekBar;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final SettingsActivity activity;
	FontSizeSeekListener(SettingsActivity  activity){
		this.activity=activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.previewTitle.setTextSize(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
