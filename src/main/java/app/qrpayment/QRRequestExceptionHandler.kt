/*
 * Coroutine exception handler that prints the message of any exception it receives to standard
 * output and does nothing else, so the failure goes no further.
 */
package app.qrpayment

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class QRRequestExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        println("Exception handled: ${exception.localizedMessage}")

    }
}
