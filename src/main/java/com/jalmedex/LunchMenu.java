/*
 * Shows the lunch menu screen by inflating its layout, with no other state or behavior.
 */
package com.jalmedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the lunch menu.
 */
public class LunchMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lunchmenu);
	}
}
