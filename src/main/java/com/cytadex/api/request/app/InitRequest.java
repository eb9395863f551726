/*
 * Maps the app-initialisation fields to strings through convertTo.
 */
package com.cytadex.api.request.app;

import com.cytadex.api.request.Request;

import java.util.HashMap;
import java.util.Map;

public class InitRequest implements Request {
    public Integer verCode;
    public String device;
    public Integer phoneType;

    @Override
    public Map<String, String> convertTo() {
        Map<String, String> ret = new HashMap<String, String>();
        // verCode and phoneType are converted with toString, so both must be non-null; device is
        // put directly and may map to a null value, which HashMap accepts.
        ret.put("verCode", verCode.toString());
        ret.put("device", device);
        ret.put("phoneType", phoneType.toString());
        return ret;
    }
}
