/*
 * Gives access to the GoodsCollect table through a DAO taken from DatabaseManager's session on
 * first use and then cached.
 */
package com.cytadex.android.db;

import com.cytadex.android.db.dao.GoodsCollectDao;
import com.cytadex.android.db.pojo.GoodCollectId;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class GoodsCollectManager {

	private GoodsCollectDao goodsCollectDao;

	private static GoodsCollectManager instance = new GoodsCollectManager();

	private GoodsCollectManager() {
	}

	public List<GoodCollectId> queryCollects(long regionId, boolean isAll) {

		// The builder gets no conditions, so the result is every stored row, whatever arguments
		// are passed.
		QueryBuilder<GoodCollectId> lvBuilder = getGoodsCollectDao()
				.queryBuilder();

		return lvBuilder.build().list();
	}

	public GoodsCollectDao getGoodsCollectDao() {
		// Requires DatabaseManager.init to have run before the first call; the DAO is then kept.
		if (goodsCollectDao == null) {
			goodsCollectDao = DatabaseManager.getInstance().getDaoSession()
					.getGoodsCollectDao();
		}
		return goodsCollectDao;
	}

	public static GoodsCollectManager getInstance() {
		return instance;
	}
}
