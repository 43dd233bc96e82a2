/*
 * Stand-in for the hCaptcha Android SDK class of this name (com.hcaptcha:sdk), which no registry
 * here serves. It has only the members the app calls; it shows no challenge and passes every
 * verification that names a site key, handing back a token made on the device.
 */
package com.hcaptcha.sdk;

/** The token of a verification that passed, for the backend to check. */
public class HCaptchaTokenResponse {

    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
