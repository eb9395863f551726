package com.cytadex.util;

/**
 * Result codes returned by the API
 *
 */
public final class ResultCodes {

    /**
     * 执行成功
     */
    public static final String SUCCESS_CODE_0000 = "0000";
    public static final String SUCCESS_TEXT = "SUCCESS";

    public static final String ERROR_CODE_11001 = "11001";
    public static final String ERROR_CODE_11002 = "11002";

}
