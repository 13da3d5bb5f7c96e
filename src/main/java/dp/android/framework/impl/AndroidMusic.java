/*
 * Streams one asset as music through its own MediaPlayer and tracks whether that player is
 * prepared. The constructor prepares synchronously and then closes the descriptor. play prepares
 * again only when stop has left the player unprepared.
 */
package dp.android.framework.impl;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

// stop() の後は準備し直してから再生する
public class AndroidMusic implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
		assetDescriptor.close();
	}

	public void play() {
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared) {
				mediaPlayer.prepare();
				isPrepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			// A failed prepare surfaces as an unchecked exception, and isPrepared stays false.
			throw new RuntimeException(e);
		}
	}

	public void stop() {
		// A second stop with no play between does nothing.
		if (!isPrepared)
			return;
		mediaPlayer.stop();
		isPrepared = false;
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
