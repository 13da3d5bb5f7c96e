/*
 * Shows a five-page statistics browser: each page is a background image plus counters read from
 * Settings arrays, drawn digit by digit from the reel-cover sheet. Taps on the left or right half
 * step the page back or forward. Stepping before the first page or past the last one hands control
 * to a new GameScreen. Each page turn swaps the single Assets.datasbase image, disposing the old
 * one before loading the next. resume resets to page 0 and loads that page's image.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {
	/**
	 * Current page, 0 to 4; it picks both the background loaded by LoadAsset and the counters
	 * drawn by present.
	 */
	int page;

	public MydataScreen(Game game) {
		super(game);
		// Only the index is set here; the page 0 background is loaded in resume.
		page = 0;
	}

	/**
	 * Disposing before loading keeps only one page image held in Assets.datasbase at a time.
	 */
	private void LoadAsset(int page) {
		Graphics g = game.getGraphics();

		if (Assets.datasbase != null) {
			Assets.datasbase.dispose();
		}
		switch (page) {
		case 0:
			Assets.datasbase = g.newPixmap("mydata1.png", Graphics.PixmapFormat.RGB565);
			break;
		case 1:
			Assets.datasbase = g.newPixmap("mydata2.png", Graphics.PixmapFormat.RGB565);
			break;
		case 2:
			Assets.datasbase = g.newPixmap("mydata3.png", Graphics.PixmapFormat.RGB565);
			break;
		case 3:
			Assets.datasbase = g.newPixmap("odds.png", Graphics.PixmapFormat.RGB565);
			break;
		case 4:
			Assets.datasbase = g.newPixmap("payline.png", Graphics.PixmapFormat.RGB565);
			break;
		}
	}

	@Override
	public void update(float deltaTime) {
		// Both helpers advance every tick, whether or not a page turns.
		Settings.credithelpup.move(game);
		Settings.splash.move();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-down events turn a page.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// The left half matches x from 1 to 238 and y from 1 to 318, because inBounds
				// excludes both edges, so touches at x 0, 239 and 240 hit neither half.
				if (inBounds(event, 0, 0, 240, 320)) {
					page--;
					if (page < 0) {
						page = 0;
						// Leaving from page 0 restores the index to 0, then returns at once so
						// later events in this batch are not applied to this screen.
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}
					if (Settings.soundEnabled)
						Assets.se01.play(1);
					LoadAsset(page);
				}
				// The right half spans x 241 to 478; the two ranges don't overlap, so one touch
				// turns at most one page.
				if (inBounds(event, 240, 0, 240, 320)) {
					page++;
					// Stepping past page 4 also exits, resetting the index to 0 for the next
					// visit.
					if (page > 4) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled)
							Assets.se02.play(1);
						return;
					}
					if (Settings.soundEnabled)
						Assets.se01.play(1);
					LoadAsset(page);
				}
			}
		}
	}

	/**
	 * Both bounds are exclusive and the upper one is x + width - 1, so with x 0 and width 240 only
	 * 1 through 238 match.
	 */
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

		// Every page draws its background first so the numbers land on top; pages 3 and 4 show
		// only the image.
		switch (page) {
		case 0:
			g.drawPixmap(Assets.datasbase, 0, 0);
			// First column, rows 24 pixels apart from y 68: datasNormal[1] plus datasDouble[7];
			// then datasNormal[2], datasDouble[8] and index 1 of the battle, bonus, scatter and
			// wild arrays; then the second sum as a whole percent of the first.
			drawNumber(g, num2str(Settings.datasNormal[1] + Settings.datasDouble[7], 8), 150, 68);
			drawNumber(g, num2str(Settings.datasNormal[2] + Settings.datasDouble[8] 
			                		+ Settings.datasBattleGame[1] + Settings.datasBonusGame[1]
			                	    + Settings.datasScatterGame[1] + Settings.datasWildGame[1], 8), 150, 68+24);
			drawNumber(g, num2str(getpercent(
					Settings.datasNormal[2] + Settings.datasDouble[8]
					+ Settings.datasBattleGame[1] + Settings.datasBonusGame[1]
					+ Settings.datasScatterGame[1] + Settings.datasWildGame[1],
					Settings.datasNormal[1] + Settings.datasDouble[7]), 6), 150, 116);
			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 152);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 176);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 200);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 224);
			drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]), 6), 150, 248);
			// Right column shows index 0 and index 1 of each feature array, each pair 60 pixels
			// below the previous pair.
			drawNumber(g, num2str(Settings.datasBonusGame[0], 8), 365, 68);
			drawNumber(g, num2str(Settings.datasBonusGame[1], 8), 365, 68+24);
			drawNumber(g, num2str(Settings.datasScatterGame[0], 8), 365, 68+60);
			drawNumber(g, num2str(Settings.datasScatterGame[1], 8), 365, 68+84);
			drawNumber(g, num2str(Settings.datasWildGame[0], 8), 365, 68+120);
			drawNumber(g, num2str(Settings.datasWildGame[1], 8), 365, 68+144);
			drawNumber(g, num2str(Settings.datasBattleGame[0], 8), 365, 68+180);
			drawNumber(g, num2str(Settings.datasBattleGame[1], 8), 365, 68+204);
			break;
		case 1:
			g.drawPixmap(Assets.datasbase, 0, 0);
			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 68+29);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 68+53);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 68+77);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 68+101);
			drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]), 6), 150,
					68+125);
			// A 3-by-10 grid: columns 40 pixels apart, rows 24 pixels apart from y 49, each value
			// padded to 4 places so it fills 32 of the 40 pixels.
			for (int i = 0; i < 3; i++) {
				drawNumber(g, num2str(Settings.datasLineYaku[i][0], 4), 325 + i * 40, 49);
				drawNumber(g, num2str(Settings.datasLineYaku[i][1], 4), 325 + i * 40,
						49 + 24);
				drawNumber(g, num2str(Settings.datasLineYaku[i][2], 4), 325 + i * 40,
						49 + 24*2);
				drawNumber(g, num2str(Settings.datasLineYaku[i][3], 4), 325 + i * 40,
						49 + 24*3);
				drawNumber(g, num2str(Settings.datasLineYaku[i][4], 4), 325 + i * 40,
						49 + 24*4);
				drawNumber(g, num2str(Settings.datasLineYaku[i][5], 4), 325 + i * 40,
						49 + 24*5);
				drawNumber(g, num2str(Settings.datasLineYaku[i][6], 4), 325 + i * 40, 49
						+ 24*6);
				drawNumber(g, num2str(Settings.datasLineYaku[i][7], 4), 325 + i * 40, 49
						+ 24*7);
				drawNumber(g, num2str(Settings.datasLineYaku[i][8], 4), 325 + i * 40, 49
						+ 24*8);
				drawNumber(g, num2str(Settings.datasLineYaku[i][9], 4), 325 + i * 40, 49
						+ 24*9);
			}
			break;
		case 2:
			g.drawPixmap(Assets.datasbase, 0, 0);
			drawNumber(g, num2str(Settings.datasDouble[0], 8), 150, 62);
			drawNumber(g, num2str(Settings.datasDouble[1], 8), 150, 86);
			drawNumber(g, num2str(Settings.datasDouble[2], 8), 150, 110);
			drawNumber(g, num2str(Settings.datasDouble[3], 8), 150, 134);
			drawNumber(g, num2str(Settings.datasDouble[4], 8), 150, 158);
			drawNumber(g, num2str(Settings.datasDouble[5], 8), 150, 182);
			drawNumber(g, num2str(Settings.datasDouble[6], 8), 150, 206);
			drawNumber(g, num2str(Settings.datasDouble[7], 8), 150, 230);
			drawNumber(g, num2str(Settings.datasDouble[8], 8), 150, 254);
			drawNumber(g, num2str(getpercent(Settings.datasDouble[8], Settings.datasDouble[7]), 6), 150, 278);
			// Same grid layout for datasExtraYaku, starting at y 62.
			for (int i = 0; i < 3; i++) {
				drawNumber(g, num2str(Settings.datasExtraYaku[i][0], 4), 325 + i * 40, 62);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][1], 4), 325 + i * 40,
						62 + 24);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][2], 4), 325 + i * 40, 62
						+ 24*2);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][3], 4), 325 + i * 40, 62
						+ 24*3);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][4], 4), 325 + i * 40, 62
						+ 24*4);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][5], 4), 325 + i * 40, 62
						+ 24*5);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][6], 4), 325 + i * 40, 62
						+ 24*6);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][7], 4), 325 + i * 40, 62
						+ 24*7);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][8], 4), 325 + i * 40, 62
						+ 24*8);
				drawNumber(g,num2str(Settings.datasExtraYaku[i][9],4),325+i*40,62+24*9);
			}
			break;
		case 3:
			g.drawPixmap(Assets.datasbase, 0, 0);
			break;
		case 4:
			g.drawPixmap(Assets.datasbase, 0, 0);
			break;
		}

		// splash
		Settings.splash.draw(g);

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		game.getGraphics();
		Settings.splash.set();
		// Re-entering always restarts at the first page and reloads its image.
		page = 0;
		LoadAsset(page);

		// All seven tracks and both pay sounds are stopped before bgm1 starts, so only that track
		// plays here when sound is on.
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();

		if (Settings.soundEnabled)
			Assets.bgm1.play();

	}

	@Override
	public void dispose() {
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		// Releases whichever page image is currently loaded.
		if (Assets.datasbase != null)
			Assets.datasbase.dispose();
	}

	/**
	 * Each character takes an 8-pixel cell; a space only advances x, and digit d is cut from the
	 * sheet at x 358 + 8d, y 542, 8 by 14, so '3' comes from x 382.
	 */
	private void drawNumber(Graphics g, String str, int x, int y) {
		int len = str.length();
		for (int i = 0; i < len; i++) {
			int ch = str.charAt(i);
			if (ch != ' ') {
				ch -= '0';
				g.drawPixmap(Assets.reelcover, x, y, ch * 8 + 358, 542, 8, 14);
			}
			x += 8;
		}
	}

	/**
	 * Left-pads with spaces to at least len characters for right-aligned columns: 42 with len 4
	 * becomes two spaces then 42, and longer values are kept whole.
	 */
	private String num2str(int data, int len) {
		String str = "" + data;
		while (true) {
			if (str.length() >= len)
				break;
			str = " " + str;
		}
		return str;
	}

	/**
	 * Integer percent, truncated: 37 of 50 gives 74, and a zero denominator gives 0 instead of
	 * throwing.
	 */
	private int getpercent(int data1, int data2) {
		if (data2 != 0) {
			return data1 * 100 / data2;
		} else {
			return 0;
		}
	}

}
