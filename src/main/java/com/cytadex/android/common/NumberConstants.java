/*
 * Three shared integer type constants, with the values 1, 2 and 3.
 */
package com.cytadex.android.common;

public class NumberConstants {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
}
