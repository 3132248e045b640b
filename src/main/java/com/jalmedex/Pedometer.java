/*
 * Counts steps from the accelerometer and shows the step count, distance and calories. onCreate
 * copies the stride and weight values from the launching intent into two labels, sets up the views
 * and registers the sensor listener. Each sensor reading then reads those labels back as numbers,
 * compares the Y-axis change with the threshold and updates the totals. The threshold, the
 * previous Y value and the totals are shared fields, written by the sensor callback, the seek bar
 * listener and resetSteps.
 */
package com.jalmedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;

public class Pedometer extends Activity {
	private SensorManager sensorManager;
	private TextView textViewX;
	private TextView textViewY;
	private TextView textViewZ;
	private TextView textViewSteps, textViewDistance, textViewCalorie;
	private TextView textSensitive;
	private TextView stride1;
	private Button buttonReset;
	private SeekBar seekBar;

	/**
	 * Smallest absolute change in Y between two consecutive readings that counts as a step; it
	 * starts at 13 and afterwards equals the seek bar's progress.
	 */
	private int threshold;
	private float acceleration;
	private float currentY, previousY;
	int numSteps;
	double distance;
	double calorie;
	String result;
	int resultText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pedometer);

		// The launching intent must carry extras under resultLabel and resultLabel2, and their
		// text is parsed as floats on every sensor event, so both must be numeric.
		Bundle b = getIntent().getExtras();
		TextView stride = (TextView) findViewById(R.id.resultLabel);
		TextView weight = (TextView) findViewById(R.id.resultLabel2);
		stride.setText(b.getCharSequence("resultLabel"));
		weight.setText(b.getCharSequence("resultLabel2"));

		textViewX = (TextView) findViewById(R.id.textViewX);
		textViewY = (TextView) findViewById(R.id.textViewY);
		textViewZ = (TextView) findViewById(R.id.textViewZ);
		textViewSteps = (TextView) findViewById(R.id.textSteps);
		textViewDistance = (TextView) findViewById(R.id.resultLabel1);
		textViewCalorie = (TextView) findViewById(R.id.resultLabel3);

		textSensitive = (TextView) findViewById(R.id.textSensitive);
		buttonReset = (Button) findViewById(R.id.buttonReset);

		seekBar = (SeekBar) findViewById(R.id.seekBar);
		// The listener is attached on the next line, so this initial progress of 10 does not reach
		// the threshold, which is set separately below.
		seekBar.setProgress(10);
		seekBar.setOnSeekBarChangeListener(seekBarListener);

		threshold = 13;
		textSensitive.setText(String.valueOf(threshold));

		// Because this starts at 0, the first reading counts as a step when the magnitude of its Y
		// value alone exceeds the threshold.
		previousY = 0;

		numSteps = 0;
		distance = 0.0;
		calorie = 0;
		acceleration = 0;

		enableAccelerationListening();

		Button b4 = (Button) findViewById(R.id.home);
		b4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent f = new Intent(Pedometer.this, MainPage2.class);
				startActivity(f);
				// Closing this screen runs onDestroy, which unregisters the sensor listener.
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.pedometer, menu);
		return true;
	}

	private void enableAccelerationListening() {
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	protected void onDestroy() {
		// Steps are still counted while the screen is paused; the listener goes when the screen closes.
		sensorManager.unregisterListener(sensorEventListener);
		super.onDestroy();
	}

	private SensorEventListener sensorEventListener = new SensorEventListener() {
		
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
		
		public void onSensorChanged(SensorEvent event) {
			TextView stride = (TextView) findViewById(R.id.resultLabel);
			TextView weight = (TextView) findViewById(R.id.resultLabel2);
			
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			// Stride and weight are read back from the labels on every event rather than cached,
			// and non-numeric label text makes parseFloat throw.
			float strideValue = Float.parseFloat(stride.getText().toString());
			float weightValue = Float.parseFloat(weight.getText().toString());

			
			currentY = y;
			
			// a large change on the Y axis counts as a step
			if(Math.abs(currentY - previousY) > threshold){
				numSteps++;
				// Distance is recomputed from the running total each time rather than added to,
				// dividing stride by 100 and then by 1000; for example, 1000 steps with a stride
				// of 70 gives 0.7.
				distance = numSteps * (strideValue / 100) / 1000;// km
				textViewDistance.setText(new DecimalFormat("##.##").format(distance));

				// 2.20462 converts the weight to pounds; for example, a weight of 70 and a
				// distance of 0.7 gives about 68.0566, shown as 68.06 because the format keeps at
				// most two decimals.
				calorie = weightValue * 2.20462 * 0.63 * distance;
				textViewSteps.setText(String.valueOf(numSteps));
				textViewCalorie.setText(new DecimalFormat("##.##").format(calorie));
			}
			textViewX.setText(String.valueOf(x));
			textViewY.setText(String.valueOf(y));			
			textViewZ.setText(String.valueOf(z));
			
			textViewX.setVisibility(View.INVISIBLE);
			textViewY.setVisibility(View.INVISIBLE);
			textViewZ.setVisibility(View.INVISIBLE);
			
			// This is saved after the comparison, so the next event measures its change against
			// this reading.
			previousY = currentY;

		}
	};

	private SeekBarListener seekBarListener = new SeekBarListener();

	
	private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
		
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The progress value replaces the threshold directly, so a higher setting needs a
			// larger jolt and counts fewer steps.
			threshold = seekBar.getProgress();
			textSensitive.setText(String.valueOf(threshold));
		}

		
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	
	/**
	 * Zeroes the totals and refreshes their labels; previousY and threshold are left as they are,
	 * so counting continues against the last reading.
	 */
	public void resetSteps(View v) {

		numSteps = 0;
		distance = 0.0;
		calorie = 0.0;
		textViewSteps.setText(String.valueOf(numSteps));
		textViewDistance.setText(new DecimalFormat("##.##").format(distance));
		textViewCalorie.setText(new DecimalFormat("##.##").format(calorie));
	}
}
