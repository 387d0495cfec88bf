/*
 * Turns a JSON object into a RestContentContainer holding a numeric id and a type string, reading
 * the type from "contentType" when that key is present and from "type" otherwise.
 */
package com.atlassian.mobile.confluence.rest.model.content;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RestContentContainerDeserializer implements JsonDeserializer<RestContentContainer> {

    @Override
    public RestContentContainer deserialize(JsonElement jsonElement, Type type,
                                            JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {


        JsonObject jsonObject = jsonElement.getAsJsonObject();

        String str = jsonObject.get("id").getAsString();
        // An id such as "att123" loses its three-character prefix and becomes "123", so that
        // Long.valueOf below can parse it as a number.
        final String id = str.startsWith("att") ?
                str.substring(3, str.length()) :
                str;

        final String typeColumnName = !jsonObject.has("contentType") ? "type" : "contentType";

        return new RestContentContainer(Long.valueOf(id), jsonObject.get(typeColumnName).getAsString());
    }
}
