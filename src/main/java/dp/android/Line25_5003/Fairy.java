/*
 * Runs a fairy effect with three launch modes. setEffect starts the fairy at (400,0), and move
 * steps it on every fifth call. Each step moves it left by a shrinking speed and vertically by
 * gravity. When it leaves the left or top edge, the effect ends and may turn reel big symbols into
 * WILD. The title variants start elsewhere and drift at random through moveintitle and
 * moveintitlemini without touching the reels. Both draw methods draw nothing.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy {
	private static Random rand = new Random();

	private float HOLI = 400;
	private float x = 0;
	private float y = 0;
	private float disp_x = 100;
	private float disp_y = 100;
	private float disp_w = 10;
	private float disp_h = 10;
	private float gravity = 10;
	private float gravityDelta= 3;
	private float speed = 1;
	private boolean disping = false;
	private boolean dispend = true;
	public int pt  = 0;
	public int pat = 0;
	public int type = 0;
	public int delay = 0;

	public void init(int no) {
		disping = false;
		dispend = true;
	}

	public void setEffect() {
		pt = 0;
		pat = 0;
		disp_x = 400;
		disp_y = 0;
		disping = true;
		dispend = false;
		disp_w = 93;
		disp_h = 117;
		// gravity falls in 15..29 and speed in 30..39.
		gravity = 15 + rand(15);
		if (gravity > 30) gravity = 30;
		speed = 30 + rand(10);
		if ( speed > 40) speed = 40;
		
		if (Settings.soundEnabled)
			Assets.yokoku4.play(1);

	} 
	
	public void setEffectInTitle(int type) {
		pt = 0;
		pat = 0; 
		// x is 300 + 80*type + 0..79, so each type gets its own 80-px band.
		disp_x =300+ type*80 + rand(80);
		disp_y = 60 ;
		disping = true;
		dispend = false;
		disp_w = 93;
		disp_h = 117;
		gravity = 15 + rand(15);
		if (gravity > 30) gravity = 30;
		speed = 30 + rand(10);
		if ( speed > 40) speed = 40;
	} 
	
	
	public void setEffectInTitlemini(int type) {
		pt = 0;
		pat = 0;
		disp_x = 340 +rand(80) ;
		disp_y = 260+ rand(30 );
		disping = true;
		dispend = false;
		disp_w = 93;
		disp_h = 117;
		gravity = 15 + rand(15);
		if (gravity > 30) gravity = 30;
		speed = 30 + rand(10);
		if ( speed > 40) speed = 40;
	} 
	
	public boolean isDisping() {
		return disping;
	}

	public boolean isDispEnd() {
		return dispend;
	}

	public void moveintitle() {
		if (disping) {

			delay++;
			// delay counts 1..5 and resets, so position and frame change once per five calls, and
			// pat cycles 0..4.
			if ( delay > 4) {
				delay = 0;
				pat++;
				if (pat > 4) pat = 0;

				pt++;

				// x drifts by -7..+5 per step, which is biased left, and y by -2..+2.
				disp_x+= (5 -rand(13));
				disp_y+= (2 - rand(5));
				if ( disp_y> 200) disp_y = 198;
				}
			if ( disp_x < 0 || disp_y < 0) {
				disping = false;
				dispend = true;
			}

		}
	}
	public void moveintitlemini() {
		if (disping) {

			delay++;
			if ( delay > 4) {
				delay = 0;
				pat++;
				if (pat > 4) pat = 0;

				pt++;

				disp_x+= (5 -rand(11));
				disp_y+= (2 - rand(5));

				}
			if ( disp_x < 0 || disp_y < 0) {
				disping = false;
				dispend = true;
			}

		}
	}
	
	public void move() {
		if (disping) {
			delay++;
			if ( delay > 4) {
				delay = 0;
				pat++;
				if (pat > 4) pat = 0;

				pt++;

				disp_x= disp_x - speed;
				disp_y= disp_y + gravity;
				if ( disp_y> 200) disp_y = 198;
				// While x is above 240, gravity drops by 3 per step. Once x is at or below 240,
				// gravity becomes -15 so the fairy rises toward the top edge. Speed loses 3 per
				// step down to 10, for example 35, 32, 29 and so on.
				if (disp_x > 400-160) {
					gravity-= gravityDelta; 
				} else {
					gravity = -15;
				}
				
				speed-= gravityDelta;
				if ( speed < 10) speed = 10;
				
				
			}
			if ( disp_x < 0 || disp_y < 0) {
				disping = false;
				dispend = true;

				// Below 87, big symbols 1 to 4 each become WILD with a 1-in-3 chance. Otherwise
				// only symbols 3 and 4 can.
				if ( Settings.getbeaseOut() < 87)  {
				for( int i = 1; i<5 ; i++) {
				
					if (rand(3) ==0) {
						Settings.reels.bigsymbol[i].flying(Reels.WILD);
					}
				}
				
				} else {
					for( int i = 3; i<5 ; i++) {
						if (rand(3) ==0) {
							Settings.reels.bigsymbol[i].flying(Reels.WILD);
						}
					}	
				}
				
			}
		}
	}
	/**
	 * dispend is left unchanged, so isDispEnd stays false for an effect switched off in flight.
	 */
	public void dispOff() {
		disping = false;
		pt = 0;
	}


	public Point getCenter() {
		Point center = new Point();
		center.x = (int) (disp_x + disp_w / 2);
		center.y = (int) (disp_y + disp_h / 2);
		return center;
	}

	public void draw(Graphics g) {
	}
	
	public void drawmini(Graphics g) {
	}
	
	
	private static int rand(int range) {
		return (rand.nextInt() >>> 1) % range;
	}
}
