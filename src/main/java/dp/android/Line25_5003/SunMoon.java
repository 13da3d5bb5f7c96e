/*
 * Animates three sprites drifting across a 480-pixel-wide area for the bonus start effect.
 * setEffect arms it and scatters the first two sprites. move, called repeatedly, advances each
 * sprite on its own countdown. draw renders the sprites centred on their coordinates while disping
 * is true. dispOff stops drawing without resetting positions, and dispend becomes true only in
 * init.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

//ボーナス開始演出（太陽、月）
//---------------------------------------------------------------------------
public class SunMoon {


	// メンバー変数	------------------------------------------------------------
	
	private static Random rand = new Random();	//乱数クラス
	
	//演出座標（タマ）
	private float x1 = 0.0f;
	private float y1 = 0.0f;
	private float x2 = 0.0f;
	private float y2 = 0.0f;
	private float x3 = 0.0f;
	private float y3 = 0.0f;
	/**
	 * Display coordinates are sprite centres; draw subtracts half the width and height to get the
	 * top-left corner.
	 */
	private float disp_x1 = 0.0f;
	private float disp_y1 = 100.0f;
	private float disp_x2 = 480.0f;
	private float disp_y2 = 50.0f;
	private float disp_x3 = 320.0f;
	private float disp_y3 = 50.0f;
	
	private float disp_w1 = 194.0f; //タマ（太陽）		
	private float disp_h1 = 193.0f;
	private float disp_w2 = 104.0f;//タマ（月）		
	private float disp_h2 = 95.0f;
	private float disp_w3 = 103.0f;//タマ（その他）		
	private float disp_h3 = 98.0f;
	
	private float g = 10.0f;				//重力(上下)
	private float gd = 1.0f;				//重力(左右)
	private float s = 1.0f;				//地面摩擦
	private boolean disping = false;		//表示中
	private boolean dispend = true;			//表示完了
    public	int 	pt = 0;			//パターン
    public	int 	pat = 0;		//パターン
    public	int 	type = 0;		//種類
    /**
     * The countdowns start at 0, so the first move call steps each sprite at once and then reloads
     * its countdown.
     */
    public	int 	delay1 = 0;		//アニメディレイ
    public	int 	delay2 = 0;		//アニメディレイ
    public	int 	delay3 = 0;		//アニメディレイ


	// 演出初期化処理	----------------------------------------------------------
	public void init(int mode)	{
	
		disping 	= false;		//表示中
		dispend 	= true;			//表示完了
	}


	// 演出開始処理	------------------------------------------------------------
	public void setEffect()	{
		
	 	disping 	= true;			//表示中
		dispend 	= false;		//表示完了
		pt = 0;						//ﾊﾟﾀｰﾝ
		pat = 0;					//ﾊﾟﾀｰﾝ
		// Each step moves sprites 1 and 2 vertically by g; the 10.0 default applies only before
		// the first setEffect.
		g = 0.2f;				
		s = 0.9f;			
        // Sprite 1 lands at x 0..479, y 50..79 and sprite 2 at x 0..479, y 50..69; sprite 3 keeps
        // its last position.
        disp_x1 = rand(480);		//タマ１
		disp_y1 = rand(30)+50;
		disp_x2 = rand(480);		//タマ２
		disp_y2 = rand(20)+50;

	}


	// 演出表示状態取得処理	----------------------------------------------------
	public boolean isDisping()	{
			
		return disping;
	}


	// 演出終了状態取得処理	----------------------------------------------------
	public boolean isDispEnd()	{
			
		return dispend;
	}


	// 演出移動処理	------------------------------------------------------------
	public void move()	{
		
		if (disping){ 	//表示中
					
			delay1--;						//アニメディレイ		
			if (delay1<0){

 				// Sprite 1 steps once per 500..699 calls, moving right 1 or 2 px. Its y shrinks
 				// (rises on screen) while x is at most 240 and grows past it, so its path is an
 				// arc.
 				delay1 = 500+rand(200);			//延滞
				
				disp_x1+=1+rand(2);			//タマ１
				if (disp_x1>240)	disp_y1+=g;	//落下
				else				disp_y1-=g;
                // Once fully past the right edge (x > 674), it restarts left of the screen at x
                // -233..-194.
                if (disp_x1>480+disp_w1){

					disp_x1 = -rand(40)-disp_w1;	//リセット
					disp_y1 = 60+rand(30);
				}
			}

			delay2--;						//アニメディレイ		
			if (delay2<0){

 				// Sprite 2 steps once per 300..399 calls, moving left 1 px. It rises until x drops
 				// below 240 and falls after that, and it wraps to x 584..623 once x < -104.
 				delay2 = 300+rand(100);			//延滞
				
				disp_x2-=1.0f;					//タマ２
				if (disp_x2<240)		disp_y2+=g;	//落下
				else					disp_y2-=g;
                if (disp_x2<-disp_w2){
	
					disp_x2 = 480+disp_w2+rand(40);	//リセット
					disp_y2 = 60+rand(20);
				}
			}

			delay3--;						//アニメディレイ		
			if (delay3<0){

 				// Sprite 3 steps once per 200..219 calls with no vertical motion, wrapping to x
 				// 583..622 and y 31..50.
 				delay3 = 200+rand(20);			//延滞
				
				disp_x3-=1.0f;					//タマ３
                if (disp_x3<-disp_w3){
	
					disp_x3 = 480+disp_w3+rand(40);	//リセット
					disp_y3 = 50-rand(20);
				}
			}
            
		}
	
	}

	
	// 表示OFF処理	--------------------------------------------------------------
	public void dispOff() {

		disping = false;		
		pt 		= 0;
	}

	// 演出描画処理	------------------------------------------------------------
	public void draw(Graphics g) {


			if (disping) { //演出表示中

				// Sprite 3 is drawn first, so sprites 1 and 2 overlap it.
				g.drawPixmap(Assets.reel, 
				(int) (disp_x3-disp_w3/2), (int) (disp_y3-disp_h3/2), 298,824, (int) disp_w3,(int) disp_h3, (int) disp_w3,(int) disp_h3);

	
				g.drawPixmap(Assets.reel,
				(int) (disp_x1-disp_w1/2),(int) (disp_y1-disp_h1/2),0,760, (int) disp_w1,(int) disp_h1,(int) disp_w1,(int) disp_h1);

				g.drawPixmap(Assets.reel, 
				(int) (disp_x2-disp_w2/2), (int) (disp_y2-disp_h2/2), 194,824,  (int) disp_w2,(int) disp_h2,(int) disp_w2,(int) disp_h2);

			}


 
	}


	//指定した値の乱数
	//@param	m(0から指定した数までのランダム)
	//@return	乱数
		private static int rand(int m) {
			
			// Clearing the sign bit with >>>1 keeps the value non-negative, so the result is
			// 0..m-1; m must be positive or the modulo throws.
			return (rand.nextInt()>>>1)%m;
		}

}
