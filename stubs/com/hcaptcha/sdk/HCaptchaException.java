// A stand-in for hCaptcha's HCaptchaException (com.hcaptcha:sdk), which no registry here serves:
// the failure that the stand-in captcha reports, carrying an HCaptchaError.
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {

    private final HCaptchaError hCaptchaError;

    public HCaptchaException(HCaptchaError hCaptchaError) {
        super(hCaptchaError.getMessage());
        this.hCaptchaError = hCaptchaError;
    }

    public HCaptchaError getHCaptchaError() {
        return hCaptchaError;
    }

    public int getStatusCode() {
        return hCaptchaError.getErrorId();
    }
}
