/*
 * Coin shop screen: a free credit service on a four-hour timer, five paid credit packs, and two
 * corner buttons that lead back to the game. update handles touches and moves the shared
 * low-credit helper and splash, and present draws either a blinking ready marker or the time left.
 * resume reloads the background and restarts bgm1, and dispose stops the music and frees the
 * background.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen {
  int delay;

	public CoinshopScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
    // The low-credit trickle keeps running while the shop is open.
    Settings.credithelpup.move(game);
    delay++;

    Settings.splash.move();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
    game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 0, 280, 40, 40)
						|| inBounds(event, 440, 280, 40, 40)) {
          game.setScreen(new GameScreen(game));
          if (Settings.soundEnabled) Assets.se02.play(1);
          return;
				}
				if (inBounds(event, 55, 60, 110, 115)) {
          long curtime = System.currentTimeMillis();
          // The free service pays only after the stored time has passed; 14,400,000 ms is four
          // hours.
          if (curtime - Settings.nextservicetime > 0) {
            Settings.credit += 100;
            // 次のサービスは4時間後
            Settings.nextservicetime = curtime + 14400000L;
            if (Settings.soundEnabled) Assets.pay.play(1);
            Settings.save(game.getFileIO(), game.getContext());
            return;
          }
				}
				if (inBounds(event, 185, 60, 110, 115)) {
          // Each pack sends its SKU to the game's billing handler and returns to the game screen
          // right away.
          game.onBuyButtonClicked(Consts.SKU_1);
          game.setScreen(new GameScreen(game));
          return;
				}
				if (inBounds(event, 310, 60, 110, 115)) {
          game.onBuyButtonClicked(Consts.SKU_2);
          game.setScreen(new GameScreen(game));
          return;
        }
				if (inBounds(event, 55, 180, 110, 120)) {
					game.onBuyButtonClicked(Consts.SKU_3);
          game.setScreen(new GameScreen(game));
          return;
        }
				if (inBounds(event, 185, 180, 110, 120)) {
          game.onBuyButtonClicked(Consts.SKU_4);
          game.setScreen(new GameScreen(game));
          return;
				}
				if (inBounds(event, 310, 180, 110, 120)) {
          game.onBuyButtonClicked(Consts.SKU_5);
          game.setScreen(new GameScreen(game));
          return;
				}
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// The test is strict, so a touch counts only inside the edges, from x+1 to x+width-2.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, 0);

    long curtime = System.currentTimeMillis();
    // サービスタイマー表示
    if (curtime - Settings.nextservicetime > 0) {
      // サービス実行可能
      if (delay % 80 > 20) {
        g.drawPixmap(Assets.reelcover, 94, 131, 0 + 702, 0 + 278, 46, 24);
      }
    } else {
      // サービス不可
      g.drawPixmap(Assets.reelcover, 59, 85, 0 + 480, 0 + 370, 117, 40,
          117, 40);
      // A wait longer than one full interval cannot come from the service step, so the timer is
      // reset and saved.
      int n = (int) (Settings.nextservicetime - curtime);
      if (n > 14400000) {
        Settings.nextservicetime = curtime;
        Settings.save(game.getFileIO(), game.getContext());
        n = 0;
      }
      // For example, 3,725,000 ms gives 3725 s, then s = 5, m = 2 and an hour count of 1, shown as
      // "01:02:05".
      n /= 1000;
      int s = n % 60;
      n /= 60;
      int m = n % 60;
      n /= 60;
      String tmdata = num2str(n, 2) + ":" + num2str(m, 2) + ":" + num2str(s, 2);
      drawNextTime(g, tmdata, 85, 140, 8, 14);
    }

    Settings.splash.draw(g);
  }
	
	public void drawNextTime(Graphics g, String ssdata, int x,
			int y, int width, int height) {
		int len = ssdata.length();
		char ch;
		int len2;
		for (int i = 0; i < len; i++) {
			ch = ssdata.charAt(i);
			// Digit glyphs are 8 px wide from x 358 in the reelcover image, and ':' uses the
			// eleventh slot, index 10.
			len2 = (ch - '0') * 8;
			if (ch == ':')
				len2 = 10 * 8;
			g.drawPixmap(Assets.reelcover, x, y, len2 + 358, 542, 8, 14);
			x += width;
		}
	}

	public String num2str(int chdata, int flen) {
		String string = "" + chdata;
		// Left-pads with zeros, so 7 with width 2 becomes "07".
		while (string.length() < flen)
			string = "0" + string;
		return (string);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
    Graphics g = game.getGraphics();
    Settings.splash.set();
    if (Assets.datasbase != null)
      Assets.datasbase.dispose();
    // The background is reloaded on every resume, with the previous copy disposed first.
    Assets.datasbase = g.newPixmap("creditshop.png", Graphics.PixmapFormat.RGB565);
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
    Assets.pay1.stop();
    Assets.pay2.stop();
		if (Settings.soundEnabled) Assets.bgm1.play();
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
		if (Assets.datasbase != null)
			Assets.datasbase.dispose();
	}
}
