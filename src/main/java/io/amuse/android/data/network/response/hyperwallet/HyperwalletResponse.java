package io.amuse.android.data.network.response.hyperwallet;

/**
 * Envelope of the Hyperwallet endpoints: the payload under "data", or the errors under "reason"
 * when the backend refused the request.
 */
public class HyperwalletResponse<T> {

    private T data;

    private HyperwalletErrorResponse reason;

    public HyperwalletResponse(T data, HyperwalletErrorResponse reason) {
        this.data = data;
        this.reason = reason;
    }

    public T getData() {
        return data;
    }

    public HyperwalletErrorResponse getReason() {
        return reason;
    }

    /**
     * A response counts as successful only when it carries a payload and no errors.
     */
    public boolean isSuccess() {
        return data != null && reason == null;
    }
}
