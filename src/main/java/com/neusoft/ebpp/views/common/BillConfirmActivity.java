/*
 * Shows a confirmation screen for a bill or a recharge, built from the Bundle stored under the
 * "bundle" extra of the launching Intent. onCreate reads the "from" value into source, which
 * decides the heading, the field labels and which bundle keys supply the organization id and
 * project name. It then fills the number, project, organization and amount views. The next-step
 * button routes to another screen chosen by source, passing source and commonFlag along. onResume
 * sets the page title from the same source field and wires the back and home buttons.
 */
package com.neusoft.ebpp.views.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 对账单确认activity
 */
public class BillConfirmActivity extends BaseActivity {
    /**
     * application
     */
    private EBPPApplication application;

    /**
     * intent
     */
    private Intent intent;

    /**
     * 意图中传入的bundle
     */
    Bundle bundle;

    /**
     * 缴费项目id
     */
    private String projectId;

    /**
     * 缴费项目名称
     */
    String projectName;

    /**
     * 机构id
     */
    String unitId;

    /**
     * 调用来源：querypay、scanbarcode、inputbarcode 或以 recharge 结尾
     */
    String source;

    /**
     * 通用标识
     */
    String commonFlag;

    /**
     * 根View
     */
    private View contentView;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // 不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        contentView = LayoutInflater.from(AppConfig.context).inflate(
                R.layout.billconfirm, null);
        setContentView(contentView);

        application = (EBPPApplication) getApplication();
        application.addActivity(this);

        // 取得意图中的bundle
        intent = this.getIntent();
        // The bundle may be absent; then commonFlag and source stay null, every view keeps its
        // layout text, and the next-step button later finds no target.
        bundle = intent.getBundleExtra("bundle");

        // 取出通用flag
        commonFlag = bundle != null ? bundle.getString("commonFlag") : null;

        if (bundle != null) {
            // 判断调用来源
            source = bundle.getString("from");

            // 根据缴费项目id得到缴费项目名
            if ("querypay".equals(source)) {
                // Only the query-pay path maps a numeric project id to a fixed name; other sources
                // read the name straight from the bundle.
                projectId = bundle.getString("projectID");

                // Ids 4 and anything above 7 match no case, so projectName stays null and the
                // project view is set to null text.
                switch (Integer.parseInt(projectId)) {
                    case 1:
                        projectName = "水费";
                        break;
                    case 2:
                        projectName = "电费";
                        break;
                    case 3:
                        projectName = "燃气费";
                        break;
                    case 5:
                        projectName = "手机通讯费";
                        break;
                    case 6:
                        projectName = "宽带/固话通讯费";
                        break;
                    case 7:
                        projectName = "有线电视通讯费";
                        break;
                }
            }

            // 通过调用来源设置对账单标题
            if ("querypay".equals(source)) {
                ((TextView) this.findViewById(R.id.billmsg)).setText("查询缴费信息详情，请确认：");

                // 机构id
                unitId = bundle.getString("unitID");
            }

            // Any source ending in "recharge" takes this path, not just one exact value. The four
            // labels are renamed because the same layout is reused for recharges, and the
            // organization id comes from "rechargeCompanyNo" instead of "unitID".
            if (source.endsWith("recharge")) {
                ((TextView) this.findViewById(R.id.billmsg)).setText("充值信息详情，请确认：");
                ((TextView) this.findViewById(R.id.areaLabel)).setText("缴费项目");
                ((TextView) this.findViewById(R.id.paymentObjectLabel)).setText("收费单位");
                ((TextView) this.findViewById(R.id.unitLabel)).setText("缴费地区");
                ((TextView) this.findViewById(R.id.numberLabel)).setText("充值号码");
                // 机构id
                unitId = bundle.getString("rechargeCompanyNo");
                // 缴费项目名
                projectName = bundle.getString("projectName");
            }

            // The scan and input barcode paths differ only in the heading; both take the
            // organization id and project name from the bundle.
            if ("scanbarcode".equals(source)) {
                ((TextView) this.findViewById(R.id.billmsg))
                        .setText("扫描条形码信息详情，请确认：");

                // 机构id
                unitId = bundle.getString("unitID");
                // 缴费项目名
                projectName = bundle.getString("projectName");
            }

            if ("inputbarcode".equals(source)) {
                ((TextView) this.findViewById(R.id.billmsg))
                        .setText("输入条形码信息详情，请确认：");

                // 机构id
                unitId = bundle.getString("unitID");
                // 缴费项目名
                projectName = bundle.getString("projectName");
            }

            // 显示缴费信息
            ((TextView) this.findViewById(R.id.paymentBarCodeTextView))
                    .setText(bundle.getString("number"));
            ((TextView) this.findViewById(R.id.paymentObjectTextView))
                    .setText(projectName);
            ((TextView) this.findViewById(R.id.paymentOrganizationTextView))
                    .setText(bundle.getString("unitName"));

            // Amounts are shown with two decimals, e.g. "12.5" becomes "12.50" and "3" becomes
            // "3.00". Text that cannot be parsed as a number is shown unchanged.
            try {
                ((TextView) this.findViewById(R.id.paymentMoneryTextView))
                        .setText(new DecimalFormat("0.00").format(Double
                                .parseDouble(bundle.getString("amount"))));
            } catch (NumberFormatException e) {
                ((TextView) this.findViewById(R.id.paymentMoneryTextView))
                        .setText(bundle.getString("amount"));
            }

            // This second recharge block must run after the shared display above, because it
            // overwrites two of those views. The project view then shows "unitName", the
            // organization view shows "area", and "projectName" moves to areaNameLabel.
            if (source.endsWith("recharge")) {
                ((TextView) this.findViewById(R.id.billmsg))
                        .setText("充值信息详情，请确认：");
                ((TextView) this.findViewById(R.id.areaLabel)).setText("缴费项目");
                ((TextView) this.findViewById(R.id.paymentObjectLabel)).setText("收费单位");
                ((TextView) this.findViewById(R.id.unitLabel)).setText("缴费地区");
                ((TextView) this.findViewById(R.id.numberLabel)).setText("充值号码");
                ((TextView) this.findViewById(R.id.paymentObjectTextView))
                        .setText(bundle.getString("unitName"));
                ((TextView) this.findViewById(R.id.paymentOrganizationTextView))
                        .setText(bundle.getString("area"));
                ((TextView) this.findViewById(R.id.areaNameLabel))
                        .setText(bundle.getString("projectName"));
            }
        }

        // 下一步
        ((Button) this.findViewById(R.id.nextstep))
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // cls stays null for a null source or any unmatched value, and then no
                        // screen is started.
                        Class cls = null;

                        // Query-pay confirmations lead to OrganizationList. Both barcode sources
                        // and an empty source go to HomeActivity, and recharge sources go to
                        // RechargeActivity.
                        if ("querypay".equals(source)) {
                            cls = OrganizationList.class;
                        } else if ("scanbarcode".equals(source)
                                || "inputbarcode".equals(source) || "".equals(source)) {
                            cls = HomeActivity.class;
                        } else if (source != null && source.endsWith("recharge")) {
                            cls = RechargeActivity.class;
                        }
                        if (cls != null) {
                            // This reuses the intent field, replacing the launching Intent;
                            // onCreate has already read everything it needs from it.
                            intent = new Intent(BillConfirmActivity.this, cls);
                            // The next screen receives source and commonFlag as plain extras, not
                            // wrapped in a "bundle" extra as this screen received them.
                            intent.putExtra("from", source);
                            intent.putExtra("commonFlag", commonFlag);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {

        super.onResume();

        // Without a source the title keeps whatever text the layout defines.
        if (source != null) {
            // The same "recharge" suffix rule as in onCreate chooses between the recharge title
            // and the bill title.
            if (source.endsWith("recharge")) {
                ((TextView) this.findViewById(R.id.text)).setText("充值确认");

            } else {

                ((TextView) this.findViewById(R.id.text)).setText("账单确认");
            }
        }

        // 返回上一层
        ((Button) this.findViewById(R.id.backbutton))
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Closing this activity returns to the screen that launched it.
                        finish();
                    }
                });

        // 回到主页
        ((Button) this.findViewById(R.id.homebutton))
                .setOnClickListener(new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // After requesting the home screen, an operation log entry is recorded
                        // through the shared application object.
                        startActivity(CommonUtils.getHomeIntent());

                        // 插入一条操作日志
                        application.insertOperationLog();
                    }
                });
    }
}
