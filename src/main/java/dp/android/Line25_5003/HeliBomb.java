/*
 * Plays a one-shot explosion animation at a point after a short random delay. set places the
 * sprite and starts a countdown. move, called each tick, counts down, then reveals the sprite with
 * a random offset and steps through the frame table. draw renders the current frame from a sheet
 * laid out five per row in 200x200 cells while disping is true.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class HeliBomb {

    private float tamadisp_x = 0;
    private float tamadisp_y = 0;
    private float tamadisp_w = 200;
    private float tamadisp_h = 200;
    private float gravity = 10;
    private float gravityDelta = 3;
    private float speed = 1;
    private boolean disping = false;
    private boolean dispend = true;

	/**
	 * The first entry of each row is a frame index; a row starting with 1000 ends the sequence.
	 */
	int[][] tbl_helibomb_pat	= {
			{0,1,0,0,0},{1,1,0,0,0},{2,1,0,0,0},{3,1,0,0,0},
			{4,1,0,0,0},{5,1,0,0,0},{6,1,0,0,0},{7,1,0,0,0},
			{8,1,0,0,0},{9,1,0,0,0},
			{1000,0,0,0,0}
	};

    public int pt	= 0;
    public int pat = 0;
    public int type = 0;
    public int delay = 0;
    public int waittm;

    private static Random rand = new Random();

    public void init(int maxhelicopter) {
    	disping = false;
        dispend = true;
    }
    public void set(int x,int y) {
    	// rand(20) gives 0..19, so the bomb appears 10 to 29 ticks after set.
    	waittm	= 10 + rand(20);
        pt = 0;
        pat = 0;
    	tamadisp_w = 200;
		tamadisp_h = 200;
		tamadisp_x = x;
    	tamadisp_y = y;
    	// disping stays false here, so the sprite shows only once move runs the countdown to zero;
    	// dispend is cleared here and set again only by init.
    	dispend = false;

    	gravity = 15 + rand(15);
    	if(gravity > 30) {gravity = 30;}
    	speed = 30 + rand(10);
    	if(speed > 40) {speed = 40;}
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

		if(waittm > 0) {
    		waittm--;
    		if(waittm == 0) {
    			disping = true;
    			// 50-rand(101) spans -50..50 and 25-rand(51) spans -25..25, so each bomb lands
    			// slightly off the given point.
    			tamadisp_x += 50-rand(101);
            	tamadisp_y += 25-rand(51);
                if(Settings.soundEnabled)Assets.yokoku6.play(1);
    		}
    	} else
        if(disping == true) {
        	if( tbl_helibomb_pat[pt][0] == 1000	) {
            	pt	= 0;
        	}
        	// On the tick the countdown ends, pt stays 0, so frame 0 is drawn once. Later ticks
        	// advance pt, and when pt reaches the sentinel at row 10 it is reset and the sprite
        	// hidden, so frames 0 to 9 each show once.
        	pt++;
        	if( tbl_helibomb_pat[pt][0] == 1000	) {
            	pt	= 0;
            	disping = false;	//1回で消す
        	}
        }
    }
    public void dispOff() {
    	disping = false;
    }
    public void draw(Graphics g) {

        if(disping == true) {
	        // Frame 7 reads the source cell at (7%5*200, 7/5*200) = (400, 200).
	        pat	= tbl_helibomb_pat[pt][0];
	        g.drawPixmap(Assets.helibomb,(int)tamadisp_x ,(int)tamadisp_y,
	        0
	        + (pat%5 * (int)tamadisp_w),
	        (pat/5 * (int)tamadisp_h),
	        (int)tamadisp_w,
	        (int)tamadisp_h,
	        (int)tamadisp_w,
	        (int)tamadisp_h );
        }
    }
    public void drawNumber(Graphics g, String strnum, int x, int y) {
    	int len = strnum.length();
    	for(int i = 0; i < len; i++){
    		// Any non-space character is treated as a digit by subtracting '0'; a space draws
    		// nothing but still advances 8 pixels, so padded numbers stay aligned.
    		int c = strnum.charAt(i);
    		if(c  != ' '){
    			c -= '0';
    			g.drawPixmap(Assets.reelcover, x, y, 358 + c * 8 , 542, 8, 14);
    			//ここで一文字をwindowsにコピー
    		}
    		x += 8;
    	}
    }
    public String num2str(int num,int len){
    	String str;
    	str = num + "";
    	// num2str(7,3) gives "  7"; a number already longer than len is returned unpadded.
    	while (str.length() < len) {
    		str = " " + str;
    	}
    	return str;
    }
    private static int rand( int m ) {
		// The unsigned shift clears the sign bit, so the result lies in 0..m-1; an m of 0 throws
		// ArithmeticException.
		return    ( ( rand.nextInt() >>> 1 ) % m );
	}
}
