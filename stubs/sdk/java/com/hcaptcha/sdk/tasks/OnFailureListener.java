/*
 * Stand-in for the hCaptcha Android SDK class of this name (com.hcaptcha:sdk), which no registry
 * here serves. It has only the members the app calls; it shows no challenge and passes every
 * verification that names a site key, handing back a token made on the device.
 */
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

/** Told why a verification failed. */
public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
