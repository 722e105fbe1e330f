/*
 * A CoroutineExceptionHandler that only prints the exception's localized message to standard
 * output, so coroutines that use it fail quietly instead of reaching the thread's
 * uncaught-exception handler.
 */
package com.galnofen.its.busconnect.activity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionLogger(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Aarav_Exception handled: ${exception.localizedMessage}")
    }
}
