/*
 * Receives the valcodeToken string pulled from a successful PreVerifyValcodeTask reply.
 */
package com.neusoft.ebpp.model.action;

public interface TokenCallback2 {

	void onToken(String token);

}
