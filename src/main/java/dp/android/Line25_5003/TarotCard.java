/*
 * Runs one face-down card in a pick-a-card bonus. set deals it a random face 0..4, select marks it
 * as the pick, and move advances the flip counter pat each frame. A picked card flips, then
 * credits Settings.win with the bet unless its face is 4. open greys out cards left unpicked.
 * draw(g, no) renders slot no, using pat to choose flip frames, the face, or a rising bet number.
 */
package dp.android.Line25_5003;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

//タロットカード制御クラス----------------------------------------------------------------------------------
public class TarotCard {


	private static Random rand = new Random();

	//座標
	private float x = 0.0f;
	private float y = 0.0f;
	public	float disp_w = 48.0f;				//スクリーン座標表示幅
	public	float disp_h = 72.0f;				//スクリーン座標表示高


    public	int 	type;			//種類
    public	int 	delay;
    public	int 	pat;
	public	int[][] reelZahyo;
 	private	int[][] cardZahyo;
 	private	int[][] patZahyo;

    private boolean 	disping = false;		//表示中
    private boolean 	selected = false;	
    private boolean 	winadd = false;	
    public boolean 	glay;		//選択されなかったカード
    
    
    
    
    
	//(CONSTRUCTOR)タロットカード制御クラス初期化-----------------------------------------------------------
	public TarotCard() {
		
		// Twelve slot positions in two rows of six, 53 px apart (48 width plus a 5 px gap) from x
		// 83, with rows at y 95 and 172.
		reelZahyo = new int[][] {{83+0*(int)disp_w,95+0*(int)disp_h}, {83+1*(int)disp_w+5,95+0*(int)disp_h}, {83+2*(int)disp_w+10,95+0*(int)disp_h}, {83+3*(int)disp_w+15,95+0*(int)disp_h}, {83+4*(int)disp_w+20,95+0*(int)disp_h}, {83+5*(int)disp_w+25,95+0*(int)disp_h},//1行目
								 {83+0*(int)disp_w,95+1*(int)disp_h+5}, {83+1*(int)disp_w+5,95+1*(int)disp_h+5}, {83+2*(int)disp_w+10,95+1*(int)disp_h+5}, {83+3*(int)disp_w+15,95+1*(int)disp_h+5}, {83+4*(int)disp_w+20,95+1*(int)disp_h+5}, {83+5*(int)disp_w+25,95+1*(int)disp_h+5}};	//2行目
	
 		// Atlas positions of the five faces, indexed by type.
 		cardZahyo = new int[][] {{320+0*(int)disp_w,520}, {320+1*(int)disp_w,520}, {320+2*(int)disp_w,520}, {320+0*(int)disp_w,520+1*(int)disp_h}, {320+1*(int)disp_w,520+1*(int)disp_h}};		// カード座標
 		// Ten flip frames in two rows of five, indexed by pat 0..9.
 		patZahyo = new int[][] {{240+0*(int)disp_w,664}, {240+1*(int)disp_w,664}, {240+2*(int)disp_w,664}, {240+3*(int)disp_w,664}, {240+4*(int)disp_w,664}, {240+0*(int)disp_w,664+1*(int)disp_h+10+1}, {240+1*(int)disp_w,664+1*(int)disp_h+10+1}, {240+2*(int)disp_w,664+1*(int)disp_h+10+1}, {240+3*(int)disp_w,664+1*(int)disp_h+10+1}, {240+4*(int)disp_w,664+1*(int)disp_h+10+1}};//パターン座標
	
		disping = false;						//表示中フラグ
	    selected = false;						//タッチされたやつ
	    winadd = false;	
		glay = false;							//選択されなかったフラグ
		pat = 0;								//パターン
		type = 0;								//種類
		delay = 0;								//アニメディレイタイマー

	}


	// 演出初期化	-----------------------------------------------------------
	public void init() {

		 
		disping = false;						//表示中フラグ
		selected = false;						//タッチされたやつ
	    winadd = false;	
		glay = false;							//選択されなかったフラグ
		pat = 0;								//パターン
		type = 0;								//種類
		delay = 0;								//アニメディレイタイマー

	}

	
	
	// カードセット	-------------------------------------------------------
	public void set() {

		type = rand(5);							//種類(ﾗﾝﾀﾞﾑ=0-4)
		disping = true;							//表示中フラグ
		pat = 0;								//パターン
		delay = 0;								//アニメディレイタイマー

	}


	// TARTCARD WINADD	-------------------------------------------------------
	public void winadd() {

		winadd = true;
	}

	
	// TARTCARD OPEN	-------------------------------------------------------
	public void open() {

		if (!selected) glay = true;
	}


	// 種類取得	-----------------------------------------------------------
	public int getType() {

		return type;
	}

	public void select() {

		selected = true;
	
		if(Settings.soundEnabled) Assets.se01.play(1);
	}


	// 表示フラグ取得	---------------------------------------------------
	public boolean isdisping() {
	
		return disping;
	}

	// 選択フラグ取得	---------------------------------------------------
	public boolean isselected() {
	
		return selected;
	}


	// 演出移動処理	---------------------------------------------------------
	public void move() {

		if (disping) {//表示中?
		
			//ディレイ
			delay++;
			// delay alternates 1, 0, 1, 0, so steps gated on delay == 0 happen every second call.
			if (delay > 1) {delay = 0;
			
				}
			
			
			
			// An opened, unpicked card flips at half speed and stops at 10. glay is checked first,
			// so such a card never reaches the payout branch.
			if (glay) {
		  		if (delay == 0) {pat++;
  			 	if (pat > 10) {pat = 10;

  			 	}
  		 	}
			}
			else if (winadd) {
					// After the payout, pat climbs every call from 10 to 20, which drives the
					// rising bet number.
					pat++;
  			 		if (pat > 20) {pat = 20;

  			 	}
			}
			else {

			if (delay == 0  && selected) {	
		
	   			//パターン変更
		 		pat++;
	
		 		
		 		// A picked card flips in ten half-speed steps. The step that would reach 11 clamps
		 		// back to 10 and sets winadd, so this payout runs only once.
		 		if (pat > 10) {pat = 10;
		 		

		 		winadd = true;
		 		if (type != 4) {
		 			// 当選金額計算
				 	Settings.win+=Settings.bet;
				 		  		
		   			// The bet is also passed through Settings.addSettings into datasBonusGame[1].
		   			Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], Settings.bet);

		 			if(Settings.soundEnabled) Assets.hit1.play(1);
		 		}
		 		else if(Settings.soundEnabled) Assets.hit4.play(1);

		 	 	}

			}
			
						
								
			}
		 }

	}


	//  カード描画処理	------------------------------------------------------
	public void draw(Graphics g,int no) {

		
		if (disping) { //演出表示中

			// From pat 10 the face is shown. Pats 5..9 overlay a flip frame on the face, and pats
			// 0..4 draw only the flip frame, 5 px higher and 10 px taller than the slot.
			if  (pat >=10) {

				g.drawPixmap(Assets.reel,
					reelZahyo[no][0], reelZahyo[no][1],										//xpos, ypos
					cardZahyo[type][0],  	 cardZahyo[type][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
		 	
				if (type != 4) {

					// The three-digit bet is centred 12 px in ((48-24)/2) and drawn pat pixels
					// above the slot top, so it rises 1 px per step from pat 13 to 19.
					if (pat > 12 && pat < 20) {
			
					String str=num2str(Settings.bet,3);
					drawNumber( g, str,reelZahyo[no][0]+(((int)disp_w-24)/2), reelZahyo[no][1]-pat);
					}
				}

				// Half-transparent black darkens unpicked cards.
				if (glay) 	g.drawRect(reelZahyo[no][0], reelZahyo[no][1], 
							  (int)disp_w, (int)disp_h, Color.argb(128, 0,0,0));
			}
			else if (pat > 4) {		

				g.drawPixmap(Assets.reel,
					reelZahyo[no][0], reelZahyo[no][1],										//xpos, ypos
					cardZahyo[type][0],  	 cardZahyo[type][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
		 		
		 		g.drawPixmap(Assets.reel,
					reelZahyo[no][0], reelZahyo[no][1],										//xpos, ypos
					patZahyo[pat][0],  	 patZahyo[pat][1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
		 	}
			else {

		 		g.drawPixmap(Assets.reel,
					reelZahyo[no][0], reelZahyo[no][1]-5,										//xpos, ypos
					patZahyo[pat][0],  	 patZahyo[pat][1], (int)disp_w, (int)disp_h+10, (int)disp_w, (int)disp_h+10);
		 		}

		}

		}


	//指定した値の乱数
	//@param	m(0から指定した数までのランダム)
	//@return	乱数
	private static int rand(int m) {
		
		return (rand.nextInt()>>>1)%m;
	
	}




	//  数値描画処理	------------------------------------------------------
	public void drawNumber(Graphics g,String str,int x,int  y) {

		int i,num;
		char c;
		int len = str.length();
		
		for (i=0;i<len;i++) {
		c = str.charAt(i);
		// A space leaves an 8 px gap; any other character is treated as a digit and draws its 8x14
		// glyph at atlas x 205 + digit*8.
		if (c != 0x20) { 
			num = c - '0';
	  		g.drawPixmap(Assets.reelcover,x,y, 205+num*8,773,8,14);
	    	}
		x+=8;
		}
	}



			
	
	//数値を指定桁数の右詰め文字列に変換
	public String num2str(int n,int i) {
		
		String str = ""+n;
		while (str.length() < i) str = " "+str;
		return str;
	}
}
