/*
 * Looks up and saves FavoriteAbstract rows through the shared xUtils DbUtils handle from
 * AppUtils.getDBInstance(). A lookup returns the first row whose userId matches, and a save
 * inserts or updates the row.
 */
package com.galravia.houseproperty.potato.house.collection;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

public final class FavoriteAbstractDao {

    private DbUtils dbUtils = AppUtils.getDBInstance();

    public FavoriteAbstract findByUserId(final long userId) {
        FavoriteAbstract favorite = null;
        try {
            // Returns null both when no row has this userId and when the query throws, so callers
            // cannot tell the two apart.
            favorite = dbUtils.findFirst(Selector.from(FavoriteAbstract.class)
                    .where("userId", "=", userId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return favorite;
    }

    public void saveData(final FavoriteAbstract favoriteAbstract) {
        try {
            dbUtils.saveOrUpdate(favoriteAbstract);
        } catch (DbException e) {
            // A failed save is only logged, so the caller never learns of it.
            LogUtils.i(e.getMessage());
        }
    }
}
