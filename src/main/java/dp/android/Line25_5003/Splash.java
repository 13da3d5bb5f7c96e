/*
 * Black full-screen fade-out. set() starts it opaque, and each move() adds 0.016 until 0.5, about
 * 32 calls, when display stops.
 */
package dp.android.Line25_5003;

import android.graphics.Color;

import dp.android.framework.Graphics;

public class Splash {

  private boolean disping = false;
  public float splash_tm = 0;

  public void init(int w){
    disping = false;
    splash_tm = 0;
  }

  public void set(){
    disping = true;
    splash_tm = 0;
  }

  public boolean isDisping(){
    return disping;
  }

  public void move(){
    if ( disping == false ) return;
    splash_tm += 0.016f;
    if ( splash_tm > 0.5f ) {
      splash_tm = 0.5f;
      disping = false;
    }
  }
  public void dispOff(){
    disping = false;
  }

  public void draw(Graphics g){
    if ( disping == false ) return;

    // Alpha falls linearly from 255 to 0; at 0.25 it is 127.
    g.drawRect(0,0,481,321,Color.argb((int)( 255 - ((splash_tm*2.0f)* 255)  ),0,0,0));
  }
}
