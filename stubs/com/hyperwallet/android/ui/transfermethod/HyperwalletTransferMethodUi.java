// A stand-in for Hyperwallet's transfer-method UI entry (com.hyperwallet.android.ui:
// transfermethodui), which no registry here serves. It keeps the app's token provider for the
// stand-in screen SelectTransferMethodActivity, which the intent below opens (the app's manifest
// has to declare it).
package com.hyperwallet.android.ui.transfermethod;

import android.content.Context;
import android.content.Intent;

import com.hyperwallet.android.HyperwalletAuthenticationTokenProvider;
import com.hyperwallet.android.ui.transfermethod.view.SelectTransferMethodActivity;

public final class HyperwalletTransferMethodUi {

    public static final String EXTRA_LOCK_SCREEN_ORIENTATION_TO_PORTRAIT = "EXTRA_LOCK_SCREEN_ORIENTATION_TO_PORTRAIT";

    private static HyperwalletTransferMethodUi instance;

    private final HyperwalletAuthenticationTokenProvider tokenProvider;

    private HyperwalletTransferMethodUi(HyperwalletAuthenticationTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /** The instance for this provider; it becomes the one that the transfer-method screen asks. */
    public static synchronized HyperwalletTransferMethodUi getInstance(
            Context context, HyperwalletAuthenticationTokenProvider tokenProvider) {
        if (instance == null || instance.tokenProvider != tokenProvider) {
            instance = new HyperwalletTransferMethodUi(tokenProvider);
        }
        return instance;
    }

    /** The last instance made by getInstance, or null before the first. */
    public static synchronized HyperwalletTransferMethodUi getInstance() {
        return instance;
    }

    public HyperwalletAuthenticationTokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public Intent getIntentSelectTransferMethodActivity(Context context, boolean lockScreenToPortrait) {
        Intent intent = new Intent(context, SelectTransferMethodActivity.class);
        intent.putExtra(EXTRA_LOCK_SCREEN_ORIENTATION_TO_PORTRAIT, lockScreenToPortrait);
        return intent;
    }
}
