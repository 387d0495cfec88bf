/*
 * Dagger module that binds the media collection interfaces to their concrete classes. Dagger must
 * be able to construct each implementation itself, and these methods only expose it under the
 * interface type.
 */
package com.atlassian.android.confluence.core.common.internal.media.di

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaCollectionRequest
import com.atlassian.android.confluence.core.common.internal.media.provider.DefaultMediaCollectionProvider
import com.atlassian.android.confluence.core.common.internal.media.provider.MediaCollectionProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import dagger.Module
import dagger.Provides

@Module
internal open class MediaCollectionModule {

    /**
     * Anything that asks for MediaCollectionRequest receives ContentMediaCollectionRequest.
     */
    @Provides
    open fun provideContentMediaCollectionRequest(impl: ContentMediaCollectionRequest): MediaCollectionRequest {
        return impl
    }

    @Provides
    open fun provideMediaCollectionProvider(impl: DefaultMediaCollectionProvider): MediaCollectionProvider {
        return impl
    }
}
