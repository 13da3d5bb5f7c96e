/*
 * Creates Music and Sound objects from asset file names.
 */
package dp.android.framework;

public interface Audio {
	public Music newMusic(String filename);

	public Sound newSound(String filename);
}
