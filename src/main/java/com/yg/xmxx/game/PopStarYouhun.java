/*
 * Shows a full-screen 480x800 offer overlay with a shadow, an offer picture and two buttons, close
 * and claim, that share one click listener. Claim disables itself and places order 0 through
 * AndroidLauncher, and callBack later re-enables it and removes the overlay. Close puts the actor
 * held in PopStar.youhui into this overlay's parent and then removes this overlay.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class PopStarYouhun extends Group{

	private ClickListener listener;
	private String text_1 = "提示:抢礼包咯！礼包内含1个钻石和10金币！点击领取您将通过短信方式支付0.1元。";
	private BitmapFont black_font;
	private Texture shadow,dialog_present,present;
	private Button close,lingqu;
	public PopStarYouhun(){
		setBounds(0,0,480,800);
		
		black_font = Game.assets.black_font;
		shadow=Game.assets.dialog_shadow;
		dialog_present = Game.assets.dialog_present;
		present = Game.assets.present_youhun;
		
		initButton();	
	}
	/**
	 * Reverses the disable set by the claim handler; otherwise a reused instance would keep a
	 * claim button whose clicks do nothing.
	 */
	public void callBack(){
		//移除遮罩的同时需要更改按钮的状态为可点击。
		lingqu.setDisabled(false);
		this.remove();
	}
	private void initButton(){
		listener = new ClickListener(){
			public void clicked(InputEvent event,float x,float y){
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if(actor==close){					
					// getParent() must be read before remove(), because removing clears the parent
					// and this call would then fail on null.
					PopStarYouhun.this.getParent().addActor(PopStar.youhui);
					PopStarYouhun.this.remove();					
				}else if(actor==lingqu){	
					// A pending order keeps claim disabled, so repeated taps place only one order
					// until callBack runs.
					if(lingqu.isDisabled()){
						//禁止多重点击
					}	
					else{
						lingqu.setDisabled(true);
						AndroidLauncher.getInstance().order(0);
					}
				}
			}
		};
		TextureRegionDrawable cance_btn = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn));
		TextureRegionDrawable cance_btn_s = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn2));
		close = new Button(cance_btn,cance_btn_s);
		// Close covers x 135 to 250 and claim covers 250 to 365, placing the two buttons edge to
		// edge.
		close.setBounds(135, 190, 115, 55);
		close.addListener(listener);
		addActor(close);
		
		
		TextureRegionDrawable ought_buy_btn = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		TextureRegionDrawable ought_buy_btn_s = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu_s));
		lingqu = new Button(ought_buy_btn,ought_buy_btn_s);
		lingqu.setBounds(250, 190, 115, 55);

		lingqu.addListener(listener);
		addActor(lingqu);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Fixed coordinates ignore getX()/getY(), so they match only while the group stays at its
		// constructor origin; children draw last, over the picture.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(present, 40, 162, 400, 475);
		super.draw(batch, parentAlpha);
	}
}
