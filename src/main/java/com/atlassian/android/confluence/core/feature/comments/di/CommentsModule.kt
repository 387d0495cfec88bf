/*
 * Binds two view-page interfaces to their default implementations for Dagger, so callers ask for
 * the interface and receive the injected implementation.
 */
package com.atlassian.android.confluence.core.feature.comments.di

import com.atlassian.android.confluence.core.feature.comments.provider.CommentNetworkProvider
import com.atlassian.android.confluence.core.feature.comments.provider.DefaultCommentNetworkProvider
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver
import com.atlassian.android.confluence.core.feature.deeplink.DefaultCommentScrollResolver
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import dagger.Module
import dagger.Provides

@Module
open class CommentsModule {

    /**
     * With ViewPageScope, one instance is kept per view-page component; the open functions let a
     * subclass replace either binding.
     */
    @Provides
    @ViewPageScope
    open fun provideCommentNetworkProvider(
        impl: DefaultCommentNetworkProvider
    ): CommentNetworkProvider = impl

    @Provides
    @ViewPageScope
    open fun provideCommentScrollResolver(impl: DefaultCommentScrollResolver): CommentScrollResolver = impl
}
