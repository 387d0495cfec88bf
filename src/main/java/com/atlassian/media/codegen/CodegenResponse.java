package com.atlassian.media.codegen;

import java.util.List;
import java.util.Map;

/**
 * A media API response: its outcome and the headers it came with.
 */
public interface CodegenResponse {

    ClientResponseStatus getOutcome();

    void setOutcome(ClientResponseStatus outcome);

    Map<String, List<String>> getHeaders();

    void setHeaders(Map<String, List<String>> headers);
}
