/*
 * Relays Aria download-task events to a MusicListActivity: setListener stores the activity, and
 * the fail, complete and running callbacks forward to its taskFail, taskComplete and running
 * methods. setListener must come before any event.
 */
package com.lm.yuandou.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class MusicListActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask>{

	private MusicListActivity obj;

	@Override
	 public void onTaskFail(DownloadTask task,Exception e) {
		obj.taskFail(task,e);
	}

	@Override
	 public void onTaskComplete(DownloadTask task) {
		obj.taskComplete(task);
	}

	@Override
	 public void onTaskRunning(DownloadTask task) {
		obj.running(task);
	}

	@Override
	public void setListener(Object activiy) {
		this.obj = (MusicListActivity)activiy;

	}
}
