/*
 * Handles an asynchronous bridge call and answers later through the callback.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeAsyncListener {
	public void onInvoke(JSONObject json,NativeAsyncCallback callback);
}
