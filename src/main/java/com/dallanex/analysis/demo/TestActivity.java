/*
 * Drives a demo screen where each button fires one AnalysisAgent call: page start or end, a
 * counted event with or without a label, an error report with or without a class name, start, or
 * flush. onCreate stores the activity as the shared context, sets up the agent and wires every
 * button to onClick, which picks the call by view id. onResume and onPause tell the agent about
 * the lifecycle change, flush it and show a toast.
 */
package com.dallanex.analysis.demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.dallanex.creditcard.android.AnalysisAgent;

public class TestActivity extends Activity implements View.OnClickListener {
	Button unionPayKeyButton;
	Button firstActionButton;
	Button eventButton;
	Button eventLabelButton;
	Button errorMessageButton;
	Button errorClassButton;
	Button startButton;
	Button resetButton;

	/**
	 * Must run after setContentView, because each lookup searches the inflated layout, and a
	 * missing view would fail at its setOnClickListener call.
	 */
	private void bindButtons() {
		unionPayKeyButton = (Button) findViewById(R.raw.unionpay_key);
		firstActionButton= (Button)findViewById(R.id.firstActionButton);
		eventButton = (Button) findViewById(R.id.eventButton); // 计数事件测试
		eventLabelButton = (Button) findViewById(R.id.eventLabelButton); // 标签计数事件测试
		errorMessageButton = (Button) findViewById(R.id.errorMessageButton); // 自定义错误
		errorClassButton = (Button) findViewById(R.id.errorClassButton); // 类错误
		startButton = (Button) findViewById(R.id.startButton);
		resetButton = (Button) findViewById(R.id.resetButton);

		unionPayKeyButton.setOnClickListener(this);
		firstActionButton.setOnClickListener(this);
		eventButton.setOnClickListener(this);
		eventLabelButton.setOnClickListener(this);
		errorMessageButton.setOnClickListener(this);
		errorClassButton.setOnClickListener(this);
		startButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}

	/**
	 * Holds this activity and is set in onCreate; every agent call and toast passes it, so none of
	 * them can run before onCreate assigns it.
	 */
	private Context context;

	private void initSdk() {
		AnalysisAgent.setup(context, "100000_1_1", "TerminalId").apply();

	}

	@Override
	public void onClick(View v) {

		// Compares against the same resource value bindButtons used to find the first button, so
		// that button starts page tracking.
		if (v.getId() == R.raw.unionpay_key) {
			AnalysisAgent.onPageStart(context, TestActivity.class);
		} else if (v.getId() == R.id.firstActionButton) {
			AnalysisAgent.onPageEnd(context, TestActivity.class);
		} else if (v.getId() == R.id.eventButton)
			AnalysisAgent.onEvent(context, TestActivity.class, "eventId");
		else if (v.getId() == R.id.eventLabelButton) {
			AnalysisAgent.onEvent(context, TestActivity.class, "eventId", "lable");
		} else if (v.getId() == R.id.errorMessageButton) {
			AnalysisAgent.reportError(context, "错误信息");
		} else if (v.getId() == R.id.errorClassButton) {
			AnalysisAgent.reportError(context, "错误信息", TestActivity.class.getSimpleName());
		} else if (v.getId() == R.id.startButton) {
			AnalysisAgent.start(context);
		} else if (v.getId() == R.id.resetButton) {
			// The reset button flushes the agent; it calls no reset.
			AnalysisAgent.flush(context);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		context = this;
		// Follows the context assignment, because initSdk passes the context field to the agent.
		initSdk();
		bindButtons();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalysisAgent.onPause(context);
		// Each lifecycle hook follows its agent notification with a flush.
		AnalysisAgent.flush(context);
		Toast.makeText(context, "Acivity退出", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalysisAgent.onResume(context);
		AnalysisAgent.flush(context);
		Toast.makeText(context, "Acivity进入", Toast.LENGTH_LONG).show();
	}
}
