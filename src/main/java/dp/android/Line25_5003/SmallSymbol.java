/*
 * Animates one symbol appearing in a reel cell. flying() or reflying() starts it, and move() is
 * called each tick to grow its drawn height to 40 and advance two frame counters. draw() renders
 * the symbol band chosen by type, plus an animated frame overlay, at a given column and row.
 */
package dp.android.Line25_5003;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class SmallSymbol {

  private static Random rand = new Random();

  private float HOLI = 400;
  private float x = 0;
  private float y = 0;
  private float disp_x = 100;
  private float disp_y = 100;
  private float disp_w = 80;
  private float disp_h = 120;
  private float wait = 0;
  private float gravity = 10;
  private float gravityStep = 1;
  private float speed = 1;
  public boolean flying = false;

  private int [][] reelZahyo = {{20 , 109 }, { 110 , 109 },
                           { 200, 109 }, { 290 , 109 },
                           { 380, 109 } };
  /**
   * pat cycles 0..5 and wakupat 0..24; wakupat selects the overlay frame.
   */
  public int pat = 0, wakupat = 0,  type = 0;
  public int delay = 0;

  public SmallSymbol() {
    disp_w = 80;
    disp_h = 0;
    wait = 0;
  }

  public void init(){
    flying = false;
  }

  public void flying(int PType){
    type = PType;
    pat = 0;
    wakupat = 0;
    delay = 0;
    flying = true;
    wait = 0;
    disp_h = 0;
  }
  /**
   * Same as flying() but starts at full height 40, so the symbol appears without growing in.
   */
  public void reflying(int PType){
    type = PType;
    pat = 0;
    wakupat = 0;
    delay = 0;
    flying = true;
    wait = 0;
    disp_h = 40;
  }
  public int getType(){
    return type;
  }

  public boolean isFlying(){
    return flying;
  }

  public void move(){
    if(flying){
      delay++;
      if ( delay > 3 ) delay = 0;

      wait = 0;
      // Height grows by 5 per call and clamps at 40, so a fresh flying() reaches full size after 8
      // calls.
      disp_h += 5;
      if ( disp_h > 40 )
        disp_h = 40;
      // delay cycles 0..3, so pat advances every 4th call and wakupat every 2nd call.
      if ( delay == 0 ){
        pat++;
        if ( pat > 5 ) pat = 0 ;
      }

      if ( delay % 2 == 0 ){
        wakupat++;
        if ( wakupat > 24 ) wakupat = 0 ;
      }
    }
  }

  /**
   * With disp_x and disp_y at 100 and full height 40, this yields (140, 120).
   */
  public Point getCenter(){
    return new Point(
        (int)( disp_x + (disp_w/2) ),
        (int)( disp_y + (disp_h/2) ) );
  }

  public void draw(Graphics g, int xpos, int ypos){
    if ( flying == false ) return;

    // type values are the Reels symbol/bonus codes
    if ( type == Reels.WILD){
      // Column xpos comes from reelZahyo, and rows are 40 px apart. The 80-wide, disp_h-tall
      // source band is drawn 1 px larger in each direction.
      g.drawPixmap(Assets.reel,
                   reelZahyo[xpos][0],
                   reelZahyo[xpos][1] + (ypos * 40 ),
                 	 0,
             			 480,
                	 80,
                	 (int)disp_h,
                  81,
                 	 (int)disp_h + 1);
    }
    if ( type == Reels.CT){
      g.drawPixmap(Assets.reel,
                   reelZahyo[xpos][0],
                   reelZahyo[xpos][1] + (ypos * 40 ),
                 	 0,
            			 280,
                	 80,
                	 (int)disp_h,
                  81,
                 	 (int)disp_h + 1);
    }
    if ( type == Reels.BONUS){
      g.drawPixmap(Assets.reel,
                   reelZahyo[xpos][0],
                   reelZahyo[xpos][1] + (ypos * 40 ),
                 	 0,
            			 440,
                	 80,
                	 (int)disp_h,
                  81,
                 	 (int)disp_h + 1);
    }
    // The source row depends on the chosen character: selectGirl 1 reads from source y 360.
    if ( type == Reels.GIRL){
      g.drawPixmap(Assets.reel,
                   reelZahyo[xpos][0],
                   reelZahyo[xpos][1] + (ypos * 40 ),
                 	 0,
            			 (Settings.selectGirl + 8 )* 40,
                	 80,
                	 (int)disp_h,
                  81,
                 	 (int)disp_h + 1);
    }

    // Drawn for any flying type, even one matching none of the checks above. wakupat picks a cell
    // in a 6-column grid of 129x160 steps, so 14 is column 2, row 2, scaled to 101x45.
    g.drawPixmap(Assets.wakudai,
     		reelZahyo[xpos][0] -12,
  	 		reelZahyo[xpos][1] + (ypos * 40 )-5,
  	 		0 + 129 * ( wakupat % 6 ),
  	 		0 + 160 * ( wakupat / 6 ),
  	 		130,
  	 		160,
  	 		101,
  	 		45	 );
  }

  private static int rand(int num){
    return (rand.nextInt()>>>1)%num;
  }

}
