/*
 * Declares the Retrofit endpoint that posts a QR payment request as the JSON body and returns a
 * Call that yields the parsed QR payment response.
 */
package com.galnofen.its.busconnect.api;

import paymentrequest.QrPaymentRequest;
import payment.QrPaymentResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiQRInterface {

    @POST("QRPayRequestHandler.aspx/RequestHandler")
    Call<QrPaymentResponse> QRPaymentHandler(@Body QrPaymentRequest qrPaymentRequest);
}
