// Stand-in for AndEngine (no registry serves it).
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
