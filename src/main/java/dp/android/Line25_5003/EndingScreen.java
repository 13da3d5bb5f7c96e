/*
 * Plays a timed ending sequence and then returns to the selection screen. Each update advances a
 * pattern counter, plays a sound at some counter values and switches to SelectScreen once the
 * counter passes 320. present draws the ending sheet with a jittering strip that slides down as
 * the counter grows, plus a 12-frame animated strip. resume frees gameplay pixmaps and loads the
 * ending image, and dispose stops the music and frees the ending images. Settings.splash is moved
 * in update and drawn over each frame.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.Random;

public class EndingScreen extends Screen {
	private static Random rand = new Random();
	int pat ;
	int delay;

	public EndingScreen(Game game) {
		super(game);
 	}

	@Override
	public void update(float deltaTime) {
		Settings.splash.move();
		delay++ ;
		// pat advances once every two calls: delay 2 gives pat 1, delay 4 gives pat 2, and so on.
		if ( delay%2 == 0)  pat++;
		// pat holds each value for two calls, so each multiple of 20 below 250 matches on two
		// consecutive updates, including pat 0 at the start.
		if ((pat%20 == 0 ) && ( pat < 250)) {
			if (Settings.soundEnabled)	Assets.seb06.play(1);
		 }
		if ( pat > 320) {
			game.setScreen(new SelectScreen(game));
		}

		// Input events are fetched and ignored, so this screen reacts to no touch or key.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
	}


	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		int pt = 0;
		if ( pat < 320 ) {
			// Because pat is below 320 here, pt equals pat, and the strip's y offset grows by 1 px
			// per pattern step.
			pt = pat % 320;
			// t1 cycles 0..11, changing every two pattern steps, and picks a 50-px-tall row at x
			// 480 of the sheet.
			int t1 = ((pat/2)%12);
			// sh is 2 minus 0..4, a horizontal jitter between -2 and 2 px.
			int sh = 2-rand(5);
			g.drawPixmap(Assets.ending, 0, 0);
			 g.drawPixmap(Assets.ending, sh,pt, 0,320,480, 320);
			g.drawPixmap(Assets.ending, 0,0,0,640,481, 321);
			g.drawPixmap(Assets.ending, 40, 180,480,t1*50,400, 50);
		} else {
			g.drawPixmap(Assets.ending, 0,0);
			g.drawPixmap(Assets.ending, 0,0,0,640,481, 321);
		}

		Settings.splash.draw(g);

	}

	private static int rand(int range) {
		// The unsigned shift clears the sign bit, so the modulo gives 0..range-1; range must be
		// positive.
		return (rand.nextInt() >>> 1) % range;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		// Each gameplay pixmap is disposed only if loaded, and its field is nulled so a later
		// resume skips it.
		if (null != Assets.helitama) {
			Assets.helitama.dispose();
			Assets.helitama = null;
		}
		if (null != Assets.helibomb) {
			Assets.helibomb.dispose();
			Assets.helibomb = null;
		}
		if (null != Assets.ninjatama) {
			Assets.ninjatama.dispose();
			Assets.ninjatama = null;
		}
		if (null != Assets.ninja) {
			Assets.ninja.dispose();
			Assets.ninja = null;
		}
		if (null != Assets.boss) {
			Assets.boss.dispose();
			Assets.boss = null;
		}
		if (null != Assets.haguruma) {
			Assets.haguruma.dispose();
			Assets.haguruma = null;
		}
		if (null != Assets.hand) {
			Assets.hand.dispose();
			Assets.hand = null;
		}
		if (null != Assets.enemy) {
			Assets.enemy.dispose();
			Assets.enemy = null;
		}
		if (null != Assets.enemybig) {
			Assets.enemybig.dispose();
			Assets.enemybig = null;
		}
		if (null != Assets.reel) {
			Assets.reel.dispose();
			Assets.reel = null;
		}
		if (null != Assets.wakudai) {
			Assets.wakudai.dispose();
			Assets.wakudai = null;

		}
		if (null != Assets.base) {
			Assets.base.dispose();
			Assets.base = null;
		}

		// The null check avoids a second load; after dispose nulls the field, the next resume
		// reloads it.
		if (null == Assets.ending)
			Assets.ending = g.newPixmap("ending.png", Graphics.PixmapFormat.RGB565);

		if (Settings.soundEnabled) {
			Assets.seb06.play(1);
		}

	}

	@Override
	public void dispose() {
		// BGMの停止
		Assets.bgm1.stop();

		if (null != Assets.datasbase) {
			Assets.datasbase.dispose();
			Assets.datasbase = null;
		}
		if (null != Assets.ending) {
			Assets.ending.dispose();
			Assets.ending = null;
		}

	}

}
