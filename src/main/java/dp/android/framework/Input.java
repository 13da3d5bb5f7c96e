/*
 * Supplies buffered touch and key events for the current frame.
 */
package dp.android.framework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		/**
		 * Only TOUCH_DOWN triggers actions in GameScreen; other types are skipped.
		 */
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		/**
		 * Screen coordinates, which GameScreen.inBounds tests against button rectangles.
		 */
		public int x, y;
	}

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}
