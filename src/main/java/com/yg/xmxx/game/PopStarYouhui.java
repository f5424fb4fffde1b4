/*
 * Shows a full-screen 480x800 offer overlay: a shadow and an offer picture drawn behind two
 * buttons, close and claim, that share one click listener. Close only removes the overlay. Claim
 * disables itself and places order 10 through AndroidLauncher. callBack then re-enables claim and
 * removes the overlay, so claim stays disabled until callBack runs.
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

public class PopStarYouhui extends Group{

	private ClickListener listener;
	private String text_1 = "提示:抢礼包咯！礼包内含8个钻石和250金币！点击领取您将通过短信方式支付6.8元。";
	private BitmapFont black_font;
	private Texture shadow,dialog_present,present;
	private Button close,lingqu;
	public PopStarYouhui(){
		setBounds(0,0,480,800);
		
		black_font = Game.assets.black_font;
		shadow=Game.assets.dialog_shadow;
		dialog_present = Game.assets.dialog_present;
		present = Game.assets.present_youhui;
		
		initButton();	
	}
	/**
	 * Undoes the disable from the claim handler; without it a reused instance would show a claim
	 * button whose clicks the handler ignores.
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
					PopStarYouhui.this.remove();					
				}else if(actor==lingqu){	
					// Disabled means an order is already pending, so repeated clicks place no
					// second order until callBack runs.
					if(lingqu.isDisabled()){
						//禁止多重点击
					}	
					else{
						//将按钮状态变为禁用，等待购买回调
						lingqu.setDisabled(true);
						AndroidLauncher.getInstance().order(10);
					}
				}
			}
		};
		TextureRegionDrawable cance_btn = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn));
		TextureRegionDrawable cance_btn_s = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn2));
		close = new Button(cance_btn,cance_btn_s);
		// Close spans x 135 to 250 and claim spans 250 to 365, so the two buttons sit edge to edge
		// on one row.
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
		// Drawn at fixed coordinates without getX()/getY(), so the shadow and picture line up only
		// while the group stays at the origin set in the constructor. super.draw comes last so the
		// buttons render over the picture.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(present, 40, 162, 400, 475);
		super.draw(batch, parentAlpha);
	}
}
