/*
 * Shows an electronic-bill proof image and lets the user zoom, save or share it. When "from" is
 * "eleAccountQuery" the image is decoded from bytes passed in the bundle. Otherwise a mutable copy
 * of a cached template bitmap is made and the bundle's text fields are drawn onto it at fixed
 * coordinates. saveImage writes the current bitmap as a JPEG under external storage. shareProof
 * builds a text summary, calls saveImage with a non-"save" flag to write a fixed-name file, and
 * sends both through a chooser. The back button and the back key both route by the "from" value,
 * and onDestroy recycles the bitmap.
 */
package com.neusoft.ebpp.views.elebill;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.ZoomTouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EleBillProofActivity extends BaseActivity{
	
	private Button homeButton;
	private Button backButton;
	/**
	 * Owned by this activity and recycled in onDestroy. The shared template in AppConfig is never
	 * recycled here.
	 */
	private Bitmap proofBitmap;
	private Button sendButton;
	private Button saveButton;
	private ImageView imageView;
	private EBPPApplication app;
	private Bundle extras;
	/**
	 * Chooses both the image source in onCreate and the back-navigation target.
	 */
	String fromPage;
	Intent intent;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//释放图片占用的内存
		if(proofBitmap!=null && !proofBitmap.isRecycled()){    
			// The isRecycled guard avoids recycling twice, and the field is nulled so it cannot be
			// used afterwards.
			proofBitmap.recycle();
			proofBitmap = null;
		}
		// Only asks the runtime for a collection.
		System.gc();
	}


	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题栏
        setContentView(R.layout.elebillproof);
        app = (EBPPApplication)this.getApplication();
    	app.addActivity(this);
    	TextView headTitle = (TextView)findViewById(R.id.text);
        headTitle.setText("账单凭证");
        // The template is decoded once and kept in AppConfig, so later instances reuse it.
        if (AppConfig.proofTemplate == null)
     	    AppConfig.proofTemplate = BitmapFactory.decodeResource(getResources(), R.drawable.proof);
        imageView = (ImageView)findViewById(R.id.img);
        extras = getIntent().getBundleExtra("bundle");
        fromPage = extras.getString("from");
        if ("eleAccountQuery".equals(fromPage)) {
        	byte[] bis = extras.getByteArray("paper");
        	// The "paper" byte array must be present, because a null array throws on .length.
        	proofBitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
        } else {
        	 //显示原图的复制图    
			proofBitmap = AppConfig.proofTemplate.copy(Bitmap.Config.ARGB_8888, true);
			//获取画笔
			Canvas canvasTemp = new Canvas(proofBitmap);
			Paint ppBitmap = new Paint();
			// Headline lines use orange at size 20. msg1 starts at x=100 and msg2 to msg4 at x=60,
			// with baselines stepping 20 pixels: 62, 82, 102, 122. A missing key draws "".
			ppBitmap.setColor(Color.rgb(255, 96, 15));
			ppBitmap.setTextSize(20);
			canvasTemp.drawText(extras.getString("msg1") == null ? "" : extras.getString("msg1"), 100, 62, ppBitmap);
			canvasTemp.drawText(extras.getString("msg2") == null ? "" : extras.getString("msg2"), 60, 82, ppBitmap);
			canvasTemp.drawText(extras.getString("msg3") == null ? "" : extras.getString("msg3"), 60, 102, ppBitmap);
			canvasTemp.drawText(extras.getString("msg4") == null ? "" : extras.getString("msg4"), 60, 122, ppBitmap);
			Paint pp = new Paint();
			// Detail text uses black at size 12, at fixed positions on the template.
			pp.setColor(Color.BLACK);
			pp.setTextSize(12);
			canvasTemp.drawText(extras.getString("user_Name") == null ? "" : extras.getString("user_Name"), 130, 260, pp);
			canvasTemp.drawText(extras.getString("cardNo") == null ? "" : extras.getString("cardNo"), 400, 260, pp);
			// This mobile number comes from AppConfig.userInfo. The bundle's "mobile" value is
			// drawn separately at y=610.
			canvasTemp.drawText(AppConfig.userInfo.getMobile() == null ? "" : AppConfig.userInfo.getMobile(), 130, 300, pp);
			canvasTemp.drawText(extras.getString("address") == null ? "" : extras.getString("address"), 130, 340, pp);
			canvasTemp.drawText(extras.getString("unitFullName") == null ? "" : extras.getString("unitFullName"), 130, 457, pp);
			canvasTemp.drawText(extras.getString("contractNo") == null ? "" : extras.getString("contractNo"), 130, 497, pp);
			canvasTemp.drawText(extras.getString("mobile") == null ? "" : extras.getString("mobile"), 160, 610, pp);
			canvasTemp.drawText(extras.getString("email") == null ? "" : extras.getString("email"), 160, 670, pp);
			canvasTemp.drawText(extras.getString("msgtime") == null ? "" : extras.getString("msgtime"), 400, 610, pp);
			//获取系统时间
			Calendar c = Calendar.getInstance();        
			// Today's date is drawn as yyyy-MM-dd at (500,142).
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");   
			canvasTemp.drawText(df.format(c.getTime()), 500, 142, pp);
        }
       
		//显示到ImageView上    
		imageView.setImageBitmap(proofBitmap);
		// ZoomTouchListener handles zooming the image in and out.
		imageView.setOnTouchListener(new ZoomTouchListener()); //放大缩小
		
		sendButton = (Button)findViewById(R.id.send_button);
		sendButton.setOnClickListener(new ProofSendClickListener(this));
		saveButton = (Button)findViewById(R.id.save_button);
		saveButton.setOnClickListener(new ProofSaveClickListener(this));
		homeButton = (Button)findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new ProofHomeClickListener(this));
		backButton = (Button)findViewById(R.id.backbutton);
		backButton.setOnClickListener(new ProofBackClickListener(this));
    }
    
    @Override
    protected void onResume() {
    	super.onResume(); 	
    }
    
    private class ProofBackClickListener implements View.OnClickListener {

    	/**
    	 * The argument is ignored, because the inner class reaches the outer activity directly.
    	 */
    	public ProofBackClickListener(EleBillProofActivity eleBillProofActivity) {
			
		}
    		@Override
			public void onClick(View v) {
    			intent = new Intent();
    			// "eleAccountQuery" calls goBack(), and "eleBillQuery" opens EleBillQueryActivity.
    			// Any other value, including null, opens EleBillActivity. This activity is not
    			// finished here.
    			if ("eleAccountQuery".equals(fromPage)) {
					goBack();
				} else if ("eleBillQuery".equals(fromPage)) {
	    			intent.setClass(EleBillProofActivity.this, EleBillQueryActivity.class);
	    			startActivity(intent);
				} else {
					intent.setClass(EleBillProofActivity.this, EleBillActivity.class);
	    			startActivity(intent);
				}
			}   		
    	}
    
    
	//手动保存图片    
    public final void saveImage(String flag)throws IOException{
		// Nothing is written unless external storage reports MEDIA_MOUNTED.
		boolean sdCardExist = Environment.getExternalStorageState()   
		.equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在    
		if(sdCardExist)      
		{      
			FileOutputStream stream = null;
			try{             
				// The return value of mkdirs is not checked.
				File file = new File(Environment.getExternalStorageDirectory()+"/photos");    
				if(!file.exists()){
					file.mkdirs();// 创建文件夹
				}
				// "save" writes a file with a millisecond timestamp in its name, such as
				// ebpp1700000000000.jpg. Any other flag overwrites photos/ebpp.jpg, the path that
				// shareProof attaches.
				if("save".equals(flag)){
//					手动保存文件会有时间戳
					stream = new FileOutputStream(file.toString()+"/ebpp"+System.currentTimeMillis()+".jpg");       
				}else{
//					分享的文件不带时间戳
					stream = new FileOutputStream(file.toString()+"/ebpp.jpg"); 
				} 	
				// JPEG at quality 90.
				proofBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);      
				// Only a manual save shows the confirmation dialog. Sharing writes the file
				// silently.
				if("save".equals(flag)){
					Dialog dialog = new Dialog(EleBillProofActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_ok);
					((TextView)dialog.findViewById(R.id.dialog_message)).setText("保存成功至sd卡photos文件夹中");
					((Button)dialog.findViewById(R.id.ok)).setText("确定");
					((Button)dialog.findViewById(R.id.ok)).setOnClickListener(
							new ProofSaveDialogOkListener(EleBillProofActivity.this, dialog));
					dialog.show();
				}
			}catch(Exception e){
				e.printStackTrace();    
			}finally{
				if(stream!=null){
					stream.close();
				}
			}
		}else{
			// Without storage, only this toast appears and no file is written.
			ToastUtil.show("sd卡不存在", AppConfig.context);
		}
    }
    
  //分享账单凭证
	public final void shareProof() {
		try {
			 Calendar c = Calendar.getInstance();        
			 int yearC = c.get(Calendar.YEAR);     
			 // Calendar.MONTH counts from zero, hence the +1. The month gets a leading zero below
			 // 10 but the day never does, so month 3, day 5 gives "03月5日".
			 int monthC = c.get(Calendar.MONTH) + 1;
			 int dayC = c.get(Calendar.DAY_OF_MONTH);
			 String currentTime = monthC < 10 ? yearC + "年" + "0" + monthC + "月" + dayC + "日" 
			 : yearC + "年" + monthC + "月" + dayC + "日";
			StringBuffer str = new StringBuffer();
			str.append("受理时间:");
			str.append(currentTime);
			str.append("\n姓名:");
			str.append(extras.getString("user_Name") == null ? "" : extras.getString("user_Name"));
			str.append("\n证件号码:");
			str.append(extras.getString("cardNo") == null ? "" : extras.getString("cardNo"));
			str.append("\n手机号码:");
			str.append(AppConfig.userInfo.getMobile() == null ? "" : AppConfig.userInfo.getMobile());
			str.append("\n联系地址:");
			str.append(extras.getString("address") == null ? "" : extras.getString("address"));
			str.append("\n账单机构:");
			str.append(extras.getString("unitFullName") == null ? "" : extras.getString("unitFullName"));
			str.append("\n");
			str.append("\n户号:");
			str.append(extras.getString("contractNo") == null ? "" : extras.getString("contractNo"));
			// The phone and email labels depend on their booleans, but the values at 503 and 511
			// are appended either way.
			if(extras.getBoolean("phoneBoolean")){
				str.append("\n手机号码:");
			}
			str.append(extras.getString("mobile") == null ? "" : extras.getString("mobile"));
			// The receive-time line is added only when msgtime is non-empty.
			if(!TextUtils.isEmpty(extras.getString("msgtime"))){
				str.append("\n短信接收时间:");
				str.append("每天"+extras.getString("msgtime") + "之间");
			}
			if(extras.getBoolean("emailBoolean")){
				str.append("\n电子邮件地址:");
			}
			str.append(extras.getString("email") == null ? "" : extras.getString("email"));
			// "1" is not "save", so the image goes to photos/ebpp.jpg, the same path rebuilt
			// below. If storage is missing, the intent is still sent with that path.
			saveImage("1");
			File photoDir = new File(Environment.getExternalStorageDirectory() + "/photos/ebpp.jpg");
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Billing Information");
			sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photoDir));
			sendIntent.putExtra(Intent.EXTRA_TEXT, str.toString());
			// Sent as a generic binary stream, with the text summary and subject attached.
			sendIntent.setType("application/octet-stream");
			startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.send)));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true for the back key, which stops the default back handling after routing the same
	 * way as the back button. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// true is returned for back; other keys get the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent intent = new Intent();
			if ("eleAccountQuery".equals(fromPage)) {
				goBack();
			} else if ("eleBillQuery".equals(fromPage)) {
    			intent.setClass(EleBillProofActivity.this, EleBillQueryActivity.class);
    			startActivity(intent);
			} else {
				intent.setClass(EleBillProofActivity.this, EleBillActivity.class);
    			startActivity(intent);
			}
		
		}	
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
