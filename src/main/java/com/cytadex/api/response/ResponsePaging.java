/*
 * Adds no fields; same envelope, list and paging fields as ResponseArray.
 */
package com.cytadex.api.response;

public class ResponsePaging<T> extends ResponseArray<T> {
	
}
