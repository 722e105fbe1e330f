package com.galnofen.its.busconnect.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Prints the message of a failed coroutine and does nothing else. The standard handler key lets
 * launch find it in the context.
 */
class GeneralCrExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Alex_Exception handled: " + exception.localizedMessage)
    }
}
