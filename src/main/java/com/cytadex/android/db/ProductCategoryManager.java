/*
 * Queries the product category tree stored through greenDAO, using a DAO taken from
 * DatabaseManager's session on first use and then cached. The two child lookups load every row,
 * then search the nested children lists in memory. They check the children of each loaded row
 * first and, if none match, the children of the last child visited.
 */
package com.cytadex.android.db;

import android.util.Log;

import com.cytadex.android.db.dao.ProductCategoryTreeDao;
import com.cytadex.android.db.pojo.ProductCategoryTree;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryManager {

    private ProductCategoryTreeDao categoryDao;
    private static ProductCategoryManager instance = new ProductCategoryManager();

    private ProductCategoryManager() {
    }
    /**
     * greenDAO's unique() with no conditions returns the only row, null for an empty table, and
     * throws when there are several rows.
     */
    public ProductCategoryTree getRootCategory() {
        return getCategoryDao().queryBuilder().build().unique();
    }

    public List<ProductCategoryTree> getChildCategories(int id) {
        ProductCategoryTreeDao categoryDao = getCategoryDao();
        List<ProductCategoryTree> cList = null;
        List<ProductCategoryTree> list = null;
        List<ProductCategoryTree> list3 = new ArrayList<ProductCategoryTree>();
        List<ProductCategoryTree> list2 = new ArrayList<ProductCategoryTree>();
        List<ProductCategoryTree> tree3 = new ArrayList<ProductCategoryTree>();
        // An empty table ends the lookup with null before any search.
        cList = categoryDao.queryBuilder().build().list();
        if (null != cList && cList.size() > 0) {
            // A stored row whose own id equals id is returned at once, ahead of any children
            // search.
            list = categoryDao.queryBuilder().where(ProductCategoryTreeDao.Properties.id.eq(id)).build().list();
            if (null != list && list.size() > 0){
                return list;
            }else {
                ProductCategoryTree tree2 = null;
                // tree2 ends as the last child of the last row that has children; the fallback
                // below searches only that child's children.
                for (int i = 0; i < cList.size(); i++) {
                    list2 = cList.get(i).children;
                    if (null != list2 && list2.size()>0) {
                        for (int j = 0; j < list2.size() ; j++) {
                            tree2 = list2.get(j);
                            if (tree2.id.intValue() == id) {
                               list3.add(tree2);
                            }else {
                                Log.e("list2", "id不相等");
                            }
                        }
                    }
                }
                if (null != list3 && list3.size() > 0) {
                    return list3;
                }else {
                    // Example: the rows' children are C1 (id 10) and C2 (id 11), and C2 has a
                    // child G (id 20). Asking for 20 finds no child, then scans C2's children and
                    // returns [G]. If the last child has no children, the result is null; if it
                    // has children but none match, the result is an empty list.
                    if (null != tree2 && null != tree2.children && tree2.children.size() > 0) {
                        for (int j = 0; j < tree2.children.size(); j++) {
                            ProductCategoryTree tree = tree2.children.get(j);
                            if (tree.id.intValue() == id) {
                                tree3.add(tree);
                            }else {
                                Log.e("list3", "id不相等");
                            }
                        }
                        return  tree3;
                    } else {
                        Log.e("三级","三级数据为空");
                    }
                }
            }

        }
        return null;
    }

    /**
     * Matches on parentId instead of id and skips the direct row query. Otherwise it follows the
     * same two-step search as getChildCategories, giving null for an empty table or when no
     * fallback children exist.
     */
    public List<ProductCategoryTree> getChildCategoriesByParent(int parent) {
        ProductCategoryTreeDao categoryDao = getCategoryDao();
        List<ProductCategoryTree> cList = null;
        List<ProductCategoryTree> list = null;
        List<ProductCategoryTree> list2 = new ArrayList<ProductCategoryTree>();
        List<ProductCategoryTree> list3 = new ArrayList<ProductCategoryTree>();
        List<ProductCategoryTree> tree3 = new ArrayList<ProductCategoryTree>();
        cList = categoryDao.queryBuilder().build().list();
        if (null != cList && cList.size() > 0) {
            ProductCategoryTree tree2 = null;
            for (int i = 0; i < cList.size(); i++) {
                list2 = cList.get(i).children;
                if (null != list2 && list2.size() > 0) {
                    for (int j = 0; j < list2.size(); j++) {
                        tree2 = list2.get(j);
                        // Each child visited must have a non-null parentId, since it is unboxed
                        // for the comparison.
                        if (tree2.parentId.intValue() == parent) {
                            list3.add(tree2);
                        } else {
                            Log.e("list2", "id不相等,没有数据");
                        }
                    }
                }
            }
            if (null != list3 && list3.size() > 0) {
                return list3;
            } else {
                // Unlike getChildCategories, the fallback logs nothing when the last child has no
                // children, and falls through to null.
                if (null != tree2 && null != tree2.children && tree2.children.size() > 0) {
                    for (int j = 0; j < tree2.children.size(); j++) {
                        ProductCategoryTree tree = tree2.children.get(j);
                        if (tree.parentId.intValue() == parent) {
                            tree3.add(tree);
                        }
                    }
                    return tree3;
                }
            }
        }
        return null;
    }

    /**
     * Only a type below 1 returns rows, namely those with parentId 0 or NULL. Any other type
     * returns null.
     */
    public List<ProductCategoryTree> getTopCategories(int type) {
        QueryBuilder<ProductCategoryTree> builder = getCategoryDao().queryBuilder();

        List<ProductCategoryTree> cList = null;
        if (type < 1) {
            cList = builder.whereOr(ProductCategoryTreeDao.Properties.parentId.eq(0),
                    ProductCategoryTreeDao.Properties.parentId.isNull()).build().list();
            return cList;
        }
        return null;
    }

    /**
     * unique() without conditions gives a row only when the table holds exactly one; an empty
     * table gives null.
     */
    public ProductCategoryTree getFirstCategory() {
        if(getCategoryDao()!=null){
        	ProductCategoryTree ptCategory = getCategoryDao().queryBuilder().unique();
        	if(ptCategory != null){
                return ptCategory;
            }
        }
        return null;
    }

    public ProductCategoryTreeDao getCategoryDao() {
        if (categoryDao == null) {
            categoryDao = DatabaseManager.getInstance().getDaoSession().getProductCategoryTreeDao();
        }

        return categoryDao;
    }

    public static ProductCategoryManager getInstance() {
        return instance;
    }

}
