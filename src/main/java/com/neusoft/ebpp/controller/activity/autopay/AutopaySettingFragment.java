/*
 * Hosts the autopay settings screen: it inflates the expandable list, wires it to an
 * AutopayAccountHost and starts the load chain once the view exists. A tap on a bill opens a
 * two-button menu, whose choices lead to a rename dialog or a password dialog. Confirming either
 * dialog sends a request whose callback reloads the auth list. Results from the coupon and
 * account-selection screens come back through onActivityResult and are handed to the host.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.ExpandableRefreshListView;
import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.customize.CustomDialog;
import com.neusoft.ebpp.model.action.BatchRequester;
import com.neusoft.ebpp.model.action.SubmitPaymentAction;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;

public class AutopaySettingFragment extends Fragment {

    /**
     * Created in onViewCreated, so it is null until the view exists. onActivityResult and every
     * dialog path use it.
     */
    AutopayAccountHost presenter;
    AdapterView.OnItemClickListener accountClickListener = new AccountItemClickListener(this);
    AdapterView.OnItemClickListener billClickListener = new BillItemClickListener(this);


    /**
     * Created lazily on the first submit and reused afterwards.
     */
    private BatchRequester authService;
    private SubmitPaymentAction modifyBillService;

    void showLoading() {
        AppUtils.showLoading(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fg_autopay_setting_expandlist, container, false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BankCard selectBankCard;
        switch (requestCode) {
            // Coupons are applied only on RESULT_OK.
            case AutopayAccountHost.REQUEST_CODE_COUPONS:
                if (resultCode == Activity.RESULT_OK) {
                    // 返回的优惠券信息
                    ArrayList<CouponEntity> list = data.getParcelableArrayListExtra("data");
                    presenter.setCoupons(list);
                }
                break;
            // The account case does not check resultCode; it applies a card whenever the returned
            // data carries one.
            case AutopayAccountHost.REQUEST_CODE_ACCOUNTS:// 返回副账号信息
                if (data != null) {
                    selectBankCard = data.getParcelableExtra("selectBankCard");
                    if (selectBankCard != null) {
                        presenter.setBankCard(selectBankCard);

                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new host is made for each view, so data is reloaded whenever the view is recreated.
        presenter = new AutopayAccountHost(getActivity());
        ExpandableRefreshListView listView = (ExpandableRefreshListView) view.findViewById(R.id.autopayset_expandlistview);
        listView.setAdapter(((presenter.getExpandAdapter())));
        listView.setOnChildClickListener(new ChildClickListener(this));
        // Both groups are opened so sections and bills show without a tap. The null indicator
        // hides the expand arrows.
        listView.expandGroup(0);
        listView.expandGroup(1);
        listView.setGroupIndicator(null);
        for (int i = 0; i < 2; i++) {
            listView.expandGroup(i);
        }
        // Starts the chain; the list fills in when its last request returns.
        presenter.loadAuthList();
    }

    /**
     * Button order matters: ItemActionListener treats index 0 as modify and any other index as
     * cancel.
     */
    void showActionMenu(View target, AutopayAuthEntity entity) {
        BottomDialog dialog = new BottomDialog(getActivity());
        String modify = getString(R.string.modify);
        String cancel = getString(R.string.cancel_autopay);
        dialog.setButtonTexts(new String[]{modify, cancel});
        dialog.setListener(new ItemActionListener(this, entity));
        dialog.show(target);
    }

    /**
     * Uses the account id from getPayBaoInfo, so payBaoInfo must have been set by a successful
     * pay-tool response before this runs.
     */
    void submitAutopayAuth(AutopayAuthEntity entity, String payPwd) {
        if (this.authService == null) {
            this.authService = new BatchRequester(getActivity());
        }
        authService.requestBatch(new AutopayRefreshCallback(this),
                entity.getOrgId(),// 单位代码
                entity.getBillNo(),// 账户号码
                entity.getBillNoType(),// 账户号码类型
                presenter.getPayBaoInfo().getAccountId(),// 付款账户号码
                payPwd, //交易支付密码
                entity.getSeqNo(), // 服务流水号
                entity.getIsNew());//是否首次签约
    }

    /**
     * The password is read only when the positive button is pressed. An empty one shows a toast
     * and keeps the dialog open.
     */
    void showCancelDialog(final AutopayAuthEntity entity) {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setTitle(R.string.cancel_autopay);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View content = inflater.inflate(R.layout.lay_dialog_pwd, null);
        final EditText pwd = (EditText) content.findViewById(R.id.edt_pay_pwd);
        dialog.addContent(content);
        dialog.setPositiveListener(new PayPwdConfirmListener(this, pwd, entity, dialog));
        dialog.setNegativeListener(new PwdDialogCancelListener(this, dialog));
        dialog.show();
    }

    void showModifyDialog(final AutopayAuthEntity entity) {
        CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setTitle(R.string.modify_autopay_info);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View content = inflater.inflate(R.layout.lay_modify_autopay, null);
        final EditText billName = (EditText) content.findViewById(R.id.etBillName);
        LinearLayout llAmount = (LinearLayout) content.findViewById(R.id.llAmount);
        // The amount row is shown only for this product id, and its click listener does nothing.
        if ("1000000205".equals(entity.getProductId())) {
            llAmount.setVisibility(View.VISIBLE);
            llAmount.setOnClickListener(new NoOpClickListener(this));
        } else {
            llAmount.setVisibility(View.GONE);
        }
        dialog.addContent(content);
        dialog.setPositiveListener(new ModifyNameConfirmListener(this, billName, entity, dialog));
        dialog.setNegativeListener(new ModifyDialogCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Sends the new name with the bill's sequence number and first-signing flag. When done,
     * ViewRefreshListener reloads the list.
     */
    void modifyBillName(String seqNo, String name, String isNew) {
        if (this.modifyBillService == null) {
            this.modifyBillService = new SubmitPaymentAction(getActivity());
        }
        this.modifyBillService.submitPayment(seqNo, name, isNew, new ViewRefreshListener(this));
    }

    /**
     * Only the auth list is refetched; the pay tool, coupons and account row keep their current
     * values.
     */
    final void reloadData() {
        presenter.refreshAuthList();
    }

    final void openSelectViceAcc() {
        Intent intent = new Intent(getActivity(), SelectViceAccActivity.class);
        startActivityForResult(intent, AutopayAccountHost.REQUEST_CODE_ACCOUNTS);
    }

    final void openCouponList() {
        Intent intent = new Intent(getActivity(), AutopayCouponListActivity.class);
        // The cast needs coupons to be an ArrayList or null, which is what onResult and
        // onActivityResult supply.
        intent.putParcelableArrayListExtra("couponList", (ArrayList<? extends Parcelable>) presenter.getCoupons());
        intent.putExtra("respon", false);
        this.startActivityForResult(intent, AutopayAccountHost.REQUEST_CODE_COUPONS);
    }
}
