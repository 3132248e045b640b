/*
 * Shows the dinner menu screen by inflating its layout, with no other state or behavior.
 */
package com.jalmedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the dinner menu.
 */
public class DinnerMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dinnermenu);
	}
}
