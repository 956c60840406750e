/*
 * Receives the JSON answer of an asynchronous bridge call.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeAsyncCallback {
	public void onInvoke(JSONObject result);
}
