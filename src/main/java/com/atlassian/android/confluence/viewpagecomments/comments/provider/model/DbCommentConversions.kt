package com.atlassian.android.confluence.viewpagecomments.comments.provider.model

import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.CommentsDataQuery
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbComment
import com.atlassian.android.confluence.core.feature.viewpage.comment.data.db.DbCommentStatus
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.editor.content.toJson
import okhttp3.HttpUrl
import org.joda.time.Instant

// Conversions between the legacy comments table (DbComment) and the Comment model. The table keeps
// comments flattened in thread order (each comment followed by its replies) through the ordering
// column.

/**
 * hasChildren is not stored, so a comment has children when another comment of the same list
 * names it as parent. The resolve permission is not stored either and defaults to allowed.
 */
fun List<DbComment>.toModel(): List<Comment> {
    val parentIds = mapNotNullTo(HashSet()) { it.parentId }
    return map { it.toModel(hasChildren = it.commentId in parentIds) }
}

fun DbComment.toModel(hasChildren: Boolean = false): Comment = Comment(
    id = commentId,
    container = ContentContainer(containerId, ContentType.valueOf(containerContentType)),
    parentId = parentId,
    parentRootId = parentRootId,
    hasChildren = hasChildren,
    adfBody = ContentParser.fromJson(adfBody),
    author = Author(
        name = authorName,
        profilePicture = authorPicPath,
        accountId = authorAccountId
    ),
    likeCount = likeCount,
    liked = liked,
    type = CommentType.valueOf(commentType),
    inlineSelection = inlineSelection,
    dateCreated = Instant.parse(dateCreated),
    commentVersion = commentVersion,
    currentUserCanDelete = currentUserCanDelete,
    currentUserCanEdit = currentUserCanEdit
)

/**
 * The row belongs to pageId and sorts at ordering among that page's comments. The author's site
 * permission type and hasChildren are not kept.
 */
fun Comment.toDb(pageId: Long, ordering: Double): DbComment = DbComment(
    commentId = id,
    commentStatus = DbCommentStatus.NORMAL,
    parentId = parentId,
    parentRootId = parentRootId,
    contentId = pageId,
    ordering = ordering,
    commentType = type.name,
    dateCreated = dateCreated.toString(),
    commentVersion = commentVersion,
    adfBody = adfBody.toJson(),
    authorName = author.name,
    authorPicPath = author.profilePicture,
    authorAccountId = author.accountId,
    likeCount = likeCount,
    liked = liked,
    inlineSelection = inlineSelection,
    containerId = container.id,
    containerContentType = container.contentType.name,
    currentUserCanDelete = currentUserCanDelete,
    currentUserCanEdit = currentUserCanEdit
)

/**
 * The comments of the response in thread order: top-level comments in the order received, each
 * followed depth-first by its replies. Orderings are 0, 1, 2... in that order. A reply whose parent
 * is not in the response is placed as a top-level comment.
 */
fun CommentsDataQuery.Data.toDb(pageId: Long, baseUrl: HttpUrl): List<DbComment> {
    val comments = comments?.nodes.orEmpty()
        .filterNotNull()
        .map { node ->
            val adfComment = node.fragments.adfComment
            adfComment.getPresentableComment(baseUrl, hasChildren = adfComment.replies.isNotEmpty())
        }
    val ids = comments.mapTo(HashSet()) { it.id }
    val childrenByParent = comments.filter { it.parentId != null && it.parentId in ids }.groupBy { it.parentId }
    val threaded = ArrayList<Comment>(comments.size)
    val visited = HashSet<Long>()
    fun visit(comment: Comment) {
        if (!visited.add(comment.id)) return
        threaded.add(comment)
        childrenByParent[comment.id]?.forEach { visit(it) }
    }
    comments.filter { it.parentId == null || it.parentId !in ids }.forEach { visit(it) }
    // Comments caught in a parent cycle are never reached from a top-level comment; keep them.
    comments.forEach { visit(it) }
    return threaded.mapIndexed { index, comment -> comment.toDb(pageId, index.toDouble()) }
}

/**
 * The index in the thread-ordered comments at which a new reply to parent goes: after the parent
 * and all comments below it. When parent is not in the list, the reply goes at the end.
 */
fun findReplyPosition(parent: Comment, comments: List<Comment>): Int {
    val parentIndex = comments.indexOfFirst { it.id == parent.id }
    if (parentIndex < 0) return comments.size
    val descendants = HashSet<Long>().apply { add(parent.id) }
    var position = parentIndex + 1
    while (position < comments.size) {
        val candidate = comments[position]
        val underParent = candidate.parentId in descendants || candidate.parentRootId in descendants
        if (!underParent) break
        descendants.add(candidate.id)
        position++
    }
    return position
}

/**
 * The ordering that places a comment at this position of dbComments (which must be sorted by
 * ordering): midway between its neighbours, one after the last comment at the end, and 0 for an
 * empty list.
 */
fun Int.findReplyOrderNumber(dbComments: List<DbComment>): Double {
    val position = this.coerceIn(0, dbComments.size)
    return when {
        dbComments.isEmpty() -> 0.0
        position == dbComments.size -> dbComments.last().ordering + 1.0
        position == 0 -> dbComments.first().ordering - 1.0
        else -> (dbComments[position - 1].ordering + dbComments[position].ordering) / 2.0
    }
}
