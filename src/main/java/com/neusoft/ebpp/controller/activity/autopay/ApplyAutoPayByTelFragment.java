/*
 * Form for applying for autopay by phone or account number. A headless OrgChooserFragment holds
 * the selected organization at level 0 and the bill number type at level 1. ByTelRefreshCallback
 * reacts to each selection by resetting inputs and calling updateInputFields and
 * updateBillTypeView. Those updates decide which optional rows (hint, device, password) are
 * visible, and validateInput then requires only the rows currently shown. When validation passes,
 * the search button calls the inherited resolveFailed, and buildArgs packs the chooser selection
 * and the trimmed inputs into a Bundle under fixed keys.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.QRCodeCaptureActivity;
import com.neusoft.ebpp.controller.views.AutopayProtocolHelper;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class ApplyAutoPayByTelFragment extends AutopayBaseFragment implements View.OnClickListener {

  private static final String TAG = "ApplyAutoPayDetailByTelFragment";

  EditText billNoInput;
  BillClassEntity billClass;
  private TextView equipDescText;

  /**
   * Headless chooser kept under DATA_HELPER_TAG; getOrgEntity and getSearchItem cast its level 0
   * and level 1 values.
   */
  private OrgChooserFragment dataHelper;
  private static final String DATA_HELPER_TAG = "DATA_HELPER_TAG";

  private LinearLayout orgLayout;
  private LinearLayout billTypeLayout;
  private Button searchButton;
  EditText passwordInput;
  private LinearLayout passwordLayout, deviceLayout;
  TextView orgNameText;
  TextView billTypeNameText;

  private TextView hintText;
  EditText aliasInput, deviceInput;

  private static final String PAY_ACCOUNT_KEYWORD = "付费帐号";

  private AutopayProtocolHelper protocolView;

  /**
   * Receives chooser changes and refreshes this form through its package-private fields and
   * methods.
   */
  private ChangeListener dataHelperCallback = new ByTelRefreshCallback(this);

  @Override
  public Bundle buildArgs() {
    Bundle args = new Bundle();
    // Both getOrgEntity and getSearchItem read the chooser's current selection, so this assumes
    // values are selected at levels 0 and 1.
    args.putString("KEY_INIT_ORG_ID", getOrgEntity().getOrgId());

    SearchItemEntity searchItem = getSearchItem();

    args.putString("KEY_BILL_NO_TYPE", searchItem.getSearchType());
    args.putString("KEY_ORG_NAME", getOrgEntity().getOrgName());
    args.putString("KEY_BILL_ALIAS", aliasInput.getText().toString().trim());
    args.putString("KEY_BILL_NO", billNoInput.getText().toString().trim());
    args.putString("KEY_DEVICE_ID", deviceInput.getText().toString().trim());
    args.putString("KEY_BILL_TYPE_TITLE", searchItem.getItemName());
    args.putString("KEY_BILL_PASSWORD", passwordInput.getText().toString().trim());
    args.putString("KEY_AUTOPAY_PROJECTID", this.projectId);
    return args;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fg_apply_autopay_detail_by_tel, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    searchButton = (Button) view.findViewById(R.id.btnSearch);
    searchButton.setOnClickListener(this);
    orgLayout = (LinearLayout) view.findViewById(R.id.llBillOrg);
    orgLayout.setOnClickListener(this);
    passwordLayout = (LinearLayout) view.findViewById(R.id.llPwd);
    deviceLayout = (LinearLayout) view.findViewById(R.id.llDevice);
    orgNameText = (TextView) view.findViewById(R.id.tvBillOrg);

    billNoInput = (EditText) view.findViewById(R.id.etPhone);
    passwordInput = (EditText) view.findViewById(R.id.etPwd);
    hintText = (TextView) view.findViewById(R.id.tvHint);
    AppUtils.disableCopyPaste(passwordInput);

    billTypeLayout = (LinearLayout) view.findViewById(R.id.llBillNoType);
    billTypeLayout.setOnClickListener(this);
    billTypeNameText = (TextView) view.findViewById(R.id.tvBillTypeName);
    view.findViewById(R.id.btnScan).setOnClickListener(this);

    billNoInput.requestFocus();
    aliasInput = (EditText) view.findViewById(R.id.etAlias);
    deviceInput = (EditText) view.findViewById(R.id.etDevice);
    equipDescText = (TextView) view.findViewById(R.id.tv_des_of_equip);
    protocolView = new AutopayProtocolHelper(view, R.id.view_protocol);

    // An existing chooser under the tag is reused, so a recreated view does not add a second
    // headless fragment, but it is still given the current bill key, bill class and listener.
    dataHelper = (OrgChooserFragment) getFragmentManager().findFragmentByTag(DATA_HELPER_TAG);

    if (dataHelper == null) {
      dataHelper = new OrgChooserFragment();
    }

    dataHelper.setBillKey(projectId);

    if (billClass != null) {
      dataHelper.setBillClass(billClass);
    } else {
      // set ct as default shown bill organization
      BillClassEntity billClass = new BillClassEntity();
      billClass.setOrgName(getString(R.string.ct));
      dataHelper.setBillClass(billClass);
    }
    // autoLoad is set for both the preset and the default bill class.
    dataHelper.setAutoLoad(true);
    dataHelper.setListener(this.dataHelperCallback);

    // The fragment is added only when it is not already attached, which happens when it was found
    // by tag above.
    if (!dataHelper.isAdded()) {
      getFragmentManager().beginTransaction().add(dataHelper, DATA_HELPER_TAG).commit();
    }
  }

  public void setBillClass(BillClassEntity billClass) {
    this.billClass = billClass;
  }

  private String projectId;

  public void setProjectId(String id) {
    this.projectId = id;
  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2002 must match the request code used for btnScan in onClick; the scanned text comes from
    // the "result" extra and replaces the bill number, clearing any earlier error on it.
    if (requestCode == 2002 && resultCode == android.app.Activity.RESULT_OK) {
      billNoInput.setText(data.getStringExtra("result"));
      billNoInput.setError(null);
    }
  }

  final OrgEntity getOrgEntity() {
    return (OrgEntity) dataHelper.getLevelValue(0);
  }

  final SearchItemEntity getSearchItem() {
    return (SearchItemEntity) dataHelper.getLevelValue(1);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.llBillOrg:
        dataHelper.showChooser();
        break;
      case R.id.llBillNoType:
        dataHelper.showNextChooser();
        break;
      case R.id.btnScan:
        Intent intent = new Intent();
        intent.setClass(getAppContext(), QRCodeCaptureActivity.class);
        intent.putExtra("scan", 2002);
        startActivityForResult(intent, 2002);
        break;
      case R.id.btnSearch:
        // resolveFailed runs only after validateInput returns true.
        if (validateInput()) {
          resolveFailed();
        }
        break;

    }
  }

  /**
   * True only for two or more options at level 1; with exactly one option the bill type cannot be
   * changed.
   */
  private boolean hasMultipleBillTypes() {
    return dataHelper.getLevelSize(1) > 1;
  }

  final void updateBillTypeView() {

    // Looked up through getView() on each call, so this must only run while the view exists.
    View billTypeIcon = getView().findViewById(R.id.billTypeIcon);
    if (hasMultipleBillTypes()) {
      billTypeLayout.setOnClickListener(this);
      billTypeLayout.setBackgroundResource(R.drawable.selector_left_btn);
      billTypeIcon.setVisibility(View.VISIBLE);
      billTypeNameText.setTextColor(Color.BLACK);
    } else {
      billTypeLayout.setOnClickListener(null);
      billTypeLayout.setBackgroundDrawable(null);
      billTypeIcon.setVisibility(View.GONE);
      billTypeNameText.setTextColor(getResources().getColor(R.color.gray_text));
    }
  }

  final void updateInputFields() {
    SearchItemEntity searchItem = getSearchItem();
    // itemLength must parse as an int, or parseInt throws NumberFormatException; with "11" the
    // bill number input takes at most 11 characters and uses the numeric keyboard.
    int max = Integer.parseInt(searchItem.getItemLength());
    InputFilter[] FilterArray = new InputFilter[] {
        new InputFilter.LengthFilter(max)
    };
    billNoInput.setFilters(FilterArray);
    billNoInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    // The organization name selects the BillRules that decide the device and password rows below.
    BillRules billRules = BillClassResolver.selectProvider(getAppContext(), getOrgEntity().getOrgName());

    // Update orgNameHint
    String orgHint = getOrgEntity().getHint();
    // A null organization hint hides the hint row; any other value is shown as it is.
    if (orgHint == null) {
      hintText.setVisibility(View.GONE);
    } else {
      hintText.setVisibility(View.VISIBLE);
      hintText.setText(orgHint);
    }
    String inputHint = billRules.getHint(getAppContext());
    // A non-null hint from the rules shows the device row and is used both as its label and, after
    // the "please input" prefix, as the input hint.
    if (inputHint != null) {
      deviceLayout.setVisibility(View.VISIBLE);
      equipDescText.setText(inputHint);
      deviceInput.setHint(getString(R.string.hint_of_input) + inputHint);
    } else {
      deviceLayout.setVisibility(View.GONE);
    }

    if (billRules.matches(searchItem)) {
      passwordLayout.setVisibility(View.VISIBLE);
    } else {
      passwordLayout.setVisibility(View.GONE);
    }
  }

  private boolean validateInput() {
    boolean result = false;

    // An organization or bill type counts as unchosen while its label still shows the placeholder
    // string.
    if (TextUtils.equals(orgNameText.getText().toString(), getString(R.string.ple_choose_org))) {
      AppUtils.showToast(getAppContext(), R.string.ple_choose_org);
    } else if (TextUtils.equals(billTypeNameText.getText().toString(), getString(R.string.ple_chose))) {
      AppUtils.showToast(getAppContext(), R.string.ple_choose_bill_type);
    } else if (TextUtils.isEmpty(billNoInput.getText().toString())) {
      billNoInput.setError(billNoInput.getHint());
      billNoInput.requestFocus();
    } else {
      // The password row's visibility comes from the bill rules in updateInputFields, so a
      // password is required only when the rules match the selected search item.
      if (passwordLayout.isShown()) {
        // Validate Bill Password.
        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
          passwordInput.setError(getString(R.string.ple_password));
          passwordInput.requestFocus();
        } else if (passwordInput.getText().toString().length() != 6) {
          passwordInput.setError(getString(R.string.please_input_six_card_password));
          passwordInput.requestFocus();
        } else if (deviceInput.isShown() && TextUtils.isEmpty(deviceInput.getText().toString())) {
          deviceInput.setError(deviceInput.getHint());
          deviceInput.requestFocus();
        } else {
          // Validate bill alias.
          if (aliasInput.getText().toString().trim().length() == 0) {
            aliasInput.setError(getString(R.string.error_of_input_bill_alias));
            aliasInput.requestFocus();
          } else {
            // Only this branch and its twin below can make the result true, and only when the
            // protocol box is checked.
            result = protocolView.validateChecked();
          }
        }
      } else {
        if (deviceInput.isShown() && TextUtils.isEmpty(deviceInput.getText().toString())) {
          deviceInput.setError(deviceInput.getHint());
          deviceInput.requestFocus();
        } else {
          // Validate bill alias.
          if (aliasInput.getText().toString().trim().length() == 0) {
            aliasInput.setError(getString(R.string.error_of_input_bill_alias));
            aliasInput.requestFocus();
          } else {
            result = protocolView.validateChecked();
          }
        }
      }
    }
    return result;
  }

}
