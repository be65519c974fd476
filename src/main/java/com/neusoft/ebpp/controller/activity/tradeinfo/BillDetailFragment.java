/*
 * Shows the detail of one bill payment trade. onCreateView inflates the shared detail container
 * and puts the base detail rows into its bill slot, then onViewCreated requests the detail for the
 * fragment's order number. A BillDetailCallback calls bindDetail only with a non-null result.
 * bindDetail lets the base class fill the common rows first, then sets the organisation name and
 * bill number rows from the postpaid bill.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.TradeDetailAction;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;

public class BillDetailFragment extends BaseTradeInfoFragment {

    private TradeDetailAction dataLoader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTradeDetail(getOrderNo());
    }

    private void loadTradeDetail(String orderNo) {
        // The loader is created on the first load and kept in the field, so later loads on this
        // fragment instance reuse it.
        if (dataLoader == null) {
            dataLoader = new TradeDetailAction(getActivity());
        }
        dataLoader.loadTradeDtl(orderNo, new BillDetailCallback(this));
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
        } else {
            setRowText(R.id.tvTitleOrgName, (CharSequence) null);
            setRowText(R.id.tvTitleBillNo, (CharSequence) null);
        }
    }
}
