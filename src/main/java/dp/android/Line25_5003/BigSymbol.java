/*
 * Animates one large symbol over a reel. flying() starts it with a sound and a height of zero that
 * grows each move, while reflying() starts it silently at full height. Each frame, move() advances
 * the symbol and frame animations, and draw() paints the symbol, its overlay and a frame at the
 * given reel's position.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class BigSymbol{
	private static Random rand = new Random();
  private float HOLI = 400f;
  private float x = 0f, y = 0f;
	private float disp_x = 100f, disp_y = 100f, disp_w = 80f, disp_h = 120f, wait = 0f;
	private float gravity = 10f, gravityDelta = 1f, speed = 1f;
	/**
	 * Top-left corner of each of the five reels, 90 px apart, all at y 109.
	 */
	private int reelZahyo[][] = { { 20, 109 }, { 110, 109 }, { 200, 109 },
			{ 290, 109 }, { 380, 109 } };
	public boolean flying = false;
	public int pat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;

	public int wpat;

	public BigSymbol() {
		disp_w = 80f;
		disp_h = 0f;
		wait = 0f;
		wpat = 0;
	}

	public void init() {
		flying = false;
	}

	public void flying(int type) {
		this.type = type;
		pat = 0;
		wpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		wait = 0f;
		disp_h = 0f;
	    if (Settings.soundEnabled) Assets.yokoku7.play(1);
	}

  public void reflying(int type) {
    this.type = type;
    pat = 0;
    wpat = 0;
    wakupat = 0;
    delay = 0;
    flying = true;
    wait = 0f;
    disp_h = 120f;
  }

	public int getType() {
		return type;
	}

	public boolean isFlying() {
		return (flying);
	}

	public void move() {
		if (flying) {
			delay++;
			// delay cycles 0 to 3, so pat moves on once every four calls and wakupat on every
			// second call, when delay is 0 or 2.
			if (delay > 3) delay = 0;
			wait = 0f;
		    // The height grows 5 px per call, reaching the full 120 after 24 calls; draw uses it
		    // to show only the upper part of the symbol.
		    disp_h += 5f;
		    if (disp_h > 120f) disp_h = 120f;
				
				if (delay == 0) {
					pat++;
					if (pat > 7)
						pat = 0;
				}
				// カケチカイカク1コマ当り2フレーム
				if (delay % 2 == 0) {
					wakupat++;
					if (wakupat > 25)
						wakupat = 0;
				}
		}
	}

	public Point getCenter() {
		return (new Point((int) (disp_x + disp_w / 2), (int) (disp_y + disp_h / 2)));
	}

	public void draw(Graphics g, int reelno) {
		if (flying) {
			if (type == Reels.WILD) {
				g.drawPixmap(Assets.reel, reelZahyo[reelno][0], reelZahyo[reelno][1],
						140, 0, 80, (int) disp_h, 81, (int)disp_h+1);
			} else if (type == Reels.CT) {
        g.drawPixmap(Assets.reel, reelZahyo[reelno][0], reelZahyo[reelno][1],
            140, 120, 80, (int) disp_h, 81, (int)disp_h+1);
      }
			// pat picks one of eight 80x120 frames laid out four per row from (340,480); for
			// example, pat 5 selects (420,600).
			g.drawPixmap(Assets.reel, reelZahyo[reelno][0],
					reelZahyo[reelno][1], 340 + (pat % 4) * 80, 480
							+ (pat / 4) * 120, 80, 120, 81, 121);
			// wakupat picks one of 26 frames laid out six per row, 129 px across and 160 px down;
			// for example, wakupat 25 selects (129,640).
			g.drawPixmap(Assets.wakudai, reelZahyo[reelno][0] - 10,
					reelZahyo[reelno][1] - 30, 0 + (wakupat % 6) * 129,
					0 + (wakupat / 6) * 160, 130, 160, 100, 160);
		}
	}

	private static int rand(int max)
  {
    // The unsigned shift clears the sign bit, so the remainder is never negative.
    return (rand.nextInt() >>> 1) % max;
  }

  
}
