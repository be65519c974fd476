/*
 * Entry screen that lists autopay projects in a grid and opens the apply flow for the tapped one.
 * "bybill" opens ApplyAutoPayByMyBillActivity, and any other id opens ApplyAutoPayDetailActivity
 * with that id under KEY_AUTOPAY_PROJECTID. Both are started with the same request code. An OK
 * result from either child ends this screen's activity with OK as well.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.neusoft.ebpp.R;

public class ApplyAutoPayMainFragment extends Fragment implements AdapterView.OnItemClickListener {

  @SuppressWarnings("unused")
  private static String TAG = "ApplyAutoPayByMyBillFragment   ";

  private ApplyAutoPayGridAdapter autoPayGridAdapter;
  private GridView gridView;

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume; the adapter is created in onViewCreated, which runs before
    // onResume.
    autoPayGridAdapter.reloadItems();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fg_apply_autopay_main, container, false);
    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 34567 must match the request code used in onItemClick; a canceled result keeps this screen
    // open.
    if (requestCode == 34567 && resultCode == Activity.RESULT_OK) {
      // setResult data back to Activity, will close MainUI
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    gridView = (GridView) view.findViewById(R.id.gridview);
    autoPayGridAdapter = new ApplyAutoPayGridAdapter(this, view.getContext());
    autoPayGridAdapter.reloadItems();
    gridView.setAdapter(autoPayGridAdapter);
    gridView.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String string = (String) parent.getItemAtPosition(position);
    if (string != null) {
      if ("bybill".equals(string)) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ApplyAutoPayByMyBillActivity.class);
        startActivityForResult(intent, 34567);
      } else {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ApplyAutoPayDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_AUTOPAY_PROJECTID", string);
        intent.putExtras(bundle);
        startActivityForResult(intent, 34567);
      }
    }
  }
}
