/*
 * Holds the whole game state as static fields shared by all screens and sprites. It covers credit,
 * bet, win, the state number, statistics arrays and the effect objects drawn on every screen. save
 * writes one fixed sequence of values and load reads the same sequence. load buffers everything
 * and assigns only after the whole read succeeds. Counters are raised through addSettings so they
 * stop at the eight-digit display limit.
 */
package dp.android.Line25_5003;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Game state shared by every screen and sprite, saved to and loaded from one file.
 */
public class Settings {
	public static final int _BET_MIN = 25;			//1ライン1クレジット×25ライン
	private static final int MAX = 99999999;		//8桁表示の上限
	private static final String FILE = "line25_5003.dat";

	// 演出オブジェクト
	public static Splash splash = new Splash();
	public static CreditHelpUp credithelpup = new CreditHelpUp();
	public static SunMoon sunmoon = new SunMoon();
	public static Information info = new Information();
	/**
	 * One Reels instance shared by every screen.
	 */
	public static Reels reels = new Reels();

	// プレイ
	public static int credit = 1000;
	public static int bet = _BET_MIN;
	public static int win = 0;
	public static int paid = 0;
	public static int originalWin = 0;
	/**
	 * Not saved; GameScreen's constructor rebuilds it from win.
	 */
	public static int state = 0;
	public static int selectGirl = 0;
	public static int[] numberMissionClr = new int[3];
	public static int ctSymbol = 0;
	public static int ctFreeGame = 0;
	public static boolean soundEnabled = true;

	// 統計
	public static int[] datasNormal = new int[4];		//ゲーム数, IN, OUT, 当選ゲーム数
	public static int[] datasDouble = new int[9];
	public static int[] datasBattleGame = new int[2];	//回数, OUT
	public static int[] datasBonusGame = new int[2];
	public static int[] datasScatterGame = new int[2];
	public static int[] datasWildGame = new int[2];
	public static int[][] datasLineYaku = new int[3][10];	//3,4,5個揃い×シンボル
	public static int[][] datasExtraYaku = new int[3][10];	//勝ち,引分け,負け×シンボル

	// 時間
	public static long nextservicetime = 0;
	public static float averageDeltaTime = 0;

	static {
		credithelpup.init();
	}

	public static int addSettings(int a, int b) {
		// Summed as a long so the int cannot overflow. Example: 99999990 + 20 gives 99999999.
		long n = (long) a + b;
		return n > MAX ? MAX : (int) n;
	}

	// 通常ゲームの払い出し率(%)
	public static int getbeaseOut() {
		if (datasNormal[1] == 0) return 0;
		// OUT × 100 / IN, computed in long; with no IN yet it reports 0.
		return (int) ((long) datasNormal[2] * 100 / datasNormal[1]);
	}

	// 保存する配列
	private static int[][] arrays() {
		// This order is the file layout: 84 ints after the four header ints. Reordering or
		// resizing any array changes the format.
		return new int[][] { numberMissionClr, datasNormal, datasDouble, datasBattleGame, datasBonusGame,
				datasScatterGame, datasWildGame, datasLineYaku[0], datasLineYaku[1], datasLineYaku[2],
				datasExtraYaku[0], datasExtraYaku[1], datasExtraYaku[2] };
	}

	public static void save(FileIO files, Context context) {
		DataOutputStream out = null;
		try {
			out = new DataOutputStream(files.writeFile(FILE));
			out.writeInt(credit);
			out.writeInt(bet);
			out.writeInt(win);
			out.writeInt(selectGirl);
			for (int[] a : arrays())
				for (int v : a)
					out.writeInt(v);
			out.writeLong(nextservicetime);
			out.writeFloat(averageDeltaTime);
			out.writeBoolean(soundEnabled);
		} catch (IOException e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
			}
		}
	}

	// ファイルが無い、または壊れている時は何も変えない
	public static void load(FileIO files, Context context) {
		DataInputStream in = null;
		try {
			in = new DataInputStream(files.readFile(FILE));
			int c = in.readInt(), b = in.readInt(), w = in.readInt(), g = in.readInt();
			int[][] a = arrays();
			int[][] t = new int[a.length][];
			for (int i = 0; i < a.length; i++) {
				t[i] = new int[a[i].length];
				for (int j = 0; j < t[i].length; j++)
					t[i][j] = in.readInt();
			}
			long n = in.readLong();
			float d = in.readFloat();
			boolean s = in.readBoolean();
			credit = c;
			bet = b;
			win = w;
			selectGirl = g;
			for (int i = 0; i < a.length; i++)
				System.arraycopy(t[i], 0, a[i], 0, t[i].length);
			nextservicetime = n;
			averageDeltaTime = d;
			soundEnabled = s;
		} catch (IOException e) {
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
			}
		}
	}
}
