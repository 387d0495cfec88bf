/*
 * Turns editor UI, content and connection events into analytics events for the inherited
 * analyticsTracker, and each call is skipped when that tracker is null. Most methods build one
 * event from fixed action and subject strings plus a small attribute map. Three fields carry state
 * between calls: a one-shot mention flag, the last media picker opened, and the
 * collaborative-editing flag, so the setter or picker method must run before the event that reads
 * it. When the editor stops, the companion walks the whole content tree and counts selected node
 * types into the stopped event.
 */
package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

import java.util.ArrayDeque

/**
 * Passes the provider and the fixed "fabricEditor" and "editor" strings to the base tracker, and
 * also keeps platformType here so events can add a "platform" attribute from its typeNameString.
 */
class EditorAnalyticsTracker(provider: AnalyticsContextProvider?, private val platformType: PlatformType) :
    FabricAnalyticsTracker(provider, "fabricEditor", platformType, "editor") {

        /**
         * One-shot flag: setMentionInvokedFromToolbar sets it and trackMentionTypeAheadInvoked
         * reads and clears it, so only the next mention invocation is reported as coming from the
         * toolbar.
         */
        private var isMentionFromToolbar = false
        /**
         * Holds the picker opened most recently and is read by trackInsertMedia; it stays null
         * until some picker method runs, and after that each picker method overwrites it and
         * nothing resets it.
         */
        internal var lastOpenedMediaPicker: MediaPickerType? = null

//    Enum Declaration
    enum class MediaPickerType(val pickerTypeString: String) {
        CAMERA("camera"),
        FILE_PICKER("filePicker"),
        DRAGDROP("dragDrop");

        companion object {
            /**
             * Exact, case-sensitive reverse lookup of pickerTypeString: "camera" gives CAMERA,
             * while "Camera", any other unknown string, or null gives null.
             */
            fun getTypeFromString(typeString: String?): MediaPickerType? {
                return when (typeString) {
                    FILE_PICKER.pickerTypeString -> FILE_PICKER
                    CAMERA.pickerTypeString -> CAMERA
                    DRAGDROP.pickerTypeString -> DRAGDROP
                    else -> null
                }
            }
        }
    }

    fun trackStarted() {
        analyticsTracker?.track(EventType.UI, "started", "editor", attributes = mapOf("platform" to platformType.typeNameString))
    }

    /**
     * Node counts are collected before the event is sent; the + on maps lets right-hand keys win,
     * but the only key on that side is "nodeCount", so the inputMethod and platform entries stay
     * as they are.
     */
    fun trackStopped(content: Content) {
        val attributes = gatherContentAttributes(content)

        analyticsTracker?.track(EventType.UI, "stopped", "editor",
                attributes = mapOf("inputMethod" to "toolbar", "platform" to platformType.typeNameString) + attributes)
    }

    fun trackEmojiTypeaheadInvoked() {
        analyticsTracker?.track(EventType.UI, "invoked", "typeAhead", "emojiTypeAhead", mapOf("inputMethod" to "keyboard"))
    }

    fun trackMentionTypeAheadInvoked() {
        // The input method is derived from the flag, and the flag is reset only after the event is
        // sent, so later keyboard-triggered invocations fall back to "keyboard".
        val inputMethod = if (isMentionFromToolbar) "toolbar" else "keyboard"
        analyticsTracker?.track(EventType.UI, "invoked", "typeAhead", "mentionTypeAhead", mapOf("inputMethod" to inputMethod))
        isMentionFromToolbar = false
    }

    fun setMentionInvokedFromToolbar() {
        isMentionFromToolbar = true
    }

    fun trackOpenedStyleMenu() {
        analyticsTracker?.track(EventType.UI, "opened", "menu", "styleMenu")
    }

    fun trackOpenedHeadingMenu() {
        analyticsTracker?.track(EventType.UI, "opened", "menu", "headingMenu")
    }

    fun trackOpenedEmojiPicker() {
        analyticsTracker?.track(EventType.UI, "opened", "picker", "emojiPicker", mapOf("inputMethod" to "toolbar"))
    }

    fun trackInvokedDragDropUI() {
        analyticsTracker?.track(EventType.UI, "invoked", "picker", "dragDrop", mapOf("inputMethod" to "dragDrop"))
        // Drag and drop counts as a picker, so a media insert after a drop reports "dragDrop" as
        // its input method.
        lastOpenedMediaPicker = MediaPickerType.DRAGDROP
    }

    fun trackOpenedImagePicker(inputMethod: String) {
        analyticsTracker?.track(EventType.UI, "opened", "picker", "cameraRoll", mapOf("inputMethod" to inputMethod))
        // Records FILE_PICKER even though the event subject is "cameraRoll", so a later media
        // insert reports "filePicker".
        lastOpenedMediaPicker = MediaPickerType.FILE_PICKER
    }

    fun trackOpenedCamera(inputMethod: String) {
        analyticsTracker?.track(EventType.UI, "opened", "picker", "camera", mapOf("inputMethod" to inputMethod))
        lastOpenedMediaPicker = MediaPickerType.CAMERA
    }

    fun trackOpenedFilePicker(inputMethod: String) {
        analyticsTracker?.track(EventType.UI, "opened", "picker", "filePicker", mapOf("inputMethod" to inputMethod))
        lastOpenedMediaPicker = MediaPickerType.FILE_PICKER
    }

    fun trackFormatted(actionSubjectId: String, inputMethod: String) {
        analyticsTracker?.track(EventType.TRACK, "formatted", "text", actionSubjectId, mapOf("inputMethod" to inputMethod))
    }

    fun trackOpenedInsertMenu() {
        analyticsTracker?.track(EventType.UI, "opened", "menu", "insertMenu")
    }

//Insert Menu Item Events
    fun trackInsertLinkItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.LINK)
    }

    /**
     * Only insert-menu use produces an event here; TOOLBAR use is ignored by this method.
     */
    fun trackInsertActionItemClicked(inputMethod: InputMethodForActionNodes) {
        if(inputMethod == InputMethodForActionNodes.INSERT_MENU)
        {
            trackInsertMenuItemClicked(InsertMenuItems.ACTION)
        }
    }

    fun trackInsertDecisionItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.DECISION)
    }

    fun trackInsertStatusItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.STATUS)
    }

    fun trackInsertQuoteItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.QUOTE)
    }

    fun trackInsertPanelItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.PANEL)
    }

    fun trackInsertGalleryItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.GALLERY)
    }

    fun trackInsertFileItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.FILE)
    }

    fun trackInsertCameraItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.CAMERA)
    }

    fun trackInsertCodeItemClicked() {
        trackInsertMenuItemClicked(InsertMenuItems.CODE)
    }

    /**
     * Every insert-menu click shares the "clicked" action and the "insertMenu" subject, and the
     * enum's itemString is the subject id, for example LINK sends "insertLinkItem".
     */
    private fun trackInsertMenuItemClicked(items: InsertMenuItems) {
        analyticsTracker?.track(EventType.UI, "clicked", "insertMenu", items.itemString ,
                mapOf("platform" to platformType.typeNameString))
    }

//All Insert Action
    fun trackInsertEmoji(inputMethod: String) {
        analyticsTracker?.track(EventType.TRACK, "inserted", "document", "emoji", mapOf("inputMethod" to inputMethod))
    }

    fun trackDeleteEmoji() {
        analyticsTracker?.track(EventType.TRACK, "deleted", "emoji")
    }

    fun trackInsertMention() {
        analyticsTracker?.track(EventType.TRACK, "inserted", "document", "mention", mapOf("inputMethod" to "typeAhead"))
    }

    fun trackDeleteMention() {
        analyticsTracker?.track(EventType.TRACK, "deleted", "mention")
    }

    fun trackInsertActionBlock() {
         analyticsTracker?.track(EventType.TRACK, "inserted", "document", "action", mapOf("inputMethod" to "toolbar"))
    }

    fun trackDeleteActionBlock() {
        analyticsTracker?.track(EventType.TRACK, "deleted", "document", "action", mapOf("inputMethod" to "toolbar"))
    }

    fun trackInsertDecisionBlock() {
         analyticsTracker?.track(EventType.TRACK, "inserted", "document", "decision", mapOf("inputMethod" to "toolbar"))
    }

    fun trackDeleteDecisionBlock() {
        analyticsTracker?.track(EventType.TRACK, "deleted", "document", "decision", mapOf("inputMethod" to "toolbar"))
    }

    fun trackInsertMedia(mediaUploadItem: MediaUploadItem) {
        // An empty string stands in for the input method when no picker has been opened since this
        // tracker was created.
        val method: String = lastOpenedMediaPicker?.pickerTypeString ?: ""
        val fileExtension = getFileExtension(mediaUploadItem)

        analyticsTracker?.track(EventType.TRACK, "inserted", "document", "media", mapOf("inputMethod" to method, "fileExtension" to fileExtension))
    }

    /**
     * Takes the MIME subtype as the extension: "image/png" gives "png" and "image/svg+xml" gives
     * "svg+xml"; a MIME type without '/', a null item or a null mimeType gives "unknown".
     */
    private fun getFileExtension(item: MediaUploadItem?): String {
        val mimeType = item?.mimeType
        return if (mimeType != null) {
            mimeType.substringAfterLast('/', "unknown")
        } else {
            "unknown"
        }
    }

    fun trackDeleteMedia() {
        analyticsTracker?.track(EventType.TRACK, "deleted", "mediaCard")
    }

    fun trackInsertLink() {
        analyticsTracker?.track(EventType.TRACK, "inserted", "document", "link", mapOf("inputMethod" to "manual"))
    }

    fun trackLinkUnlinked() {
        analyticsTracker?.track(EventType.TRACK, "unlinked", "link")
    }

    fun trackLinkVisited() {
        analyticsTracker?.track(EventType.TRACK, "visited", "link")
    }

    fun trackLinkTextChanged() {
        analyticsTracker?.track(EventType.TRACK, "changedText", "link")
    }

    fun trackLinkUrlChanged() {
        analyticsTracker?.track(EventType.TRACK, "changedUrl", "link")
    }

    /**
     * Stays false until setCollaborativeEditing is called, and trackReadyToInteract is its only
     * reader.
     */
    private var isCollaborativeEditing = false

    fun setCollaborativeEditing(isCollaborativeEditing: Boolean) {
        this.isCollaborativeEditing = isCollaborativeEditing
    }

    fun trackReadyToInteractStart() {
        trackCanInteractStart()
    }

    fun trackReadyToInteract() {
        // Attributes reflect the values at the moment of the call, so setCollaborativeEditing must
        // run before this to report collaborative editing.
        analyticsTracker?.track(EventType.OPS, "readyToInteract", "editor",
            attributes = mapOf("collabEdit" to isCollaborativeEditing, "webViewReused" to wasWebViewReused))
    }

    fun trackWebViewReuseDisabled(reason: Any) {
        // The reason may be any object and is sent as its toString text.
        analyticsTracker?.track(EventType.OPS, "disabled", "webViewReuse", attributes = mapOf("reason" to reason.toString()))
    }

    fun trackSend() {
        analyticsTracker?.track(EventType.UI, "clicked", "button", "sendButton")
    }

    fun trackCollaborativeEditingConnected() {
        analyticsTracker?.track(EventType.OPS, "connected", "collabEdit")
    }

    fun trackCollaborativeEditingDisconnected() {
        analyticsTracker?.track(EventType.OPS, "disconnected", "collabEdit")
    }

    fun trackCollaborativeEditingTransportChange(isPolling: Boolean) {
        analyticsTracker?.track(EventType.OPS, "transportChanged", "collabEdit",
            attributes = mapOf("transport" to if (isPolling) "polling" else "websocket"))
    }

    fun trackInsertTableItemClicked() {
        analyticsTracker?.track(EventType.UI, "clicked", "menuItem", "insertTableItem")
    }

    fun trackInsertExpandItemClicked() {
        analyticsTracker?.track(EventType.UI, "clicked", "menuItem", "insertExpandItem")
    }

    fun trackInsertDividerItemClicked() {
        analyticsTracker?.track(EventType.UI, "clicked", "menuItem", "insertDividerItem")
    }

    fun trackInsertCameraImagifyItemClicked() {
        analyticsTracker?.track(EventType.UI, "clicked", "menuItem", "insertCameraImagifyItem")
    }

    fun trackInsertGalleryImagifyItemClicked() {
        analyticsTracker?.track(EventType.UI, "clicked", "menuItem", "insertGalleryImagifyItem")
    }

    fun trackImagifyRequestToRecognise() {
        analyticsTracker?.track(EventType.TRACK, "requested", "imagify")
    }

    fun trackImagifySuccessToRecognise() {
        analyticsTracker?.track(EventType.TRACK, "succeeded", "imagify")
    }

    fun trackImagifyFailureToRecognise(reason: String) {
        analyticsTracker?.track(EventType.TRACK, "failed", "imagify", attributes = mapOf("reason" to reason))
    }

    fun trackCreateLinkDialog(creationTrigger: TriggerForLinkDialogCreation) {
        // The enum constant name is sent as is, for example "QUICK_INSERT".
        analyticsTracker?.track(EventType.UI, "opened", "linkDialog", attributes = mapOf("inputMethod" to creationTrigger.name))
    }

    fun trackDismissLinkDialog(searchSessionId: String) {
        analyticsTracker?.track(EventType.UI, "closed", "linkDialog", attributes = mapOf("searchSessionId" to searchSessionId))
    }

    fun trackLinkInserted(creationTrigger: TriggerForLinkDialogCreation, text: String?, url: String?) {
        analyticsTracker?.track(EventType.TRACK, "inserted", "link",
            attributes = mapOf("inputMethod" to creationTrigger.name, "hasDisplayText" to !text.isNullOrEmpty(), "hasUrl" to !url.isNullOrEmpty()))
    }

    fun trackLinkDialogEnteredText(query: String, queryVersion: Int, searchSessionId: String) {
        analyticsTracker?.track(EventType.UI, "entered", "text", "linkDialog",
            attributes = mapOf("queryLength" to query.length, "queryVersion" to queryVersion, "searchSessionId" to searchSessionId))
    }

    fun trackLinkDialogRecentsShownSearchResult(searchSessionId: String, query: String, results: List<SearchResultsDetails>) {
        trackLinkDialogShownSearchResult("recents", searchSessionId, query, results)
    }

    fun trackLinkDialogProductShownSearchResult(searchSessionId: String, query: String, results: List<SearchResultsDetails>) {
        trackLinkDialogShownSearchResult("product", searchSessionId, query, results)
    }

    /**
     * Shared by the recents and product wrappers, which differ only in the subject id; each result
     * is reduced to an id/type map, so an empty list sends an empty "results" list.
     */
    private fun trackLinkDialogShownSearchResult(source: String, searchSessionId: String, query: String, results: List<SearchResultsDetails>) {
        analyticsTracker?.track(EventType.UI, "shown", "searchResults", source,
            attributes = mapOf(
                "searchSessionId" to searchSessionId,
                "queryLength" to query.length,
                "results" to results.map { mapOf("id" to it.id, "type" to it.type) }
            ))
    }

    fun trackLinkDialogSelectedSearchResult(searchSessionId: String, resultCount: Int, selectedResultId: String, selectedRelativePosition: Int) {
        // Values are passed through unchecked; the position is whatever index scheme the caller
        // uses.
        analyticsTracker?.track(EventType.UI, "selected", "searchResult", "linkDialog",
            attributes = mapOf(
                "searchSessionId" to searchSessionId,
                "resultCount" to resultCount,
                "selectedResultId" to selectedResultId,
                "selectedRelativePosition" to selectedRelativePosition
            ))
    }

    fun trackLinkSearchRequestStart(source: LinkSearchSource) {
        // Start and end events are matched only by the source enum name, such as "JIRA"; nothing
        // here pairs or times them.
        analyticsTracker?.track(EventType.OPS, "started", "searchRequest", attributes = mapOf("source" to source.name))
    }

    fun trackLinkSearchRequestEnd(source: LinkSearchSource) {
        analyticsTracker?.track(EventType.OPS, "completed", "searchRequest", attributes = mapOf("source" to source.name))
    }

    /**
     * Carries the two fields each shown search result contributes to the results attribute.
     */
    data class SearchResultsDetails(val id: String, val type: String)

//    Enum Declarations
    private enum class InsertMenuItems(val itemString: String){
        ACTION("insertActionItem"), CAMERA("insertCameraItem"), CODE("insertCodeItem"), DECISION("insertDecisionItem"),
        FILE("insertFileItem"), GALLERY("insertGalleryItem"), LINK("insertLinkItem"), PANEL("insertPanelItem"),
        QUOTE("insertQuoteItem"), STATUS("insertStatusItem")
    }

    /**
     * Tells trackInsertActionItemClicked whether an insert-menu event should be sent.
     */
    enum class InputMethodForActionNodes
    {
        INSERT_MENU, TOOLBAR
    }

    enum class TriggerForLinkDialogCreation {
        TOOLBAR, INSERT_MENU, QUICK_INSERT, FLOATING_TOOLBAR, ADAPTIVE_TOOLBAR
    }

    enum class LinkSearchSource {
        RECENT, JIRA, CONFLUENCE
    }

    companion object {

        // Counts the tracked node types across the whole content tree
        internal fun gatherContentAttributes(content: Content): Map<String, Map<String, Int>> {
            // Example: a root holding one table and two bullet lists ends as {"nodeCount":
            // {"tables": 1, "lists": 2}}.
            val result = LinkedHashMap<String, Int>()

            val contentStack = ArrayDeque<Content>()
            contentStack.push(content)

            while (!contentStack.isEmpty()) {
                val currentNode = contentStack.pop()

                incrementAttr(result, currentNode)

                // A null child list marks a leaf, so nothing is pushed and the loop moves to the
                // next node on the stack.
                val children = currentNode.content
                if (children != null) {
                    for (child in children) {
                        contentStack.push(child)
                    }
                }
            }

            return mapOf("nodeCount" to result)
        }

        private fun incrementAttr(map: MutableMap<String, Int>, content: Content) {
            // Bullet and ordered lists share the "lists" key, and each node type not listed here
            // maps to null and is not counted.
            val key = when (content.type) {
                Type.TABLE -> "tables"
                Type.HEADING -> "headings"
                Type.BULLETLIST, Type.ORDEREDLIST -> "lists"
                Type.DECISIONITEM -> "decisions"
                Type.TASKITEM -> "actions"
                Type.CODEBLOCK -> "codeBlocks"
                Type.EXTENSION -> "extensions"
                Type.PANEL -> "panels"
                Type.MEDIASINGLE -> "mediaSingles"
                Type.MEDIAGROUP -> "mediaGroups"
                else -> null
            }
            if (key != null) {
                val count = map[key]
                // The first node of a kind stores 1, and each later one adds 1 to the stored
                // count.
                map[key] = if (count != null) count + 1 else 1
            }
        }
    }
}
