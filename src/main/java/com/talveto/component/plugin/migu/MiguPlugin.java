/*
 * Plugin that supplies the migu payment SPI, starts the billing library with the main activity,
 * and routes exit through its confirmation dialog; onResume, onPause and onDestroy only call the
 * superclass.
 */
package com.talveto.component.plugin.migu;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.talveto.component.ComponentManager;
import com.talveto.component.DefaultPlugin;
import com.talveto.component.pay.IPaySpi;

public class MiguPlugin extends DefaultPlugin {
	
	private PaySpiMiguImpl paySpi;
	
	public MiguPlugin(){
		// The code table is filled here, so getPay returns a usable SPI even before init runs.
		paySpi=new PaySpiMiguImpl();
		paySpi.init();
	}
	

	public String getName() {
		return "migu-plugin";
	}



	public IPaySpi getPay() {
		return paySpi;
	}

	@Override
	public void init() {
		super.init();
		Log.d("MiguPlugin", "init");
		GameInterface.initializeApp(ComponentManager.getMainActivity());
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public Boolean onExit() {
		super.onExit();
		// The exit result arrives later through the callback: confirm finishes the activity and
		// ends the process, and cancel does nothing.
		GameInterface.exit(ComponentManager.getMainActivity(), new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				ComponentManager.getMainActivity().finish();
				System.exit(0);
			}
			@Override
			public void onCancelExit() {
			}
			
		});
		// Returned at once, before the user has answered the exit dialog.
		return false;
	}

}
