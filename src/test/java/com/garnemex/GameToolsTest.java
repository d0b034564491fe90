/*
 * Checks GameTools on fixed numbers: both distance helpers on a 3-4-5 triangle, 3.14159 kept to
 * two decimals, and the angles -45 and -135 for the points (1,1) and (-1,1) seen from the origin.
 * It also moves a 100x100 entity from the origin to x 50, y 750.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.garnemex.base.GameTools;

import org.andengine.entity.Entity;
import org.junit.Test;

/** GameTools: distances, rounding, the angle between two points and the move to a y-up centre. */
public class GameToolsTest {
	private final GameTools tools = new GameTools();

	@Test
	public void measuresRoundsTurnsAndMovesToCentres() {
		// From (1,1) to (4,5) the legs are 3 and 4, so the distance is 5.
		assertEquals(5f, tools.DistanceFromOneToOne(1, 1, 4, 5), 1e-6f);
		assertEquals(5f, tools.getDistance(new Vector2(1, 1), new Vector2(4, 5)), 1e-6f);
		assertEquals(3.14f, tools.KeepTwoDecimals(3.14159f), 1e-6f);
		assertEquals(-45f, tools.rotateFromPointToPoint(0, 0, 1, 1), 1e-4f);
		assertEquals(-135f, tools.rotateFromPointToPoint(0, 0, -1, 1), 1e-4f);

		Entity entity = new Entity(0, 0, 100, 100);
		tools.TransferPosition(entity);
		assertEquals(50f, entity.getX(), 0);
		assertEquals(750f, entity.getY(), 0);
	}
}
