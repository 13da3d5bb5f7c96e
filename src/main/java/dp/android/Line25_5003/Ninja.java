/*
 * Runs one enemy: its hitpoints, a frame-table animation, attacks that hurt the character chosen
 * in Settings.selectGirl, and its defeat. setidle places it and starts display; move then advances
 * one tick and draw renders the frame, hitpoint bar and projectile. sethit switches animation
 * rows, setdamage and setlose play the hurt row, and dechitpoint sets lose once hitpoints reach 0.
 * While lose is set the sprite sinks until it leaves the screen, then display stops.
 */
package dp.android.Line25_5003;

import android.util.Log;

import dp.android.framework.Graphics;

import java.util.Random;

public class Ninja {
	private static Random rand = new Random();

	/**
	 * Row of tbl_ninja_pat being played: 0 idle, 1 to 3 attacks, 4 hurt.
	 */
	private int status = 0;

	private float HOLI = 400;
	private float x = 0, y = 0;
	private float disp_x = 0, disp_y = 0, disp_w = 215, disp_h = 243;
	private float gravity = 10, gravityStep = 3, speed = 1;
	private boolean disping = false, dispend = true, fadeout = false, fadein = false;
	private boolean damage = false, lose = false;
	public int pt, pat, type, delay, damagepat;
	public int lv, hitpoint;
	Ninjatama ninjatama = new Ninjatama();
	/**
	 * Columns 0, 1, 2 and 4 hold frame number, hold time, x offset and fire flag; a frame of 1000
	 * ends the row.
	 */
	int[][][] tbl_ninja_pat = new int[][][] {
		// idle
		{ { 0, 3, 0, 0, 0 }, { 1, 3, 0, 0, 0 }, { 2, 3, 0, 0, 0 },
			{ 1, 3, 0, 0, 0 }, { 1000, 0, 0, 0, 0 } },
		// attack
		{ { 1, 6, 0, 0, 0 }, { 2, 2, 0, 0, 0 },
			{ 3, 2, 0, 0, 0 }, { 4, 1, 0, 0, 0 }, { 3, 1, 0, 0, 0 },
			{ 5, 6, 0, 0, 1 }, { 3, 3, 0, 0, 0 }, { 1000, 0, 0, 0, 0 }, },
		// attack
		{{ 0, 6, 0, 0, 0 },{ 1, 3, 0, 0, 0 }, { 6, 1, 0, 0, 0 }, { 7, 1, 0, 0, 0 }, { 8, 4, 0, 0, 1 },
		{ 7, 4, 0, 0, 0 }, { 1000, 0, 0, 0, 0 }},
		// attack
		{{ 0, 6, 0, 0, 0 },{ 1, 3, 0, 0, 0 }, { 9, 2, 0, 0, 0 }, { 10, 6, 0, 0, 1 },
		{ 1, 4, 0, 0, 0 },{ 1000, 0, 0, 0, 0 }},
		// damage / lose
		{ { 11, 40, 0, 0, 0 }, { 1000, 0, 0, 0, 0 } }
	};

	public Ninja() {
		status = 0;
		pt = 0;
		pat = 0;
		type = 0;
		delay = 0;
		damagepat = 0;
	}

	/**
	 * Only hides the sprite; placement and stats come from setidle.
	 */
	public void init(int dist) {
		disping = false;
		dispend = true;
	}

	public void setidle(int lv) {
		this.lv = lv;
		// Level is capped at 99 here: level 5 gives 60 hitpoints, level 150 gives 1000.
		this.hitpoint = ((lv > 99) ? 99 : lv) * 10 + 10;

		disp_w = 215;
		disp_h = 243;
		disp_x = 0;
		disp_y = 300 - (int) disp_h;

		disping = true;
		dispend = false;

		damage = false;
		lose = false;
		fadein = fadeout = false;

		// rand(15) is 0 to 14, giving 15 to 29; speed comes out 30 to 39.
		gravity = 15 + rand(15);
		if (gravity > 30)
			gravity = 30;
		speed = 30 + rand(10);
		if (speed > 40)
			speed = 40;

		sethit(0);
	}

	public void sethit(int type) {
		// Types above 4 fall back to idle; the frame index restarts but delay keeps its count.
		this.status = (type > 4) ? 0 : type;
		pt = pat = damagepat = 0;
	}

	public int getStatus() {
		return status;
	}

	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}

	public int gethitpoint() {
		return hitpoint;
	}

	public int dechitpoint(int n) {
		hitpoint -= n;
		// A sprite slid past the left edge is brought back with fadein.
		if (hitpoint <= 0) {
			hitpoint = 0;
			lose = true;
			if (disp_x < 0)
				fadein = true;
		}
		return hitpoint;
	}

	public void move() {
		if (disping) {
			ninjatama.move();
			// While losing, the frame stays put, damagepat cycles the hurt overlay, and the sprite
			// sinks 1 pixel per tick with x drift of -1 to 1; from y 57 it passes 320 after 264
			// ticks.
			if (lose) {
				damagepat++;
				delay++;
				if (delay / 2 > tbl_ninja_pat[status][pt][1])
					delay = 0;
				disp_y += 1;
				disp_x += 1 - rand(3);
				if (disp_y > 320) {
					disping = false;
					status = 0;
				}
			} else {
				if (damage) {
					damagepat++;
					delay++;
					// A frame with hold d lasts 2d + 2 ticks; the hurt frame, hold 40, lasts 82
					// ticks before returning to idle.
					if (delay / 2 > tbl_ninja_pat[status][pt][1]) {
						delay = 0;
						pt++;
						if (tbl_ninja_pat[status][pt][0] == 1000) {
							pt = 0;
							status = 0;
							damage = false;
						}
					}
				} else {
					// Slides 20 pixels per tick; fadeout ends once fully past the left edge,
					// fadein once x is positive.
					if (fadeout) {
						disp_x -= 20;
						if (disp_x < -disp_w) {
							fadeout = false;
						}
					}
					if (fadein) {
						disp_x += 20;
						if (disp_x > 0) {
							fadein = false;
						}
					}

					if (tbl_ninja_pat[status][pt][0] == 1000)
						pt = 0;

					delay++;
					if (delay / 2 > tbl_ninja_pat[status][pt][1]) {
						delay = 0;
						pt++;
					}
					// A row's end marker returns to idle, so each attack plays once while idle
					// loops.
					if (tbl_ninja_pat[status][pt][0] == 1000) {
						pt = 0;
						status = 0;
						damage = false;
					} else if (tbl_ninja_pat[status][pt][4] == 1) {
						// delay is 0 only on the tick a frame starts, so a flagged frame fires
						// once.
						if (delay == 0) {
							ninjatama.set(status-1,
									(int) (disp_x + disp_w - 20),
									(int) (disp_y + 20));
							switch (Settings.selectGirl) {
							case 0:
								// Integer math left to right, minimum 1: a win drop of 100 with
								// bet/_BET_MIN of 2 at level 4 gives 50*5/5 = 50; the other cases
								// scale by 4/20 and 10/50.
								int con = (Settings.originalWin - Settings.win)/(Settings.bet/Settings._BET_MIN)
										*(this.lv +1)/5;
								Log.v("decp",","+con);
								if(con<1)con = 1;
								GameScreen.wolf.setdamage();
								GameScreen.wolf.dechitpoint(con);
								Settings.info.set(""+con,1);
								if(Settings.soundEnabled)Assets.seb10.play(1);
								break;
							case 1:
								con = (Settings.originalWin - Settings.win)/(Settings.bet/Settings._BET_MIN)
								*4*(this.lv +1)/20;
								if(con<1)con =1;
								GameScreen.heli.setdamage();
								GameScreen.heli.dechitpoint(con);
								Settings.info.set(""+con,1);
								if(Settings.soundEnabled)Assets.seb11.play(1);
								break;
							case 2:
								con = (Settings.originalWin - Settings.win)/(Settings.bet/Settings._BET_MIN)
								*10*(this.lv +1)/50;
								if(con<1)con =1;
								GameScreen.hanya.setdamage();
								GameScreen.hanya.dechitpoint(con);
								Settings.info.set(""+con,1);
								if(Settings.soundEnabled)Assets.seb12.play(1);
								break;
							}
						}

					}
				}
			}

		}

	}

	public void fadeoff() {
		fadeout = true;
	}

	public void fadein() {
		fadein = true;
	}

	public void dispOff() {
		disping = false;
	}

	public void setdamage() {
		damage = true;
		sethit(4);
	}

	public void setlose() {
		sethit(4);
		lose = true;
	}

	public void draw(Graphics g) {
		if (disping) {
			ninjatama.draw(g);
			pat = tbl_ninja_pat[status][pt][0];
			int add_x = tbl_ninja_pat[status][pt][2];
			// The value after the 8-by-11 source size is hitpoint*160/1000: 160 at 1000, 9 at 60.
			g.drawPixmap(Assets.reelcover, 50, 68, 720, 241, 8, 11, hitpoint * 160 / 1000, 15);
			g.drawPixmap(Assets.reelcover, 0, 35, 480, 226,
					222, 52, 222, 52);
			drawNumber(g, num2str(hitpoint, 4), 10, 68);
			// Drawing also moves state: a losing sprite jitters -2 to 2 pixels per call.
			if(lose)disp_x+=2-rand(5);
			// Frames sit in a 3-column grid of 215-by-243 cells; frame 11 is cut from (430, 729).
			g.drawPixmap(Assets.ninja, (int) (disp_x + add_x), (int) disp_y, 0
					+ pat % 3 * (int) disp_w, (int) disp_h * (pat / 3), (int) disp_w,
					(int) disp_h, (int) disp_w, (int) disp_h);
			if (damage || lose) {
				// The overlay comes from a fourth column at x 645, cycling 4 rows with damagepat.
				g.drawPixmap(Assets.ninja, (int)(disp_x+add_x), (int)disp_y, 645, (int)disp_h*(damagepat%4),
						(int)disp_w, (int)disp_h, (int) disp_w, (int) disp_h);
			}
		}

	}

	public void drawNumber(Graphics g, String str, int x, int y) {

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

	public String num2str(int data, int len) {
		String str = "" + data;
		while (true) {
			if (str.length() >= len)
				break;
			str = " " + str;
		}
		return str;
	}

	/**
	 * The unsigned shift clears the sign bit, so results run 0 to n-1.
	 */
	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
}
