/*
 * Acts as the libGDX application listener, forwarding lifecycle calls to a static GameScreen and
 * holding static singletons for player, settings and assets that other classes read through Game.
 * create builds these in a fixed order, loads assets and then shows the menu, and dispose clears
 * them and tells Menu and PopStar to exit. It also keeps the Android handler used to send message
 * codes to the host activity and supplies per-level score targets.
 */
package com.yg.xmxx;

import android.os.Handler;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

public class Game extends Gdx implements ApplicationListener {
    public static GameScreen screen;
    public static GamePlayer player;
    public static GameSetting setting;
    public static GameAssets assets;

    /**
     * Logical screen size in pixels.
     */
    public static final int width = 480, height = 800; // 手机屏幕显示尺寸

    public void setmHandler(Handler mHandler) {
        Game.mHandler = mHandler;
    }

    public static Handler mHandler = null;
    public static final int spendMoney_flash = 8, spendMoney_paint = 10, spendMoney_bomb = 16;

 

    /**
     * Levels 1 to 9 use a fixed table, and later levels add 4000 each above 20880, so level 12
     * gives 3*4000+20880 = 32880. Level 0 or below also takes the default branch and gives a
     * negative or lower value, such as -15120 for level 0.
     */
    public static int getScoreByLevel(int level) {
        int result = 0;
        switch (level) {
            case 1:
                result = 1380;
                break;
            case 2:
                result = 3380;
                break;
            case 3:
                result = 6680;
                break;
            case 4:
                result = 8880;
                break;
            case 5:
                result = 10880;
                break;
            case 6:
                result = 13880;
                break;
            case 7:
                result = 15880;
                break;
            case 8:
                result = 18080;
                break;
            case 9:
                result = 20880;
                break;
            default:
            	result = (level - 9) * 4000 + 20880;
                break;
        }
        return result;
    }
    public static void onBackPressed() {
        // Needs create to have run first, because screen is null before then.
        screen.onBackPressed();
    }

    public static boolean exist(Object object) {
        return object != null;
    }

 

    @Override
    public void create() {
        // The singletons are created before loadAssets and the menu is shown last, so code run
        // from either can reach all four fields.
        screen = GameScreen.create();
        player = GamePlayer.create();
        setting = GameSetting.create();
        assets = GameAssets.create();

        assets.loadAssets();//加载程序资源

        Menu.showScreen();
    }
  
    @Override
    public void render() {
        screen.render();
    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {
        screen.resume();
    }

    @Override
    public void resize(int width, int height) {
        screen.resize(width, height);
    }

    @Override
    public void dispose() {
        // The fields are cleared before Menu.exit and PopStar.exit run, so those calls see null
        // statics.
        screen = null;
        player = null;
        setting = null;
        assets = null;

        Menu.exit();
        PopStar.exit();
    }
}
