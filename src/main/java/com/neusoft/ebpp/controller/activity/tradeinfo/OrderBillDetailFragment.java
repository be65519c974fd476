/*
 * Shows the detail of a trade tied to both an order and a bill, in the shared detail container
 * with the base rows in its bill slot. onViewCreated requests the detail for the order number. An
 * OrderBillDetailCallback calls bindDetail with each non-null result. bindDetail fills the common
 * rows through the base class, then the postpaid bill rows, and finally lets the order name
 * override some of them.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.TradeDetailAction;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class OrderBillDetailFragment extends BaseTradeInfoFragment {

    private TradeDetailAction dataLoader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTradeDetail(getOrderNo());
    }
    private void loadTradeDetail(String orderNo) {
        if (dataLoader == null) {
            dataLoader = new TradeDetailAction(getActivity());
        }
        dataLoader.loadTradeDtl(orderNo, new OrderBillDetailCallback(this));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_trade_info_detail_container, container, false);
        ViewGroup billContainer = (ViewGroup) view.findViewById(R.id.billcontainer);
        inflater.inflate(R.layout.layout_trade_info_detail_base, billContainer);
        return view;
    }
    @Override
    protected void bindDetail(TradeDtlEntity tradeDtlEntity) {
        super.bindDetail(tradeDtlEntity);

        BillEntity postpaidBill = tradeDtlEntity.getPostpaidBill();
        if (postpaidBill != null) {
            setRowText(R.id.tvTitleOrgName, postpaidBill.getBillOrgName());
            setRowText(R.id.tvTitleBillNo, postpaidBill.getBillNo());
        }else{
            setRowText(R.id.tvTitleOrgName, (CharSequence) null);
            setRowText(R.id.tvTitleBillNo, (CharSequence) null);
        }
        OrderEntity order = tradeDtlEntity.getOrder();
        // The name is split on every hyphen and trailing empty parts are dropped, so "X-123" gives
        // ["X", "123"] and passes the check, while "X-1-2" (three parts) and "X-" (one part) leave
        // the rows as set above.
        String[] orderInfo = order.getOrderName().split("-");
        if(orderInfo != null && orderInfo.length == 2){
            setRowText(R.id.tvTitleOrderName, orderInfo[0]);
            setRowText(R.id.tvTitleBillType, AppUtils.getCodeText(getActivity(), "1000000215"));
            // This runs after the postpaid branch, so the formatted second part replaces any bill
            // number set there.
            setRowText(R.id.tvTitleBillNo, AppUtils.formatBillNo(orderInfo[1]));
        }
    }
}
