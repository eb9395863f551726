package com.cytadex.android.db.pojo;

/**
 * A nav-menu entry as TypeService reads it from v1/navmenu/getNavMenu, the path that
 * NavMenuService reads as NavMenu.
 */
public class Type extends NavMenu {
}
