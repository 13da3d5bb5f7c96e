package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {

    private float x = 0;
    private float y = 0;
    private float waku_x;
    private float waku_y;
    private float waku_w = 480;
    private float waku_h = 71;
    private float w = 0;
    private int lampMusk = 0;
    private boolean disping = false;
    private boolean fadeoff = false;

    private String str = "";
    public int pat = 0;
    public int wakupat = 0;
    public int type = 0;
    public int delay = 0;

    private float disp_x;
    private float disp_y;
    private float disp_w;
    private float disp_h;
    private int time = 0;

    private static Random rand = new Random();

    public Information() {
    	disp_x = -disp_w;
    	disp_y = 50;
    	disp_w = 80;
    	disp_h = 0;
    	w = 0;
    	time = 0;
    }

    public void init() {
    	disping = false;
    }
    public void set(String s,int t) {
    	type = t;
    	time = 0;
    	str = s;
		// Starts one full frame width off the left edge.
		disp_x = -waku_w;
    	disp_y = 20;
        pat = 0;
        wakupat = 0;
       	delay = 0;
    	disping = true;
    	fadeoff = false;
    	w = 0;
    	disp_h = 0;
    }
    public void fadeoff() {
    	fadeoff = true;
    }
    public int getType() {
    	return type;
    }
    public boolean isdisping() {
    	return disping;
    }
    public void move() {
        if(disping == true) {
        	// delay toggles 0,1,0,1, so the sliding, frame cycling and timer below advance on
        	// every second move call.
        	delay++;
        	if(delay > 1) {delay = 0;}
        	if(delay == 0) {
        		lampMusk++;
        	}
        	if(type == 0) {
	        	if(fadeoff == false) {
		        	if(delay == 0) {
			        	// From -480, twelve steps of 40 reach 0, so the strip settles after 24
			        	// move calls.
			        	disp_x += 40;
			        	if(disp_x > 0) {disp_x = 0;}
			        	// wakupat cycles 0..3 and picks one of four 71-pixel rows of the info
			        	// sheet.
			        	wakupat++;
			        	if(wakupat > 3) {wakupat = 0;}
		        	}
	        	} else
	        	if(delay == 0) {
	        		// From 0 it takes 13 steps (520) to pass 480, after which the banner hides.
	        		disp_x += 40;
		        	if(disp_x > 480) {disping = false;}
		        	wakupat++;
		        	if(wakupat > 3) {wakupat = 0;}
	        	}
        	} else if(type == 1) {
        		if(delay == 0) {
        			time++;
        			// The banner hides after the 39th step, about 78 move calls after set.
        			if(time > 38) {
        				time = 0;
        				disping = false;
        			}
        		}
        	}
        }
    }
    /**
     * Adds half of disp_w and disp_h to the current position and truncates each to int.
     */
    public Point getCenter() {
    	Point p = new Point();
    	p.x = (int)(disp_x + (disp_w/2));
    	p.y = (int)(disp_y + (disp_h/2));
    	return p;
    }
    
    public void draw(Graphics g) {
        if(disping == true) {
        	if(type == 0) {
        		g.drawPixmap(Assets.info, (int)disp_x , (int)disp_y,
    	        0
    	        ,
    	        (wakupat * (int)waku_h),
    	        (int)waku_w,
    	        (int)waku_h);
		        drawAsciiSmall(g,str,(int)disp_x,(int)disp_y);
        	} else if((time % 10) < 5) {
        		// blinking banner text
        		drawAsciiBig(g,str,0,140);
        	}
        }
    }
    public void drawAsciiBig(Graphics g, String ascii, int x, int y) {
        int code;
        int strlen;
        int chrlen;
        int i;
        int codex;
        int codey;
        
        strlen = ascii.length();
        if(strlen > 26){strlen = 26;}
        
        chrlen = 21;
		// Centres the run across 480 pixels; ten characters give an offset of (480-210)/2 = 135.
		x += (480-(strlen*chrlen))/2;
        for(i = 0; i < strlen; i++){
            code = ascii.charAt(i);
            if(code!=' '){
                // Characters from 'A' up map to 10 and beyond, and others map to their offset from
                // '0', so '0'..'9' become 0..9 and 'A' becomes 10.
                if(code>='A'){
                    code-=65;
                    code+=10;
                } else {
                    code -= 48;
                }
                // The sheet holds 11 cells of 43x46 per row, each drawn squeezed to 21 wide; 'C'
                // (code 12) reads from (43, 46).
                codex = (code % 11) * 43;
                codey = (code / 11) * 46;
                g.drawPixmap(Assets.asciibig, x , y,
        		codex,
        		codey,
        		43,
        		46,
        		chrlen,
        		46);
            }
            x+=chrlen;
        }
	}
    public void drawAsciiSmall(Graphics g, String ascii, int x, int y) {
        int code;
        int strlen;
        int chrlen;
        int i;
        int codex;
        int codey;

		strlen = ascii.length();
        if(strlen > 26){strlen = 26;}
        chrlen = 15;
        x += (480-(strlen*chrlen))/2;
        // Centres the 16-pixel-high glyphs in the 71-pixel frame: (71-16)/2 = 27.
        y += ((int)waku_h - 16)/2;
        for(i = 0; i < strlen; i++){
            code = ascii.charAt(i);
            if(code!=' '){
                if(code>='A'){
                    code-=65;
                    code+=10;
                } else {
                    code -= 48;
                }
                // 16 cells of 30x32 per row, drawn at half size 15x16; 'Z' (code 35) reads from
                // (90, 64).
                codex = (code % 16) * 30;
                codey = (code / 16) * 32;
                g.drawPixmap(Assets.asciismall, x , y,
        		codex,
        		codey,
        		30,
        		32,
        		chrlen,
        		16);
            }
            x+=chrlen;
        }
	}
    private static int rand( int m ) {
		return    ( ( rand.nextInt() >>> 1 ) % m );
	}
}
