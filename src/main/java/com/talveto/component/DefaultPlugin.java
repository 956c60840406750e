package com.talveto.component;

import com.talveto.component.pay.IPaySpi;

public class DefaultPlugin {

	public void init() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	// false keeps the game running: the plugin handles the exit itself
	public Boolean onExit() {
		return true;
	}

	public IPaySpi getPay() {
		return null;
	}
}
