/*
 * Holds a single int array for a cart request, with no conversion method.
 */
package com.cytadex.api.request.cart;

public class CartRequest {

    public int[] array;

}
