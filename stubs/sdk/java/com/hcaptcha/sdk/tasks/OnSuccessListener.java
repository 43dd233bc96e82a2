/*
 * Stand-in for the hCaptcha Android SDK class of this name (com.hcaptcha:sdk), which no registry
 * here serves. It has only the members the app calls; it shows no challenge and passes every
 * verification that names a site key, handing back a token made on the device.
 */
package com.hcaptcha.sdk.tasks;

/** Told the result of a verification that passed. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
