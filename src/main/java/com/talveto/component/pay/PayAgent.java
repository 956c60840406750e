/*
 * Connects native-side payment requests to a pluggable payment SPI. The constructor registers a
 * synchronous "payIsSupport" query; init stores the SPI and registers an asynchronous "payPay"
 * handler. That handler turns the request JSON into a PayInfo, passes it to the SPI, and turns the
 * SPI's callback into a JSON result for the native callback. pay lets Java callers use the same
 * SPI directly.
 */
package com.talveto.component.pay;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.jni.NativeSyncListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAgent {
	/**
	 * Created lazily by the synchronized getInstance, so concurrent first calls share one
	 * instance.
	 */
	private static PayAgent INSTANCE=null;
	private IPaySpi paySpi;
	public static synchronized PayAgent getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PayAgent();
		}
		return INSTANCE;
	}

	public PayAgent(){
		NativeInvoker.getInstance().addSyncListener("payIsSupport", new NativeSyncListener() {
			@Override
			public String onInvoke(JSONObject json) {
				// Answers the text "true" or "false", checked at query time, so it reflects
				// whether init has stored a non-null SPI yet.
				return Boolean.toString(isSupport());
			}
		});
	}

	public boolean isSupport(){
		return paySpi!=null;
	}

	/**
	 * Until init runs, no "payPay" handler is registered and isSupport returns false.
	 */
	public void init(IPaySpi paySpi){
		this.paySpi=paySpi;
		NativeInvoker.getInstance().addAsyncListener("payPay", new NativeAsyncListener() {
			@Override
			public void onInvoke(JSONObject json, NativeAsyncCallback callback) {
				PayInfo info=jsonToPayInfo(json);
				PayAgent.this.paySpi.pay(info, new IPayCallback() {
					public void callback(boolean isSuccess, String msg, String outerTid, String extension) {
						JSONObject result=new JSONObject();
						try {
							// The flag is stored as the string "true" or "false", not as a JSON
							// boolean.
							result.put("isSuccess",Boolean.toString(isSuccess));
							// On success msg is sent as empty and outerTid and extension are
							// passed on; on failure only msg is added.
							if(isSuccess){
								result.put("msg","");
								result.put("outerTid",outerTid);
								result.put("extension",extension);
							}
							else{
								result.put("msg", msg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							return;
						}
						callback.onInvoke(result);
					}
				});
			}
		});
	}

	public void pay(PayInfo info,final IPayCallback callback){
        if(isSupport()) {
        	paySpi.pay(info, callback);
        }else{
        	// without a payment SPI the purchase is reported as failed
        	callback.callback(false,"not support","ns", "");
        }
	}

	/**
	 * Missing keys take the optX defaults: an empty string for strings, 0 for optInt and NaN for
	 * optDouble.
	 */
	private PayInfo jsonToPayInfo(JSONObject json){
		PayInfo info=new PayInfo();
		info.setTradeId(json.optString("tradeId"));
		info.setProductId(json.optString("productId"));
		info.setProductName(json.optString("productName"));
		info.setPrice(json.optDouble("price"));
		info.setCount(json.optInt("count"));
		info.setUid(json.optString("uid"));
		info.setRoleLevel(json.optInt("roleLevel"));
		info.setRoleBalance(json.optDouble("roleBalance"));
		info.setServerId(json.optString("serverId"));
		info.setExtension(json.optString("extension"));
		return info;
	}
}
