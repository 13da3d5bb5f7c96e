/*
 * Tests the bonus features and the battle reached from the base game. Each feature is set off by a
 * spin whose window is forced to hold one special code a given number of times. trigger, throwAt
 * and turn drive the game through taps and steps. The assertions read the feature's state codes in
 * Settings and its objects on GameScreen.
 */
package dp.android.Line25_5003;

import static org.junit.Assert.*;

import org.junit.Test;

/** The feature games on a GameScreen the program started, each set off by a forced spin, then their rules. */
public class FeatureTest extends SlotTest {
	static final int[][] LINE = window(0x10, 0x10, 0x10); // a line win of 50 at bet 25
	static final int[][] GIRL = { { 120, 140 }, { 227, 230 }, { 275, 127 } }; // on the select map

	// a spin whose window holds code n times; Effect's pause, then the feature's first state
	void trigger(int code, int n, int state) {
		spin();
		land(specials(code, n));
		// This is checked before the wait, so a feature that began without this pause fails here.
		assertEquals(6, Settings.state);
		until(() -> Settings.state == state, 150);
	}

	// wait for the shuriken, aim it under column col, throw; the card it picks starts turning
	void throwAt(int col) {
		GameScreen s = screen();
		until(() -> Settings.state == 10, 100);
		// reelZahyo[col][0] gives the column's left x; the tap waits until the shuriken's centre
		// is more than 4 and less than 45 pixels right of it.
		int left = s.tarot[col].reelZahyo[col][0];
		until(() -> s.syuriken.getCenter().x > left + 4 && s.syuriken.getCenter().x < left + 45, 200);
		// The tap is always at the centre; only its timing picks the column.
		tap(240, 160);
		steps(40); // the shuriken flies 37 steps
	}

	@Test
	public void tarotThrowsPickCardsThatPayTheBetUntilTheType4CardEndsIt() {
		GameScreen s = open();
		// Three of this code starts the tarot game in state 10 and counts one play of it.
		trigger(0x4000, 3, 10);
		assertEquals(1, Settings.datasBonusGame[0]);
		int paying = 0;
		// At most twelve throws, two passes over the six columns, stopping once state 12 ends the
		// game.
		for (int t = 0; t < 12 && Settings.state != 12; t++) {
			throwAt(t % 6);
			// For example, t = 2 picks card 8, the bottom of column 2, and t = 8 then picks card 2
			// above it.
			int card = t < 6 ? 6 + t : t - 6; // the bottom card of a column first
			assertTrue(s.tarot[card].isselected());
			// State 11 lasts while the card turns; its type is read only after that.
			until(() -> Settings.state != 11, 100);
			// Any card other than type 4 counts as paying, and a type 4 card must end the game at
			// once in state 12.
			if (s.tarot[card].getType() != 4) paying++;
			else assertEquals(12, Settings.state);
		}
		steps(5); // a card pays once it has turned
		// Each paying card adds one bet of 25, so 5 paying cards give 125, both in win and in the
		// feature's total.
		assertEquals(paying * 25, Settings.win);
		assertEquals(paying * 25, Settings.datasBonusGame[1]);
		// After the end, every unpicked card is greyed and every picked one is not.
		for (TarotCard c : s.tarot) assertEquals(!c.isselected(), c.glay);
		until(() -> Settings.state < 10, 100);
		// The game returns to state 1 when something is won to show, or to state 0 when nothing
		// is.
		assertEquals(paying > 0 ? 1 : 0, Settings.state);
	}

	@Test
	public void tarotPicksTheLowestFreeCardOfTheColumnAndEndsOnType4() {
		GameScreen s = open();
		trigger(0x4000, 3, 10);
		// Every card is forced to pay except card 2, the top card of column 2.
		for (TarotCard c : s.tarot) c.type = 0;
		s.tarot[2].type = 4;
		throwAt(3);
		throwAt(3);
		// Column 3 gives its bottom card 9 first, then its top card 3.
		assertTrue(s.tarot[9].isselected() && s.tarot[3].isselected());
		throwAt(3); // the column is used up: nothing more to pick there
		steps(30);
		// No card turned, so the game stays in state 10 waiting for another throw.
		assertEquals(10, Settings.state);
		throwAt(2);
		assertTrue(s.tarot[8].isselected());
		assertFalse(s.tarot[2].isselected());
		// This throw takes card 2, the type 4 card above the paid card 8.
		throwAt(2);
		until(() -> Settings.state != 11, 100);
		assertEquals(12, Settings.state);
		assertEquals(75, Settings.win); // cards 9, 3 and 8 paid the bet, 2 ended it
		// Only the four picked cards, 2, 3, 8 and 9, stay ungreyed.
		for (int i = 0; i < 12; i++) assertEquals(i != 2 && i != 3 && i != 8 && i != 9, s.tarot[i].glay);
		until(() -> Settings.state == 1, 100);
		// Leaving the feature hides the cards.
		assertFalse(s.tarot[0].isdisping());
	}

	@Test
	public void shootingShotsHitEnemiesThatPayUntilAllHundredAreDone() {
		GameScreen s = open();
		// Four of the code starts the shooting game in state 20 with the hand shown.
		trigger(0x4000, 4, 20);
		assertEquals(1, Settings.datasBonusGame[0]);
		assertTrue(s.hand.isdisping());
		// Taps every third pass and steps otherwise until state 20 ends, failing after 3000
		// passes.
		for (int i = 0; Settings.state == 20; i++) {
			assertTrue(i < 3000);
			if (i % 3 == 0) tap(240, 160);
			else steps(1);
		}
		assertEquals(21, Settings.state); // every one of the hundred was shot
		assertEquals(100, s.ecount);
		for (Enemy e : GameScreen.enemy) assertFalse(e.isdisping());
		// Every one of the hundred enemies pays one bet: 100 x 25 = 2500.
		assertEquals(100 * 25, Settings.win);
		assertEquals(100 * 25, Settings.datasBonusGame[1]);
		until(() -> Settings.state == 1, 100);
		// Back in the base game, the enemies are hidden.
		assertFalse(GameScreen.enemy[0].isdisping());
	}

	@Test
	public void shootingEndsWhenTheFirstUnshotEnemyLands() {
		GameScreen s = open();
		// Five of the code also opens the shooting game; no tap is made here, so nothing is shot.
		trigger(0x4000, 5, 20);
		// Enemy 0 is never shot and reaches state 4; one step later the game ends.
		until(() -> GameScreen.enemy[0].getstate() == 4, 200);
		assertFalse(GameScreen.enemy[7].isdisping()); // one every 20 frames
		steps(1);
		assertEquals(21, Settings.state);
		assertFalse(s.hand.isdisping());
		until(() -> Settings.state == 0, 100);
		// With nothing shot there is no win, so the game goes to state 0 and not 1.
		assertEquals(0, Settings.win);
		assertFalse(GameScreen.enemy[0].isdisping());
	}

	@Test
	public void ctCardGivesFiveOrTenFreeSpinsPlayedWithoutBet() {
		GameScreen s = open();
		// Three of this code opens the card choice in state 30.
		trigger(0x2000, 3, 30);
		assertEquals(3, Settings.ctSymbol);
		assertEquals(1, Settings.datasScatterGame[0]);
		// Card i's centre is at x 24 + 72i + 36, so x 60 picks card 0.
		tap(60, 160);
		until(() -> Settings.ctFreeGame > 0, 100);
		int n = Settings.ctFreeGame;
		// A type 4 card gives 5 free spins; any other type gives 10.
		assertEquals(s.ct[0].getType() == 4 ? 5 : 10, n);
		steps(1);
		// Every card not picked is greyed.
		for (int i = 1; i < 6; i++) assertTrue(s.ct[i].glay);
		// Each free spin starts in state 33 with ctFreeGame already one lower, counting down to 0.
		for (int k = n - 1; k >= 0; k--) {
			until(() -> Settings.state == 33, 200);
			assertEquals(k, Settings.ctFreeGame);
			for (int r = 0; r < 5; r++) tapReel(r);
			until(() -> Settings.state != 33, 200);
			// Free spins take no bet, so credit stays at 975, the 1000 start less the one paid
			// spin.
			assertEquals(975, Settings.credit);
		}
		until(() -> Settings.state == 0, 200);
		// The feature's total win reaches credit on the way back to state 0.
		assertEquals(975 + Settings.datasScatterGame[1], Settings.credit);
		// Free spins are not counted as normal games; only the spin that triggered them is.
		assertEquals(1, Settings.datasNormal[0]);
	}

	@Test
	public void ctCountsItsSymbolsAnywhereAndAddsUpTheFreeSpinsWins() {
		GameScreen s = open();
		// ctSymbol follows how many of the code landed: 5 here, against 3 in the test above.
		trigger(0x2000, 5, 30);
		assertEquals(5, Settings.ctSymbol);
		// The centre of card 5 is at x 24 + 72 x 5 + 36 = 420.
		tap(24 + 72 * 5 + 36, 160);
		until(() -> Settings.ctFreeGame > 0, 100);
		int n = Settings.ctFreeGame;
		// The number shown on the picked card sets how many free spins follow.
		assertEquals(s.ct[5].number, n);
		for (int k = 1; k <= n; k++) {
			until(() -> Settings.state == 33, 200);
			for (int r = 0; r < 5; r++) tapReel(r);
			assertEquals(975, Settings.credit);
			// Each free spin lands LINE, paying 50, so the win grows by 50 a spin; after three
			// spins it is 150.
			land(LINE);
			assertEquals(50 * k, Settings.win);
		}
		assertEquals(50 * n, Settings.datasScatterGame[1]);
		until(() -> Settings.state == 0, 200);
		// The win is held during the free spins and reaches credit all at once at the end.
		assertEquals(975 + 50 * n, Settings.credit);
	}

	/**
	 * Hit points of the selected girl's boss: 1 and 2 as listed, and any other value, 0 included,
	 * the wolf.
	 */
	int bossHitpoint() {
		switch (Settings.selectGirl) {
		case 1: return GameScreen.heli.gethitpoint();
		case 2: return GameScreen.hanya.gethitpoint();
		}
		return GameScreen.wolf.gethitpoint();
	}

	// a turn: SPIN, the reels stopped by taps, the window w; then the attack
	void turn(int[][] w) {
		press(SPIN);
		// In the battle, SPIN leads to state 41.
		assertEquals(41, Settings.state);
		for (int r = 0; r < 5; r++) tapReel(r);
		land(w);
	}

	@Test
	public void battleForEachGirlBothSidesAttackUntilTheNinjaFalls() {
		for (int g = 0; g < 3; g++) {
			if (game != null) game.deleteFile("line25_5003.dat"); // a new player for each girl
			reset();
			// Girl g is unlocked by clearing missions 0 to g - 1 before the select map opens.
			Settings.numberMissionClr[0] = g > 0 ? 1 : 0;
			Settings.numberMissionClr[1] = g > 1 ? 1 : 0;
			open(GIRL[g][0], GIRL[g][1]);
			assertEquals(g, Settings.selectGirl);
			trigger(0x1000, 3, 40);
			assertEquals(1, Settings.datasBattleGame[0]);
			assertEquals(10, GameScreen.ninja.gethitpoint());
			// Each girl's boss starts stronger than the one before.
			int full = new int[] { 100, 400, 1000 }[g];
			assertEquals(full, bossHitpoint());
			turn(LINE); // a win: the ninja attacks
			until(() -> bossHitpoint() < full, 300);
			// One line win takes 10 from the boss, whatever its full hit points.
			assertEquals(full - 10, bossHitpoint());
			// Girl 1's attack also sets a bomb waiting.
			if (g == 1) assertTrue(GameScreen.bomb[0].waittm > 0);
			// The ninja's shot must finish before the next turn.
			until(() -> GameScreen.ninja.ninjatama.isDispEnd(), 100);
			until(() -> Settings.state == 40, 300);
			// The battle's win is held in win and not in credit until the battle ends.
			assertEquals(50, Settings.win);
			assertEquals(975, Settings.credit);
			turn(window()); // no win: the enemy attacks
			// One losing turn brings the ninja from 10 hit points to 0.
			until(() -> GameScreen.ninja.gethitpoint() == 0, 300);
			until(() -> Settings.state == 0, 600); // the ninja falls, the battle's win is paid
			assertFalse(GameScreen.ninja.isDisping());
			// The held 50 is paid on top of 975 when the ninja falls.
			assertEquals(1025, Settings.credit);
			assertEquals(50, Settings.datasBattleGame[1]);
			// Losing the battle stays on the GameScreen.
			assertEquals(GameScreen.class, game.getCurrentScreen().getClass());
		}
	}

	@Test
	public void eachSidesDamageFollowsTheTurnsWinOrTheBetAndTheNinjasLevel() {
		Settings.datasBattleGame[0] = 9; // the tenth battle: level 9
		open();
		// The bet goes to 50 before the battle, and every damage figure below scales with it.
		press(BET);
		trigger(0x1000, 3, 40);
		// At level 9 the ninja starts with 100 hit points, against 10 at level 0.
		assertEquals(100, GameScreen.ninja.gethitpoint());
		turn(window(0x400, 0x400, 0x400)); // 5 x 2 = 10 credits
		until(() -> Settings.state == 40, 400);
		assertEquals(90, GameScreen.wolf.gethitpoint()); // 10 / 2 * (9 + 1) / 5
		assertEquals(10, Settings.win);
		turn(window());
		until(() -> Settings.state == 40, 400);
		int hp = GameScreen.ninja.gethitpoint(); // 50 / 2 * (20 to 24) / 10
		assertTrue("hp " + hp, hp >= 40 && hp <= 50);
		// The boss is untouched on a losing turn.
		assertEquals(90, GameScreen.wolf.gethitpoint());
		assertEquals(10, Settings.win);
		// 1000 less the one spin at bet 50; battle turns take no bet.
		assertEquals(950, Settings.credit);
	}

	@Test
	public void missionClearPlaysTheEndingThenTheSelectMapOpensTheNextGirl() {
		open();
		trigger(0x1000, 3, 40);
		// With one hit point left, the next winning turn defeats the boss.
		GameScreen.wolf.hitpoint = 1;
		turn(LINE);
		until(() -> !(game.getCurrentScreen() instanceof GameScreen), 600);
		assertEquals(EndingScreen.class, game.getCurrentScreen().getClass());
		// The clear of mission 0 is recorded, and the held win is paid: 975 + 50.
		assertEquals(1, Settings.numberMissionClr[0]);
		assertEquals(1025, Settings.credit);
		assertEquals(0, Settings.win);
		until(() -> game.getCurrentScreen() instanceof SelectScreen, 700);
		// The value is zeroed and then loaded back, which proves the clear was saved.
		Settings.numberMissionClr[0] = 0;
		Settings.load(game.getFileIO(), game);
		assertEquals(1, Settings.numberMissionClr[0]);
		// Girl 1 now opens from the select map.
		tap(GIRL[1][0], GIRL[1][1]);
		assertEquals(GameScreen.class, game.getCurrentScreen().getClass());
		assertEquals(1, Settings.selectGirl);
	}
}
