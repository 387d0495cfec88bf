/*
 * Models the GraphQL fragment simplifiedPerson on Person. It parses the fragment from an Apollo
 * ResponseReader and writes it back through a ResponseWriter. The companion invoke reads the four
 * fields every Person shares, then offers the same reader to four type-conditioned fragments, one
 * per concrete person type, so only the branch whose condition matches __typename is expected to
 * come back non-null. Each nested type owns a private RESPONSE_FIELDS array, and its reader and
 * its marshaller both address fields by index into that array, so the array order, the read order
 * and the write order must stay in step. FRAGMENT_DEFINITION holds the query text that these field
 * arrays mirror.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.SitePermissionType

/**
 * Root fragment model. The shared Person fields sit at top level, while each As* property carries
 * the fields of one concrete type and is null when the object is of another type. When parsing,
 * build it through the companion invoke or Mapper; the default __typename only applies when the
 * object is built by hand.
 */
data class SimplifiedPerson(
    val __typename: String = "Person",
    /**
     * The name to show for this person
     */
    val displayName: String?,
    /**
     * The profile picture for this person.
     */
    val profilePicture: ProfilePicture?,
    /**
     * Type of permission this person has.
     */
    val permissionType: SitePermissionType?,
    val asKnownUser: AsKnownUser?,
    val asUser: AsUser?,
    val asUnknownUser: AsUnknownUser?,
    val asAnonymous: AsAnonymous?
) {
    /**
     * Writes the shared fields in the same index order as the companion RESPONSE_FIELDS, then
     * hands each inline fragment's own marshaller to writeFragment. An absent fragment passes a
     * null marshaller, so for a User only asUser contributes its extra fields, such as accountId.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        // profilePicture is nullable, so the safe call passes null instead of a nested marshaller
        // when there is no picture.
        writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
        // The enum is written back as its raw string, which is the form the reader later hands to
        // SitePermissionType.safeValueOf.
        writer.writeString(RESPONSE_FIELDS[3], permissionType?.rawValue)
        // The four fragments are written in the same order as RESPONSE_FIELDS[4] to [7]. Each As*
        // type repeats __typename, displayName, profilePicture and permissionType, so the shared
        // values are written again inside the matching fragment.
        writer.writeFragment(asKnownUser?.marshaller())
        writer.writeFragment(asUser?.marshaller())
        writer.writeFragment(asUnknownUser?.marshaller())
        writer.writeFragment(asAnonymous?.marshaller())
    }

    /**
     * The profile picture for this person.
     */
    data class ProfilePicture(
        val __typename: String = "Icon",
        /**
         * The URL path of the icon.
         */
        val path: String
    ) {
        /**
         * Writes __typename and path using this class's own RESPONSE_FIELDS, whose second entry
         * carries the type RELATIVE argument, so the written path matches how it was requested.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            /**
             * Both entries are non-optional (the false flag), which matches the !! on each read
             * below. The path entry records the argument map from path(type: RELATIVE) in
             * FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            /**
             * Reads the two fields in array order. A missing __typename or path throws
             * NullPointerException at the !! rather than producing a half-filled picture.
             */
            operator fun invoke(reader: ResponseReader): ProfilePicture = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])!!

                ProfilePicture(__typename, path)
            }

            /**
             * Adapts invoke to Apollo's ResponseFieldMapper interface, so the parser can be passed
             * wherever a mapper is required.
             */
            fun Mapper(): ResponseFieldMapper<ProfilePicture> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Common supertype of the four As* fragment types, giving each one a marshaller with the same
     * signature.
     */
    interface SimplifiedPersonPerson {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The profile picture for this person.
     */
    data class ProfilePicture1(
        val __typename: String = "Icon",
        /**
         * The URL path of the icon.
         */
        val path: String
    ) {
        /**
         * Same shape and field array as ProfilePicture, but kept as a separate type because it
         * belongs to the profilePicture selection inside the KnownUser branch.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            /**
             * Works like ProfilePicture.invoke: both fields are required, and a null from the
             * reader fails at the !!.
             */
            operator fun invoke(reader: ResponseReader): ProfilePicture1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])!!

                ProfilePicture1(__typename, path)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePicture1> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Fields selected when __typename is KnownUser: the shared Person fields read again inside the
     * fragment, plus accountId. Built by the companion invoke, which the root reader calls through
     * readFragment.
     */
    data class AsKnownUser(
        val __typename: String = "KnownUser",
        /**
         * The name to show for this person
         */
        val displayName: String?,
        /**
         * The profile picture for this person.
         */
        val profilePicture: ProfilePicture1?,
        /**
         * Type of permission this person has.
         */
        val permissionType: SitePermissionType?,
        val accountId: String?
    ) : SimplifiedPersonPerson {
        /**
         * The write order 0 to 4 mirrors RESPONSE_FIELDS below. Adding a field means appending it
         * to the array and adding it to both this writer and invoke at the same index.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], permissionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], accountId)
        }

        companion object {
            /**
             * __typename is the only required entry. displayName, profilePicture, permissionType
             * and accountId are optional (true), which is why only the first read uses !!.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, true, null),
                ResponseField.forObject("profilePicture", "profilePicture", null, true, null),
                ResponseField.forEnum("permissionType", "permissionType", null, true, null),
                ResponseField.forString("accountId", "accountId", null, true, null)
            )

            /**
             * Reads with the reader that readFragment passes in, so these indexes refer to this
             * class's array, not the root one.
             */
            operator fun invoke(reader: ResponseReader): AsKnownUser = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val displayName = readString(RESPONSE_FIELDS[1])
                // The lambda parses the nested object with the nested reader. A null
                // profilePicture in the response yields null without calling
                // ProfilePicture1.invoke.
                val profilePicture = readObject<ProfilePicture1>(RESPONSE_FIELDS[2]) { reader ->
                    ProfilePicture1.invoke(reader)
                }
                // The enum is read as a plain string. The let skips safeValueOf when the field is
                // null, so permissionType stays null.
                val permissionType = readString(RESPONSE_FIELDS[3])?.let {
                    SitePermissionType.safeValueOf(it)
                }
                val accountId = readString(RESPONSE_FIELDS[4])

                AsKnownUser(__typename, displayName, profilePicture, permissionType, accountId)
            }

            fun Mapper(): ResponseFieldMapper<AsKnownUser> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The profile picture for this person.
     */
    data class ProfilePicture2(
        val __typename: String = "Icon",
        /**
         * The URL path of the icon.
         */
        val path: String
    ) {
        /**
         * Picture type for the User branch, with the same fields as the other picture classes.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            operator fun invoke(reader: ResponseReader): ProfilePicture2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])!!

                ProfilePicture2(__typename, path)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePicture2> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Fields selected when __typename is User. Same layout as AsKnownUser, but with its own
     * picture type, ProfilePicture2.
     */
    data class AsUser(
        val __typename: String = "User",
        /**
         * The name to show for this person
         */
        val displayName: String?,
        /**
         * The profile picture for this person.
         */
        val profilePicture: ProfilePicture2?,
        /**
         * Type of permission this person has.
         */
        val permissionType: SitePermissionType?,
        val accountId: String?
    ) : SimplifiedPersonPerson {
        /**
         * Same five-field write order as AsKnownUser, indexed into this class's own array.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], permissionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], accountId)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, true, null),
                ResponseField.forObject("profilePicture", "profilePicture", null, true, null),
                ResponseField.forEnum("permissionType", "permissionType", null, true, null),
                ResponseField.forString("accountId", "accountId", null, true, null)
            )

            /**
             * Parses the User branch. __typename must be present; every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): AsUser = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val displayName = readString(RESPONSE_FIELDS[1])
                val profilePicture = readObject<ProfilePicture2>(RESPONSE_FIELDS[2]) { reader ->
                    ProfilePicture2.invoke(reader)
                }
                val permissionType = readString(RESPONSE_FIELDS[3])?.let {
                    SitePermissionType.safeValueOf(it)
                }
                val accountId = readString(RESPONSE_FIELDS[4])

                AsUser(__typename, displayName, profilePicture, permissionType, accountId)
            }

            fun Mapper(): ResponseFieldMapper<AsUser> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The profile picture for this person.
     */
    data class ProfilePicture3(
        val __typename: String = "Icon",
        /**
         * The URL path of the icon.
         */
        val path: String
    ) {
        /**
         * Picture type for the UnknownUser branch, with the same required __typename and path.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            operator fun invoke(reader: ResponseReader): ProfilePicture3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])!!

                ProfilePicture3(__typename, path)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePicture3> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * An unknown person
     */
    data class AsUnknownUser(
        val __typename: String = "UnknownUser",
        /**
         * The name to show for this person
         */
        val displayName: String?,
        /**
         * The profile picture for this person.
         */
        val profilePicture: ProfilePicture3?,
        /**
         * Type of permission this person has.
         */
        val permissionType: SitePermissionType?,
        val accountId: String?
    ) : SimplifiedPersonPerson {
        /**
         * Writes the UnknownUser branch in the order of its RESPONSE_FIELDS: __typename,
         * displayName, profilePicture, permissionType, accountId.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], permissionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], accountId)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, true, null),
                ResponseField.forObject("profilePicture", "profilePicture", null, true, null),
                ResponseField.forEnum("permissionType", "permissionType", null, true, null),
                ResponseField.forString("accountId", "accountId", null, true, null)
            )

            /**
             * Parses the UnknownUser branch with the reader that the root's readFragment hands in
             * for RESPONSE_FIELDS[6].
             */
            operator fun invoke(reader: ResponseReader): AsUnknownUser = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val displayName = readString(RESPONSE_FIELDS[1])
                val profilePicture = readObject<ProfilePicture3>(RESPONSE_FIELDS[2]) { reader ->
                    ProfilePicture3.invoke(reader)
                }
                val permissionType = readString(RESPONSE_FIELDS[3])?.let {
                    SitePermissionType.safeValueOf(it)
                }
                val accountId = readString(RESPONSE_FIELDS[4])

                AsUnknownUser(__typename, displayName, profilePicture, permissionType, accountId)
            }

            fun Mapper(): ResponseFieldMapper<AsUnknownUser> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The profile picture for this person.
     */
    data class ProfilePicture4(
        val __typename: String = "Icon",
        /**
         * The URL path of the icon.
         */
        val path: String
    ) {
        /**
         * Picture type for the Anonymous branch, parsed and written exactly like the other picture
         * classes.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            operator fun invoke(reader: ResponseReader): ProfilePicture4 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])!!

                ProfilePicture4(__typename, path)
            }

            fun Mapper(): ResponseFieldMapper<ProfilePicture4> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * An anonymous user with no specific information available about them
     */
    data class AsAnonymous(
        val __typename: String = "Anonymous",
        /**
         * The name to show for this person
         */
        val displayName: String?,
        /**
         * The profile picture for this person.
         */
        val profilePicture: ProfilePicture4?,
        /**
         * Type of permission this person has.
         */
        val permissionType: SitePermissionType?,
        val type: String?
    ) : SimplifiedPersonPerson {
        /**
         * Same as the other branches, except that the fifth field is type instead of accountId,
         * following the ... on Anonymous selection.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
            writer.writeString(RESPONSE_FIELDS[3], permissionType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            /**
             * The fifth entry is type and is optional. Its name must match the type field selected
             * under ... on Anonymous in FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayName", "displayName", null, true, null),
                ResponseField.forObject("profilePicture", "profilePicture", null, true, null),
                ResponseField.forEnum("permissionType", "permissionType", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AsAnonymous = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val displayName = readString(RESPONSE_FIELDS[1])
                val profilePicture = readObject<ProfilePicture4>(RESPONSE_FIELDS[2]) { reader ->
                    ProfilePicture4.invoke(reader)
                }
                val permissionType = readString(RESPONSE_FIELDS[3])?.let {
                    SitePermissionType.safeValueOf(it)
                }
                // type is read as a raw string with no enum mapping, unlike permissionType.
                val type = readString(RESPONSE_FIELDS[4])

                AsAnonymous(__typename, displayName, profilePicture, permissionType, type)
            }

            fun Mapper(): ResponseFieldMapper<AsAnonymous> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        /**
         * Indexes 0 to 3 are the shared fields. Indexes 4 to 7 are fragment entries that all use
         * __typename as their name and differ only by type condition, so each entry's position,
         * not its name, ties it to its As* reader and writer. For example, a response whose
         * __typename is User matches only the condition at index 5.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("displayName", "displayName", null, true, null),
            ResponseField.forObject("profilePicture", "profilePicture", null, true, null),
            ResponseField.forEnum("permissionType", "permissionType", null, true, null),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("KnownUser")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UnknownUser")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Anonymous"))))
        )

        /**
         * Query text for this fragment, with trimIndent removing the shared indentation. The field
         * arrays and readers above follow its selection, so a change to one needs the same change
         * in the other.
         */
        val FRAGMENT_DEFINITION: String = """
                fragment simplifiedPerson on Person {
                  __typename
                  displayName
                  profilePicture {
                    __typename
                    path(type: RELATIVE)
                  }
                  permissionType
                  ... on KnownUser {
                    accountId
                  }
                  ... on User {
                    accountId
                  }
                  ... on UnknownUser {
                    accountId
                  }
                  ... on Anonymous {
                    type
                  }
                }
            """.trimIndent()

        /**
         * Reads the shared fields first, then each of the four fragments in array order. For
         * __typename KnownUser, readFragment at index 4 matches and AsKnownUser.invoke runs. The
         * other three type conditions do not match, which is expected to leave asUser,
         * asUnknownUser and asAnonymous null.
         */
        operator fun invoke(reader: ResponseReader): SimplifiedPerson = reader.run {
            // __typename is required; a null here throws at the !! before any fragment is read.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val displayName = readString(RESPONSE_FIELDS[1])
            // The root uses ProfilePicture, separate from the picture types the fragments parse,
            // so when a branch matches, one response yields two picture objects for the same data.
            val profilePicture = readObject<ProfilePicture>(RESPONSE_FIELDS[2]) { reader ->
                ProfilePicture.invoke(reader)
            }
            val permissionType = readString(RESPONSE_FIELDS[3])?.let {
                SitePermissionType.safeValueOf(it)
            }
            // readFragment checks the type condition of RESPONSE_FIELDS[4] against __typename and
            // calls the lambda only on a match.
            val asKnownUser = readFragment<AsKnownUser>(RESPONSE_FIELDS[4]) { reader ->
                AsKnownUser.invoke(reader)
            }
            val asUser = readFragment<AsUser>(RESPONSE_FIELDS[5]) { reader ->
                AsUser.invoke(reader)
            }
            val asUnknownUser = readFragment<AsUnknownUser>(RESPONSE_FIELDS[6]) { reader ->
                AsUnknownUser.invoke(reader)
            }
            val asAnonymous = readFragment<AsAnonymous>(RESPONSE_FIELDS[7]) { reader ->
                AsAnonymous.invoke(reader)
            }

            // Argument order matches the primary constructor. Passing __typename explicitly keeps
            // the server's concrete type instead of the default Person.
            SimplifiedPerson(__typename, displayName, profilePicture, permissionType, asKnownUser, asUser, asUnknownUser, asAnonymous)
        }

        /**
         * Returns a ResponseFieldMapper that delegates to invoke; this is the entry point a caller
         * uses to parse this fragment from a response.
         */
        fun Mapper(): ResponseFieldMapper<SimplifiedPerson> = ResponseFieldMapper.invoke { invoke(it) }
    }
}
