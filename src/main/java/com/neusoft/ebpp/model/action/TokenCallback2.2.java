package com.neusoft.ebpp.model.action;

/**
 * Receives the temporary token read from a successful response.
 */
public interface TokenCallback2
{
    public void onToken(String token);
}
