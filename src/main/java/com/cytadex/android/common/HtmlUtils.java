package com.cytadex.android.common;

/**
 * Prepares plain message text for Html.fromHtml, which would otherwise drop its line breaks.
 */
public class HtmlUtils {

    public static String toHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
