/*
 * Checks through Robolectric that activity lifecycle calls reach every registered plugin in order.
 * It also checks that the back button is blocked by default and finishes the activity once every
 * plugin agrees.
 */
package com.talveto.demalua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talveto.component.ComponentManager;
import com.talveto.component.DefaultPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	/**
	 * Adds one word for each call, so a single string comparison checks both the order and the
	 * count; destroy adds no trailing space.
	 */
	static class Recorder extends DefaultPlugin {
		String calls = "";

		public void onResume() {
			calls += "resume ";
		}

		public void onPause() {
			calls += "pause ";
		}

		public void onDestroy() {
			calls += "destroy";
		}
	}

	@Test
	public void lifecycleReachesEveryPlugin() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		Recorder first = new Recorder();
		Recorder second = new Recorder();
		// create has already registered MiguPlugin, and this init replaces it with the two
		// recorders, so only they see the resume, pause and destroy that follow.
		ComponentManager.init(controller.get(), first, second);
		controller.resume().pause().destroy();
		assertEquals("resume pause destroy", first.calls);
		assertEquals("resume pause destroy", second.calls);
	}

	@Test
	public void backPressAsksMiguToConfirmExit() {
		// Keeps the default MiguPlugin, which the test expects to show a dialog on back press
		// instead of finishing.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Cancelling the dialog must also leave the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backPressFinishesWhenEveryPluginAgrees() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		// Two DefaultPlugins both answer true, so ComponentManager.onExit returns true and
		// super.onBackPressed finishes the activity.
		ComponentManager.init(activity, new DefaultPlugin(), new DefaultPlugin());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
