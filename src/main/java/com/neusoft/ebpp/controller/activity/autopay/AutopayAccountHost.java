/*
 * Holds the data behind the autopay settings screen and loads it through a chain of four requests.
 * Each request is started from the previous one's callback: the authorization list, then the pay
 * tool, then the coupon list, then the account info. The host is the listener for all four, and
 * onError passes a null result into the same callback, so a failed step still moves the chain on.
 * The section views, the bill adapter and the expandable adapter all hold this host and read its
 * shared fields. The adapters are notified only once the last step arrives.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.model.action.AutopayAccInfoCallback;
import com.neusoft.ebpp.model.action.AutopayAccInfoRequest;
import com.neusoft.ebpp.model.action.AutopayAuthListener;
import com.neusoft.ebpp.model.action.CouponListRequester;
import com.neusoft.ebpp.model.action.CouponListResultListener;
import com.neusoft.ebpp.model.action.FetchAutopayAuthAction;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.base.RequestErrorListener;
import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;
import java.util.List;

public class AutopayAccountHost implements RequestErrorListener, AutopayAccInfoCallback, CouponListResultListener, AutopayAuthListener, PayToolListener {

    /**
     * Request codes the fragment passes to startActivityForResult and matches again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_COUPONS = 1096;
    public static final int REQUEST_CODE_ACCOUNTS = 2010;

    /**
     * Requesters are created lazily on first use and kept for later calls. onError matches them by
     * reference to pick the next step, so go by each field's type rather than its name.
     */
    private FetchAutopayAuthAction autopayService;
    private PayToolRequest billService;
    private AutopayAccInfoRequest bankService;
    private CouponListRequester payToolService;

    /**
     * Pay number passed to every coupon-list request.
     */
    private static final String DEFAULT_PAY_NO = "888889900000013";
    /**
     * Section views are built in field initializers, which run before the constructor body, so
     * SectionAdapter can add them when the constructor creates it.
     */
    final PayBaoSectionView payBaoSection = new PayBaoSectionView(this);
    final AutopayAccountItem viceAccSection = new AutopayAccountItem(this);
    final CouponSectionView couponSection = new CouponSectionView(this);
    Context context;
    SectionAdapter sectionAdapter;
    BillListAdapter billAdapter;
    AutopayExpandAdapter expandAdapter;


    public AutopayAccountHost(Context c) {
        this.context = c;
        this.sectionAdapter = new SectionAdapter(this);
        this.billAdapter = new BillListAdapter(this);
        this.expandAdapter = new AutopayExpandAdapter(this);
    }

    private void refreshAdapters() {
        this.billAdapter.notifyDataSetChanged();
        this.sectionAdapter.notifyDataSetChanged();
        this.expandAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null when the list is missing or the position is past its end. For example, with
     * three bills, position 3 gives null.
     */
    public AutopayAuthEntity getAuthEntity(int position) {
        AutopayAuthEntity entity = null;
        if (getBillAdapter().bills != null && getBillAdapter().bills.size() > position) {
            entity = getBillAdapter().bills.get(position);
        }
        return entity;
    }

    public Ffb getPayBaoInfo() {
        return payBaoSection.payBaoInfo;
    }

    /**
     * Requesters are compared by identity, so only the instances held in the fields match. Any
     * other requester is ignored and the chain stops.
     */
    @Override
    public void onError(BaseRequester requester, String code) {
        if (requester == autopayService) {
            onAuthListLoaded(null);
        } else if (requester == billService) {
            onPayTool(null);
        } else if (requester == bankService) {
            onSuccess(null);
        } else if (requester == payToolService) {
            onResult(null);
        }
    }

    /**
     * Last step of the load chain; entity is null when the account-info request failed. This is
     * the point where all three adapters redraw.
     */
    @Override
    public void onSuccess(AutopayAccInfoEntity entity) {
        viceAccSection.setAccountTitle(context, entity);
        refreshAdapters();
    }

    /**
     * Called with the card picked on the account-selection screen; it updates the vice-account row
     * and redraws.
     */
    public void setBankCard(BankCard card) {
        viceAccSection.setCardTitle(context, card);
        refreshAdapters();
    }

    /**
     * A null result keeps the previous payBaoInfo. Either way, the coupon request follows.
     */
    @Override
    public void onPayTool(PayTool data) {
        if (data != null) {
            Ffb account = data.getFfb();
            payBaoSection.payBaoInfo = account;
        }
        if (payToolService == null) {
            payToolService = new CouponListRequester(context);
            payToolService.setListener(this);
        }
        payToolService.loadCoupons(true, DEFAULT_PAY_NO, this);
    }

    /**
     * Only a successful response replaces coupons, read from its coupon array; otherwise the old
     * list stays. The account-info request follows either way.
     */
    @Override
    public void onResult(JsonResponse resp) {
        if (resp != null && resp.isSuccess()) {
            ArrayList<CouponEntity> list = resp.getList("coupon", new CouponEntity());
            this.couponSection.coupons = list;
        }
        if (bankService == null) {
            bankService = new AutopayAccInfoRequest(context);
            bankService.setListener(this);
        }
        bankService.queryAutopayAccInfo(this);
    }

    /**
     * A null list, such as from a result without the extra, leaves the current coupons in place
     * but still redraws.
     */
    public void setCoupons(List<CouponEntity> coupons) {
        if (coupons != null) {
            couponSection.coupons = coupons;
        }
        refreshAdapters();
    }

    public BillListAdapter getBillAdapter() {
        return billAdapter;
    }

    /**
     * First step after the auth list arrives; null keeps the old bills. Nothing is notified here,
     * so the new bills appear only when onSuccess ends the chain.
     */
    @Override
    public void onAuthListLoaded(List<AutopayAuthEntity> dataList) {
        if (dataList != null) {
            billAdapter.bills = dataList;
        }
        if (billService == null) {
            billService = new PayToolRequest(context);
            billService.setListener(this);
        }
        billService.queryPayTool("", "", "", true, this);
    }

    public SectionAdapter getSectionAdapter() {
        return sectionAdapter;
    }

    public AutopayExpandAdapter getExpandAdapter() {
        return expandAdapter;
    }

    /**
     * Starts the full load chain, with the host as both the result listener and the error
     * listener.
     */
    public void loadAuthList() {
        if (autopayService == null) {
            autopayService = new FetchAutopayAuthAction(this.context);
            autopayService.setListener((RequestErrorListener) this);
        }
        autopayService.fetchAutopayAuths(this);
    }

    /**
     * Reloads only the auth list. AuthListLoadListener updates and redraws the bills without
     * running the pay-tool, coupon and account steps. A requester created here gets no error
     * listener.
     */
    public void refreshAuthList() {
        if (autopayService == null) {
            autopayService = new FetchAutopayAuthAction(context);
        }
        autopayService.fetchAutopayAuths(new AuthListLoadListener(this));
    }

    public List<CouponEntity> getCoupons() {
        return couponSection.coupons;
    }
}
