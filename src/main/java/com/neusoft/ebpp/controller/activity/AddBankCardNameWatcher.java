/*
 * Restricts a name field to Chinese characters. beforeTextChanged saves the field's current text
 * in the activity's cardNumber field, and afterTextChanged puts that saved text back when the new
 * text is not all Chinese.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.neusoft.ebpp.utils.LogUtils;

import java.util.regex.Pattern;

/**
 * 添加银行卡姓名字符输入监听器。
 * 
 */
class AddBankCardNameWatcher implements TextWatcher{

	final AddBankCardActivity activity;
	
	/**
	 * 构造函数。
	 * 
	 * @param activity 添加银行卡页面。
	 */
	AddBankCardNameWatcher(AddBankCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 姓名输入框修改时，如果输入的不是中文将不能进行输入。
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		LogUtils.debug("arg0->" + editable.toString() +" userNameBefor->" + activity.cardNumber);
		String contents = editable.toString();
		// Skips the check when the text equals the saved value or is empty, so clearing the field
		// is always allowed.
		if (!contents.equals(activity.cardNumber) && !TextUtils.isEmpty(contents)) {
			//需要进行判断，只允许中文的输入。
			String tempContent = contents;
			Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");
			// Only one or more chars in U+4E00..U+9FA5 pass. For example, typing "a" after "张"
			// gives "张a", which fails, so the whole text reverts to "张".
			if (!pattern.matcher(tempContent).matches()) {
				editable.replace(0, contents.length(), activity.cardNumber);
			}
		}
	}

	/**
	 * 负责获取活动当前的姓名信息。存储在字段中，用于判断。
	 */
	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		activity.cardNumber = text.toString();
		LogUtils.debug("beforeTextChanged->" + activity.cardNumber);
	}

	/**
	 * 空实现。
	 */
	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		return ;
		
	}

}
