/*
 * Contract for request objects that convert their fields into a String-to-String map.
 */
package com.cytadex.api.request;

import java.util.Map;

public interface Request {
    Map<String, String> convertTo();
}
