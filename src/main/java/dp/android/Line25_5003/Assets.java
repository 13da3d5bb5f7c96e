/*
 * Holds the game's images, sound effects and music tracks in public static fields shared by the
 * screens. The fields start null until other code assigns them, so screens such as the coin shop
 * check for null before disposing and replacing an image.
 */
package dp.android.Line25_5003;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets {
	public static Pixmap base, reel, ending, enemy, enemybig, wakudai, reelcover, haguruma;
	public static Pixmap banner1, banner2, banner3;
	public static Pixmap helibomb, helitama, ninja, ninjatama, hand;
	public static Pixmap asciismall, asciibig;
	public static Pixmap datasbase;
	public static Pixmap boss;
  public static Pixmap info;
	public static Sound hit1, hit2, hit3, hit4, hit5, hit6, pay;
  public static Sound yokoku1, yokoku2, yokoku3, yokoku4, yokoku5, yokoku6, yokoku7, yokoku8;
  public static Sound start01, se01, se02, se03, se04, se05, se06, fan1, fan2,fan3;
  public static Sound seb03, seb04, seb05, seb06, seb07, seb08, seb09, seb10, seb11, seb12, stop01;
	public static Music bgm1, bgm2, bgm3, bgm4, bgm5, bgm6, bgm7, pay1, pay2;
}
