/*
 * Models five 3-row reels as 20-symbol strips that scroll by pixel offset, stop at a random
 * position, and are scored over 25 paylines. GameScreen calls start, then move once per tick, stop
 * on taps, and reads check, count and getKind only after isSpinning turns false, because symbol
 * holds final rows only for stopped reels. Symbols are bit masks, so a payline match is a bitwise
 * AND that lets WILD stand in for the seven normal symbols.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * Five reels of 3 rows: strips, spin and stop, 25 paylines and the pay table.
 */
public class Reels {
	private static Random rand = new Random();

	// シンボル（ビットマスク）
	private static final int S0 = 0x10, S1 = 0x20, S2 = 0x40, S3 = 0x80, S4 = 0x100, S5 = 0x200, S6 = 0x400;
	/**
	 * WILD has the bits of S0–S6 (0x7F0) plus 0x10000, so S3 & WILD = S3. GIRL, CT and BONUS share
	 * no bit with it, so they only match themselves.
	 */
	static final int GIRL = 0x1000, CT = 0x2000, BONUS = 0x4000, WILD = 0x107F0;
	private static final int CELL = 40;		//1コマの高さ
	/**
	 * Half a cell per tick, so positions stay multiples of 20 and a stop position (a multiple of
	 * 40) is always reached exactly.
	 */
	private static final int SPEED = 20;	//1回の移動量
	private static final int TOP = 109;		//窓の上端

	private int[][] strip = {
		{ S0, S5, S3, BONUS, S6, S1, S4, CT, S2, S5, S6, GIRL, S3, S4, S1, S6, S2, S5, S4, S3 },
		{ S1, S6, S4, WILD, S2, S5, BONUS, S3, S6, S0, S4, CT, S5, S2, GIRL, S6, S3, S4, S5, S6 },
		{ S2, S4, WILD, S5, S6, BONUS, S1, S3, S5, GIRL, S6, S4, S0, CT, S2, S5, S6, S3, S4, S1 },
		{ S3, S6, S5, S2, WILD, S4, S1, BONUS, S6, S3, CT, S5, S0, S4, S6, GIRL, S2, S5, S3, S6 },
		{ S4, S2, S6, S0, S5, BONUS, S3, S6, S1, CT, S4, S5, S6, GIRL, S2, S3, S5, S4, S6, S1 },
	};

	// ペイライン（リール毎の行）
	private int[][] line = {
		{1,1,1,1,1}, {0,0,0,0,0}, {2,2,2,2,2}, {0,1,2,1,0}, {2,1,0,1,2},
		{0,0,1,2,2}, {2,2,1,0,0}, {1,0,0,0,1}, {1,2,2,2,1}, {0,1,1,1,0},
		{2,1,1,1,2}, {1,0,1,2,1}, {1,2,1,0,1}, {0,1,0,1,0}, {2,1,2,1,2},
		{1,1,0,1,1}, {1,1,2,1,1}, {0,0,2,0,0}, {2,2,0,2,2}, {0,2,0,2,0},
		{2,0,2,0,2}, {1,0,2,0,1}, {1,2,0,2,1}, {0,2,2,2,0}, {2,0,0,0,2},
	};

	// 配当表（種類毎の3,4,5個揃い、1ライン1クレジット当り）
	private int[][] odds = {
		{ 50, 200, 1000 }, { 30, 100, 500 }, { 20, 80, 300 }, { 15, 50, 200 }, { 10, 30, 100 },
		{ 5, 20, 80 }, { 5, 15, 50 }, { 10, 50, 200 }, { 5, 20, 100 }, { 5, 20, 100 },
	};

	public BigSymbol[] bigsymbol = new BigSymbol[5];
	public SmallSymbol[][] smallsymbol = new SmallSymbol[5][3];
	public int[][] symbol = new int[5][3];

	private int[] pos = new int[5];			//窓の上端のストリップ位置（ドット）
	private int[] stop = new int[5];		//停止目
	private int[] time = new int[5];
	private boolean[] spinning = new boolean[5];
	private boolean[] stopping = new boolean[5];

	public Reels() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i] = new BigSymbol();
			for (int j = 0; j < 3; j++) {
				smallsymbol[i][j] = new SmallSymbol();
				// Before the first spin, each reel shows its strip's first three symbols.
				symbol[i][j] = strip[i][j];
			}
		}
	}

	public void start() {
		for (int i = 0; i < 5; i++) {
			spinning[i] = true;
			stopping[i] = false;
			time[i] = 0;
			// The stop is chosen when the spin starts; taps and the auto-stop only decide when the
			// reel settles there.
			stop[i] = rand(strip[i].length);
			bigsymbol[i].init();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].init();
		}
	}

	public void stop(int reel) {
		stopping[reel] = true;
	}

	public boolean isSpinning() {
		for (int i = 0; i < 5; i++)
			if (spinning[i]) return true;
		return false;
	}

	public boolean isSpinning(int reel) {
		return spinning[reel];
	}

	public void move() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i].move();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].move();
			if (!spinning[i]) continue;
			int len = strip[i].length * CELL;
			// Scrolls by decreasing the offset and wrapping. Example: with a strip of 20 × 40 =
			// 800 pixels, 0 becomes 780.
			pos[i] = (pos[i] - SPEED + len) % len;
			// 一定時間で左から順に自動停止
			time[i]++;
			// Reel 0 auto-stops after 120 ticks and each reel to its right 20 ticks later, up to
			// 200 for reel 4.
			if (time[i] > 120 + i * 20) stopping[i] = true;
			// A stop request only takes effect when the offset lines up with the chosen stop, so a
			// reel may turn up to one more revolution (40 ticks).
			if (stopping[i] && pos[i] == stop[i] * CELL) {
				spinning[i] = false;
				for (int j = 0; j < 3; j++)
					symbol[i][j] = strip[i][(stop[i] + j) % strip[i].length];
				if (Settings.soundEnabled) Assets.stop01.play(1);
			}
		}
	}

	public void draw(Graphics g) {
		for (int i = 0; i < 5; i++) {
			int n = strip[i].length;
			int x = 20 + 90 * i;
			// 窓(3コマ)に掛かる4コマを上下で切り取って描く
			for (int j = 0; j < 4; j++) {
				// The window spans y 109–229. Example: pos 30 puts cell 0's top at 79, so only its
				// lower 10 pixels show, from source offset 30.
				int top = TOP + j * CELL - pos[i] % CELL;
				int y0 = Math.max(top, TOP);
				int y1 = Math.min(top + CELL, TOP + CELL * 3);
				if (y1 <= y0) continue;
				int code = strip[i][(pos[i] / CELL + j) % n];
				g.drawPixmap(Assets.reel, x, y0, 0, row(code) * CELL + (y0 - top), 80, y1 - y0);
			}
			bigsymbol[i].draw(g, i);
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].draw(g, i, j);
		}
	}

	// reel.png の行
	private int row(int code) {
		switch (code) {
		case CT: return 7;
		// Girl symbols use rows 8 to 10 according to the chosen opponent.
		case GIRL: return 8 + Settings.selectGirl;
		case BONUS: return 11;
		case WILD: return 12;
		}
		return kind(code);
	}

	// 種類 0..6 通常, 7 = 0x1000, 8 = 0x2000, 9 = 0x4000, ワイルドのみは0
	private int kind(int mask) {
		if (mask == WILD) return 0;
		if (mask == GIRL) return 7;
		if (mask == CT) return 8;
		if (mask == BONUS) return 9;
		// S0 (0x10) has four trailing zeros and gives kind 0; S6 gives kind 6.
		return Integer.numberOfTrailingZeros(mask) - 4;
	}

	// 大シンボルのワイルドが飛んでいるリールは3行ともワイルド
	private int cell(int reel, int r) {
		// While a big wild is flying, every row of that reel reads as WILD.
		if (bigsymbol[reel].isFlying() && bigsymbol[reel].getType() == WILD) return WILD;
		return symbol[reel][r];
	}

	public int check() {
		int total = 0;
		for (int[] l : line) {
			int mask = cell(0, l[0]);
			int n = 1;
			// Only runs starting at reel 0 count; the AND keeps the symbol shared by the whole
			// run.
			while (n < 5 && (mask & cell(n, l[n])) != 0) {
				mask &= cell(n, l[n]);
				n++;
			}
			if (n < 3) continue;
			int k = kind(mask);
			// Scales by bet in units of 25. Example: five S0 at bet 50 pays 1000 × 2 = 2000 on
			// that line, and all 25 lines add up.
			total += odds[k][n - 3] * (Settings.bet / Settings._BET_MIN);
			Settings.datasLineYaku[n - 3][k]++;
			for (int i = 0; i < n; i++)
				if (!smallsymbol[i][l[i]].isFlying()) smallsymbol[i][l[i]].flying(cell(i, l[i]));
		}
		return total;
	}

	/**
	 * Counts anywhere in the 5×3 window, not along paylines, and ignores big wilds.
	 */
	public int count(int code) {
		int c = 0;
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 3; j++)
				if (symbol[i][j] == code) c++;
		return c;
	}

	public int getKind(int reel) {
		// Uses the middle row and honours a flying big wild.
		return kind(cell(reel, 1));
	}

	private static int rand(int max) {
		return (rand.nextInt() >>> 1) % max;
	}
}
