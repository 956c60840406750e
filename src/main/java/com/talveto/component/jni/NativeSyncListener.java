/*
 * Handles a synchronous bridge call; the string it returns goes straight back to the engine.
 */
package com.talveto.component.jni;

import org.json.JSONObject;

public interface NativeSyncListener {
	public String onInvoke(JSONObject json);
}
