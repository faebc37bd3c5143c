// A stand-in for hCaptcha's success listener (com.hcaptcha:sdk), which no registry here serves.
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
