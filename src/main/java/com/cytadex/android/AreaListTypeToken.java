/*
 * Gson type token that captures ResponseArray<Area> as a full generic type, so an area list can be
 * deserialized without losing its element type.
 */
package com.cytadex.android;

import com.google.gson.reflect.TypeToken;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.api.response.ResponseArray;

class AreaListTypeToken extends TypeToken<ResponseArray<Area>> {
    final LocalAreaService service;

    AreaListTypeToken(LocalAreaService service) {
        super();
        this.service = service;
    }
}
