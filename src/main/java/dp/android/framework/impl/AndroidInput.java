/*
 * Collects touch and key events on the UI thread and hands them to the game loop in batches. Each
 * callback appends to a list under the object's lock. Each getter swaps in a fresh list and
 * returns the old one, so every event is delivered once and the caller can read the returned list
 * without locking. A touch records the first pointer's position only.
 */
package dp.android.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import dp.android.framework.Input;

// タッチ座標はビューの大きさからフレームバッファ（width x height）の座標に直す
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
	int width, height;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	/**
	 * width and height are the frame-buffer size that touches are scaled to.
	 */
	public AndroidInput(View view, int width, int height) {
		this.width = width;
		this.height = height;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// The view must be focusable and focused, or key events never reach onKey.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Other actions, such as a second pointer going down or up, are consumed without an event.
		default:
			return true;
		}
		// A view not yet laid out has size 0, and a factor of 1 then avoids dividing by zero. For
		// example, a 960-pixel-wide view gives 480 / 960 = 0.5, so a touch at x 300 becomes 150.
		float scaleX = v.getWidth() > 0 ? (float) width / v.getWidth() : 1;
		float scaleY = v.getHeight() > 0 ? (float) height / v.getHeight() : 1;
		touchEvent.x = (int) (event.getX() * scaleX);
		touchEvent.y = (int) (event.getY() * scaleY);
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		// Returning false leaves the key unconsumed, so the view's normal handling still sees it.
		return false;
	}

	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
