/*
 * Declares no fields or methods, so it carries no mapped data.
 */
package com.cytadex.api.response.user;

public class FileResult {
}
