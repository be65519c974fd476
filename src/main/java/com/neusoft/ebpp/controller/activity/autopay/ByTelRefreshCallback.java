/*
 * Refreshes the by-phone form on every chooser change. It clears the bill number and password and
 * rebuilds the hints, labels and field visibility from the new organization and search item. On
 * the first refresh after a preset bill, it also fills in that bill's number and focuses the next
 * field to fill.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

class ByTelRefreshCallback implements ChangeListener {

  final ApplyAutoPayByTelFragment owner;

  ByTelRefreshCallback(ApplyAutoPayByTelFragment byTelFragment) {
    owner = byTelFragment;
  }

  @Override
  public void onChanged() {
    owner.passwordInput.setText("");
    owner.billNoInput.setText("");
    SearchItemEntity entity = owner.getSearchItem();
    String billNoTitle = owner.getString(R.string.ple_input) + entity.getItemName();
    owner.billNoInput.setHint(billNoTitle);
    // Update view
    owner.updateInputFields();
    owner.orgNameText.setText(owner.getOrgEntity().getOrgName());// orgName
    // Same literal as PAY_ACCOUNT_KEYWORD; matching item names get a fixed label instead of the
    // item name.
    if (owner.getSearchItem().getItemName()
        .contains("付费帐号")) {
      owner.billTypeNameText.setText(R.string.autopay_shown_name_no);
    } else {
      owner.billTypeNameText.setText(owner.getSearchItem().getItemName());
    }
    owner.updateBillTypeView();
    // set billClass.billNo as default value, reset billClass to null.
    if (owner.billClass != null) {
      owner.billNoInput.setText(owner.billClass.getBillNo());
      // Focus goes to the first visible extra field, in the order device, password, alias.
      if (owner.deviceInput.isShown()) {
        owner.deviceInput.requestFocus();
      } else if (owner.passwordInput.isShown()) {
        owner.passwordInput.requestFocus();
      } else {
        owner.aliasInput.requestFocus();
      }
      owner.billClass = null;
    }
  }
}
