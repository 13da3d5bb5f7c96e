/*
 * Plays a short effect: set places it, starts its sound and shows it, and move steps through nine
 * frames before hiding it again. The owner must call move each tick and draw each frame, and both
 * do nothing while the effect is hidden.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;

import java.util.Random;

public class Wolftama {
    private static Random rand = new Random();
    private float tamadisp_y=0;
    private float tamadisp_x=0;
    private float tamadisp_w = 350;
    private float tamadisp_h = 120;
    private float g = 10;
    private float gd = 3;
    private float s = 1;

    private boolean disping = false;
    private boolean dispend = true;
    int[][] tbl_wolftama_pat = {
            {0,2,0,0,0}
            ,{1,2,0,0,0}
            ,{2,2,0,0,0}
            ,{3,2,0,0,0}
            ,{4,2,0,0,0}
            ,{5,2,0,0,0}
            ,{6,2,0,0,0}
            ,{7,2,0,0,0}
            ,{8,2,0,0,0}
            ,{1000,0,0,0,0}
    };
    public int pt=0;
    public int pat=0;
    public int type=0;
    public int delay = 0;

    public void init(int flag) {
        disping = false;
        dispend = true;
    }

    /**
     * The effect is placed so its right edge sits at x and it is centred vertically on y; for
     * example, set(300, 200) puts it at 300-350=-50 and 200-60=140.
     */
    public void set(int x,int y) {
        pt=0;
        pat=0;
        tamadisp_w = 350;
        tamadisp_h = 120;
        tamadisp_x = x-tamadisp_w;
        tamadisp_y = y-tamadisp_h/2;
        
        disping = true;
        dispend = false;

        // g ends up in 15 to 29 and s in 30 to 39, because rand(n) yields 0 to n-1.
        g = rand(15) + 15;
        if (g > 30) {
            g = 30;
        }

        s = rand(10) + 30;
        if (s > 40) {
            s = 40;
        }

        // The sound plays on every call to set, even when the effect is already showing.
        if( Settings.soundEnabled ) Assets.yokoku6.play( 1 );

        pt=0;
        pat=0;
    }

    public boolean isDisping() {
        return disping;
    }

    public boolean isDispEnd() {
        return dispend;
    }

    public void move() {
        if (disping) {
            delay++;
            // Every row has duration 2, so delay must reach 6 before pt advances; the nine frames
            // take about 54 ticks in total.
            if(delay/2>tbl_wolftama_pat[pt][1]){
                delay=0;
                pt++;
            }
            // Reaching the terminator row hides the effect and rewinds pt, so it stays hidden
            // until the next set.
            if(tbl_wolftama_pat[pt][0]==1000){
                pt=0;
                disping=false;
            }
        }
    }

    public void dispOff() {
        disping=false;
    }

    public void draw(Graphics g) {
        if (disping) {
            pat=tbl_wolftama_pat[pt][0];
            // The sheet has two columns of 350 by 120 cells; for example, pat 5 picks column 1,
            // row 2.
            g.drawPixmap(Assets.helitama,(int)tamadisp_x,(int)tamadisp_y,(pat%2)*(int)tamadisp_w,(pat/2)*(int)tamadisp_h,(int)tamadisp_w,(int)tamadisp_h,(int)tamadisp_w,(int)tamadisp_h);
        }
    }

    /**
     * Digits come from 8 pixel glyphs starting at source x digit*8+355, and spaces still advance x
     * by 8.
     */
    public void drawNumber(Graphics g, String str, int x, int y) {
        int src;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            src = str.charAt(i);
            if (src != ' ') {
                src -= '0';
                g.drawPixmap(Assets.reelcover, x, y, src * 8 + 355, 542, 8, 14 );
            }
            x = x + 8;
        }
    }
    /**
     * The result is right-aligned to col characters with leading spaces and never truncated.
     */
    public String num2str(int num, int col) {
        String str = "" + num;
        while (str.length() < col) {
            str = " " + str;
        }
        return str;
    }

    /**
     * The unsigned shift keeps the value non-negative, so the result is 0 to max-1.
     */
    private static int rand(int max) {
        return (rand.nextInt()>>>1)%max;
    }
}
