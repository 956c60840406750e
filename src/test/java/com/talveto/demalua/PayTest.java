/*
 * Drives purchases through both the engine bridge and PayAgent directly, and checks the answers
 * with and without a payment provider. GameInterface's billing calls back at once with result code
 * 1 or 2, depending on setAnswerPaid. The helpers can therefore read result right after the call
 * returns.
 */
package com.talveto.demalua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.cmgame.billing.api.GameInterface;

import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.pay.PayAgent;
import com.talveto.component.pay.PayInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Filled in by the callbacks; JUnit creates a new instance for each test, so it starts as
	 * null.
	 */
	private String result;

	// each test begins with no PayAgent, as before the app starts
	@Before
	public void forgetPayAgent() throws Exception {
		// Clears the static instance so each test builds its own PayAgent and no provider from an
		// earlier test remains.
		Field instance = PayAgent.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void answerUnpaid() {
		// answerPaid is static and would otherwise carry over into the next test.
		GameInterface.setAnswerPaid(false);
	}

	private void start() {
		Robolectric.buildActivity(MainActivity.class).create();
	}

	private String buyFromGame() {
		result = null;
		NativeInvoker.getInstance().invokeAsync("payPay",
				"{\"tradeId\":\"T1\",\"productId\":\"200\",\"productName\":\"gems\",\"price\":6,\"count\":1}",
				(JSONObject json) -> result = json.toString());
		return result;
	}

	private String buyFromJava() {
		PayInfo info = new PayInfo();
		info.setTradeId("T1");
		info.setProductId("200");
		result = null;
		PayAgent.getInstance().pay(info, (ok, msg, outerTid, extension) -> result = ok + "," + msg + "," + outerTid + "," + extension);
		return result;
	}

	@Test
	public void payingIsNotSupportedWithoutSpi() {
		PayAgent.getInstance();
		assertEquals("false", NativeInvoker.getInstance().invokeSync("payIsSupport", "{}"));
	}

	@Test
	public void buyFromGameAnswersTheEngine() {
		start();
		// Unpaid gives only isSuccess and msg; paid also returns outerTid "001" and the trade id
		// T1 as extension.
		assertEquals("{\"isSuccess\":\"false\",\"msg\":\"failed\"}", buyFromGame());
		GameInterface.setAnswerPaid(true);
		assertEquals("{\"isSuccess\":\"true\",\"msg\":\"\",\"outerTid\":\"001\",\"extension\":\"T1\"}", buyFromGame());
	}

	@Test
	public void buyFromJavaGoesToTheSpi() {
		// Before start no provider is registered, so the callback receives "not support", "ns" and
		// an empty extension.
		assertEquals("false,not support,ns,", buyFromJava());
		start();
		assertEquals("false,failed,001,T1", buyFromJava());
		GameInterface.setAnswerPaid(true);
		assertEquals("true,success,001,T1", buyFromJava());
	}

	@Test
	public void bridgeAnswersNothingForUnknownNames() {
		assertNull(NativeInvoker.getInstance().invokeSync("unknown", "{}"));
		// The lambda must never run, so result keeps its initial null.
		NativeInvoker.getInstance().invokeAsync("unknown", "{}", (JSONObject json) -> result = "called");
		assertNull(result);
	}
}
