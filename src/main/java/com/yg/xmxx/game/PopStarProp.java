/*
 * Runs the bottom prop bar: the bomb, paint, rainbow and pause buttons, plus the game-money and
 * diamond counters drawn above them. One shared ClickListener picks a branch by which button
 * fired. Bomb and paint toggle propType between prop_normal and their own mode, and the rainbow
 * sets its mode and clears stars at once; all three first pass cheakSpend and then show the single
 * reused PropPrompt. The counters are cached copies of Game.setting values and are re-read only by
 * obtainDiamond, spendDiamond, spendGameMoney and reset.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

/********************************************************************************
 * PopStar相关的道具场景
 * 炸弹、变色、彩虹装置、暂停
 * 游戏金币，菱花显示 
 */
public class PopStarProp extends Group {

	/**
	 * These constants are both propType values and the flag passed to cheakSpend; prop_normal (0)
	 * reaches the default branch there, so cheakSpend returns false for it.
	 */
	public static final int prop_bomb = 1;// 炸弹状态
	public static final int prop_paint = 2;// 变色状态
	public static final int prop_rainbow = 3;// 彩虹状态
	public static final int prop_normal = 0;// 普通状态
	
	/**
	 * Cached for drawing only; the stored setting is the real balance and is re-read before each
	 * spend.
	 */
	private long diamondAmount = 0;// 元宝数量
	private long gameMoney = 0;// 游戏币数量

	/**
	 * Starts at prop_normal because an int field defaults to 0.
	 */
	private int propType;// 道具状态
	/**
	 * One instance serves every prop; each press replaces its text and x before it is added again.
	 */
	private PropPrompt prompt = new PropPrompt();// 提示道具状态

	private String temp;// 字符串
	private BitmapFont white_font;// 白色位图字体
	private Button bomb, paint, rainbow, pause;//道具按钮
	private Button diamond, add;// 购买元宝按钮
	private Texture diamond_bg, money_bg;//游戏币和元宝背景图
	private ClickListener listener;

	/**
	 * 构造函数<br>
	 * 初始化底部道具信息显示区域
	 */
	public PopStarProp() {
		// Drawn children use this group's coordinates, so a button at y 80 appears at height 560
		// in the parent.
		setBounds(0, 480, 480, 320);
		diamondAmount = Game.setting.getDiamondAmount();
		gameMoney = Game.setting.getGameMoneyAmount();
		white_font = Game.assets.white_font;
		diamond_bg = Game.assets.prop_diamond_bg;
		money_bg = Game.assets.prop_money_bg;
		initButton();
	}

	/**
	 * 得到当前道具状态
	 */
	public int getPropType() {
		return propType;
	}

	/**
	 * 把道具状态设置为普通状态
	 */
	public void setPropTypeToNormal() {
		propType = prop_normal;
	}

	/**
	 * 创建需要的道具按钮
	 * <ul>
	 * <li>炸弹、变色、彩虹装置、暂停 道具按钮</li>
	 * <ul/>
	 */
	private void initButton() {
		Drawable normal, select;
		
		// Shared by all buttons; getListenerActor returns the button the listener is attached to,
		// which selects the branch.
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == bomb) {//炸弹道具
					// Props do nothing once no stars are left alive.
					if (PopStar.starWorld.starsAlive()) {
						// A second press on an active prop cancels it and charges nothing.
						if (propType == prop_bomb) {
							propType = prop_normal;
							fadePrompt();
						} else {
							// cheakSpend only compares the stored balance with the price; this
							// branch deducts nothing.
							if (cheakSpend(prop_bomb)) {
								propType = prop_bomb;
								prompt.setDetails("炸掉3x3元宝");
								prompt.setX(115);
								// Removes the score's combo text so it does not show alongside
								// this prompt.
								PopStar.score.fadePrompt();
								addActor(prompt);
							}
						}
					}
				} else if (actor == paint) {//变色道具
					if (PopStar.starWorld.starsAlive()) {
						if (propType == prop_paint) {
							propType = prop_normal;
							fadePrompt();
						} else {
							if (cheakSpend(prop_paint)) {
								propType = prop_paint;
								prompt.setDetails("选择需要变色的元宝");
								prompt.setX(40);
								PopStar.score.fadePrompt();
								addActor(prompt);
							}
						}
					}
				} else if (actor == rainbow) {//彩虹装置道具
					// The rainbow is not a toggle: every affordable press sets the mode and runs
					// the clear at once.
					if (PopStar.starWorld.starsAlive()) {
						if (cheakSpend(prop_rainbow)) {
							propType = prop_rainbow;
							prompt.setDetails("旋转花费8颗金币");
							prompt.setX(75);
							PopStar.score.fadePrompt();
							addActor(prompt);
							PopStar.starWorld.rainbowClearStars();
						}
					}
				} else if (actor == pause) {//暂停按钮
					// Added to the parent so the overlay draws above this bar.
					getParent().addActor(PopStar.pause);
				} else if (actor == diamond || actor == add) {//添加元宝，跳转到销售界面
					getParent().addActor(Menu.shop);
				}
			}
		};
		//炸弹道具按钮
		normal = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_bomb));
		select = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_bomb_s));
		bomb = new Button(normal, select);
		bomb.addListener(listener);
		// Each button is 90 wide but spaced 80 apart, so neighbours overlap by 10 pixels.
		bomb.setBounds(10, 80, 90, 65);
		addActor(bomb);

		//变色道具按钮
		normal = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint));
		select = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint_s));
		paint = new Button(normal, select);
		paint.addListener(listener);
		paint.setBounds(90, 80, 90, 65);
		addActor(paint);

		//彩虹装置按钮
		normal = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_rainbow));
		select = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_rainbow_s));
		rainbow = new Button(normal, select);
		rainbow.addListener(listener);
		rainbow.setBounds(170, 80, 90, 65);
		addActor(rainbow);

		//暂停按钮
		normal = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_pause));
		// The same drawable is used for up and down, so pause shows no pressed state.
		pause = new Button(normal, normal);
		pause.addListener(listener);
		pause.setBounds(360, 80, 120, 65);
		addActor(pause);
	}

	/**
	 * The backgrounds are drawn before super.draw and the text after it, so they are not shifted
	 * by this group's y of 480 and use the parent's coordinates, e.g. y 705.
	 */
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(diamond_bg, 30, 705, 150, 90);
		batch.draw(money_bg, 30, 635, 150, 90);
		super.draw(batch, parentAlpha);
		// The font is shared with PropPrompt, which sets scale 1.4, so the scale is set again on
		// every frame.
		white_font.getData().setScale(.75f);
		temp = gameMoney + "";
		white_font.setColor(Color.MAROON);
		// Right-aligns by assuming about 10 pixels per digit: "1234" starts at x 110.
		white_font.draw(batch, temp, 150 - temp.length() * 10, 760);
		temp = diamondAmount + "";
		white_font.setColor(Color.RED);
		white_font.draw(batch, temp, 150 - temp.length() * 10, 690);
	}

	/**
	 * 删除提示
	 */
	public void fadePrompt() {
		prompt.remove();
	}
	
	/**
	 * 更新元宝，和游戏币数量
	 */
	public void obtainDiamond() {
		diamondAmount = Game.setting.getDiamondAmount();
		gameMoney = Game.setting.getGameMoneyAmount();
	}

	/**
	 * Purpose:花费元宝<br>
	 * @param amount 花费元宝数量<br>
	 * @return 成功返回true；<br>
	 * 	                 元宝不够则返回false
	 */
	public boolean spendDiamond(int amount) {
		// Re-reads the stored balance so the check never uses a stale cached value.
		diamondAmount = Game.setting.getDiamondAmount();
		if (diamondAmount >= amount) {
			diamondAmount -= amount;
			Game.setting.setDiamondAmount(diamondAmount);
			return true;
		} else {
			// On shortage the canStepone actor is added to the parent, so this group must already
			// have one.
			getParent().addActor(PopStar.canStepone);
			return false;
		}
	}

	/**
	 * Purpose:花费游戏币<br>
	 * @param amount 花费游戏币数量<br>
	 * @return 成功返回true；<br>
	 * 	                 游戏币不够则返回false
	 */
	public boolean spendGameMoney(int amount) {
		gameMoney = Game.setting.getGameMoneyAmount();
		if (gameMoney >= amount) {
			gameMoney -= amount;
			Game.setting.setGameMoney(gameMoney);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Purpose:检查是否可使用道具<br>
	 * <ul>
	 * <li>检查游戏币的数量</li>
	 * <li>判断使用何种道具</li>
	 * <li>判断是否购买道具</li>
	 * <ul/>
	 */
	public static boolean cheakSpend(int flag) {
		// Static and reads the stored balance, not this instance's cached field.
		boolean is_spend = false;
		long amount = Game.setting.getGameMoneyAmount();
		switch (flag) {
		case prop_bomb:
			if (amount >= Game.spendMoney_bomb)
				is_spend = true;
			break;
		case prop_paint:
			if (amount >= Game.spendMoney_paint)
				is_spend = true;
			break;
		case prop_rainbow:
			if (amount >= Game.spendMoney_flash)
				is_spend = true;
			break;
		default:
			break;
		}
		// The dialog shown on shortage depends on isUseItemEnabled.
		if (!is_spend) {
			if (!Game.setting.isUseItemEnabled())
				PopStar.starWorld.getParent().addActor(PopStar.youhun);
			else
				PopStar.starWorld.getParent().addActor(PopStar.youhui);
		}
		return is_spend;
	}

	/**
	 * 重设底部道具状态
	 */
	public void reset() {
		// Only the diamond count is refreshed; gameMoney keeps its cached value until
		// obtainDiamond.
		diamondAmount = Game.setting.getDiamondAmount();
		propType = prop_normal;
		fadePrompt();
	}

	/**
	 * 提示道具状态
	 *
	 */
	class PropPrompt extends Actor {

		private String details = "";// 提示内容

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Sets the shared font's scale back to 1.4, which PopStarProp.draw changes to .75.
			PopStarProp.this.white_font.getData().setScale(1.4f);
			// x comes from the setX call made for each prop; y is fixed at 65 in group
			// coordinates.
			PopStarProp.this.white_font.draw(batch, details, getX(), 65 );
		}

		/**
		 * 设置提示内容
		 * 
		 * @param details
		 *            String 内容
		 */
		public void setDetails(String details) {
			this.details = details;
		}

	}
}
