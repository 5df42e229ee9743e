// Stand-in for AndEngine's Sound: plays nothing; play() logs "play <asset path>" (tag "Sound").
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;
	private float mVolume = 1, mRate = 1;

	Sound(String path) { mAssetPath = path; }

	public void play() { Log.d("Sound", "play " + mAssetPath); }

	public void setVolume(float volume) { mVolume = volume; }
	public void setRate(float rate) { mRate = rate; }
}
