/*
 * Keeps the level, target, score and best score, draws them, and runs the level flow by adding
 * helper prompt actors to its parent, so most methods need this actor to be in a Group.
 * updateScore adds n*n*5 points per pop and shows LevelClear once the target is passed.
 * showSurplus adds the end bonus, slides SurplusPrompt in and then clears the board. nextLevel
 * slides it out and either shows canStepthree or calls start. start either advances to the next
 * level with timed prompts that end by spawning a new grid, or shows the over screen. act moves
 * the displayed scoreTemp toward score to give a counting effect.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.yg.xmxx.Game;

/********************************************************************************
 * PopStar相关的 分数过程与界面需要完成的功能
 * 
 */
public class PopStarScore extends Actor {

	/**
	 * The real score; scoreTemp is the value shown, catching up to this one frame by frame.
	 */
	private long score = 0;// 当前得分
	private long bestScore = 0;// 最高分数
	private long target = 0;// 关卡目标分
	private long scoreTemp = 0;// 暂时得分
	
	private int level = 0;// 当前关卡
	private int surplus = 0;// 关卡完成后剩下的闲置数据
	private int awardScore = 0;// 关卡完成后剩余钻石折合的奖励分
	private int findStarSum = 0;// 一次相同节点的个数

	private String temp;

	private HitPrompt hitPrompt = new HitPrompt();// 相同节点提示类
	private SurplusPrompt surplusPrompt = new SurplusPrompt();
	private LevelPrompt levelPrompt = new LevelPrompt();
	private TargetPrompt targetPrompt = new TargetPrompt();
	private LevelClear levelClear = new LevelClear();
	private Prompt prompt = new Prompt();

	private BitmapFont white_font, white_font_s;// 白色字体

	/**
	 * 构造函数
	 */
	public PopStarScore() {
		// Zero size gives no hit area; all text is drawn at fixed coordinates.
		setBounds(0, 0, 0, 0);
		white_font = Game.assets.white_font;
		white_font_s = Game.assets.white_font_s;
	}

	/**
	 * 加载关卡信息
	 * <ul>
	 * <li>关卡等级</li> 
	 * <li>上次暂停保存的得分</li>
	 * </ul>
	 */
	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
		// Set equal to score so a resumed game shows no count-up.
		scoreTemp = Game.setting.getSaveScore();
		target = Game.getScoreByLevel(level);
	}

	/**
	 * 设置闯关得分，保存得分
	 */
	public void saveData() {
		Game.setting.saveScore(score);
	}

	/**
	 * 设置闯关成功之后暂时保存本数值
	 */
	public void nextLevelComplete() {
		// The last score stored here is what forcedPass reads back through getLastScore.
		Game.setting.saveLastScore(score);
		Game.setting.saveLevel(level);
	}

	/**
	 * 显示的内容 <br>
	 * <ul>
	 * <li>最高分</li> 
	 * <li>当前分</li>
	 * <li>关卡</li>
	 * <li>目标得分</li>
	 * </ul>
	 */
	public void draw(Batch batch, float parentAlpha) {
		white_font.setColor(Color.WHITE);
		white_font.getData().setScale(.90f);
		white_font.draw(batch, "历史最高分: " + bestScore, 210, 730);
		white_font.draw(batch, "当前分:" + scoreTemp, 210, 690);
		white_font.getData().setScale(.8f);
		white_font.draw(batch, "关卡: " + level, 210, 770);
		white_font.getData().setScale(.8f);
		white_font.draw(batch, "目标: " + target, 305, 770);
	}

	/**
	 * 模拟分数读数增长动画
	 *
	 * @param delta 动作变化增量
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		// Counts per frame, not per delta. With score 1000 from 0 it adds 40 up to 960 (the first
		// value not below 940), then 1 per frame for 40 frames. If score drops below scoreTemp,
		// the displayed value snaps down at once.
		if (scoreTemp + 60 < score) {
			scoreTemp += 40;
		} else if (scoreTemp < score) {
			scoreTemp += 1;
		} else {
			scoreTemp = score;
		}
	}

	/**
	 * Purpose:消灭一种颜色的元宝后的奖励积分<br>
	 * 
	 * @param findStarSum
	 *            一种颜色裂开的元宝个数
	 */
	public void updateScore(int findStarSum) {
		PopStar.prop.fadePrompt();// 去掉状态栏的提示
		this.findStarSum = findStarSum;
		// For example, 5 stars give 125 points and 10 give 500.
		score += (findStarSum * findStarSum) * 5;// 分析分数
		
		// The target must be strictly exceeded. The parent check shows LevelClear once per level
		// instead of restarting its animation on later pops; addActorAfter places it above
		// starWorld.
		if (score > target&& levelClear.getParent() == null) {
			getParent().addActorAfter(PopStar.starWorld, levelClear);
			Game.player.playSound(Game.assets.sound_nextgame);
		}
		getParent().addActor(hitPrompt);
	}

	/**
	 * 显示通关奖励
	 * <ul>
	 * <li>根据剩余元宝个数，计算系数，给予奖励</li>
	 * </ul>
	 * 
	 * @param surplus 剩余的元宝个数
	 */
	public void showSurplus(int surplus) {
		this.surplus = surplus;
		// With 0 left the bonus is 2000, with 5 it is 1500 and with 9 it is 380; 10 or more earn
		// nothing.
		if (surplus < 10) {
			awardScore = 2000 - (surplus * surplus) * 20;
			score += awardScore;
		} else {
			awardScore = 0;
		}
		// Runs only after the 0.4 second slide-in, so the board is cleared while the bonus text is
		// showing.
		Action complete = Actions.run(new Runnable() {
			public void run() {
				PopStar.starWorld.clearAll();
			}
		});
		// Clears any earlier slide and starts off-screen to the right at x 480.
		surplusPrompt.clearActions();
		surplusPrompt.setPosition(480, 0);
		surplusPrompt.addAction(Actions.sequence(Actions.moveTo(0, 0, .4f),
				complete));
		getParent().addActor(surplusPrompt);

	}

	/**
	 * 消除分数更新，消除目标更新
	 */
	public void nextLevel() {
		Action start = Actions.run(new Runnable() {
			public void run() {
				// Uses >=, so a score equal to the target passes here even though updateScore
				// shows LevelClear only above it.
				if (score >= target) {
					getParent().addActor(PopStar.canStepthree);
				} else {
					PopStarScore.this.start();
				}
				surplusPrompt.remove();
			}
		});
		surplusPrompt.clearActions();
		// The pause shortens as more stars remain: 0 left waits 1.2 s, 10 waits 0.4 s, 14 waits
		// 0.08 s; at 15 the delay would reach zero, so no delay is used.
		if (surplus < 15) {
			surplusPrompt.addAction(Actions.sequence(
					Actions.delay(1.2f - surplus * 0.08f), Actions.moveTo(-480,
							0, .4f), start));
		} else {
			surplusPrompt.addAction(Actions.sequence(Actions.moveTo(-480, 0,
					.4f), start));
		}
		getParent().addActor(surplusPrompt);
	}

	/**
	 * Purpose:开始下一个关卡，参数重置，<br>
	 * 取得游戏闯关结束状态，<br>
	 * 及时保存最高分<br>
	 */
	public void start() {
		PopStar.score.fadePrompt();// 去掉状态栏提示
		PopStar.prop.fadePrompt();
		levelClear.remove();
		// Falling short shows the over screen and keeps the level unchanged.
		if (score >= target) {
			level++;
			target = Game.getScoreByLevel(level);
			Action levelStart = Actions.run(new Runnable() {
				public void run() {
					PopStar.starWorld.birthGridStar();
					levelPrompt.remove();
					targetPrompt.remove();
				}
			});
			Action ready = Actions.run(new Runnable() {
				public void run() {
					Game.player.playSound(Game.assets.sound_readygo);
				}
			});
			// Timeline: the level text slides in over 0 to 0.4 s, holds until 1.6 s and leaves by
			// 2.0 s. The target text enters at 0.4 to 0.8 s, triggers the sound, holds until 1.6 s
			// and leaves by 2.0 s. Only then does levelStart spawn the grid and remove both texts.
			levelPrompt.clearActions();
			levelPrompt.setPosition(480, 0);
			levelPrompt.addAction(Actions.sequence(Actions.moveTo(0, 0, .4f,
					Interpolation.pow2In), Actions.delay(1.2f), Actions.moveTo(
					-480, 0, .4f, Interpolation.pow2Out)));
			getParent().addActor(levelPrompt);
			targetPrompt.setPosition(480, 0);
			targetPrompt.clearActions();
			targetPrompt.addAction(Actions.sequence(Actions.delay(.4f),
					Actions.moveTo(0, 0, .4f, Interpolation.pow2In), ready,
					Actions.delay(.8f), Actions.moveTo(-480, 0, .4f,
							Interpolation.pow2Out), levelStart));
			getParent().addActor(targetPrompt);
		} else {
			getParent().addActor(PopStar.over);
		}
		
		// Checked on both pass and failure, so a game-over score is also saved as the best when
		// higher.
		if (score > Game.setting.getBestScore()) {
			Game.setting.saveBestScore(score);
			bestScore = score;
		}
	}

	/**
	 * 强制笔挑战过关
	 */
	public void forcedPass() {
		// Below level 2 everything is zeroed, so start sees 0 >= 0 and moves to level 1. Otherwise
		// the level steps back one because start adds it again: level 5 becomes 4, then 5. start
		// advances only if the restored score meets that level's target.
		if (level < 2) {
			level = 0;
			score = 0;
			target = 0;
		} else {
			score = Game.setting.getLastScore();
			level = level - 1;
			target = Game.getScoreByLevel(level);
		}
		start();
	}

	/**
	 * 关闭提示
	 */
	public void fadePrompt() {
		hitPrompt.remove();
	}

	/**
	 * 恢复数据
	 */
	public void reset() {
		bestScore = Game.setting.getBestScore();
		score = 0;
		target = 0;
		level = 0;
		scoreTemp = 0;
		hitPrompt.clearActions();
		hitPrompt.remove();
		surplusPrompt.clearActions();
		surplusPrompt.remove();
		levelPrompt.clearActions();
		levelPrompt.remove();
		targetPrompt.clearActions();
		targetPrompt.remove();
		levelClear.clearActions();
		levelClear.remove();
		prompt.clearActions();
		prompt.remove();
	}

	/**
	 * 消灭赞美提示， 
	 * 得分提示 
	 */
	public void showPrompt() {
		// Needs 5 or more stars; the firework count is (int)(n*1.2), so 7 stars give 8.
		if (findStarSum > 4) {
			getParent().addActor(prompt);
			PopStar.firework.add((int) (findStarSum * 1.2f));
		}
	}

	/**
	 * 更改字体颜色
	 *
	 * @param color 字体颜色，可从预设字体中选择
	 */
	public void setFontColor(int color) {
		// Affects only white_font_s, which HitPrompt uses; values other than 0 to 4 give white.
		switch (color) {
		case 0:
			white_font_s.setColor(Color.BLUE);
			break;
		case 1:
			white_font_s.setColor(Color.GREEN);
			break;
		case 2:
			white_font_s.setColor(Color.PURPLE);
			break;
		case 3:
			white_font_s.setColor(Color.RED);
			break;
		case 4:
			white_font_s.setColor(Color.YELLOW);
			break;
		default:
			white_font_s.setColor(Color.WHITE);
		}
	}

	/**
	 * 一次消灭分析比率
	 *
	 */
	class HitPrompt extends Actor {

		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font_s.getData().setScale(1.4f);
			// Recomputes the points with the same n*n*5 formula as updateScore instead of storing
			// them.
			white_font_s.draw(batch, findStarSum + "连消" + (findStarSum * findStarSum) * 5 + "分 ", 135,
					545);
		}
	}

	/**
	 * 关卡级别提示
	 *
	 */
	class LevelPrompt extends Actor {

		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1.8f);
			// temp is the outer field shared by every prompt; each digit shifts the text 15 pixels
			// left to keep it roughly centred.
			temp = level + "";
			white_font.draw(batch, "关卡" + level, getX() + 185 - temp.length()
					* 15, 460);
		}
	}

	/**
	 * 完成关卡任务，获取奖励得分
	 */
	class SurplusPrompt extends Actor {

		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1.8f);
			temp = awardScore + "";
			white_font.draw(batch, "奖励" + awardScore + "分", getX() + 155
					- temp.length() * 15, 460);
			temp = surplus + "";
			white_font.draw(batch, "剩余" + surplus + "颗元宝", getX() + 100
					- temp.length() * 15, 380);
		}
	}

	/**
	 * 目标分数提示
	 */
	class TargetPrompt extends Actor {

		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1.6f);
			temp = target + "";
			white_font.draw(batch, "目标分数" + target,
					getX() + 150 - temp.length() * 15, 380);
		}
	}

	/**
	 * 多余引爆分析提示
	 */
	class Prompt extends Actor {

		private Texture prompt;
		private Color color;

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Saves the batch colour, applies this actor's colour so the fade actions take effect,
			// then restores it for later draws.
			color = batch.getColor();
			batch.setColor(getColor());
			batch.draw(prompt, getX(), getY(), getWidth(), getHeight());
			batch.setColor(color);
		}

		@Override
		protected void setParent(Group parent) {
			super.setParent(parent);
			if (parent != null) {
				clearActions();
				Action remove = Actions.run(new Runnable() {
					public void run() {
						Prompt.this.remove();
					}
				});
				// MathUtils.random(1, 3) includes both ends, so each case is reachable and picks
				// its image, start height and sound.
				switch (MathUtils.random(1, 3)) {
				case 1:
					setSize(415f, 155f);
					setPosition(32, 282);
					prompt = Game.assets.prompt_diaozhatian;
					// Fades in for 0.1 s, flashes 4 times at 0.08 s each, rises to y 420 over 0.3
					// s, fades for 0.5 s, then removes itself.
					addAction(Actions.sequence(Actions.fadeIn(.1f), Actions
							.repeat(4, Actions.sequence(Actions.fadeOut(.04f),
									Actions.fadeIn(.04f))), Actions.parallel(
							Actions.moveTo(32, 420, .3f), Actions.sizeTo(415f,
									155f, .3f)), Actions.fadeOut(.5f), remove));
					Game.player.playSound(Game.assets.sound_combo_3);
					break;
				case 2:
					setSize(415f, 155f);
					setPosition(32, 250);
					prompt = Game.assets.prompt_niub;
					addAction(Actions.sequence(Actions.fadeIn(.1f), Actions
							.repeat(4, Actions.sequence(Actions.fadeOut(.04f),
									Actions.fadeIn(.04f))), Actions.parallel(
							Actions.moveTo(32, 420, .3f), Actions.sizeTo(415f,
									155f, .3f)), Actions.fadeOut(.5f), remove));
					Game.player.playSound(Game.assets.sound_combo_2);
					break;
				case 3:
					prompt = Game.assets.prompt_zhan;
					setSize(415f, 155f);
					setPosition(32, 222);
					addAction(Actions.sequence(Actions.fadeIn(.1f), Actions
							.repeat(4, Actions.sequence(Actions.fadeOut(.04f),
									Actions.fadeIn(.04f))), Actions.parallel(
							Actions.moveTo(32, 420, .3f), Actions.sizeTo(415f,
									155f, .3f)), Actions.fadeOut(.5f), remove));
					Game.player.playSound(Game.assets.sound_combo_1);
					break;
				}
			}
		}
	}

	/**
	 * 完成关卡提示
	 */
	class LevelClear extends Actor {

		private Texture levelClear;
		private Color color;

		public LevelClear() {
			levelClear = Game.assets.prompt_level_clear;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			color = batch.getColor();
			batch.setColor(getColor());
			batch.draw(levelClear, getX(), getY(), getWidth(), getHeight());
			batch.setColor(color);
		}

		@Override
		protected void setParent(Group parent) {
			// Unlike Prompt, this sequence never removes the actor; it stays, shrunk to 115 by
			// 57.5 near (250, 560), until start or reset removes it.
			super.setParent(parent);
			if (parent != null) {
				clearActions();
				setSize(300, 150);
				setPosition(90, 200);
				addAction(Actions.sequence(Actions.fadeIn(.1f), Actions.repeat(
						4, Actions.sequence(Actions.fadeOut(.04f), Actions
								.fadeIn(.04f))), Actions.parallel(Actions
						.moveTo(250, 560, .3f, Interpolation.pow2In), Actions
						.sizeTo(115, 115 / 2f , .3f))));
			}
		}
	}
}
