package com.atlassian.android.confluence.core.feature.viewpage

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
import com.atlassian.android.confluence.core.type.ConfluenceEdition
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient

data class ContentMetadataQuery(
  val pageId: String
) : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {
  // Exposes pageId as the operation's variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["pageId"] = this@ContentMetadataQuery.pageId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("pageId", CustomType.ID, this@ContentMetadataQuery.pageId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data): Data = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString
      = OperationRequestBodyComposer.compose(this,false, true, scalarTypeAdapters)

  fun composeRequestBody(): okio.ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString
      = OperationRequestBodyComposer.compose(this,
          autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Represents the Tenant
   */
  data class Tenant(
    val __typename: String = "Tenant",
    val editions: Editions?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], editions?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("editions", "editions", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tenant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val editions = readObject<Editions>(RESPONSE_FIELDS[1]) { reader ->
          Editions.invoke(reader)
        }
        Tenant(
          __typename = __typename,
          editions = editions
        )
      }

      fun Mapper(): ResponseFieldMapper<Tenant> = ResponseFieldMapper { reader -> Tenant.invoke(reader) }
    }
  }

  data class Editions(
    val __typename: String = "ConfluenceEditions",
    val edition: ConfluenceEdition
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], edition.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("edition", "edition", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Editions = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val edition = ConfluenceEdition.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        Editions(
          __typename = __typename,
          edition = edition
        )
      }

      fun Mapper(): ResponseFieldMapper<Editions> = ResponseFieldMapper { reader -> Editions.invoke(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "1d9b7c6d056c0b584bf09017e8513c2640471396e8dafabf23dbe717f4c8bb4c"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContentMetadata(\$pageId: ID!) {\n  tenant {\n    __typename\n    editions {\n      __typename\n      edition\n    }\n  }\n  singleContent(id: \$pageId) {\n    __typename\n    id\n    title\n    emojiTitlePublished: properties(key: \"emoji-title-published\") {\n      __typename\n      ...emojiTitleInnerFragment\n    }\n    type\n    status\n    currentUserIsWatching\n    metadata {\n      __typename\n      user: currentuser {\n        __typename\n        favourited {\n          __typename\n          isFavourite\n        }\n      }\n      frontend {\n        __typename\n        collabService\n      }\n    }\n    space {\n      __typename\n      id\n      name\n      type\n      key\n      currentUser {\n        __typename\n        isWatched\n        lastVisitedDate {\n          __typename\n          value\n        }\n      }\n      homepage {\n        __typename\n        id\n      }\n      icon {\n        __typename\n        path(type: RELATIVE)\n      }\n      containsExternalCollaborators\n    }\n    history {\n      __typename\n      contributors {\n        __typename\n        publishers {\n          __typename\n          users {\n            __typename\n            ...simplifiedPerson\n          }\n        }\n      }\n      createdBy {\n        __typename\n        ... simplifiedPerson\n      }\n      lastUpdated {\n        __typename\n        by {\n          __typename\n          ... simplifiedPerson\n        }\n        when\n      }\n    }\n    version {\n      __typename\n      by {\n        __typename\n        profilePicture {\n          __typename\n          height\n          isDefault\n          width\n          path(type: RELATIVE)\n        }\n        displayName\n      }\n      when\n    }\n    likes {\n      __typename\n      count\n      currentUserLikes\n      nodes {\n        __typename\n        user {\n          __typename\n          displayName\n          profilePicture {\n            __typename\n            path(type: RELATIVE)\n          }\n          accountId\n        }\n      }\n    }\n    properties(key: \"editor\") {\n      __typename\n      nodes {\n        __typename\n        id\n        value\n      }\n    }\n    localOperations: operations {\n      __typename\n      operation\n      targetType\n    }\n    restrictions {\n      __typename\n      read {\n        __typename\n        ...simplifiedRestrictions\n      }\n      update {\n        __typename\n        ...simplifiedRestrictions\n      }\n    }\n    ...treePageFields\n    ancestors {\n      __typename\n      ...treePageFields\n    }\n  }\n}\nfragment treePageFields on Content {\n  __typename\n  id\n  title\n  hasVisibleChildPages\n  type\n}\nfragment emojiTitleInnerFragment on PaginatedJsonContentPropertyList {\n  __typename\n  nodes {\n    __typename\n    id\n    key\n    value\n    version {\n      __typename\n      number\n    }\n  }\n}\nfragment simplifiedPerson on Person {\n  __typename\n  displayName\n  profilePicture {\n    __typename\n    path(type: RELATIVE)\n  }\n  permissionType\n  ... on KnownUser {\n    accountId\n  }\n  ... on User {\n    accountId\n  }\n  ... on UnknownUser {\n    accountId\n  }\n  ... on Anonymous {\n    type\n  }\n}\nfragment simplifiedRestrictions on ContentRestriction {\n  __typename\n  restrictions {\n    __typename\n    user {\n      __typename\n      nodes {\n        __typename\n        accountId\n        type\n      }\n    }\n    group {\n      __typename\n      nodes {\n        __typename\n        name\n      }\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentMetadata"
    }
  }
}
