/*
 * Shows violation penalties for the car passed in EXTRA_CAR_INFO. Each resume queries them through
 * a PenaltyRequest with a PenaltyLoadListener; without a car, an EmptyPenaltyFragment is added
 * instead. When payment of a penalty is requested, PayFlowController starts payment for the same
 * car with that amount and incident number.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.model.action.PenaltyRequest;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

public class CarPenaltyListContainerActivity extends TitleBarActivity
        implements PenaltyPayListener {

    public static final String EXTRA_CAR_NO = "cardno";

    public static final String EXTRA_CAR_INFO = "carinfo";

    private PenaltyRequest penaltyQueryTask;

    private CarInfoEntity carInfo;

    private void queryPenalties(CarInfoEntity carInfo) {
        // Created on the first query and reused on later resumes.
        if (penaltyQueryTask == null) {
            penaltyQueryTask = new PenaltyRequest(this);
        }
        penaltyQueryTask.queryPenalties(carInfo, new PenaltyLoadListener(this, carInfo));
    }

    /**
     * Each call adds a new fragment tagged "empty" without removing an earlier one.
     */
    final void showEmptyFragment() {
        EmptyPenaltyFragment pfgf = new EmptyPenaltyFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, pfgf, "empty").commit();
    }

    @Override
    public void onPayRequested(long penaltyAmt, String incidentNo) {
        PayFlowController pfc = new PayFlowController(this);
        pfc.queryByCar(carInfo, penaltyAmt, incidentNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK reply to request code 702 closes this screen; every result is still passed
        // to super.
        if (resultCode == RESULT_OK && requestCode == 702) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_carpenaltylist2);

        setTitleBar(R.string.car_peccancy, true, 0);

        carInfo = getIntent().getParcelableExtra(EXTRA_CAR_INFO);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on every resume, so the penalty list is reloaded whenever the screen
        // returns.
        if (carInfo != null) {
            queryPenalties(carInfo);
        } else {
            showEmptyFragment();
        }

    }
}
