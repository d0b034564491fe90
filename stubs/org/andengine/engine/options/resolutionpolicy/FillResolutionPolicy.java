// Stand-in for AndEngine (no registry serves it): the camera fills the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
