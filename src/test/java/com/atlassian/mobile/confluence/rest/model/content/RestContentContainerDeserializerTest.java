/*
 * Checks RestContentContainerDeserializer, registered with Gson for RestContentContainer, which
 * reads an id and a content type into the container. Ids may be JSON numbers or numeric strings,
 * an "att" prefix is removed first, and a contentType field takes priority over type.
 */
package com.atlassian.mobile.confluence.rest.model.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class RestContentContainerDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(RestContentContainer.class, new RestContentContainerDeserializer())
            .create();

    private RestContentContainer parse(String json) {
        return gson.fromJson(json, RestContentContainer.class);
    }

    @Test
    public void attachmentPrefixIsDroppedFromTheId() {
        // "att12345" loses its prefix and parses to 12345, while the quoted "678" and the bare
        // number 9 both read as Long ids.
        assertEquals(new RestContentContainer(12345L, "attachment"),
                parse("{\"id\":\"att12345\",\"type\":\"attachment\"}"));
        assertEquals(new RestContentContainer(678L, "page"), parse("{\"id\":\"678\",\"type\":\"page\"}"));
        assertEquals(new RestContentContainer(9L, "page"), parse("{\"id\":9,\"type\":\"page\"}"));
    }

    @Test
    public void contentTypeIsPreferredOverType() {
        // type says page but contentType says blogpost, and the container gets blogpost.
        assertEquals(new RestContentContainer(1L, "blogpost"),
                parse("{\"id\":\"1\",\"type\":\"page\",\"contentType\":\"blogpost\"}"));
    }

    @Test
    public void otherNonNumericIdsAreRejected() {
        try {
            // Only the att prefix is removed, so "page12" reaches number parsing and its
            // NumberFormatException reaches the caller unwrapped.
            parse("{\"id\":\"page12\",\"type\":\"page\"}");
            fail("expected a non-numeric id to be rejected");
        } catch (NumberFormatException expected) {
        }
    }
}
