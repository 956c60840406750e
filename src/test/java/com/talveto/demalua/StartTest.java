/*
 * Checks that creating and resuming MainActivity stores it in ComponentManager. It also checks
 * that the bridge then reports paying as supported, which PayTest expects to be false when no
 * provider is present.
 */
package com.talveto.demalua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talveto.component.ComponentManager;
import com.talveto.component.jni.NativeInvoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startLeavesPayingSupported() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().resume().get();
		assertSame(activity, ComponentManager.getMainActivity());
		assertEquals("true", NativeInvoker.getInstance().invokeSync("payIsSupport", "{}"));
	}
}
