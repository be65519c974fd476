/*
 * Receives the parsed bankCard entity when the card-bin check succeeds.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.CreditCardBinEntity;

public interface CreditCardBinCallback {

	void onResult(CreditCardBinEntity entity);

}
