// Stand-in for AndEngine (no registry serves it): how far along, 0 to 1, a modifier is at a time.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
