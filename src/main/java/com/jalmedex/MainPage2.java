/*
 * Collects stride and weight as text and, once both are non-empty, starts the pedometer activity
 * with them as string extras; a second button opens the recipe screen without needing any input.
 */
package com.jalmedex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Main page: takes stride and weight and opens the pedometer with them, or opens the recipe hub.
 */
public class MainPage2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage2);

		final EditText stride = (EditText)findViewById(R.id.stride);
		final EditText weight = (EditText)findViewById(R.id.weight);
		Button b1 = (Button)findViewById(R.id.pedometer);
		b1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Stride is checked before weight, so only the first empty field gets the error
				// and nothing is started; length() counts characters, so whitespace alone passes.
				if (stride.length() == 0) {
					stride.setError(getString(R.string.required));
				} else if (weight.length() == 0) {
					weight.setError(getString(R.string.required));
				} else {
					Intent f = new Intent(MainPage2.this,Pedometer.class);
					// The values are passed as typed, unparsed, and the pedometer reads them under
					// these two keys.
					f.putExtra("resultLabel", stride.getText().toString());
					f.putExtra("resultLabel2", weight.getText().toString());
					startActivity(f);
				}
			}
			});
		Button b2 = (Button)findViewById(R.id.recipe);
		b2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent f = new Intent(MainPage2.this,Recipe.class);
				startActivity(f);
			}
			});
	}
}
