/*
 * Playable track used for background music and payout sounds.
 */
package dp.android.framework;

public interface Music {
	public void play();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
