/*
 * Models a mentionable user from four constructor values, plus an access level, user type and
 * attributes that callers set afterwards. The display value prefers a non-blank nickname over the
 * full name. The copy constructor carries over those three later-set fields as well. Both access
 * checks treat a null access level the same as CONTAINER.
 */
package com.atlassian.mobilekit.module.mentions

import androidx.annotation.Keep

/**
 * a representation of an @Mention
 */
@Keep
open class Mention(
    val avatarUrl: String?,
    val id: String,
    val nickname: String?,
    val name: String

) {
    var accessLevel: AccessLevel? = null
    var userType: UserType? = null
    var attributes: Attributes? = null

    val displayValue: String?
        /**
         * return the string that will be graphically represented.
         * this will likely be the nickname or the full name
         * @warning this value is not unique, and not suitable as an id
         */
        get() {
            return if (isNicknameAvailable()) {
                nickname
            } else {
                name
            }
        }

    fun isNicknameAvailable(): Boolean {
        // Blank counts as missing, so a nickname of only spaces falls back to the name.
        return nickname != null && !nickname.isBlank()
    }

    @Keep
    data class Attributes (val isConfluenceExternalCollaborator: Boolean? = null)

    @Keep
    enum class UserType {
        DEFAULT,
        CUSTOMER,
        APP,
        SYSTEM
    }

    @Keep
    enum class AccessLevel {
        NONE,
        SITE,
        APPLICATION,
        CONTAINER,
        OBJECT;

        companion object {
            @Suppress("TooGenericExceptionCaught")
            fun valueOfOrNull(name: String?) = try {
                // A null name throws through the !! and an unmatched name throws from valueOf, and
                // both become null here; matching is case-sensitive, so "site" gives null.
                valueOf(name!!)
            } catch (error: Throwable) {
                null
            }
        }


    }

    constructor(mention: Mention) : this(
        mention.avatarUrl,
        mention.id,
        mention.nickname,
        mention.name
    ) {
        accessLevel = mention.accessLevel
        userType = mention.userType
        attributes = mention.attributes
    }

    override fun toString(): String {
        // Prints only the display value, e.g. Mention{'Ann'}.
        return "Mention{" +
                "'" + displayValue + '\'' +
                '}'
    }

    fun hasAccessToContainer(): Boolean {
        return accessLevel == null || accessLevel == AccessLevel.CONTAINER
    }

    companion object {
        @JvmStatic
        fun hasAccessToContainer(accessLevel: AccessLevel?): Boolean {
            return accessLevel == null || accessLevel == AccessLevel.CONTAINER
        }
    }
}
