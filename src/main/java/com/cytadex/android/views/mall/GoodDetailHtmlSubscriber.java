/*
 * Builds the goods-detail HTML for the bottom fragment: a successful response's title, body and
 * end parts are joined, a style block is placed in front, and loadDetail receives the result.
 */
package com.cytadex.android.views.mall;

import com.cytadex.api.LogSubscriber;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.domain.goods.goodDetails;
import com.cytadex.util.LogUtils;

class GoodDetailHtmlSubscriber extends LogSubscriber {
    final GoodBottomFragment fragment;

    GoodDetailHtmlSubscriber(GoodBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        showHtml((ResponseObject<goodDetails>) t);
    }

    public void showHtml(ResponseObject<goodDetails> responseObject) {
        StringBuilder sb = new StringBuilder();
        // A failed response or a null result returns before loadDetail, so the fragment is not
        // called at all.
        if (!responseObject.success || responseObject.result == null) {
            return;
        }
        // Renaming every "width" to "wid" stops the content's own width settings from applying;
        // the style block added next is outside this replace, so its widths survive.
        String content = (responseObject.result.getHtmlTitle() + responseObject.result.getHtmlText() + responseObject.result.getHtmlEnd()).replace("width", "wid");
        sb.append("<style>img {width:100%;display:block;} table {width:100% !important }</style>");
        sb.append(content);
        LogUtils.debug("======html=====", sb.toString());
        fragment.loadDetail(sb.toString());
    }

}
