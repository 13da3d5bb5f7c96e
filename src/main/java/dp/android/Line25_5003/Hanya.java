/*
 * Runs one boss character: its position, animation frame, hit points and health gauge, plus a pool
 * of 30 Hanyatama projectiles that it moves and draws along with itself. Behaviour is table
 * driven: status picks one pattern in tbl_hanya_pat, and pt walks that pattern's rows, each giving
 * a frame and a duration, until a row whose frame is 1000. Only setidle sets disping, so nothing
 * moves or draws before it runs. After that, move advances one frame and draw renders it, while
 * sethit, setdamage and setlose switch patterns. A row flagged for attack makes move damage
 * GameScreen.ninja and launch a projectile.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Hanya {

    private static Random rand = new Random();

    /**
     * Indexed by status, then row: each row is {frame, duration, x offset, -, attack flag}, ended
     * by a frame of 1000. Status 0 loops forever, status 1 attacks on its third row and then falls
     * back to 0, and status 2 plays five hit rows of duration 5.
     */
    int[][][] tbl_hanya_pat = {
            {
                    //飛びます
                    {0, 30, 0,0,0},
                    {1, 3, 0,0,0},
                    {2, 2, 0,0,0},
                    {1000, 0, 0,0,0},
            },
            {
                    //下に来ます
                    {0, 10, 0,0,0},
                    {3, 4, 0,0,0},
                    {4, 20, 0,0,1},
                    {1000, 0, 0,0,0},
            },
            {
                    //被弾時
                    {2, 5, 0,0,0},
                    {2, 5, 0,0,0},
                    {2, 5, 0,0,0},
                    {2, 5, 0,0,0},
                    {2, 5, 0,0,0},
                    {1000, 0, 0,0,0},
            },
    };

    private int status = 0;
    public int hitpoint;
    private float HOLI=400;
    private float x=0;
    private float y=0;
    private float disp_x=0;
    private float disp_y=0;
    private float disp_w=182;
    private float disp_h=309;
    private float g = 10;
    private float gd = 3;
    private float s = 1;
    private boolean disping = false;
    private boolean dispend =true;

    private boolean fadeout=false;
    private boolean fadein=false;
    private boolean damage=false;
    private boolean lose = false;

    /**
     * move and draw update all 30 slots, but the attack row launches slot 0.
     */
    Hanyatama	hanyatama[] = new Hanyatama[30];
    private boolean tamadisp = false;


    int		tamact = 0;

    public int     pt = 0;                // 実行位置
    public int      pat = 0;				// パターン番号
    /**
     * Cycles 0 to 4 every second frame while hit or losing; draw adds 5 to pick one of the overlay
     * frames 5 to 9.
     */
    public int     damagepat;				// パターン番号
    public int      type = 0;
    public int      delay = 0;         // 遅延カウンタ

    public Hanya() {

        int i;

        status = 0;
        pt = 0;
        pat = 0;
        type = 0;
        delay = 0;

        for (i= 0; i<30;i++) {
            hanyatama[i] = new Hanyatama();
        }
    }


    public void init(int pg) {

        disping = false;
        dispend = true;

    }

    public void setidle() {

        hitpoint = 1000;

        pt = 0;
        pat = 0;
        damagepat = 0;


        disp_w = 182;
        disp_h = 309;

        // Rests at x = 480-182+40 = 338, the same x where fadein stops, and y = 295-309 = -14.
        disp_x= (480-(int)disp_w)+40;
        disp_y = 295-(int)disp_h;

        disping = true;
        dispend = false;
        damage = false;
        lose = false;
        fadein = false;
        fadeout = false;

        g = rand(15)+15;  if(g>30)g=30;
        s = rand(10)+30 ; if(s>40)s=40;

        if(Settings.soundEnabled)
            Assets.seb06.play(1);
        tamact=0;
        sethit(0);
    }

    public void sethit(int n) {

        // Any status above 2 falls back to 0; entering status 2 also restarts the projectile
        // counter.
        if(n>2) n = 0;
        status = n;
        if(n==2){
            tamadisp = true;
            tamact = 0;
        }

        pt = 0;
        pat = 0;
        damagepat=0;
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

    /**
     * Clamps at zero and flags lose, so the next move takes the falling branch; status is left
     * unchanged, so the current pattern keeps animating.
     */
    public int	dechitpoint(int p){
        hitpoint -= p;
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
                hanyatama[i].move();

            // Losing: keeps cycling the current pattern and the overlay frames, drifts down 1 px
            // and sideways by -1..1 each frame, and hides once y passes 320.
            if(lose) {
                delay++;
                if(delay %2 ==0) {
                    damagepat++;
                    if(damagepat>4) damagepat=0;
                }
                // A row lasts until delay/2 exceeds its duration; for example, duration 5 ends
                // when delay reaches 12.
                if((delay/2) > tbl_hanya_pat[status][pt][1]) {
                    delay =0;
                    pt++;
                    if(tbl_hanya_pat[status][pt][0]==1000) {
                        pt=0;
                    }
                }
                disp_y+=1;
                disp_x+=(1-rand(3));

                if (disp_y>(320)) {
                    disping = false;
                    status = 0;
                }
            }
            else if(damage) {
                delay++;
                if(delay %2 ==0) {
                    damagepat++;
                    if(damagepat>4) damagepat=0;
                }
                // Here the end of the hit pattern ends damage and returns to status 0; five rows
                // of 12 frames make the hit last 60 frames.
                if((delay/2) > tbl_hanya_pat[status][pt][1]) {
                    delay =0;
                    pt++;
                    if(tbl_hanya_pat[status][pt][0]==1000) {
                        pt=0;
                        status = 0;
                        damage = false;
                    }
                }
            }else {

                if(fadeout){
                    disp_x+=20;
                    if(disp_x>(480)) fadeout = false;
                }
                if(fadein){
                    disp_x-=20;
                    if(disp_x< (480-(int)disp_w)+40) fadein = false;
                }

                // 登場
                if(tbl_hanya_pat[status][pt][0]==1000) {
                    pt=0;
                }

                delay++;
                // True only while delay is 1 to 4, so the -2..2 horizontal and -3..3 vertical
                // jitter happens in the first four frames of each row and accumulates.
                if(delay/5 ==0) {

                    s = 2-rand(5); g = 3-rand(7);

                    disp_x+=s;disp_y+=g;
                }

                if((delay/2) > tbl_hanya_pat[status][pt][1]) {
                    delay =0;
                    pt++;
                }

                // Checked after advancing: the sentinel sends status 1 back to 0, while status 0
                // just restarts.
                if(tbl_hanya_pat[status][pt][0]==1000) {
                    pt=0;
                    status = 0;
                    damage = false;
                }
                else if( tbl_hanya_pat[status][pt][4]==1 )	{
                    if(delay == 0 ) {
                        //　ダメージレベルの計算
                        GameScreen.ninja.setdamage();
                        // Integer math runs left to right: net win divided by bet/_BET_MIN, times
                        // 1000..1999, divided by 100. For example, net 300 with a bet ratio of 3
                        // and rand 500 gives 100*1500/100 = 1500.
                        int con = (Settings.originalWin - Settings.win)/(Settings.bet/Settings._BET_MIN) * (rand(1000)+1000)/ 100;
                        GameScreen.ninja.dechitpoint(con) ;
                        Settings.info.set(""+con,1);

                        // Launches slot 0 from an offset of (27, 219) inside the sprite.
                        hanyatama[0].set((int)disp_x+27,(int)disp_y+219);

                        if(Settings.soundEnabled)
                            Assets.seb09.play(1);
                    }
                }
            }
        }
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

    public void setdamage(){
        sethit(2);
        damage = true;
    }
    public void setlose(){

        sethit(2);
        lose = true;
    }

    public void draw(Graphics screen){
        int i;

        if(disping) {

            pat = tbl_hanya_pat[status][pt][0];

            // Column 2 shifts the sprite sideways. The gauge below is hitpoint*160/1000 wide and
            // ends at x 430; for example, 500 points gives a width of 80 starting at x 350.
            int add_x = tbl_hanya_pat[status][pt][2];

            //　体力ゲージの表示

            screen.drawPixmap(Assets.reelcover,430-hitpoint*160/1000,68,720,226,8,11,hitpoint*160/1000,15);
            screen.drawPixmap(Assets.reelcover,258,35,480,278,222,52,222,52);
            // Hit points are right-aligned in four 8 px cells starting at x 438.
            drawNumber(screen,num2str(hitpoint,4),438,68);


            //////////////////////////////////////////

            if(lose) disp_x +=(2-rand(5));
            // The sheet has 3 columns of 182x309 frames, so frame 4 is read from (182, 309). When
            // losing, disp_x was just nudged by -2..2 and keeps that change, so the shake
            // accumulates.
            screen.drawPixmap(Assets.boss,(int)(disp_x+add_x),(int)disp_y,
                    0+(pat%3)*(int)disp_w,
                    (pat /3)*(int)disp_h,
                    (int)disp_w,
                    (int)disp_h,
                    (int)disp_w,
                    (int)disp_h);

            if(damage || lose ){
                // Overlay frame damagepat+5; for example, damagepat 2 gives frame 7 at (182, 618).
                screen.drawPixmap(Assets.boss,(int)(disp_x+add_x),(int)disp_y,
                        0+((damagepat+5)%3)*(int)disp_w,
                        ((5+damagepat) /3)*(int)disp_h,
                        (int)disp_w,
                        (int)disp_h,
                        (int)disp_w,
                        (int)disp_h);
            }

            for(i=0;i<30;i++)
                hanyatama[i].draw(screen);
        }

    }


    /**
     * Draws one 8x14 glyph per character and advances 8 px each time. A space draws nothing but
     * still takes a cell, and a digit picks the glyph at x 358 + digit*8 on row 542.
     */
    public void drawNumber(Graphics g,String str,int x,int y){

        int len,i;
        int ch;
        len = str.length();
        for(i=0;i<len;i++){
            ch = str.charAt(i);
            if(ch==32) ;
            else {  ch -= 48;
                g.drawPixmap(Assets.reelcover,x,y,358+(ch)*8,542,8,14);
            }
            x+=8;
        }

    }

    /**
     * Left-pads with spaces to dig characters, so 75 with 4 gives "  75"; longer numbers come back
     * whole.
     */
    public String num2str(int number,int dig){
        String str;
        str=""+number;

        while(str.length()<dig) str = " "+str;

        return str;
    }

    /**
     * The unsigned shift clears the sign bit, so the remainder is 0 to n-1; n must be positive.
     */
    private static int rand(int n){
        // 乱数 0 ～ n-1
        return (rand.nextInt()>>> 1) %n;
    }

}
