package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import io.socket.client.Manager
import io.socket.emitter.Emitter
import io.socket.parser.Packet
import java.net.URI
import org.json.JSONArray

/**
 * Manager that tells its owner about each outgoing event name, so a socket handler exists before
 * that packet is sent.
 */
class CollabEditingSocketManager(
    uri: URI,
    opts: Manager.Options,
    private val addSocketHandler: (String) -> Unit
) : Manager(uri, opts) {
    /**
     * Event names that already have a handler. This set is never cleared, so each name registers
     * once per manager.
     */
    private val handledEvents = mutableSetOf<String>()
    override fun emit(event: String?, vararg args: Any?): Emitter {
        // Packet type 2 is an event packet; register a handler the first time each event name is sent
        ((args.firstOrNull() as? Packet<*>)?.takeIf { it.type == 2 }?.data as? JSONArray)?.let { data ->
            data.getString(0).let { event ->
                if (handledEvents.add(event)) {
                    addSocketHandler.invoke(event)
                }
            }
        }
        return super.emit(event, *args)
    }
}
