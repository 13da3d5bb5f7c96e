/*
 * Drives a timed growing area centred on the 480x320 screen. setEffect() resets it, and each
 * move() call enlarges it by 6 px until dispend is set, which callers poll through isDispEnd().
 * getCenter() reports its midpoint, and draw() paints nothing.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect {
	private float HOLI = 400;
	private float x = 0.0f;//左上座標
	private float y = 0.0f;
	private float disp_x = 100.0f;//表示範囲
	private float disp_y = 100.0f;
	private float disp_w = 10.0f;//表示範囲
	private float disp_h = 10.0f;
	private float g = 10.0f;//重力
	private float gd = 1.0f;
	private float s = 1.0f;
	
	private boolean disping;
	private boolean dispend = true;
	public int pt=0;
	public int pat=0;
	public int type=0;
	public Effect() {
		
	}
	public void init(int len_x) {
		disping = false;
		dispend = true;
	}
	public void setEffect() {
		pt = 0;
		disp_x = 480/2;
		disp_y = 320/2;
		disping = true;
		dispend = false;
		disp_w = 0;
		disp_h = 0;
		g = rand(25-9)+9;
		if(g>25) {
			g = 25;
		}
		s = 5-rand(10);
		if(s>5) {
			s = 5;
		}
		if(s<-5) {
			s = -5;
		}
	}
	public boolean isDisping() {
		return disping;
	}
	public boolean isDispEnd() {
		return dispend;
	}
	/**
	 * Size grows by 6 px per call. At pt 101, dispend is set and pt is held at 100, so the size
	 * stops at 600.
	 */
	public void move() {
		if(disping) {
			pt++;
			if(pt>100) {
				dispend = true;
				pt = 100;
			}
			disp_w = (pt*6);
			disp_h = (pt*6);
		}
	}
	public void dispOff() {
		disping = false;
		pt = 0;
	}
	/**
	 * Returns the display position plus half the size. At pt 10 (size 60), that is (270, 190).
	 */
	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g) {
		if(disping) {
		}
	}
	
	private static Random rand = new Random();
	private static int rand(int max)
	{
		return (rand.nextInt() >>> 1) % max;
	}

}
