package com.cytadex.api.request.order;

import com.cytadex.api.response.Response;

/**
 * Reply of v1/logistics/packageStrategy: the envelope with an int module.
 */
public class FreightResponse extends Response {

    private int module;

    public int getModule() {
        return module;
    }
}
