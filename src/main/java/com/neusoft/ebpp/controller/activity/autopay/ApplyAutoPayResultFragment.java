/*
 * Shows the outcome of an automatic-payment binding as three label and value rows read from the
 * AutopayAuthEntity in its arguments. The back button hands control back through the base
 * fragment's resolveFailed.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

public class ApplyAutoPayResultFragment extends AutopayBaseFragment implements
		View.OnClickListener {

	private Button backButton;

	private static final int INFO_COUNT = 4;

	private TextView[] infoViews;

	/**
	 * Pads short labels so they line up in the label column. A two-character label gets eight
	 * spaces between its characters, and a three-character label gets two spaces between each. A
	 * label longer than four characters breaks after the fourth, and lengths 0, 1 and 4 stay
	 * unchanged.
	 */
	private String formatLabel(String s) {
		int length = s.length();
		if (length == 2) {
			return s.substring(0, 1) + "        " + s.substring(1, 2);
		} else if (length == 3) {
			return s.substring(0, 1) + "  " + s.substring(1, 2) + "  "
					+ s.substring(2, 3);
		} else if (length > 4) {
			return s.substring(0, 4) + "\n"
					+ s.substring(4, s.length());
		} else {
			return s;
		}
	}

	private String[] buildInfoValues() {
		// 处理字段
		Bundle args = getArguments(); // data 为参数
		Parcelable data = args.getParcelable("KEY_DATA_BUNDLE");// 获取data
		// Even positions hold labels and odd positions hold values; all six stay null when the
		// argument is not an AutopayAuthEntity.
		String[] infos = new String[6];
		if (data != null && data instanceof AutopayAuthEntity) {
			AutopayAuthEntity entity = (AutopayAuthEntity) data;
			infos[0] = getString(R.string.bill_alias);
			infos[1] = entity.getBillName();
			infos[2] = getString(R.string.bill_org);
			infos[3] = entity.getOrgName();
			// The entity's show name serves as the label for the bill number row.
			infos[4] = entity.getShowName();
			infos[5] = entity.getBillNo();
		}
		return infos;
	}

	private void fillInfoViews(String[] infos) {
		// 设置到界面
		for (int i = 0; i < infos.length; i += 2) {
			infoViews[i].setText(formatLabel(infos[i]) + ':');
			infoViews[i + 1].setText(infos[i + 1]);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fg_apply_autopay_result, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		backButton = (Button) view.findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		// The order matches infos: tv1 and tv2 form the first row, tv3 and tv4 the second, and tv5
		// and tv6 the third.
		int[] ids = new int[] { R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
				R.id.tv5, R.id.tv6 };
		infoViews = new TextView[ids.length];
		for (int i = 0; i < ids.length; i++) {
			infoViews[i] = (TextView) view.findViewById(ids[i]);
		}

		fillInfoViews(buildInfoValues());
	}

	@Override
	public void onClick(View v) {
		resolveFailed();
	}

}
