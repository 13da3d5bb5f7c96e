/*
 * Runs one tarot card in the free-game pick: set() rolls the card type from a weighted table and
 * picks the free-game count, then move() and draw() are called each frame. select() marks the
 * player's card, and open() greys the cards that were not picked. A selected card flips face up
 * and then writes its count to Settings.ctFreeGame. After that, its number floats above the card.
 * All images come from cells of Assets.reelcover, placed by the coordinate tables built in the
 * constructor.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class CtGameTarot {
	private float x, y;//左上座標
	public float disp_w, disp_h;//表示範囲
	public float src_w, src_h;//画像範囲
	private boolean disping;//出現中
	private boolean selected;//選択された
	private boolean winadd;//配当
	/**
	 * Rows are {weight, result}. getCtFreeGame subtracts the weights in turn from a 0..99 roll and
	 * returns the result of the row where the roll goes negative. A zero-weight row ends the table
	 * with result 4. These weights add to 100, so a roll of 0..79 gives 4 and 80..99 gives 0.
	 */
	private int[][] ctFreeGameTabel45= {	{80,4},//％と配当
											{5,0},
											{5,0},
											{5,0},
											{5,0},
											{0,0}};
	private int[][] ctFreeGameTabel3_low= {
											{80,4},
											{5,0},
											{5,0},
											{5,0},
											{5,0},
											{0,0}};
	/**
	 * Used instead of the low table when Settings.getbeaseOut() is under 75: a roll of 0..59 gives
	 * 4 and 60..99 gives 0.
	 */
	private int[][] ctFreeGameTabel3_high= {
											{60,4},
											{10,0},
											{10,0},
											{10,0},
											{10,0},
											{0,0}};
	/**
	 * Screen top-left of each reel slot: six slots 72 px apart, starting at x 24, all at y 125.
	 * The reel argument of draw indexes this table.
	 */
	public int[][] reelZahyo;
	private int[][] cardZahyo;
	private int[][] patZahyo;
	public int pat;
	public int type;
	public int delay;
	public int number;
	public boolean glay;
	public CtGameTarot() {
		x = 0;
		y = 0;
		disp_w = 72;
		disp_h = 70;
		src_w = 144;
		src_h = 141;
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
		
		//left_x, left_y
		reelZahyo = new int[][]{
									{(int)x+24+0, (int)y+125+0},
									{(int)x+24+1*(int)disp_w, (int)y+125+0},
									{(int)x+24+2*(int)disp_w, (int)y+125+0},
									{(int)x+24+3*(int)disp_w, (int)y+125+0},
									{(int)x+24+4*(int)disp_w, (int)y+125+0},
									{(int)x+24+5*(int)disp_w, (int)y+125+0},
									};
			// Source corner of each card face in Assets.reelcover, indexed by type. Types 0..3
			// share one face, and type 4 sits one 144 px cell to the right.
			cardZahyo = new int[][]{
									{	70+0, 542+0*(int)src_h},
									{	70+0, 542+0*(int)src_h},
									{	70+0, 542+0*(int)src_h},
									{	70+0, 542+0*(int)src_h},
									{	70+1*(int)src_w, 542+0*(int)src_h},		
									};
		// Card-back cells. draw reads patZahyo[pat] only while pat is 0, so it uses the first
		// entry there.
		patZahyo = new int[][]{
									{(int)x+0+0*(int)disp_w, (int)y+542},
									{(int)x+0+1*(int)disp_w, (int)y+542},
									{(int)x+0+2*(int)disp_w, (int)y+542},
									{(int)x+0+3*(int)disp_w, (int)y+542},
									{(int)x+0+4*(int)disp_w, (int)y+542},
									{(int)x+0+0*(int)disp_w, (int)y+542+1*(int)disp_h+10+1},
									{(int)x+0+1*(int)disp_w, (int)y+542+1*(int)disp_h+10+1},
									{(int)x+0+2*(int)disp_w, (int)y+542+1*(int)disp_h+10+1},
									{(int)x+0+3*(int)disp_w, (int)y+542+1*(int)disp_h+10+1},
									{(int)x+0+4*(int)disp_w, (int)y+542+1*(int)disp_h+10+1},
									};
	}
	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
	}
	/**
	 * Call before move/draw for each round. It rolls the type first, because the count depends on
	 * it: type 4 gets 5, and other types take the Settings.ctSymbol branch. The animation restarts
	 * at pat 0.
	 */
	public void set() {
		type = getCtFreeGame();
		if(type != 4) {
			if(Settings.ctSymbol == 3) {
				number = rand(1)*5 + 10;
			} else {
				number = 10;
			}
		} else {
			number = 5;
		}
		
		disping = true;
		pat = 0;
		delay = 0;
	}
	private int getCtFreeGame() {
		int i=0;
		int rnd = rand(100);
		if(Settings.ctSymbol == 3) {
			if(Settings.getbeaseOut() < 75) {
				while(true) {
					if(ctFreeGameTabel3_high[i][0]==0) return 4;
					rnd -= ctFreeGameTabel3_high[i][0];
					if(rnd < 0) return ctFreeGameTabel3_high[i][1];
					i++;
				}
			} else {
				while(true) {
					if(ctFreeGameTabel3_low[i][0]==0) return 4;
					rnd -= ctFreeGameTabel3_low[i][0];
					if(rnd < 0) return ctFreeGameTabel3_low[i][1];
					i++;
				}
			}
		}

		while(true) {
			if(ctFreeGameTabel45[i][0]==0) return 4;
			rnd -= ctFreeGameTabel45[i][0];
			if(rnd < 0) return ctFreeGameTabel45[i][1];
			i++;
		}
	}
	public void winadd() {
		winadd = true;
	}
	/**
	 * Only an unselected card turns grey. move then steps it to pat 10, and draw lays the grey
	 * cell over its face.
	 */
	public void open() {
		if(!selected) glay = true;
	}
	public int getType() {
		return type;
	}
	public void select() {
		selected = true;
		if(Settings.soundEnabled) Assets.se01.play(1);
	}
	public boolean isdisping() {
		return disping;
	}
	/**
	 * delay toggles between 0 and 1, so grey and selected cards advance pat every second call, up
	 * to 10. When a selected card passes 10, it latches winadd and writes number to
	 * Settings.ctFreeGame with a sound. From then on, pat climbs every call up to 20.
	 */
	public void move() {
		if(disping) {
			delay++;
			if(delay>1) {
				delay = 0;
			}
			if(glay) {
				if(delay == 0) {
					pat++;
					if(pat > 10) pat = 10;
				}
			} else {
				if(winadd) {
					pat++;
					if(pat > 20) pat = 20;
				} else {
					if(delay == 0 && selected) {
						pat++;
						if(pat > 10) {
							pat = 10;
							winadd = true;
							if(type != 4) {
								Settings.ctFreeGame = number;
								if(Settings.soundEnabled) Assets.hit1.play(1);
							} else {
								Settings.ctFreeGame = number;
								if(Settings.soundEnabled) Assets.hit4.play(1);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * pat 0 shows the back and pat 1..9 show the face. From 10 up the face stays, the number rises
	 * by pat pixels while pat is 13..19, and the grey cell from source x 455 is added when glay is
	 * set.
	 */
	public void draw(Graphics g, int reel) {
		if(disping) {
			if(pat>=10) {
				g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], cardZahyo[type][0], cardZahyo[type][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);

				if(pat>12 && pat < 20) {
					String s = num2str(number, 2);
					drawNumber(g,s, reelZahyo[reel][0]+(((int)disp_w-16)/2),reelZahyo[reel][1]-pat );
				}
				if(glay) {
					g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], 455, cardZahyo[type][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
				}
			} else if(pat > 0) {
				g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], cardZahyo[type][0], cardZahyo[type][1], (int)src_w, (int)src_h, (int)disp_w, (int)disp_h);
			} else {
				g.drawPixmap(Assets.reelcover, reelZahyo[reel][0], reelZahyo[reel][1], patZahyo[pat][0], patZahyo[pat][1], 70, 102, 70/2, 102/2);
			}
		}
	}
	/**
	 * Each digit is an 8x14 cell at source x 358 + digit*8, y 542. A space draws nothing but still
	 * advances x by 8.
	 */
	public void drawNumber(Graphics g, String s, int x, int y) {
		int len = s.length();
		int ch;
		for(int i=0; i<len; i++) {
			ch = s.charAt(i);
			if(ch!=' ') {
				ch -= '0';
				g.drawPixmap(Assets.reelcover, x, y, (358+ch*8), 542,8, 14);
			}
			x+=8;
		}
	}
	/**
	 * Left-pads with spaces up to colms; longer numbers come back unchanged. For example, 5 with
	 * colms 2 gives " 5".
	 */
	public String num2str(int num, int colms) {
		String s = "" + num;
		while(s.length() < colms) {
			s = " " + s;
			if(s.length() >= colms) break;
		}
		return s; 
	}
	private static Random rand = new Random();
	/**
	 * The >>> 1 clears the sign bit, so the result is 0..max-1. A max of 0 throws
	 * ArithmeticException.
	 */
	private static int rand(int max)
	{
		return (rand.nextInt() >>> 1) % max;
	}
}
