// A stand-in for hCaptcha's HCaptchaConfig (com.hcaptcha:sdk), which no registry here serves. Only
// the site key matters to the stand-in; diagnosticLog, loading and hideDialog are taken and
// change nothing, as the stand-in shows no challenge.
package com.hcaptcha.sdk;

public class HCaptchaConfig {

    private final String siteKey;

    private HCaptchaConfig(String siteKey) {
        this.siteKey = siteKey;
    }

    public static HCaptchaConfigBuilder builder() {
        return new HCaptchaConfigBuilder();
    }

    public String getSiteKey() {
        return siteKey;
    }

    public static class HCaptchaConfigBuilder {
        private String siteKey;

        public HCaptchaConfigBuilder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public HCaptchaConfigBuilder diagnosticLog(Boolean diagnosticLog) {
            return this;
        }

        public HCaptchaConfigBuilder loading(Boolean loading) {
            return this;
        }

        public HCaptchaConfigBuilder hideDialog(Boolean hideDialog) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(siteKey);
        }
    }
}
