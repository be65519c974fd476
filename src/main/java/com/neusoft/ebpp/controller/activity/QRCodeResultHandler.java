/*
 * Routes the server's answer for a scanned code. One bill opens the pay bill screen with that
 * bill's details. Several bills open the utility QR code screen with the scanned code. No bills,
 * an error reply or a failed request show an alert over the scanner view. A retry code goes to the
 * login-required handler. The capture screen's own intent is reused for both targets, and the
 * capture screen finishes after either one starts.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillEntity;

import java.util.List;

import org.json.JSONObject;

class QRCodeResultHandler implements com.neusoft.ebpp.model.action.JsonSearchListener {
    final QRCodeCaptureActivity qrCodeCaptureActivity;
    private final String barCode;
    /**
     * Given the capture screen when the server replies with a retry code.
     */
    private final com.neusoft.ebpp.model.action.BillJsonAction loginRequiredHandler;

    QRCodeResultHandler(QRCodeCaptureActivity activity, String barCode, com.neusoft.ebpp.model.action.BillJsonAction loginRequiredHandler) {
        qrCodeCaptureActivity = activity;
        this.barCode = barCode;
        this.loginRequiredHandler = loginRequiredHandler;
    }

    @Override
    public void onResult(JSONObject result) {
        // A null result means the request itself failed, and it is shown as request_faild.
        if (result != null) {
            com.neusoft.ebpp.model.net.JsonResponse response = new com.neusoft.ebpp.model.net.JsonResponse(result);
            if (response.isSuccess()) {
                // getNonEmptyList reads billList using a BillEntity as the template. The null and
                // empty checks below guard its result.
                List bills = response.getNonEmptyList("billList", new BillEntity());
                if ((bills != null) && (!bills.isEmpty())) {
                    if (bills.size() == 1) {
                        BillEntity bill = (BillEntity) bills.get(0);
                        // setClass retargets the capture screen's existing intent, so any extras
                        // already on it are sent along with the ones added here.
                        qrCodeCaptureActivity.intent.setClass(qrCodeCaptureActivity, PayBillActivity.class);
                        qrCodeCaptureActivity.intent.putExtra("product", bill.getProductId());
                        qrCodeCaptureActivity.intent.putExtra("barCode", bill.getBillBarcode());
                        qrCodeCaptureActivity.intent.putExtra("orgName", bill.getBillOrgName());
                        // The number type label is fixed to the barcode string because the bill
                        // came from a scan.
                        qrCodeCaptureActivity.intent.putExtra("billNoTypeName", qrCodeCaptureActivity.getString(R.string.barcode));
                        qrCodeCaptureActivity.intent.putExtra("orgId", bill.getBillOrg());
                        qrCodeCaptureActivity.startActivity(qrCodeCaptureActivity.intent);
                        qrCodeCaptureActivity.finish();
                    } else {
                        qrCodeCaptureActivity.intent.setClass(qrCodeCaptureActivity, UtilityQRCodeActivity.class);
                        // With several bills, the raw scanned code is passed on rather than any
                        // single bill's barcode.
                        qrCodeCaptureActivity.intent.putExtra("barCode", barCode);
                        qrCodeCaptureActivity.startActivity(qrCodeCaptureActivity.intent);
                        qrCodeCaptureActivity.finish();
                    }
                } else qrCodeCaptureActivity.showAlert(null, qrCodeCaptureActivity.scannerView);
            } else if (response.isRetryCode())
                loginRequiredHandler.handleTokenExpired(qrCodeCaptureActivity);
            else
                qrCodeCaptureActivity.showAlert(response.getReturnMessage(), qrCodeCaptureActivity.scannerView);
        } else qrCodeCaptureActivity.showAlert(qrCodeCaptureActivity.getString(R.string.request_faild), qrCodeCaptureActivity.scannerView);
    }
}
