/*
 * Stand-in for the hCaptcha Android SDK class of this name (com.hcaptcha:sdk), which no registry
 * here serves. It has only the members the app calls; it shows no challenge and passes every
 * verification that names a site key, handing back a token made on the device.
 */
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The captcha client of an activity. A verification's outcome reaches the listeners on the main
 * thread: a token for a config with a site key, else a failure.
 */
public class HCaptcha {

    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha removeAllListeners() {
        successListeners.clear();
        failureListeners.clear();
        return this;
    }

    /** Drops a verification still under way. */
    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        final String siteKey = config.getSiteKey();
        mainHandler.post(() -> {
            if (siteKey == null || siteKey.isEmpty()) {
                HCaptchaException exception = new HCaptchaException("No site key");
                for (OnFailureListener listener : new ArrayList<>(failureListeners)) {
                    listener.onFailure(exception);
                }
            } else {
                HCaptchaTokenResponse response = new HCaptchaTokenResponse(siteKey + ":" + UUID.randomUUID());
                for (OnSuccessListener<HCaptchaTokenResponse> listener : new ArrayList<>(successListeners)) {
                    listener.onSuccess(response);
                }
            }
        });
        return this;
    }
}
