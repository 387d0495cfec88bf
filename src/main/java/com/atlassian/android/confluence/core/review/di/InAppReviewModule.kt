/*
 * Dagger module for the in-app review pieces. It builds the Play Core ReviewManager from the
 * Application and binds the default preferences and provider implementations to their interfaces.
 */
package com.atlassian.android.confluence.core.review.di

import android.app.Application
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.review.preferences.DefaultInAppReviewPrefs
import com.atlassian.android.confluence.core.review.preferences.InAppReviewPrefs
import com.atlassian.android.confluence.core.review.provider.DefaultInAppReviewProvider
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides

/**
 * The class and its methods are open, so a subclass can override any binding.
 */
@Module
open class InAppReviewModule {

    @Provides
    open fun provideReviewManager(context: Application): ReviewManager = ReviewManagerFactory.create(context)

    @Provides
    open fun provideInAppReviewPrefs(impl: DefaultInAppReviewPrefs): InAppReviewPrefs = impl

    /**
     * The provider is kept once per AccountScope. The other two bindings have no scope here.
     */
    @AccountScope
    @Provides
    open fun provideInAppReviewProvider(impl: DefaultInAppReviewProvider): InAppReviewProvider = impl
}
