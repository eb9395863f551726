/*
 * Query helpers over the nav menu table through greenDAO. Each method fetches the DAO anew from
 * DatabaseManager's session. When no session exists yet, list and single-row methods return null
 * and hasMenus returns false. In most methods a parent id below 1 means top level and matches
 * parentId 0 or NULL, and several methods drop a condition when its argument is zero or not
 * positive.
 */
package com.cytadex.android.db;

import com.cytadex.android.db.dao.DaoSession;
import com.cytadex.android.db.dao.NavMenuDao;
import com.cytadex.android.db.pojo.NavMenu;
import com.cytadex.util.LogUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class NavMenuManager {

	private NavMenuDao navMenuDao;

	private static NavMenuManager instance = new NavMenuManager();

	private NavMenuManager() {
	}

	@Deprecated
	public List<NavMenu> getRootMenus(long type) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			// A type below 1 selects top-level menus; otherwise type itself is used as the parent
			// id. A showTop of 1 is then required as well.
			if (type < 1) {
				builder.whereOr(
						NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.parentId.isNull());
			} else {
				builder.where(NavMenuDao.Properties.parentId.eq(type));
			}
			navMenus = builder.where(NavMenuDao.Properties.showTop.eq(1))
					.build().list();
		}
		return navMenus;
	}

	@Deprecated
	public List<NavMenu> getAllMenusByParent(long parentId) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			if (parentId < 1) {
				builder.whereOr(
						NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.parentId.isNull());
			} else {
				builder.where(NavMenuDao.Properties.parentId.eq(parentId));
			}
			navMenus = builder.build().list();
		}
		return navMenus;
	}

	/**
	 * The four conditions are ANDed. parentId must be exactly 0, so rows with a NULL parent are
	 * not returned, unlike the parent-below-1 handling elsewhere.
	 */
	public List<NavMenu> getHomeMenus(long owner) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			builder.where(NavMenuDao.Properties.parentId.eq(0));
			builder.where(NavMenuDao.Properties.regionId.eq(owner));
			builder.where(NavMenuDao.Properties.showTop.eq(1));
			builder.where(NavMenuDao.Properties.type.eq(1));
			navMenus = builder.build().list();
		}
		return navMenus;
	}

	/**
	 * role is matched against the type column and shopId against regionId, with results ordered by
	 * sortNo from high to low. parentId is compared directly, so 0 does not match NULL parents.
	 */
	public List<NavMenu> getMenusByGroup(long parentId, int role, long shopId) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			builder.where(NavMenuDao.Properties.parentId.eq(parentId));
			builder.where(NavMenuDao.Properties.type.eq(role));
			builder.where(NavMenuDao.Properties.regionId.eq(shopId));
			builder.orderDesc(NavMenuDao.Properties.sortNo);
			navMenus = builder.build().list();
		}
		return navMenus;
	}

	public List<NavMenu> getHomeHeadMenus(long parentId, int type, long regionId) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			if (parentId < 1) {
				builder.whereOr(
						NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.parentId.isNull());
			} else {
				builder.where(NavMenuDao.Properties.parentId.eq(parentId));
			}
			// A type or regionId of 0 leaves that column unfiltered.
			if (0 != type) {
				builder.where(NavMenuDao.Properties.type.eq(type));
			}
			if (0 != regionId) {
				builder.where(NavMenuDao.Properties.regionId.eq(regionId));
			}
			navMenus = builder.orderDesc(NavMenuDao.Properties.sortNo).build().list();

			// 首页菜单集合
			LogUtils.debug("homeHeadView", "-----000000---->" + navMenus.size());
			// An empty result falls back to the default top menus: parentId 0, isDefault 1 and
			// regionId other than -1, also ordered by sortNo from high to low.
			if (navMenus != null && navMenus.size() > 0) {
				LogUtils.debug("homeHeadView", "-----11111---->" + navMenus.size());
			} else {
				// 首页默认菜单集合
				navMenus = navMenuDao.queryBuilder().where(NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.isDefault.eq(1),
						NavMenuDao.Properties.regionId.notEq(-1))
						.orderDesc(NavMenuDao.Properties.sortNo)
						.build().list();
				LogUtils.debug("homeHeadView", "-----22222---->" + navMenus.size());
			}
		}
		return navMenus;
	}

	/**
	 * 获得通过过滤的菜单集合
	 *
	 * @param parentId
	 *            父id
	 * @param type
	 *            角色类型
	 * @param regionId
	 *            区域id，非0时参与过滤
	 * @param lvPos
	 *            非0时追加的区域id条件
	 * @return 过滤之后符合菜单内容
	 */
	public List<NavMenu> getFilteredMenus(long parentId, int type, long regionId, int lvPos) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			if (parentId < 1) {
				builder.whereOr(
						NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.parentId.isNull());
			} else {
				builder.where(NavMenuDao.Properties.parentId.eq(parentId));
			}
			if (0 != type) {
				builder.where(NavMenuDao.Properties.type.eq(type));
			}
			if (0 != regionId) {
				builder.where(NavMenuDao.Properties.regionId.eq(regionId));
			}
			// regionId and lvPos both filter the regionId column and are ANDed. With both nonzero,
			// rows match only when the two are equal: 3 and 3 keep region 3, while 3 and 5 match
			// nothing.
			if (lvPos != 0) {
				builder.where(NavMenuDao.Properties.regionId.eq(lvPos));
			}
			navMenus = builder.build().list();
		}
		return navMenus;
	}

	/**
	 * showTop is filtered only when lvShowTop is positive; the region condition always applies.
	 */
	public List<NavMenu> getMenusByOwner(long lvShowTop, long lvAreaId) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			if (lvShowTop > 0) {
				builder.where(NavMenuDao.Properties.showTop.eq(lvShowTop));
			}
			navMenus = builder.where(NavMenuDao.Properties.regionId.eq(lvAreaId)).build().list();
		}
		return navMenus;
	}


	public List<NavMenu> getMenusByShopId(long shopId) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			navMenus = builder.where(NavMenuDao.Properties.regionId.eq(shopId)).build().list();
		}
		return navMenus;
	}

	/**
	 * shopId is passed in as the parent id. Link type 0 adds no link filter, and type 1 is
	 * required.
	 */
	public List<NavMenu> getTopMenus(long shopId) {
		return getMenusByTypeAndParent(shopId, 0, 1);
	}

	/**
	 * Returns null both when no session exists and when no row has this id.
	 */
	public NavMenu getMenuById(long id) {
		NavMenuDao navMenuDao = getNavMenuDao();
		NavMenu navMenu = null;
		if (navMenuDao != null) {
			return navMenuDao.queryBuilder().where(NavMenuDao.Properties.id.eq(id)).build().unique();
		}
		return navMenu;
	}

	public List<NavMenu> getMenusByTypeAndParent(long parentId, int linkType, int type) {
		List<NavMenu> navMenus = null;
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			QueryBuilder<NavMenu> builder = navMenuDao.queryBuilder();
			if (parentId < 1) {
				builder.whereOr(
						NavMenuDao.Properties.parentId.eq(0),
						NavMenuDao.Properties.parentId.isNull());
			} else {
				builder.where(NavMenuDao.Properties.parentId.eq(parentId));
			}
			if (linkType > 0) {
				builder.where(NavMenuDao.Properties.linkedType.eq(linkType));
			}
			if (type > 0) {
				builder.where(NavMenuDao.Properties.type.eq(type));
			}
			navMenus = builder.build().list();
		}
		return navMenus;
	}


	/**
	 * Loads every row to test for any; it is false without a session.
	 */
	public boolean hasMenus() {
		NavMenuDao navMenuDao = getNavMenuDao();
		if (navMenuDao != null) {
			return navMenuDao.queryBuilder().build().list().size() > 0;
		}
		return false;
	}

	/**
	 * Not cached, unlike the other managers, so a session created by a later init is picked up on
	 * the next call.
	 */
	public NavMenuDao getNavMenuDao() {
		DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
		if (daoSession != null) {
			return daoSession.getNavMenuDao();
		}
		return null;
	}

	public static NavMenuManager getInstance() {
		return instance;
	}

}
