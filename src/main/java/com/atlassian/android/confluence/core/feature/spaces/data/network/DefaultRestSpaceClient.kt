/*
 * Adapts the Retrofit-generated SpaceApiInterface to RestSpaceClient by forwarding each watch,
 * unwatch and favourite call unchanged.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network

import io.reactivex.Completable
import retrofit2.Retrofit

class DefaultRestSpaceClient(retrofit: Retrofit) : RestSpaceClient {

    /**
     * Created once for each client from the injected Retrofit, so every call uses that Retrofit's
     * configuration.
     */
    private val apiInterface: SpaceApiInterface = retrofit.create(SpaceApiInterface::class.java)

    override fun watch(spaceKey: String): Completable = apiInterface.watch(spaceKey)

    override fun unwatch(spaceKey: String): Completable = apiInterface.unwatch(spaceKey)

    override fun favourite(spaceKey: String): Completable = apiInterface.favourite(spaceKey)
}
