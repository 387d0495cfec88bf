/*
 * Implements ProfileCardBuilder's action dispatch strategy by holding the fetcher factory and
 * action listener as plain references. Parcelling writes nothing, so an instance rebuilt through
 * CREATOR has neither. Such an instance returns a null factory and sends actions to itself, where
 * clicks are ignored.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

internal class ReferenceStrategy(
        private val listener: OnProfileActionClickListener?,
        private val factory: ProfileFetcherFactory?
) : ProfileCardBuilder.ActionDispatchStrategy, OnProfileActionClickListener {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun onProfileActionClicked(actionType: Int, profile: Profile) {}

    override fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory? = factory

    /**
     * The host fragment is ignored; without a listener, this instance receives the actions and
     * drops them.
     */
    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener = listener ?: this

    companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {

        override fun createFromParcel(parcel: Parcel): ReferenceStrategy {
            return ReferenceStrategy(null, null)
        }

        override fun newArray(size: Int): Array<ReferenceStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
