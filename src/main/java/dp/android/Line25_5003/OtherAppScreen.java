/*
 * Shows a static page of promoted apps over a loaded background. Each update advances the shared
 * credit-help and splash objects, then handles touch-downs. Either side strip returns to
 * GameScreen, and each listed rectangle opens a store page through an ACTION_VIEW intent. resume
 * loads the background, stops every music track and starts bgm1; dispose stops the tracks and
 * frees the background.
 */
package dp.android.Line25_5003;

import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {

  /**
   * resume resets page to 0, and any step away from 0 leaves the screen, so only one page is ever
   * shown.
   */
  int page = 0;
  public OtherAppScreen(Game game) {
    super(game);
  }

  @Override
  public void update(float deltaTime) {
    Settings.credithelpup.move(game);
    Settings.splash.move();

    List<Input.TouchEvent> events = game.getInput().getTouchEvents();

    // Key events are fetched and discarded; this screen reacts only to touches.
    game.getInput().getKeyEvents();

    int len = events.size();
    for ( int i = 0; i < len; i++ ) {
      Input.TouchEvent event = events.get(i);
      if (event.type == Input.TouchEvent.TOUCH_DOWN ) {
        // Left strip, x 0..100: from page 0 the decrement goes below 0, so the screen switches
        // back to GameScreen.
        if ( inBounds(event, 0 , 0 , 100, 320 )) {
          page--;
          if ( page < 0 ) {
              page = 0;
              game.setScreen(new GameScreen(game));
              if ( Settings.soundEnabled )
                Assets.se02.play(1);
              // Returning right after setScreen keeps later events in this batch from acting on
              // the replaced screen.
              return;
          }
          else {
            if ( Settings.soundEnabled )
              Assets.se01.play(1);
          }
        }
        // Right strip, x 380..480, mirrors the left one: going above 0 also returns to GameScreen.
        if ( inBounds(event, 480 - 100 , 0 , 100, 320 )) {
          page++;
          if ( page > 0 ) {
              page = 0;
              game.setScreen(new GameScreen(game));
              if ( Settings.soundEnabled )
                Assets.se02.play(1);
              return;
          }
          else {
            if ( Settings.soundEnabled )
              Assets.se01.play(1);
          }
        }
        // Each link rectangle is 210 wide. With the exclusive bounds in inBounds, this first one
        // accepts x 136..343 and y 46..79. The first match launches its listing and stops handling
        // further events.
        if (inBounds(event,   135,  45, 420/2, 70/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp1"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,   135,  80, 420/2, 70/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp2"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,   135, 125,  420/2, 76/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp3"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,    135, 163,  420/2, 74/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp4"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,   135, 199,  420/2, 76/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp5"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,   135, 239,  420/2, 74/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp6"));
          game.getContext().startActivity(intent);
          return;
        }
        if (inBounds(event,    135, 273,  420/2, 76/2)) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("market://details?id=com.example.otherapp7"));
          game.getContext().startActivity(intent);
          return;
        }
      }
    }
  }

  private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
    // Strict on every side and one pixel short at the far edges: a point counts only if x < px <
    // x+width-1, and likewise for y.
    if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
      return true;
    else
      return false;
  }

  @Override
  public void present(float deltaTime) {
    Graphics g = game.getGraphics();

    g.drawPixmap(Assets.datasbase, 0, 0);
    // Both banners are cut as 320x48 from their source and scaled down to 209x33.
    g.drawPixmap(Assets.banner3, 136,  82, 0,     0, 320, 48, 209, 33);
    g.drawPixmap(Assets.banner1, 136,  127, 0,     0, 320, 48, 209, 33);

    // Splash is drawn last so its fading overlay covers everything else.
    Settings.splash.draw(g);
  }

  @Override
  public void pause() {
  }

  @Override
  public void resume() {
    game.getGraphics();

    Settings.splash.set();

    page = 0;
    LoadAsset(page);
    // Every background and payout track is stopped first, so bgm1 starts alone when sound is
    // enabled.
    Assets.bgm1.stop();
    Assets.bgm2.stop();
    Assets.bgm3.stop();
    Assets.bgm4.stop();
    Assets.bgm5.stop();
    Assets.bgm6.stop();
    Assets.bgm7.stop();
    Assets.pay1.stop();
    Assets.pay2.stop();

    if ( Settings.soundEnabled )
      Assets.bgm1.play();
  }

  private void LoadAsset(int page ){
    Graphics g = game.getGraphics();
    // The previous pixmap in the shared slot is disposed before the new one is loaded into it.
    if ( Assets.datasbase != null )
      Assets.datasbase.dispose();
    Assets.datasbase = g.newPixmap("other.png", Graphics.PixmapFormat.RGB565);
  }

  @Override
  public void dispose() {
    Assets.bgm1.stop();
    Assets.bgm2.stop();
    Assets.bgm3.stop();
    Assets.bgm4.stop();
    Assets.bgm5.stop();
    Assets.bgm6.stop();
    Assets.bgm7.stop();
    Assets.pay1.stop();
    Assets.pay2.stop();

    if ( Assets.datasbase != null )
      Assets.datasbase.dispose();
  }

  private void drawNumber(Graphics g, String num ,int x,int y){
    int tmp  ;
    int widthOfOneNumber = 8;
    int maxl = num.length();
    for ( int i = 0; i < maxl ;i++ ){
      tmp = num.charAt(i) ;
      if ( tmp != ' '){
        // Converts a digit character to 0..9. Digit n is cut from source x 8*n+205, so '3' reads
        // from x 229.
        tmp = tmp - '0' ;
        g.drawPixmap(Assets.reelcover, x, y,   8*tmp+205 ,773,  8, 14);
      }

      x+= widthOfOneNumber ;
    }
  }

  private String num2str(int number, int point){
    String result = "" + number;
    while (result.length() < point)
      result = " " + result;
    return result;
  }

  private int getpercent(int stock_cnt, int rel_cnt ){
    // Integer percentage truncated toward zero: 1 of 3 gives 33. A zero total yields 0 instead of
    // dividing by zero.
    if(rel_cnt!=0)
      return 100*stock_cnt/rel_cnt;
    else
      return 0;
  }


}
