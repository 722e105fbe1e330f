/*
 * Sends a PNR number and order ID, encrypted twice, to a URL and logs the reply. run launches
 * callAPIAsync on an IO scope, and callAPIAsync awaits updatePNR. updatePNR builds a small JSON
 * payload, encrypts it with secretKey, then encrypts that output with orderID. It wraps the result
 * in a data field, posts it and pretty-prints the response to the log. Nothing from the reply is
 * returned or stored.
 */
package app.qrpayment

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import app.json.JsonParser
import com.galnofen.its.busconnect.more.TripleDesCipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class QRUpdatePaymentRequest internal constructor(
    private var apiURL: String,
    private var secretKey: String,
    private var orderID: String,
    private var pnrNoString: String
) {
    private val client: OkHttpClient = OkHttpClient()

    private val scope = CoroutineScope(Dispatchers.IO)

    private val desCipher = TripleDesCipher()

    /**
     * Writes the body into a buffer and reads it as UTF-8; on IOException the fallback text is
     * returned instead.
     */
    private fun requestBodyToString(request: Request): String {
        var result = "did not work"
        try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            result = buffer.readUtf8()
        } catch (e: IOException) {
        }
        return result
    }

    suspend fun callAPIAsync() {
        scope.async {
            updatePNR()
        }.await()
    }

    // The payload is DES encrypted with the secret key, then again with the order ID
    fun updatePNR() {
        // Built by concatenation, e.g. PNR 123 and order A1 give
        // {"JM_PNRNO":"123","QRorderID":"A1"}.
        val requestString: String =
            "{\"JM_PNRNO\":\"" + pnrNoString + "\",\"QRorderID\":\"" + orderID + "\"}"

        val secretEncrypt = desCipher.encrypt(
            secretKey.toByteArray(Charset.defaultCharset()),
            requestString.toByteArray(Charset.defaultCharset())
        )

        // The first cipher output is a string; it is turned into bytes with the default charset
        // and encrypted again under orderID, so the order of the two passes matters.
        val orderIDEncrypt = desCipher.encrypt(
            orderID.toByteArray(Charset.defaultCharset()),
            secretEncrypt.toByteArray(Charset.defaultCharset())
        )

        val finalString: String = "{\"data\":\"" + orderIDEncrypt + "\"}"

        // Build a request to post to our service
        val request = Request.Builder()
            .url(apiURL)
            .post(finalString.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        Log.e(
            "UpdatePNR data: ",
            " - - " + requestBodyToString(request) + " - - " + orderIDEncrypt + " - - " + finalString
        )

        // The call blocks, which is why it runs on the IO dispatcher; a non-success status throws
        // out of updatePNR and is rethrown by await.
        client.newCall(request).execute().use { response ->
            // Let's check our results
            if (!response.isSuccessful) throw IOException("Unexpected code $response")

            // Parse or print failures are caught and printed here, so a malformed reply does not
            // fail the update.
            try {
                val gson: Gson = GsonBuilder().apply {
                    setPrettyPrinting()
                }.create()
                val jsonElement: JsonElement = JsonParser.parseString(response.body?.string())
                val prettyJson: String = gson.toJson(jsonElement)
                Log.d("Pretty Printed JSON :", prettyJson)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun run() {
        scope.launch {
            callAPIAsync()
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType? =
            "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
