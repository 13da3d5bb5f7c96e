package dp.android.Line25_5003;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

/**
 * The start screen is the loader, so Assets is filled before any other screen runs.
 */
public class MAINActivity extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
