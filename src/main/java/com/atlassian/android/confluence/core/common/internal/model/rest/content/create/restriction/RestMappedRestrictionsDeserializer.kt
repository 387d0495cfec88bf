/*
 * Gson deserializer that builds RestMappedRestrictions by turning each user entry into a
 * view-restriction user and each group entry into a name-only RestGroup.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

import arrow.core.curry
import com.atlassian.mobile.confluence.rest.model.picture.RestPicture
import com.atlassian.mobile.confluence.rest.model.user.RestGroup
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the "results" arrays of the "user" and "group" objects into [RestMappedRestrictions].
 */
class RestMappedRestrictionsDeserializer : JsonDeserializer<RestMappedRestrictions> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RestMappedRestrictions {

        val jsonObject = json.asJsonObject

        // Both "user" and "group" must be objects holding a "results" array; if either is missing,
        // this chain fails.
        val userResultArray = jsonObject
            .getAsJsonObject("user")
            .getAsJsonArray("results")

        // The context is bound first, so map gets a function that takes only the element.
        val users = userResultArray.map(mapToRestUser(context))

        val groupResultArray = jsonObject
            .getAsJsonObject("group")
            .getAsJsonArray("results")

        val groups = groupResultArray.map(::mapToRestGroup)

        return RestMappedRestrictions(users, groups)
    }
}

/**
 * Curries the two-argument mapper and fixes the context as its first argument.
 */
private fun mapToRestUser(context: JsonDeserializationContext): (JsonElement) -> RestRestrictionUser =
    (::mapToRestUserWithContext).curry()(context)

private fun mapToRestUserWithContext(
    context: JsonDeserializationContext,
    json: JsonElement
): RestRestrictionUser.RestViewRestrictionUser {
    val jsonObject = json.asJsonObject

    return RestRestrictionUser.RestViewRestrictionUser(
        accountId = jsonObject["accountId"].asString,
        profilePicture = context.deserialize(jsonObject.getAsJsonObject("profilePicture"), RestPicture::class.java),
        displayName = jsonObject["displayName"].asString
    )
}

/**
 * Only "name" is read; other group fields are ignored.
 */
private fun mapToRestGroup(jsonElement: JsonElement): RestGroup =
    jsonElement.asJsonObject.let { RestGroup(name = it["name"].asString) }
