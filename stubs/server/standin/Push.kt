// Stand-in code (stubs/server): push notifications' side of the site (graphql/push.graphqls): the device's push
// registration (`rest/nativemobile/1.0/push-notification/registration`, POST and DELETE), kept in the data's
// `pushRegistrations` (`id`, `user`, `token`, `os`, `build`), and what a notification's actions send: a like on a
// page or comment (`likes`), a reply (`comments`); a page saved for later is Page.kt's. Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Push(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Mutation") { type ->
            type.dataFetcher("likeContent") { env ->
                val ctx = env.ctx
                val id = env.getArgument<Map<String, Any?>>("input")!!["contentId"].toString()
                require(ctx.page(id) != null || ctx.row("comments", "id" to id) != null) { "no content $id" }
                if (ctx.row("likes", "content" to id, "user" to ctx.accountId) == null) {
                    data.add("likes", mutableMapOf("site" to ctx.cloudId, "content" to id, "user" to ctx.accountId, "when" to Data.now()))
                }
                mapOf("content" to mapOf("__typename" to "Content", "id" to id))
            }
            type.dataFetcher("createFooterComment") { env ->
                val ctx = env.ctx
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val page = ctx.page(input["containerId"]) ?: error("no page ${input["containerId"]}")
                val parent = input["parentCommentId"]?.toString()
                require(parent == null || ctx.row("comments", "id" to parent, "content" to page["id"]) != null) { "no comment $parent on ${page["id"]}" }
                @Suppress("UNCHECKED_CAST")
                val body = input["commentBody"] as Map<String, Any?>
                val adf = gson.fromJson(body["value"].toString(), Any::class.java)
                // The stored HTML is only the ADF document's text and mention texts run together
                // inside one paragraph, so formatting, links and paragraph breaks are lost, unlike
                // Confluence, which renders the whole document.
                val row = data.add("comments", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "content" to page["id"],
                    "parent" to parent, "location" to "footer", "author" to ctx.accountId, "created" to Data.now(),
                    "html" to "<p>${adfTexts(adf).joinToString("")}</p>", "adf" to adf))
                comment(ctx, row)
            }
        }
    }

    /** A comment row as the gateway's Comment. */
    private fun comment(ctx: Ctx, row: Row): Map<String, Any?> = mapOf(
        "id" to row["id"],
        "likeCount" to ctx.rows("likes", "content" to row["id"]).size,
        "isLikedByCurrentUser" to (ctx.row("likes", "content" to row["id"], "user" to ctx.accountId) != null),
        "ancestors" to generateSequence(ctx.row("comments", "id" to row["parent"])) { ctx.row("comments", "id" to it["parent"]) }
            .map { mapOf("id" to it["id"]) }.toList(),
        "version" to mapOf("when" to row["created"], "number" to 1),
        "container" to ctx.page(row["content"])?.let {
            ctx.content(it) + ("hasVisibleChildPages" to ctx.rows("pages", "parent" to it["id"]).isNotEmpty())
        },
        "permissions" to mapOf("isRemovable" to (row["author"] == ctx.accountId), "isEditable" to (row["author"] == ctx.accountId),
            "isViewable" to true, "isResolvable" to false),
        "body" to mapOf("value" to gson.toJson(row["adf"] ?: mapOf("version" to 1, "type" to "doc", "content" to emptyList<Any>()))),
        "author" to ctx.person(row["author"]),
        "location" to mapOf("__typename" to if (row["location"] == "inline") "InlineComment" else "FooterComment",
            "type" to row["location"].toString().uppercase()),
        "replies" to ctx.rows("comments", "parent" to row["id"]).map { comment(ctx, it) })

    override fun routes(router: Router) {
        StandIn.gateway.rest(router, "POST", "nativemobile/1.0/push-notification/registration") { ctx, call ->
            val token = call.json["token"] as? String
            if (token.isNullOrBlank()) return@rest call.json(mapOf("message" to "token is missing"), 400)
            // one registration a token, user and site, as the service keeps them
            val row = ctx.row("pushRegistrations", "token" to token, "user" to ctx.accountId)
                ?: data.add("pushRegistrations", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(),
                    "user" to ctx.accountId, "token" to token, "os" to call.json["os"], "build" to call.json["build"]))
            call.json(mapOf("registrationId" to row["id"]))
        }
        // sent without a token: the registration's id is what the device holds
        router.on(SignIn.API_PRIVATE, "DELETE", "/ex/confluence/{cloudId}/rest/nativemobile/1.0/push-notification/registration/{id}") { call ->
            val gone = data.remove("pushRegistrations", "site" to call.param("cloudId"), "id" to call.param("id"))
            call.send(if (gone > 0) 204 else 404)
        }
    }
}
