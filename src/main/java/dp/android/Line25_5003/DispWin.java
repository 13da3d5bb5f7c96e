/*
 * Shows a banner string in large glyphs centred across 480 px. Below it goes the amount
 * Settings.win - Settings.paid in small digits, drawn only when that amount is nonzero. set()
 * starts the display, and move() advances pat, which makes the banner glyphs pulse in size.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {
	private float x = 0.0f;//左上座標
	private float y = 0.0f;
	private float disp_x;//表示位置
	private float disp_y;//表示位置
	private float waku_x;//枠
	private float waku_y;//枠
	private float waku_w = 480.0f;
	private float waku_h = 40.0f;
	private float disp_w;
	private float disp_h = 0.0f;
	private float w = 0.0f;
	private boolean disping = false;
	private boolean fadeoff = false;
	private String str = "";
	public int pat = 0;
	public int wakupat = 0;
	public int type=0;//0-1
	public int delay=0;
	public DispWin() {
		disp_x = -disp_w;
		disp_y = 50f;
		disp_w = 80f;
		disp_h = 0f;
		w = 0f;
	}
	public void init() {
		disping = false;
	}
	public void set(String wakustr) {
		str = wakustr;
		disp_x = -waku_w;
		disp_y = 50f-30;
		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0f;
		disp_h = 0f;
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
	/**
	 * delay runs 0..8, so pat steps once every 9 calls. The glyph sizes in drawAsciiBig and
	 * drawAsciiSmall follow pat.
	 */
	public void move() {
		if(disping) {
			delay++;
			if(delay>8) delay = 0;
			if(delay==0) pat++;
		}
	}
	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g) {
		if(disping) {
			drawAsciiBig(g,str,0,15);
			if(Settings.win-Settings.paid!=0) {
				drawAsciiSmallNum(g, num2str(Settings.win-Settings.paid,8), 0, 55);
			}

		}
	}
	/**
	 * Glyph size pulses with pat: width 30..37 and height 32..35. The string is cut to 26 chars,
	 * centred on 480 px and inside waku_h; 7 chars at pat 0 start at x 135, y 19. Letters map to
	 * 10 + (ch - 'A') and digits to 0..9. The index picks a cell in an 11-column sheet of 43x46
	 * cells, so 'B' is 11: column 0, row 1, srcY 46. A space only advances x.
	 */
	public void drawAsciiBig(Graphics g, String ascii, int x, int y) {
		int chWidth = 30 + pat%8;
		int chHeight = 32+pat%4;
		int col = 0;
		int	srcY;
		int	srcX;

		
		int ch;
		int len = ascii.length();
		if(len > 26) len = 26;
		
		x += (480-(len*chWidth))/2;
		y += (int)(waku_h-chHeight)/2;
		for(int i=0;i<len;i++) {
			ch = ascii.charAt(i);
			if(ch ==' ') {
				x += chWidth;
			} else {
				if(ch >= 'A')  {
					ch -= 'A';
					ch +=  10;
				} else {
					ch -= '0';
				}
				col = (ch%11);
				srcY = ((ch/11)*46);
				srcX = (col * 43);
					
				g.drawPixmap(Assets.asciibig, x, y, srcX, srcY, 43, 46, chWidth, chHeight);
				x+= chWidth;
			}
		}

	}
	/**
	 * Same layout and character mapping as drawAsciiBig, but cells come from a 16-column sheet of
	 * 30x32.
	 */
	public void drawAsciiSmall(Graphics g,  String ascii, int x, int y) {
		int chWidth = 30 + pat%8;
		int chHeight = 32+pat%4;
		int col = 0;
		int	srcY;
		int	srcX;

		
		int ch;
		int len = ascii.length();
		if(len > 26) len = 26;		
		
		x += (480-(len*chWidth))/2;
		y += (int)(waku_h-chHeight)/2;
		for(int i=0;i<len;i++) {
			ch = ascii.charAt(i);
			if(ch ==' ') {
				x += chWidth;
			} else {
				if(ch >= 'A')  {
					ch -= 'A';
					ch +=  10;
				} else {
					ch -= '0';
				}
				col = (ch%16);
				srcY = ((ch/16)*32);
				srcX = (col * 30);
					
				g.drawPixmap(Assets.asciismall, x, y, srcX, srcY, 30, 32, chWidth, chHeight);
				x+= chWidth;
			}
		}

	}public void drawAsciiSmallNum(Graphics g,  String num, int x, int y) {
		// Fixed 30x32 size with no pulse. For example, "150" at y 55 is drawn from x 195, y 59.
		int chWidth = 30;
		int chHeight = 32;
		int col = 0;
		int	srcY;
		int	srcX;

		
		int ch;
		int len = num.length();
		if(len > 26) len = 26;		
		
		x += (480-(len*chWidth))/2;
		y += (int)(waku_h-chHeight)/2;
		for(int i=0;i<len;i++) {
			ch = num.charAt(i);
			if(ch ==' ') {
				x += chWidth;
			} else {
				if(ch >= 'A')  {
					ch -= 'A';
					ch +=  10;
				} else {
					ch -= '0';
				}
				col = (ch%16);
				srcY = ((ch/16)*32);
				srcX = (col * 30);
					
				g.drawPixmap(Assets.asciismall, x, y, srcX, srcY, 30, 32, chWidth, chHeight);
				x+= chWidth;
			}
		}

	}


	/**
	 * Returns the plain decimal string. colms is not read, so no padding is added.
	 */
	public String num2str(int num, int colms) {
	      return ""+num;
	}
	private static Random rand = new Random();
	private static int rand(int max)
	{
		return (rand.nextInt() >>> 1) % max;
	}
}
