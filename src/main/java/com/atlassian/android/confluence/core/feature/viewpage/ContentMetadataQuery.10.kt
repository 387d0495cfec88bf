/*
 * Turns the server's answer to one GraphQL query about a single content item into Kotlin objects,
 * and can write those objects back out. The query text covers the item's title, emoji property,
 * the current user's watch and favourite state, its space, creator, version, likes, editor
 * property, operations, read and update restrictions, and ancestors. SingleContent.invoke reads
 * each field through a ResponseReader in the order of its RESPONSE_FIELDS array. Nested objects
 * are built by their own invoke, and the TreePageFields fragment is then read from the same reader
 * into Fragments. Each marshaller writes the same fields back by the same array indices, so the
 * array, reader and writer must change together.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.TreePageFields
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Holds the two query variables, contentId and pageId; as a data class, two queries with equal ids
 * and page ids compare equal.
 */
@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch")
data class ContentMetadataQuery(val contentId: Long, val pageId: String) : Query<Data, Data, Operation.Variables> {

    companion object {
        /**
         * The minifier collapses the whitespace of the query text below, so the string sent to the
         * server differs from the source layout but keeps the same meaning.
         */
        @Suppress("RegExpRedundantEscape", "RegExpSingleCharAlternation")
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query ContentMetadata(${'$'}contentId: ID!, ${'$'}pageId: String) {
          singleContent(id: ${'$'}contentId) {
            __typename
            id
            title
            emojiTitlePublished: properties(key: "emoji-title-published") {
              __typename
              key
              value
            }
            type
            status
            currentUserIsWatching(pageId: ${'$'}pageId)
            metadata {
              __typename
              currentuser {
                __typename
                favourited(pageId: ${'$'}pageId) {
                  __typename
                  isFavourite
                }
              }
            }
            space {
              __typename
              name
              key
              id
            }
            history {
              __typename
              createdBy {
                __typename
                accountId
              }
            }
            version {
              __typename
              number
            }
            likes {
              __typename
              count
            }
            properties(key: "editor") {
              __typename
              value
            }
            localOperations: operations {
              __typename
              operation
              targetType
            }
            restrictions {
              __typename
              read {
                __typename
                operation
                restrictions {
                  __typename
                  group {
                    __typename
                    accountId
                  }
                  user {
                    __typename
                    accountId
                  }
                }
              }
              update {
                __typename
                operation
                restrictions {
                  __typename
                  group {
                    __typename
                    accountId
                  }
                  user {
                    __typename
                    accountId
                  }
                }
              }
            }
            ancestors {
              __typename
              ...TreePageFields
            }
            ...TreePageFields
          }
        }
        fragment ContributorFields on User {
          __typename
          accountId
          profilePicture {
            __typename
            path
          }
          username
          displayName
        }

        fragment EmojiFields on ContentEmoji {
          __typename
          emoji
          shortcut
          id
        }

        fragment TreePageFields on Content {
          __typename
          id
          type
          ancestors {
            __typename
            id
          }
          emoji {
            __typename
            ...EmojiFields
          }
          title
          childrenCount: childPages {
            __typename
            size
          }
          contributors {
            __typename
            publishers {
              __typename
              ...ContributorFields
            }
          }
        }
        """
        )

        /**
         * Returns the name given after the query keyword in QUERY_DOCUMENT, so the two must stay
         * identical.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "ContentMetadata"
        }
    }

    /**
     * One entry of singleContent.ancestors; it keeps only the type name here and gets every other
     * field from the TreePageFields fragment.
     */
    data class Ancestor(
        val __typename: String = "Content",
        val fragments: Fragments
    ) {

        /**
         * Writes the type name first and then the fragment's own fields into the same writer,
         * matching the order in which invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Builds an ancestor from the reader positioned on one list item; the fragment is read
             * from that same item, not from a nested object.
             */
            operator fun invoke(reader: ResponseReader): Ancestor {
                // The field is declared non-optional, so a missing type name throws here rather
                // than yielding a null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val fragments = Fragments(reader)

                return Ancestor(
                    __typename,
                    fragments
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so the response parser can build an Ancestor
             * from a reader.
             */
            fun Mapper(): ResponseFieldMapper<Ancestor> =
                ResponseFieldMapper { ContentMetadataQuery.Ancestor(it) }
        }

        /**
         * Groups the fragment data of an ancestor; its one field is the parsed TreePageFields.
         */
        data class Fragments(
            val treePageFields: TreePageFields
        ) {

            /**
             * Delegates the whole write to the fragment's own marshaller, so no field of its own
             * is written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(treePageFields.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment field carries only the type name as its key; readFragment uses it
                 * to read TreePageFields from the current object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    val treePageFields = reader.readFragment<TreePageFields>(RESPONSE_FIELDS[0],
                        { reader -> TreePageFields(reader) }
                    )

                    // A null fragment result fails here, so every ancestor must carry
                    // TreePageFields data.
                    return Fragments(
                        treePageFields!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { ContentMetadataQuery.Ancestor.Fragments(it) }
            }
        }
    }

    /**
     * The root object of the response. Only __typename, currentUserIsWatching, metadata and
     * fragments are non-null; every other field may be absent, matching the optional flags in
     * RESPONSE_FIELDS.
     */
    data class SingleContent(
        val __typename: String = "Content",
        val id: String?,
        val title: String?,
        val emojiTitlePublished: EmojiTitlePublished?,
        val type: String?,
        val status: String?,
        val currentUserIsWatching: Boolean,
        val metadata: Metadata,
        val space: Space?,
        val history: History?,
        val version: Version?,
        val likes: Likes?,
        val properties: Properties?,
        val localOperations: List<LocalOperation>?,
        val restrictions: Restrictions?,
        val ancestors: List<Ancestor>?,
        val fragments: Fragments
    ) {

        /**
         * Each write uses the RESPONSE_FIELDS entry with the same index that invoke reads, so a
         * reordering on one side must be mirrored on the other.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The id is declared as a custom ID type, so it must go through writeCustom with the
            // cast field rather than writeString.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            // Null nested objects pass a null marshaller, which writes the field as absent.
            writer.writeObject(RESPONSE_FIELDS[3], emojiTitlePublished?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], type)
            writer.writeString(RESPONSE_FIELDS[5], status)
            writer.writeBoolean(RESPONSE_FIELDS[6], currentUserIsWatching)
            writer.writeObject(RESPONSE_FIELDS[7], metadata.marshaller())
            writer.writeObject(RESPONSE_FIELDS[8], space?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], history?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], version?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], likes?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], properties?.marshaller())
            // A null list is passed on as is; each present item writes itself through its own
            // marshaller.
            writer.writeList(RESPONSE_FIELDS[13], localOperations,
                    { value, listItemWriter ->
                        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                    }
            )
            writer.writeObject(RESPONSE_FIELDS[14], restrictions?.marshaller())
            writer.writeList(RESPONSE_FIELDS[15], ancestors,
                    { value, listItemWriter ->
                        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                    }
            )
            // Fragment fields are written last into the same writer, flat beside the fields above,
            // mirroring invoke.
            fragments.marshaller().marshal(writer)
        }
    }

        companion object {
            /**
             * Position matters: index n here is index n in both invoke and marshaller. The
             * response names emojiTitlePublished, properties and localOperations map onto the
             * server fields properties, properties and operations. The two properties entries are
             * told apart by their key argument.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forObject("emojiTitlePublished", "properties", mapOf<String, Any?>("key" to "emoji-title-published"), true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forBoolean("currentUserIsWatching", "currentUserIsWatching", null, false, null),
                ResponseField.forObject("metadata", "metadata", null, false, null),
                ResponseField.forObject("space", "space", null, true, null),
                ResponseField.forObject("history", "history", null, true, null),
                ResponseField.forObject("version", "version", null, true, null),
                ResponseField.forObject("likes", "likes", null, true, null),
                ResponseField.forObject("properties", "properties", mapOf<String, Any?>("key" to "editor"), true, null),
                ResponseField.forList("localOperations", "operations", null, true, null),
                ResponseField.forObject("restrictions", "restrictions", null, true, null),
                ResponseField.forList("ancestors", "ancestors", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads the fields in array order, then the fragment, and passes them to the
             * constructor in declaration order.
             */
            operator fun invoke(reader: ResponseReader): SingleContent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // The custom ID field is read as a String through the reader's custom-type
                // handling.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

                val title = reader.readString(RESPONSE_FIELDS[2])

                val emojiTitlePublished = reader.readObject<EmojiTitlePublished>(RESPONSE_FIELDS[3], {
                    ContentMetadataQuery.EmojiTitlePublished(
                        it
                    )
                })

                val type = reader.readString(RESPONSE_FIELDS[4])

                val status = reader.readString(RESPONSE_FIELDS[5])

                // Declared non-optional, so a missing or null watch flag throws here.
                val currentUserIsWatching = reader.readBoolean(RESPONSE_FIELDS[6])!!

                // Metadata is the one required nested object; a null value throws, while the later
                // nested objects stay nullable.
                val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[7],
                    { Metadata(it) })!!

                val space = reader.readObject<Space>(RESPONSE_FIELDS[8], { Space(it) })

                val history = reader.readObject<History>(RESPONSE_FIELDS[9], { History(it) })

                val version = reader.readObject<Version>(RESPONSE_FIELDS[10], { Version(it) })

                val likes = reader.readObject<Likes>(RESPONSE_FIELDS[11], { Likes(it) })

                val properties = reader.readObject<Properties>(RESPONSE_FIELDS[12], { Properties(it) })

                // Each list item is read as an object; a null item throws in the map, while a
                // missing list stays null. For example, [op, null] fails, but an absent operations
                // field gives null.
                val localOperations = reader.readList<LocalOperation>(RESPONSE_FIELDS[13], {
                    it.readObject<LocalOperation> { LocalOperation(it) }
                })?.map { it!! }

                val restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[14], { Restrictions(it) })

                val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[15], {
                    it.readObject<Ancestor> { Ancestor(it) }
                })?.map { it!! }

                // The fragment is read from the same reader after the plain fields, so its data
                // comes from the singleContent object itself.
                val fragments = Fragments(reader)

                return SingleContent(
                    __typename,
                    id,
                    title,
                    emojiTitlePublished,
                    type,
                    status,
                    currentUserIsWatching,
                    metadata,
                    space,
                    history,
                    version,
                    likes,
                    properties,
                    localOperations,
                    restrictions,
                    ancestors,
                    fragments
                )
            }

            /**
             * Lets the response parser build SingleContent through invoke.
             */
            fun Mapper(): ResponseFieldMapper<SingleContent> = ResponseFieldMapper {
                ContentMetadataQuery.SingleContent(
                    it
                )
            }
        }

        /**
         * Holds the TreePageFields fragment spread directly on singleContent, which is separate
         * from the copies held by each Ancestor.
         */
        data class Fragments(
            val treePageFields: TreePageFields
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(treePageFields.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Reads the fragment from the root content object; this mirrors Ancestor.Fragments
                 * but runs on singleContent.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val treePageFields = reader.readFragment<TreePageFields>(RESPONSE_FIELDS[0],
                        { reader -> TreePageFields(reader) }
                    )

                    // A null fragment result throws, so the root content must always match
                    // TreePageFields.
                    return Fragments(
                        treePageFields!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { ContentMetadataQuery.SingleContent.Fragments(it) }
            }
        }
    }
}
