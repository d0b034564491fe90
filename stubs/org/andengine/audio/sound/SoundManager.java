// Stand-in for AndEngine (no registry serves it): a sound manager.
package org.andengine.audio.sound;

public class SoundManager {
}
