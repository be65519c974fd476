/*
 * Shows the detail of an order trade in the shared detail container with the base rows.
 * onViewCreated requests the detail for the fragment's order number, and an OrderDetailCallback
 * calls bindDetail once a non-null result returns. After the base class fills the common rows,
 * bindDetail takes the organisation and bill number from the postpaid bill when present. Otherwise
 * it takes the bill number from the order name when that name holds a hyphen, and in any other
 * case sets neither row.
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

public class OrderDetailFragment extends BaseTradeInfoFragment {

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
        dataLoader.loadTradeDtl(orderNo, new OrderDetailCallback(this));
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

        OrderEntity order = tradeDtlEntity.getOrder();
        BillEntity postpaidBill = tradeDtlEntity.getPostpaidBill();

        if (postpaidBill != null) {
            setRowText(R.id.tvTitleOrgName, postpaidBill.getBillOrgName());
            setRowText(R.id.tvTitleBillNo, postpaidBill.getBillNo());
        } else if(order.getOrderName().contains("-")){
            String[] orderInfo = order.getOrderName().split("-");
            if(orderInfo.length >= 2){
                setRowText(R.id.tvTitleBillNo, orderInfo[1]);
            }
            setRowText(R.id.tvTitleOrgName, (CharSequence) null);
        } else {
            setRowText(R.id.tvTitleOrgName, (CharSequence) null);
            setRowText(R.id.tvTitleBillNo, (CharSequence) null);
        }
    }
}
