/*
 * Shows the favorites screen's empty view when the loaded entry array has no items and hides it
 * otherwise; it runs on the UI thread because it changes a view.
 */
package ir.telvara.project.mobin;

import android.view.View;

class EmptyStateRunnable implements Runnable {
	final FavoritesLoadTask task;
	EmptyStateRunnable(FavoritesLoadTask task) {
		this.task=task;
	}

	@Override
	public void run() {
		if (task.entry.length > 0) {
			task.activity.emptyView.setVisibility(View.GONE);
		} else {
			task.activity.emptyView.setVisibility(View.VISIBLE);

		}
	}
}
