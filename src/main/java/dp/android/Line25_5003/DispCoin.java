/*
 * Animates one coin tossed from near (194..239, 280..289). Each move() call drifts it by s and
 * lifts it by g, which gd lowers by 1 every call, so it rises and then falls. Once y passes HOLI
 * the coin stops flying. draw() stacks two sprite layers at the spinning frame pat.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin {
	/**
	 * Screen y past which move stops the coin.
	 */
	private float HOLI = 400;
	private float x = 0.0f;//左上座標
	private float y = 0.0f;
	private float ball_x = 100.0f;//表示範囲
	private float ball_y = 100.0f;
	private float ball_w = 10.0f;//表示範囲
	private float ball_h = 10.0f;
	private float g = 10.0f;//重力
	private float gd = 1.0f;
	private float s = 1.0f;
	
	private int delay;
	private boolean flying;
	public int pat=0;
	public int type=0;//0-1
	public DispCoin() {
		
	}
	public void init(int len_x) {
		flying = false;
	}
	public void flying() {
		type = rand(2);
		pat = rand(6);
		ball_x = rand(46)+194;
		ball_y = rand(10)+280;
		flying = true;
		// Launch speed 15..17. Because g drops by 1 each call, the coin rises for about that many
		// calls before it falls.
		g = rand(18-15)+15;
		s = 10-rand(21);
		if(s>10) {
			s = 10;
		}
		if(s<-10) {
			s = -10;
		}
		delay = 0;
	}
	public boolean isFlying() {
		return flying;
	}
	public void move() {
		
		if(flying) {
			delay++;
			if(delay>0) {
				delay = 0;
				ball_x += s;
				ball_y -= g;
				g -= gd;
				pat++;
				if(pat>5) pat = 0;
			}
		}
		// This check runs even when the coin is not flying. A coin from y 280 with g 15 peaks at y
		// 160 after 15 calls and passes 400 on the 38th call (y 413).
		if(ball_y>HOLI) {
			flying = false;
		}
	}
	public Point getCenter() {
		return new Point((int)(ball_x+ball_w/2), (int)(ball_y+ball_h/2));
	}

	/**
	 * Draws the body frame from row type, then a 66 px top layer 15 px higher, both at column pat.
	 */
	public void draw(Graphics g) {
		if(flying) {
			g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y, (pat*80)+480, (type*80)+66, 80, 80, 60, 60);
			g.drawPixmap(Assets.reelcover, (int)ball_x, (int)ball_y-15, (pat*80)+480, (0*80)+0, 80, 66, 60, 44);
		}
	}
	
	private static Random rand = new Random();
	private static int rand(int max)
	{
		return (rand.nextInt() >>> 1) % max;
	}
}
