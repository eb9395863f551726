/*
 * A single-method callback that receives one result of type T.
 */
package com.cytadex.api;

public interface ResultCallback<T> {
    void onResult(T t);
}
