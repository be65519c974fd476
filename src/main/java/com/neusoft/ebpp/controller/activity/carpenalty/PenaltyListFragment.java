/*
 * Lists a car's violation records passed in as arguments, keeps a summary of the selected ones,
 * and hands the totals to a pay listener. onCreate reads the record list, onViewCreated binds the
 * views and the pay button, and onResume computes the summary and attaches a fresh adapter. When
 * the adapter reports a check change, updateSummary recomputes the count, fine, score and service
 * fee from each item's isValid flag. It also stores payAmount and payRecord, which
 * PayClickListener reads on each tap.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.adapter.PenaltyCheckListener;
import com.neusoft.ebpp.controller.adapter.PenaltyItemAdapter;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.model.entity.PenaltyItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

/**
 * 违章记录列表fragment
 *
 */
public class PenaltyListFragment extends Fragment implements PenaltyCheckListener {
    /* 违章记录列表 */
    private List<PenaltyItemEntity> penaltyItems;
    private TextView carNumberView; // 车牌号码展示或者车辆信息
    private TextView countView; // 已选择的违章记录数量
    private TextView amountView; // 已选择违章记录的罚金总额
    private TextView scoreView; // 已选择违章记录的记分总额
    private TextView serviceFeeView; // 已选择违章记录的手续费
    private RefreshListView listView; // 违章记录列表
    private View payLayout; // 支付栏
    private Button payButton;
    /**
     * Sum of the selected prices; the fine shown on screen treats this sum as including the
     * service fee.
     */
    long payAmount; // 共计金额
    String payRecord; // 违章记录编号，多个以逗号隔开
    /**
     * Set through setPayListener; PayClickListener calls it on each tap.
     */
    PenaltyPayListener payListener; // PAY按钮事件

    /**
     * Parses each item's price, mark and charge strings, including unselected items, but only
     * items whose isValid is true add to the totals. For example, a selected item with price 1050
     * and charge 50 plus an unselected item gives count 1. The fine shows as formatAmount("1000"),
     * the fee as formatAmount("50"), and payAmount is 1050.
     */
    private void updateSummary() {
        if (penaltyItems.size() != 0) {
            payLayout.setVisibility(View.VISIBLE);
            long totalAmount = 0;
            long serviceFee = 0;
            StringBuffer records = new StringBuffer();
            int totalScore = 0;
            int total = 0;
            for (int i = 0; i < penaltyItems.size(); i++) {

                PenaltyItemEntity item = penaltyItems.get(i);

                String fineStr = item.getPrice();
                String scoreStr = item.getMark();
                String serviceFeeStr = item.getCharge();

                long amount = Long.parseLong(fineStr);
                int score = Integer.parseInt(scoreStr);

                long currentServiceFee = Long.parseLong(serviceFeeStr);

                if (item.isValid()) {// 已选择
                    totalAmount += amount;
                    serviceFee += currentServiceFee;
                    totalScore += score;
                    total++;
                    records.append(item.getId() + ",");
                }
            }
            // When items exist but none are selected, the pay bar is hidden. The text views and
            // pay fields are still updated below, here with zero totals.
            if (total == 0) {
                payLayout.setVisibility(View.GONE);
            }
            countView.setText(total + "");
            // The fine shown excludes the service fee, which has its own view, while payAmount
            // below keeps the full sum.
            amountView.setText(AppUtils.formatAmount(String.valueOf(totalAmount
                    - serviceFee)));
            scoreView.setText(totalScore + "");
            serviceFeeView.setText(AppUtils.formatAmount(String.valueOf(serviceFee)));
            payAmount = totalAmount;
            // Before formatRecordIds shapes it, records holds each selected id followed by a
            // comma, such as "a,b,".
            payRecord = AppUtils.formatRecordIds(records.toString());
        } else {
            payLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the views bound in onViewCreated and the list read in onCreate. updateSummary
        // reads isValid from penaltyItems.
        updateSummary();
        // A new adapter is built on every resume so it reflects the current list. Registering this
        // fragment routes onItemChecked back here.
        PenaltyItemAdapter adapter = new PenaltyItemAdapter(getActivity(),
                penaltyItems);
        adapter.setOnCheckListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_carpenaltylist, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the record list that the creator of this fragment stored under "list".
        penaltyItems = getArguments().getParcelableArrayList("list");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        carNumberView = (TextView) view.findViewById(R.id.cp_car_number);
        // Shows the plate text stored under "cardno".
        String plateNo = getArguments().getString("cardno");
        carNumberView.setText(plateNo);
        // 已选择的记录数
        countView = (TextView) view.findViewById(R.id.cp_number);
        // 罚款总额
        amountView = (TextView) view.findViewById(R.id.cp_amt);
        scoreView = (TextView) view.findViewById(R.id.cp_score);
        // 违章记录
        listView = (RefreshListView) view.findViewById(R.id.lv_penalty);
        serviceFeeView = (TextView) view.findViewById(R.id.tv_service_fee);
        payLayout = view.findViewById(R.id.layout_pay);
        payButton = (Button) view.findViewById(R.id.cp_pay);
        payButton.setOnClickListener(new PayClickListener(this));
    }

    public void setPayListener(PenaltyPayListener listener) {
        payListener = listener;
    }

    @Override
    public void onItemChecked(int position) {
        // Only a position of 0 triggers a summary refresh; any other value is ignored.
        switch (position) {
            case 0:
                updateSummary();
                break;
        }
    }
}
