// A stand-in for Hyperwallet's transfer-method screen (com.hyperwallet.android.ui:
// transfermethodui), which no registry here serves. It shows no form: it asks the token provider
// given to HyperwalletTransferMethodUi for an auth token and, when one comes, adds a PayPal
// transfer method whose token is "trm-" plus a UUID made from the auth token (the same auth token
// gives the same transfer method). Like the library it sends the result as a local broadcast
// ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED with the TransferMethod under
// "hyperwallet-local-broadcast-payload" and finishes with RESULT_OK and the TransferMethod under
// EXTRA_TRANSFER_METHOD_ADDED. A failure is sent as the local broadcast
// HYPERWALLET_AUTHENTICATION_ERROR_ACTION with the message under
// HYPERWALLET_AUTHENTICATION_ERROR_PAYLOAD, and the screen finishes with RESULT_CANCELED.
package com.hyperwallet.android.ui.transfermethod.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyperwallet.android.HyperwalletAuthenticationTokenListener;
import com.hyperwallet.android.HyperwalletAuthenticationTokenProvider;
import com.hyperwallet.android.model.transfermethod.TransferMethod;
import com.hyperwallet.android.ui.transfermethod.HyperwalletTransferMethodUi;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SelectTransferMethodActivity extends Activity {

    public static final String ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED = "ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED";
    public static final String HYPERWALLET_LOCAL_BROADCAST_PAYLOAD_KEY = "hyperwallet-local-broadcast-payload";
    public static final String EXTRA_TRANSFER_METHOD_ADDED = "EXTRA_TRANSFER_METHOD_ADDED";
    public static final String AUTHENTICATION_ERROR_ACTION = "HYPERWALLET_AUTHENTICATION_ERROR_ACTION";
    public static final String AUTHENTICATION_ERROR_PAYLOAD = "HYPERWALLET_AUTHENTICATION_ERROR_PAYLOAD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HyperwalletTransferMethodUi ui = HyperwalletTransferMethodUi.getInstance();
        if (ui == null) {
            sendError("No authentication token provider was given");
            return;
        }
        HyperwalletAuthenticationTokenProvider provider = ui.getTokenProvider();
        provider.retrieveAuthenticationToken(new HyperwalletAuthenticationTokenListener() {
            @Override
            public void onSuccess(String authenticationToken) {
                runOnUiThread(() -> addTransferMethod(authenticationToken));
            }

            @Override
            public void onFailure(UUID incidentId, String errorMessage) {
                runOnUiThread(() -> sendError(errorMessage));
            }
        });
    }

    private void addTransferMethod(String authenticationToken) {
        if (isFinishing() || isDestroyed()) return;
        TransferMethod transferMethod = new TransferMethod();
        UUID id = UUID.nameUUIDFromBytes(authenticationToken.getBytes(StandardCharsets.UTF_8));
        transferMethod.setField("token", "trm-" + id);
        transferMethod.setField("type", "PAYPAL_ACCOUNT");

        Intent broadcast = new Intent(ACTION_HYPERWALLET_TRANSFER_METHOD_ADDED);
        broadcast.putExtra(HYPERWALLET_LOCAL_BROADCAST_PAYLOAD_KEY, transferMethod);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcast);

        Intent result = new Intent();
        result.putExtra(EXTRA_TRANSFER_METHOD_ADDED, transferMethod);
        setResult(RESULT_OK, result);
        finish();
    }

    private void sendError(String errorMessage) {
        if (isFinishing() || isDestroyed()) return;
        Intent broadcast = new Intent(AUTHENTICATION_ERROR_ACTION);
        broadcast.putExtra(AUTHENTICATION_ERROR_PAYLOAD, errorMessage);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcast);
        setResult(RESULT_CANCELED);
        finish();
    }
}
