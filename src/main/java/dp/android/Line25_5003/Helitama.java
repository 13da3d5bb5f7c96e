package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Helitama {

	private static Random rand = new Random();
	
    private float tamadisp_x = 0;
    private float tamadisp_y = 0;
    private float tamadisp_w = 160;
    private float tamadisp_h = 100;
    private float gravity = 10;
    private float gravityDelta = 3;
    private float speed = 1;
    private boolean disping = false;
    private boolean dispend = true;

	int[][] tbl_helitama_pat	= {
			{0,1,0,0,0},{1,1,0,0,0},{2,1,0,0,0},{3,1,0,0,0},{1000,0,0,0,0}
	};
	
	public int pt	= 0;
    public int pat = 0;
    public int type = 0;
    public int delay = 0;
    
    public void init(int maxhelicopter) {
    	disping = false;
        dispend = true;
    }
    public void set(int x,int y) {
        pt = 0;
        pat = 0;
    	tamadisp_w = 160;
		tamadisp_h = 100;
		// The sprite's right edge lands on the given x and its top 30 pixels above the given y.
		tamadisp_x = x-(tamadisp_w);
    	tamadisp_y = y-30;
		disping = true;
    	dispend = false;

    	// gravity falls in 15..29 and speed in 30..39 pixels per tick.
    	gravity = 15 + rand(15);
    	if(gravity > 30) {gravity = 30;}
    	speed = 30 + rand(10);
    	if(speed > 40) {speed = 40;}
    	if(Settings.soundEnabled)Assets.yokoku6.play(1);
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
        if(disping == true) {
            if( tbl_helitama_pat[pt][0] == 1000	) {
            	pt	= 0;
            }
            // Frames cycle 0,1,2,3: from pt 3 the increment reaches the sentinel row, and the
            // check below wraps it back to 0, so draw never reads the sentinel.
            pt++;
            tamadisp_x -= speed;
            tamadisp_y += gravity;
            // From a top of y 100 with gravity 20, the sprite passes 320 on the 12th tick (340)
            // and is hidden.
            if(tamadisp_y > 320) {
            	disping = false;	//1回で消す
            }
            if( tbl_helitama_pat[pt][0] == 1000	) {
            	pt	= 0;
            }
        }
    }
    public void dispOff() {
    	disping = false;
    }
    public void draw(Graphics g) {

        if(disping == true) {
	        pat	= tbl_helitama_pat[pt][0];
	        g.drawPixmap(Assets.helitama,(int)tamadisp_x ,(int)tamadisp_y,
	        0
	        + (pat%4 * (int)tamadisp_w),
	        (pat/4 * (int)tamadisp_h),
	        (int)tamadisp_w,
	        (int)tamadisp_h,
	        (int)tamadisp_w,
	        (int)tamadisp_h );
        }
    }
    public void drawNumber(Graphics g, String strnum, int x, int y) {
    	int len = strnum.length();
    	for(int i = 0; i < len; i++){
    		int c = strnum.charAt(i);
    		if(c  != ' '){
    			c -= '0';
    			// Each digit is an 8x14 cell from a strip in reelcover, stepping 8 pixels per
    			// digit; a space leaves a gap of one cell.
    			g.drawPixmap(Assets.reelcover, x, y, 355 + c * 8 , 542, 8, 14);
    			//ここで一文字をwindowsにコピー
    		}
    		x += 8;
    	}
    }
    public String num2str(int num,int len){
    	String str;
    	str = num + "";
    	while (str.length() < len) {
    		str = " " + str;
    	}
    	return str;
    }
    private static int rand( int m ) {
		// The sign bit is cleared, so the result is in 0..m-1.
		return    ( ( rand.nextInt() >>> 1 ) % m );
	}
}
