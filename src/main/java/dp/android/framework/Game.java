/*
 * Host that every Screen runs in, giving access to input, files, graphics, audio and the Android
 * Context.
 */
package dp.android.framework;

import android.content.Context;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	/**
	 * GameScreen returns true right after calling this and does nothing more that tick.
	 */
	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();

	public Context getContext();

	public void onBuyButtonClicked(String sku);
}
