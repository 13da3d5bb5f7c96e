package dp.android.Line25_5003;

import static dp.android.Line25_5003.StartExample.frames;
import static org.junit.Assert.*;

import dp.android.framework.impl.AndroidGame;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the test classes share: a clean Settings, the way to the slot, forced spins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SlotTest {
	static final int SPIN = 0, BET = 1, DOUBLE = 2, TAKE = 3;
	static final int[][] BUTTON = { { 420, 296 }, { 60, 296 }, { 180, 296 }, { 300, 296 } };
	// a window without a win: every reel its own plain symbol
	static final int[] PLAIN = { 0x20, 0x40, 0x80, 0x100, 0x200 };
	AndroidGame game;

	// the arrays that Settings keeps
	static int[][] kept() {
		return new int[][] { Settings.numberMissionClr, Settings.datasNormal, Settings.datasDouble,
				Settings.datasBattleGame, Settings.datasBonusGame, Settings.datasScatterGame, Settings.datasWildGame,
				Settings.datasLineYaku[0], Settings.datasLineYaku[1], Settings.datasLineYaku[2],
				Settings.datasExtraYaku[0], Settings.datasExtraYaku[1], Settings.datasExtraYaku[2] };
	}

	@Before
	public void reset() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Settings.credit = 1000;
		Settings.bet = 25;
		Settings.win = 0;
		Settings.paid = 0;
		Settings.state = 0;
		Settings.selectGirl = 0;
		Settings.soundEnabled = true;
		Settings.averageDeltaTime = 0.016f;
		Settings.nextservicetime = 0;
		Settings.ctSymbol = 0;
		Settings.ctFreeGame = 0;
		for (int[] a : kept()) Arrays.fill(a, 0);
		Settings.reels = new Reels();
		Settings.info = new Information();
		Settings.credithelpup.init();
		for (int i = 0; i < 100; i++) GameScreen.enemy[i] = new Enemy();
		for (int i = 0; i < 10; i++) GameScreen.bomb[i] = new HeliBomb();
		GameScreen.ninja = new Ninja();
		GameScreen.wolf = new Wolf();
		GameScreen.heli = new Heli();
		GameScreen.hanya = new Hanya();
	}

	// a new player: MAINActivity, the title, the select map, then the girl at (x, y)
	GameScreen open(int x, int y) {
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		frames(game, 2);
		tap(240, 160);
		assertTrue(game.getCurrentScreen() instanceof SelectScreen);
		tap(x, y);
		return screen();
	}

	GameScreen open() {
		return open(120, 140);
	}

	GameScreen screen() {
		return (GameScreen) game.getCurrentScreen();
	}

	// a tap through the real input, then the frame that reads it
	void tap(int x, int y) {
		StartExample.tap(game, x, y);
		frames(game, 1);
	}

	void press(int button) {
		tap(BUTTON[button][0], BUTTON[button][1]);
	}

	void tapReel(int r) {
		tap(60 + 90 * r, 170);
	}

	// frames without drawing, one move step each, until done (at most max)
	void until(BooleanSupplier done, int max) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("still waiting after " + max + " frames", i < max);
			game.getCurrentScreen().update(StartExample.dt);
		}
	}

	void steps(int n) {
		for (int i = 0; i < n; i++) game.getCurrentScreen().update(StartExample.dt);
	}

	// SPIN without the random fairy, the reels stopped by taps
	void spin() {
		press(SPIN);
		assertEquals(2, Settings.state);
		screen().fairy.init(0);
		screen().wild = false;
		for (int r = 0; r < 5; r++) tapReel(r);
	}

	// once the reels stop, the window becomes w[reel] = {top, middle, bottom}; the spin ends
	void land(int[][] w) {
		until(() -> !Settings.reels.isSpinning(), 300);
		for (int r = 0; r < 5; r++) Settings.reels.symbol[r] = w[r].clone();
		steps(35);
	}

	// no win: each reel its own plain symbol; with codes, the middle row of reels 0.. holds them
	static int[][] window(int... middle) {
		int[][] w = new int[5][];
		for (int r = 0; r < 5; r++) w[r] = new int[] { PLAIN[r], r < middle.length ? middle[r] : PLAIN[r], PLAIN[r] };
		return w;
	}

	// the special code in n cells of reels 1 to 4, so on no line (lines start at reel 0)
	static int[][] specials(int code, int n) {
		int[][] w = window();
		for (int k = 0; k < n; k++) w[1 + k % 4][k / 4] = code;
		return w;
	}
}
