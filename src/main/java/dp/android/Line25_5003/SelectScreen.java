/*
 * Character selection map. Each update advances a frame counter and checks touch-downs against up
 * to three targets: the second unlocks once numberMissionClr[0] is nonzero, and the third needs
 * both [0] and [1]. A hit stores the choice in Settings.selectGirl and switches to GameScreen.
 * present draws the map with blinking highlights on the available choices; resume loads map.png
 * and starts bgm3, which dispose stops.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class SelectScreen extends Screen {

  int pat = 0 ;
  private int[][] sizetbl = {
      {165,480},{190,480},{159,480},{0, 0}	};

  public SelectScreen(Game game) {
    super(game);
  }

  @Override
  public void update(float deltaTime) {

    // pat drives both the blink phase and the 5-frame animation in present.
    pat++;

    Settings.credithelpup.move(game);
    Settings.splash.move();

    List<Input.TouchEvent> events = game.getInput().getTouchEvents();

    game.getInput().getKeyEvents();

    int len = events.size();
    for ( int i = 0; i < len; i++ ) {
      Input.TouchEvent event = events.get(i);
      if (event.type == Input.TouchEvent.TOUCH_DOWN ) {
          // With the exclusive inBounds test, this accepts x 81..158 and y 101..188.
          if ( inBounds(event, 80, 100, 80, 90) ){
              Settings.selectGirl  = 0 ;
              game.setScreen(new GameScreen(game));
              if ( Settings.soundEnabled )
                Assets.se02.play(1);
              return;
          }
          // Locked choices are not hit-tested, so touches on them are ignored.
          if ( Settings.numberMissionClr[0] != 0) {
            if ( inBounds(event, 120, 190, 215, 80) ){
              Settings.selectGirl  = 1 ;
              game.setScreen(new GameScreen(game));
              if ( Settings.soundEnabled )
                Assets.se02.play(1);
              return;
            }
          }
          if ( Settings.numberMissionClr[0] != 0 &&
               Settings.numberMissionClr[1] != 0) {
            if ( inBounds(event, 210, 70, 130, 115) ){
              Settings.selectGirl  = 2 ;
              game.setScreen(new GameScreen(game));
              if ( Settings.soundEnabled )
                Assets.se02.play(1);
              return;
            }
          }
      }
    }
  }

  private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
    if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
      return true;
    else
      return false;
  }

  private void LoadAsset(){
    Graphics g = game.getGraphics();
    if ( Assets.base != null )
      Assets.base.dispose();
    Assets.base = g.newPixmap("map.png", Graphics.PixmapFormat.RGB565);
  }

  @Override
  public void present(float deltaTime) {

    Graphics g = game.getGraphics();

    g.drawPixmap(Assets.base, 0, 0);

    // pat/16 % 2 shows highlights for 16 updates and hides them for the next 16: pat 0..15 on,
    // 16..31 off.
    if ( (pat/16) % 2 == 0)
      g.drawPixmap(Assets.reelcover, 85,102,  0,911, 65, 87,65,87);
    if ( Settings.numberMissionClr[0] != 0 ){
      if ( (pat/16) % 2 == 0)
        g.drawPixmap(Assets.reelcover, 129,191,  138,911, 199, 75,199,75);
    // Drawn regardless of the blink phase. Source x steps through 728, 754, 780, 806 and 832 with
    // pat % 5.
    g.drawPixmap(Assets.reelcover, 104,137,  728 + (pat% 5) * 26,226,  26, 52);
    }
    if ( Settings.numberMissionClr[0] != 0 &&
        Settings.numberMissionClr[1] != 0){
      if ( (pat/16) % 2 == 0)
        g.drawPixmap(Assets.reelcover, 239,77,  65,911, 73, 108,73,108);
      g.drawPixmap(Assets.reelcover, 215,214,  728 + (pat% 5) * 26,226,  26, 52);
    }

    Settings.splash.draw(g);
  }

  @Override
  public void pause() {

  }

  @Override
  public void resume() {
    Settings.splash.set();

    // Replaces the shared Assets.base, disposing any earlier one first.
    LoadAsset();
    if ( Settings.soundEnabled )
      Assets.bgm3.play();
  }

  @Override
  public void dispose() {
    Assets.bgm3.stop();
  }
}
