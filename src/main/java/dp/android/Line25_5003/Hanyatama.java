/*
 * Moves and draws one projectile. set places and starts it; then each move steps it left by a
 * random 30..39 px every fourth frame while cycling eight animation frames, and it hides once it
 * crosses the left edge.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Hanyatama {

	private static Random rand = new Random();

	private float	tamadisp_x=0;
	private float	tamadisp_y=0;
	private float	tamadisp_w=150;
	private float	tamadisp_h=100;
	private float	g=10;
	private float	gd=3;
	private float	s=1;	
	private boolean	disping=false;
	private boolean	dispend=true;

    /**
     * Frames 0 to 7, each held while delay is at most 3, then a 1000 sentinel that wraps back to
     * frame 0.
     */
    int[][] tbl_hanyatama_pat = {
             {0, 3, 0,0,0},
             {1, 3, 0,0,0},
             {2, 3, 0,0,0},
             {3, 3, 0,0,0},
             {4, 3, 0,0,0},
             {5, 3, 0,0,0},
             {6, 3, 0,0,0},
             {7, 3, 0,0,0},
             {1000, 0, 0,0,0},
    };
    	
	public int     pt = 0;                // 実行位置
	public int      pat = 0; 			   // パターン番号
	public int      type = 0;
	public int      delay = 0;         // 遅延カウンタ

	public void init(int pg) {
		
		disping = false;
		dispend = true;

	}
	
	public void set(int x, int y) {


		pt = 0;
		pat = 0;

		tamadisp_w = 150;
		tamadisp_h = 100;
	
		// The given point becomes the middle of the right edge, so (365, 200) places the 150x100
		// image at (215, 150).
		tamadisp_x= x-tamadisp_w;		
		tamadisp_y= y-tamadisp_h/2;

		disping = true;
		dispend = false;
			
		g = rand(15)+15;  if(g>30)g=30;
		// Horizontal step taken at each animation advance, 30 to 39 px.
		s = rand(10)+30 ; if(s>40)s=40;
	 		
		if(Settings.soundEnabled)
			Assets.yokoku6.play(1);
		pt = 0;
		pat = 0;
}
	public boolean	isDisping() {
			return(disping);		
	}
		
	public boolean	isDispEnd() {
			return(dispend);		
	}
	
	public void move() {
		
		if(disping){
		
			delay++;
			
			if ( delay > tbl_hanyatama_pat[pt][1]) {
				delay = 0;
	            pt++;
		        tamadisp_x-=s;	                                          
			}
	        //  行の移動終了かチェック

	        if( tbl_hanyatama_pat[pt][0] == 1000 )
	        	pt=0;

			// x < -x holds exactly when x is negative, so it hides once its left edge passes 0;
			// starting from 215 with a step of 35, that takes seven steps.
			if(tamadisp_x<(-(int)tamadisp_x)) disping = false;

		
			if(tbl_hanyatama_pat[pt][0]==1000) pt=0;
		}
		
	}

public void dispOff() {
	
	disping  = false;		
	
}

public void draw(Graphics g) {

	if(disping) {

    	pat = tbl_hanyatama_pat[pt][0];
		// The sheet has 4 columns of 150x100 frames, so frame 5 comes from (150, 100).
		g.drawPixmap(Assets.helitama,(int)tamadisp_x,(int)tamadisp_y,
         	   0+(pat%4)*(int)tamadisp_w,
         	   0+(pat /4)*(int)tamadisp_h,
                (int)tamadisp_w,
                (int)tamadisp_h,
                (int)tamadisp_w,
                (int)tamadisp_h);
	}

}

/**
 * Spaces keep their 8 px cell without a glyph; each digit maps to x 358 + digit*8.
 */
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
    
    /**
     * Clearing the sign bit keeps the result in 0 to n-1; n must be positive.
     */
    private static int rand(int n){
        // 乱数 0 ～ n-1　 
        return (rand.nextInt()>>> 1) %n; 
    }

}
