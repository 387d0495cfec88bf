package com.atlassian.mobilekit.origintracing

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Represents the origin id of a [Product] that is carried in urls as the `atlOrigin` query parameter.
 *
 * @property id The identifier this class represents.
 * @property product The product for which the [id] is meaningful.
 */
data class OriginId(val id: String, private val product: Product) {

  companion object {
      private val DEFAULT_CHARSET = charset("UTF8")
      /**
       * Shortcut to generate a RandomIdentifier and use that as Id
       */
      fun generateRandomId(predefinedProduct: PredefinedProduct): OriginId {
          return this.generateRandomId(predefinedProduct.product)
      }

      /**
       * Shortcut to generate a random id for a given [Product]
       */
      fun generateRandomId(product: Product): OriginId {
        // The 36-character UUID string minus its four dashes leaves 32 characters.
        return OriginId(UUID.randomUUID().toString().replace("-", ""), product)
      }

    /**
     * Removes any occurrence of an `atlOrigin` query parameter from the given [urlString].
     */
      fun removeFromUrl(urlString: String): String {
        val uri = Uri.parse(urlString)
        // queryParameterNames holds each name once and getQueryParameter returns the first value,
        // so a repeated parameter keeps only its first value.
        return uri.queryParameterNames
          .filter { it != "atlOrigin" }
          .map { it to uri.getQueryParameter(it) }
          .let { params ->
            uri.buildUpon().clearQuery().apply {
              params.forEach { (key, value) -> appendQueryParameter(key, value) }
            }
          }
          .build()
          .toString()
      }

      /**
       * Serialized with the short keys "i" and "p", e.g. {"i":"abc","p":"Confluence"}. encode()
       * turns its UTF-8 bytes into URL-safe Base64 without line breaks or '=' padding, so the
       * result fits a query parameter as is.
       */
      private fun encodeJsonString(id: String, product: Product): String {
          val originId = JsonOriginId(id, product.shorthand)
          return gson.toJson(originId)
      }

      private val gson = Gson()

    /**
     * Internal representation of the [OriginId] to be serialized as Encoded atlOrigin
     * url field.
     */
    private data class JsonOriginId(
      @SerializedName("i")
      val id: String,
      @SerializedName("p")
      val productShorthand: String
    )
  }

  /**
   * Base64 URL encoded representation of the [OriginId].
   *
   * This String can be used as this OriginId source of truth.
   */
  fun encode(): String =
      Base64.encodeToString(encodeJsonString(id, product).toByteArray(DEFAULT_CHARSET),
        Base64.URL_SAFE + Base64.NO_WRAP + Base64.NO_PADDING)

    /**
     * Gets the [urlString] Url and returns a new Url with the [OriginId] applied as `atlOrigin`
     * query parameter.
     *
     * An `atlOrigin` query parameter already present in [urlString] is removed first.
     */
    fun addToUrl(urlString: String): String {
        val uri = Uri.parse(urlString)
        // The URL is rebuilt only when atlOrigin is already present, so the appended parameter
        // never duplicates an earlier one.
        return (if (uri.getQueryParameter("atlOrigin") != null) Uri.parse(OriginId.removeFromUrl(urlString)) else uri).buildUpon()
          .appendQueryParameter("atlOrigin", encode())
          .build()
          .toString()
    }

    /**
     * Gets a Map<String, String> representing the [product] and [id]
     * of this [OriginId].
     *
     * This map is meant to be used as attributes of some analytics event/section.
     */
    fun toAnalyticsAttributes(generated: Boolean): Map<String, String> = mapOf(
        (if (generated) "originIdGenerated" else "originId") to id,
        "originProduct" to product.name
    )
}
