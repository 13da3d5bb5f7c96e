/*
 * Grants one free credit every ten counted seconds while credit plus win is below 50, and shows
 * the seconds remaining.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp {
  private boolean disping = false;
	private int credit_up_tm;
	private float timer;

  public void init() {
    timer = 0f;
    credit_up_tm = 10;
  }

	public void move(Game game) {
		// The timer assumes every call is 0.016 s, about 62.5 calls per second, and does not use
		// real elapsed time.
		timer += 0.016f;
    if (Settings.credit + Settings.win >= 50) {
      credit_up_tm = 10;
			// clear
      disping = false;
			// The timer keeps wrapping even while credit is at or above 50, so the countdown keeps
			// its phase.
			if (timer > 1f) {
        timer -= 1f;
			}
		} else {
			// set
      disping = true;
			if (timer > 1f) {
        timer -= 1f;
				credit_up_tm--;
        if ((Settings.credit + Settings.win < 50) && (credit_up_tm <= 0)) {
          credit_up_tm = 10;
					Settings.credit = Settings.addSettings(Settings.credit, 1);
          // The extra credit is saved only when state is 0 or 1.
          if (Settings.state == 0 || Settings.state == 1) {
            Settings.save(game.getFileIO(), game.getContext());
          }
				}
			}
		}
	}

	public void draw(Graphics g) {
    if (disping) {
      drawnchr(g, num2str(credit_up_tm, 2), 250, 258);
    }
	}

	private void drawnchr(Graphics g, String ssdata, int x, int y) {
		int len = ssdata.length();
		char ch;
		int len2;
		for (int i = 0; i < len; i++) {
			ch = ssdata.charAt(i);
			if (ch == ' ') {

			} else {
				len2 = (ch - '0') * 8;
				g.drawPixmap(Assets.reelcover, x, y, len2 + 358, 542, 8, 14);
			}
			x += 8;
		}
	}

	private String num2str(int chdata, int flen) {
		String string = "" + chdata;
		while (string.length() < flen)
			string = " " + string;
		return (string);
	}

  public void set() {
  }

}
