/*
 * An unchecked exception that has no message or cause, only its type.
 */
package com.cytadex.api;

/**
 * Api 异常
 */
public class ApiException extends RuntimeException {

    public ApiException() {
    }
}
