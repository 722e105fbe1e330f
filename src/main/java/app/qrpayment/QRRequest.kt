/*
 * Fetches a QR payment's status from a URL and passes it to the screen that started the request.
 * run launches callAPIAsync on an IO scope, and callAPIAsync awaits fetchStatus. fetchStatus posts
 * an empty JSON body, removes two layers of Base64 and decryption from the reply, and parses a
 * QrPaymentStatus. It stores the result in statusResult, on the calling activity and in
 * NumberUtils.paymentDone.
 */
package app.qrpayment

import android.app.Activity
import android.util.Base64
import android.util.Log
import app.model.QrPaymentStatus
import app.util.NumberUtils
import com.galnofen.its.busconnect.activity.Activity_BookTicket
import com.galnofen.its.busconnect.activity.SetPickupActivity
import com.galnofen.its.busconnect.more.TripleDesCipher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import java.io.IOException

class QRRequest internal constructor(
    apiURL: String,
    secretKey: String,
    orderID: String,
    calling_activity: Activity
) {
    private val client = OkHttpClient()
    private var apiURL: String
    private var decryptedResponse: String = ""
    private var secretKey: String
    private var orderID: String

    private var callingActivity: Activity

    private var statusResult = QrPaymentStatus()

    /**
     * Passing the Key makes this element the scope's CoroutineExceptionHandler, so an exception
     * escaping the coroutine started in run is only printed.
     */
    private val exceptionHandler = QRRequestExceptionHandler(CoroutineExceptionHandler.Key)

    private val scope =
        CoroutineScope(Dispatchers.IO + exceptionHandler)

    init {
        this.apiURL = apiURL
        this.secretKey = secretKey
        this.orderID = orderID
        this.callingActivity = calling_activity
    }

    fun requestBodyToString(requestBody: RequestBody?): String {
        var result = "did not work"
        try {
            val buffer = Buffer()
            // A null body gives an empty string; the fallback text is returned only when writing
            // throws IOException.
            requestBody?.writeTo(buffer) ?: return ""
            result = buffer.readUtf8()
        } catch (e: IOException) {
        }
        return result
    }

    suspend fun callAPIAsync() {
        // await suspends the caller until fetchStatus finishes on the IO dispatcher and rethrows
        // its exception, so statusResult changes only on success.
        scope.async {
            statusResult = fetchStatus()
        }.await()
    }

    // The response is Base64 + DES encrypted twice: first with the secret key, then with the order ID
    fun fetchStatus(): QrPaymentStatus {
        var appPayment = QrPaymentStatus()
        // Build a request to post to our service
        val request = Request.Builder()
            .url(apiURL)
            .post("".toRequestBody(JSON_MEDIA_TYPE))
            .build()

        Log.e("StatusPNR data: ", " - - " + requestBodyToString(request.body) + " - - " + apiURL)
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")
            val desDecode = TripleDesCipher()
            val responseBody = Base64.decode(response.body!!.string(), Base64.DEFAULT)
            try {
                // The secretKey layer is removed first; its output is again Base64 text, which is
                // decoded before the orderID layer is removed.
                decryptedResponse = desDecode.decrypt(secretKey, responseBody)

                val responseBody2 = Base64.decode(decryptedResponse, Base64.DEFAULT)
                decryptedResponse = desDecode.decrypt(orderID, responseBody2)
                // All five keys must be present and amount must be numeric, e.g. "150.50" becomes
                // 150.5; a missing key or text like "abc" throws, and the catch below rewraps it
                // as IOException.
                val orderInformation = JSONObject(decryptedResponse)

                val get_orderID = orderInformation.getString("orderID")
                val status = orderInformation.getString("status")
                val statusMessage = orderInformation.getString("statusMessage")
                val amount = orderInformation.getString("amount")
                val updatePNRURL = orderInformation.getString("updatePNRURL")

                appPayment = QrPaymentStatus(get_orderID, status, statusMessage, updatePNRURL,
                    amount.toDouble()
                )

                // Copied to a local val so the is checks can smart cast it, since callingActivity
                // is a var property.
                val activity = callingActivity
                // Only these two activity types receive the result; for any other activity the
                // payment flag below is still set.
                if (activity is Activity_BookTicket) {
                    activity.paymentResponse = appPayment
                    activity.paymentMode = status
                } else if (activity is SetPickupActivity) {
                    activity.paymentResponse = appPayment
                    activity.statusCode = status
                }
                NumberUtils.paymentDone = true
            } catch (ex: Exception) {
                throw IOException("Unable to read payment status", ex)
            }
        }
        return appPayment
    }

    /**
     * Returns at once; the outcome shows only through the activity fields, statusResult and
     * NumberUtils.paymentDone.
     */
    fun run() {
        scope.launch {
            callAPIAsync()
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
