// A stand-in for hCaptcha's open listener (com.hcaptcha:sdk), which no registry here serves.
package com.hcaptcha.sdk.tasks;

public interface OnOpenListener {
    void onOpen();
}
