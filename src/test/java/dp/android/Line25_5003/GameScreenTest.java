/*
 * Tests the base slot game on GameScreen: spins, bet steps, too little credit, double-up, the
 * fairy's wild reels, the menus and the payout. Each test starts at bet 25 with 1000 credits,
 * forces reel windows, and checks Settings' state codes, win, credit and play counters.
 */
package dp.android.Line25_5003;

import static dp.android.Line25_5003.StartExample.frames;
import static org.junit.Assert.*;

import org.junit.Test;

/** The base game's jobs on GameScreen, each from MAINActivity through the title, then its rules. */
public class GameScreenTest extends SlotTest {
	static final int[][] LINE = window(0x10, 0x10, 0x10); // 0x10 three in a row on the middle line

	@Test
	public void aSpinTakesTheBetStopsByItselfPaysTheLineAndTakeMovesTheWinToCredit() {
		open();
		press(SPIN);
		// The fairy and the wild are switched off, so the landed window alone sets the win.
		screen().fairy.init(0);
		screen().wild = false;
		assertEquals(975, Settings.credit);
		// After the spin, [0] counts one game and [1] holds the 25 bet; after landing, [2] holds
		// the 50 paid and [3] goes to 1.
		assertArrayEquals(new int[] { 1, 25, 0, 0 }, Settings.datasNormal);
		// With no taps, the reels are still spinning after 100 frames.
		frames(game, 100);
		assertTrue(Settings.reels.isSpinning());
		land(LINE);
		assertEquals(1, Settings.state);
		assertEquals(50, Settings.win);
		assertArrayEquals(new int[] { 1, 25, 50, 1 }, Settings.datasNormal);
		assertEquals(1, Settings.datasLineYaku[0][0]);
		// Only the middle-row symbols of reels 0 to 2, the winning line, fly.
		for (int r = 0; r < 5; r++)
			for (int row = 0; row < 3; row++)
				assertEquals(r < 3 && row == 1, Settings.reels.smallsymbol[r][row].isFlying());
		until(() -> Settings.reels.smallsymbol[0][1].wakupat == 24, 60); // the frame's last cell
		screen().present(StartExample.dt);
		// A pixel of the win frame around reel 0's middle symbol, read from the frame buffer.
		assertEquals(0xFFFFFF00, game.getFrameBuffer().getPixel(10, 166));
		press(TAKE);
		// TAKE starts the payout in state 3, which ends in state 0.
		assertEquals(3, Settings.state);
		until(() -> Settings.state == 0, 100);
		// The 50 win has moved to credit: 975 + 50.
		assertEquals(1025, Settings.credit);
		assertEquals(0, Settings.win);
		frames(game, 2);
	}

	@Test
	public void betRaisesTheStakeAndThePayoutAndTappedReelsStopAtOnce() {
		open();
		press(BET);
		assertEquals(50, Settings.bet);
		spin(); // a tap on each reel
		// Bet 50 taken: 1000 - 50.
		assertEquals(950, Settings.credit);
		steps(40); // a reel left alone turns 121 steps
		assertFalse(Settings.reels.isSpinning());
		land(LINE);
		// The payout doubles with the bet, to 100.
		assertEquals(100, Settings.win);
		press(BET); // not while a win shows
		assertEquals(50, Settings.bet);
		press(TAKE);
		until(() -> Settings.state == 0, 100);
		assertEquals(1050, Settings.credit);
		// The bet steps by 25 up to 250 and then wraps to 25.
		for (int b = 75; b <= 250; b += 25) {
			press(BET);
			assertEquals(b, Settings.bet);
		}
		press(BET);
		assertEquals(25, Settings.bet);
	}

	@Test
	public void tooLittleCreditStartsNoSpinAndSaysSo() {
		open();
		press(BET);
		// One credit short of bet 50.
		Settings.credit = 49;
		press(SPIN);
		assertEquals(0, Settings.state);
		assertEquals(49, Settings.credit);
		// No game is counted and the info message shows.
		assertEquals(0, Settings.datasNormal[0]);
		assertFalse(Settings.reels.isSpinning());
		assertTrue(Settings.info.isdisping());
		// Credit equal to the bet is enough and leaves 0.
		Settings.credit = 50;
		press(SPIN);
		assertEquals(2, Settings.state);
		assertEquals(0, Settings.credit);
	}

	// DOUBLE, a tap on reel p, then the middle rows: p's symbol against the dealer's
	void doubleUp(int p, int mine, int dealers) {
		press(DOUBLE);
		assertEquals(4, Settings.state);
		tapReel(p);
		assertEquals(5, Settings.state);
		until(() -> !Settings.reels.isSpinning(), 200);
		assertEquals(5, Settings.state);
		assertEquals(p, screen().doubleobj.getp());
		// The dealer's reel differs from the one the player tapped.
		assertNotEquals(p, screen().doubleobj.getd());
		// The middle row is overwritten after the stop, so the test sets the duel's outcome.
		for (int r = 0; r < 5; r++) Settings.reels.symbol[r][1] = r == p ? mine : dealers;
		steps(35);
	}

	@Test
	public void doubleUpDoublesKeepsOrLosesTheWinAgainstTheDealersReel() {
		open();
		spin();
		land(LINE);
		doubleUp(0, 0x10, 0x20); // higher: doubled
		assertEquals(1, Settings.state);
		assertEquals(100, Settings.win);
		doubleUp(1, 0x20, 0x20); // equal: kept
		assertEquals(1, Settings.state);
		assertEquals(100, Settings.win);
		press(TAKE);
		until(() -> Settings.state == 0, 100);
		// 975 + 100 after the kept double.
		assertEquals(1075, Settings.credit);
		spin();
		land(LINE);
		// Lost: the 50 win is gone, leaving 1075 - 25 = 1050.
		doubleUp(4, 0x400, 0x20); // lower: lost
		assertEquals(0, Settings.state);
		assertEquals(0, Settings.win);
		assertEquals(1050, Settings.credit);
		assertArrayEquals(new int[] { 3, 1, 1, 1, 0, 1, 100, 200, 200 }, Settings.datasDouble);
		assertEquals(1, Settings.datasExtraYaku[0][0]);
		assertEquals(1, Settings.datasExtraYaku[1][1]);
		assertEquals(1, Settings.datasExtraYaku[2][6]);
	}

	@Test
	public void theFairysBigWildReelsCountInTheSpin() {
		open();
		int[][] w = { { 0x10, 0x10, 0x10 }, { 0x10, 0x10, 0x10 }, { 0x10, 0x10, 0x10 }, { 0x100, 0x100, 0x100 },
				{ 0x200, 0x200, 0x200 } }; // 0x10 three in a row on all 25 lines
		for (int n = 1;; n++) {
			// Gives up after 25 fairy spins without a big wild on reel 3.
			assertTrue("no big wild on reel 3 in 25 fairy spins", n <= 25);
			press(SPIN); // after the first, it takes the win first
			until(() -> Settings.state == 2, 200);
			for (int r = 0; r < 5; r++) tapReel(r);
			until(() -> !Settings.reels.isSpinning(), 100);
			screen().wild = true;
			screen().fairy.setEffect(); // still flying when the reels have stopped
			// The window is set after the stop and before the fairy's wilds apply.
			for (int r = 0; r < 5; r++) Settings.reels.symbol[r] = w[r].clone();
			until(() -> Settings.state == 1, 400);
			boolean w3 = Settings.reels.bigsymbol[3].isFlying(), w4 = Settings.reels.bigsymbol[4].isFlying();
			// Pay per line: 50 for three 0x10, 200 with reel 3 wild, 1000 with reels 3 and 4 wild,
			// times 25 lines, so reel 3 alone gives 25 x 200 = 5000.
			assertEquals(25 * (w3 ? w4 ? 1000 : 200 : 50), Settings.win);
			assertEquals(n, Settings.datasWildGame[0]);
			// Earlier passes check the cases without a wild on reel 3.
			if (w3) break;
		}
		until(() -> Settings.reels.bigsymbol[3].wakupat == 25, 60); // the frame's last cell
		screen().present(StartExample.dt);
		assertEquals(0xFFFFFF00, game.getFrameBuffer().getPixel(284, 90));
	}

	@Test
	public void theMenusOpenFromTheSlotAndComeBackToTheWinShowing() {
		open();
		spin();
		land(LINE);
		int[][] menu = { { 40, 15, 120, 160 }, { 120, 15, 20, 300 }, { 200, 15, 50, 160 } }; // open, back
		Class<?>[] to = { MydataScreen.class, CoinshopScreen.class, OtherAppScreen.class };
		for (int i = 0; i < 3; i++) {
			tap(menu[i][0], menu[i][1]);
			assertEquals(to[i], game.getCurrentScreen().getClass());
			tap(menu[i][2], menu[i][3]);
			assertEquals(GameScreen.class, game.getCurrentScreen().getClass());
			// Coming back from each menu keeps the win showing in state 1.
			assertEquals(1, Settings.state);
			assertEquals(50, Settings.win);
		}
		press(SPIN); // the payout runs; the menus wait
		tap(40, 15);
		assertEquals(GameScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void payoutCountsPaidUpToTheWinThenSavesAndSpinAfterItStarts() {
		open();
		spin();
		land(window(0x10, 0x10, 0x10, 0x10, 0x10));
		// Five of 0x10 on the line pays 1000.
		assertEquals(1000, Settings.win);
		assertEquals(1, Settings.datasLineYaku[2][0]);
		press(SPIN); // with a win showing: pay it, then spin
		assertEquals(3, Settings.state);
		boolean coins = false;
		int paid = Settings.paid;
		while (Settings.state == 3) {
			// During the payout, credit rises in step with paid.
			assertEquals(975 + Settings.paid, Settings.credit);
			// At most 17 credits are paid per step.
			assertTrue(Settings.paid - paid <= 17);
			paid = Settings.paid;
			// Coins must fly at some point during the payout.
			for (DispCoin c : screen().coin) coins |= c.isFlying();
			steps(1);
		}
		assertTrue(coins);
		assertTrue(paid > 900);
		assertEquals(2, Settings.state);
		assertEquals(0, Settings.win);
		// 1000 won and paid, less the new spin's 25.
		assertEquals(1950, Settings.credit);
		Settings.credit = 0;
		Settings.load(game.getFileIO(), game);
		// The saved file holds the credit from before the new spin's bet.
		assertEquals(1975, Settings.credit);
	}
}
