/*
 * Runs the double-up reel pick. setEffect() shows markers over five reels and a prompt. select(sp)
 * records the player's reel p and secretly picks a different reel d. move() then sweeps a marker
 * across the reels until it stops on d, and isDispEnd() reports the stop. getp/getd give the
 * result, and dispOff() hides it.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj {
	public int wait;
	private int p = 0;
	private int d = 0;
	private float disp_x = 100.0f;//表示範囲
	private float disp_y = 100.0f;
	private float disp_w = 10.0f;//表示範囲
	private float disp_h = 10.0f;
	private boolean disping;
	private boolean selected;
	private boolean dispend = true;

	public int pt = 0;
	public int delay;

	public DoubleSelectObj() {
		
	}
	public void init() {
		disping = false;
		dispend = true;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;
	}
	public void setEffect() {
		disping = true;
		dispend = false;
		selected = false;
		p = 0;
		d = 0;
		pt = 0;
		disp_x = 0;//表示範囲
		disp_y = 0;
		disp_w = 93;//表示範囲
		disp_h = 117;
		Settings.info.set("SELECT YOUR REEL!", 0);

	}
	/**
	 * d is one of the other four reels: rand(4) gives 0..3, and values at or above p shift up by
	 * one. With p 2, a roll of 2 becomes 3 and a roll of 1 stays 1. wait 10 sets a minimum sweep
	 * length.
	 */
	public void select(int sp) {
		p = sp;
		selected = true;
		wait = 10;
		d = rand(4);
		if(d>=p) d= d+1;
		Settings.info.fadeoff();
		if (Settings.soundEnabled) Assets.se01.play(1);

	}
	public boolean isDisping() {
		return disping;
	}
	public boolean isDispEnd() {
		return dispend;
	}
	public boolean isSelected() {
		return selected;
	}
	public int getp() {
		return p;
	}
	public int getd() {
		return d;
	}
	/**
	 * Steps every 5th call. pt cycles 0..4 and skips p, so the marker never rests on the player's
	 * reel. wait drops each step, and once it is below zero the marker stops the first time it
	 * lands on d, which always differs from p.
	 */
	public void move() {
		if(disping) {
			delay++;
			if(delay>4) {
				delay = 0;
				pt++;
				if(pt>4) pt = 0;
				wait--;
				if(selected) {
					if(!dispend&&Settings.soundEnabled) Assets.pay.play(1);
					if(pt==p) {
						pt++;
						if(pt>4) pt = 0;
					}
					if(wait<0&&pt==d) {
						dispend=true;
					}
				}
			}
		}
	}
	public void dispOff() {
		disping = false;
		pt = 0;
	}
	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	/**
	 * Before selection, the five markers show only while pt is 0..2 of each 5-step cycle, so they
	 * blink. Reel i sits at x 27 + i*90.
	 */
	public void draw(Graphics g) {
		if(disping) {
			if(!selected) {
				if(pt<3) {
					for(int i=0;i<5;i++) {
						g.drawPixmap(Assets.reelcover,			27+(i*90), 189, 0, 860, 66, 22, 66, 22);
					}
				}
			} else {
				if(dispend) {			
					g.drawPixmap(Assets.reelcover,			27+(p*90), 189, 0, 860, 66, 22, 66, 22);
					g.drawPixmap(Assets.reelcover,			27+(d*90), 124, 66*1, 860, 66, 22, 66, 22);
				} else {
					g.drawPixmap(Assets.reelcover,			27+(p*90), 189, 0, 860, 66, 22, 66, 22);
					g.drawPixmap(Assets.reelcover,			27+(pt*90), 124, 66*1, 860, 66, 22, 66, 22);
				}
			}
		}
	}
	
	private static Random rand = new Random();
	private static int rand(int max)
	{
		return (rand.nextInt() >>> 1) % max;
	}

}
