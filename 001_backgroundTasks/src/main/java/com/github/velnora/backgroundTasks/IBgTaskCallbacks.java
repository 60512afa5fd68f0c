package com.github.velnora.backgroundTasks;

/**
 * Adds ready, progress and cancel events to the success and failure callbacks.
 */
public interface IBgTaskCallbacks extends IBgTaskSimpleCallbacks {
    void onTaskReady(Object key);

    void onTaskProgressUpdate(Object key, Object... progress);

    void onTaskCancelled(Object key, Object message);
}
