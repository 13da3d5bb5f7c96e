/*
 * Tests start-up, the title and select screens, the data, coin shop and other-app menus, the
 * credit helper, saving and loading, and music. Each builds MAINActivity with Robolectric and
 * drives it with frames and taps, checking which screen is current and what Settings holds.
 */
package dp.android.Line25_5003;

import static dp.android.Line25_5003.StartExample.frames;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import billing.Store;
import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.impl.AndroidGame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start-up and menu jobs, each driven from MAINActivity through frames and taps. */
public class MenuTest extends SlotTest {
	// no frame time saved yet: a first start runs the benchmark
	@Before
	public void firstStart() {
		Settings.averageDeltaTime = 0;
	}

	@After
	public void unpaid() {
		// Undoes any setPaid made by a test.
		Store.setPaid(false);
		reset();
	}

	// a new start: loading, a benchmark if no frame time is saved, then the title
	AndroidGame start() {
		// setup takes the activity through create, start and resume, so the render view is
		// running.
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		// 100 frames cover the benchmark's 99, so the title shows even on a first start.
		frames(game, 100);
		assertTrue(game.getCurrentScreen() instanceof TitleScreen);
		return game;
	}

	void at(Class<?> screen) {
		assertEquals(screen, game.getCurrentScreen().getClass());
	}

	// a player who has played before: the title leads to the game
	void toGame() {
		// A games-played count of at least 1 makes the title lead to the game instead of to
		// select.
		Settings.datasNormal[0] = Math.max(1, Settings.datasNormal[0]);
		tap(240, 160);
		at(GameScreen.class);
	}

	/**
	 * Reads the frame buffer, not the display.
	 */
	int pixel(int x, int y) {
		return game.getFrameBuffer().getPixel(x, y);
	}

	@Test
	public void startLoadsEverythingAndBenchmarksOnlyTheFirstTime() throws Exception {
		// Clears every Assets field, so the checks below prove start-up loads them again.
		for (Field f : Assets.class.getFields()) f.set(null, null);
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		frames(game, 1);
		at(BenchMark.class);
		// Every non-Pixmap field is loaded; among the pixmaps, only the listed ones are checked.
		for (Field f : Assets.class.getFields())
			if (f.getType() != Pixmap.class) assertNotNull(f.getName(), f.get(null));
		for (Pixmap p : new Pixmap[] { Assets.asciismall, Assets.asciibig, Assets.info, Assets.reelcover,
				Assets.banner1, Assets.banner2, Assets.banner3 })
			assertNotNull(p);
		frames(game, 98);
		at(BenchMark.class);
		frames(game, 1);
		at(TitleScreen.class);
		assertEquals(0.032f, Settings.averageDeltaTime, 0); // 1/30 s a frame, held to 0.032

		// The frame time is cleared again, so the second start reading it from the file is what
		// skips the benchmark.
		Settings.averageDeltaTime = 0;
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		frames(game, 1);
		at(TitleScreen.class);
		assertEquals(0.032f, Settings.averageDeltaTime, 0);
	}

	@Test
	public void titleOpensSelectFirstThenTheGame() {
		start();
		// With no games played, the title leads to select.
		tap(240, 160);
		at(SelectScreen.class);
		start();
		Settings.datasNormal[0] = 1;
		tap(240, 160);
		at(GameScreen.class);
	}

	// girl 0 at (120, 145), girl 1 at (227, 230), girl 2 at (275, 127)
	void select(int mission0, int mission1) {
		start();
		Settings.numberMissionClr[0] = mission0;
		Settings.numberMissionClr[1] = mission1;
		tap(240, 160);
		// Girl 2 is tried first and then girl 1, so the girl opened is the highest one unlocked.
		tap(275, 127);
		tap(227, 230);
	}

	@Test
	public void selectOpensOnlyTheGirlsUnlocked() {
		select(0, 0);
		at(SelectScreen.class);
		tap(120, 145);
		at(GameScreen.class);
		assertEquals(0, Settings.selectGirl);
		select(1, 0);
		at(GameScreen.class);
		assertEquals(1, Settings.selectGirl);
		select(1, 1);
		at(GameScreen.class);
		assertEquals(2, Settings.selectGirl);
	}

	@Test
	public void mydataPagesAndShowsTheCounters() {
		start();
		Settings.datasNormal[0] = 12345;
		toGame();
		tap(40, 15);
		at(MydataScreen.class);
		// The frames let the page draw before its pixels are read.
		frames(game, 40);
		// games played, right-aligned in 8 cells at (150, 152): the last five hold digits
		int paper = pixel(5, 300);
		// 12345 has five digits, so 8 - 5 = 3 leading cells stay blank; each cell is 8 pixels wide
		// and sampled at its middle.
		for (int k = 0; k < 8; k++)
			assertEquals("cell " + k, k >= 3, pixel(150 + 8 * k + 4, 159) != paper);
		// Right-side taps step through pages 1 to 4, and a fifth tap returns to the game.
		for (int p = 1; p <= 4; p++) {
			tap(360, 160);
			assertEquals(p, ((MydataScreen) game.getCurrentScreen()).page);
		}
		tap(360, 160);
		at(GameScreen.class);
		tap(40, 15);
		tap(360, 160);
		// A left tap goes back a page, and from page 0 it leaves.
		tap(120, 160);
		assertEquals(0, ((MydataScreen) game.getCurrentScreen()).page);
		tap(120, 160);
		at(GameScreen.class);
	}

	@Test
	public void coinshopGivesTheFreeCreditsAndSellsThroughTheStore() {
		start();
		toGame();
		tap(120, 15);
		at(CoinshopScreen.class);
		frames(game, 40);
		int paper = pixel(60, 165); // the free bonus's box
		// Before the claim, the spot where the countdown appears is blank.
		assertEquals(paper, pixel(117, 105));
		tap(110, 117);
		// The free bonus adds 100: 1000 + 100.
		assertEquals(1100, Settings.credit);
		long wait = Settings.nextservicetime - System.currentTimeMillis();
		// The next claim waits four hours, 14,400,000 ms, with 10 s allowed for the test's own
		// time.
		assertTrue(wait > 14390000L && wait <= 14400000L);
		tap(110, 117);
		assertEquals(1100, Settings.credit);
		assertNotEquals(paper, pixel(117, 105)); // the countdown shows
		Settings.nextservicetime -= 14400000L; // four hours later
		tap(110, 117);
		assertEquals(1200, Settings.credit);

		int[][] buy = { { 240, 117 }, { 365, 117 }, { 110, 240 }, { 240, 240 }, { 365, 240 } };
		int[] item = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };
		// Each item is bought once unpaid and once paid; only a paid purchase adds its ITEM
		// amount, and the shop returns to the game either way.
		for (int n = 0; n < 5; n++)
			for (boolean paid : new boolean[] { false, true }) {
				Store.setPaid(paid);
				int credit = Settings.credit;
				tap(120, 15);
				tap(buy[n][0], buy[n][1]);
				at(GameScreen.class);
				assertEquals(credit + (paid ? item[n] : 0), Settings.credit);
			}
		Store.setPaid(false);
		Settings.credit = 0;
		Settings.load(game.getFileIO(), game);
		// The saved credit includes all five purchases, whose ITEM amounts sum to 18500.
		assertEquals(1200 + 18500, Settings.credit);
	}

	@Test
	public void otherAppOpensTheStoreRowsAndReturnsAtTheEdges() {
		start();
		toGame();
		tap(200, 15);
		// The y of each of the seven store rows.
		int[] row = { 62, 97, 144, 181, 218, 257, 292 };
		for (int n = 0; n < 7; n++) {
			tap(240, row[n]);
			at(OtherAppScreen.class);
			Intent intent = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Row n opens the store entry numbered n + 1.
			assertEquals("market://details?id=com.example.otherapp" + (n + 1), intent.getDataString());
		}
		// A tap at either edge, x 50 or x 430, returns to the game.
		tap(50, 160);
		at(GameScreen.class);
		tap(200, 15);
		tap(430, 160);
		at(GameScreen.class);
	}

	@Test
	public void creditHelpUpAddsOneCreditEveryTenSecondsBelowFifty() {
		start();
		Settings.credit = 40;
		// credit + win is 49, below 50.
		Settings.win = 9;
		tap(240, 160); // the select screen moves the helper once a frame
		// The first credit arrives between frame 620 and frame 629 after the tap.
		frames(game, 619);
		assertEquals(40, Settings.credit);
		frames(game, 10);
		assertEquals(41, Settings.credit);
		frames(game, 700); // credit + win is 50 now
		assertEquals(41, Settings.credit);
	}

	@Test
	public void whatTheGameSavesComesBackOnTheNextStart() {
		start();
		int v = 1;
		// Fills every saved counter array with distinct values 1, 2, 3 and on, so a mix-up between
		// fields shows.
		for (int[] a : kept())
			for (int j = 0; j < a.length; j++) a[j] = v++;
		Settings.bet = 50;
		Settings.win = 7;
		Settings.selectGirl = 2;
		Settings.soundEnabled = false;
		toGame();
		tap(120, 15);
		tap(110, 117); // the free credits save
		// Copies each array, so later changes to the originals cannot alter the expected values.
		int[][] saved = Arrays.stream(kept()).map(int[]::clone).toArray(int[][]::new);
		long next = Settings.nextservicetime;

		reset();
		// The frame time is cleared again, so its value must come from the file.
		firstStart();
		Settings.credit = 0;
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		frames(game, 1);
		at(TitleScreen.class);
		// The credit was zeroed before the start, so 1100 comes from the file.
		assertEquals(1100, Settings.credit);
		assertEquals(50, Settings.bet);
		assertEquals(7, Settings.win);
		assertEquals(2, Settings.selectGirl);
		assertFalse(Settings.soundEnabled);
		assertEquals(next, Settings.nextservicetime);
		assertEquals(0.032f, Settings.averageDeltaTime, 0);
		assertArrayEquals(saved, kept());
	}

	@Test
	public void settingsCapsSumsKeepsRatesAndIgnoresBrokenFiles() throws Exception {
		// Sums are capped at 99999999, even when the int addition would overflow.
		assertEquals(99999999, Settings.addSettings(99999990, 100));
		assertEquals(99999999, Settings.addSettings(99999999, Integer.MAX_VALUE));
		// With nothing bet, the rate is 0 instead of a division by zero.
		assertEquals(0, Settings.getbeaseOut());
		Settings.datasNormal[1] = 30000000;
		Settings.datasNormal[2] = 45000000;
		// 45,000,000 paid out against 30,000,000 bet in is 150 percent.
		assertEquals(150, Settings.getbeaseOut());

		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		Settings.credit = 5;
		Settings.save(game.getFileIO(), game);
		File file = game.getFileStreamPath(game.fileList()[0]);
		byte[] b = Files.readAllBytes(file.toPath());
		// Keeps only the first half of the save file.
		Files.write(file.toPath(), Arrays.copyOf(b, b.length / 2));
		reset();
		firstStart();
		Settings.load(game.getFileIO(), game);
		// A broken file leaves the defaults: credit 1000 and zeroed counters.
		assertEquals(1000, Settings.credit);
		assertEquals(0, Settings.datasNormal[1]);
	}

	@Test
	public void musicStopsUnplayedAndPlaysAgainAfterStop() throws Exception {
		game = Robolectric.buildActivity(MAINActivity.class).setup().get();
		Music music = game.getAudio().newMusic("BGM_02.ogg");
		Field f = music.getClass().getDeclaredField("mediaPlayer");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(music);
		// Any call that is invalid in the player's current state now fails the test.
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		// stop before any play must be allowed.
		music.stop();
		music.play();
		assertTrue(player.isPlaying());
		music.stop();
		assertFalse(player.isPlaying());
		// play after stop must prepare the player again before starting.
		music.play();
		assertTrue(player.isPlaying());
	}
}
