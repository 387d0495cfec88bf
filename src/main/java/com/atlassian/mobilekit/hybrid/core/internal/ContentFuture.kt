package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.ValueCallback
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This abstract class should be used to perform async actions in webViewClient, for example getHtml.
 * It implements Future and ValueCallback<String>. You must send JS to webView and resolve onWebViewCallback to store the result
 * However, you will get result from get() method. Here is an example of the interface for your class:
 *
 *  Example:
 *
 *  internal interface ActionResult {
 *      fun get(): String
 *      fun setResult(result: String)
 *  }
 *
 *
 *  Inside WebViewClient, you can write
 *
 *  private var actionResult: ActionResult? = null
 *  setActionResult(actionResult: ActionResult){
 *      this.actionResult = actionResult}
 *
 *  It must automatically call setResult. Like:
 *  webView.evaluateJavascript("js_code_which_return_your_string") {
 *      actionResult?.result = it
 *  }
 *
 *  and, finally, you should call get from result
 *  webHybrid?.webView?.setActionResult(actionResult = this)
 *  fun WebHybridService.getActionResult(): String {
 *      return getActionResult().get()
 *  }
 */
abstract class ContentFuture<T>(private val latch: CountDownLatch) : Future<T>, ValueCallback<String> {

    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    internal var result: T? = null
    private var cancel = false
    private var error: Throwable? = null

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = lock.withLock {
        cancel = true
        condition.signalAll()
        true
    }

    override fun isCancelled(): Boolean = lock.withLock {
        cancel
    }

    override fun isDone(): Boolean = lock.withLock {
        // A null result does not count as done, so only a non-null value completes the future.
        result != null || cancel || error != null
    }

    override fun get(): T = lock.withLock {
        // Both get methods wait for the latch while holding the lock, so setResult and cancel
        // block on the lock until the latch reaches zero.
        latch.await()
        while (!isDone) {
            condition.await()
        }
        getResult()
    }

    fun setResult(result: T) {
        lock.withLock {
            this.result = result
            condition.signalAll()
        }
    }

    private fun getResult(): T {
        result?.let {
            return it
        }
        // A stored result wins over cancel, and cancel surfaces as InterruptedException.
        if (cancel) {
            throw InterruptedException()
        }
        error?.let {
            throw ExecutionException(it)
        }
        throw IllegalStateException("wtf is here?")
    }

    override fun get(timeout: Long, unit: TimeUnit): T = lock.withLock {
        if (!latch.await(timeout, unit)) {
            throw TimeoutException()
        }
        while (!isDone) {
            // The timeout applies to the latch wait above and again to this wait. A wake without
            // completion throws rather than waiting again.
            condition.await(timeout, unit)
            if (!isDone) {
                throw TimeoutException()
            }
        }
        getResult()
    }

    abstract fun impl(webView: SecureWebView)

    fun start(webView: SecureWebView) {
        impl(webView)
    }

    /**
     * Ignores the value; storing it is left to subclasses or callers through setResult.
     */
    override fun onReceiveValue(value: String) {
    }
}
