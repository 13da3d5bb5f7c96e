package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        // Settings are loaded first, so the Settings calls and the frame-time check at the end run
        // only after this has finished.
        Settings.load(game.getFileIO(), game.getContext());
        Graphics g = game.getGraphics();
        // Each image is decoded into a 16-bit RGB565 pixmap and kept in a static Assets field for
        // the other classes to draw from.
        Assets.asciismall = g.newPixmap("asciismall.png", PixmapFormat.RGB565);
        Assets.asciibig = g.newPixmap("asciibig.png", PixmapFormat.RGB565);
        Assets.info = g.newPixmap("info.png", PixmapFormat.RGB565);
        Assets.reelcover = g.newPixmap("reelcover.png", PixmapFormat.RGB565);
        Assets.banner1 = g.newPixmap("9010.png", PixmapFormat.RGB565);
        Assets.banner2 = g.newPixmap("9009.png", PixmapFormat.RGB565);
        Assets.banner3 = g.newPixmap("9011.png", PixmapFormat.RGB565);

        // Background tracks come from newMusic. Each is set below to loop at full volume, so a
        // track repeats until something stops it.
        Assets.bgm1 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.bgm2 = game.getAudio().newMusic("BGM_01.ogg");
        Assets.bgm3 = game.getAudio().newMusic("BGM_16.ogg");
        Assets.bgm4 = game.getAudio().newMusic("BGM_16.ogg");
        Assets.bgm5 = game.getAudio().newMusic("BGM_13.ogg");
        Assets.bgm6 = game.getAudio().newMusic("BGM_14.ogg");
        Assets.bgm7 = game.getAudio().newMusic("BGM_15.ogg");
        

        Assets.bgm1.setLooping(true);
        Assets.bgm1.setVolume(1);
        Assets.bgm2.setLooping(true);
        Assets.bgm2.setVolume(1);
        Assets.bgm3.setLooping(true);
        Assets.bgm3.setVolume(1);
        Assets.bgm4.setLooping(true);
        Assets.bgm4.setVolume(1);
        Assets.bgm5.setLooping(true);
        Assets.bgm5.setVolume(1);
        Assets.bgm6.setLooping(true);
        Assets.bgm6.setVolume(1);
        Assets.bgm7.setLooping(true);
        Assets.bgm7.setVolume(1);
        // The payout tracks are also music and loop the same way.
        Assets.pay1 = game.getAudio().newMusic("PAY_01.ogg");
        Assets.pay1.setLooping(true);
        Assets.pay1.setVolume(1);
        Assets.pay2 = game.getAudio().newMusic("PAY_04.ogg");
        Assets.pay2.setLooping(true);
        Assets.pay2.setVolume(1);

        // Short effects come from newSound and are played on demand elsewhere; for example,
        // yokoku6 is played by the helicopter shot and bomb sprites.
        Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
        Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
        Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
        Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");
        Assets.hit5 = game.getAudio().newSound("HIT_05.ogg");
        Assets.hit6 = game.getAudio().newSound("HIT_06.ogg");
        Assets.pay = game.getAudio().newSound("PAY_01.ogg");
        Assets.se01 = game.getAudio().newSound("SE_01.ogg");
        Assets.se02 = game.getAudio().newSound("SE_02.ogg");
        Assets.se03 = game.getAudio().newSound("SE_03.ogg");
        Assets.se04 = game.getAudio().newSound("SE_04.ogg");
        Assets.se05 = game.getAudio().newSound("SE_05.ogg");
        Assets.se06 = game.getAudio().newSound("SE_06.ogg");
        
        Assets.start01 = game.getAudio().newSound("START_01.ogg");
        Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");
        Assets.fan1 = game.getAudio().newSound("FAN_07.ogg");
        Assets.fan2 = game.getAudio().newSound("FAN_08.ogg");
        Assets.fan3 = game.getAudio().newSound("FAN_09.ogg");
        Assets.yokoku1 = game.getAudio().newSound("YOKOKU_01.ogg");
        Assets.yokoku2 = game.getAudio().newSound("YOKOKU_02.ogg");
        Assets.yokoku3 = game.getAudio().newSound("YOKOKU_03.ogg");
        Assets.yokoku4 = game.getAudio().newSound("YOKOKU_04.ogg");
        Assets.yokoku5 = game.getAudio().newSound("YOKOKU_05.ogg");
        Assets.yokoku6 = game.getAudio().newSound("YOKOKU_06.ogg");
        Assets.yokoku7 = game.getAudio().newSound("YOKOKU_07.ogg");
        Assets.yokoku8 = game.getAudio().newSound("YOKOKU_08.ogg");
        Assets.seb03 = game.getAudio().newSound("SEB_03.ogg");
        Assets.seb04 = game.getAudio().newSound("SEB_04.ogg");
        Assets.seb05 = game.getAudio().newSound("SEB_05.ogg");
        Assets.seb06 = game.getAudio().newSound("SEB_06.ogg");
        Assets.seb07 = game.getAudio().newSound("SEB_07.ogg");
        Assets.seb08 = game.getAudio().newSound("SEB_08.ogg");
        Assets.seb09 = game.getAudio().newSound("SEB_09.ogg");
        Assets.seb10 = game.getAudio().newSound("SEB_10.ogg");
        Assets.seb11 = game.getAudio().newSound("SEB_11.ogg");
        Assets.seb12 = game.getAudio().newSound("SEB_12.ogg");
        
		// These two calls run only after every asset above has been loaded.
		Settings.credithelpup.set();
		Settings.sunmoon.setEffect();
        // skip the benchmark when the measured frame time is within range
        if (Settings.averageDeltaTime <= 0.048f && Settings.averageDeltaTime >= 0.016f)
            game.setScreen(new TitleScreen(game));
        else
            game.setScreen(new BenchMark(game));
    }

    /**
     * There is nothing to draw, because loading finishes inside one update call.
     */
    @Override
    public void present(float deltaTime) {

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
