/*
 * Runs a second boss variant, drawn as one 1024x500 image with 400 starting hit points. In status
 * 1 it rises and launches one Helitama per frame; after the thirtieth it returns to status 0 and
 * damages GameScreen.ninja. dechitpoint also spawns up to ten GameScreen.bomb explosions scaled to
 * the damage. setidle must run first, since only it sets disping.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Heli {

	private static Random rand = new Random();

	private int status = 0;
	public int     hitpoint;
	private float HOLI=400;
	private float x=0;
	private float y=0;	
	private float disp_x=0;
	private float disp_y=0;
	private float disp_w=1024;
	private float disp_h=500;
	

	private float	tamadisp_x=0;
	private float	tamadisp_y=0;
	private float	tamadisp_w=160;
	private float	tamadisp_h=100;
	private float	g=10;
	private float	gd=3;
	private float	s=1;	
	private boolean	disping=false;
	private boolean	dispend=true;
	
	private boolean fadeout=false;
	private boolean fadein=false;
	private boolean damage=false;
	private boolean lose=false;
	private boolean tamadisp = false;

	Helitama	helitama[] = new Helitama[30];
	int		tamact = 0;

	public int     pt = 0;                // 実行位置
	public int      pat = 0; 			   // パターン番号
	public int      type = 0;
	public int      delay = 0;         // 遅延カウンタ

	public Heli() {

		int i;

		status = 0;
		pt = 0;
		pat = 0;
		type = 0;
		delay = 0;

		for (i= 0; i<30;i++) {
			helitama[i] = new Helitama();
		}
	}

	public void init(int pg) {
		
		disping = false;
		dispend = true;
		
	}
	
	public void setidle() {
	
		hitpoint = 400;
		pt = 0;
		pat = 0;
		disp_w = 1024;
		disp_h = 500;
	
		disp_x= 25;
		disp_y = 185-(int)disp_h;
		disping = true;
		dispend = false;
		damage = false;
		lose = false;
		fadein = false;
		fadeout = false;
			
		g = rand(15)+15;  if(g>30)g=30;
		s = rand(10)+30 ; if(s>40)s=40;
	 		
		if(Settings.soundEnabled)
			Assets.seb03.play(1);
		
		tamact=0;
		sethit(0);
	}

	
	public void sethit(int n) {
		
		// Only 0 and 1 are kept. Status 1 lifts the sprite to y = 145-500 = -355 and arms the
		// volley, while status 0 places it at 195-500 = -305, replacing the y that setidle sets.
		if(n>1) n = 0;

		
		
		if(n== 1){
			tamadisp = true;
			tamact = 0;
			disp_y= 145-(int)disp_h;
		}else {
			disp_y= 195-(int)disp_h;
		}
		status = n;
		pt = 0;
		pat = 0;

	}
	
	public int	getStatus() {
		return(status);		
	}
	
	public boolean	isDisping() {
		return(disping);		
	}

	public boolean	isDispEnd() {
		return(dispend);		
	}

	public int	gethitpoint() {
		return (hitpoint);
	}
	
	public int	dechitpoint(int p){
		hitpoint -= p;
		
		//　ダメージ限界

		int i;
		// One bomb per 10 points of damage, at most 10: 55 gives 5 and 250 gives 10, so
		// GameScreen.bomb needs at least 10 entries. Bombs land 0..40 px right of disp_x and
		// within 20 px of the sprite's vertical middle.
		int maxdam = p/10;
		if(maxdam >10) maxdam = 10;
		
		for(i=0;i<maxdam;i++)
			GameScreen.bomb[i].set((int)disp_x+ rand(41),(int)disp_y+(int)disp_h/2+20-rand(41));

		if( hitpoint<=0){
			hitpoint = 0;
			lose = true;
		}
		return(hitpoint);
	}
	
	public void move() {
	
		if(disping){
		int i;
		for(i=0;i<30;i++)
			helitama[i].move();
		
		// Falls 1 px per frame from about -305, so it takes over 600 frames to pass 320 and hide.
		if(lose) {
			disp_y+=1;
			disp_x+=(1-rand(3));
			if (disp_y>(320)) {
				disping = false;
				status = 0;
			}
		}
		else {
		if(tamadisp){	
			// One projectile per frame from (x+190, y+450); tamact runs 0 to 29, so the volley
			// spans 30 frames.
			if(tamact<30) {
				helitama[tamact].set(((int)disp_x+190),((int)disp_y+450));
				tamact++;
								
				if(tamact>29) {				
					tamadisp = false;
					tamact = 0;
					status = 0;

					//　ダメージレベルの計算		
					GameScreen.ninja.setdamage();
					// Same form as Hanya's damage, but the multiplier is 160..199 over 40: net 300
					// with a bet ratio of 3 and rand 20 gives 100*180/40 = 450.
					int con = (Settings.originalWin - Settings.win)/(Settings.bet/Settings._BET_MIN) * (rand(40)+160)/ 40;
					GameScreen.ninja.dechitpoint(con) ;
					
					Settings.info.set(""+con,1);
					
					if(Settings.soundEnabled)
						Assets.yokoku6.play(1);
				}						
			}
		}

		if(fadeout){
			disp_x+=20;
			if(disp_x>(480)) fadeout = false;
		}
		if(fadein){
			disp_x-=20;
			// Stops once x drops below 125, while setidle starts it at 25.
			if(disp_x<(125)) fadein = false;

		}
		
		delay++;
		// Every ninth frame, clears damage and shifts the sprite by -4..4 horizontally and -5..5
		// vertically; the shifts are never undone, so the position drifts.
		if(delay>8) {
			delay = 0;
			damage = false;

			s = 4-rand(9);g = 5-rand(11);
			disp_x+=s;disp_y+=g;
			
		
		}
		}	}	
	}

	public void fadeoff() {
	
		fadeout = true;		
		
	}
	public void fadein() {
	
		fadein = true;		
		
	}


	public void dispOff() {

		disping = false;	

	}

	public void setlose(){
		lose = true;
	}
	public void setdamage(){
	}

	public void draw(Graphics g) {
	
		// The gauge uses the same hitpoint*160/1000 width as Hanya, so the starting 400 points
		// give a 64 px bar ending at x 430.
		if(disping) {
			
			//　体力ゲージの表示
			g.drawPixmap(Assets.reelcover,430-hitpoint*160/1000,68,720,226,8,11,hitpoint*160/1000,15);

			g.drawPixmap(Assets.reelcover,258,35,480,278,222,52,222,52);
					
			drawNumber(g,num2str(hitpoint,4),438,68);

			//////////////////////////////////////////
	
			if(lose || damage) disp_x +=(2-rand(5));
			// Draws the whole image from the sheet origin; while losing or damaged, disp_x was
			// first nudged by -2..2 and keeps that change.
			g.drawPixmap(Assets.boss,(int)disp_x,(int)disp_y,
		    	   0,
		    	   0,
		           (int)disp_w,
		           (int)disp_h,
		           (int)disp_w,
		           (int)disp_h);

			int		i;
			for(i=0;i<30;i++)
				helitama[i].draw(g);
					
	    }

	}
		
	public void drawNumber(Graphics g,String str,int x,int y){
		
		int len,i;
		int ch;
		len = str.length();
		for(i=0;i<len;i++){
			ch = str.charAt(i);
			if(ch==32) ;
			else {	ch -= 48;
					g.drawPixmap(Assets.reelcover,x,y,358+(ch)*8,542,8,14);
					}
			x+=8;
		}
		
	}
	
	public String num2str(int number,int dig){
		String str;
		str=""+number;
	
		while(str.length()<dig) str = " "+str;
		
	    return str;	
	}
	    
	private static int rand(int n){
    	// 乱数 0 ～ n-1　 
        return (rand.nextInt()>>> 1) %n; 
	}

}
