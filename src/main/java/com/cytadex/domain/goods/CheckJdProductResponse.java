/*
 * Exposes private result and dingWeiCanShu strings through getters only; neither getter replaces
 * null.
 */
package com.cytadex.domain.goods;

public class CheckJdProductResponse {
    private String result;
    private String dingWeiCanShu;

    public String getDingWeiCanShu() {
        return dingWeiCanShu;
    }

    public String getResult() {
        return result;
    }
}
