/*
 * Runs doTask on an AsyncTask worker thread, catches any exception it throws, and reports the
 * outcome under key on the main thread. A stored error sends onPostExecute to onTaskFail;
 * otherwise the result goes to onTaskSuccess. Ready, progress and cancel events reach only
 * listeners that are IBgTaskCallbacks.
 */
package com.github.velnora.backgroundTasks;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs doTask off the main thread and reports it, under its key, to its callbacks.
 */
public abstract class BaseTask extends AsyncTask<Object, Object, Object>
{
	private final Object key;
	private final IBgTaskSimpleCallbacks callbacks;
	/**
	 * Set on the worker thread and read in onPostExecute; null means doTask returned normally.
	 */
	private Exception error;

	public BaseTask(Object _key, IBgTaskSimpleCallbacks _callbacks)
	{
		key = _key;
		callbacks = _callbacks;
	}

	protected abstract Object doTask(Object... _params) throws Exception;

	protected Context getContext()
	{
		return callbacks instanceof IBgTasksFullCallbacks _full ? _full.getContext() : null;
	}

	private IBgTaskSimpleCallbacks listener()
	{
		// Resolved again at each callback, so full callbacks hand events to whatever
		// getSelfFromActivity returns at that moment.
		return callbacks instanceof IBgTasksFullCallbacks _full ? _full.getSelfFromActivity() : callbacks;
	}

	@Override
	protected Object doInBackground(Object... _params)
	{
		try
		{
			return doTask(_params);
		}
		catch (Exception _e)
		{
			error = _e;
			return null;
		}
	}

	@Override
	protected void onPreExecute()
	{
		if (listener() instanceof IBgTaskCallbacks _listener) _listener.onTaskReady(this);
	}

	@Override
	protected void onProgressUpdate(Object... _progress)
	{
		if (listener() instanceof IBgTaskCallbacks _listener) _listener.onTaskProgressUpdate(this, _progress);
	}

	@Override
	protected void onPostExecute(Object _result)
	{
		// Only error decides the branch, so a null returned by doTask still reports as success.
		if (error != null) listener().onTaskFail(key, error);
		else listener().onTaskSuccess(key, _result);
	}

	@Override
	protected void onCancelled(Object _result)
	{
		if (listener() instanceof IBgTaskCallbacks _listener) _listener.onTaskCancelled(this, _result);
	}
}
