/*
 * Form for applying for autopay on one of the user's existing bills. The bill is either preset
 * through setBillClass or picked with a headless OrgChooserFragment that reports back through
 * onChanged. Either path fills submitArgs with the organization id, bill number type and
 * organization name. buildArgs adds the project id, alias and bill number to the same Bundle. The
 * apply button checks the inputs in order and calls the inherited resolveFailed only when
 * validateInput returns null.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.QRCodeCaptureActivity;
import com.neusoft.ebpp.controller.views.AutopayProtocolHelper;
import com.neusoft.ebpp.controller.views.OrgItemHolder;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

public class ApplyAutoPayDetailMyBillFragment extends AutopayBaseFragment implements View.OnClickListener,
    ChangeListener {

    private static final String TAG = "ApplyAutoPayDetailMyBillFragment";

    private OrgItemHolder orgView;

    private Button applyButton;

    private BillClassEntity billClass;
    private String projectId;

    private EditText billNoInput;
    private EditText aliasInput;

    private AutopayProtocolHelper protocolView;

    private OrgChooserFragment orgHelper;
    private static final String ORG_HELP_TAG = "AutopayTelOrgHelpFragment";

    /**
     * Shared by setBillClass, onChanged and buildArgs; a later write to a key replaces the earlier
     * one, so the last organization source wins.
     */
    private Bundle submitArgs = new Bundle();

    /**
     * Returns null when every check passes, otherwise a non-null value after showing the first
     * problem; the protocol check returns the literal "no" without setting a field error.
     */
    private String validateInput() {
        String message = null;

        // Fails only when the chooser has no selection and no bill was preset, and shows a toast
        // instead of a field error.
        if (!orgHelper.isReady()&&billClass==null) {
            message = getString(R.string.no_result);
            AppUtils.showToast(getAppContext(), R.string.no_result);
            return message;
        }

        // Input is trimmed first, so a bill number of only spaces counts as empty.
        if (billNoInput.getText().toString().trim().equals("")) {
            message = getString(R.string.ple_input_bill_no);
            billNoInput.setError(message);
            return message;
        }

        // Validate bill alias.
        if (aliasInput.getText().toString().trim().equals("")) {
            message = getString(R.string.error_of_input_bill_alias);
            aliasInput.setError(message);
            return message;
        }

        if (!protocolView.validateChecked()) {
            return "no";
        }
        return message;
    };

    @Override
    public Bundle buildArgs() {
        submitArgs.putString("KEY_AUTOPAY_PROJECTID", projectId);
        submitArgs.putString("KEY_BILL_ALIAS", aliasInput.getText().toString().trim());
        submitArgs.putString("KEY_BILL_NO", billNoInput.getText().toString().trim());
        return submitArgs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_apply_autopay_detail_mybill, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        orgView = new OrgItemHolder(view, R.id.view_billorg);

        billNoInput = (EditText) view.findViewById(R.id.etBillNo);
        aliasInput = (EditText) view.findViewById(R.id.etBillAlias);

        protocolView = new AutopayProtocolHelper(view, R.id.view_protocol);

        applyButton = (Button) view.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        orgView.setOnClickListener(this);

        orgView.setPrimaryText(getString(R.string.bill_org));
        orgHelper = (OrgChooserFragment) getFragmentManager().findFragmentByTag(ORG_HELP_TAG);
        // An existing helper under the tag is removed and the same instance is added again after
        // being reconfigured, in two separate commits, so it carries this fragment's bill key and
        // listener.
        if (orgHelper != null) {
            getFragmentManager().beginTransaction().remove(orgHelper).commit();
        } else {
            orgHelper = new OrgChooserFragment();
        }
        orgHelper.setBillKey(projectId);
        orgHelper.setListener(this);
        // With no preset bill the chooser loads by itself; with a preset bill it gets that bill
        // class instead and autoLoad is not set here.
        if (billClass == null) {
            orgHelper.setAutoLoad(true);
        } else {
            orgHelper.setBillClass(billClass);
        }

        getFragmentManager().beginTransaction().add(orgHelper, ORG_HELP_TAG).commit();

        applyInitialBill();
    }

    /**
     * info must be non-null; besides keeping it, this takes the project id from its product id and
     * records the organization fields in submitArgs.
     */
    public void setBillClass(BillClassEntity info) {
        this.billClass = info;
        projectId = info.getProductId();
        submitArgs.putString("KEY_INIT_ORG_ID", billClass.getOrgId());
        submitArgs.putString("KEY_BILL_NO_TYPE", billClass.getBillNoType());
        submitArgs.putString("KEY_ORG_NAME", info.getOrgName());
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void applyInitialBill() {
        // Without a project id nothing is prefilled and the missing argument is only logged.
        if (projectId == null) {
            LogUtils.log(TAG + "    no argument");
        } else if (billClass != null) {
            // Shows the preset organization and bill number, then moves focus to the alias field.
            orgView.setSecondaryText(billClass.getOrgName());
            billNoInput.setText(billClass.getBillNo());
            aliasInput.requestFocus();
        }
    }

    private void startQrScan(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), QRCodeCaptureActivity.class);
        startActivityForResult(intent,312);
    }

    @Override
    public void onChanged() {
        // Changes are ignored until the chooser is ready; a chooser pick then replaces any preset
        // bill, so the bill number is cleared and billClass dropped.
        if (orgHelper.isReady()) {
            orgView.setSecondaryText(orgHelper.getLevelName(0));
            billNoInput.setText("");
            billClass = null;

            OrgEntity org = (OrgEntity) orgHelper.getLevelValue(0);
            SearchItemEntity searchItem = (SearchItemEntity) orgHelper.getLevelValue(1);
            // Overwrites the organization keys set by setBillClass with the chooser's level 0 and
            // level 1 values.
            submitArgs.putString("KEY_INIT_ORG_ID", org.getOrgId());
            submitArgs.putString("KEY_BILL_NO_TYPE", searchItem.getSearchType());
            submitArgs.putString("KEY_ORG_NAME", org.getOrgName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.view_billorg:
            orgHelper.showChooser();
            break;
        case R.id.btn_apply:
            String error = validateInput();
            // A null result means every check passed.
            if (null == error) {
                resolveFailed();
            }
            break;
        }
    }
}
