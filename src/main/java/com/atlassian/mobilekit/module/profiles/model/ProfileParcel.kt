/*
 * Carries a directory Profile through an Android Parcel. writeToParcel emits the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order through
 * ProfileParcelBuilder. That builder's setters only forward to Profile.Builder and return the
 * narrower type, so a chain ends in a build() that yields a ProfileParcel. The CREATOR companion
 * is how Android rebuilds instances.
 */
package com.atlassian.mobilekit.module.profiles.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile

/**
 * Parcelable version of [Profile].
 */
class ProfileParcel private constructor(builder: ProfileParcelBuilder) : Profile(builder), Parcelable {

    /**
     * Copies an existing Profile by seeding the builder from it.
     */
    constructor(profile: Profile) : this(ProfileParcelBuilder(profile))

    /**
     * Reads must mirror writeToParcel exactly in order and type, since reordering either side
     * shifts every later field; booleans come back true for any nonzero byte.
     */
    private constructor(parcel: Parcel) : this(
        ProfileParcelBuilder(parcel.readString(), parcel.readString())
            .setNickname(parcel.readString())
            .setTitle(parcel.readString())
            .setEmail(parcel.readString())
            .setLocalTime(parcel.readString())
            .setLocation(parcel.readString())
            .setCompanyName(parcel.readString())
            .setDepartment(parcel.readString())
            .setPosition(parcel.readString())
            .setAvatarUrl(parcel.readString())
            .setLastActive(parcel.readLong())
            .setPresence(Presence.valueOfLabel(parcel.readString()))
            .setMessage(parcel.readString())
            .setBot(parcel.readByte() != 0.toByte())
            .setNotMentionable(parcel.readByte() != 0.toByte())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullName)
        dest.writeString(nickname)
        dest.writeString(title)
        dest.writeString(email)
        dest.writeString(localTime)
        dest.writeString(location)
        dest.writeString(companyName)
        dest.writeString(department)
        dest.writeString(position)
        dest.writeString(avatarUrl)
        dest.writeLong(lastActive)
        // A null presence is written as an empty string rather than null, and the reader hands
        // whatever string arrives to Presence.valueOfLabel.
        dest.writeString(presenceStatus?.label ?: "")
        dest.writeString(message)
        // Each boolean is one byte, 1 or 0, matching the nonzero check on read.
        dest.writeByte((if (isBot) 1 else 0).toByte())
        dest.writeByte((if (isNotMentionable) 1 else 0).toByte())
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, the field Android looks up to rebuild ProfileParcel objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProfileParcel> {
        override fun createFromParcel(parcel: Parcel) = ProfileParcel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProfileParcel>(size)
    }

    /**
     * Every override calls the base setter and returns this typed as ProfileParcelBuilder, so a
     * chain started here keeps access to the build() returning ProfileParcel.
     */
    class ProfileParcelBuilder : Profile.Builder {
        constructor(id: String?, fullName: String?) : super(id, fullName)
        constructor(profile: Profile) : super(profile)

        override fun setNickname(nickname: String?): ProfileParcelBuilder {
            super.setNickname(nickname)
            return this
        }

        override fun setEmail(email: String?): ProfileParcelBuilder {
            super.setEmail(email)
            return this
        }

        override fun setLocalTime(localTime: String?): ProfileParcelBuilder {
            super.setLocalTime(localTime)
            return this
        }

        override fun setTitle(title: String?): ProfileParcelBuilder {
            super.setTitle(title)
            return this
        }

        override fun setLocation(location: String?): ProfileParcelBuilder {
            super.setLocation(location)
            return this
        }

        override fun setCompanyName(companyName: String?): ProfileParcelBuilder {
            super.setCompanyName(companyName)
            return this
        }

        override fun setDepartment(department: String?): ProfileParcelBuilder {
            super.setDepartment(department)
            return this
        }

        override fun setPosition(position: String?): ProfileParcelBuilder {
            super.setPosition(position)
            return this
        }

        override fun setAvatarUrl(avatarUrl: String?): ProfileParcelBuilder {
            super.setAvatarUrl(avatarUrl)
            return this
        }

        override fun setLastActive(lastActive: Long): ProfileParcelBuilder {
            super.setLastActive(lastActive)
            return this
        }

        override fun setPresence(presence: Presence?): ProfileParcelBuilder {
            super.setPresence(presence)
            return this
        }

        override fun setMessage(message: String?): ProfileParcelBuilder {
            super.setMessage(message)
            return this
        }

        override fun setBot(bot: Boolean): ProfileParcelBuilder {
            super.setBot(bot)
            return this
        }

        override fun setNotMentionable(notMentionable: Boolean): ProfileParcelBuilder {
            super.setNotMentionable(notMentionable)
            return this
        }

        /**
         * Goes through the private constructor, which hands this builder to Profile's constructor.
         */
        override fun build(): ProfileParcel {
            return ProfileParcel(this)
        }
    }
}
