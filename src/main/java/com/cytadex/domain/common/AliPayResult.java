/*
 * Parsing happens once, in the constructor, and the object is read-only afterwards; toString
 * rebuilds the key={value} form with the fields in a fixed order.
 */
package com.cytadex.domain.common;

/**
 * The string that Alipay's PayTask.pay returns, "resultStatus={9000};result={...};memo={...}",
 * split into its three fields. A field that the string lacks reads as "".
 */
public class AliPayResult {

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            // lastIndexOf, so a value that itself contains '}' keeps every brace but the final
            // one.
            int close = part.lastIndexOf('}');
            // A part with no "={", or with no '}' after it, is skipped, and its field stays "".
            if (open < 0 || close < open) {
                continue;
            }
            String key = part.substring(0, open).trim();
            String value = part.substring(open + 2, close);
            // Unknown keys are ignored, and a key that repeats keeps its last value.
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
