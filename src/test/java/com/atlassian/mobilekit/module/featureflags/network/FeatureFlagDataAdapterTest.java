/*
 * Checks FeatureFlagDataAdapter as registered with Gson for FeatureFlagData, parsing small JSON
 * objects through parse. A flag's value keeps its JSON kind: a number, a boolean, a string, null,
 * or an object kept as JSON text. A missing or null ruleId reads as null, while an object without
 * key or reason has to be rejected.
 */
package com.atlassian.mobilekit.module.featureflags.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;

public class FeatureFlagDataAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(FeatureFlagData.class, new FeatureFlagDataAdapter())
            .create();

    private FeatureFlagData parse(String json) {
        return gson.fromJson(json, FeatureFlagData.class);
    }

    @Test
    public void valuesKeepTheirJsonKind() {
        FeatureFlagData number = parse("{\"key\":\"n\",\"value\":3,\"reason\":\"RULE_MATCH\",\"ruleId\":\"r1\"}");
        assertEquals("n", number.getKey());
        assertEquals("RULE_MATCH", number.getReason());
        // The integer 3 reads back as the Double 3.0, so it is compared with 3.0.
        assertEquals(3.0, number.getValue());
        assertEquals("r1", number.getRuleId());

        assertEquals(Boolean.TRUE, parse("{\"key\":\"b\",\"value\":true,\"reason\":\"OFF\"}").getValue());
        assertEquals("maybe", parse("{\"key\":\"s\",\"value\":\"maybe\",\"reason\":\"OFF\"}").getValue());
        assertNull(parse("{\"key\":\"z\",\"value\":null,\"reason\":\"OFF\"}").getValue());
        // The nested object comes back as compact JSON text with no spaces, not as a map.
        assertEquals("{\"a\":[1,2]}", parse("{\"key\":\"o\",\"value\":{\"a\":[1,2]},\"reason\":\"OFF\"}").getValue());
    }

    @Test
    public void missingOrNullRuleIdGivesNull() {
        assertNull(parse("{\"key\":\"k\",\"value\":1,\"reason\":\"FALLTHROUGH\"}").getRuleId());
        assertNull(parse("{\"key\":\"k\",\"value\":1,\"reason\":\"FALLTHROUGH\",\"ruleId\":null}").getRuleId());
    }

    @Test
    public void missingKeyOrReasonIsAnError() {
        assertFails("{\"value\":1,\"reason\":\"OFF\"}");
        assertFails("{\"key\":\"k\",\"value\":1}");
    }

    /**
     * Any of the four listed exceptions counts as a rejection; another exception type escapes and
     * errors the test, and a normal return reaches fail.
     */
    private void assertFails(String json) {
        try {
            parse(json);
        } catch (NullPointerException | UnsupportedOperationException | IllegalStateException | JsonParseException e) {
            return;
        }
        fail("expected " + json + " to be rejected");
    }
}
