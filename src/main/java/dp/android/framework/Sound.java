/*
 * A loaded sound effect that plays at a given volume.
 */
package dp.android.framework;

public interface Sound {
	public void play(float volume);
}
