/*
 * Moves one pooled projectile. set places it beside a launch point. Each move call raises it 20 px
 * and shrinks it by a shrinking step. It then tests its centre against every displayed enemy in
 * GameScreen.enemy and calls hit on each enemy whose rectangle contains that point. Leaving the
 * top edge or hitting an enemy resets it through init. The number helpers draw right-aligned digit
 * strings.
 */
package dp.android.Line25_5003;

import android.graphics.Rect;

import dp.android.framework.Graphics;

import java.util.Random;

public class Handtama {
	private static Random rand = new Random();

	private float tamadisp_x = 0;
	private float tamadisp_y = 0;
	private float tamasrc_w = 74;
	private float tamasrc_h = 150;
	private float tamadisp_w = 74;
	private float tamadisp_h = 150;
	private int tamapat;

	private float gravity = 10;
	private float gravityDelta= 3;
	private float dx = 10;
	private float dy = 10;
	private float speed = 1;
	private boolean disping = false;
	private boolean dispend = true;
	public int pt  = 0;
	public int pat = 0;
	public int type = 0;
	public int delay = 0;

	public void init() {
		pt = 0;
		pat = 0;
		tamasrc_w = 74;
		tamasrc_h = 150;
		tamadisp_w = 74;
		tamadisp_h = 150;

		disping = false;
		dispend = false;
	}

	public void set(int x,int y) {
		
		pt = 0;
		pat = 0;
		tamasrc_w = 74;
		tamasrc_h = 150;
		tamadisp_w = 74;
		tamadisp_h = 150;
		// The x is offset by one width, so a launch x of 13 gives 87.
		tamadisp_x = x+ tamadisp_w ;
		tamadisp_y = y - (tamadisp_h/2);
		
		disping = true;
		dispend = false;
		gravity = 15 + rand(15);
		if (gravity > 30) gravity = 30;
		speed = 30 + rand(10);
		if ( speed > 40) speed = 40;
		dx = 10;
		dy = 10;
		
		pt = 0;
		pat = 0;

	} 
	
	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}

	public void move() {
		if (disping) {

			delay++;
			
				tamapat ++;
				if (tamapat > 2) tamapat = 0;
				tamadisp_y-= 20;
				
				// Width and height shrink by 10, then 9, and so on down to 1 per call. After nine
				// calls the width is 74 - 54 = 20.
				if ( tamadisp_w > 1) tamadisp_w-= dx ;
				if ( tamadisp_h > 1) tamadisp_h-= dy;
				if ( dx > 1) dx-=1;
				if ( dy > 1) dy-=1;
				// init clears disping, but the hit test below still runs this call with the
				// current position.
				if ( tamadisp_y + tamadisp_h < -10) {
					init();
				}
				
				// あたり判定・・
				int cx = (int)(tamadisp_x + tamadisp_w / 2);
				int cy = (int)(tamadisp_y + tamadisp_h / 2);
				
				// This requires GameScreen.enemy to hold at least 100 entries.
				for( int i = 0 ; i < 100 ; i++) {
					if ( GameScreen.enemy[i].isdisping() == true) {
						Rect rect = GameScreen.enemy[i].getrect();
						 if ( (cx > rect.left) && (cx < rect.right) &&
	        			         (cy > rect.top) && (cy < rect.bottom)) {
							 GameScreen.enemy[i].hit();
							 init();
						 }
					}
				}
				
				
			
		}
	}

	public void dispOff() {
		disping = false;
	}


	public void draw(Graphics g) {
		if (disping) {
			// tamapat stays in 0..2, so the source row stays at y 450. The fixed 74x150 frame is
			// scaled to the shrinking size.
			g.drawPixmap(Assets.hand, (int) tamadisp_x, (int) tamadisp_y, 
					0 + (tamapat % 3)* (int)tamasrc_w, 450 + (tamapat/3) * (int)tamasrc_h,
					(int)tamasrc_w, (int)tamasrc_h, (int)tamadisp_w, (int)tamadisp_h);
		}
	}
	
	public void drawNumber(Graphics g, String str, int x, int y) {

		int len = str.length();
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (c == ' ') {
				x += 8;
				continue;
			}
			// Each digit maps to an 8-px column starting at x 358, so only digits and spaces fit.
			int srcX = 358 + (c - '0') * 8;
			g.drawPixmap(Assets.reelcover, x, y, srcX, 542, 8, 14);

			x += 8;
		}
	}

	/**
	 * Spaces are added on the left up to width, and longer values are not cut, so (42, 5) gives "
	 * 42".
	 */
	public String num2str(int value, int width) {
		String s = "" + value;

		while(s.length() < width) {
			s = " " + s;
		}

		return s;
	}
	
	private static int rand(int range) {
		return (rand.nextInt() >>> 1) % range;
	}
	
}
