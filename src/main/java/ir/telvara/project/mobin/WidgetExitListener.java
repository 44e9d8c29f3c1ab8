/*
 * Closes the widget window and starts SplashActivity when the exit image is tapped.
 */
package ir.telvara.project.mobin;

import android.content.Intent;
import android.view.View;

class WidgetExitListener implements View.OnClickListener {
	final WidgetActivity activity;
	WidgetExitListener(WidgetActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.startActivity(new Intent(activity, SplashActivity.class));
	}
}
