/*
 * Drives the app's activities under Robolectric: each test opens the manifest's launcher screen,
 * fills stride and weight, clicks a button and opens whatever intent that click started, so
 * screens are reached as a user would reach them. Accelerometer readings are pushed through the
 * shadow sensor manager to the listeners the pedometer registered, and assertions read back its
 * text views.
 */
package com.jalmedex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Starts the app at its manifest's launcher activity and drives each screen from there. Robolectric's
 * shadow sensor manager stands in for the accelerometer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	private Activity open(Intent i) throws Exception {
		// Instantiates the class named by the intent's component and runs it through setup, so
		// creation and resume have happened when it is returned; the intent must name an explicit
		// component.
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
	}

	private Activity mainPage(String stride, String weight) throws Exception {
		Activity a = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		((EditText) a.findViewById(R.id.stride)).setText(stride);
		((EditText) a.findViewById(R.id.weight)).setText(weight);
		return a;
	}

	/** Clicks the view and returns the intent that it started, or null. */
	private Intent click(Activity a, int id) {
		// getNextStartedActivity consumes the intent, so a second call without a new click returns
		// null.
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	private Activity pedometer() throws Exception {
		// The accelerometer is registered before the pedometer opens, so it is present when the
		// activity is created.
		sensors.addSensor(accelerometer);
		return open(click(mainPage("75", "70"), R.id.pedometer));
	}

	private void y(float y) {
		// Only the y axis varies; x stays 0 and z 9.8, and the event goes to every registered
		// listener.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, y, 9.8f}).build());
	}

	private String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mainPageOpensPedometerWithStrideAndWeightAndRecipe() throws Exception {
		Intent p = click(mainPage("75", "70"), R.id.pedometer);
		assertEquals(Pedometer.class.getName(), p.getComponent().getClassName());
		assertEquals("75", p.getStringExtra("resultLabel"));
		assertEquals("70", p.getStringExtra("resultLabel2"));
		assertEquals(Recipe.class.getName(), click(mainPage("", ""), R.id.recipe).getComponent().getClassName());
	}

	@Test
	public void mainPageEmptyFieldOpensNothingAndShowsError() throws Exception {
		Activity a = mainPage("", "70");
		assertNull(click(a, R.id.pedometer));
		assertEquals("Required", ((EditText) a.findViewById(R.id.stride)).getError().toString());
		a = mainPage("75", "");
		assertNull(click(a, R.id.pedometer));
		assertEquals("Required", ((EditText) a.findViewById(R.id.weight)).getError().toString());
	}

	@Test
	public void pedometerCountsChangesOverThresholdAndResetClears() throws Exception {
		Activity p = pedometer();
		// The 1000 readings alternate 14 and 0, each swing exceeding the default threshold of 13;
		// the closing reading of 13 differs from 0 by exactly 13, and the assertions expect it to
		// add no step.
		for (int i = 0; i < 1000; i++) {
			y(i % 2 == 0 ? 14 : 0);
		}
		y(13);
		assertEquals("1000", text(p, R.id.textSteps));
		// With stride 75 and weight 70, the screen is expected to show 0.75 and 72.92 after 1000
		// steps.
		assertEquals("0.75", text(p, R.id.resultLabel1));
		assertEquals("72.92", text(p, R.id.resultLabel3));
		p.findViewById(R.id.buttonReset).performClick();
		assertEquals("0", text(p, R.id.textSteps));
		assertEquals("0", text(p, R.id.resultLabel1));
		assertEquals("0", text(p, R.id.resultLabel3));
	}

	@Test
	public void pedometerReleasesAccelerometerWhenClosed() throws Exception {
		sensors.addSensor(accelerometer);
		ActivityController<Pedometer> c = Robolectric.buildActivity(Pedometer.class, click(mainPage("75", "70"), R.id.pedometer)).setup();
		assertEquals(1, sensors.getListeners().size());
		// Pausing must keep the listener registered; only stopping and destroying release it.
		c.pause();
		assertEquals(1, sensors.getListeners().size());
		c.stop().destroy();
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void pedometerSeekBarSetsThreshold() throws Exception {
		Activity p = pedometer();
		assertEquals("13", text(p, R.id.textSensitive));
		((SeekBar) p.findViewById(R.id.seekBar)).setProgress(5);
		assertEquals("5", text(p, R.id.textSensitive));
		y(6);
		y(1);
		assertEquals("1", text(p, R.id.textSteps));
	}

	@Test
	public void recipeMealButtonsOpenTheirMenus() throws Exception {
		Recipe r = (Recipe) open(click(mainPage("", ""), R.id.recipe));
		// The cast and the action bar check require Recipe to provide a support action bar.
		assertNotNull(r.getSupportActionBar());
		int[] buttons = {R.id.bfast, R.id.lunch, R.id.dinner};
		String[] meals = {"Breakfast", "Lunch", "Dinner"};
		for (int i = 0; i < 3; i++) {
			Activity menu = open(click(r, buttons[i]));
			assertEquals(meals[i] + "Menu", menu.getClass().getSimpleName());
			// Each menu's content root must have a TextView as its first child, holding the meal
			// name.
			assertEquals(meals[i], ((TextView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getText());
		}
		// Opening a menu must leave the recipe screen running, unlike the home button below.
		assertFalse(r.isFinishing());
	}

	@Test
	public void homeOpensMainPageAndFinishes() throws Exception {
		for (Activity a : new Activity[] {pedometer(), open(click(mainPage("", ""), R.id.recipe))}) {
			// Both the pedometer and the recipe screen must start MainPage2 from R.id.home and
			// then finish themselves.
			assertEquals(MainPage2.class.getName(), click(a, R.id.home).getComponent().getClassName());
			assertTrue(a.isFinishing());
		}
	}
}
