/*
 * Extends the task callbacks with an Android Context and a self-reference accessor.
 */
package com.github.velnora.backgroundTasks;

import android.content.Context;

public interface IBgTasksFullCallbacks extends IBgTaskCallbacks {
	IBgTasksFullCallbacks getSelfFromActivity();
	Context getContext();
}
