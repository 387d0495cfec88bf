/*
 * Models one node of an Atlassian Document Format tree: a type, optional subtype, child nodes,
 * attributes, text, marks and, on the root document, a version. Gson fills the private mutable
 * fields, while callers read them through read-only views and change attributes only through
 * Editor. gsonPostProcess checks the root version and replaces a null type. The companion object
 * builds nodes through Builder subclasses and reads attributes as strings.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.builder.Builder
import com.atlassian.mobilekit.adf.builder.DocumentBuilder
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Collections

/**
 * A simple bean representing a Atlassian Document Content Tree
 */
class Content() {
    /**
     * Gson sets fields reflectively, so despite the non-null Kotlin type this can hold null after
     * parsing; gsonPostProcess turns that into UNKNOWN.
     */
    @JsonAdapter(TypesGsonAdapter::class)
    var type: Type = Type.UNKNOWN
        private set

    @JsonAdapter(SubTypeGsonAdapter::class)
    var subType: SubType? = null
        private set

    /**
     * Deep copy of the tree: children are copied recursively, while the attribute map and marks
     * list are new containers holding the same value and Mark objects.
     */
    constructor(content: Content) : this() {
        type = content.type
        subType = content.subType
        this.mutableAttrs = content.mutableAttrs?.toMutableMap()
        this.mutableContent = content.mutableContent?.map { Content(it) }?.toMutableList()
        text = content.text
        this.marks = content.marks?.toList()
        version = content.version
    }

    /**
     * Unmodifiable wrapper over the live list, created again on each access, so later changes to
     * the node show through it.
     */
    val content: List<Content>? get() = mutableContent?.let { Collections.unmodifiableList(it) }
    @SerializedName("content")
    private var mutableContent: MutableList<Content>? = null

    /**
     * Unmodifiable wrapper over the live map; writes made through Editor appear here.
     */
    val attrs: Map<String, Any>? get() = mutableAttrs?.let { Collections.unmodifiableMap(it) }
    @JsonAdapter(StringToAnyMapTypeAdapterFactory::class)
    @SerializedName("attrs")
    private var mutableAttrs : MutableMap<String, Any>? = null

    var text : String? = null
        private set

    var marks: List<Mark>? = null
        private set

    /**
     * Returns version of current ADF. Present only in root DOC element. Currently only supported value is 1.
     */
    var version: Int? = null
        private set

    /**
     * Empty when there is no child list, the list is empty, or it has exactly one child that
     * itself has no children. The single child's text is not checked, so a document holding one
     * empty paragraph is empty, while a paragraph holding a text node is not. The "!= false" makes
     * a null child list count as empty.
     */
    fun isEmpty(): Boolean {
        return mutableContent?.let {
            it.isEmpty() || it.size == 1 && it.first().content.isNullOrEmpty()
        } != false
    }

    fun isNotEmpty() = !isEmpty()

    /**
     * Each call returns a new Editor bound to this node; its changes apply in place.
     */
    fun edit() = Editor()

    inner class Editor {
        // Only sets the flag when the node already has an attribute map; a node without attributes
        // is left unchanged.
        fun markEnlarged(enlarged: Boolean) {
            mutableAttrs?.set(Content.ATTR_ENLARGE_EMOJI, enlarged)
        }

        // Null metadata is ignored; otherwise the attribute map is created on demand, so metadata
        // can be attached to any node.
        fun setMetadata(metadata:Any?) {
            metadata?.let {
                (mutableAttrs ?: HashMap<String, Any>().also { mutableAttrs = it})[Content.ATTR_METADATA] = it
            }
        }
    }

    /**
     * Depth-first concatenation: children's plain text comes first, then this node's text, falling
     * back to its "text" attribute. For example, a paragraph of text "a", a hard break and text
     * "b" gives "a\nb", because the hard break carries "\n" in that attribute.
     */
    fun toPlainString(): String {
        val result = StringBuilder()
        mutableContent?.forEach { result.append(it.toPlainString()) }
        result.append(text ?: getAttrOrEmptyString(this, "text"))
        return result.toString()
    }

    fun <T> getMetadata(expectedType: Class<T>): T? = getMetadata(this, expectedType)

    fun getAttrAsString(attrKey: String): String = getAttrAsString(this, attrKey)

    fun getAttrOrEmptyString(attrKey: String): String = getAttrOrEmptyString(this, attrKey)

    fun getAttrOrNull(attrKey: String): String? = getAttrOrNull(this, attrKey)

    /**
     * Adds no members; it exposes the package-level factory under the Content name.
     */
    open class VersionCheckingContentAdapterFactory : com.atlassian.mobilekit.module.editor.content.VersionCheckingContentAdapterFactory() {

    }

    /**
     * For a DOC node, a missing version becomes CURRENT_VERSION and any other value throws
     * IllegalStateException, so version 2 is rejected. Nodes of other non-null types are left as
     * they are.
     */
    internal fun gsonPostProcess() {
        when {
            type == Type.DOC -> {
                version?.let { version ->
                    if (CURRENT_VERSION != version) {
                        error("Can't parse document with version ${this.version}, currently supported version is $CURRENT_VERSION")
                    }
                } ?: run { this.version = CURRENT_VERSION }
            }
            type == null -> type = Type.UNKNOWN
        }
    }

    /**
     * Compares type, children, attributes and text, and treats marks as unordered by checking size
     * and containment; subType and version are ignored. Two null mark lists match, since
     * containsAll then yields null, not false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Content

        if (type != other.type) return false
        if (mutableContent != other.mutableContent) return false
        if (mutableAttrs != other.mutableAttrs) return false
        if (text != other.text) return false
        if (marks?.size != other.marks?.size) return false
        if (marks?.containsAll(other.marks ?: return false) == false) return false

        return true
    }

    /**
     * Hashes only the number of marks, not their order or contents, so nodes that equals accepts
     * with reordered marks still hash the same.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (mutableContent?.hashCode() ?: 0)
        result = 31 * result + (mutableAttrs?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (marks?.size ?: 0)
        return result
    }

    override fun toString(): String {
        return "Content(type=$type, mutableContent=$mutableContent, mutableAttrs=$mutableAttrs, text=$text, marks=$marks)"
    }

    companion object {
        const val ATTR_ENLARGE_EMOJI = "enlarge"
        const val ATTR_LEVEL = "level"
        const val ATTR_DESCRIPTION = "description"
        const val ATTR_DESCRIPTION_TEXT = "text"
        const val ATTR_TARGET = "target"
        const val ATTR_HREF = "href"
        const val ATTR_COLOR = "color"
        const val ATTR_TYPE = "type"
        const val ATTR_COLLECTION = "collection"
        const val ATTR_ID = "id"
        const val ATTR_VALUE = "value"
        const val ATTR_BG = "background"
        const val ATTR_BG_URL = "url"
        const val ATTR_SHORT_NAME = "shortName"
        const val ATTR_STATE = "state"
        const val ATTR_TEXT = "text"
        const val ATTR_TEXT_URL = "textUrl"
        const val ATTR_PREVIEW = "preview"
        const val ATTR_PREVIEW_URL = "url"
        const val ATTR_TIMESTAMP = "timestamp"
        const val ATTR_TITLE = "title"
        const val ATTR_TITLE_TEXT = "text"
        const val ATTR_COLLAPSIBLE = "collapsible"
        const val ATTR_LINK = "link"
        const val ATTR_LINK_URL = "url"
        const val ATTR_EXTENTION_TYPE = "extensionType"
        const val ATTR_EXTENTION_KEY = "extensionKey"
        const val ATTR_OCCURRENCE_KEY = "occurrenceKey"
        const val ATTR_METADATA = "metadata"
        const val ATTR_ACCESS_LEVEL = "accessLevel"
        const val ATTR_USER_TYPE = "userType"
        const val ATTR_PARAMETERS = "parameters"
        const val ATTR_PARAMETERS_MACRO_PARAMS = "macroParams"
        const val ATTR_PARAMETERS_MACRO_PARAMS_JIRA_LINK = "jiraLink"
        const val ATTR_LOCAL_ID = "localId"
        const val ATTR_ANNOTATION_TYPE = "annotationType"
        const val ATTR_ANNOTATION_TYPE_INLINE_COMMENT = "inlineComment"
        const val ATTR_PANEL_TYPE = "panelType"
        const val ATTR_PANEL_ICON = "panelIcon"
        const val ATTR_PANEL_COLOR = "panelColor"
        const val ATTR_OBJECT_ARI = "objectAri"
        const val ATTR_CONTAINER_ARI = "containerAri"
        const val NEW_LINE = '\n'
        const val CURRENT_VERSION = 1

        /**
         * The copied list becomes the DOC node's children; an empty list leaves the child list
         * null, and no version is set.
         */
        fun contentListToDocument(content: List<Content>): Content {
            return Content.build(Type.DOC, content.toMutableList(), emptyMap(), emptyList(), null)
        }

        /**
         * Empty collections are left null, so Gson's default serializer omits those keys. The
         * child list is stored without copying, while attributes are copied into a new mutable
         * map.
         */
        internal fun build(
            type: Type,
            content: MutableList<Content>,
            attrs: Map<String, Any>,
            marks : List<Mark>,
            text: String?
        ): Content {
            val result = Content()
            result.type = type
            if (content.isNotEmpty()) result.mutableContent = content
            if (attrs.isNotEmpty()) result.mutableAttrs = attrs.toMutableMap()
            if (marks.isNotEmpty()) result.marks = marks
            result.text = text
            return result
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> getMetadata(content: Content, expectedType: Class<T>): T? {
            val metadata = content.mutableAttrs?.get(ATTR_METADATA)

            return if (metadata != null && expectedType.isAssignableFrom(metadata.javaClass)) {
                metadata as T
            } else {
                null
            }
        }

        fun getAttrAsString(content: Content, attrKey: String): String {
            return getAttrOrEmptyString(content, attrKey)
        }

        fun getAttrOrEmptyString(content: Content, attrKey: String): String {
            return getAttrOrDefault(content, attrKey, "") ?: ""
        }

        fun getAttrOrNull(content: Content, attrKey: String): String? {
            return getAttrOrDefault(content, attrKey, null)
        }

        /**
         * Any stored value is converted with toString, so a number becomes its string form; a
         * missing key or a null attribute map yields the default.
         */
        fun getAttrOrDefault(content: Content, attrKey: String, defaultValue: String?): String? {
            var result: String? = defaultValue
            content.mutableAttrs?.get(attrKey)?.let {
                result = it.toString()
            }
            return result
        }

        fun plainText(text: String?): Content {
            return SimpleBuilder(Type.TEXT).apply {
                text(text)
            }.build()
        }

        fun richText(text: String?): TextBuilder<*> {
            return document().richText().apply { text(text)} as TextBuilder<*>
        }

        /**
         * The text attribute is set only when text is non-null.
         */
        private fun baseMention(id: String, text: String?) : Builder<*> {
            return SimpleBuilder(Type.MENTION).apply {
                attr(ATTR_ID, id)
                text?.let {text -> attr(ATTR_TEXT, text)}
            }
        }

        /**
         * Access level is added only when it is non-null and non-empty.
         */
        private fun baseMention(id: String, text: String?, accessLevel: String?) : Builder<*> {
            val result = baseMention(id, text)
            if (accessLevel?.isNotEmpty() == true) {
                result.attr(ATTR_ACCESS_LEVEL, accessLevel)
            }
            return result
        }

        fun mention(mentionId: String, text: String?, accessLevel: String?, userType: String?): Content {
            val result = baseMention(mentionId, text, accessLevel)
            // User type follows the same rule: null or empty values are left out.
            if(userType?.isNotEmpty() == true) {
                result.attr(ATTR_USER_TYPE, userType)
            }
            return result.build()
        }

        fun emoji(id: String, shortName: String?, text: String?): Content {
            return SimpleBuilder(Type.EMOJI).apply {
                attr(ATTR_ID, id)
                attr(ATTR_SHORT_NAME, shortName)
                attr(ATTR_TEXT, text)
            }.build()
        }

        /**
         * The type string passes through MediaType.from and the label of the result is stored. An
         * empty occurrence key is left out.
         */
        fun media(type: String, id: String, collection: String, occurrenceKey : String): Content {
            val mediaType = MediaType.from(type)
            return SimpleBuilder(Type.MEDIA).apply {
                attr(ATTR_ID, id)
                attr(ATTR_COLLECTION, collection)
                attr(ATTR_TYPE, mediaType.label)
                if (occurrenceKey.isNotEmpty()) {
                    attr(ATTR_OCCURRENCE_KEY, occurrenceKey)
                }
            }.build()
        }

        fun media(type: MediaType, id: String, collection: String, occurrenceKey : String): Content {
            return media(type.label, id, collection, occurrenceKey)
        }

        /**
         * The "\n" text attribute is what lets toPlainString emit a line break for this node.
         */
        fun hardBreak(): Content {
            return SimpleBuilder(Type.HARDBREAK).apply {
                attr(ATTR_TEXT, NEW_LINE.toString())
            }.build()
        }

        fun document(): DocumentBuilder {
            return DocumentBuilder()
        }

        fun canEdit(content: Content): Boolean = ContentTraverse.forEditableContent().traverse(content)

        /**
         * Unlike build, this keeps an empty non-null child list and sets the version, so the
         * result still reports isEmpty as true.
         */
        fun emptyContent(): Content = Content().apply {
            type = Type.DOC
            mutableContent = ArrayList()
            version = CURRENT_VERSION
        }
        /**
         * Hand-written JSON matching emptyContent; the type value comes from Type.DOC's toString.
         */
        fun emptyContentJSON(): String = """{"content":[],"type":"${Type.DOC}","version":$CURRENT_VERSION}"""
        fun fromJson(contentJson: String): Content = ContentParser.fromJson(contentJson)
        /**
         * Wraps the whole text in a single paragraph of a new document.
         */
        fun fromText(text: String): Content = document().paragraph().appendText(text).appendToDocument().build()

        /**
         * Builder with no extra members, used by the companion factories for leaf nodes.
         */
        private class SimpleBuilder(type: Type) : Builder<SimpleBuilder>(type)
    }
}
