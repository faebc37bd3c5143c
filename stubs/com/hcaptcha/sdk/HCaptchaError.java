// A stand-in for hCaptcha's HCaptchaError (com.hcaptcha:sdk), which no registry here serves:
// the errors a test can make the stand-in captcha fail with (HCaptcha.setFailureForTest).
package com.hcaptcha.sdk;

public enum HCaptchaError {
    NETWORK_ERROR(7, "No internet connection"),
    CHALLENGE_CLOSED(30, "Challenge Closed"),
    ERROR(29, "Unknown error");

    private final int errorId;
    private final String message;

    HCaptchaError(int errorId, String message) {
        this.errorId = errorId;
        this.message = message;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getMessage() {
        return message;
    }
}
