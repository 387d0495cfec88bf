/*
 * Converts a GraphQL fragment on a Space into nested Kotlin data classes and back again, using
 * Apollo's ResponseReader and ResponseWriter. Each class has a marshaller that writes its fields
 * and a companion invoke that reads them, and both find each field's descriptor by the same index
 * into that class's private RESPONSE_FIELDS array. A nested object is read by passing the nested
 * class's invoke to readObject, and written by passing the nested marshaller to writeObject.
 * FRAGMENT_DEFINITION is the query text naming the same fields, so adding or reordering a field
 * means updating the text, the array, the marshaller and invoke together.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Fields whose descriptor is marked optional (true) are nullable here, while currentUser,
 * containsExternalCollaborators and metadata are required. The default __typename is only used by
 * direct construction, because invoke always passes the value it read.
 */
data class SpaceOverviewFragment(
	val __typename: String = "Space",
	val id: String?,
	val key: String?,
	val name: String?,
	val type: String?,
	val icon: Icon?,
	val homepage: Homepage?,
	val currentUser: CurrentUser,
	val containsExternalCollaborators: Boolean,
	val metadata: Metadata
) {
	/**
	 * Writes every field in array order, pairing each value with its descriptor. Nullable nested
	 * objects turn into a null marshaller when they are absent.
	 */
	fun marshaller(): ResponseFieldMarshaller =
    	ResponseFieldMarshaller { writer: ResponseWriter ->
      		writer.writeString(RESPONSE_FIELDS[0], __typename)
      		// The cast is needed because writeCustom takes a CustomTypeField. It succeeds only
      		// because entry 1 is built with forCustomType and CustomType.ID, so moving that entry
      		// would make the cast throw ClassCastException.
      		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      		writer.writeString(RESPONSE_FIELDS[2], key)
      		writer.writeString(RESPONSE_FIELDS[3], name)
      		writer.writeString(RESPONSE_FIELDS[4], type)
      		// When icon is null, icon?.marshaller() is null and the object field is written as
      		// null rather than skipped.
      		writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
      		writer.writeObject(RESPONSE_FIELDS[6], homepage?.marshaller())
      		writer.writeObject(RESPONSE_FIELDS[7], currentUser.marshaller())
      		writer.writeBoolean(RESPONSE_FIELDS[8], containsExternalCollaborators)
      		writer.writeObject(RESPONSE_FIELDS[9], metadata.marshaller())
    	}
	/**
	 * Holds the space icon, where both fields are required.
	 */
	data class Icon(
		val __typename: String = "Icon",
		val path: String
	) {
		fun marshaller(): ResponseFieldMarshaller =
      		ResponseFieldMarshaller { writer: ResponseWriter ->
        		writer.writeString(RESPONSE_FIELDS[0], 	__typename)
        		writer.writeString(RESPONSE_FIELDS[1], 	path)
      		}
		companion object {
      		/**
      		 * The argument map {type: RELATIVE} mirrors "path(type: RELATIVE)" in
      		 * FRAGMENT_DEFINITION, so the descriptor matches the field as the query requests it.
      		 */
      		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          		ResponseField.forString("__typename",	"__typename",	null,	false, 	null),
          		ResponseField.forString("path",			"path",			mapOf("type" to "RELATIVE"),	false, 	null)
      		)
      		/**
      		 * Wraps invoke so Apollo can call it wherever a ResponseFieldMapper is expected.
      		 */
      		fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper { Icon(it) }

      		/**
      		 * The !! makes a missing __typename or path throw NullPointerException, which fits
      		 * their non-optional descriptors.
      		 */
      		operator fun invoke(reader: ResponseReader): Icon = Icon(
          		__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          		path = reader.readString(RESPONSE_FIELDS[1])!!
      		)
    	}
	}

	/**
	 * The homepage content of the space, where id and title may be null and hasVisibleChildPages
	 * is required.
	 */
	data class Homepage(
		val __typename: String = "Content",
		val id: String?,
		val title: String?,
		val hasVisibleChildPages: Boolean
	) {
		fun marshaller(): ResponseFieldMarshaller =
      		ResponseFieldMarshaller { writer: ResponseWriter ->
        		writer.writeString(RESPONSE_FIELDS[0], __typename)
        		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        		writer.writeString(RESPONSE_FIELDS[2], title)
        		writer.writeBoolean(RESPONSE_FIELDS[3], hasVisibleChildPages)
      		}
		companion object {
      		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          		ResponseField.forString("__typename", 				"__typename", 				null, 	false, 	null),
          		ResponseField.forCustomType("id", 					"id", 						null, 	true, 	CustomType.ID,		null),
          		ResponseField.forString("title", 					"title", 					null, 	true, 	null),
          		ResponseField.forBoolean("hasVisibleChildPages",	"hasVisibleChildPages",		null, 	false, 	null)
      		)
      		fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { Homepage(it) }

      		operator fun invoke(reader: ResponseReader): Homepage = Homepage(
          		__typename 			=  reader.readString(RESPONSE_FIELDS[0])!!,
          		id 					= reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          		title 				= reader.readString(RESPONSE_FIELDS[2]),
          		hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[3])!!
      		)
    	}
	}

	/**
	 * Wraps the date as the raw string the server sends, and nothing here parses it.
	 */
	data class LastVisitedDate(
		val __typename: String = "Date",
		val value: String
	) {
		fun marshaller(): ResponseFieldMarshaller =
      		ResponseFieldMarshaller { writer: ResponseWriter ->
        		writer.writeString(RESPONSE_FIELDS[0],	__typename)
        		writer.writeString(RESPONSE_FIELDS[1], 	value)
      		}
		companion object {
      		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          		ResponseField.forString("__typename", 	"__typename", 	null, false, 	null),
          		ResponseField.forString("value", 		"value", 		null, false, 	null)
      		)
      		fun Mapper(): ResponseFieldMapper<LastVisitedDate> = ResponseFieldMapper { LastVisitedDate(it) }

      		operator fun invoke(reader: ResponseReader): LastVisitedDate = LastVisitedDate(
          		__typename 	= reader.readString(RESPONSE_FIELDS[0])!!,
          		value 		= reader.readString(RESPONSE_FIELDS[1])!!
      		)
    	}
	}

	/**
	 * Per-user state for the space, where lastVisitedDate is the only optional member.
	 */
	data class CurrentUser(
		val __typename: String = "SpaceUserMetadata",
		val isWatched: Boolean,
		val isFavourited: Boolean,
		val lastVisitedDate: LastVisitedDate?
	) {
		fun marshaller(): ResponseFieldMarshaller =
      		ResponseFieldMarshaller { writer: ResponseWriter ->
        		writer.writeString(RESPONSE_FIELDS[0], 	__typename)
        		writer.writeBoolean(RESPONSE_FIELDS[1], isWatched)
        		writer.writeBoolean(RESPONSE_FIELDS[2], isFavourited)
        		// A null lastVisitedDate writes a null object.
        		writer.writeObject(RESPONSE_FIELDS[3], lastVisitedDate?.marshaller())
      		}
		companion object {
      		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          		ResponseField.forString("__typename", 		"__typename", 		null, 	false, 	null),
          		ResponseField.forBoolean("isWatched", 		"isWatched", 		null, 	false, 	null),
          		ResponseField.forBoolean("isFavourited", 	"isFavourited", 	null, 	false, 	null),
          		ResponseField.forObject("lastVisitedDate", 	"lastVisitedDate", 	null, 	true, 	null)
      		)
      		fun Mapper(): ResponseFieldMapper<CurrentUser> = ResponseFieldMapper { CurrentUser(it) }

      		operator fun invoke(reader: ResponseReader): CurrentUser = CurrentUser(
          		__typename 			= reader.readString(RESPONSE_FIELDS[0])!!,
          		isWatched 			= reader.readBoolean(RESPONSE_FIELDS[1])!!,
          		isFavourited 		= reader.readBoolean(RESPONSE_FIELDS[2])!!,
          		lastVisitedDate 	= reader.readObject<LastVisitedDate>(RESPONSE_FIELDS[3]) { LastVisitedDate(it) }
      		)
    	}
	}

	/**
	 * Holds the page count, which the descriptor types as CustomType.LONG rather than a plain
	 * GraphQL int.
	 */
	data class Metadata(
		val __typename: String = "SpaceMetadata",
		val totalCurrentPages: Long
	) {
		fun marshaller(): ResponseFieldMarshaller =
      		ResponseFieldMarshaller { writer: ResponseWriter ->
        		writer.writeString(RESPONSE_FIELDS[0], 	__typename)
        		// Like id, this relies on entry 1 being a CustomTypeField, and the Long is passed
        		// through writeCustom.
        		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, totalCurrentPages)
      		}
		companion object {
      		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          		ResponseField.forString("__typename", 		"__typename", 			null, 	false, 	null),
          		ResponseField.forCustomType("totalCurrentPages", "totalCurrentPages", 	null, 	false, 	CustomType.LONG,		null)
      		)
      		fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { Metadata(it) }
      		operator fun invoke(reader: ResponseReader): Metadata = Metadata(
          		__typename 			 = reader.readString(RESPONSE_FIELDS[0])!!,
          		totalCurrentPages 	 = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      		)
    	}
	}

	companion object {
		/**
		 * Each entry's position is the index that the outer marshaller and invoke use, for example
		 * index 8 is containsExternalCollaborators for both writeBoolean and readBoolean. The
		 * fourth argument marks which fields may be null.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
    		ResponseField.forString("__typename", 						"__typename", 						null, false, 	null),
    		ResponseField.forCustomType("id", 							"id", 								null, true, 	CustomType.ID,	null),
    		ResponseField.forString("key",								"key",								null, true, 	null),
    		ResponseField.forString("name", 							"name", 							null, true, 	null),
    		ResponseField.forString("type", 							"type", 							null, true, 	null),
    		ResponseField.forObject("icon", 							"icon", 							null, true, 	null),
    		ResponseField.forObject("homepage", 						"homepage", 						null, true, 	null),
    		ResponseField.forObject("currentUser", 						"currentUser", 						null, false, 	null),
    		ResponseField.forBoolean("containsExternalCollaborators", 	"containsExternalCollaborators",	null, false,	null),
    		ResponseField.forObject("metadata", 						"metadata", 						null, false, 	null)
		)

		/**
		 * The GraphQL text of the fragment, which must list the same fields and arguments as the
		 * descriptor arrays.
		 */
		val FRAGMENT_DEFINITION: String = "fragment spaceOverviewFragment on Space {\n" +
      		"  __typename\n" +
      		"  id\n" +
      		"  key\n" +
      		"  name\n" +
      		"  type\n" +
      		"  icon {\n" +
      		"    __typename\n" +
      		"    path(type: RELATIVE)\n" +
      		"  }\n" +
      		"  homepage {\n" +
      		"    __typename\n" +
      		"    id\n" +
      		"    title\n" +
      		"    hasVisibleChildPages\n" +
      		"  }\n" +
      		"  currentUser {\n" +
      		"    __typename\n" +
      		"    isWatched\n" +
      		"    isFavourited\n" +
      		"    lastVisitedDate {\n" +
      		"      __typename\n" +
      		"      value\n" +
      		"    }\n" +
      		"  }\n" +
      		"  containsExternalCollaborators\n" +
      		"  metadata {\n" +
      		"    __typename\n" +
      		"    totalCurrentPages\n" +
      		"  }\n" +
      		"}"

		/**
		 * Builds the whole fragment from a reader by delegating to invoke.
		 */
		fun Mapper(): ResponseFieldMapper<SpaceOverviewFragment> = ResponseFieldMapper { SpaceOverviewFragment(it) }

		/**
		 * Reads fields in descriptor order and builds nested objects through their own invoke.
		 * Required fields use !!, so one missing required field at any depth makes the whole read
		 * throw.
		 */
		operator fun invoke(reader: ResponseReader): SpaceOverviewFragment = SpaceOverviewFragment(
    		__typename = reader.readString(RESPONSE_FIELDS[0])!!,
    		id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
    		key = reader.readString(RESPONSE_FIELDS[2]),
    		name = reader.readString(RESPONSE_FIELDS[3]),
    		type = reader.readString(RESPONSE_FIELDS[4]),
    		icon = reader.readObject<Icon>(RESPONSE_FIELDS[5]) { Icon(it) },
    		homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[6]) { Homepage(it) },
    		currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[7]) { CurrentUser(it) }!!,
    		containsExternalCollaborators = reader.readBoolean(RESPONSE_FIELDS[8])!!,
    		metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[9]) { Metadata(it) }!!
  		)
	}
}
