/*
 * Single-choice dialog that lists option labels under the choose-organization title. setOptions
 * stores the labels and the default index in the fragment arguments, so it must be called before
 * the dialog is shown; onCreateDialog reads them back and routes taps to the listener given by
 * setChoiceListener.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.neusoft.ebpp.R;

import java.util.List;

public class ChooseOptionDialog extends DialogFragment {

	public static final String BASE_TAG = "BaseChooseDialogFragment";

	public static final String ARG_DEFAULT_KEY = "KEY_ARG_DEFAULT";
	private static final String ARG_KEY = "arg";

	private String[] items;

	private DialogInterface.OnClickListener choiceListener;

	public void setOptions(int defaultIndex, List<String> list) {
		String[] array = list.toArray(new String[]{});
		Bundle args = new Bundle();
		args.putStringArray(ARG_KEY, array);
		args.putInt(ARG_DEFAULT_KEY, defaultIndex);
		// Arguments cannot be replaced once the fragment is active, so this must come before show.
		setArguments(args);
	}

	public void setChoiceListener(DialogInterface.OnClickListener listener) {

		this.choiceListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		items = getArguments().getStringArray(ARG_KEY);

		int defaultIndex = getArguments().getInt(ARG_DEFAULT_KEY);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.ple_choose_org);
		// The listener receives the tapped index as which.
		builder.setSingleChoiceItems(items, defaultIndex, choiceListener);

		return builder.create();
	}
}
