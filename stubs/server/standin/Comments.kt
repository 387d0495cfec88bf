// Stand-in code (stubs/server): a page's comments, likes and reactions (graphql/comments.graphqls): the comment list
// (footer and inline, flat, each with its ancestors; a location's type is FOOTER or INLINE, as the app reads it), an inline comment's thread by its marker, editing, deleting,
// replying to and resolving comments (the data's `comments`: `id`, `content`, `parent`, `location` footer or inline,
// `author`, `created`, `html` or `adf`, an inline one's `markerRef`, `inlineText`, `resolved`), unliking (`likes`;
// liking is Push.kt's), and reactions (`reactions`: `content`, `contentType`, `container`, `emojiId`, `user`,
// `when`) with who reacted; the mentions service's recommendations (the site's `users`); the emoji service's site
// emojis (`emojis`: `site`, `id`, `shortName`, `name`, `imagePath`). Test class path only.
package standin

import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring

class Comments(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("comments") { env ->
                val ctx = env.ctx
                val types = env.getArgument<List<String>?>("type")?.map { it.lowercase() }
                var found = ctx.rows("comments", "content" to env.getArgument<Any?>("pageId")?.toString())
                env.getArgument<Any?>("commentId")?.let { id -> found = found.filter { it["id"] == id.toString() } }
                if (types != null) found = found.filter { row ->
                    row["location"] in types || ("resolved" in types && row["resolved"] == true) ||
                        ("unresolved" in types && row["location"] == "inline" && row["resolved"] != true)
                }
                // an inline thread: the comments under the marker, the thread's first one leading
                env.getArgument<String?>("inlineMarkerRef")?.let { ref -> found = found.filter { markerOf(ctx, it) == ref && it["parent"] == null } }
                env.getArgument<List<String>?>("inlineMarkerRefList")?.let { refs -> found = found.filter { markerOf(ctx, it) in refs && it["parent"] == null } }
                mapOf("nodes" to found.sortedBy { it["created"].toString() }.map { commentOf(ctx, it) })
            }
            type.dataFetcher("reactedUsers") { env ->
                val ctx = env.ctx
                val input = env.getArgument<Map<String, Any?>>("reactedUsersInput")!!
                val rows = ctx.rows("reactions", "content" to env.getArgument<String>("contentId"), "emojiId" to input["emojiId"])
                mapOf("reacted" to rows.any { it["user"] == ctx.accountId }, "count" to rows.size,
                    "users" to rows.mapNotNull { ctx.person(it["user"]) })
            }
        }
        wiring.type("Content") { type ->
            type.dataFetcher("reactionsSummary") { env -> summary(env.ctx, env.getSource<Map<String, Any?>>()!!["id"], null) }
        }
        wiring.type("Comment") { type ->
            type.dataFetcher("reactionsSummary") { env ->
                summary(env.ctx, env.getSource<Map<String, Any?>>()!!["id"], env.getArgument<Any?>("pageId"))
            }
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("updateComment") { env ->
                val ctx = env.ctx
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val row = ctx.row("comments", "id" to input["commentId"].toString()) ?: error("no comment ${input["commentId"]}")
                require(row["author"] == ctx.accountId) { "comment ${row["id"]} is not the user's" }
                setBody(row, input)
                row["version"] = ((row["version"] as? Number)?.toInt() ?: 1) + 1
                commentOf(ctx, row)
            }
            type.dataFetcher("deleteComment") { env ->
                val ctx = env.ctx
                val id = env.getArgument<Any>("commentIdToDelete").toString()
                val row = ctx.row("comments", "id" to id) ?: error("no comment $id")
                require(row["author"] == ctx.accountId) { "comment $id is not the user's" }
                // the comment goes with its replies, their likes and reactions
                fun delete(id: String) {
                    ctx.rows("comments", "parent" to id).forEach { delete(it["id"].toString()) }
                    data.remove("comments", "site" to ctx.cloudId, "id" to id)
                    data.remove("likes", "site" to ctx.cloudId, "content" to id)
                    data.remove("reactions", "site" to ctx.cloudId, "content" to id)
                }
                delete(id)
                true
            }
            type.dataFetcher("createInlineComment") { env ->
                val ctx = env.ctx
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val page = ctx.page(input["containerId"]) ?: error("no page ${input["containerId"]}")
                val row = data.add("comments", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "content" to page["id"],
                    "parent" to null, "location" to "inline", "author" to ctx.accountId, "created" to Data.now(),
                    "markerRef" to java.util.UUID.randomUUID().toString(), "inlineText" to input["originalSelection"], "resolved" to false))
                setBody(row, input)
                commentOf(ctx, row)
            }
            type.dataFetcher("replyInlineComment") { env ->
                val ctx = env.ctx
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val page = ctx.page(input["containerId"]) ?: error("no page ${input["containerId"]}")
                val parent = ctx.row("comments", "id" to input["parentCommentId"].toString(), "content" to page["id"])
                    ?: error("no comment ${input["parentCommentId"]} on ${page["id"]}")
                val row = data.add("comments", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "content" to page["id"],
                    "parent" to parent["id"], "location" to "inline", "author" to ctx.accountId, "created" to Data.now()))
                setBody(row, input)
                commentOf(ctx, row)
            }
            type.dataFetcher("resolveInlineComment") { env ->
                val ctx = env.ctx
                val row = ctx.row("comments", "id" to env.getArgument<Any>("commentId").toString()) ?: error("no comment")
                require(row["location"] == "inline") { "comment ${row["id"]} is no inline comment" }
                val resolved = env.getArgument<Boolean>("resolved") == true
                row["resolved"] = resolved
                row["resolvedBy"] = if (resolved) ctx.accountId else null
                mapOf("resolveProperties" to mapOf("resolved" to resolved,
                    "resolvedUser" to if (resolved) ctx.user["name"] else null, "resolvedFriendlyDate" to if (resolved) "just now" else null))
            }
            type.dataFetcher("unlikeContent") { env ->
                val ctx = env.ctx
                val id = env.getArgument<Map<String, Any?>>("input")!!["contentId"].toString()
                data.remove("likes", "site" to ctx.cloudId, "content" to id, "user" to ctx.accountId)
                mapOf("content" to mapOf("__typename" to "Content", "id" to id))
            }
            type.dataFetcher("addReaction") { env -> react(env, true) }
            type.dataFetcher("deleteReaction") { env -> react(env, false) }
        }
    }

    override fun routes(router: Router) {
        // the mentions service (M1): the site's users whose name or nickname starts a word with the typed query
        router.on(SignIn.API_PRIVATE, "POST", "/gateway/api/v1/recommendations") { call ->
            StandIn.signIn.userOf(call) ?: return@on
            @Suppress("UNCHECKED_CAST")
            val query = ((call.json["searchQuery"] as? Map<String, Any?>)?.get("queryString")?.toString().orEmpty()).lowercase()
            @Suppress("UNCHECKED_CAST")
            val site = (call.json["context"] as? Map<String, Any?>)?.get("siteId")?.toString()
            // Matches keep the data's row order, unranked and with no limit, and each nickname is
            // only the first word of the user's name. The real mentions service ranks its results
            // and returns the account's own nickname.
            val users = data.rows("users").filter { user -> site == null || (user["sites"] as? List<*>)?.contains(site) == true }
                .filter { user -> query.isEmpty() || user["name"].toString().lowercase().split(' ').any { it.startsWith(query) } }
            call.json(mapOf("recommendedUsers" to users.map { user ->
                mapOf("id" to user["accountId"], "name" to user["name"], "nickname" to user["name"].toString().substringBefore(' '),
                    "avatarUrl" to user["picture"])
            }))
        }
        // the emoji service (E2, E4): a site's own emojis (the data's `emojis`); the standard ones are the app's bundle
        router.on(SignIn.API_PRIVATE, "GET", "/emoji/{cloudId}/site") { call ->
            StandIn.signIn.userOf(call) ?: return@on
            // Every site emoji is reported as 32 by 32 and searchable, whatever its image, while
            // the real emoji service gives each uploaded image's own dimensions.
            call.json(mapOf("emojis" to data.rows("emojis", "site" to call.params["cloudId"]).map { emojiOf(it) }))
        }
        router.on(SignIn.API_PRIVATE, "GET", "/emoji/{cloudId}/{query}") { call ->
            StandIn.signIn.userOf(call) ?: return@on
            val query = call.params["query"]
            call.json(mapOf("emojis" to data.rows("emojis", "site" to call.params["cloudId"])
                .filter { it["id"] == query || it["shortName"] == query }.map { emojiOf(it) }))
        }
    }

    /** A site's custom emoji row (the data's `emojis`) as the emoji service's entry. */
    private fun emojiOf(row: Row): Map<String, Any?> = mapOf("id" to row["id"], "name" to row["name"], "shortName" to row["shortName"],
        "fallback" to row["shortName"], "category" to "CUSTOM", "type" to "SITE", "searchable" to true,
        "representation" to mapOf("imagePath" to row["imagePath"], "width" to 32, "height" to 32))

    private fun react(env: DataFetchingEnvironment, on: Boolean): Map<String, Any?> {
        val ctx = env.ctx
        val content = env.getArgument<String>("contentId")!!
        val input = env.getArgument<Map<String, Any?>>("saveReactionInput")!!
        require(ctx.page(content) != null || ctx.row("comments", "id" to content) != null) { "no content $content" }
        data.remove("reactions", "site" to ctx.cloudId, "content" to content, "emojiId" to input["emojiId"], "user" to ctx.accountId)
        if (on) data.add("reactions", mutableMapOf("site" to ctx.cloudId, "content" to content, "contentType" to input["contentType"],
            "container" to input["containerId"], "emojiId" to input["emojiId"], "user" to ctx.accountId, "when" to Data.now()))
        return mapOf("emojiId" to input["emojiId"])
    }

    /** The reactions on a content, by emoji in the order first given. */
    private fun summary(ctx: Ctx, content: Any?, page: Any?): Map<String, Any?> {
        val rows = ctx.rows("reactions", "content" to content?.toString()).sortedBy { it["when"].toString() }
        return mapOf("containerAri" to "ari:cloud:confluence:${ctx.cloudId}:page/${page ?: content}",
            "reactionsSummaryForEmoji" to rows.groupBy { it["emojiId"].toString() }.map { (emoji, by) ->
                mapOf("emojiId" to emoji, "count" to by.size, "reacted" to by.any { it["user"] == ctx.accountId })
            })
    }

    private fun setBody(row: Row, input: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val body = input["commentBody"] as Map<String, Any?>
        val adf = gson.fromJson(body["value"].toString(), Any::class.java)
        row["adf"] = adf
        // The stored HTML is a single paragraph of the texts adfTexts finds, joined with no
        // separator, so headings, lists and marks in the ADF body are lost. The product renders
        // the whole document.
        row["html"] = "<p>${adfTexts(adf).joinToString("")}</p>"
    }

    /** The marker of an inline comment's thread: its own, or its first comment's. */
    private fun markerOf(ctx: Ctx, row: Row): String? =
        row["markerRef"]?.toString() ?: ctx.row("comments", "id" to row["parent"])?.let { markerOf(ctx, it) }

    /** A comment row as the gateway's Comment: its body in ADF (one written in HTML as its text), likes, location; an
     *  ancestor without its replies (the way back down would not end). */
    private fun commentOf(ctx: Ctx, row: Row, withReplies: Boolean = true): Map<String, Any?> {
        val top = generateSequence(row) { ctx.row("comments", "id" to it["parent"]) }.last()
        // A comment held only as HTML comes back as one ADF paragraph of its tag-stripped text, so
        // any formatting it had is gone, unlike the product, which returns the comment's stored
        // document.
        val adf = row["adf"] ?: mapOf("version" to 1, "type" to "doc", "content" to listOf(mapOf("type" to "paragraph",
            "content" to listOf(mapOf("type" to "text", "text" to row["html"].toString().replace(Regex("<[^>]*>"), ""))))))
        return mapOf(
            "id" to row["id"],
            "likeCount" to ctx.rows("likes", "content" to row["id"]).size,
            "isLikedByCurrentUser" to (ctx.row("likes", "content" to row["id"], "user" to ctx.accountId) != null),
            "ancestors" to generateSequence(ctx.row("comments", "id" to row["parent"])) { ctx.row("comments", "id" to it["parent"]) }
                .map { commentOf(ctx, it, withReplies = false) }.toList(),
            "version" to mapOf("when" to row["created"], "number" to (row["version"] ?: 1)),
            "container" to ctx.page(row["content"])?.let {
                // Any child page row counts toward hasVisibleChildPages, with no check of whether
                // the user may see it, unlike the product, which counts only visible children.
                ctx.content(it) + ("hasVisibleChildPages" to ctx.rows("pages", "parent" to it["id"]).isNotEmpty())
            },
            "permissions" to mapOf("isRemovable" to (row["author"] == ctx.accountId), "isEditable" to (row["author"] == ctx.accountId),
                "isViewable" to true, "isResolvable" to (row["location"] == "inline")),
            "body" to mapOf("value" to gson.toJson(adf)),
            "author" to ctx.person(row["author"]),
            "location" to if (row["location"] == "inline") mapOf("__typename" to "InlineComment", "type" to "INLINE",
                "inlineMarkerRef" to markerOf(ctx, row), "inlineText" to top["inlineText"],
                "inlineResolveProperties" to mapOf("resolved" to (top["resolved"] == true)))
            else mapOf("__typename" to "FooterComment", "type" to "FOOTER"),
            "replies" to if (withReplies) ctx.rows("comments", "parent" to row["id"]).sortedBy { it["created"].toString() }.map { commentOf(ctx, it) } else null)
    }
}
