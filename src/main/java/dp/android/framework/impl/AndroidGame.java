/*
 * Base activity that builds the framework and runs the screen lifecycle. onCreate makes one fixed
 * 480x320 frame buffer: the graphics draw into it and the render view copies it to the display.
 * Input is built with the same size, so touches map into buffer coordinates. The subclass supplies
 * the first screen, and resume and pause are passed on to both the screen and the render thread.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

public abstract class AndroidGame extends Activity implements Game {
	AndroidFastRenderView renderView;
	Bitmap frameBuffer;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		frameBuffer = Bitmap.createBitmap(480, 320, Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(renderView, 480, 320);
		// The start screen must exist before the render view resumes, because the loop calls
		// getCurrentScreen every frame.
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread stops first, so screen.pause never runs while the loop is still
		// updating that same screen.
		renderView.pause();
		screen.pause();
		// Only a finishing activity disposes its screen; a plain pause keeps it for the next
		// resume.
		if (isFinishing())
			screen.dispose();
	}

	public Input getInput() {
		return input;
	}

	public FileIO getFileIO() {
		return fileIO;
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public Audio getAudio() {
		return audio;
	}

	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		// The old screen is paused and disposed before the new one is installed. The new screen is
		// resumed and updated once with 0 seconds, so it has state before its first present.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}

	public Context getContext() {
		return this;
	}

	public Bitmap getFrameBuffer() {
		return frameBuffer;
	}
}
