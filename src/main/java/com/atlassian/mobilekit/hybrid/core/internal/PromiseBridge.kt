/*
 * Takes promise calls from page JavaScript, moves them to the UI thread and answers each one by
 * uuid through the injected BridgeService, by either resolving it with a JSON string or rejecting
 * it. A fixed set of names is answered directly from the injected dependencies. Names starting
 * with "custom" go to handlers added by addPromiseHandler, and every other name goes to the
 * internal handlers. injectDependencies has to run before calls arrive, because while a dependency
 * is null the call that needs it does nothing. onReleaseDependencies drops the dependencies again,
 * while clear empties only the custom handler list.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.JavascriptInterface

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner

import com.atlassian.mobilekit.editor.smartlink.LinkResolver
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.hybrid.core.AccountIdProvider
import com.atlassian.mobilekit.hybrid.core.PromiseHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import org.json.JSONException
import org.json.JSONObject

/**
 * PromiseBridge is a class meant to implement javascript promises.
 *
 * Handlers are provided in order to submit and resolve promise calls.
 * Internal and custom promise handlers are registered here.
 */
internal open class PromiseBridge(private val parser: Parser) : BasicBridge() {

    companion object {
        const val BRIDGE_MODULE = "promiseBridge"
    }

    override val name: String = BRIDGE_MODULE

    // ======= Dependence Injection =============================

    private var mediaHandler: MediaHandler? = null

    private var config: CloudConfig? = null

    private var linkResolver: LinkResolver? = null

    private var bridgeService: BridgeService? = null

    protected var accountIdProvider: AccountIdProvider? = null
        private set

    /**
     * Once this runs, promises submitted or still in flight get no answer until injectDependencies
     * runs again.
     */
    override fun onReleaseDependencies(isFinishing: Boolean) {
        mediaHandler = null
        config = null
        linkResolver = null
        accountIdProvider = null
        bridgeService = null
    }

    @UiThread
    fun injectDependencies(
        mediaHandler: MediaHandler,
        config: CloudConfig,
        linkResolver: LinkResolver?,
        accountIdProvider: AccountIdProvider?,
        lifecycleOwner: LifecycleOwner,
        bridgeService: BridgeService
    ) {
        this.mediaHandler = mediaHandler
        this.config = config
        this.linkResolver = linkResolver
        this.accountIdProvider = accountIdProvider
        // lifecycleOwner comes from BasicBridge, so it is set here along with the fields of this
        // class.
        this.lifecycleOwner = lifecycleOwner
        this.bridgeService = bridgeService
    }

    // ========= Custom Promise Handlers ==============================

    private val customHandlers = mutableListOf<PromiseHandler>()

    fun addPromiseHandler(handler: PromiseHandler) {
        // The back-reference lets the handler call resolvePromise or rejectPromise itself for a
        // uuid it accepted.
        handler.promiseBridge = this
        customHandlers.add(handler)
    }

    /**
     * Drops the handlers its last user added, so a pooled bridge starts its next use without them.
     */
    fun clear() {
        customHandlers.clear()
    }

    // ========= Internal Promise Handlers ============================

    private val internalHandlers = mutableListOf<PromiseHandler>()

    fun addInternalPromiseHandler(handler: PromiseHandler) {
        handler.promiseBridge = this
        internalHandlers.add(handler)
    }

    // ========= Promise Listener ====================================

    @JavascriptInterface
    open fun submitPromise(name: String, uuid: String, args: String) = runOnUiThread {
        // processPromise has to be called from the UI thread.
        when (name) {
            "getAccountId" -> {
                // This returns the current user account id.
                val accountId = accountIdProvider?.getAccountId()
                // A null provider, a null id and a blank id all reject. For example, an id of "  "
                // is rejected rather than sent.
                if (accountId.isNullOrBlank()) {
                    rejectPromise(uuid)
                } else {
                    // For an id "abc", the promise is resolved with the parser's JSON for a map
                    // whose single key accountId holds "abc".
                    resolvePromise(uuid, parser.toJson(mapOf("accountId" to accountId)))
                }
            }
            "getLinkResolve" -> {
                getLinkResolve(uuid, args)
            }
            "getAuth" -> {
                // When mediaHandler is null, nothing is called and the promise is neither resolved
                // nor rejected.
                mediaHandler?.requestAuth(args, { resolvePromise(uuid, it) }, { rejectPromise(uuid) })
            }
            "getOS" -> {
                resolvePromise(uuid, """{"os":"android"}""")
            }
            "getConfig" -> {
                // With no config injected, both values are null and go to the parser as nulls
                // instead of causing a rejection.
                resolvePromise(
                    uuid,
                    parser.toJson(mapOf("baseUrl" to config?.baseUrl?.createServiceBaseUrl(""), "cloudId" to config?.cloudId))
                )
            }
            "getResolvedLink" -> {
                getResolvedLink(uuid, args)
            }
            else -> {
                // The prefix check is case-sensitive, so "customFoo" goes to the custom handlers
                // and "CustomFoo" to the internal ones.
                if (name.startsWith("custom")) {
                    processPromise(name, uuid, args, customHandlers)
                } else {
                    processPromise(name, uuid, args, internalHandlers)
                }
            }
        }
    }

    // ========== call & return ========================================

    /**
     * Offers the promise to each handler in turn and rejects it if none of them handles it.
     */
    @UiThread
    private fun processPromise(name: String, uuid: String, args: String, handlers: List<PromiseHandler>) {
        // Registration order decides precedence. A handler that returns true must answer the
        // promise itself, because nothing here does.
        for (handler in handlers) {
            if (handler.handlePromise(name, uuid, args)) {
                return
            }
        }
        // Also reached when the list is empty, so every unclaimed name is rejected.
        rejectPromise(uuid)
    }

    // ========== Links  =============================================

    @UiThread
    private fun getLinkResolve(uuid: String, args: String) {
        // A missing resolver is rejected up front, before args are parsed.
        if (linkResolver == null) {
            rejectPromise(uuid)
            return
        }

        val url = try {
            // args must be a JSON object with a "url" key. Both malformed JSON and a missing key
            // throw JSONException, which is logged and rejected.
            JSONObject(args).getString("url")
        } catch (ex: JSONException) {
            Sawyer.safe.wtf(this.name, ex, "Error missing 'url' in args")
            rejectPromise(uuid)
            return
        }

        // On success the value is cast to String and resolved. A failed Result carries an
        // exception and is rejected, so each callback gives one answer.
        linkResolver?.convertLink(url) { result ->
            if (result.isSuccess) resolvePromise(uuid, result.getOrNull() as String)
            if (result.exceptionOrNull() != null) rejectPromise(uuid)
        }
    }

    @UiThread
    private fun getResolvedLink(uuid: String, args: String) {
        // Follows the same steps as getLinkResolve, but calls resolveLink instead of convertLink.
        if (linkResolver == null) {
            rejectPromise(uuid)
            return
        }

        val url = try {
            JSONObject(args).getString("url")
        } catch (ex: JSONException) {
            Sawyer.safe.wtf(this.name, ex, "Error missing 'url' in args")
            rejectPromise(uuid)
            return
        }

        linkResolver?.resolveLink(url) { result ->
            if (result.isSuccess) resolvePromise(uuid, result.getOrNull() as String)
            if (result.exceptionOrNull() != null) rejectPromise(uuid)
        }
    }

    // ========== Result ===============================================

    fun resolvePromise(uuid: String, value: String) {
        // Without an injected BridgeService this does nothing, and the same holds for
        // rejectPromise.
        bridgeService?.resolvePromise(uuid, value)
    }

    fun rejectPromise(uuid: String) {
        bridgeService?.rejectPromise(uuid)
    }
}
