/*
 * Drives one enemy through five states. State 0 crosses right as a small sprite, state 1 crosses
 * left at medium size and state 2 crosses right at large size. State 3 drops a full-height image
 * from the top, and state 4 holds it in place. set starts a run off-screen left, move advances one
 * step per call, and getrect gives the box that projectiles test against. hit scores the bet only
 * in states 0 to 2.
 */
package dp.android.Line25_5003;

import android.graphics.Point;
import android.graphics.Rect;

import dp.android.framework.Graphics;

import java.util.Random;

public class Enemy {
	private static Random rand = new Random();
	private float HOLI = 400;
	
	private int delay;
	private int step = 0;
	private float x = 0;
	private float y = 0;
	private float disp_x = 100;
	private float disp_y = 100;
	private float disp_w = 10;
	private float disp_h = 10;
	private float src_w = 138;
	private float src_h = 150;
	private boolean disping = false;
	public int type;
	private int state = 0;
	public int pat ;
	
	public void init() {
		disping = false;
		state = 0;
		disp_x = -50;
		disp_y = -5;
		disp_w = 14;
		disp_h = 15;
	}
	
	public void set() {
		pat = 0;
		disp_x = -50;
		disp_y = -15;
		disp_w = 14;
		disp_h = 15;
		disping = true;
		state = 0;
	}

	public boolean isdisping() {
		return disping;
	}

	public void move() {
		if (disping) {
			pat++;
			// pat runs 0..3 and selects the 138-px frame column.
			if (pat > 3) pat  =0;
			switch(state) {

			case 0:
				disp_w = 28;
				disp_h = 30;
				disp_x = disp_x + 10;
				// From x -50 at 10 px per call, x first exceeds 530 on the 59th call (540).
				if (disp_x > 530) {
					state = 1;
					disp_y = 5;
				}
				break;
			case 1:
				disp_w = 56;
				disp_h = 60;
				disp_x = disp_x - 20;
				// With height 60, the threshold is -110.
				if ( disp_x < -disp_h-50) {
					state = 2;
					disp_y = 15;
				}
				break;
			case 2:
				disp_w = 126;
				disp_h = 135;
				disp_x = disp_x + 35;
				if (disp_x > 530) {
				 state = 3;
				 
				 disp_w = 265;
				 disp_h = 525;
				 // This centres the 265-px image in a 480 width: (480-265)/2 = 107.5.
				 disp_x = (480 - disp_w)/2;
				 disp_y = - disp_h;
				 
				}
				break;
			case 3:
				disp_w = 265;
				disp_h = 525;
				// Starting at -525 and moving 50 px per call, y reaches 25 on the 11th call and is
				// clamped to 0.
				disp_y = disp_y + 50;
				if (disp_y > 0)  {
					disp_y=0;
					delay = 0;
					state = 4;
					// With no break, every state-3 call also runs case 4, so delay is already 1
					// after the landing call.
					if (Settings.soundEnabled)
						Assets.seb07.play(1);
				}
			case 4:
				disp_w = 265;
				disp_h = 525;
				delay++;
				break;
			}
		}
		
	}
	
	
	public void hit() {
		// In states 3 and 4 a hit does nothing. Otherwise the bet is added to win and to
		// datasBonusGame[1] through addSettings.
		if ( state < 3) {
			disping = false;
			Settings.win =  Settings.win + Settings.bet;
			Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], Settings.bet);
			if (Settings.soundEnabled)
				Assets.seb07.play(1);
		}
	}

	public void dispoff() {
		disping = false;
	}

	public int getstate() {
		return state;
	}

	
	public Point getCenter() {
		Point center = new Point();
		center.x = (int) (disp_x + disp_w / 2);
		center.y = (int) (disp_y + disp_h / 2);
		return center;
	}

	public Rect getrect() {
		Rect rect = new Rect();
		rect.left = (int) disp_x;
		rect.top = (int) disp_y;
		rect.right = (int) (disp_x + disp_w);
		rect.bottom = (int) (disp_y + disp_h);
		return rect;
	}

	public void draw(Graphics g) {
		if (disping) {
			switch(state) {
			case 0:
			case 2:
				// The source x is 138*pat, and the row is 0 for states 0 and 2. The frame is
				// scaled to the display size.
				g.drawPixmap(Assets.enemy, (int) disp_x, (int) disp_y,0+(int) src_w * pat, 0 , (int) src_w , (int) src_h, (int)disp_w,(int)disp_h );
				break;
			case 1:
				g.drawPixmap(Assets.enemy,(int) disp_x, (int) disp_y, 0+(int)src_w * pat , (int)src_h  , (int) src_w , (int) src_h, (int)disp_w,(int)disp_h );
				break;
			case 3:
			case 4:
				// The big image is copied unscaled from its top-left corner.
				g.drawPixmap(Assets.enemybig, (int) disp_x, (int) disp_y, 0, 0,(int)disp_w , (int)disp_h , (int)disp_w, (int)disp_h);
				break;
				
				
			}
		}
	}

	private static int rand(int range) {
		return (rand.nextInt() >>> 1) % range;
	}
	
}
