/*
 * Builds a ProfileCard from a profile id, optional primary and secondary button resources and a
 * dispatch strategy. The companion factories wrap the click listener and the fetcher factory in a
 * ReferenceStrategy. The setters return the same builder so calls can be chained before build
 * passes everything to ProfileCard.newInstance. The strategy is Parcelable so it can travel in the
 * card's arguments and resolve the listener and factory against the fragment when they are needed.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcelable

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

/**
 * Helper class for [ProfileCard] fragment.
 * */
open class ProfileCardBuilder private constructor(private val strategy: ActionDispatchStrategy) {

    /**
     * These factories are the only way to create a builder, since the constructor is private.
     */
    companion object {

        fun withConfig(
            listener: OnProfileActionClickListener?,
            factory: ProfileFetcherFactory
        ): ProfileCardBuilder {
            return ProfileCardBuilder(ReferenceStrategy(listener, factory))
        }

        /**
         * A single object that both listens for actions and supplies the fetcher fills both roles
         * of the strategy.
         */
        fun <T> withConfig(
            config: T
        ): ProfileCardBuilder where T : OnProfileActionClickListener, T : ProfileFetcherFactory {
            return ProfileCardBuilder(ReferenceStrategy(config, config))
        }
    }

    /**
     * Parcelable because ProfileCard stores it in its arguments bundle and reads it back in
     * onCreate.
     */
    interface ActionDispatchStrategy : Parcelable {

        /**
         * @return The implementation of OnProfileActionClickListener
         * */
        fun getListenerForDispatch(fragment: Fragment): OnProfileActionClickListener

        /**
         * @return The implementation of ProfileFetcherFactory
         * */
        fun getProfileFetcherFactory(fragment: Fragment): ProfileFetcherFactory?
    }

    private var profileId: String? = null
    /**
     * 0 means no button, and ProfileCard skips any zero resource.
     */
    @IdRes
    private var primaryButtonRes: Int = 0
    @IdRes
    private var secondaryButtonRes: Int = 0

    fun withProfile(profileId: String): ProfileCardBuilder {
        this.profileId = profileId
        return this
    }

    fun withPrimaryButton(@StringRes buttonRes: Int): ProfileCardBuilder {
        primaryButtonRes = buttonRes
        return this
    }

    fun withSecondaryButton(@StringRes buttonRes: Int): ProfileCardBuilder {
        secondaryButtonRes = buttonRes
        return this
    }

    open fun build(): ProfileCard {
        // A null or empty id throws before any card is created, and any button that was never set
        // is passed as 0.
        return if (profileId.isNullOrEmpty()) throw IllegalArgumentException("profile id should be specified")
        else ProfileCard.newInstance(
            profileId!!,
            strategy,
            primaryButtonRes,
            secondaryButtonRes
        )
    }
}
