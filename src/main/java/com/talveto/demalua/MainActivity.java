/*
 * Connects this activity's lifecycle to ComponentManager with one MiguPlugin and lets the plugins
 * veto leaving through the back button.
 */
package com.talveto.demalua;

import android.app.Activity;
import android.os.Bundle;

import com.talveto.component.ComponentManager;
import com.talveto.component.plugin.migu.MiguPlugin;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentManager.init(this, new MiguPlugin());
	}

	@Override
	protected void onResume() {
		super.onResume();
		ComponentManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ComponentManager.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unlike resume and pause, the plugins are told before the super call runs.
		ComponentManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// If any plugin refuses, the back press is swallowed here.
		if (ComponentManager.onExit()) {
			super.onBackPressed();
		}
	}
}
