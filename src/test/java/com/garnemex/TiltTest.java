/*
 * Creates the game activity under Robolectric, adds a shadow accelerometer, sends one reading to
 * its listeners and checks that the reading's x and y become the activity's gravity.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.garnemex.fwea.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** An accelerometer reading sets the activity's gravity. */
public class TiltTest extends GameTestBase {

	@Test
	public void readingSetsGravityFromItsXAndY() {
		// The sensor is added after create but before start and resume, so it already exists for
		// those lifecycle steps.
		controller = Robolectric.buildActivity(GameActivity.class).create();
		activity = controller.get();
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		controller.start().postCreate(null).resume().visible();

		SensorEvent reading = SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2f, 9.8f }).build();
		shadowOf(sensors).sendSensorEventToListeners(reading);
		// A delta of 0 means each float must arrive unchanged; the reading's z value is not
		// checked.
		assertEquals(1.5f, activity.gravity.x, 0);
		assertEquals(-2f, activity.gravity.y, 0);
	}
}
