/*
 * Callback contract that reports a task's outcome under its key, as result data on success or an
 * exception on failure.
 */
package com.github.velnora.backgroundTasks;

public interface IBgTaskSimpleCallbacks {
    void onTaskSuccess(Object key, Object data);

    void onTaskFail(Object key, Exception e);
}
