package com.galnofen.its.busconnect.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Prints the message of a failed coroutine, then runs onFailure. The standard handler key lets
 * launch find it in the context.
 */
class GeneralCrExceptionHandler(key: CoroutineExceptionHandler.Key, private val onFailure: () -> Unit) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Alex_Exception handled: " + exception.localizedMessage)
        onFailure()
    }
}
