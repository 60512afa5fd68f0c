/*
 * Robolectric tests drive SumTask through BaseTask and check the ordered events a Listener
 * activity records. SumTask adds numeric strings, publishing the running total after each one. The
 * run helper executes the task and blocks on get for the background result. It then idles the main
 * looper so the queued progress and completion callbacks run before the assertions.
 */
package com.github.velnora.backgroundTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTaskTest
{
	public static class Listener extends Activity implements IBgTasksFullCallbacks
	{
		final List<Object> events = new ArrayList<>();
		/**
		 * Returned by getSelfFromActivity; a test reassigns it to send events to another activity.
		 */
		IBgTasksFullCallbacks self = this;
		public IBgTasksFullCallbacks getSelfFromActivity() { return self; }
		public Context getContext() { return this; }
		public void onTaskReady(BaseTask _task) { events.add("ready"); }
		public void onTaskProgressUpdate(BaseTask _task, Object... _progress) { events.add(_progress[0]); }
		public void onTaskCancelled(Object _task, Object _result) { events.add("cancelled"); }
		public void onTaskSuccess(Object _key, Object _data) { events.add(_key + "=" + _data); }
		public void onTaskFail(Object _key, Exception _e) { events.add(_key + " " + _e.getClass().getSimpleName()); }
	}

	static class SumTask extends BaseTask
	{
		Context context;

		SumTask(IBgTaskSimpleCallbacks _callbacks) { super("sum", _callbacks); }

		protected Object doTask(Object... _params) throws Exception
		{
			context = getContext();
			int sum = 0;
			for (Object _item : _params)
			{
				// Keeps the task running long enough to be cancelled; cancel(true) interrupts the
				// sleep, which ends doTask by throwing.
				if (_item.equals("wait")) Thread.sleep(60000);
				sum += Integer.parseInt((String) _item);
				// With "2", "3" this publishes 2 and then 5, and the task returns 5, reported as
				// "sum=5".
				publishProgress(sum);
			}
			return sum;
		}
	}

	private static Listener activity()
	{
		return Robolectric.buildActivity(Listener.class).setup().get();
	}

	private static SumTask run(IBgTaskSimpleCallbacks _callbacks, Object... _params) throws Exception
	{
		SumTask task = new SumTask(_callbacks);
		task.execute(_params).get();
		shadowOf(Looper.getMainLooper()).idle();
		return task;
	}

	@Test
	public void reportsReadyProgressAndSuccessInOrder() throws Exception
	{
		Listener a = activity();
		run(a, "2", "3");
		assertEquals(List.of("ready", 2, 5, "sum=5"), a.events);
	}

	@Test
	public void reportsFailureInsteadOfSuccess() throws Exception
	{
		Listener a = activity();
		// "x" fails parseInt after 2 has been published, so the failure replaces the success
		// event.
		run(a, "2", "x");
		assertEquals(List.of("ready", 2, "sum NumberFormatException"), a.events);
	}

	@Test
	public void reportsOnlyCancelWhenCancelled() throws Exception
	{
		Listener a = activity();
		new SumTask(a).execute("wait").cancel(true);
		// Polls up to 100 times at 20 ms each, idling the looper so the posted onCancelled can
		// run.
		for (int i = 0; i < 100 && !a.events.contains("cancelled"); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of("ready", "cancelled"), a.events);
	}

	@Test
	public void simpleListenerGetsSuccessAlone() throws Exception
	{
		List<Object> events = new ArrayList<>();
		// The anonymous listener is only IBgTaskSimpleCallbacks, so the expected list holds the
		// success event alone.
		run(new IBgTaskSimpleCallbacks()
		{
			public void onTaskSuccess(Object _key, Object _data) { events.add(_key + "=" + _data); }
			public void onTaskFail(Object _key, Exception _e) { events.add(_e); }
		}, "4");
		assertEquals(List.of("sum=4"), events);
	}

	@Test
	public void eventsReachTheCurrentActivity() throws Exception
	{
		Listener a = activity();
		Listener b = activity();
		a.self = b;
		// getContext asks the callbacks passed in, so the context is a, while events go through
		// getSelfFromActivity to b.
		assertSame(a, run(a, "1").context);
		assertEquals(List.of(), a.events);
		assertEquals(List.of("ready", 1, "sum=1"), b.events);
	}
}
