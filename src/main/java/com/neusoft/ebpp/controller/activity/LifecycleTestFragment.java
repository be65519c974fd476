/*
 * A fragment that inflates the test layout and logs each lifecycle callback it overrides under the
 * tag "test", so the call order can be followed in the log.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;

/**
 * 碎片生命周期测试类。
 *
 */
public class LifecycleTestFragment extends Fragment{

	/**
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		// Each override calls super before logging. Fragment requires the super call in these
		// callbacks and throws when it is missing.
		super.onResume();
		Log.d("test", "onResume");
	}

	/**
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		Log.d("test", "onPause");
	}

	/**
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("test", "onDestroy");
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onCreateView does not call super. Passing false for attachToRoot leaves adding the view
		// to the container to the framework.
		Log.d("test", "onCreateView");
		return inflater.inflate(R.layout.test_fragment, container, false);
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This log line appears before onCreateView's, because the framework calls onCreate first.
		super.onCreate(savedInstanceState);
		Log.d("test", "onCreate");
	}

	/**
	 * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.d("test", "onViewCreated");
	}

	/**
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		Log.d("test", "onStop");
	}

	/**
	 * @see android.support.v4.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.d("test", "onDestroyView");
	}
}
