// Stand-in code (stubs/server): the gateway's answers for the Saved tab's changes (graphql/saved.graphqls):
// starring and unstarring a page change the data's `favourites` of the user, which the `saves` search lists.
// Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Saved(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Mutation") { type ->
            type.dataFetcher("favouritePage") { env -> favourite(env.ctx, env.getArgument("favouritePageInput"), true) }
            type.dataFetcher("unfavouritePage") { env -> favourite(env.ctx, env.getArgument("favouritePageInput"), false) }
        }
    }

    /** The page's favourite of the user set or removed; null (an error) for a page that is not there. */
    private fun favourite(ctx: Ctx, input: Map<String, Any?>?, on: Boolean): Map<String, Any?> {
        val page = ctx.page(input?.get("pageId")) ?: error("no such page ${input?.get("pageId")}")
        data.remove("favourites", "site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId)
        if (on) data.add("favourites", mutableMapOf("site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId, "when" to Data.now()))
        return mapOf("content" to ctx.content(page))
    }
}
