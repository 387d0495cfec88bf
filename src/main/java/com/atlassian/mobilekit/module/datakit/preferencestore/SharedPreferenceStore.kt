/*
 * Persists typed values in Android SharedPreferences, either as plain entries or as expirable
 * entries that also record a creation time and soft and hard lifetimes. Every read, write and
 * removal runs under one ReentrantLock, so the group of entries for an expirable key is written
 * and read together. Writes go through one editor and end in a commit whose mode follows
 * asynchronousWrite, and the identifier is then pushed to one of two PublishSubjects.
 * getObservable and observe listen only to the plain-key subject and re-read the value on each
 * matching identifier.
 */
package com.atlassian.mobilekit.module.datakit.preferencestore

import android.content.Context
import android.content.SharedPreferences

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.google.gson.JsonSyntaxException

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

import org.reactivestreams.Publisher

private const val tag = "PreferenceStore"

/**
 * Preference store that handles the preference store for expirable and non-expirable values.
 */
open class SharedPreferenceStore(
    private val name: String = "atlassian-preference-store",
    private val preferences: SharedPreferences,
    private val asynchronousWrite: Boolean = true,
    private val mapper: PreferenceStoreMapper = PreferenceStoreMapperIml()
) : PreferenceStore {

    /**
     * This lock should guarantee atomicity in all operations.
     */
    private val lock = ReentrantLock()

    /**
     * Emits the identifier of each plain key written or removed, plus every stored name cleared by
     * removeAll; getObservable filters this stream.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()
    private val expirableSubject: PublishSubject<String> = PublishSubject.create()

    init {
        Sawyer.unsafe.d(tag, "PreferenceStore with name '%s' created.", name)
    }

    /**
     * @param[context] Required to perform operations in the Shared Preferences.
     * @param[name] The preference store name.
     * @param[asynchronousWrite] Whether changes are written to the Shared Preferences asynchronously.
     * `true` by default.
     */
    constructor(
        context: Context,
        name: String = "atlassian-preference-store",
        asynchronousWrite: Boolean = true,
        mapper: PreferenceStoreMapper = PreferenceStoreMapperIml()
    ) : this(
        name = name,
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE),
        asynchronousWrite = asynchronousWrite,
        mapper = mapper
    )

    constructor(
        context: Context,
        name: String
    ) : this(
        context = context,
        name = name,
        asynchronousWrite = true
    )

    /**
     * A null value removes all four entries of the key. Otherwise the creation time (now, in epoch
     * milliseconds), the soft and hard lifetimes and the value are written in one editor and
     * committed once. Observers are notified in both cases.
     */
    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> put(key: ExpirableKey<T>, o: T?, expiration: Expiration) {
        lock.withLock {
            if (o == null) {
                removeExpirable(key.identifier)
            } else {
                val preferences = preferences
                val asynchronousWrite = asynchronousWrite
                with(preferences.edit()) {
                    // The lifetimes are offsets from this creation time, because isExpired
                    // compares now against creation plus lifetime.
                    putValue(key.identifierEntityCreation, System.currentTimeMillis(), mapper)
                    putValue(key.identifierSoftExpiration, expiration.soft, mapper)
                    putValue(key.identifierHardExpiration, expiration.hard, mapper)
                    putValue(key.identifierWithPrefix, o)
                    commit(asynchronousWrite)
                }
            }
            notifyObservers(key.identifier, true)
        }
    }

    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> put(key: Key<T>, o: T?) {
        lock.withLock {
            val preferences = preferences
            val asynchronousWrite = asynchronousWrite
            with(preferences.edit()) {
                // A null value removes the entry through the putValue below, so put(key, null) is
                // also how plain removal works.
                putValue(key.identifierWithPrefix, o)
                commit(asynchronousWrite)
            }
            notifyObservers(key.identifier, false)
        }
    }

    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> remove(key: Key<T>) {
        // Goes through put, so removing a plain key also notifies its observers.
        put(key, null)
    }

    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> remove(key: ExpirableKey<T>) {
        // Unlike an expirable put with null, this path sends no notification.
        lock.withLock {
            removeExpirable(key.identifier)
        }
    }

    @Suppress("NOT_DOCUMENTED")
    override fun removeAll() {
        lock.withLock {
            // The stored names are read before clearing so each one can be announced afterwards.
            // They are the names as stored, which equal key.identifier only for plain identifiers
            // that lack the "dk." prefix.
            preferences.all.keys.also { identifiers ->
                preferences.removeAll(asynchronousWrite)
                identifiers.forEach { identifier ->
                    notifyObservers(identifier, false)
                }
            }
        }
    }

    /**
     * Unwraps each Optional from getObservable into T?, giving the current value first and then
     * again after every change to the key.
     */
    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> observe(key: Key<T>): Flow<T?> =
        getObservable(key)
            .asFlow()
            .map { it.get() }

    /**
     * Clears the creation, soft, hard and value entries of every given identifier in one editor,
     * with a single commit.
     */
    private fun removeExpirable(vararg identifiers: String) {
        val preferences = preferences
        val asynchronousWrite = asynchronousWrite
        with(preferences.edit()) {
            identifiers.forEach { identifier ->
                remove(ExpirableKey.identifierEntityCreation(identifier))
                remove(ExpirableKey.identifierSoftExpiration(identifier))
                remove(ExpirableKey.identifierHardExpiration(identifier))
                remove(ExpirableKey.identifierWithPrefix(identifier))
            }
            commit(asynchronousWrite)
        }
    }

    /**
     * A null value removes the entry; any other value is serialized through the three-argument
     * putValue using mapper.
     */
    private fun <T : Any> SharedPreferences.Editor.putValue(key: String, o: T?) {
        if (o == null) {
            remove(key)
            Sawyer.unsafe.d(tag, "Value with key '%s' removed in '%s'.", key, name)
        } else {
            putValue(key, o, mapper)
            Sawyer.unsafe.d(tag, "Value with key '%s' stored in '%s'.", key, name)
        }
    }

    /**
     * A missing entry, or a value that fails to parse as key.type, yields null.
     */
    @Suppress("NOT_DOCUMENTED")
    override operator fun <T : Any> get(key: Key<T>): T? =
        lock.withLock {
            getValue(key.identifierWithPrefix, key.type).also { value ->
                if (value == null) {
                    Sawyer.unsafe.d(tag, "Value with key '%s' returned in '%s'.", key.identifier, name)
                }
            }
        }

    @Suppress("NOT_DOCUMENTED")
    override operator fun <T : Any> get(key: ExpirableKey<T>): Expirable<T> =
        lock.withLock {
            // When a value is present, hard expiry is checked before soft. Example: created at
            // 1000 with soft 500 and hard 2000, a read at 1600 gives Stale and a read at 3000
            // gives Expired.
            getValue(key.identifierWithPrefix, key.type)
                ?.let { value ->
                    val creationTime =
                        getEntityCreationTime(key.identifierEntityCreation)
                    val softExpiration =
                        getSoftExpirationTime(key.identifierSoftExpiration)
                    val hardExpiration =
                        getHardExpirationTime(key.identifierHardExpiration)
                    val currentTime = System.currentTimeMillis()

                    // A missing creation or hard entry also makes isExpired return true, so such a
                    // value reads as Expired.
                    if (isExpired(hardExpiration, creationTime, currentTime)) {
                        Sawyer.unsafe.d(
                            tag, "Value with key '%s' expired in '%s'.", key.identifier, name
                        )
                        // Only the value entry is deleted and the creation entry stays, so later
                        // reads take the Expired branch below instead of NotFound.
                        preferences.remove(key.identifierWithPrefix, asynchronousWrite)
                        Expirable.Expired
                    } else if (isExpired(softExpiration, creationTime, currentTime)) {
                        Sawyer.unsafe.d(
                            tag, "Value with key '%s' is stale in '%s'.", key.identifier, name
                        )
                        Expirable.Stale(value)
                    } else {
                        Sawyer.unsafe.d(
                            tag, "Value with key '%s' returned in '%s'.", key.identifier, name
                        )
                        Expirable.Found(value)
                    }
                } ?: if (preferences.contains(key.identifierEntityCreation)) {
                Sawyer.unsafe.d(tag, "Value with key '%s' expired in '%s'.", key.identifier, name)
                Expirable.Expired
            } else {
                Sawyer.unsafe.d(
                    tag,
                    "Value with key '%s' not found in '%s'. Returning default value.",
                    key.identifier,
                    name
                )
                Expirable.NotFound
            }
        }

    /**
     * Checking contains first lets an absent name return null without calling the mapper. Parse
     * and cast failures are logged and also return null, so a type mismatch looks like a missing
     * value.
     */
    private fun <T : Any> getValue(key: String, c: Class<T>): T? =
        try {
            if (preferences.contains(key)) {
                preferences.getValue(key, c, mapper)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            Sawyer.unsafe.e(tag, "Type mismatch. Returning default value.", e)
            null
        } catch (e: ClassCastException) {
            Sawyer.unsafe.e(tag, "Type mismatch. Returning default value.", e)
            null
        }

    /**
     * Each subscriber first gets the current value, then a fresh read (taking the lock) every time
     * subject emits this identifier. LATEST keeps only the newest pending item when downstream is
     * slow.
     */
    @Suppress("NOT_DOCUMENTED")
    open fun <T : Any> getObservable(key: Key<T>): Publisher<Optional<T>> =
        subject
            .filter { identifier ->
                identifier == key.identifier
            }
            .map {
                Optional.of(get(key))
            }
            .startWith(
                Observable.fromCallable {
                    Optional.of(get(key))
                }
            )
            .toFlowable(BackpressureStrategy.LATEST)

    private fun notifyObservers(key: String, expirable: Boolean) {
        if (expirable) {
            expirableSubject.onNext(key)
        } else {
            subject.onNext(key)
        }
    }

    /**
     * A missing lifetime or creation time counts as expired. The bound is inclusive: creation 1000
     * with lifetime 500 is expired at exactly 1500.
     */
    private fun isExpired(time: Long?, timeOfCreation: Long?, currentTime: Long): Boolean =
        time == null || timeOfCreation == null || currentTime >= timeOfCreation + time

    /**
     * All three times are read as nullable Longs, so a missing entry reaches isExpired as null.
     */
    private fun getSoftExpirationTime(identifier: String): Long? =
        preferences.getLongOrNull(identifier)

    private fun getHardExpirationTime(identifier: String): Long? =
        preferences.getLongOrNull(identifier)

    private fun getEntityCreationTime(identifier: String): Long? =
        preferences.getLongOrNull(identifier)
}
