/*
 * Decides at launch whether the local base-data database needs refreshing, then moves on to the
 * main screen or the help screen. onCreate compares the version code saved in preferences with the
 * installed one and stores the new one. On a mismatch it restores the bundled default database
 * before reading its schema version. onResume sends that version to the server, and onResponse
 * either downloads a new database at once, offers an optional download, or schedules
 * SplashTimerTask. onStreamResponse copies a downloaded database, stamps it with the server's
 * version and calls enterApp, which uses upToDate to choose the next screen.
 */
package com.neusoft.ebpp.views;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BaseResponse;
import com.neusoft.ebpp.model.TimeoutResponse;
import com.neusoft.ebpp.model.discount.DiscountRequest;
import com.neusoft.ebpp.model.update.ClientInfoRequest;
import com.neusoft.ebpp.model.update.UpdateResponse;
import com.neusoft.ebpp.model.update.UrlBuilder;
import com.neusoft.ebpp.commons.db.DatabaseManager;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.utils.DatabaseUpdater;
import com.neusoft.ebpp.utils.storage.CityListProvider;
import com.neusoft.ebpp.utils.ad.BitmapLoader;
import com.neusoft.ebpp.views.help.HelpActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.util.Timer;

/**
 * 启动页：检查基础数据更新后进入引导页或主页面
 * 
 */
public class StartActivity extends BaseActivity {
    private TextView versionSizeText;

    RelativeLayout noButtonLayout;

    RelativeLayout updateButtonLayout;

    private Button updateButton;

    private Button noUpdateButton;

    private ProgressBar progressBar;

    ImageView msgImage;

    TextView msgText;

    ImageView okImage;

    ImageView failImage;

    private RelativeLayout adPictureLayout;

    /**
     * Preference store for both the saved app version code and the saved info list; enterApp takes
     * the fourth entry of that list as the city code.
     */
    private CityListProvider versionPreferences = new CityListProvider(
            StartActivity.this);

    private DatabaseUpdater dataUpdater;

    private int dbVersion;

    private EBPPApplication app;

    /**
     * True only when a previous version code was saved and equals the installed one. It is set in
     * onCreate, and enterApp uses it to choose between MainActivityGroup and HelpActivity.
     */
    private boolean upToDate;

    private UrlBuilder urlBuilder;

    private SQLiteDatabase database;

    private ClientInfoRequest clientInfoRequest;

    private View rootView;

    /**
     * Set by onResponse when the update check answers. onStreamResponse reads its database
     * version, so a stream response has to follow an UpdateResponse.
     */
    UpdateResponse serverResponse;

    private String versionCode;

    private String status;

    Dialog dialog;

    /**
     * 下载基础数据库
     * 
     * @parameter:url
     */
    final void downloadData(String url) {
        urlBuilder = new UrlBuilder();
        urlBuilder.setUrl(url);
        String urlString = urlBuilder.toString();
        requestStream(urlString, null, this);
    }

    /**
     * 进入引导页或者主页面
     * 
     * 
     */
    final void enterApp() {
        if (upToDate) {
            Intent intent = new Intent(StartActivity.this, MainActivityGroup.class);
            // Only the up-to-date path sets the global city code, taken from index 3 of the saved
            // info list. Both branches finish this activity, so Back does not return to the start
            // screen.
            AppConfig.cityCode = versionPreferences.getSavedInfo().get(3);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(StartActivity.this, HelpActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setSessionContinueMillis(1000 * 60);
        MobclickAgent.onError(this);
        MobclickAgent.updateOnlineConfig(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(this).inflate(R.layout.start, null);
        setContentView(rootView);

        app = (EBPPApplication) getApplication();
        app.addActivity(this);

        adPictureLayout = (RelativeLayout) findViewById(R.id.ad_picture);

        versionSizeText = (TextView) findViewById(R.id.new_version_size);
        msgImage = (ImageView) findViewById(R.id.updateImageViewMsg);

        progressBar = (ProgressBar) findViewById(R.id.updateProgressBarSmall);
        noButtonLayout = (RelativeLayout) findViewById(R.id.dbUpdateNoButton);
        okImage = (ImageView) findViewById(R.id.updateImageViewOk);
        failImage = (ImageView) findViewById(R.id.updateImageViewFail);
        msgText = (TextView) findViewById(R.id.updateMsg);

        updateButtonLayout = (RelativeLayout) findViewById(R.id.dbUpdateButton);

        noUpdateButton = (Button) findViewById(R.id.dbNoUpdateButtoon);
        noUpdateButton.setOnClickListener(new SkipUpdateClickListener(this, (byte) 0));
        noUpdateButton.setVisibility(View.GONE);
        updateButton = (Button) findViewById(R.id.dbUpdateButtoon);
        updateButton.setOnClickListener(new StartUpdateClickListener(this, (byte) 0));
        updateButton.setVisibility(View.GONE);

        String oldVersion = versionPreferences.getSavedVersion();
        String newVersion = readVersionCode();
        System.out.println("newVersion===" + newVersion);
        System.out.println("oldversion===" + oldVersion);
        // The stored value is overwritten only after oldVersion was read, so the comparison below
        // still sees the previous launch's value. For example, saved 12 and installed 13 give
        // upToDate false; on the next launch both are 13 and upToDate is true. A first launch has
        // no saved value and also counts as not up to date.
        versionPreferences.saveVersion(newVersion);

        if (TextUtils.isEmpty(oldVersion) || !oldVersion.equals(newVersion)) {
            upToDate = false;
        } else {
            upToDate = true;
        }

        database = DatabaseManager.getDatabase();
        dataUpdater = new DatabaseUpdater();

        if (!upToDate) {
            // After an install or upgrade, the bundled default database replaces the current one.
            // The reference is fetched again so that the version read next comes from the restored
            // file.
            DatabaseUpdater.restoreDefaultDatabase(this);
            database = DatabaseManager.getDatabase();
        }
        dbVersion = database.getVersion();
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips any pending check or download and goes straight to the next screen through
        // enterApp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.enterApp();
        }
        return false;
    }

    /**
     * 显示广告图片
     * 
     */
    @Override
    public final void onTextResponse(String result) {
        super.onTextResponse(result);
        if (result != null) {
            // The text reply to the discount request sent from onResponse goes to BitmapLoader,
            // which places the picture into the advertising layout. A null result leaves the
            // layout unchanged.
            new BitmapLoader(this).load(result, adPictureLayout);
        }
    }

    @Override
    public final void onStreamResponse(InputStream inputStream) {
        super.onStreamResponse(inputStream);
        boolean copied = false;

        if (null != inputStream) {
            // A null stream counts as a failed copy and takes the failure branch.
            copied = DatabaseUpdater.copyDatabase(inputStream, this);
        }

        if (copied) {
            msgText.setText("恭喜数据更新成功");
            msgImage.setVisibility(View.INVISIBLE);
            okImage.setVisibility(View.VISIBLE);
            failImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            database = DatabaseManager.getDatabase();
            // The copied database is reopened and stamped with the server's version string parsed
            // as an int; parseInt throws NumberFormatException on a non-numeric value.
            database.setVersion(Integer.parseInt(serverResponse.getDbVersion()));
        } else {
            msgText.setText("数据更新失败");
            msgImage.setVisibility(View.INVISIBLE);
            okImage.setVisibility(View.INVISIBLE);
            failImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // On failure the bundled default database is restored, so the app still opens with
            // usable data.
            DatabaseUpdater.restoreDefaultDatabase(this);
        }
        updateButtonLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        this.enterApp();
    }

    /**
     * 处理数据更新检查结果，无网络时提示设置网络
     * 
     */
    @Override
    public final void onResponse(BaseResponse response) {
        super.onResponse(response);
        // No response or a timeout is treated as no network. The dialog's buttons either continue
        // or open network settings, through ContinueClickListener and
        // NetworkSettingsClickListener.
        if (response == null || response instanceof TimeoutResponse) {
            // The isShowing check keeps a second failure from rebuilding a dialog that is already
            // on screen.
            if (!dialog.isShowing()) {
                dialog.setContentView(R.layout.dialog_okcancel);
                dialog.setCancelable(false);
                ((TextView) dialog.findViewById(R.id.dialog_message))
                        .setText(getString(R.string.no_net_msg));
                ((TextView) dialog.findViewById(R.id.dialog_title)).setVisibility(View.GONE);
                ((Button) dialog.findViewById(R.id.ok)).setText("继续");
                ((Button) dialog.findViewById(R.id.cancel)).setText("设置网络");
                ((Button) dialog.findViewById(R.id.ok))
                        .setOnClickListener(new ContinueClickListener(this));
                ((Button) dialog.findViewById(R.id.cancel))
                        .setOnClickListener(new NetworkSettingsClickListener(this));
                dialog.show();
            }
        } else if (response instanceof UpdateResponse) {
            serverResponse = (UpdateResponse) response;
            status = serverResponse.getStatus();
            int dataSize = 0;
            // The size is divided by 1024 with integer truncation for the KB label: "20480" gives
            // 20 and "1500" gives 1. Without a size, the label shows 0KB.
            if (serverResponse.getSize() != null)
                dataSize = Integer.parseInt(serverResponse.getSize()) / 1024;
            // Status "1" starts the download at once without asking.
            if ("1".equals(status)) {
                msgText.setText("正在进行基础数据更新。。。");
                updateButtonLayout.setVisibility(View.GONE);
                msgImage.setVisibility(View.VISIBLE);
                okImage.setVisibility(View.INVISIBLE);
                failImage.setVisibility(View.INVISIBLE);
                downloadData(serverResponse.getUrl().trim());
            } else if ("2".equals(status)) {
                versionSizeText.setText(String.valueOf(dataSize) + "KB");
                noButtonLayout.setVisibility(View.GONE);
                updateButtonLayout.setVisibility(View.VISIBLE);
                noUpdateButton.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.VISIBLE);
            } else {
                msgText.setText("您的数据已经是最新");
                updateButtonLayout.setVisibility(View.GONE);
                msgImage.setVisibility(View.INVISIBLE);
                okImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                Timer timer = new Timer();
                timer.schedule(new SplashTimerTask(this), 1000);
            }
            // The discount request is sent for every UpdateResponse, whatever the status. It asks
            // for page 1 of type 2 with blank city, area and user, and its text reply goes to
            // onTextResponse.
            DiscountRequest discountRequest = new DiscountRequest();
            discountRequest.setType("2");
            discountRequest.setPageNo("1");
            discountRequest.setCityCode("");
            discountRequest.setAreaCode("");
            discountRequest.setUserId("");
            super.requestText(discountRequest, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version sent is the one read in onCreate, and the check is sent again on every
        // resume. MobclickAgent.onResume pairs with the onPause call below.
        int initialDBVersion = dbVersion;
        clientInfoRequest = new ClientInfoRequest();
        clientInfoRequest.setDbVersion(String.valueOf(initialDBVersion));
        clientInfoRequest.setAppVersion("1.3.0");
        clientInfoRequest.setChannel("neusoft");
        super.sendRequest(clientInfoRequest, null, null, this);
        MobclickAgent.onResume(this);
    }

    /**
     * Returns the last value stored in versionCode, so if the package lookup fails on the first
     * call the result is null.
     */
    private String readVersionCode() {
        PackageManager pManager = this.getPackageManager();
        try {
            versionCode = String
                    .valueOf(pManager.getPackageInfo(this.getPackageName(), 0).versionCode);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
