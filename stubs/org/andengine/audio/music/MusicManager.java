// Stand-in for AndEngine (no registry serves it): the engine's music manager.
package org.andengine.audio.music;

public class MusicManager {
}
