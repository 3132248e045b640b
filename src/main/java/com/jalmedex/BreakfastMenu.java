/*
 * Shows the breakfast menu screen by inflating its layout, with no other state or behavior.
 */
package com.jalmedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the breakfast menu.
 */
public class BreakfastMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.breakfastmenu);
	}
}
