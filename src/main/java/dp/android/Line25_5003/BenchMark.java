/*
 * Measures the device's frame time over its first 100 frames, then moves on to the title screen.
 * Each update stores deltaTime in the next slot, re-averages the first 100 slots, and once all 100
 * are filled clamps the average, stores it in Settings and saves it.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen {
	private final int SAMPLE_DATA = 100;
	private float[] historyDeltaTime = new float[SAMPLE_DATA*10];
	private int ptHistory = 0;
	private float averageDeltaTime = 0;

	public BenchMark(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// Input events are fetched and discarded, because this screen ignores touches and keys.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		historyDeltaTime[ptHistory] = deltaTime;
		float sum = 0.0f;
		for (int i=0; i<SAMPLE_DATA; i++) {
			sum += historyDeltaTime[i];
		}
		averageDeltaTime = sum / SAMPLE_DATA;
		ptHistory++;
		// Runs only once every slot holds a real sample, so the initial zeros never lower the
		// saved average; for example, an average of 0.040 is saved as 0.032.
		if (ptHistory > SAMPLE_DATA-1) {
			ptHistory = 0;
			// 平均値を決定（但し0.016秒～0.032秒の間に収める）
			if (averageDeltaTime > 0.032f) {
				averageDeltaTime = 0.032f;
			}
			if (averageDeltaTime < 0.016f) {
				averageDeltaTime = 0.016f;
			}
			Settings.averageDeltaTime = averageDeltaTime;
	    Settings.save(game.getFileIO(), game.getContext());
	    game.setScreen(new TitleScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		game.getGraphics();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
