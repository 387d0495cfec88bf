/*
 * Maps the pageOverview GraphQL fragment on Content between response data and Kotlin objects, in
 * both directions. Each nested data class mirrors one selection set and pairs a private
 * RESPONSE_FIELDS table with an invoke operator that reads from a ResponseReader and a marshaller
 * that writes to a ResponseWriter, both addressing the table by the same indices. Reading starts
 * at PageOverview.invoke, or its Mapper, and descends into History, Version, Metadata and Space
 * through readObject callbacks. Marshalling runs through the same tree via each child's
 * marshaller. FRAGMENT_DEFINITION holds the query text whose field names and aliases these tables
 * must match.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Top-level result of the fragment. Every property except metadata may be null, matching the
 * optional flags in RESPONSE_FIELDS. The __typename default applies only when the object is built
 * directly, because invoke always passes the value it read.
 */
data class PageOverview(
	val __typename: String = "Content",
	val id: String?,
	val title: String?,
	val type: String?,
	val status: String?,
	val history: History?,
	val version: Version?,
	val metadata: Metadata,
	val space: Space?
) {
	/**
	 * Writes the fields in table order. A null child object reaches writeObject as a null
	 * marshaller, so the field is handed over as null rather than left out.
	 */
	fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer: ResponseWriter -> 
		writer.writeString(RESPONSE_FIELDS[0], this.__typename)
		// The cast is needed because writeCustom takes a CustomTypeField. It holds only while
		// index 1 is built with forCustomType, so reordering the table would turn this line into a
		// ClassCastException.
		writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
		writer.writeString(RESPONSE_FIELDS[2], this.title)
		writer.writeString(RESPONSE_FIELDS[3], this.type)
		writer.writeString(RESPONSE_FIELDS[4], this.status)
		writer.writeObject(RESPONSE_FIELDS[5], this.history?.marshaller())
		writer.writeObject(RESPONSE_FIELDS[6], this.version?.marshaller())
		// metadata is non-null, so its marshaller is called without a safe call, unlike the other
		// child objects.
		writer.writeObject(RESPONSE_FIELDS[7], this.metadata.marshaller())
		writer.writeObject(RESPONSE_FIELDS[8], this.space?.marshaller())
	}

		
	companion object {
		/**
		 * Entries are positional: 0 __typename, 1 id, 2 title, 3 type, 4 status, 5 history, 6
		 * version, 7 metadata, 8 space. Both marshaller and invoke use these numbers, so inserting
		 * or moving an entry means updating both. The fourth argument marks a field optional, and
		 * only __typename and metadata pass false.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
    "__typename",
    "__typename",
    null,
    false,
   null
), ResponseField.forCustomType(
    "id",
    "id",
    null,
    true,
   CustomType.ID,
    null
), ResponseField.forString(
    "title",
    "title",
    null,
    true,
   null
), ResponseField.forString(
    "type",
    "type",
    null,
    true,
   null
), ResponseField.forString(
    "status",
    "status",
    null,
    true,
   null
), ResponseField.forObject(
   "history", "history",
    null,
   true,
    null
), ResponseField.forObject(
   "version", "version",
    null,
   true,
    null
), ResponseField.forObject(
   "metadata", "metadata",
    null,
   false,
    null
), ResponseField.forObject(
   "space", "space",
    null,
   true,
    null
)
)
        
        
        /**
         * Query text of the fragment. It renames createdBy and by to knownUser, which is why the
         * History and Version tables use knownUser as the response name. It also spreads
         * userFields, which the Fragments classes read.
         */
        val FRAGMENT_DEFINITION: String = "fragment pageOverview on Content {\n" + "  __typename\n" + "  id\n" + "  title\n" + "  type\n" + "  status\n" + "  history {\n" + "    __typename\n" + "    knownUser: createdBy {\n" + "      __typename\n" + "      ... userFields\n" + "    }\n" + "  }\n" + "  version {\n" + "    __typename\n" + "    knownUser: by {\n" + "      __typename\n" + "      ... userFields\n" + "    }\n" + "  }\n" + "  metadata {\n" + "    __typename\n" + "    currentuser {\n" + "      __typename\n" + "      viewed {\n" + "        __typename\n" + "        lastSeen\n" + "      }\n" + "      lastcontributed {\n" + "        __typename\n" + "        status\n" + "      }\n" + "    }\n" + "    frontend {\n" + "      __typename\n" + "      collabService\n" + "    }\n" + "  }\n" + "  space {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "}"

        
        /**
         * Builds the object from the reader in table order. A null __typename or metadata fails at
         * the !! with a NullPointerException, while any other field simply becomes null. For
         * example, a response whose space is null still parses, with space = null.
         */
        operator fun invoke(reader: ResponseReader): PageOverview  {
            return PageOverview(
				__typename =
				reader.readString(RESPONSE_FIELDS[0])!!,
				id =
				reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
				title =
				reader.readString(RESPONSE_FIELDS[2]),
				type =
				reader.readString(RESPONSE_FIELDS[3]),
				status =
				reader.readString(RESPONSE_FIELDS[4]),
				history =
				reader.readObject<History>(RESPONSE_FIELDS[5]) { reader ->
				History.invoke(reader)
				},
				version =
				reader.readObject<Version>(RESPONSE_FIELDS[6]) { reader ->
				Version.invoke(reader)
				},
				metadata =
				reader.readObject<Metadata>(RESPONSE_FIELDS[7]) { reader ->
				Metadata.invoke(reader)
				}!!,
				space =
				reader.readObject<Space>(RESPONSE_FIELDS[8]) { reader ->
				Space.invoke(reader)
				}
			)
        }

        
        /**
         * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a
         * function.
         */
        fun Mapper(): ResponseFieldMapper<PageOverview> = ResponseFieldMapper { reader1 -> 
            PageOverview.invoke(reader1)
        }
    }

    /**
     * Selection under history. knownUser carries the aliased createdBy person and is null when the
     * response has null there.
     */
    data class History(
		val __typename: String = "History",
		val knownUser: KnownUser?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeObject(RESPONSE_FIELDS[1], this.knownUser?.marshaller())
		}

				
		companion object {
			/**
			 * The object field has response name knownUser and field name createdBy, so the reader
			 * looks the value up under the alias knownUser from FRAGMENT_DEFINITION, not under
			 * createdBy.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forObject(
		"knownUser", "createdBy",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): History  {
                    return History(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						knownUser =
						reader.readObject<KnownUser>(RESPONSE_FIELDS[1]) { reader ->
						KnownUser.invoke(reader)
						}
					)
                }

                
                fun Mapper(): ResponseFieldMapper<History> = ResponseFieldMapper { reader1 -> 
                    History.invoke(reader1)
                }
            }
    }

    /**
     * Person selected as history.createdBy. Apart from __typename, its data lives in the
     * userFields fragment held in fragments.
     */
    data class KnownUser(
		val __typename: String = "Person",
		val fragments: Fragments
	) {
		/**
		 * The fragment writes its fields into this same writer, at this object's level rather than
		 * as a nested object. This mirrors how invoke reads them.
		 */
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			this.fragments.marshaller().marshal(writer)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	)
	)
                
                /**
                 * Fragments.invoke gets this same reader, because a fragment spread adds its
                 * fields to the current object instead of opening a child object.
                 */
                operator fun invoke(reader: ResponseReader): KnownUser  {
                    return KnownUser(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						fragments =
						Fragments.invoke(reader)
					)
                }

                
                fun Mapper(): ResponseFieldMapper<KnownUser> = ResponseFieldMapper { reader1 -> 
                    KnownUser.invoke(reader1)
                }
            }
			
		/**
		 * Holds the fragment spreads of the person selection. userFields is non-null, so a person
		 * cannot be built without it.
		 */
		data class Fragments(
			val userFields: UserFields
		) {
			fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
				writer.writeFragment(this.userFields.marshaller())
			}

					
			companion object {
				/**
				 * The one entry is the field handed to readFragment. Its third argument is null,
				 * so it carries no conditions.
				 */
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
			"__typename",
			"__typename",
			null
	)
	)
                    
                    /**
                     * readFragment calls UserFields.invoke with the reader. The !! turns a null
                     * result into a NullPointerException, so parsing fails when the fragment data
                     * is absent.
                     */
                    operator fun invoke(reader: ResponseReader): Fragments  {
                        return Fragments(
							userFields =
							reader.readFragment<UserFields>(RESPONSE_FIELDS[0]) { reader ->
							UserFields.invoke(reader)
							}!!
						)
                    }

                    
                    fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader1 -> 
                        Fragments.invoke(reader1)
                    }
                }
        }
	}

    /**
     * Selection under version. It has the same shape as History, but its person comes from the by
     * field, aliased to knownUser.
     */
    data class Version(
		val __typename: String = "Version",
		val knownUser: KnownUser1?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeObject(RESPONSE_FIELDS[1], this.knownUser?.marshaller())
		}

				
		companion object {
			/**
			 * Response name knownUser, field name by. The alias from FRAGMENT_DEFINITION decides
			 * which key is looked up in the response.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forObject(
		"knownUser", "by",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): Version  {
                    return Version(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						knownUser =
						reader.readObject<KnownUser1>(RESPONSE_FIELDS[1]) { reader ->
						KnownUser1.invoke(reader)
						}
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { reader1 -> 
                    Version.invoke(reader1)
                }
            }
    }

    /**
     * Person selected as version.by. It is structurally the same as KnownUser, but is kept as its
     * own class with its own nested Fragments.
     */
    data class KnownUser1(
		val __typename: String = "Person",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			this.fragments.marshaller().marshal(writer)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	)
	)
                
                /**
                 * As in KnownUser, the fragment is read from this same reader level rather than
                 * from a child object.
                 */
                operator fun invoke(reader: ResponseReader): KnownUser1  {
                    return KnownUser1(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						fragments =
						Fragments.invoke(reader)
					)
                }

                
                fun Mapper(): ResponseFieldMapper<KnownUser1> = ResponseFieldMapper { reader1 -> 
                    KnownUser1.invoke(reader1)
                }
            }
			
		/**
		 * Distinct from KnownUser.Fragments despite the same name, since each is nested in its own
		 * owner.
		 */
		data class Fragments(
			val userFields: UserFields
		) {
			fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
				writer.writeFragment(this.userFields.marshaller())
			}

					
			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
			"__typename",
			"__typename",
			null
	)
	)
                    
                    /**
                     * Same rule as in KnownUser.Fragments: null fragment data throws at the !!.
                     */
                    operator fun invoke(reader: ResponseReader): Fragments  {
                        return Fragments(
							userFields =
							reader.readFragment<UserFields>(RESPONSE_FIELDS[0]) { reader ->
							UserFields.invoke(reader)
							}!!
						)
                    }

                    
                    fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader1 -> 
                        Fragments.invoke(reader1)
                    }
                }
        }
	}

    /**
     * Required metadata object of the content. Both of its children are optional.
     */
    data class Metadata(
		val __typename: String = "ContentMetadata",
		val currentuser: Currentuser?,
		val frontend: Frontend?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeObject(RESPONSE_FIELDS[1], this.currentuser?.marshaller())
			writer.writeObject(RESPONSE_FIELDS[2], this.frontend?.marshaller())
		}

				
		companion object {
			/**
			 * Indices 0 to 2 are __typename, currentuser and frontend, used in that order by
			 * marshaller and invoke.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forObject(
		"currentuser", "currentuser",
		null,
		true,
			null
	), ResponseField.forObject(
		"frontend", "frontend",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): Metadata  {
                    return Metadata(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						currentuser =
						reader.readObject<Currentuser>(RESPONSE_FIELDS[1]) { reader ->
						Currentuser.invoke(reader)
						},
						frontend =
						reader.readObject<Frontend>(RESPONSE_FIELDS[2]) { reader ->
						Frontend.invoke(reader)
						}
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { reader1 -> 
                    Metadata.invoke(reader1)
                }
            }
    }

    /**
     * Per-user metadata. viewed and lastcontributed are each null when the response carries null
     * for them.
     */
    data class Currentuser(
		val __typename: String = "ContentMetadata_CurrentUserMetadataProvider_currentuser",
		val viewed: Viewed?,
		val lastcontributed: Lastcontributed?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeObject(RESPONSE_FIELDS[1], this.viewed?.marshaller())
			writer.writeObject(RESPONSE_FIELDS[2], this.lastcontributed?.marshaller())
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forObject(
		"viewed", "viewed",
		null,
		true,
			null
	), ResponseField.forObject(
		"lastcontributed", "lastcontributed",
		null,
		true,
			null
	)
	)
                
                /**
                 * Reads viewed and then lastcontributed through their own invoke functions, each
                 * given the child reader that readObject supplies.
                 */
                operator fun invoke(reader: ResponseReader): Currentuser  {
                    return Currentuser(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						viewed =
						reader.readObject<Viewed>(RESPONSE_FIELDS[1]) { reader ->
						Viewed.invoke(reader)
						},
						lastcontributed =
						reader.readObject<Lastcontributed>(RESPONSE_FIELDS[2]) { reader ->
						Lastcontributed.invoke(reader)
						}
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Currentuser> = ResponseFieldMapper { reader1 -> 
                    Currentuser.invoke(reader1)
                }
            }
    }

    /**
     * lastSeen is kept as the raw string from the response; no date parsing happens here.
     */
    data class Viewed(
		val __typename: String = "RecentlyViewedSummary",
		val lastSeen: String?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this.lastSeen)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forString(
		"lastSeen",
		"lastSeen",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): Viewed  {
                    return Viewed(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						lastSeen =
						reader.readString(RESPONSE_FIELDS[1])
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Viewed> = ResponseFieldMapper { reader1 -> 
                    Viewed.invoke(reader1)
                }
            }
    }

    /**
     * status is passed through as a plain string; no set of allowed values is enforced here.
     */
    data class Lastcontributed(
		val __typename: String = "ContributionStatusSummary",
		val status: String?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this.status)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forString(
		"status",
		"status",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): Lastcontributed  {
                    return Lastcontributed(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						status =
						reader.readString(RESPONSE_FIELDS[1])
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Lastcontributed> = ResponseFieldMapper { reader1 -> 
                    Lastcontributed.invoke(reader1)
                }
            }
    }

    /**
     * collabService is read and written as a plain nullable string, with no further
     * interpretation.
     */
    data class Frontend(
		val __typename: String = "ContentMetadata_SpaFriendlyMetadataProvider_frontend",
		val collabService: String?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this.collabService)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forString(
		"collabService",
		"collabService",
		null,
		true,
			null
	)
	)
                
                operator fun invoke(reader: ResponseReader): Frontend  {
                    return Frontend(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						collabService =
						reader.readString(RESPONSE_FIELDS[1])
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Frontend> = ResponseFieldMapper { reader1 -> 
                    Frontend.invoke(reader1)
                }
            }
    }

    /**
     * Space of the content. id uses the same CustomType.ID mapping as PageOverview.id.
     */
    data class Space(
		val __typename: String = "Space",
		val id: String?,
		val name: String?
	) {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this.__typename)
			// As in PageOverview, the cast relies on index 1 being built with forCustomType.
			writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
			writer.writeString(RESPONSE_FIELDS[2], this.name)
		}

				
		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
		"__typename",
		"__typename",
		null,
		false,
			null
	), ResponseField.forCustomType(
		"id",
		"id",
		null,
		true,
		CustomType.ID,
			null
	), ResponseField.forString(
		"name",
		"name",
		null,
		true,
			null
	)
	)
                
                /**
                 * readCustomType<String> reads the ID custom scalar as a String. A null id stays
                 * null because the field is optional, while a null __typename throws at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Space  {
                    return Space(
						__typename =
						reader.readString(RESPONSE_FIELDS[0])!!,
						id =
						reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
						name =
						reader.readString(RESPONSE_FIELDS[2])
					)
                }

                
                fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { reader1 -> 
                    Space.invoke(reader1)
                }
            }
    }
}
