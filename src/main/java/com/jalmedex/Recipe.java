/*
 * Shows a recipe hub with buttons that open the breakfast, lunch and dinner menu screens, plus a
 * home button that goes to MainPage2. The meal screens are started on top of this one, so going
 * back returns here, while the home button also finishes this screen so that it is not kept behind
 * MainPage2.
 */
package com.jalmedex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class Recipe extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe);
		
		ImageButton b1 = (ImageButton)findViewById(R.id.bfast);
		b1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent f = new Intent(Recipe.this,BreakfastMenu.class);
				startActivity(f);
			}
			});
		ImageButton b2 = (ImageButton)findViewById(R.id.lunch);
		b2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent f = new Intent(Recipe.this,LunchMenu.class);
				startActivity(f);
			}
			});
		ImageButton b3 = (ImageButton)findViewById(R.id.dinner);
		b3.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent f = new Intent(Recipe.this,DinnerMenu.class);
				startActivity(f);
			}
			});
		ImageButton b4 = (ImageButton)findViewById(R.id.home);
		b4.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				Intent f = new Intent(Recipe.this,MainPage2.class);
				startActivity(f);
				// Finishing here removes the hub from the back stack, unlike the three meal
				// buttons.
				finish();
			}
			});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.recipe, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed with no action, and every other item falls through to the
		// default handling.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
