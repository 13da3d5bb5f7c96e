/*
 * Surface view that owns the game's render thread. Each loop pass measures the elapsed time, has
 * the current screen update and draw into the off-screen frame buffer, and then stretches that
 * buffer over the surface. Thread start and stop are reached from the activity's resume and pause
 * and from the surface callbacks.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

// 描画スレッドは resume 済みでサーフェスがある間だけ動く
public class AndroidFastRenderView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	AndroidGame game;
	Bitmap frameBuffer;
	SurfaceHolder holder;
	Thread renderThread = null;
	/**
	 * volatile so that the loop on the render thread sees the false that stop writes from the UI
	 * thread.
	 */
	volatile boolean running = false;
	boolean resumed = false;
	boolean created = false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
		holder.addCallback(this);
	}

	public void resume() {
		resumed = true;
		start();
	}

	public void pause() {
		resumed = false;
		stop();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		created = true;
		start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		created = false;
		stop();
	}

	void start() {
		// Whichever of resume or surface creation comes last starts the thread, and the null check
		// stops a second thread from starting.
		if (!resumed || !created || renderThread != null)
			return;
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	void stop() {
		running = false;
		// Loops until join succeeds, so when stop returns no update or draw is still running; an
		// interrupt just retries the join.
		while (renderThread != null) {
			try {
				renderThread.join();
				renderThread = null;
			} catch (InterruptedException e) {
				// retry
			}
		}
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Seconds since the previous pass: 16,000,000 ns gives 0.016. The first pass measures
			// from thread start.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas = holder.lockCanvas();
			// With no canvas the frame is not shown, but the screen has already been updated for
			// it.
			if (canvas == null)
				continue;
			// The clip bounds cover the whole surface, so the frame buffer is scaled to fill it
			// whatever the display size.
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
}
