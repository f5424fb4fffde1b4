/*
 * Hosts the libGDX game inside an Android activity and bridges game logic to native dialogs,
 * toasts, sharing and in-app purchases. The game posts message codes through mHandler, and
 * buyalert2 turns each code into a dialog, a toast or a share chooser. order(t) saves t in the
 * static msgType and starts a purchase with that type's pay code. The FeeCallBack from getBack
 * sends the result to onBillingSuccess or onBillingFailed, which read msgType to credit diamonds
 * or coins in Game.setting and to fire the matching PopStar callback. onCreate must run before any
 * order, and Game.create before any billing result.
 */
package com.yg.xmxx;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.briberix.game.gxfcs.R;
import com.yg.xmxx.game.MenuShop;
import com.yg.xmxx.game.PopStar;
import com.yg.xmxx.mm.IAPHandler;
import com.yg.xmxx.mm.IAPListener;

import mm.purchasesdk.Purchase;

public class AndroidLauncher extends AndroidApplication {
	private static final String TAG = "AndroidLauncher";
	Game game;
	/**
	 * Set in onCreate and read by the static handler to build toasts.
	 */
	private static Context context;
	/**
	 * Holds the latest text from showToast until the handler runs, so only the last value written
	 * before then is shown.
	 */
	private static String text;
	public static AndroidLauncher sInstance;

    public static AndroidLauncher getInstance() {
        return sInstance;
    }
	/**
	 * Codes 101 to 112 pick string resources text_0 to text_11 (code minus 101, so 105 gives
	 * text_4) and show them in a full-screen dialog. Code 201 shows a toast and 202 opens sharing,
	 * and both return early. Any other code reaches the dialog with an empty label.
	 */
	public void buyalert2(Context context, int what) {
		String strText = "";
		switch (what) {
			case 101:
				strText = context.getResources().getString(R.string.text_0);
				break;
			case 102:
				strText = context.getResources().getString(R.string.text_1);
				break;
			case 103:
				strText = context.getResources().getString(R.string.text_2);
				break;
			case 104:
				strText = context.getResources().getString(R.string.text_3);
				break;
			case 105:
				strText = context.getResources().getString(R.string.text_4);
				break;
			case 106:
				strText = context.getResources().getString(R.string.text_5);
				break;
			case 107:
				strText = context.getResources().getString(R.string.text_6);
				break;
			case 108:
				strText = context.getResources().getString(R.string.text_7);
				break;
			case 109:
				strText = context.getResources().getString(R.string.text_8);
				break;
			case 110:
				strText = context.getResources().getString(R.string.text_9);
				break;
			case 111:
				strText = context.getResources().getString(R.string.text_10);
				break;
			case 112:
				strText = context.getResources().getString(R.string.text_11); break;
			case 201:
				// Cancelling the previous toast makes a quick repeat replace it instead of
				// queueing behind it.
				if (toast != null) {
					toast.cancel();
				}
				toast = Toast.makeText(context,
						(Math.random() < 0.5) ? "满6万分可查看2015生肖运程" : "讨厌！等您获得6万分再来嘛！", Toast.LENGTH_SHORT);
				toast.show();
				return;
			case 202:
				sharedata(context, "我正在玩《恭喜发财2015》，好玩还能查看2015生肖运程，快到mm.10086.cn下载吧！");
				return;
		}
		// The dialog cannot be cancelled, so only the back image closes it. It is shown before its
		// window is resized and given content, which this code does through getWindow.
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.setCancelable(false);
		dlg.show();

		Window window = dlg.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics display = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(display);
		// Stretches the dialog to the full display size in pixels.
		lp.width = display.widthPixels;
		lp.height = display.heightPixels;
		window.setAttributes(lp);
		window.setContentView(R.layout.dialogbuy1);

		android.widget.TextView text = (android.widget.TextView) window.findViewById(R.id.labelView);
		text.setText(strText);

		ImageView imgback = (ImageView) window.findViewById(R.id.backid);
		imgback.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}
	/**
	 * Sends plain text with an empty subject through the system chooser, so the user picks the
	 * target app.
	 */
	public void sharedata(Context context, String txt) {
		String subject = "";
		String content = txt;
		// 创建分享的Intent
		Intent intentS = new Intent(Intent.ACTION_SEND);
		intentS.setType("text/plain");
		intentS.putExtra(Intent.EXTRA_SUBJECT, subject);
		intentS.putExtra(Intent.EXTRA_TEXT, content);
		context.startActivity(Intent.createChooser(intentS, "分享"));
	}
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before initialize so the static handler has a context for toasts.
		context = this;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = false;
		config.useWakelock = true;
		// The handler is given to Game before initialize, so it is set before the game can post
		// any message.
		game = new Game();
		game.setmHandler(mHandler);
		initialize(game, config);
		
		// getInstance returns null until this line has run.
		sInstance = this;
		iapHandler = new IAPHandler(this);
		listener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		// Init errors are only printed, and later order calls still go to purchase.
		try {
			purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
			purchase.init(this, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		// super is not called, so Back never closes the activity by default, and the current
		// screen decides what happens.
		Game.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The check is needed because Game.screen exists only after Game.create has run.
		if (Game.screen != null) Game.screen.pause();
	}

	public static Toast toast;
	/**
	 * Made with the no-argument constructor, so it is bound to the looper of the thread that loads
	 * this class. showToast can then be called from the game's render thread.
	 */
	private static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 103:
				if (toast != null) {
					toast.cancel();
				}
				toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
				toast.show();

				break;
			
			default:
				break;
			}
		}
	};

	public static void showCdkeyInput() {
		
	}
	public static void fadeCdkeyInput() {
		
	}
	/**
	 * Hands the text to the handler instead of making the Toast on the calling thread.
	 */
	public static void showToast(String text) {
		AndroidLauncher.text = text;
		handler.sendEmptyMessage(103);
	}
    
    private ProgressDialog mProgressDialog;
    /**
     * Creates one indeterminate dialog lazily and reuses it, and skips show if it is already
     * visible.
     */
    private void showProgressDialog() {
    	if (mProgressDialog == null) {
    		mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("请稍候.....");
    	}
    	if (!mProgressDialog.isShowing()) {
    		mProgressDialog.show();
    	}
    }
    
    public void dismissProgressDialog() {
    	if (mProgressDialog != null && mProgressDialog.isShowing()) {
    		mProgressDialog.dismiss();
    	}
    }
    
    private boolean isUmengKeyValid(int i) {
    	boolean result = true;
    	try {
    	    ApplicationInfo appInfo = this.getPackageManager()
    	          .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
    	    String msg = appInfo.metaData.getString("UMENG_APPKEY");
    	    if (msg == null || !msg.endsWith("f11b")) {
    	    	result = false;
    	    }
    	    
    	} catch (PackageManager.NameNotFoundException e) {
    	    e.printStackTrace();
    	}
    	return result;
    }
    
	/**
	 * A new callback is built for each order. onStart does nothing, and success and failure go to
	 * the billing methods, which read msgType.
	 */
	public com.yg.xmxx.mm.FeeCallBack getBack() {
		com.yg.xmxx.mm.FeeCallBack back = new com.yg.xmxx.mm.FeeCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess() {
				onBillingSuccess();
			}

			@Override
			public void onFailed() {
				onBillingFailed();
			}
		};
		return back;
	}
	
	
	/**
	 * msgType is set before the purchase starts so the callbacks know which item was bought. Each
	 * case from 0 to 11 installs a new callback and orders one unit of its own pay code. The
	 * case-to-code mapping is not sequential (10 uses code 02). Any other t still overwrites
	 * msgType but orders nothing.
	 */
	public void order(int t) {	 
			 msgType = t;
			  switch (t) {
				case 0:
					listener.setFeeCallBack(getBack());
					purchase.order(this, "YOUR_PAYCODE_01", 1, listener);
					break;
				case 1:
					 
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_03", 1, listener);
					 
					break;
				 
				case 2:
			 
						  listener.setFeeCallBack(getBack());
						  purchase.order(this,
								  "YOUR_PAYCODE_04", 1, listener);
						 
				
					break;
				case 3:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_05", 1, listener);
					  
					break;
				case 4:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_06", 1, listener);
					  
					break;
				case 5:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_07", 1, listener);
					  
					break;
				 
				case 6:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_08", 1, listener);
					  
					break;
				case 7:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_09", 1, listener);
					  
					break; 
				case 8:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_12", 1, listener);
					  
					break; 
				case 9:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_11", 1, listener);
					  
					break; 
				case 10:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_02", 1, listener);
					  
					break; 
				case 11:
					  listener.setFeeCallBack(getBack());
					  purchase.order(this,
							  "YOUR_PAYCODE_10", 1, listener);
					  
					break; 
				default:
					break;
				}
	}

	  
	  /**
	   * Only types 0 and 8 to 11 have a game callback waiting, so other types do nothing on
	   * failure, and no toast is shown.
	   */
	  public void onBillingFailed() {
			switch (msgType) {
			case 0:
				PopStar.youhun.callBack();
				break;
			 
			
			case 8:
				PopStar.canStepone.callBack();
				break;
			case 9:
				PopStar.canSteptwo.callBack();
				break;
			case 10:
				PopStar.youhui.callBack();
				break;
			case 11:
				PopStar.canStepthree.callBack();
				break;
			
			}
		}
		public void onBillingSuccess() {
			// Both balances are read once, and every credit below adds to these snapshot values.
			long money = Game.setting.getGameMoneyAmount();// 金币
			long diamond = Game.setting.getDiamondAmount();// 钻石
			if (msgType == 0) {

				// Type 0 adds 1 diamond and 10 coins, enables item use, and only then notifies
				// prop and the waiting callback.
				Game.setting.setDiamondAmount(diamond +1);// 购买钻石
				Game.setting.setGameMoney(money + 10);// 赠送这么多金币
				Game.setting.setUseItemEnabled(true); 
				PopStar.prop.obtainDiamond();
				PopStar.youhun.callBack();
				
			} else if (msgType == 1) {

				// Types 1 to 3 add diamonds from MenuShop.mai[msgType-1] and types 4 to 7 add
				// coins from the same index. For example, type 5 adds mai[4] coins.
				Game.setting.setDiamondAmount(diamond + MenuShop.mai[0]);// 购买钻石
				
			} else if (msgType == 2) {

				Game.setting.setDiamondAmount(diamond + MenuShop.mai[1]);// 购买钻石
			
			} else if (msgType == 3) {

				Game.setting.setDiamondAmount(diamond + MenuShop.mai[2]);// 购买钻石
		
			} else if (msgType == 4) {

				Game.setting.setGameMoney(money + MenuShop.mai[3]);// 赠送这么多金币
				
			} else if (msgType == 5) {
				
				Game.setting.setGameMoney(money + MenuShop.mai[4]); // 赠送这么多金币
			} else if (msgType == 6) {

				Game.setting.setGameMoney(money + MenuShop.mai[5]); // 赠送这么多金币
			
			} else if (msgType == 7) {
				
				Game.setting.setGameMoney(money + MenuShop.mai[6]); // 赠送这么多金币
				
			} else if (msgType == 8) {

				// Types 8 and 9 credit coins and diamonds and then try to spend one diamond. A
				// forced level pass happens only if spendDiamond(1) returns true.
				Game.setting.setGameMoney(money + 250);
				Game.setting.setDiamondAmount(diamond + 15);// 购买钻石
			
				PopStar.prop.obtainDiamond();
				if (PopStar.prop.spendDiamond(1)) {
					PopStar.score.forcedPass();
				}
				PopStar.canStepone.callBack();
			} else if (msgType == 9) {

				Game.setting.setGameMoney(money + 200);
				Game.setting.setDiamondAmount(diamond + 5);// 购买钻石
			
				PopStar.prop.obtainDiamond();
				if (PopStar.prop.spendDiamond(1)) {
					PopStar.score.forcedPass();
				}
				PopStar.canSteptwo.callBack();
			} else if (msgType == 10) {

				// Type 10 credits 250 coins and 8 diamonds with no forced pass.
				Game.setting.setGameMoney(money + 250);
				Game.setting.setDiamondAmount(diamond + 8);// 购买钻石
			
				PopStar.prop.obtainDiamond();
				PopStar.youhui.callBack();
			} else if (msgType == 11) {

				Game.setting.setGameMoney(money + 100);
				Game.setting.setDiamondAmount(diamond + 3);// 购买钻石
				
				PopStar.prop.obtainDiamond();

				PopStar.canStepthree.callBack();
			}

			// 领取成功
			showToast("领取成功");

		}

		public void onBillingFail() {
			
			showToast("领取失败");
		}
		/**
		 * Static and shared, so a second order placed before the first result arrives overwrites
		 * it, and the pending callback then credits the later type.
		 */
		public static int msgType = 0;

		public static Purchase purchase;
		public static IAPListener listener;

		public static IAPHandler iapHandler;

		// 游戏逻辑发来的消息编号交给buyalert2显示
		Handler mHandler = new Handler() {
			// The handler is created during activity construction on the main thread, so buyalert2
			// builds dialogs there even when the game sends from its own thread.
			@Override
			public void handleMessage(Message msg) {
				buyalert2(AndroidLauncher.this, msg.what);
			}
		};
}
