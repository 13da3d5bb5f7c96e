/*
 * Title screen that animates a background and a blinking START prompt, then moves on at the first
 * touch. update advances the frame counters and reads input. present draws from the background
 * pixmap that resume loads from title.png. dispose stops the music and frees that pixmap.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class TitleScreen extends Screen {

	int pat = 0;
	int pbase = 0;

	//コンストラクタ
    public TitleScreen(Game game) {
		super(game);
    }

    
	//スクリーン更新処理
	@Override
	public void update(float deltaTime) {

  		// スプラッシュ表示
		Settings.splash.move();


		// テクスチャーパターン変更（背景点滅）
		pat++;
		
		// Every sixth update the background advances one frame, holding at frame 8.
		if ((pat%6)==0) {
		
		pbase++;
		if (pbase>8) pbase = 8;
		}

    	// タッチイベントデータ取得
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
    	// キーイベントデータ取得
		game.getInput().getKeyEvents();

		// タッチ処理
    	int len = touchEvents.size();
    	// Key events are fetched only to drain them. Touches are scanned in order, and the first
    	// press inside the screen changes screen and returns.
    	for (int i = 0; i < len; i++) {
    	
    		// タッチ情報
    		Input.TouchEvent event = touchEvents.get(i);
    		
    		// タッチされた・・・ゲームスクリーンへ
    		if (event.type == Input.TouchEvent.TOUCH_DOWN) {
    		
    		// 範囲判定（全画面）
    		
    		if (inBounds(event, 0, 0, 480, 320)) {	
 
					//ゲーム実行時'init'されていない場合は強制初期化
        
					if (Settings.datasNormal[0]==0) {
					// A zero in datasNormal[0] sends the player to SelectScreen first; otherwise
					// the player goes straight to GameScreen.
					game.setScreen(new SelectScreen(game));
              	  		if( Settings.soundEnabled ) Assets.se01.play(1);
					return;
  					}

    		
					game.setScreen(new GameScreen(game));
              	  	if( Settings.soundEnabled ) Assets.se01.play(1);	//ボタン音
					return;
				}
			}
		}
  		}
  	    
	// 範囲判定	---------------------------------------------------------------
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
	
		// バウンド判定
		if (event.x > x && event.x < x + width - 1 && 
            event.y > y && event.y < y + height - 1) return true;
        	else
            return false;
      
      }

    	
	//スクリーン描画処理
	@Override
	public void present(float deltaTime) {

		// Frame pbase is cut from column pbase%2, row pbase/2 of 384x256 tiles and scaled to
		// 480x320; for example, frame 8 is at (0,1024).
		Graphics g = game.getGraphics();

		//背景
		g.drawPixmap(Assets.datasbase, 0, 0, (pbase%2)*384,(pbase/2)*256,384,256,480,320);

		//START
		int ps = (pat/4)%2;
  		// (pat/4)%2 flips every four updates, alternating between two 128x53 START images.
  		if (ps==1) g.drawPixmap(Assets.reelcover, 176,200, 218+128,482,128,53);
  		else	   g.drawPixmap(Assets.reelcover, 176,200, 218,482,128,53);


		// スプラッシュ描画
		Settings.splash.draw(g);

    	}

	// スクリーン再開処理	---------------------------------------------------
	@Override
	public void resume() {

		Graphics g = game.getGraphics();

		// データバンク
	    if (Assets.datasbase != null) Assets.datasbase.dispose();
		// Any earlier pixmap is disposed first, so re-entering the screen does not hold two
		// copies.
		Assets.datasbase 	= g.newPixmap("title.png", Graphics.PixmapFormat.RGB565);

        // BGM再生
        if( Settings.soundEnabled ) Assets.bgm1.play();
   }
	
	// スクリーン休止処理	---------------------------------------------------
	@Override
	public void pause() {
 	
    }

	// スクリーン破棄処理	---------------------------------------------------
	@Override
	public void dispose() {

       	// BGM破棄
      Assets.bgm1.stop();

    	// データバンク
	    if (Assets.datasbase != null) Assets.datasbase.dispose();

    }
}
