/*
 * Controls a launcher that slides back and forth and fires one animated projectile straight up.
 * set arms it, move runs each frame, push launches the projectile from the launcher's current x,
 * and draw renders both. While a projectile is in flight the launcher stops moving. Once the
 * projectile passes y 30 the flight ends, and ended stays true until set or init runs again.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

//手裏剣
//---------------------------------------------------------------------------
public class Syuriken {


	// メンバー変数	------------------------------------------------------------
	
	private static Random rand = new Random();	//乱数クラス
	
	private float x = 0.0f;
	private float y = 0.0f;
	private float tama_disp_x;
	private float tama_disp_y;
	private int speed = 0;
	private int muki = 0;
	/**
	 * pushed is true only while a projectile is in flight, so push ignores further presses until
	 * the flight ends.
	 */
	private boolean pushed = false;				//タマ消費フラグ
	private boolean hit = false;				//HITフラグ
	private boolean ended = false;				//終了フラグ
	private boolean disping = false;
	private String str;
	public int tamapat;

	public int delay;

	//演出座標
	private float disp_x;		
	private float disp_y;	
	private float disp_w;		
	private float disp_h;
	private float tama_disp_w;		
	private float tama_disp_h;


	// 演出初期化処理	----------------------------------------------------------
	public Syuriken()	{
		
		pushed = false;
		ended = false;
		hit = false;
		str = "";
		
		tamapat = 0;
		delay = 0;

		disp_x = 0.0f;	
		disp_y = 200.0f;	
		disp_w = 86.0f;	
		disp_h = 110.0f;
		tama_disp_w = 60.0f;	
		tama_disp_h = 47.0f;
		
		
		speed = 0;
		muki = 0;
	
	}


	// 演出初期化処理	----------------------------------------------------------
	public void init()	{
		
		disping = false;
		pushed = false;
		ended = false;
		hit = false;
		
		tamapat = 0;
		delay = 0;

		disp_x = 0.0f;	
		disp_y = 210.0f;	
		disp_w = 86.0f;	
		disp_h = 110.0f;
		tama_disp_w = 60.0f;	
		tama_disp_h = 47.0f;
		
		speed = 0;
		muki = 0;
	
	}
	
	
	// タマ制御	------------------------------------------------------------
	public void set(int mode)	{
		speed = 5;

		disp_x = 0.0f;	
		disp_y = 210.0f;	
		disp_w = 86.0f;	
		disp_h = 110.0f;
		tama_disp_w = 60.0f;	
		tama_disp_h = 47.0f;
		
		tamapat = 0;
		delay = 0;
		disping = true;

		pushed = false;
		ended = false;
		hit = false;
		muki = 0;
	}




	// タマ発射処理	------------------------------------------------------------
	public void push()	{

		//タマスタート
		if (!pushed){
	
			pushed = true;
			tama_disp_y = 210;		//タマ座標設定
			tama_disp_x = disp_x+13;
		   		
		    if ( Settings.soundEnabled) Assets.yokoku6.play(1.0f);

		}

	}

	public boolean isended()	{return ended;}
	public boolean ishit()	{return hit;}
	public boolean isdisping()	{return disping;}


	// 演出移動処理	------------------------------------------------------------
	public void move()	{
		
		if (disping){

			delay = 0;
			if (pushed) {
				
				tamapat++;
				// The animation frame cycles 0..15, one step per move call while in flight.
				if (tamapat > 15) {tamapat = 0;
				
				}

		 		//TAMA
		   		tama_disp_y -=5;	
		   		// Rising 5 px per call from 210, the projectile first drops below 30 on the 37th
		   		// call, at y 25.
		   		if (tama_disp_y<30)	{

		   			pushed = false;
		   			ended = true;
		   			
		   		}
			}
			else {
			
				//表示位置更新	
				if (delay ==0) {				
					// With no shot in flight, the launcher bounces between x=0 and 394 (480-86),
					// moving speed px per call.
					if (muki==0) {
						disp_x+=speed;
						// The edge check runs after the step, so with speed 5 the launcher reaches
						// x 395 before turning, and reaches -5 at the left end.
						if (disp_x>480-disp_w){
							muki = 1;
						}
					}
					else {
						disp_x-=speed;
						if (disp_x<0){
							muki = 0;
						}
					}
				}
			}
		}
	
	}

	
	
	public int getX() {
		return (int)disp_x;
	}
	public int getY() {
		return (int)disp_y;
	}

	public Point getCenter() {
		// Centre of the launcher sprite, not of the projectile.
		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));
	}
	

	// 演出描画処理	------------------------------------------------------------
	public void draw(Graphics g) {

			if (disping) { //演出表示中

				g.drawPixmap(Assets.reelcover,(int) disp_x,(int) disp_y, 0, 859,(int) disp_w, (int)disp_h);

				if (pushed) {
				// tamapat picks a 60x47 frame from a 4x4 grid at the atlas origin: column
				// tamapat%4, row tamapat/4; for example, frame 6 is at (120,47).
				g.drawPixmap(Assets.reelcover, 
				(int)tama_disp_x,(int) tama_disp_y, (tamapat%4)*60, (tamapat/4)*47, (int)tama_disp_w, (int)tama_disp_h);
				}
			
			}
 
	}


	//指定した値の乱数
	//@param	m(0から指定した数までのランダム)
	//@return	乱数
		private static int rand(int m) {
			
			// The cleared sign bit keeps the result in 0..m-1; m must be positive.
			return (rand.nextInt()>>>1)%m;
		}
		

}
