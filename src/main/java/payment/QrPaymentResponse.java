package payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the QR payment request handler. The payload is a JSON text holding orderID, imageURL,
 * deviceImageURL, callbackURL (Base64 and TripleDES, keyed by the transaction id), TimeoutSeconds
 * and CallbackURLHit.
 */
public class QrPaymentResponse {

    @SerializedName("d")
    @Expose
    private String payload;

    public String getPayload() {
        return payload;
    }
}
