/*
 * Runs the slot screen as a tick-driven state machine held in Settings.state. update hands each
 * touch-down to touch, then calls step once per 0.016 s of averaged frame time, and present draws
 * the result. Both touch and step read and change the shared Settings fields (state, credit, bet,
 * win, paid), so a button press and the tick after it cooperate through them. Each returns true
 * once it has replaced the screen, and update then stops working on this instance. A normal round
 * runs startSpin, state 2, checkFeature, then either a feature's sub-states or showWin or payout,
 * then state 3 and back to 0.
 */
package dp.android.Line25_5003;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Screen;
import dp.android.framework.Sound;

import java.util.List;
import java.util.Random;

/**
 * The slot itself. Settings.state:
 *  0 待機（スピン待ち）	1 当たり表示中（DOUBLE / TAKE / SPIN）	2 通常回転中
 *  3 払い出し中	4 ダブルアップ リール選択待ち	5 ダブルアップ 回転中
 *  6 フィーチャー開始演出（Effect）
 *  10 タロット 手裏剣待ち	11 タロット カード表示中	12 タロット 終了
 *  20 シューティング	21 シューティング 終了
 *  30 CT カード選択	31 CT カード表示中	32 CT フリーゲーム待ち	33 CT フリーゲーム回転中
 *  40 バトル スピン待ち	41 バトル 回転中	42 バトル 攻撃中	43 バトル ターン終了
 */
public class GameScreen extends Screen {
	/**
	 * Static, so the sprite objects outlive any single GameScreen instance. The 100 enemies and 10
	 * bombs are built once and reused by set/init, not created during play.
	 */
	public static Enemy[] enemy = new Enemy[100];
	public static HeliBomb[] bomb = new HeliBomb[10];
	public static Ninja ninja = new Ninja();
	public static Wolf wolf = new Wolf();
	public static Heli heli = new Heli();
	public static Hanya hanya = new Hanya();

	static {
		// Fills every slot, so move and draw can loop over whole arrays with no null checks.
		for (int i = 0; i < 100; i++) enemy[i] = new Enemy();
		for (int i = 0; i < 10; i++) bomb[i] = new HeliBomb();
	}

	private static Random rand = new Random();
	/**
	 * Ten times the minimum; with _BET_MIN 25 the BET button cycles 25, 50, … 250 and then wraps
	 * to 25.
	 */
	private static final int BET_MAX = Settings._BET_MIN * 10;

	TarotCard[] tarot = new TarotCard[12];
	CtGameTarot[] ct = new CtGameTarot[6];
	Syuriken syuriken = new Syuriken();
	Hand hand = new Hand();
	DoubleSelectObj doubleobj = new DoubleSelectObj();
	Fairy fairy = new Fairy();
	Effect effect = new Effect();
	DispWin dispwin = new DispWin();
	DispCoin[] coin = new DispCoin[20];

	int pat = 0;			//フレームカウンタ
	int hpat = 0;			//歯車のパターン
	/**
	 * Tick counter shared by several states. spin zeroes it, stopped counts on it, and states 12,
	 * 21, 31, 32 and 43 reuse it as a timer after zeroing it.
	 */
	int delay = 0;
	boolean wild = false;	//妖精の出たスピン
	boolean yokoku = false;	//予告済み
	int feature = 0;		//1 タロット, 2 シューティング, 3 CT, 4 バトル
	int card = 0;			//めくっているタロット
	boolean picked = false;	//CTカード選択済み
	int ecount = 0;			//出した敵の数
	int turnWin = 0;		//バトルの今回の配当
	/**
	 * Set by payout; when state 3 finishes it calls startSpin, so SPIN pressed during a win
	 * display collects and then spins again.
	 */
	boolean spinAfter = false;	//払い出し後にスピン
	/**
	 * Current background track; playBgm stops it before swapping, and resume restarts it.
	 */
	Music bgm = Assets.bgm2;
	/**
	 * Remembered so that state 3 can stop whichever payout track payout started.
	 */
	Music payMusic = Assets.pay1;

	public GameScreen(Game game) {
		super(game);
		for (int i = 0; i < 12; i++) tarot[i] = new TarotCard();
		for (int i = 0; i < 6; i++) ct[i] = new CtGameTarot();
		for (int i = 0; i < 20; i++) coin[i] = new DispCoin();

		// 再起動前の当たりが残っていれば表示
		Settings.paid = 0;
		showWin("WIN");
	}

	//スクリーン更新処理
	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Once touch has switched screens, the remaining events and all ticks are skipped
				// for this instance.
				if (touch(event)) return;
			}
		}

		// 1回の移動は0.016秒分
		int n = Math.round(Settings.averageDeltaTime / 0.016f);
		// The average starts at 0, which rounds to 0 steps, so at least one step keeps the game
		// moving.
		if (n < 1) n = 1;
		for (int i = 0; i < n; i++) {
			if (step()) return;
		}
	}

	// タッチ処理（画面が変わったらtrue）	----------------------------------------
	private boolean touch(Input.TouchEvent event) {
		// Read once on purpose. In state 1, DOUBLE sets Settings.state to 4, but the local copy
		// stays 1, so the same tap is not also read as a reel choice by the switch below.
		int state = Settings.state;

		// メニュー
		if (state == 0 || state == 1) {
			// The top 240×30 strip holds three 80-wide menu buttons. They work only in states 0
			// and 1, so leaving the screen never cuts into a spin or a feature.
			if (inBounds(event, 0, 0, 80, 30)) {
				game.setScreen(new MydataScreen(game));
				if (Settings.soundEnabled) Assets.se02.play(1);
				return true;
			}
			if (inBounds(event, 80, 0, 80, 30)) {
				game.setScreen(new CoinshopScreen(game));
				if (Settings.soundEnabled) Assets.se02.play(1);
				return true;
			}
			if (inBounds(event, 160, 0, 80, 30)) {
				game.setScreen(new OtherAppScreen(game));
				if (Settings.soundEnabled) Assets.se02.play(1);
				return true;
			}
		}

		// BET
		if (inBounds(event, 10, 275, 100, 42) && state == 0) {
			Settings.bet += Settings._BET_MIN;
			if (Settings.bet > BET_MAX) Settings.bet = Settings._BET_MIN;
			if (Settings.soundEnabled) Assets.se01.play(1);
		}
		// DOUBLE
		if (inBounds(event, 130, 275, 100, 42) && state == 1) {
			if (Settings.soundEnabled) Assets.se01.play(1);
			// Only starts the presentation; the reel is chosen by a later tap, handled in case 4
			// of the switch.
			doubleobj.setEffect();
			Settings.state = 4;
		}
		// TAKE
		if (inBounds(event, 250, 275, 100, 42) && (state == 1 || state == 4)) {
			if (Settings.soundEnabled) Assets.se01.play(1);
			// Works from state 4 too, so the player can still collect before choosing a double-up
			// reel.
			payout(Assets.pay1, false);
		}
		// SPIN
		if (inBounds(event, 370, 275, 100, 42)) {
			if (state == 0) {
				if (Settings.soundEnabled) Assets.se01.play(1);
				startSpin();
			} else if (state == 1) {
				if (Settings.soundEnabled) Assets.se01.play(1);
				payout(Assets.pay1, true);
			} else if (state == 40) {
				if (Settings.soundEnabled) Assets.se01.play(1);
				spin();
				Settings.state = 41;
			}
		}

		switch (state) {
		case 2:		// リール停止
		case 33:
		case 41:
			// Hit boxes use the reel columns x = 20 + 90·i, width 80, the same as Reels.draw. A
			// tap only requests a stop, and only for a reel still spinning.
			for (int i = 0; i < 5; i++) {
				if (inBounds(event, 20 + 90 * i, 109, 80, 120) && Settings.reels.isSpinning(i))
					Settings.reels.stop(i);
			}
			break;
		case 4:		// ダブルアップのリール選択
			for (int i = 0; i < 5; i++) {
				// Any of the five reels can be picked. The count and the staked win go into
				// double-up stats before all reels respin. The inner break leaves the for loop,
				// and the outer one leaves the switch.
				if (inBounds(event, 20 + 90 * i, 109, 80, 120)) {
					doubleobj.select(i);
					Settings.datasDouble[0] = Settings.addSettings(Settings.datasDouble[0], 1);
					Settings.datasDouble[7] = Settings.addSettings(Settings.datasDouble[7], Settings.win);
					spin();
					Settings.state = 5;
					break;
				}
			}
			break;
		case 10:	// 手裏剣
			// In states 10 and 20 a tap anywhere on the screen acts, with no hit box.
			syuriken.push();
			break;
		case 20:	// 手
			hand.push();
			break;
		case 30:	// CTカード選択
			for (int i = 0; i < 6; i++) {
				// picked turns true on the first hit, so one tap can never select two cards;
				// startFeature resets it.
				if (!picked && inBounds(event, ct[i].reelZahyo[i][0], ct[i].reelZahyo[i][1], 72, 70)) {
					ct[i].select();
					picked = true;
				}
			}
			break;
		}
		return false;
	}

	// 1ステップ（0.016秒）の移動と状態遷移（画面が変わったらtrue）	--------------
	private boolean step() {
		// Counts ticks; gear animation advances on every 4th tick and payout coins on every 2nd.
		pat++;
		// Every sprite's move runs on every tick, whatever the state.
		Settings.reels.move();
		Settings.sunmoon.move();
		Settings.info.move();
		Settings.splash.move();
		Settings.credithelpup.move(game);
		dispwin.move();
		for (int i = 0; i < 20; i++) coin[i].move();
		effect.move();
		fairy.move();
		doubleobj.move();
		for (int i = 0; i < 12; i++) tarot[i].move();
		syuriken.move();
		for (int i = 0; i < 6; i++) ct[i].move();
		hand.move();
		for (int i = 0; i < 100; i++) enemy[i].move();
		ninja.move();
		wolf.move();
		heli.move();
		hanya.move();
		for (int i = 0; i < 10; i++) bomb[i].move();
		// Selects one of the four 40-pixel gear frames in present via hpat % 4.
		if (Settings.reels.isSpinning() && pat % 4 == 0) hpat++;

		switch (Settings.state) {
		case 2:		// 通常回転中
			premonition();
			// 妖精が去って大シンボルが出揃うまで待つ
			if (!fairy.isDispEnd() || !stopped()) break;
			// check sums all paylines. Wins in a fairy (wild) spin go to the wild stats instead of
			// normal OUT, while the hit-game count rises for either.
			int w = Settings.reels.check();
			if (w > 0) {
				Settings.win = Settings.addSettings(Settings.win, w);
				if (wild)
					Settings.datasWildGame[1] = Settings.addSettings(Settings.datasWildGame[1], w);
				else
					Settings.datasNormal[2] = Settings.addSettings(Settings.datasNormal[2], w);
				Settings.datasNormal[3] = Settings.addSettings(Settings.datasNormal[3], 1);
				hitSound(w);
				dispwin.set("WIN");
			}
			// Wild games are counted whether they won or not.
			if (wild) Settings.datasWildGame[0] = Settings.addSettings(Settings.datasWildGame[0], 1);
			checkFeature();
			break;

		case 3:		// 払い出し
			// Pays ceil(win/60) per tick, so any win finishes in at most 60 ticks. Example: win
			// 250 gives n = (250+59)/60 = 5, done in 50 ticks. The clamp trims the last tick to
			// the remainder. With win 0, n is 0 and the block below ends at once.
			int n = (Settings.win + 59) / 60;
			if (n > Settings.win - Settings.paid) n = Settings.win - Settings.paid;
			Settings.paid += n;
			Settings.credit = Settings.addSettings(Settings.credit, n);
			// Launches one coin every other tick, and only if one of the 20 coin sprites is free.
			if (pat % 2 == 0) {
				for (int i = 0; i < 20; i++) {
					if (!coin[i].isFlying()) {
						coin[i].flying();
						break;
					}
				}
			}
			// Clears win and paid before saving. The follow-up startSpin may just show NO CREDIT
			// and leave state 0.
			if (Settings.paid >= Settings.win) {
				payMusic.stop();
				Settings.win = 0;
				Settings.paid = 0;
				dispwin.init();
				Settings.state = 0;
				Settings.save(game.getFileIO(), game.getContext());
				if (spinAfter) startSpin();
			}
			break;

		case 5:		// ダブルアップ回転中
			// The player does not stop reels in double-up: once the presentation ends every reel
			// is told to stop, then stopped() adds its pause.
			if (!doubleobj.isDispEnd()) break;
			for (int i = 0; i < 5; i++) {
				if (Settings.reels.isSpinning(i)) Settings.reels.stop(i);
			}
			if (!stopped()) break;
			judgeDouble();
			break;

		case 6:		// フィーチャー開始前の間
			if (!effect.isDispEnd()) break;
			effect.dispOff();
			Settings.info.fadeoff();
			startFeature();
			break;

		case 10:	// タロット：手裏剣が飛び終わったら、その列の下のカードから
			if (!syuriken.isended()) break;
			// Takes the rightmost of the six columns whose left edge is at or left of the
			// shuriken's centre, or 0 if it lands left of them all. set(0) runs first, so if both
			// cards in that column are already picked the state stays 10 and another throw is
			// needed.
			int x = syuriken.getCenter().x;
			int c = 5;
			while (c > 0 && x < tarot[c].reelZahyo[c][0]) c--;
			syuriken.set(0);
			if (!tarot[6 + c].isselected()) card = 6 + c;
			else if (!tarot[c].isselected()) card = c;
			else break;
			tarot[card].select();
			Settings.state = 11;
			break;
		case 11:	// タロット：めくれるのを待つ
			// Waits until the selected card's pat reaches 10.
			if (tarot[card].pat < 10) break;
			boolean left = false;
			for (int i = 0; i < 12; i++) {
				if (!tarot[i].isselected()) left = true;
			}
			// A card with getType() 4 ends the round early, as does having no unselected card
			// left; either way all cards are then shown for 90 ticks.
			if (tarot[card].getType() == 4 || !left) {
				for (int i = 0; i < 12; i++) tarot[i].open();
				delay = 0;
				Settings.state = 12;
			} else {
				Settings.state = 10;
			}
			break;
		case 12:	// タロット終了
			if (++delay < 90) break;
			for (int i = 0; i < 12; i++) tarot[i].init();
			syuriken.init();
			// showWin chooses state 1 if the round left win > 0, else 0.
			showWin("BONUS WIN");
			break;

		case 20:	// シューティング：敵を順に出す
			delay++;
			// Releases one enemy on ticks 1, 21, 41 …, so all 100 are out after about 1981 ticks.
			if (ecount < 100 && delay % 20 == 1) enemy[ecount++].set();
			boolean alive = false, fell = false;
			for (int i = 0; i < ecount; i++) {
				if (enemy[i].isdisping()) {
					alive = true;
					if (enemy[i].getstate() == 4) fell = true;
				}
			}
			// Ends as soon as any displayed enemy reports getstate() 4, or after all 100 were
			// released and none is still displayed.
			if (fell || (ecount == 100 && !alive)) {
				hand.init();
				delay = 0;
				Settings.state = 21;
			}
			break;
		case 21:	// シューティング終了
			if (++delay < 60) break;
			for (int i = 0; i < 100; i++) enemy[i].init();
			showWin("BONUS WIN");
			break;

		case 30:	// CT：選んだカードが開いたら
			// startFeature zeroes ctFreeGame and nothing in this class raises it, so this waits
			// for the CT card objects to set it.
			if (Settings.ctFreeGame <= 0) break;
			for (int i = 0; i < 6; i++) ct[i].open();
			delay = 0;
			Settings.state = 31;
			break;
		case 31:
			if (++delay < 60) break;
			for (int i = 0; i < 6; i++) ct[i].init();
			playBgm(Assets.bgm4);
			dispwin.set("FREE GAME");
			delay = 0;
			Settings.state = 32;
			break;
		case 32:	// フリーゲーム開始（ベット無し）
			// 30-tick gap before each free spin. The count is taken before spinning, and spin()
			// charges no credit.
			if (++delay < 30) break;
			Settings.ctFreeGame--;
			spin();
			Settings.state = 33;
			break;
		case 33:
			if (!stopped()) break;
			// w is the variable declared in case 2; Java switch cases share one scope.
			w = Settings.reels.check();
			if (w > 0) {
				Settings.win = Settings.addSettings(Settings.win, w);
				Settings.datasScatterGame[1] = Settings.addSettings(Settings.datasScatterGame[1], w);
				hitSound(w);
			}
			delay = 0;
			// Set before the check below, so when payout changes the state to 3 its write wins.
			Settings.state = 32;
			if (Settings.ctFreeGame <= 0) {
				playBgm(Assets.bgm2);
				payout(Assets.pay2, false);
			}
			break;

		case 41:	// バトル：停止したら攻撃
			if (!stopped()) break;
			turnWin = Settings.reels.check();
			// Holds win plus either this turn's win or, on a miss, the bet. Case 42 resets it to
			// plain win once the attack ends.
			Settings.originalWin = Settings.win + (turnWin > 0 ? turnWin : Settings.bet);
			if (turnWin > 0) {
				// A winning spin makes the ninja hit for 1–3; a miss makes the selected boss hit
				// for 1.
				ninja.sethit(1 + rand(3));
			} else {
				switch (Settings.selectGirl) {
				case 0: wolf.sethit(1); break;
				case 1: heli.sethit(1); break;
				case 2: hanya.sethit(1); break;
				}
			}
			Settings.state = 42;
			break;
		case 42:	// 攻撃が終わるまで
			// Waits for whichever side attacked to return to status 0 before adding the turn's
			// win.
			if ((turnWin > 0 ? ninja.getStatus() : bossStatus()) != 0) break;
			Settings.win = Settings.addSettings(Settings.win, turnWin);
			Settings.originalWin = Settings.win;
			Settings.datasBattleGame[1] = Settings.addSettings(Settings.datasBattleGame[1], turnWin);
			delay = 0;
			Settings.state = 43;
			break;
		case 43:	// ターン終了
			// The boss's defeat is checked before the ninja's. On victory the whole win goes
			// straight to credit with no state 3 payout, the game saves, and the ending screen
			// replaces this one.
			if (bossHitpoint() == 0) {
				if (bossDisping()) break;
				// ミッションクリア
				Settings.numberMissionClr[Settings.selectGirl]++;
				Settings.credit = Settings.addSettings(Settings.credit, Settings.win);
				Settings.win = 0;
				Settings.paid = 0;
				ninja.dispOff();
				Settings.state = 0;
				Settings.save(game.getFileIO(), game.getContext());
				game.setScreen(new EndingScreen(game));
				return true;
			}
			// On defeat it waits for the ninja to leave the screen, hides every boss, and pays the
			// battle win out normally.
			if (ninja.gethitpoint() == 0) {
				if (ninja.isDisping()) break;
				// 負け：バトル終了
				wolf.dispOff();
				heli.dispOff();
				hanya.dispOff();
				playBgm(Assets.bgm2);
				payout(Assets.pay1, false);
				break;
			}
			// Otherwise the next battle spin (state 40) waits at least 61 ticks and until both
			// sides are idle.
			if (++delay > 60 && ninja.getStatus() == 0 && bossStatus() == 0) Settings.state = 40;
			break;
		}
		return false;
	}

	// スピン開始（ベット）	--------------------------------------------------
	private void startSpin() {
		// Without enough credit the state stays unchanged and only a message shows.
		if (Settings.credit < Settings.bet) {
			Settings.info.set("NO CREDIT", 0);
			return;
		}
		Settings.credit -= Settings.bet;
		Settings.datasNormal[0] = Settings.addSettings(Settings.datasNormal[0], 1);
		Settings.datasNormal[1] = Settings.addSettings(Settings.datasNormal[1], Settings.bet);
		doubleobj.dispOff();
		dispwin.init();
		spin();
		// One spin in eight is a wild spin: rand(8) returns 0 to 7.
		wild = rand(8) == 0;
		if (wild) fairy.setEffect();
		Settings.state = 2;
	}

	private void spin() {
		Settings.info.fadeoff();
		// Used by normal play, double-up, free games and battle, so it resets the shared delay and
		// the one-time premonition flag.
		Settings.reels.start();
		if (Settings.soundEnabled) Assets.start01.play(1);
		delay = 0;
		yokoku = false;
	}

	// 全リールが止まってから少し待つ（spin()でdelay = 0）
	private boolean stopped() {
		// True only from the 31st call after all reels stop. Each call advances delay, so it must
		// be called exactly once per tick.
		if (Settings.reels.isSpinning()) return false;
		return ++delay > 30;
	}

	// 停止したリールに特殊シンボルが2つ出たら予告音
	private void premonition() {
		// Plays at most once per spin and only while some reel still turns.
		if (yokoku || !Settings.reels.isSpinning()) return;
		int[] code = { Reels.BONUS, Reels.CT, Reels.GIRL };
		Sound[] se = { Assets.yokoku1, Assets.yokoku2, Assets.yokoku3 };
		// Counts only reels already stopped; their symbol rows are final. BONUS is checked before
		// CT and GIRL. Example: reels 0 and 1 each showing one BONUS give n = 2 and play yokoku1.
		for (int k = 0; k < 3; k++) {
			int n = 0;
			for (int r = 0; r < 5; r++) {
				if (Settings.reels.isSpinning(r)) continue;
				for (int j = 0; j < 3; j++) {
					if (Settings.reels.symbol[r][j] == code[k]) n++;
				}
			}
			if (n >= 2) {
				if (Settings.soundEnabled) se[k].play(1);
				yokoku = true;
				return;
			}
		}
	}

	private void hitSound(int w) {
		if (!Settings.soundEnabled) return;
		// Thresholds scale with bet: at bet 25, 250 or more plays hit3, 75 to 249 plays hit2,
		// anything lower plays hit1.
		if (w >= Settings.bet * 10) Assets.hit3.play(1);
		else if (w >= Settings.bet * 3) Assets.hit2.play(1);
		else Assets.hit1.play(1);
	}

	// 払い出し開始（state 3）
	private void payout(Music m, boolean spin) {
		payMusic = m;
		spinAfter = spin;
		doubleobj.dispOff();
		Settings.info.fadeoff();
		Settings.paid = 0;
		// State 3 does the real transfer; with nothing won it returns to state 0 on its first
		// tick.
		if (Settings.win > 0 && Settings.soundEnabled) m.play();
		Settings.state = 3;
	}

	private void playBgm(Music m) {
		// Always stops the old track, even when sound is off.
		bgm.stop();
		bgm = m;
		if (Settings.soundEnabled) bgm.play();
	}

	// ダブルアップ判定：選んだリールpとディーラーのリールdの中段（小さい方が上）
	private void judgeDouble() {
		int kp = Settings.reels.getKind(doubleobj.getp());
		int kd = Settings.reels.getKind(doubleobj.getd());
		// Compares the middle-row kinds of the two reels. Example: kp 2 against kd 5 is a win, and
		// equal kinds tie.
		int r = (kp < kd) ? 0 : (kp == kd) ? 1 : 2;		//勝ち, 引分け, 負け
		// datasDouble: [0]回数 [1]勝ち [2]引分け [3]負け [4]連勝中 [5]最大連勝 [6]最高配当 [7]IN [8]OUT
		Settings.datasDouble[1 + r] = Settings.addSettings(Settings.datasDouble[1 + r], 1);
		Settings.datasExtraYaku[r][kp] = Settings.addSettings(Settings.datasExtraYaku[r][kp], 1);
		if (r == 0) {
			// Doubling goes through addSettings, so it caps at 99999999 instead of overflowing.
			Settings.win = Settings.addSettings(Settings.win, Settings.win);
			Settings.datasDouble[4]++;
			if (Settings.datasDouble[4] > Settings.datasDouble[5]) Settings.datasDouble[5] = Settings.datasDouble[4];
			if (Settings.win > Settings.datasDouble[6]) Settings.datasDouble[6] = Settings.win;
			if (Settings.soundEnabled) Assets.hit5.play(1);
		} else if (r == 2) {
			Settings.win = 0;
			Settings.datasDouble[4] = 0;
			if (Settings.soundEnabled) Assets.hit6.play(1);
		} else {
			if (Settings.soundEnabled) Assets.hit2.play(1);
		}
		Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8], Settings.win);
		showWin("DOUBLE UP");
		Settings.save(game.getFileIO(), game.getContext());
	}

	// 特殊シンボル3つ以上でフィーチャーの告知
	private void checkFeature() {
		// BONUS is checked first: exactly 3 gives tarot and 4 or more gives shooting. CT and GIRL
		// are tried only if BONUS fails. count reads the plain symbols, so a big wild adds nothing
		// here.
		int n = Settings.reels.count(Reels.BONUS);
		if (n >= 3) {
			feature = (n == 3) ? 1 : 2;
			Settings.info.set(n == 3 ? "TAROT BONUS" : "SHOOTING BONUS", 0);
			if (Settings.soundEnabled) Assets.fan1.play(1);
		} else if ((n = Settings.reels.count(Reels.CT)) >= 3) {
			feature = 3;
			Settings.ctSymbol = n;
			Settings.info.set("FREE GAME", 0);
			if (Settings.soundEnabled) Assets.fan2.play(1);
		} else if (Settings.reels.count(Reels.GIRL) >= 3) {
			feature = 4;
			Settings.info.set("BATTLE", 0);
			if (Settings.soundEnabled) Assets.fan3.play(1);
		} else {
			// No feature: show the win if there is one, else go back to waiting.
			Settings.state = Settings.win > 0 ? 1 : 0;
			return;
		}
		effect.setEffect();
		Settings.state = 6;
	}

	private void startFeature() {
		switch (feature) {
		case 1:		// タロット
			Settings.datasBonusGame[0] = Settings.addSettings(Settings.datasBonusGame[0], 1);
			for (int i = 0; i < 12; i++) tarot[i].set();
			syuriken.set(0);
			dispwin.set("BONUS");
			Settings.state = 10;
			break;
		case 2:		// シューティング
			Settings.datasBonusGame[0] = Settings.addSettings(Settings.datasBonusGame[0], 1);
			hand.set(0);
			for (int i = 0; i < 100; i++) enemy[i].init();
			ecount = 0;
			delay = 0;
			dispwin.set("BONUS");
			Settings.state = 20;
			break;
		case 3:		// CTフリーゲーム
			Settings.datasScatterGame[0] = Settings.addSettings(Settings.datasScatterGame[0], 1);
			Settings.ctFreeGame = 0;
			for (int i = 0; i < 6; i++) ct[i].set();
			picked = false;
			Settings.state = 30;
			break;
		case 4:		// バトル（レベルはそれまでのバトル回数）
			// The level is the number of battles played before this one, so it is read before the
			// count is raised.
			ninja.setidle(Settings.datasBattleGame[0]);
			Settings.datasBattleGame[0] = Settings.addSettings(Settings.datasBattleGame[0], 1);
			switch (Settings.selectGirl) {
			case 0: wolf.setidle(); playBgm(Assets.bgm5); break;
			case 1: heli.setidle(); playBgm(Assets.bgm6); break;
			case 2: hanya.setidle(); playBgm(Assets.bgm7); break;
			}
			Settings.originalWin = Settings.win;
			dispwin.init();
			Settings.state = 40;
			break;
		}
	}

	// 当たりがあれば表示して当たり表示中へ、無ければ通常ゲームへ
	private void showWin(String word) {
		if (Settings.win > 0) {
			dispwin.set(word);
			Settings.state = 1;
		} else {
			dispwin.init();
			Settings.state = 0;
		}
	}

	private int bossStatus() {
		// Any selectGirl value other than 1 or 2 falls through to the wolf; the same holds for the
		// two helpers below.
		switch (Settings.selectGirl) {
		case 1: return heli.getStatus();
		case 2: return hanya.getStatus();
		}
		return wolf.getStatus();
	}

	private int bossHitpoint() {
		switch (Settings.selectGirl) {
		case 1: return heli.gethitpoint();
		case 2: return hanya.gethitpoint();
		}
		return wolf.gethitpoint();
	}

	private boolean bossDisping() {
		switch (Settings.selectGirl) {
		case 1: return heli.isDisping();
		case 2: return hanya.isDisping();
		}
		return wolf.isDisping();
	}

	// 範囲判定	---------------------------------------------------------------
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// Strict bounds cut off the first and last pixel. Example: x = 10, width 100 accepts
		// event.x from 11 to 108.
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}

	//スクリーン描画処理
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		// Later draws cover earlier ones. base is drawn twice: its top 240×30 menu strip is
		// redrawn over the sun/moon layer.
		g.drawPixmap(Assets.base, 0, 0);
		Settings.sunmoon.draw(g);
		g.drawPixmap(Assets.base, 0, 0, 0, 0, 240, 30);	//メニューは太陽と月の上
		Settings.reels.draw(g);
		g.drawPixmap(Assets.haguruma, 200, 232, (hpat % 4) * 40, 0, 40, 40);

		for (int i = 0; i < 12; i++) tarot[i].draw(g, i);
		syuriken.draw(g);
		for (int i = 0; i < 6; i++) ct[i].draw(g, i);
		for (int i = 0; i < 100; i++) enemy[i].draw(g);
		hand.draw(g);
		ninja.draw(g);
		wolf.draw(g);
		heli.draw(g);
		hanya.draw(g);
		for (int i = 0; i < 10; i++) bomb[i].draw(g);
		fairy.draw(g);
		effect.draw(g);

		doubleobj.draw(g);
		dispwin.draw(g);
		for (int i = 0; i < 20; i++) coin[i].draw(g);
		Settings.info.draw(g);

		drawNumber(g, num2str(Settings.credit, 8), 20, 245);
		drawNumber(g, num2str(Settings.bet, 3), 150, 245);
		// Shows the part of the win not yet paid, so it counts down during state 3.
		drawNumber(g, num2str(Settings.win - Settings.paid, 8), 330, 245);

		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	private void drawNumber(Graphics g, String str, int x, int y) {
		int len = str.length();
		for (int i = 0; i < len; i++) {
			int ch = str.charAt(i);
			if (ch != ' ') {
				ch -= '0';
				// Each digit is an 8×14 glyph taken from reelcover at source x 358 + 8·digit, y
				// 542. A padding space draws nothing but still advances x.
				g.drawPixmap(Assets.reelcover, x, y, ch * 8 + 358, 542, 8, 14);
			}
			x += 8;
		}
	}

	private String num2str(int data, int len) {
		String str = "" + data;
		// Left-pads with spaces to len; a longer number is not cut.
		while (str.length() < len)
			str = " " + str;
		return str;
	}

	private static int rand(int max) {
		// >>> 1 clears the sign bit, so the result is always in 0..max-1.
		return (rand.nextInt() >>> 1) % max;
	}

	@Override
	public void pause() {
	}

	// スクリーン再開処理：EndingScreenが解放する画像を読み直す	------------------
	@Override
	public void resume() {
		// Indexed by selectGirl, so the boss image and its shot image match the chosen opponent.
		String[] boss = { "wolf.png", "heli.png", "hanya.png" };
		String[] tama = { "wolftama.png", "helitama.png", "hanyatama.png" };
		Assets.base = load(Assets.base, "base.png");
		Assets.reel = load(Assets.reel, "reel.png");
		Assets.wakudai = load(Assets.wakudai, "wakudai.png");
		Assets.enemy = load(Assets.enemy, "enemy.png");
		Assets.enemybig = load(Assets.enemybig, "enemybig.png");
		Assets.hand = load(Assets.hand, "hand.png");
		Assets.ninja = load(Assets.ninja, "ninja.png");
		Assets.ninjatama = load(Assets.ninjatama, "ninjatama.png");
		Assets.boss = load(Assets.boss, boss[Settings.selectGirl]);
		Assets.helitama = load(Assets.helitama, tama[Settings.selectGirl]);
		Assets.helibomb = load(Assets.helibomb, "helibomb.png");
		Assets.haguruma = load(Assets.haguruma, "haguruma.png");

		Settings.splash.set();

		// 全BGMを止めてから
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		if (Settings.soundEnabled) bgm.play();
	}

	private Pixmap load(Pixmap p, String file) {
		// Frees the previous image before loading its replacement in RGB565.
		if (p != null) p.dispose();
		return game.getGraphics().newPixmap(file, Graphics.PixmapFormat.RGB565);
	}

	@Override
	public void dispose() {
		// Stops the tracks this screen plays through playBgm and payout.
		Assets.bgm2.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
	}
}
