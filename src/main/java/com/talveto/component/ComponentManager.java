/*
 * Passes the host activity's lifecycle on to a set of plugins and gives each plugin's payment
 * provider to PayAgent. init stores the activity and the plugin array that every later call loops
 * over. onExit merges the plugins' answers into one decision.
 */
package com.talveto.component;

import android.app.Activity;

import com.talveto.component.pay.IPaySpi;
import com.talveto.component.pay.PayAgent;

public class ComponentManager {
	private static Activity mainActivity;
	/**
	 * Starts empty, so lifecycle calls made before init do nothing.
	 */
	private static DefaultPlugin[] plugins=new DefaultPlugin[0];

	public static Activity getMainActivity() {
		return mainActivity;
	}

	public static void init(Activity activity,DefaultPlugin... plugins){
		mainActivity=activity;
		// Replaces the array rather than adding to it, so a second init drops the earlier plugins.
		ComponentManager.plugins=plugins;
		PayAgent.getInstance();
		for(DefaultPlugin plugin:plugins){
			plugin.init();
			// Read only after that plugin's init has run; PayAgent.init is called once for each
			// plugin that returns a provider, in array order.
			IPaySpi pay=plugin.getPay();
			if(pay!=null){
				PayAgent.getInstance().init(pay);
			}
		}
	}

	public static void onResume(){
		for(DefaultPlugin plugin:plugins){
			plugin.onResume();
		}
	}

	public static void onPause(){
		for(DefaultPlugin plugin:plugins){
			plugin.onPause();
		}
	}

	public static void onDestroy(){
		for(DefaultPlugin plugin:plugins){
			plugin.onDestroy();
		}
	}

	// asks every plugin; the app exits only when none answers false
	public static boolean onExit(){
		boolean exit=true;
		for(DefaultPlugin plugin:plugins){
			// A null answer counts as agreement, so answers true and null give true, and with no
			// plugins the result stays true.
			if(Boolean.FALSE.equals(plugin.onExit())){
				exit=false;
			}
		}
		return exit;
	}
}
