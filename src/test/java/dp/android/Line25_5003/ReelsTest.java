package dp.android.Line25_5003;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Reels' rules: the 25 lines read left to right from reel 0, wilds, and the specials anywhere. */
public class ReelsTest extends SlotTest {
	static final int WILD = 0x107F0;
	Reels reels;

	@Before
	public void quiet() {
		Settings.soundEnabled = false;
		reels = Settings.reels;
	}

	int check(int[][] w) {
		for (int r = 0; r < 5; r++) reels.symbol[r] = w[r].clone();
		return reels.check();
	}

	static int[][] columns(int... code) {
		int[][] w = new int[5][];
		for (int r = 0; r < 5; r++) w[r] = new int[] { code[r], code[r], code[r] };
		return w;
	}

	@Test
	public void threeFourOrFiveInARowPayThePayTableTimesTheBetAndAreCounted() {
		int[] pay = { 50, 200, 1000 };
		for (int n = 3; n <= 5; n++) {
			int[] mid = new int[n];
			java.util.Arrays.fill(mid, 0x10);
			assertEquals(pay[n - 3], check(window(mid)));
			assertEquals(1, Settings.datasLineYaku[n - 3][0]);
		}
		Settings.bet = 75;
		assertEquals(15 * 3, check(window(0x400, 0x400, 0x400, 0x400)));
		assertEquals(1, Settings.datasLineYaku[1][6]);
	}

	@Test
	public void aReelUnderAFlyingBigWildIsWildInAllThreeRows() {
		int[][] w = columns(0x20, 0x20, 0x80, 0x100, 0x200);
		assertEquals(0, check(w));
		reels.bigsymbol[2].flying(0x2000); // a big symbol, not a wild
		assertEquals(0, check(w));
		reels.bigsymbol[2].flying(WILD);
		assertEquals(25 * 30, check(w)); // 0x20 three in a row on every line
		assertEquals(25, Settings.datasLineYaku[0][1]);
		reels.start(); // the next spin clears it
		assertEquals(0, check(w));
		assertEquals(25 * 1000, check(columns(WILD, WILD, WILD, WILD, WILD))); // wilds alone: the top kind
		assertEquals(25, Settings.datasLineYaku[2][0]);
	}

	@Test
	public void aLineBrokenAtReel2OrNotStartingAtReel0PaysNothing() {
		assertEquals(0, check(window(0x10, 0x10, 0x20, 0x10, 0x10)));
		assertEquals(0, check(window(0x20, 0x40, 0x10, 0x10, 0x10)));
		for (int[] a : Settings.datasLineYaku) assertArrayEquals(new int[10], a);
	}

	@Test
	public void specialsAreCountedAnywhere() {
		int[][] w = specials(0x4000, 3);
		assertEquals(0, check(w)); // on no line
		assertEquals(3, reels.count(0x4000));
		assertEquals(0, reels.count(0x2000));
		check(specials(0x1000, 5));
		assertEquals(5, reels.count(0x1000));
		assertEquals(5, check(window(0x4000, 0x4000, 0x4000))); // on a line they pay as well
		assertEquals(3, reels.count(0x4000));
		assertEquals(1, Settings.datasLineYaku[0][9]);
	}
}
