package dp.android.Line25_5003;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import dp.android.framework.impl.AndroidGame;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game under Robolectric, its host: creates and resumes MAINActivity, feeds it frames
 * and one tap through the real input, and writes the frame buffer to target/frame.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	static final float dt = 1 / 30f;

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AndroidGame game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		frames(game, 300);
		tap(game, 240, 160);
		frames(game, 60);
		try (FileOutputStream out = new FileOutputStream("target/frame.png")) {
			game.getFrameBuffer().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void frames(AndroidGame game, int n) {
		for (int i = 0; i < n; i++) {
			game.getCurrentScreen().update(dt);
			game.getCurrentScreen().present(dt);
		}
	}

	// x, y in frame-buffer pixels (480x320), scaled to the render view's size
	static void tap(AndroidGame game, int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float vx = x * view.getWidth() / 480f, vy = y * view.getHeight() / 320f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0));
	}
}
