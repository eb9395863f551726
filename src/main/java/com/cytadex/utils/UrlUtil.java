/*
 * Splits a URL string at '?' into a lowercased path and a map of query parameters with lowercased
 * names, without percent-decoding.
 */
package com.cytadex.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
	
	public static String getUrlPath(String url) {
		String path = null;
		String trimmedURL = url.trim().toLowerCase();
		String[] tmp = trimmedURL.split("[?]");
		if (trimmedURL.length() > 0 && tmp[0] != null) {
			path = tmp[0];
		}
		return path;
	}

	private static String getQueryString(String url) {
		String queryString = null;
		String trimmedURL = url.trim();
		String[] tmp = trimmedURL.split("[?]");
		if (trimmedURL.length() > 1 && tmp.length > 1 && tmp[1] != null) {
			queryString = tmp[1];
		}
		return queryString;
	}

	public static Map<String, String> getQueryParams(String url) {
		Map<String, String> params = new HashMap<String, String>();
		String queryString = getQueryString(url);
		if (queryString != null) {
			String[] paramArr = queryString.split("[&]");
			for (String s : paramArr) {
				// In a=b=c only b is kept. A bare key maps to an empty value, and a repeated key
				// overwrites the earlier entry.
				String[] set = s.split("[=]");
				if (set.length > 1) {
					params.put(set[0].toLowerCase(), set[1]);
				} else if (!"".equals(set[0])) {
					params.put(set[0].toLowerCase(), "");
				}
			}
		}
		return params;
	}
}
