/*
 * Stand-in for the hCaptcha Android SDK class of this name (com.hcaptcha:sdk), which no registry
 * here serves. It has only the members the app calls; it shows no challenge and passes every
 * verification that names a site key, handing back a token made on the device.
 */
package com.hcaptcha.sdk;

/** What a verification is for: the site key, and the language of the challenge. */
public class HCaptchaConfig {

    private final String siteKey;
    private final String locale;

    private HCaptchaConfig(String siteKey, String locale) {
        this.siteKey = siteKey;
        this.locale = locale;
    }

    public static HCaptchaConfigBuilder builder() {
        return new HCaptchaConfigBuilder();
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getLocale() {
        return locale;
    }

    public static class HCaptchaConfigBuilder {
        private String siteKey;
        private String locale;

        HCaptchaConfigBuilder() {
        }

        public HCaptchaConfigBuilder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public HCaptchaConfigBuilder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(siteKey, locale);
        }
    }
}
