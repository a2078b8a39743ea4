/**
 * Stand-in for Aria 3.x (com.arialyy.aria:aria-core), not served here: the base of the generated
 * `$$DownloadListenerProxy` classes, which forward the task events to the annotated methods of their listener.
 */
package com.arialyy.aria.core.scheduler;

public class NormalTaskListener<TASK> {

    public void onTaskRunning(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskFail(TASK task, Exception e) {
    }

    public void setListener(Object listener) {
    }
}
