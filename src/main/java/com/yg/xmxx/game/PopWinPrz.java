/*
 * Runs a prize wheel inside a window: eight prize images sit on the outer cells of a 3x3 grid and
 * a highlight steps around them until it stops on a chosen prize. The start button resets the
 * counters, picks a lap count and calls getServerLucky, whose id reaches getServerLuckyCB and sets
 * spinning. Each draw call then advances the highlight. When it stops, continue appears where the
 * hidden start button was, and continue closes the window and calls PopStar.score.start().
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

import java.util.ArrayList;
import java.util.List;

/**转盘弹出窗口*/
public class PopWinPrz extends Window{
	
	ClickListener listener;
	Button btn_get,btn_continue;
	
	List<Texture> tlist;//纹理
	List<Image> alist;//外观
	
	Boolean spinning = false;
	int count = 0;
	int round,maxRound;
	int luckyid;//0:蓝色星球;1:绿色星球;2:红色星球;3:彩虹;4:黄色星球;5:变色球;6:紫色星球;7:炸弹
	
	public PopWinPrz(String title, WindowStyle style) {
		super(title, style);
		initPrz();
		initButton();
	}

	private void initPrz(){
		tlist = new ArrayList<Texture>();
		tlist.add(0, Game.assets.star_blue);
		tlist.add(1, Game.assets.star_green);
		tlist.add(2, Game.assets.star_red);
		tlist.add(3, Game.assets.prop_rainbow);
		tlist.add(4, Game.assets.star_yellow);
		tlist.add(5, Game.assets.prop_paint);
		tlist.add(6, Game.assets.star_purple);
		tlist.add(7, Game.assets.prop_bomb);		
		
		alist = new ArrayList<Image>();
		int posx,posy;
		// Cases 3, 4, 5 and 7 move images so the eight cells form a ring: 0 to 2 fill the bottom
		// row at x 0, 130, 260, then 3 goes to (260,130), 4 to (260,260), 5 to (130,260), 6 to
		// (0,260) and 7 to (0,130), leaving the centre empty. List order is the order the
		// highlight travels.
		for(int i=0;i<8;i++){				
			Image actor = new Image(tlist.get(i));
			posx = i%3*130;
			posy = Math.round(i/3)*130;
			switch(i){
			case 3:
				posx = (i+2)%3*130;
				posy = Math.round(i/3)*130;
				break;
			case 4:
				posx = (i+1)%3*130;
				posy = Math.round((i+2)/3)*130;	
				break;
			case 5:
				posx = (i-1)%3*130;
				posy = Math.round((i+1)/3)*130;
				break;
			case 7:
				posx = (i-1)%3*130;
				posy = Math.round((i-2)/3)*130;
				break;
			
			}
			actor.setBounds(50+posx, 250+posy, 120, 120);
			// Origin at the centre of the 120x120 image so the 1.2 scale grows evenly around it.
			actor.setOriginX(60);
			actor.setOriginY(60);
			addActor(actor);
			alist.add(i, actor);
		}	
	}
	//随机抽取幸运物
	public void getServerLucky(){
		// Yields an id from 0 to 7, one for each image in tlist.
		getServerLuckyCB(Math.round((float) Math.random()*7));
	}
	//获取到幸运物回调函数
	public void getServerLuckyCB(int id){
		// id must lie in 0..7, because draw compares it with a highlight index of 0 to 7 and any
		// other value would leave the wheel spinning. count, round and maxRound must already be
		// reset, as the start handler does before calling here.
		luckyid=id;
		spinning = true;//开始转动
	}
	private void initButton(){
		listener= new ClickListener(){
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				//开始转动
				if(event.getListenerActor()==btn_get){
					
					if(!spinning){
						count = 0;
						round = 0;
						// From 2 to 7 full laps pass before the lap on which the highlight may
						// stop.
						maxRound = Math.round((float) Math.random()*5)+2;
						btn_get.setVisible(false);
						getServerLucky();
					}
				}//继续
				else if(event.getListenerActor()==btn_continue){
					PopWinPrz.this.remove();
					PopStar.score.start();
					btn_continue.setVisible(false);
					btn_get.setVisible(true);
				}
			}
			
		};
		TextureRegionDrawable start = new TextureRegionDrawable(new TextureRegion(Game.assets.button_start));
		TextureRegionDrawable start2 = new TextureRegionDrawable(new TextureRegion(Game.assets.button_start_s));
		btn_get = new Button(start,start2);
		btn_get.setBounds(125, 80, 230, 80);
		btn_get.addListener(listener);
		addActor(btn_get);
		
		TextureRegionDrawable continu = new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu));
		TextureRegionDrawable continu2 = new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu_s));
		btn_continue = new Button(continu,continu2);
		btn_continue.setBounds(125, 80, 230, 80);
		btn_continue.addListener(listener);
		addActor(btn_continue);
		btn_continue.setVisible(false);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(spinning){
			// Advances per frame, not per elapsed time: count rises by 2 on each draw and resets
			// at 80, so one lap takes 40 frames. The highlight moves every 5 frames, at count 10
			// to 80, giving iCount 0 to 7. For example, maxRound 2 with luckyid 3 stops at count
			// 40 of the third lap, 100 frames after start.
			count+=2;
			switch(count%100){
			case 10:
			case 20:
			case 30:
			case 40:
			case 50:
			case 60:
			case 70:
			case 80:
				int iCount = (count%100-10)/10;				
				// Shrinks the previous image back to normal; at iCount 0 this is image 7 from the
				// last lap.
				alist.get(iCount==0?7:iCount-1).setScale(1f);
				alist.get(iCount).setScale(1.2f);
				if(round==maxRound&&iCount==luckyid){
					spinning = false;
					btn_continue.setVisible(true);
				}
				break;
			}
			
			if(count==80){
				count = 0;
				round ++;
			}
		}
	}
}
