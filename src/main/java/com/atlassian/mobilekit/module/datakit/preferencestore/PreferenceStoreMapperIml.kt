package com.atlassian.mobilekit.module.datakit.preferencestore

import com.atlassian.mobilekit.module.datakit.transformation.DatakitGson
import com.google.gson.Gson

/**
 * Mapper that handles data objects and its serialization.
 *
 * @property[gson] The GSON object used for mapping values.
 * @property[fromString] The mapper from string to object.
 * @property[toString] The mapper from object to string.
 */
class PreferenceStoreMapperIml internal constructor(
    private val gson: Gson = DatakitGson().builder().create()
) : PreferenceStoreMapper {

    /**
     * Malformed data raises JsonSyntaxException, which SharedPreferenceStore reads as a missing
     * value.
     */
    @Suppress("NOT_DOCUMENTED")
    override fun <T : Any> fromString(data: String, type: Class<T>): T =
        gson.fromJson(data, type)

    /**
     * Values are stored as JSON text, so fromString must use the same Gson setup.
     */
    @Suppress("NOT_DOCUMENTED")
    override fun <T> toString(data: T): String =
        gson.toJson(data)
}
