/*
 * Pays by looking up the game's product id in a fixed table to get a billing code, then calling
 * GameInterface.doBilling on the main activity. The billing result code is mapped onto an
 * IPayCallback call.
 */
package com.talveto.component.plugin.migu;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.talveto.component.ComponentManager;
import com.talveto.component.pay.IPayCallback;
import com.talveto.component.pay.IPaySpi;
import com.talveto.component.pay.PayInfo;

import java.util.HashMap;

public class PaySpiMiguImpl implements IPaySpi {
	
	/**
	 * Filled only by init; pay reads it, so init must run first.
	 */
	HashMap<String,String> payCode;	
	
	public void init(){	
		payCode=new HashMap<String,String>();
		payCode.put("200", "001");  
		payCode.put("1", "002");  
		payCode.put("2", "003");  
		payCode.put("3", "004");  
		payCode.put("4", "005");  
		payCode.put("100", "006");  
	}

	public void pay(PayInfo payInfo,final IPayCallback cb) {
		
		// A product id that is not in the table gives a null payId.
		String payId = payCode.get(payInfo.getProductId());
		final String tradeId = payInfo.getTradeId();
		Log.e("DemaPayTag", tradeId);
		GameInterface.doBilling(ComponentManager.getMainActivity(), true, true, payId, "", new GameInterface.IPayCallback() {
		
			public void onResult(int resultCode, String billingIndex, Object obj) {
				Log.d("migu pay result", String.valueOf(resultCode));
				// 1 is success, 2 and 3 are reported as failure
				switch (resultCode) {
				case 1:
					// billingIndex goes out as outerTid and the trade id as extension, so
					// PayAgent's success JSON carries them under "outerTid" and "extension".
					cb.callback(true, "success", billingIndex, tradeId);
					Log.e("DemaPayTag", "success");
					break;
				case 2:
				case 3:
					cb.callback(false, "failed", billingIndex, tradeId);
					Log.e("DemaPayTag", "failed");
					break;
				// Any other result code produces no callback at all.
				default:
					break;
				}
			}
		});
	}

	public String getName() {
		return "migu";
	}
}
