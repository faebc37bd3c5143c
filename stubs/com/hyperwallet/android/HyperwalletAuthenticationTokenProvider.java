// A stand-in for Hyperwallet's token provider interface (com.hyperwallet.android:core-sdk), which
// no registry here serves: the app implements it; the stand-in transfer-method screen
// (SelectTransferMethodActivity) calls it for an auth token.
package com.hyperwallet.android;

public interface HyperwalletAuthenticationTokenProvider {
    void retrieveAuthenticationToken(HyperwalletAuthenticationTokenListener listener);
}
