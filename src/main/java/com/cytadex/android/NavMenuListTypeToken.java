/*
 * Gson type token that captures ResponseArray<NavMenu> as a full generic type, so a menu list can
 * be deserialized with its element type.
 */
package com.cytadex.android;

import com.google.gson.reflect.TypeToken;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.api.response.ResponseArray;

class NavMenuListTypeToken extends TypeToken<ResponseArray<NavMenu>> {
    final NavMenuService service;

    NavMenuListTypeToken(NavMenuService service) {
        super();
        this.service = service;
    }
}
