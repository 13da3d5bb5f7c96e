/*
 * Creates music and sound objects from files in the app's assets and turns any load failure into
 * an unchecked exception that names the file. Each music file gets its own player through an asset
 * descriptor. All sounds load into one shared SoundPool, which plays up to 20 streams at once, and
 * are referred to by id.
 */
package dp.android.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import dp.android.framework.Audio;
import dp.android.framework.Music;
import dp.android.framework.Sound;

public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Makes the hardware volume keys adjust the music stream, the same stream the pool plays
		// on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Music newMusic(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'", e);
		}
	}

	public Sound newSound(String filename) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(filename);
			int soundId = soundPool.load(assetDescriptor, 0);
			// Sounds close the descriptor here, while in newMusic AndroidMusic closes it after
			// preparing its player.
			assetDescriptor.close();
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
		}
	}
}
