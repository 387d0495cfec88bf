/*
 * Caches one OkHttpClient per id string and builds each one lazily under a single lock.
 * Configurations are stored as builder lambdas. A key's client starts from the default client's
 * builder, takes the stored lambda of the key's first id, and is cached under all its ids joined.
 * Putting a configuration clears the cached client of every entry whose joined ids include that
 * id, so the next read rebuilds it.
 */
package com.atlassian.mobilekit.networking.http

import androidx.annotation.VisibleForTesting
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient

open class HttpClientProviderImpl : HttpClientProvider {
    private var map: MutableMap<String, HttpClientEntry> = mutableMapOf()

    private val lock = ReentrantLock()

    /**
     * Replaced only when a configuration is put for DefaultKey.
     */
    private var defaultClientBuilder = HttpClientProvider.globalDefaultHttpClient.newBuilder()

    override fun getHttpClientBaseBuilder(key: HttpClientKey): OkHttpClient.Builder =
        lock.withLock {
            // Callers get a new builder each time, so their changes never alter the cached client.
            getHttpClientInternal(extractIds(key)).newBuilder()
        }

    override fun putHttpConfig(
        key: HttpClientKey.AtomicKey,
        clientBuilderConfig: OkHttpClient.Builder.() -> OkHttpClient.Builder
    ) {
        lock.withLock {
            // Runs first so that clients built from the old configuration are rebuilt on the next
            // read. For DefaultKey this also clears the cached default client.
            invalidateEntriesWithId(key.value!!)
            if (key is HttpClientKey.DefaultKey) {
                // Starts again from the global client, so successive default configurations
                // replace one another rather than stack.
                defaultClientBuilder = HttpClientProvider.globalDefaultHttpClient.newBuilder().clientBuilderConfig()
            } else {
                map[key.value!!] = HttpClientEntry(configMutation = clientBuilderConfig)
            }
        }
    }

    private fun invalidateEntriesWithId(id: String) {
        // Only the client is dropped and the entry and its lambda stay. Putting 'a' clears 'a',
        // 'a&b' and 'b&a' but not 'ab'.
        map.iterator().forEach { if (it.key.deconstructKey().any { str -> str == id }) it.value.client = null }
    }

    private fun getHttpClientInternal(listOfIds: List<String>): OkHttpClient {
        val idKey = listOfIds.constructKey()
        // A client nulled by invalidation falls through to a rebuild.
        return map[idKey]?.client
            ?: generateClientByIds(listOfIds, idKey)
    }

    private fun getDefaultHttpClientBuilder(): OkHttpClient.Builder {
        val key = HttpClientKey.DefaultKey
        // Built once from defaultClientBuilder and cached under DefaultKey's id. Its stored lambda
        // only copies that client.
        val client = map[key.value!!]?.client ?: run {
            val defaultClient = defaultClientBuilder.build()
            map[key.value!!] = HttpClientEntry(client = defaultClient, configMutation = { defaultClient.newBuilder() })
            defaultClient
        }
        return client.newBuilder()
    }

    @VisibleForTesting
    internal fun generateClientByIds(listOfIds: List<String>, idKey: String): OkHttpClient {
        val newClient = generateBuilderForIds(listOfIds).build()
        map[idKey] = HttpClientEntry(client = newClient, configMutation = { newClient.newBuilder() })
        return newClient
    }

    @VisibleForTesting
    internal fun generateBuilderForIds(listOfIds: List<String>): OkHttpClient.Builder {
        val builder = getDefaultHttpClientBuilder()
        // Only the first id's configuration is applied
        listOfIds.firstOrNull()?.let { id ->
            map[id]?.configMutation?.let { mutation -> return mutation(builder) }
        }
        // Reached when no id is given or the first id has no stored configuration, so the client
        // matches the default.
        return builder
    }

    private fun extractIds(key: HttpClientKey): List<String> {
        // Member ids keep their order, so [a, b] and [b, a] are cached under different strings.
        return if (key is HttpClientKey.CompositeKey) key.listOfKeys.toList().map { it.value!! }
        else listOf(key.value!!)
    }

    @VisibleForTesting
    internal class HttpClientEntry(
        var client: OkHttpClient? = null,
        val configMutation: (OkHttpClient.Builder.() -> OkHttpClient.Builder)? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpClientEntry) return false
            if (client != other.client) return false
            if (configMutation != other.configMutation) return false
            return true
        }

        override fun hashCode(): Int {
            var result = client?.hashCode() ?: 0
            result = 31 * result + (configMutation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HttpClientEntry(client=$client, configMutation=$configMutation)"
        }
    }
}
