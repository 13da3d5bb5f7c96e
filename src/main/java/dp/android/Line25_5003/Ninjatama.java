/*
 * Runs a one-shot sprite animation. set() picks one of three sprite layouts by type, places it
 * relative to the given point, plays a cue and starts display. move() then slides it right and
 * cycles frames until it passes x 400, while draw() cuts the current frame from a grid in the
 * shared pixmap. Callers poll isDisping and isDispEnd.
 */
package dp.android.Line25_5003;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class Ninjatama {

  private static Random rand = new Random();

  private float tamadisp_x = 0;
  private float tamadisp_y = 0;
  private float tamadisp_w = 150;
  private float tamadisp_h = 100;
  private float gravity = 10;
  private float gravityStep = 3;
  private float speed = 1;
  private boolean disping = false;
  private boolean dispend = true;
  public int pt =0, pat = 0, type = 0;
  public int delay = 0;

  public void init(int w){
    disping = false;
    dispend = true;
    pt = 0;
    pat = 0;
    type = 0;
    delay = 0;
  }

  public void set(int PType, int disp_x ,int disp_y ){
    type = PType;

    switch(type){
    case 0:
      tamadisp_w = 250;
      tamadisp_h = 214;

      // Type 0 example: disp_x 200 gives x 50 and y (320-214)/2 = 53. At 25 per step it passes 400
      // after 15 steps, at x 425.
      tamadisp_x = (disp_x -150);
      tamadisp_y = (320 - tamadisp_h)/2;
      break;
    case 1:
      tamadisp_w = 190;
      tamadisp_h = 76;

      tamadisp_x = (disp_x -100);
      tamadisp_y = (disp_y + tamadisp_h/2);
      break;
    case 2:
      tamadisp_w = 400;
      tamadisp_h = 227;

      tamadisp_x = (disp_x -100);
      tamadisp_y = (300 - tamadisp_h);
      break;
    }

    pt = 0;
    pat = 0;
    disping = true;
    dispend = false;
    speed = 25;

    if ( Settings.soundEnabled )
      Assets.yokoku6.play(1);
    }

  public boolean isDisping(){
    return disping;
  }

  public boolean isDispEnd(){
    return dispend;
  }

  public void move(){
    if ( disping == false ) return;

    delay++;
    // After init, delay counts up to 2 and resets, so frames and position advance on every second
    // move() call.
    if ( delay> 1 ) {
      delay = 0;

      pt++;
      pat++;
      if ( pat > 3 )
        pat = 0 ;

      tamadisp_x += speed;
    }

    if ( tamadisp_x > 400 ){
      disping = false;
      dispend = true;
    }
  }
  /**
   * Clears only disping. dispend keeps the value set() gave it, so isDispEnd stays false.
   */
  public void dispOff(){
    disping = false;
  }

  public void draw(Graphics g){
    if ( disping == false ) return;

    switch(type){
    case 0:
      // Four frames laid out 3 per row: pat 0..2 are on the first row and pat 3 starts the second.
      g.drawPixmap(Assets.ninjatama, (int)tamadisp_x, (int)tamadisp_y,
          0 + ((pat%3) * (int)tamadisp_w),   585+((pat/3) * (int)tamadisp_h),
          (int)tamadisp_w,     (int)tamadisp_h,
          (int)tamadisp_w,     (int)tamadisp_h	);
      break;
    case 1:
      g.drawPixmap(Assets.ninjatama, (int)tamadisp_x, (int)tamadisp_y,
          0 + ((pat%4) * (int)tamadisp_w),   0,
          (int)tamadisp_w,     (int)tamadisp_h,
          (int)tamadisp_w,     (int)tamadisp_h	);
      break;
    case 2:
      // A 2x2 grid: pat 1 is column 1 row 0, and pat 3 is column 1 row 1.
      g.drawPixmap(Assets.ninjatama, (int)tamadisp_x, (int)tamadisp_y,
          0 + ((pat%2) * (int)tamadisp_w),   131+((pat/2) * (int)tamadisp_h),
          (int)tamadisp_w,     (int)tamadisp_h,
          (int)tamadisp_w,     (int)tamadisp_h	);
      break;
    }
  }

  public void drawNumber(Graphics g, String num ,int x,int y){
    int tmp  ;
    int widthOfOneNumber = 8;
    int maxl = num.length();
    for ( int i = 0; i < maxl ;i++ ){
      tmp = num.charAt(i) ;
      // Spaces draw nothing but still advance x by 8, so padded strings stay right-aligned.
      if ( tmp != ' '){
        tmp = tmp - '0' ;
        g.drawPixmap(Assets.reelcover, x, y,   8*tmp+358 ,542,  8, 14);
      }

      x+= widthOfOneNumber ;
    }
  }

  public String num2str(int number, int point){
    String result = "" + number;
    // Left-pads with spaces to at least point characters: 42 with point 4 gives "  42". Longer
    // numbers are returned unchanged.
    while (result.length() < point)
      result = " " + result;
    return result;
  }

  private static int rand(int num){
    // The unsigned shift clears the sign bit, so the result lies in 0..num-1.
    return (rand.nextInt()>>>1)%num;
  }

}
