/*
 * Builds a GraphQL query that takes one page id and fetches that page with its ancestor pages, the
 * space the page belongs to, and that space's homepage id. A caller gets a request body from
 * composeRequestBody, which carries the minified QUERY_DOCUMENT and the variables holding the id.
 * Response bytes go into parse, which hands this query to SimpleOperationResponseParser; the
 * parser then uses responseFieldMapper to build Data. Each nested class has a companion
 * invoke(reader) that reads fields by position in its own RESPONSE_FIELDS array, and a marshaller
 * that writes them back in the same order.
 */
package com.atlassian.android.confluence.core.feature.pagetree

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
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is the only constructor property, so two queries for the same page are equal and hash
 * alike; it feeds both the page and the space lookup.
 */
data class AncestorsQuery(
	val id: String
) : Query<AncestorsQuery.Data, AncestorsQuery.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The query's data type and its wrapped type are both Data, so wrapping hands the same object
	 * back.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	/**
	 * The parser calls this mapper with a reader positioned on the root data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The bytes are copied into a fresh okio Buffer, so every parse overload ends in the
	 * BufferedSource version and SimpleOperationResponseParser.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Uses ScalarTypeAdapters.DEFAULT, so the ID custom scalar is decoded with the default
	 * adapter.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * false, true means no automatic persisted queries and the full query document in the body.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The map key "id" matches the $id variable declared in QUERY_DOCUMENT.
		override fun valueMap(): Map<String, Any> =  mutableMapOf<String, Any>().apply {
				put("id", id)
			}

		// The id is written through the CustomType.ID adapter, so the adapters passed to
		// composeRequestBody decide how it is encoded.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
				writer.writeCustom("id", CustomType.ID, this@AncestorsQuery.id)
			}

	}

	/**
	 * Both fields are declared nullable in RESPONSE_FIELDS, so a null page or space in the
	 * response yields null here and does not throw.
	 */
	data class Data(
		val page: Page?,
		val space: Space?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[1], space?.marshaller())
			}

	
		companion object {
			/**
			 * Both root fields are bound to the same $id variable, as "id" for page and as
			 * "pageId" for space. The marshaller and invoke rely on index 0 being page and index 1
			 * being space.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("page", "page", mapOf(
          "id" to mapOf(
            "kind" to "Variable",
            "variableName" to "id"
          )
        ), true, null), 
				ResponseField.forObject("space", "space", mapOf(
          "pageId" to mapOf(
            "kind" to "Variable",
            "variableName" to "id"
          )
        ), true, null)
			)

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

			
			/**
			 * The mapping block is only run for a non-null object; a null field gives null for
			 * that property.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(RESPONSE_FIELDS[0]) {
          Page.invoke(it)
        }
        ,
        reader.readObject(RESPONSE_FIELDS[1]) {
          Space.invoke(it)
        }
      )
		}
	}

	/**
	 * The ancestors list itself is required, but its entries may be null.
	 */
	data class Page(
		val __typename: String = "Page",
		val ancestors: List<Ancestor?>,
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Each entry is written as an object, so a null ancestor is written as a null item
				// and keeps its position in the list.
				writer.writeList(RESPONSE_FIELDS[1], ancestors) { value, listItemWriter -> value?.forEach { ancestor -> listItemWriter.writeObject(ancestor?.marshaller()) } }
				// The fragment writes into this same writer, so the PageInfoFragment fields sit
				// flat in the page object beside __typename.
				fragments.marshaller().marshal(writer)
			}

	
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forList("ancestors", "ancestors", null, false, null), 
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper { reader -> Page.invoke(reader) }

			
			/**
			 * The !! calls throw NullPointerException if __typename or ancestors is null, matching
			 * their non-nullable declarations. Fragments.invoke is given the page's own reader.
			 */
			operator fun invoke(reader: ResponseReader): Page = Page(
        reader.readString(RESPONSE_FIELDS[0])!!
      ,
        reader.readList<Ancestor>(RESPONSE_FIELDS[1]) {
          // Each list item is built with Ancestor.invoke from its own object reader.
          it.readObject<Ancestor> { Ancestor.invoke(it) }
        }!!
      ,
        Fragments.invoke(reader)
      )
		}

	
		data class Fragments(
			val pageInfoFragment: PageInfoFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
					writer.writeFragment(pageInfoFragment.marshaller())
				}

		
			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments.invoke(reader) }

				
				/**
				 * The !! turns a null fragment result into a NullPointerException instead of a
				 * Fragments without page info.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { PageInfoFragment.invoke(it) }!!
            
        )
			}
		}
	}

	/**
	 * Every field except __typename is nullable, so a space with no key or homepage still parses.
	 */
	data class Space(
		val __typename: String = "Space",
		val id: String?,
		val key: String?,
		val homepage: Homepage?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The cast holds only while index 1 is built with forCustomType; reordering the
				// array would make it throw ClassCastException.
				writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
				writer.writeString(RESPONSE_FIELDS[2], key)
				writer.writeObject(RESPONSE_FIELDS[3], homepage?.marshaller())
			}

	
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), 
				ResponseField.forString("key", "key", null, true, null), 
				ResponseField.forObject("homepage", "homepage", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { reader -> Space.invoke(reader) }

			
			/**
			 * The id is read through the CustomType.ID adapter and then cast to String?, so an
			 * adapter that returns another type makes this throw ClassCastException.
			 */
			operator fun invoke(reader: ResponseReader): Space = Space(
        reader.readString(RESPONSE_FIELDS[0])!!
      ,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
      ,
        reader.readString(RESPONSE_FIELDS[2])
      ,
        reader.readObject(RESPONSE_FIELDS[3]) {
          Homepage.invoke(it)
        }
      )
		}
	}

	/**
	 * Has the same shape as Page minus the ancestors list, so one response gives only a single
	 * level of ancestors.
	 */
	data class Ancestor(
		val __typename: String = "Page",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				fragments.marshaller().marshal(writer)
			}

	
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			fun Mapper(): ResponseFieldMapper<Ancestor> = ResponseFieldMapper { reader -> Ancestor.invoke(reader) }

			
			/**
			 * As with Page, the fragment is read from this ancestor's own reader, not from a
			 * nested object.
			 */
			operator fun invoke(reader: ResponseReader): Ancestor = Ancestor(
        reader.readString(RESPONSE_FIELDS[0])!!
      ,
        Fragments.invoke(reader)
      )
		}

	
		data class Fragments(
			val pageInfoFragment: PageInfoFragment
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
					writer.writeFragment(pageInfoFragment.marshaller())
				}

		
			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", null)
				)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader -> Fragments.invoke(reader) }

				
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { PageInfoFragment.invoke(it) }!!
            
        )
			}
		}
	}

	/**
	 * The default __typename is "Content", unlike the "Page" default of the other page types.
	 */
	data class Homepage(
		val __typename: String = "Content",
		val id: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
			}

	
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
			)

			fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { reader -> Homepage.invoke(reader) }

			
			operator fun invoke(reader: ResponseReader): Homepage = Homepage(
        reader.readString(RESPONSE_FIELDS[0])!!
      ,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
      )
		}
	}

	companion object {
		const val OPERATION_ID: String = "2d6cad5feb7197dc8835fcd63e561cf7efd7a93d6f90a31bd091f65382873da5"

		/**
		 * The text is minified once, when the companion object is initialized. ${'$'} emits a
		 * literal dollar sign so Kotlin does not read $id as a string template. The fragment only
		 * asks for the "emoji-title-published" property key.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				query AncestorsQuery(${'$'}id: ID!) {
				  page(id: ${'$'}id) {
				    __typename
				    ...PageInfoFragment
				    ancestors {
				      __typename
				      ...PageInfoFragment
				    }
				  }
				  space(pageId: ${'$'}id) {
				    __typename
				    id
				    key
				    homepage {
				      __typename
				      id
				    }
				  }
				}
				fragment PageInfoFragment on Page {
				  __typename
				  id
				  title
				  hasChildren
				  links {
				    __typename
				    webui
				  }
				  properties(keys: ["emoji-title-published"]) {
				    nodes {
				      id
				      key
				      value
				      version {
				        number
				        __typename
				      }
				      __typename
				    }
				    __typename
				  }
				}
				""".trimIndent()
			)

		/**
		 * The returned name matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "AncestorsQuery"
		}
	}
	 
}
