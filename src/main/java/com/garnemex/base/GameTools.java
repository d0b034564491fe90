/*
 * Fixed camera size plus instance helpers for distances, rounding to two decimals, pointing angles
 * and turning top-left, y-down positions into centred, y-up ones.
 */
package com.garnemex.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools {
	
	public static final int CAMERA_WIDTH=480;
	public static final int CAMERA_HEIGHT=800;
	
	public float DistanceFromOneToOne(float x1 , float y1 , float x2,float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) *(y1 - y2));
	}
	
	public float KeepTwoDecimals(float number){
		// Example: 3.14159 becomes 314.159, rounds to 314, then 3.14.
		return Math.round(100*number)/100f;
	}
	
	public float rotateFromPointToPoint(float fromx,float fromy,float tox,float toy){
		float k1=toy-fromy;
		float k2=tox-fromx;
		// When tox equals fromx the float division gives an infinity, so atan yields 90 or -90
		// degrees; if both points coincide it gives NaN.
		float tan=k1/k2;
		float angle=(float)Math.atan(tan);
		float rotation=(float)Math.toDegrees(angle);
		if (tox<fromx){
			rotation=rotation+180;
		}
		// Example: from (0,0) to (1,1) gives 45 degrees, returned as -45; to (-1,1) gives -45 plus
		// 180, returned as -135.
		return -rotation;
	}
	
	public float getDistance(Vector2 src, Vector2 des) {

			return (float) Math
					.sqrt((des.x - src.x) * (des.x - src.x) + (des.y - src.y)
							* (des.y - src.y));
	}
	
	public void TransferPosition(Entity entity) {
		// Example: an entity at (0,0) sized 100 by 50 moves to (50, 775).
		entity.setPosition(entity.getX()+0.5f*entity.getWidth(),GameTools.CAMERA_HEIGHT-entity.getY()-0.5f*entity.getHeight());
	}
	
}
