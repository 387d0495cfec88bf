/*
 * Models a resource identifier written as ari:<prefix>:<owner>:<cloudId>:<type>/<id>. toString and
 * parse convert it to and from text, and writeToParcel and Creator move it through a Parcel. The
 * init block throws IllegalArgumentException when owner, type or id is blank, so the constructor,
 * parse and createFromParcel all reject such values. cloudId is the only optional part. It is
 * written as an empty token, which parse reads back as null. equals and hashCode compare all five
 * fields, including the private ones.
 */
package com.atlassian.mobilekit.ari

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable Atlassian Resource Identifier.
 */
class Ari(
    private val prefix: AriPrefix = AriPrefix.CLOUD,
    private val resourceOwner: String,
    private val cloudId: String? = null,
    val resourceType: String,
    val resourceId: String
) : Parcelable {

    override fun toString(): String {
        // Example: with owner "o", cloudId null, type "t" and id "1", the result is
        // ari:<prefix>:o::t/1.
        return "ari:" + prefix.prefix + ':' + resourceOwner + ':' + (cloudId ?: "") + ':' + resourceType + '/' + resourceId
    }

    init {
        // The non-short-circuit or evaluates all three checks. The error message calls toString,
        // which works because the constructor properties are already assigned.
        if (resourceOwner.isBlank() or resourceType.isBlank() or resourceId.isBlank()) {
            throw IllegalArgumentException("Unexpected blank field in ARI: $this")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ari> = Creator()

        @Suppress("MagicNumber")
        fun parse(ariString: String): Ari {
            if (!ariString.startsWith("ari:")) {
                throw IllegalArgumentException("Incorrect scheme - ARI should begin with 'ari:': $ariString")
            }
            // With limit = 2 the string is split only at the first slash, so the id may contain
            // more slashes. For example, ari:<prefix>:o:c:t/a/b yields the id a/b.
            val slashTokens = ariString.split('/', limit = 2)
            if (slashTokens.size < 2) {
                throw IllegalArgumentException(
                    "Incorrect number of slash-separated tokens in ARI: $ariString"
                )
            }
            // Only the part before the first slash is split on colons. It must give exactly five
            // tokens: ari, the prefix, owner, cloud id and type. A colon in the owner or type
            // therefore fails this check, while a colon in the id does not.
            val colonTokens = slashTokens[0].split(':')
            if (colonTokens.size != 5) {
                throw IllegalArgumentException(
                    "Incorrect number of colon-separated tokens in ARI: $ariString"
                )
            }
            // This matches the prefix text. writeToParcel, by contrast, stores the enum name.
            val prefix = AriPrefix.values().firstOrNull { it.prefix == colonTokens[1] }
            if (prefix == null) {
                throw IllegalArgumentException(
                    "Invalid prefix in ARI: '$ariString'. " +
                        "It should be one of the following values: " +
                        "${AriPrefix.values().map { it.prefix }}"
                )
            } else {
                // The init block still runs here, so an empty owner, as in ari:<prefix>::c:t/1,
                // throws.
                return Ari(
                    prefix = prefix,
                    resourceOwner = colonTokens[2],
                    // toString writes a missing cloud id as an empty token, so that reads back as null.
                    cloudId = colonTokens[3].ifEmpty { null },
                    resourceType = colonTokens[4],
                    resourceId = slashTokens[1]
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ari) return false

        if (prefix != other.prefix) return false
        if (resourceOwner != other.resourceOwner) return false
        if (cloudId != other.cloudId) return false
        if (resourceType != other.resourceType) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // The fields are combined in the same order that equals compares them, and a null cloudId
        // contributes 0.
        var result = prefix.hashCode()
        result = 31 * result + resourceOwner.hashCode()
        result = 31 * result + (cloudId?.hashCode() ?: 0)
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // createFromParcel must read the values back in this exact order. The prefix is stored by
        // enum name and restored with AriPrefix.valueOf.
        writeString(prefix.name)
        writeString(resourceOwner)
        writeString(cloudId)
        writeString(resourceType)
        writeString(resourceId)
    }

    class Creator : Parcelable.Creator<Ari> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! reads expect a Parcel produced by writeToParcel. Only cloudId may be read
            // back as null.
            Ari(
                prefix = AriPrefix.valueOf(readString()!!),
                resourceOwner = readString()!!,
                cloudId = readString(),
                resourceType = readString()!!,
                resourceId = readString()!!
            )
        }

        override fun newArray(size: Int): Array<Ari?> = arrayOfNulls(size)
    }
}
