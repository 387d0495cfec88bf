/*
 * Builds an Apollo GraphQL query that fetches, for one page id, the per-user view records of that
 * page: who viewed it (id, name, photos), when they last viewed it, and how many views they made.
 * The query class supplies the minified document, the operation id and name, and the single pageId
 * variable, and Apollo composes the request body from these. On a response, the field mapper walks
 * down Data, SingleContent, ContentAnalyticsViewsByUser, PageView, User and Photo. Each companion
 * invoke reads its RESPONSE_FIELDS in array order, and each marshaller writes those same fields
 * back in the same order. Non-optional fields are forced with !!, so a null in one of them throws
 * while parsing.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class keyed only on pageId, two queries for the same page compare equal and hash
 * alike.
 */
data class PageAnalyticsQuery(
    val pageId: String
) : Query<PageAnalyticsQuery.Data, PageAnalyticsQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes pageId through the ID custom scalar, so the supplied scalar adapters decide
            // how the value is encoded.
            return InputFieldMarshaller { writer -> writer.writeCustom("pageId", CustomType.ID, pageId) }
        }

        // The key must match the $pageId variable declared in QUERY_DOCUMENT, or the argument
        // binding in Data.RESPONSE_FIELDS will not find it.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["pageId"] = pageId
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity: the operation's data type and its wrapped type are the same Data class, so there
     * is nothing to unwrap.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point Apollo uses to turn a response into objects; parsing starts at the root Data and
     * recurses through the nested invoke functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Every other parse overload ends up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Buffer is a BufferedSource, so copying the bytes into it lets this overload reuse the
        // source-based parse.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The short overloads pass false for autoPersistQueries and true for withQueryDocument, so
        // the full document text goes in the body; only the three-argument overload lets the
        // caller change either flag.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Root of the response; singleContent stays null when the server returns null for that field.
     */
    data class Data(
        val singleContent: SingleContent?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], singleContent?.marshaller()) }
        }

        companion object {
            /**
             * The argument map binds the field's id argument to the pageId variable rather than to
             * a literal, and the true flag marks the field optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "singleContent", "singleContent",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageId"
                        )
                    ), true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }
            }

            /**
             * readObject yields null for a null field, in which case no SingleContent is built.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { responseReader ->
                        SingleContent(responseReader)
                    }
                )
            }
        }
    }

    data class SingleContent(
        val __typename: String = "Content",
        val contentAnalyticsViewsByUser: ContentAnalyticsViewsByUser?
    ) {
        /**
         * A null contentAnalyticsViewsByUser is written as a null object, mirroring how it is
         * read.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], contentAnalyticsViewsByUser?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "contentAnalyticsViewsByUser", "contentAnalyticsViewsByUser",
                    null, true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<SingleContent> {
                return ResponseFieldMapper { responseReader ->
                    SingleContent.invoke(responseReader)
                }
            }

            operator fun invoke(reader: ResponseReader): SingleContent {
                // __typename is required, so !! fails fast if it is absent, while the analytics
                // object may come back null.
                return SingleContent(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { responseReader ->
                        ContentAnalyticsViewsByUser(responseReader)
                    })
            }
        }
    }

    data class ContentAnalyticsViewsByUser(
        val __typename: String = "ContentAnalyticsViewsByUser",
        val pageViews: List<PageView>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The items?. guard keeps the lambda null-safe, though pageViews itself is
                // non-null here.
                writer.writeList(RESPONSE_FIELDS[1], pageViews) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("pageViews", "pageViews", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ContentAnalyticsViewsByUser> {
                return ResponseFieldMapper { responseReader -> ContentAnalyticsViewsByUser.invoke(responseReader) }
            }

            /**
             * Both the list and each of its entries are forced non-null: !! on the list, then map
             * { it!! } per entry. For a three-entry list whose second entry is null, map throws a
             * NullPointerException on that entry and no object is returned.
             */
            operator fun invoke(reader: ResponseReader): ContentAnalyticsViewsByUser {
                return ContentAnalyticsViewsByUser(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { responseReader -> PageView.invoke(responseReader) }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * All four fields are required; lastViewedAt is kept as the raw string from the response, with
     * no parsing into a time type.
     */
    data class PageView(
        val __typename: String = "ContentAnalyticsPageViewInfo",
        val user: User,
        val lastViewedAt: String,
        val views: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], user.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], lastViewedAt)
                writer.writeInt(RESPONSE_FIELDS[3], views)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("user", "user", null, false, null),
                ResponseField.forString("lastViewedAt", "lastViewedAt", null, false, null),
                ResponseField.forInt("views", "views", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PageView> {
                return ResponseFieldMapper { responseReader -> PageView.invoke(responseReader) }
            }

            /**
             * Each read is forced with !!, so a missing user, timestamp or count aborts parsing of
             * the whole response.
             */
            operator fun invoke(reader: ResponseReader): PageView {
                return PageView(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { responseReader -> User.invoke(responseReader) }!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readInt(RESPONSE_FIELDS[3])!!
                )
            }
        }
    }

    /**
     * Unlike PageView, every field except __typename may be null, and the photos list may contain
     * null entries.
     */
    data class User(
        val __typename: String = "AtlassianUser",
        val id: String?,
        val displayName: String?,
        val photos: List<Photo?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds only because index 1 is built with forCustomType. Reordering
                // RESPONSE_FIELDS would make it throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], displayName)
                writer.writeList(RESPONSE_FIELDS[3], photos) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("displayName", "displayName", null, true, null),
                ResponseField.forList("photos", "photos", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper { responseReader -> User.invoke(responseReader) }
            }

            operator fun invoke(reader: ResponseReader): User {
                // Nullable reads are passed straight through, and null photo entries are kept in
                // the list rather than forced or filtered.
                return User(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject { responseReader -> Photo.invoke(responseReader) }
                    })
            }
        }
    }

    /**
     * Only value is optional; __typename must be present or invoke throws.
     */
    data class Photo(
        val __typename: String = "AtlassianUserPhoto",
        val value: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Photo> {
                return ResponseFieldMapper { responseReader -> Photo.invoke(responseReader) }
            }

            operator fun invoke(reader: ResponseReader): Photo {
                return Photo(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID = "7f749ba43ba05fcd0f9079466ed0972fb41617fb828489b1a95c278beb6be683"
        /**
         * trimMargin strips everything up to each leading |, and ${'$'} yields a literal dollar
         * sign, because a bare $ would start a Kotlin string template. The minifier then compacts
         * the whitespace. The selected fields match, level by level, the RESPONSE_FIELDS arrays
         * above.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
          |query PageAnalyticsQuery(${'$'}pageId: ID!) {
          |  singleContent(id: ${'$'}pageId) {
          |    __typename
          |    contentAnalyticsViewsByUser {
          |      __typename
          |      pageViews {
          |        __typename
          |        user {
          |          __typename
          |          id
          |          displayName
          |          photos {
          |            __typename
          |            value
          |          }
          |        }
          |        lastViewedAt
          |        views
          |      }
          |    }
          |  }
          |}
    """.trimMargin()
        )

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PageAnalyticsQuery"
            }
        }
    }
}
