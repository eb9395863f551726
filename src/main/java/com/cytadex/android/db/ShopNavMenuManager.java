/*
 * Reads shop menu rows, typed as NavMenu, through a ShopNavMenuDao taken from DatabaseManager's
 * session on first use and then cached.
 */
package com.cytadex.android.db;

import com.cytadex.android.db.dao.ShopNavMenuDao;
import com.cytadex.android.db.pojo.NavMenu;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ShopNavMenuManager {

	private ShopNavMenuDao shopNavMenuDao;

	private static ShopNavMenuManager instance = new ShopNavMenuManager();

	private ShopNavMenuManager() {
	}

	/**
	 * A parent id below 1 matches parentId 0 or NULL. A positive shopId is compared with the
	 * linkedType column, while 0 or less drops that condition.
	 */
	public List<NavMenu> getShopMenus(long parentId, int shopId) {
		QueryBuilder<NavMenu> builder = getShopNavMenuDao().queryBuilder();
		if (parentId < 1) {
			builder.whereOr(ShopNavMenuDao.Properties.parentId.eq(0),
					ShopNavMenuDao.Properties.parentId.isNull());
		} else {
			builder.where(ShopNavMenuDao.Properties.parentId.eq(parentId));
		}
		if (shopId > 0) {
			builder.where(ShopNavMenuDao.Properties.linkedType.eq(shopId));
		}

		return builder.build().list();
	}

	public ShopNavMenuDao getShopNavMenuDao() {
		// The session is read only once, so DatabaseManager.init must have run before the first
		// call.
		if (shopNavMenuDao == null) {
			shopNavMenuDao = DatabaseManager.getInstance().getDaoSession()
					.getShopNavMenuDao();
		}

		return shopNavMenuDao;
	}

	public static ShopNavMenuManager getInstance() {
		return instance;
	}
}
