/*
 * Drives a hand sprite that sweeps back and forth along the bottom of a 480x320 area and throws
 * projectiles from a pool of 30 Handtama. set starts a sweep. move advances every pooled
 * projectile and then the hand. push launches one idle projectile from the hand's current position
 * and plays a sound. draw renders the projectiles beneath the hand. init resets the hand and each
 * pooled projectile.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Hand {
	private static Random rand = new Random();
	private float x = 0;
	private float y = 0;
	private int speed = 0;
	private int muki = 0;
	private boolean pushed = false;

	Handtama[] handtama;
	private boolean tamadisp = false;
	int tamact = 0;
	private boolean disping = false;


	private String str;
	// 表示位置
	private float disp_w; // 表示サイズ
	private float disp_h; // 表示サイズ
	private float disp_x;
	private float disp_y;
	private float tama_disp_w; // 表示サイズ
	private float tama_disp_h; // 表示サイズ
	private float tama_disp_x;
	private float tama_disp_y;
	// アニメーションのための変数
	public 	int tamapat, pat, delay;
	private boolean hit, ended;

	public Hand() {
		handtama = new Handtama[30];
		disping = false;
		pushed = false;
		ended = false;
		hit = false;

		this.str = "";
		tamapat = 0;
		this.pat = 0;
		this.delay = 0;
		this.disp_w = 231;
		this.disp_h = 225;
		this.disp_x = 0;
		// This bottom-aligns the hand: 320 - 225 = 95.
		this.disp_y = 320 - this.disp_h;
		tama_disp_w = 74;
		tama_disp_h = 150;

		speed = 0;
		muki = 0;

		for (int i = 0; i < 30; i++) 
			handtama[i] = new Handtama();
	}

	public void init() {
		disping = false;
		pushed = false;
		ended = false;
		hit = false;

		tamapat = 0;
		this.pat = 0;
		this.delay = 0;
		this.disp_w = 231;
		this.disp_h = 225;
		this.disp_x = 0;
		this.disp_y = 320- this.disp_h;
		tama_disp_w = 74;
		tama_disp_h = 150;

		speed = 0;
		muki = 0;
		tamact = 0;
		tamadisp = false;
		for (int i = 0; i < 30; i++)
			handtama[i].init();
	}

	public void set(int dir) {
		speed = 5 + 2;

		this.disp_w = 231;
		this.disp_h = 225;
		this.disp_x = 0;
		this.disp_y = 320 - this.disp_h;
		tama_disp_w = 74;
		tama_disp_h = 150;

		tamapat = 0;
		pat = 0;
		delay = 0;

		disping = true;
		pushed = false;
		ended = false;
		hit = false;
		muki = 0;

	}
	public void push() {

		// pushed blocks another throw until move finishes the throw animation and clears it.
		if (!pushed) {
			pushed = true;
			pat = 0;
			tama_disp_y = 210;

			// The launch point is 13 px right of the hand's left edge, at y 210.
			tama_disp_x=  disp_x +13 ;

			// Only the first idle projectile is used. If all 30 are in flight, nothing is thrown,
			// though the sound still plays.
			for (int i  =0; i < 30; i++) {

				if (!handtama[i].isDisping()) {
					handtama[i].set((int) tama_disp_x, (int) tama_disp_y);
					break;
				}
			}


			if (Settings.soundEnabled) {
				Assets.seb04.play(1);
			} 

		}

	}
	public boolean isended() {
		return ended;
	}
	public boolean ishit( ) {
		return hit;
	}
	public boolean isdisping() {
		return disping;
	}

	public void move() {
		if (disping) {

			for( int i  = 0 ; i < 30 ; i++) {
				handtama[i].move();
			}

			// delay is reset right before its test, so the sweep runs on every call.
			delay = 0;
			// アニメーションパターン計算
			if (pushed) {
				pat++;
				// pat goes 1..4 and then back to 0, which clears pushed, so the throw animation
				// spans five calls.
				if (pat > 4) {
					pat = 0;
					pushed = false;
				}
			}

			if (delay == 0) {
				// 通常の移動
				if (muki == 0) { // 右移動
					disp_x += speed;
					// At 7 px per call, the hand turns back once x exceeds 329 (480-231+80) or
					// drops below -100.
					if (disp_x > 480 - disp_w + 80) {
						muki = 1;
					}
				} else {
					disp_x -= speed;
					if (disp_x < -100) {
						muki = 0;
					}
				}
			}
		}
	}

	public  int getX() {
		return (int) disp_x;
	}

	public int getY() {
		return (int) disp_y;
	}

	public Point getCenter() {
		Point center = new Point();
		center.x = (int) (disp_x + disp_w / 2);
		center.y = (int) (disp_y + disp_h / 2);
		return center;
	}

	public void draw(Graphics g) {
		if (disping) {
			for( int i  = 0 ; i < 30 ; i++) {
				handtama[i].draw(g);
			}
			// The sheet holds two 231x225 frames per row, so pat 0..4 maps to column pat%2 and row
			// pat/2.
			g.drawPixmap(Assets.hand, (int) disp_x, (int) disp_y, 0+(pat % 2) * (int) disp_w, 0+(pat / 2)  * (int) disp_h , (int) disp_w , (int) disp_h );
		}

	}

	private static int rand(int range) {
		return (rand.nextInt() >>> 1) % range;
	}

}
