/*
 * Defines a GraphQL query with no parameters for the Apollo runtime; it fetches one tapAttributes
 * object holding five lists of keyed entries: single strings, numbers and booleans, plus string
 * lists and number lists. The outer class gives the runtime its operation id, name, minified
 * document and empty variables. It builds request bodies through OperationRequestBodyComposer and
 * parses replies through SimpleOperationResponseParser. Parsing flows downward:
 * responseFieldMapper calls Data.invoke, which reads TapAttributes, which reads each entry class
 * through that class's own invoke. Each nested class keeps a private RESPONSE_FIELDS array whose
 * index order is shared by its reader and its marshaller, and whose response names must match the
 * aliases in QUERY_DOCUMENT.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
class TapAttributesQuery : Query<TapAttributesQuery.Data, TapAttributesQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Hands the stream and this query to SimpleOperationResponseParser, which builds Data through
     * this query's mapper; the other parse overloads all end up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so the stream overload
     * can do the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so the NUMBER custom scalar is decoded only by
     * whatever that default set provides; the two-argument overload is the way to supply other
     * adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full query text and never opts into automatic persisted queries, whatever
     * adapters are given.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same fixed flags as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The only body builder that lets the caller choose whether to send the document and whether
     * to use persisted queries; it forwards every argument unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Identity, since the query declares Data for both its raw and wrapped types.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Turns a response reader into Data by deferring to Data.invoke, the same path as
     * Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    /**
     * Top-level result; tapAttributes is non-null, so a reply without that object fails in invoke
     * instead of yielding a partial Data.
     */
    data class Data(
        val tapAttributes: TapAttributes
    ) : Operation.Data {
        /**
         * Writes tapAttributes back out as a nested object under the response name held in
         * RESPONSE_FIELDS[0].
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], tapAttributes.marshaller())
            }
        }

        companion object {
            /**
             * A single non-nullable object field with no arguments or conditions; its response
             * name equals its field name because the query gives it no alias.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "tapAttributes",
                    "tapAttributes",
                    null,
                    false,
                    null
                )
            )

            /**
             * readObject hands a nested reader to TapAttributes.invoke; the !! throws a
             * NullPointerException when the value comes back null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    tapAttributes = reader.readObject<TapAttributes>(RESPONSE_FIELDS[0]) { reader ->
                        TapAttributes.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Holds five non-null lists; an empty list in the reply stays empty, while a null list or a
     * null element fails parsing. The __typename default applies only when the class is built by
     * hand; parsed instances carry the server's value.
     */
    data class TapAttributes(
        val __typename: String = "TapAttributes",
        val stringValues: List<StringValue>,
        val numberValues: List<NumberValue>,
        val booleanValues: List<BooleanValue>,
        val stringValuesList: List<StringValuesList>,
        val numberValuesList: List<NumberValuesList>
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order and writes each list item through that item's
         * own marshaller; value?.forEach only satisfies the nullable list type the writer callback
         * receives.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(TapAttributes.RESPONSE_FIELDS[0], __typename)
                writer.writeList(TapAttributes.RESPONSE_FIELDS[1], stringValues) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(TapAttributes.RESPONSE_FIELDS[2], numberValues) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(TapAttributes.RESPONSE_FIELDS[3], booleanValues) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(TapAttributes.RESPONSE_FIELDS[4], stringValuesList) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(TapAttributes.RESPONSE_FIELDS[5], numberValuesList) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Each entry pairs a response name with a schema field name: "stringValues" is the
             * alias the query gives to field "strings", so the JSON key read is "stringValues".
             * Renaming an alias in QUERY_DOCUMENT without changing the matching first argument
             * here breaks parsing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("stringValues", "strings", null, false, null),
                ResponseField.forList("numberValues", "numbers", null, false, null),
                ResponseField.forList("booleanValues", "booleans", null, false, null),
                ResponseField.forList("stringValuesList", "stringsList", null, false, null),
                ResponseField.forList("numberValuesList", "numbersList", null, false, null)
            )

            /**
             * Reads each list item by item, and reads each item as a nested object through its
             * class's invoke. The outer !! rejects a null list and map { it!! } rejects any null
             * item, turning List<T?> into List<T>. For example, "booleanValues": [] yields an
             * empty list, while "booleanValues": null throws.
             */
            operator fun invoke(reader: ResponseReader): TapAttributes {
                return TapAttributes(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    stringValues = reader.readList<StringValue>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<StringValue> { reader ->
                            StringValue.invoke(reader)
                        }
                    }!!.map { it!! },
                    numberValues = reader.readList<NumberValue>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject<NumberValue> { reader ->
                            NumberValue.invoke(reader)
                        }
                    }!!.map { it!! },
                    booleanValues = reader.readList<BooleanValue>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<BooleanValue> { reader ->
                            BooleanValue.invoke(reader)
                        }
                    }!!.map { it!! },
                    stringValuesList = reader.readList<StringValuesList>(RESPONSE_FIELDS[4]) { reader ->
                        reader.readObject<StringValuesList> { reader ->
                            StringValuesList.invoke(reader)
                        }
                    }!!.map { it!! },
                    numberValuesList = reader.readList<NumberValuesList>(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject<NumberValuesList> { reader ->
                            NumberValuesList.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so a TapAttributes can be read on its own.
             */
            fun Mapper(): ResponseFieldMapper<TapAttributes> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Maps one key to a list of doubles; unlike NumberValue, its items are read as plain doubles,
     * not through the NUMBER custom scalar adapter.
     */
    data class NumberValuesList(
        val __typename: String = "TapNumbers",
        val key: String,
        val value: List<Double>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(NumberValuesList.RESPONSE_FIELDS[0], __typename)
                writer.writeString(NumberValuesList.RESPONSE_FIELDS[1], key)
                // Writes each double as a bare list item, keeping list order.
                writer.writeList(NumberValuesList.RESPONSE_FIELDS[2], value) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeDouble(item) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forList("value", "value", null, false, null)
            )

            /**
             * readDouble reads each list item as a Double; a null item fails at map { it!! } and a
             * null list fails at the preceding !!.
             */
            operator fun invoke(reader: ResponseReader): NumberValuesList {
                return NumberValuesList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readList<Double>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readDouble()
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<NumberValuesList> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Maps one key to a list of strings, with the same shape and null rules as NumberValuesList.
     */
    data class StringValuesList(
        val __typename: String = "TapStrings",
        val key: String,
        val value: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(StringValuesList.RESPONSE_FIELDS[0], __typename)
                writer.writeString(StringValuesList.RESPONSE_FIELDS[1], key)
                // Writes each string as a bare list item, keeping list order.
                writer.writeList(StringValuesList.RESPONSE_FIELDS[2], value) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeString(item) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forList("value", "value", null, false, null)
            )

            /**
             * Reads items with readString; a null item or a null list throws, while an empty list
             * is kept as empty.
             */
            operator fun invoke(reader: ResponseReader): StringValuesList {
                return StringValuesList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readString()
                    }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<StringValuesList> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Pairs one key with a single non-null boolean.
     */
    data class BooleanValue(
        val __typename: String = "TapBoolean",
        val key: String,
        val value: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(BooleanValue.RESPONSE_FIELDS[0], __typename)
                writer.writeString(BooleanValue.RESPONSE_FIELDS[1], key)
                // Written as a plain boolean, not as a custom scalar.
                writer.writeBoolean(BooleanValue.RESPONSE_FIELDS[2], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forBoolean("value", "value", null, false, null)
            )

            /**
             * readBoolean returns Boolean?, so the !! turns a null value into a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): BooleanValue {
                return BooleanValue(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<BooleanValue> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Pairs one key with a single number read through the NUMBER custom scalar, so its decoding
     * depends on the ScalarTypeAdapters passed to parse.
     */
    data class NumberValue(
        val __typename: String = "TapNumber",
        val key: String,
        val value: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(NumberValue.RESPONSE_FIELDS[0], __typename)
                writer.writeString(NumberValue.RESPONSE_FIELDS[1], key)
                // The cast holds because entry 2 is built with forCustomType; building that entry
                // with another factory would make this cast, and the one in invoke, throw
                // ClassCastException.
                writer.writeCustom(NumberValue.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forCustomType("value", "value", null, false, CustomType.NUMBER, null)
            )

            /**
             * readCustomType converts the raw value with the adapter registered for
             * CustomType.NUMBER and asks for a Double; a null value throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): NumberValue {
                return NumberValue(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readCustomType<Double>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<NumberValue> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Pairs one key with a single string value.
     */
    data class StringValue(
        val __typename: String = "TapString",
        val key: String,
        val value: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(StringValue.RESPONSE_FIELDS[0], __typename)
                writer.writeString(StringValue.RESPONSE_FIELDS[1], key)
                writer.writeString(StringValue.RESPONSE_FIELDS[2], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, false, null),
                ResponseField.forString("value", "value", null, false, null)
            )

            /**
             * All three strings are required; any null among them throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): StringValue {
                return StringValue(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<StringValue> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "tapAttributes"
            }
        }
        /**
         * trimMargin strips each line up to and including its leading '|', then the minifier
         * compacts the text before it is stored and sent. Every alias here, such as stringValues:
         * strings, must agree with the response names in the nested RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query tapAttributes {
            |  tapAttributes {
            |    __typename
            |    stringValues: strings {
            |      __typename
            |      key
            |      value
            |    }
            |    numberValues: numbers {
            |      __typename
            |      key
            |      value
            |    }
            |    booleanValues: booleans {
            |      __typename
            |      key
            |      value
            |    }
            |    stringValuesList: stringsList {
            |      __typename
            |      key
            |      value
            |    }
            |    numberValuesList: numbersList {
            |      __typename
            |      key
            |      value
            |    }
            |  }
            |}
            """.trimMargin()
        )
        /**
         * Returned unchanged by operationId(); it is a fixed constant, not computed from
         * QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "ba85885918d82f2c601969dd3fdf4a18c2c53530eb88863b7d7e456eb2d6b50a"
    }
}
