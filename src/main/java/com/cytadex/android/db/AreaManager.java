/*
 * Read-only queries on the Area table through a greenDAO AreaDao taken from DatabaseManager's
 * session on first use, so DatabaseManager.init must have run before the first query. The methods
 * filter by flag columns (isCity, whetherCity, isHot), by level, parent id, name or id.
 * getFullAreaName chains findAreaById calls along parent links.
 */
package com.cytadex.android.db;

import com.cytadex.android.db.dao.AreaDao;
import com.cytadex.android.db.pojo.Area;
import com.cytadex.util.AppPrefs;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class AreaManager {

    private AreaDao areaDao;

    private static AreaManager instance = new AreaManager();

    private AreaManager() {
    }

    public boolean hasAreas() {
        // Loads every row just to count it; an empty table gives false.
        int lvCnt = getAreaDao().queryBuilder().build().list().size();
        return lvCnt > 0;
    }

    @Deprecated
    public Area getCurrentArea() {
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        return getAreaDao().queryBuilder().where(AreaDao.Properties.id.eq(AppPrefs.getCurrentAreaId())).build().unique();
    }

    public List<Area> getCityAreas() {
        QueryBuilder<Area> lvBuilder = getAreaDao().queryBuilder();
        // Both conditions are ANDed, so level-1 rows are left out even when isCity is 1.
        return lvBuilder.where(AreaDao.Properties.isCity.eq(1), AreaDao.Properties.level.gt(1)).list();
    }

    public List<Area> getEnabledTopAreas() {
        return getAreaDao().queryBuilder()
                .where(AreaDao.Properties.whetherCity.eq(1), AreaDao.Properties.isHot.eq(1))
                .list();
    }

    public List<Area> getEnabledTopAreasByD() {
        return getAreaDao().queryBuilder()
                .where(AreaDao.Properties.whetherCity.eq(1), AreaDao.Properties.isCity.eq(1))
                .list();
    }

    public List<Area> getLevelOneAreas() {
        return getAreaDao().queryBuilder().where(AreaDao.Properties.level.eq(1)).build().list();
    }

    /**
     * 可用的所有区域
     */
    public List<Area> getEnabledAreas() {
        return getAreaDao().queryBuilder()
                .where(AreaDao.Properties.whetherCity.eq(1))
                .build().list();
    }

    /**
     * 根据code查询城市
     */
    public Area findAreaByCode(String lvCode) {
        if (lvCode == null) return null;
        // The code argument is matched against the name column and only level-2 rows qualify. A
        // null code returns null without any query.
        return getAreaDao().queryBuilder().where(AreaDao.Properties.name.eq(lvCode), AreaDao.Properties.level.eq(2)).build().unique();
    }

    public Area findAreaById(long id) {
        return getAreaDao().queryBuilder().where(AreaDao.Properties.id.eq(id)).build().unique();
    }

    public String getFullAreaName(long areaId) {
        // The starting id must exist, because its name is read before any null check.
        Area lvArea = findAreaById(areaId);
        String lvName = "" + lvArea.getName();
        // Walks up through parent ids and prepends each ancestor's name with no separator; for
        // example, X under Y under Z gives "ZYX". The walk stops at a null parent id, a level
        // below 1, or a parent id that has no row.
        while (lvArea != null && lvArea.getParentId() != null && lvArea.getLevel() >= 1) {
            lvArea = findAreaById(lvArea.getParentId());
            if (lvArea == null) break;
            lvName = lvArea.getName() + lvName;
        }
        return lvName;
    }

    public List<Area> getChildAreas(long parentId) {
        return getAreaDao().queryBuilder().where(AreaDao.Properties.parentId.eq(parentId)).build().list();
    }

    public AreaDao getAreaDao() {
        // Cached on first call; later calls keep using that DAO even if the session is replaced.
        if (areaDao == null) {
            areaDao = DatabaseManager.getInstance().getDaoSession().getAreaDao();
        }

        return areaDao;
    }

    public static AreaManager getInstance() {
        return instance;
    }
}
