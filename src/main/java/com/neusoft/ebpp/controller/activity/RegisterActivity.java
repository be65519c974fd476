/*
 * Drives sign-up by phone number. The code button validates the phone and calls checkMobile; the
 * finish button validates every field and submits the phone and code under the "signup" type.
 * requestSignupCode and startCountdown are not called from this class; they are final and
 * package-visible, so the helper classes built with this activity can reach them.
 * countdownHandler, countdown and countdownTask share state: startCountdown resets the count to
 * 60, disables the code button and posts the task. Each service is created on first use and reused
 * on later taps.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.CheckMobileAction;
import com.neusoft.ebpp.model.action.OrderSubmit;
import com.neusoft.ebpp.model.action.SmsRequest;
import com.neusoft.ebpp.utils.AppUtils;

public class RegisterActivity extends TitleBarActivity implements View.OnClickListener {

  final void startCountdown() {
    // Resets the counter on every call, so a new request restarts at 60; the code button is
    // disabled here.
    countdown = 60;
    valCodeButton.setEnabled(false);
    countdownHandler.post(countdownTask);
  }

  final void requestSignupCode() {
    if (null == this.verifyCodeService) {
      this.verifyCodeService = new SmsRequest(this);
    }
    // Sends the trimmed phone with the "signup" type and an empty third argument; the reply goes
    // to a RegisterStepCallback.
    verifyCodeService.sendSms("signup", this.phoneEdit.getText().toString().trim(), "",
        new RegisterStepCallback(this));
  }

  final boolean checkPhone() {
    // The first failing check sets the error on the phone field, focuses it and returns false; an
    // empty number is reported before a bad format.
    if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
      phoneEdit.setError(getString(R.string.phonenumber_cannot_be_null));
      phoneEdit.requestFocus();
      return false;
    } else if (!AppUtils.isMobileNumber(phoneEdit.getText().toString().trim())) {
      phoneEdit.setError(getString(R.string.input_phone_format));
      phoneEdit.requestFocus();
      return false;
    }
    return true;
  }

  final boolean checkRegisterInput() {
    // Checks run in screen order and stop at the first failure, which gets the error and focus.
    // Each password must pass isValidPassword before they are compared, so the mismatch message
    // appears only for two valid passwords. The comparison uses trimmed text, so "abc123 " and
    // "abc123" count as equal.
    if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
      phoneEdit.setError(getString(R.string.phonenumber_cannot_be_null));
      phoneEdit.requestFocus();
      return false;
    } else if (!AppUtils.isMobileNumber(phoneEdit.getText().toString().trim())) {
      phoneEdit.setError(getString(R.string.input_phone_format));
      phoneEdit.requestFocus();
      return false;
    }

    if (TextUtils.isEmpty(valCodeEdit.getText().toString().trim())) {
      valCodeEdit.setError(getString(R.string.input_valcode));
      valCodeEdit.requestFocus();
      return false;
    }

    if (!AppUtils.isValidPassword(passwordEdit.getText().toString().trim())) {
      passwordEdit.setError(getString(R.string.input_valid_password));
      passwordEdit.requestFocus();
      return false;
    }

    if (!AppUtils.isValidPassword(confirmPasswordEdit.getText().toString().trim())) {
      confirmPasswordEdit.setError(getString(R.string.input_valid_password));
      confirmPasswordEdit.requestFocus();
      return false;
    }

    if (!(passwordEdit.getText().toString().trim())
        .equals(confirmPasswordEdit.getText().toString().trim())) {
      confirmPasswordEdit.setError(getString(R.string.input_same_password));
      confirmPasswordEdit.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * Built when the activity is constructed, with this activity; startCountdown posts it on
   * countdownHandler.
   */
  Runnable countdownTask = new CountdownTickRunnable(this);
  private CheckMobileAction sendCodeService;

  final void requestValCode() {
    if (null == this.sendCodeService) {
      this.sendCodeService = new CheckMobileAction(this);
    }
    this.sendCodeService.checkMobile(this.phoneEdit.getText().toString().trim(),
        new MobileExistenceCheckCallback(this));
  }

  final void submitRegister() {
    if (null == this.registerService) {
      this.registerService = new OrderSubmit(this);
    }
    // Sends the trimmed phone and verification code with the "signup" type; the reply goes to a
    // ValcodeVerifiedCallback.
    this.registerService.submitOrderWithExtra(this.phoneEdit.getText().toString().trim(),
        this.valCodeEdit.getText().toString().trim(), "signup", new ValcodeVerifiedCallback(this));
  }

  private SmsRequest verifyCodeService;
  private OrderSubmit registerService;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.register_valcode:
        // 获取验证码
        if (checkPhone()) {
          requestValCode();
        }
        break;
      case R.id.register_finish:
        if (checkRegisterInput()) {
          submitRegister();
        }
        break;
      case R.id.bar_left:
        finish();
        break;
      default:
        break;
    }
  }

  Button valCodeButton;
  private Button finishButton;
  EditText phoneEdit;
  EditText valCodeEdit;
  EditText passwordEdit;
  private EditText confirmPasswordEdit;

  /**
   * Created in onCreate and null before that, so startCountdown cannot post until onCreate has
   * run.
   */
  Handler countdownHandler;
  /**
   * Package-visible count shared with countdownTask; startCountdown resets it to 60.
   */
  int countdown = 60;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.layout_register);
    this.setTitleBar(R.string.register, true, 0);

    this.valCodeButton = (Button) findViewById(R.id.register_valcode);
    this.finishButton = (Button) findViewById(R.id.register_finish);
    this.phoneEdit = (EditText) findViewById(R.id.register_edt_phonenumber);
    this.valCodeEdit = (EditText) findViewById(R.id.register_edt_valcode);
    this.passwordEdit = (EditText) findViewById(R.id.register_edt_password);
    this.confirmPasswordEdit =
        (EditText) findViewById(R.id.register_edt_confirm_password);
    this.valCodeButton.setOnClickListener(this);
    this.finishButton.setOnClickListener(this);
    this.countdownHandler = new Handler();
    // Both editor action listeners are built with this activity.
    this.phoneEdit
        .setOnEditorActionListener(new RegisterEditorActionListener(this));
    this.confirmPasswordEdit
        .setOnEditorActionListener(new RegisterPasswordEditorActionListener(this));
  }
}
