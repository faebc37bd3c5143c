// A stand-in for Hyperwallet's token listener (com.hyperwallet.android:core-sdk), which no
// registry here serves: how the app's token provider answers.
package com.hyperwallet.android;

import java.util.UUID;

public interface HyperwalletAuthenticationTokenListener {
    void onSuccess(String authenticationToken);

    void onFailure(UUID incidentId, String errorMessage);
}
