/*
 * Base activity for screens with a custom title bar. It sets the bar's title, back icon and right
 * icon or text, routes their clicks to its own onClick, and shows simple one-button reminder
 * popups. On creation it registers itself with ClientApp and hides the support action bar, and its
 * onResume and onPause calls report to Umeng analytics. initPush configures Baidu push
 * notifications with a custom layout.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.push.PushConfig;
import com.umeng.analytics.MobclickAgent;

public class TitleBarActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Pass this as rightIconId to hide the right icon; 0 is never a valid Android resource id.
     */
    public final static int NO_ICON = 0;

    /**
     * Resolves the title from a string resource, then delegates to setTitleBarIcons.
     */
    public void setTitleBar(int barTitleId, boolean showLeftIcon, int rightIconId) {
        setTitleBarIcons(getString(barTitleId), showLeftIcon, rightIconId);
    }

    public void setTitleBarIcons(String barTitle, boolean showLeftIcon, int rightIconId) {
        // Each bar view is null-checked, so a layout that lacks one of them still works.
        TextView titleText = (TextView) findViewById(R.id.bar_title);
        if (titleText != null) {
            titleText.setText(barTitle);
        }
        ImageView leftIcon = (ImageView) findViewById(R.id.bar_left);
        if (leftIcon != null) {
            if (showLeftIcon) {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setOnClickListener(this);
            }
            else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                leftIcon.setVisibility(View.INVISIBLE);
            }
        }
        ImageView rightIcon = (ImageView) findViewById(R.id.bar_right);
        if (rightIcon != null) {
            // A non-zero id both sets the image and makes the icon clickable through onClick.
            if (rightIconId != NO_ICON) {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(rightIconId);
                rightIcon.setOnClickListener(this);
            }
            else {
                rightIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Works like setTitleBarIcons but puts text on the right; an empty or null rightText hides
     * that text view.
     */
    public void setTitleBarText(String barTitle, boolean showLeftIcon, String rightText) {
        TextView titleText = (TextView) findViewById(R.id.bar_title);
        if (titleText != null) {
            titleText.setText(barTitle);
        }
        ImageView leftIcon = (ImageView) findViewById(R.id.bar_left);
        if (leftIcon != null) {
            if (showLeftIcon) {
                leftIcon.setVisibility(View.VISIBLE);
                leftIcon.setOnClickListener(this);
            }
            else {
                leftIcon.setVisibility(View.INVISIBLE);
            }
        }
        TextView rightText2 = (TextView) findViewById(R.id.bar_right_text);
        if (rightText2 != null) {
            if (!TextUtils.isEmpty(rightText)) {
                rightText2.setVisibility(View.VISIBLE);
                rightText2.setText(rightText);
                rightText2.setOnClickListener(this);
                // When the text is shown, the right icon is set to GONE so it takes no space
                // beside the text.
                View rightIcon = findViewById(R.id.bar_right);
                rightIcon.setVisibility(View.GONE);
            }
            else {
                rightText2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The listener is given the popup itself so its positive button can dismiss that same popup.
     */
    protected void showPermissionDialog(View anchor) {
        AlertPopupDialog popup = new AlertPopupDialog(this);
        popup.setTitleText(getString(R.string.remind));
        popup.setMessage(getString(R.string.permission_remind));
        popup.setPositiveButton(R.string.positive, new DismissOnPositiveListener(this, popup));
        popup.showAt(anchor);
    }

    protected void showNoBillDialog(View anchor) {
        AlertPopupDialog popup = new AlertPopupDialog(this);
        popup.setTitleText(getString(R.string.remind));
        popup.setMessage(getString(R.string.no_bill_searched));
        popup.setPositiveButton(R.string.positive, new DismissOnNoBillListener(this, popup));
        popup.showAt(anchor);
    }

    public void initPush() {
        // Starts the Baidu push service with the api_key read from PushConfig. It then registers a
        // notification builder whose layout and view ids are looked up by name at runtime.
        PushManager.startWork(this.getApplicationContext(), 0, PushConfig.getValue(this, "api_key"));
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(this.getApplicationContext(),
                getResources().getIdentifier("notification_custom_builder", "layout", getPackageName()),
                getResources().getIdentifier("notification_icon", "id", getPackageName()),
                getResources().getIdentifier("notification_title", "id", getPackageName()),
                getResources().getIdentifier("notification_text", "id", getPackageName()));
        // Notifications cancel themselves when tapped and use the default sound and vibration.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(getResources().getIdentifier("ic_launcher", "drawable", getPackageName()));
        PushManager.setNotificationBuilder(this, 1, cBuilder);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, by closing the activity. Clicks on the right icon or
        // right text also reach this method but fall through the switch.
        switch (v.getId()) {
            case R.id.bar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the framework's onCreate, the activity registers itself with ClientApp under its
        // concrete class name, so each subclass is tracked under its own key.
        super.onCreate(savedInstanceState);
        ((ClientApp) getApplication()).addActivity(getClass().getName(), this);
        // Hiding the support action bar leaves the custom bar views as the only title bar.
        getSupportActionBar().hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onResume are paired across the lifecycle so Umeng can record
        // session time for each screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
