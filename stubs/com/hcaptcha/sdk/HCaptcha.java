// A stand-in for hCaptcha's client (com.hcaptcha:sdk), which no registry here serves. It shows no
// challenge: verifyWithHCaptcha() calls the open listeners, then, on the main thread, either the
// success listeners with the token "hcaptcha-token-<siteKey>" (see token(String); the API server
// stand-in accepts it) or, when a test has called setFailureForTest, the failure listeners with
// that error.
package com.hcaptcha.sdk;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnOpenListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public final class HCaptcha {

    private static volatile HCaptchaError failureForTest;

    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnOpenListener> openListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HCaptchaConfig config;

    private HCaptcha() {
    }

    public static HCaptcha getClient(FragmentActivity activity) {
        return new HCaptcha();
    }

    /** The token that a passed captcha gives for the site key. */
    public static String token(String siteKey) {
        return "hcaptcha-token-" + siteKey;
    }

    /** For tests: every verification from now on fails with the error; null makes them pass. */
    public static void setFailureForTest(HCaptchaError error) {
        failureForTest = error;
    }

    /** The error set with setFailureForTest, or null when verifications pass. */
    public static HCaptchaError getFailureForTest() {
        return failureForTest;
    }

    public HCaptcha setup(HCaptchaConfig config) {
        this.config = config;
        return this;
    }

    public HCaptcha verifyWithHCaptcha() {
        final String siteKey = config.getSiteKey();
        handler.post(() -> {
            for (OnOpenListener listener : new ArrayList<>(openListeners)) listener.onOpen();
            HCaptchaError error = failureForTest;
            if (error != null) {
                HCaptchaException exception = new HCaptchaException(error);
                for (OnFailureListener listener : new ArrayList<>(failureListeners)) listener.onFailure(exception);
            } else {
                HCaptchaTokenResponse response = new HCaptchaTokenResponse(token(siteKey));
                for (OnSuccessListener<HCaptchaTokenResponse> listener : new ArrayList<>(successListeners)) {
                    listener.onSuccess(response);
                }
            }
        });
        return this;
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public HCaptcha addOnOpenListener(OnOpenListener listener) {
        openListeners.add(listener);
        return this;
    }
}
