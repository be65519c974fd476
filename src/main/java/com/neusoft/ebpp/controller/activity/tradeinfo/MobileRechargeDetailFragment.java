/*
 * Shows the detail of one mobile recharge trade. onCreateView inflates the shared detail container
 * and puts the mobile detail rows into its bill slot. onViewCreated then asks a
 * TradeDtlFetchAction for the order's detail and passes a MobileRechargeDetailCallback, which
 * calls bindDetail once a non-null detail arrives. bindDetail lets the base class fill the common
 * rows first, then reuses the organisation and bill number rows for the recharge bill's ISP name
 * and mobile number.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.TradeDtlFetchAction;
import com.neusoft.ebpp.model.entity.MobileRechargeBill;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;

public class MobileRechargeDetailFragment extends BaseTradeInfoFragment {

    /**
     * Created on the first load and reused by later loads on this fragment instance.
     */
    TradeDtlFetchAction dataLoader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTradeDetail(getOrderNo());
    }
    private void loadTradeDetail(String orderNo) {
        if (dataLoader == null) {
            dataLoader = new TradeDtlFetchAction(getActivity());
        }
        dataLoader.loadTradeDtl(orderNo, new MobileRechargeDetailCallback(this));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_trade_info_detail_container, container, false);
        ViewGroup billContainer = (ViewGroup) view.findViewById(R.id.billcontainer);
        inflater.inflate(R.layout.layout_trade_info_detail_mobile, billContainer);
        return view;
    }
    @Override
    protected void bindDetail(TradeDtlEntity tradeDtlEntity) {
        super.bindDetail(tradeDtlEntity);

        OrderEntity order = tradeDtlEntity.getOrder();
        MobileRechargeBill mrbill = tradeDtlEntity.getMobileRechargeBill();

        // Without a recharge bill, both rows are set with null instead of keeping earlier text.
        if (mrbill != null) {
            setRowText(R.id.tvTitleOrgName, mrbill.getIspName());
            setRowText(R.id.tvTitleBillNo, mrbill.getMobile());
        } else {
            setRowText(R.id.tvTitleOrgName, (CharSequence) null);
            setRowText(R.id.tvTitleBillNo, (CharSequence) null);
        }
    }
}
