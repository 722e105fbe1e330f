/*
 * Coroutine exception handler that is registered under the key it is given and prints the
 * localized message of any exception reaching it to standard output.
 */
package com.galnofen.its.busconnect.activity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Alex_Exception handled: ${exception.localizedMessage}")
    }
}
