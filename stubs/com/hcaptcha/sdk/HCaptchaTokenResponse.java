// A stand-in for hCaptcha's HCaptchaTokenResponse (com.hcaptcha:sdk), which no registry here
// serves: the token that the stand-in captcha hands out. Its tokens never expire, so markUsed()
// has no expiry timer to stop.
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {

    private final String tokenResult;

    public HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }

    public void markUsed() {
    }
}
