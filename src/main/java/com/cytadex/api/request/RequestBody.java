/*
 * Contract for objects that convert themselves into a single String.
 */
package com.cytadex.api.request;

public interface RequestBody {
    String convertTo();
}
