// A stand-in for hCaptcha's failure listener (com.hcaptcha:sdk), which no registry here serves.
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
