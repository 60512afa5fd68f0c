/*
 * Adds readiness, progress and cancellation notifications on top of the simple task callbacks.
 */
package com.github.velnora.backgroundTasks;

public interface IBgTaskCallbacks extends IBgTaskSimpleCallbacks
{
	public void onTaskReady(BaseTask _task);
	public void onTaskProgressUpdate(BaseTask _task, Object... _progress);
	public void onTaskCancelled(Object _task, Object _result);
}
