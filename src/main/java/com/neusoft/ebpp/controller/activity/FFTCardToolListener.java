/*
 * Handles a loaded pay tool by storing it in the shared account manager. If the manager then
 * reports FFT cards, it opens the card picker for the given card field; otherwise it shows the
 * empty-card toast.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

/**
 * 读取到支付工具后的响应监听器。
 *
 */
class FFTCardToolListener implements PayToolListener{

	final TransferFFTCardActivity activity;
	private final FFTCardEditText cardInput;
	/**
	 * 构造函数。
	 * 
	 * @param activity 调用者活动对象。
	 * @param cardInput 转出卡的编辑框。
	 */
	FFTCardToolListener(TransferFFTCardActivity activity, FFTCardEditText cardInput){
		this.activity = activity;
		this.cardInput = cardInput;
	}

	/**
	 * 读取支付工具时，需要读取用户绑定的FFT卡。
	 */
	@Override
	public void onPayTool(PayTool payTool) {
		// A null pay tool shows the same toast as an empty card list and leaves the stored pay
		// tool unchanged.
		if(payTool != null){
			MyAccountPagerView.accountManager.setPayTool(payTool);
			List cards = MyAccountPagerView.accountManager.getFftCards();
			if(cards == null || cards.isEmpty()){
				AppUtils.showToast(activity, R.string.empty_fft_card);
			}else{
				activity.showCardPicker(cardInput);
			}
		}else{
			AppUtils.showToast(activity, R.string.empty_fft_card);
		}
	}

}
