/*
 * Routes named calls from the game engine to Java listeners. The sync path returns a string, and
 * the async path answers through a callback. Listeners are stored by name in one shared instance,
 * and parameters arrive as JSON text that is parsed before dispatch.
 */
package com.talveto.component.jni;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class NativeInvoker {
	private static NativeInvoker INSTANCE=null;
	private HashMap<String,NativeSyncListener> syncListeners=new HashMap<String,NativeSyncListener>();
	private HashMap<String,NativeAsyncListener> asyncListeners=new HashMap<String,NativeAsyncListener>();

	public static synchronized NativeInvoker getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new NativeInvoker();
		}
		return INSTANCE;
	}

	public void addSyncListener(String name,NativeSyncListener listener){
		// A second registration under the same name replaces the first.
		syncListeners.put(name, listener);
	}

	public void addAsyncListener(String name,NativeAsyncListener listener){
		asyncListeners.put(name, listener);
	}

	// called by the game engine over JNI; params is a JSON object as a string
	public String invokeSync(String name,String params){
		NativeSyncListener listener=syncListeners.get(name);
		if(listener==null){
			return null;
		}
		try {
			return listener.onInvoke(new JSONObject(params));
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON gives null, the same answer as an unknown name or a listener that
			// returns null.
			return null;
		}
	}

	public void invokeAsync(String name,String params,NativeAsyncCallback callback){
		NativeAsyncListener listener=asyncListeners.get(name);
		if(listener==null){
			// An unknown name or malformed JSON drops the call, so the callback never runs.
			return;
		}
		try {
			listener.onInvoke(new JSONObject(params), callback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
