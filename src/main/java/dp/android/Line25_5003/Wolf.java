/*
 * Drives an enemy sprite that stands with its right edge at x 480, plays frame sequences from a
 * three-status table, hits the player on attack frames and sinks out of view once its hit points
 * run out. It is shown only after setidle is called. From then on, move advances timing and
 * position once per tick, and draw renders the sprite, a hit-point bar, the hit-point number and
 * the 30 Wolftama effects this class owns. The lose and damage flags, set through setlose and
 * setdamage, pick which branch of move runs, and lose is checked first. move and draw share the
 * animation state in status, pt and delay.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Wolf {
    /**
     * One generator is shared by every instance and is read only through rand.
     */
    private static Random rand = new Random();

    public int damagepat;
    public int hitpoint;

    private int status = 0;

    private float HOLI = 400;
    private float x = 0;
    private float y = 0;

    private float disp_x = 0;
    private float disp_y = 0;
    private float disp_w = 219;
    private float disp_h = 247;

    private float g = 10;
    private float gd = 3;
    private float s = 1;

    private boolean disping = false;
    private boolean dispend = true;

    private boolean fadeout = false;
    private boolean fadein = false;
    private boolean damage = false;
    private boolean lose = false;

    /**
     * The constructor fills all 30 slots, but move only ever starts slot 0, so each new attack
     * restarts that one effect.
     */
    Wolftama wolftama[] = new Wolftama[30];
    private boolean tamadisp = false;
    int tamact=0;
    // per status, frames of {pattern, duration, x offset, unused, attack flag}; 1000 ends the sequence
    int[][][] tbl_wolf_pat = {
        {
            {
                0, 5, 0, 0, 0
            }
            , {
                1, 5, 0, 0, 0
            }
            , {
                2, 5, 0, 0, 0
            }
            , {
                1000, 0, 0, 0
            }
        }
        , {
            {
                0, 4, 0, 0, 0
            }
            , {
                3, 4, 0, 0, 0
            }
            , {
                4, 4, 0, 0, 0
            }
            , {
                5, 8, 0, 0, 1
            }
            , {
                4, 2, 0, 0, 0
            }
            , {
                1000, 0, 0, 0, 0
            }
        }
        , {
            {
                6, 4, 0, 0, 0
            }
            , {
                7, 8, 0, 0, 0
            }
            , {
                6, 4, 0, 0, 0
            }
            , {
                7, 8, 0, 0, 0
            }
            , {
                6, 4, 0, 0, 0
            }
            , {
                7, 8, 0, 0, 0
            }
            , {
                6, 4, 0, 0, 0
            }
            , {
                7, 8, 0, 0, 0
            }
            , {
                1000, 0, 0, 0, 0
            }
        }
    };

    /**
     * pt is the row of tbl_wolf_pat[status] being played, and delay counts the ticks spent on that
     * row.
     */
    public int pt = 0;

    public int pat = 0;

    public int type = 0;
    public int delay = 0;

    public Wolf() {
        status = 0;

        for (int i = 0; i < 30; i++) {
            wolftama[i] = new Wolftama();
        }
    }

    public void init(int flag) {
        disping = false;
        dispend = true;
    }

    public void setidle() {
        hitpoint=100;
        pt = 0;
        pat = 0;
        damagepat=0;

        disp_w = 219;
        disp_h = 247;
        // A 219 by 247 sprite placed with its right edge at 480 and its bottom at 300 starts at
        // disp_x 261 and disp_y 53.
        disp_x = 480 - (int) disp_w;
        disp_y = 300 - (int) disp_h;

        disping = true;
        dispend = false;
        damage = false;
        lose = false;
        fadein=false;
        fadeout=false;

        // rand(15) yields 0 to 14, so g falls in 15 to 29; likewise s falls in 30 to 39.
        g = rand(15) + 15;
        if (g > 30) {
            g = 30;
        }

        s = rand(10) + 30;
        if (s > 40) {
            s = 40;
        }

        tamact=0;

        // Starting in status 0 makes the enemy loop its idle frames until sethit or setdamage
        // changes the status.
        sethit(0);
    }

    public void sethit(int type) {
        // Types above 2 fall back to idle, and only type 2 restarts the effect counter; pt,
        // delay-driven frame and damagepat restart in every case.
        if(type>2)type=0;
        if(type==2){
            tamadisp=true;
            tamact=0;
        }
        status = type;
        pt = 0;
        pat = 0;
        damagepat=0;
    }

    public int getStatus() {
        return status;
    }

    public boolean isDisping() {
        return disping;
    }

    public boolean isDispEnd() {
        return dispend;
    }

    public int gethitpoint() {
        return hitpoint;
    }

    /**
     * Reaching zero only sets lose, so the sprite stays visible; the sinking and hiding happen in
     * move's lose branch.
     */
    public int dechitpoint(int dp) {
        hitpoint-=dp;
        if(hitpoint<=0) {
            hitpoint=0;
            lose=true;
        }
        return hitpoint;
    }

    public void move() {
        if (disping) {
            for (int i = 0; i < 30; i++) {
                wolftama[i].move();
            }
            // A defeated enemy keeps sinking even if damage is also set, because lose is tested
            // first.
            if(lose){
                delay++;
                if(delay%2==0){
                    damagepat++;
                    if(damagepat>3)
                        damagepat=0;
                }
                // In this branch pt never advances, so the current frame stays on screen while
                // delay only wraps.
                if(delay/2>tbl_wolf_pat[status][pt][1]){
                    delay=0;
                }
                // The sprite sinks 1 pixel per tick, and 1 minus rand(3) shifts x by +1, 0 or -1;
                // starting from y 53, it passes 320 after 268 ticks and is hidden.
                disp_y+=1;
                disp_x+=1-rand(3);
                if(disp_y>320){
                    disping=false;
                    status=0;
                }
            }else
            if (damage) {
                delay++;
                if(delay%2==0){
                    damagepat++;
                    if(damagepat>3)
                        damagepat=0;
                }
                // A frame lasts until delay/2 exceeds its duration; for duration 4 that is delay
                // 10, so 10 ticks per frame.
                if(delay/2>tbl_wolf_pat[status][pt][1]){
                    delay=0;
                    pt++;
                    if(tbl_wolf_pat[status][pt][0]==1000){
                        pt=0;
                        status=0;
                        damage=false;
                    }
                }
            } else {
                // These slides move 20 pixels per tick, and the slide-in stops once x drops below
                // 480 minus the width, that is below 261.
                if (fadeout) {
                    disp_x += 20;
                    if (disp_x > 480) {
                        fadeout = false;
                    }
                }
                if (fadein) {
                    disp_x -= 20;
                    if (disp_x < 480 - (int) disp_w) {
                        fadein = false;
                    }
                }
                // pt is reset here before it indexes the table, in case an earlier tick left it on
                // a terminator row.
                if(tbl_wolf_pat[status][pt][0]==1000){
                    pt=0;
                }
                delay++;
                if(delay/2>tbl_wolf_pat[status][pt][1]){
                    delay=0;
                    pt++;
                }
                // In status 0 this only loops the idle frames; statuses 1 and 2 end here and
                // return to idle.
                if(tbl_wolf_pat[status][pt][0]==1000){
                    pt=0;
                    status=0;
                    damage=false;
                }else
                if(tbl_wolf_pat[status][pt][4]==1){
                    // delay is 0 only on the tick pt has just advanced, so the attack runs once
                    // per entry into the flagged frame of status 1.
                    if(delay==0){
                        // All divisions are integer. For example, a difference of 100 with
                        // bet/_BET_MIN equal to 2 and rand(5) giving 3 yields 100/2=50,
                        // 50*23=1150, 1150/10=115.
                        int con=(Settings.originalWin-Settings.win)/(Settings.bet/Settings._BET_MIN)*(20+rand(5))/10;
                        GameScreen.ninja.setdamage();GameScreen.ninja.dechitpoint(con);
                        Settings.info.set(""+con,1);
                        // The effect is anchored 40 pixels right and 100 pixels down from the
                        // sprite's corner.
                        wolftama[0].set((int)disp_x+40,(int)disp_y+100);
                        if( Settings.soundEnabled ) Assets.seb08.play( 1 );
                    }
                }
            }
        }
    }

    public void fadeoff() {
        fadeout=true;
    }
    public void fadein() {
        fadein=true;
    }
    public void dispOff() {
        disping=false;
    }
    public void setdamage() {
        sethit(2);
        damage=true;
    }
    public void setlose() {
        sethit(2);
        lose=true;
    }

    public void draw(Graphics g) {
        if (disping) {
            // pat and the column-2 x offset are read from the same row that move last settled on.
            pat=tbl_wolf_pat[status][pt][0];
            int jyusin=tbl_wolf_pat[status][pt][2];

            // The bar width is hitpoint*160/1000, so 100 hit points give 16 pixels, and the first
            // coordinate of the bar is 430 minus that width.
            g.drawPixmap(Assets.reelcover, 430-(hitpoint*160/1000),68,720,226,8,11,hitpoint*160/1000,15);
            g.drawPixmap(Assets.reelcover,258,35,480,278,222,52,222,52);

            drawNumber(g, num2str(hitpoint, 4), 438, 68);

            if(lose){
                // While losing, each draw adds another -2 to +2 shift on top of the shift applied
                // in move.
                disp_x+=2-rand(5);
            }
            // The sheet has three columns of 219 by 247 cells; for example, pat 5 picks column 2,
            // row 1.
            g.drawPixmap(Assets.boss,(int)(disp_x+jyusin),(int)disp_y,(pat%3)*(int)disp_w,(pat/3)*(int)disp_h,(int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);

            if(damage||lose){
                // damagepat cycles 0 to 3, so the overlay uses cells 8 to 11; for example, 1 gives
                // cell 9, which is column 0, row 3.
                g.drawPixmap(Assets.boss,(int)(disp_x+jyusin),(int)disp_y,((damagepat+8)%3)*(int)disp_w,((damagepat+8)/3)*(int)disp_h,(int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);
            }

            for (int i = 0; i < 30; i++) {
                wolftama[i].draw(g);
            }

        }
    }

    /**
     * Each digit takes an 8 pixel glyph starting at source x digit*8+358, and x still advances on
     * spaces. So " 100" drawn at 438 puts its digits at 446, 454 and 462, and the '1' comes from
     * source x 366.
     */
    public void drawNumber(Graphics g, String str, int x, int y) {
        int src;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            src = str.charAt(i);
            if (src != ' ') {
                src -= '0';
                g.drawPixmap(Assets.reelcover, x, y, src * 8 + 358, 542, 8, 14 );
            }
            x = x + 8;
        }
    }
    /**
     * Pads on the left with spaces up to col characters; longer numbers are returned whole.
     */
    public String num2str(int num, int col) {
        String str = "" + num;
        while (str.length() < col) {
            str = " " + str;
        }
        return str;
    }

    /**
     * The unsigned shift clears the sign bit, so the result is always 0 to max-1.
     */
    private static int rand(int max) {
        return (rand.nextInt()>>>1)%max;
    }

}
