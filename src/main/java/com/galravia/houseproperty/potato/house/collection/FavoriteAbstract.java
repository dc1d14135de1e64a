/*
 * Maps one row of favorite_abstract per user, keyed by userId and holding change and total counts
 * plus a cover string. The favorite houses themselves are not in the row. getFavoriteHouse reads
 * the FavoriteHouseResource rows whose collectorId equals this userId through a new DAO on every
 * call.
 */
package com.galravia.houseproperty.potato.house.collection;

import com.galravia.houseproperty.potato.DataModel;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * @Description 收藏摘要模型, 存储在本地数据库表 favorite_abstract 中.
 * @Package com.galravia.houseproperty.potato.house.collection
 */
@Table(name = "favorite_abstract")
public class FavoriteAbstract implements DataModel {

    /**
     * No auto-increment, so userId must be set before saving; the database does not generate it,
     * and it is the only key per user.
     */
    @Id(column = "userId")
    @NoAutoIncrement
    private long userId;

    @Column(column = "hasChangedCount")
    private int hasChangedCount;

    /**
     * 收藏数.
     */
    @Column(column = "totalCount")
    private int totalCount;

    @Column(column = "cover")
    private String cover;

    public List<FavoriteHouseResource> getFavoriteHouse() {
        // Queries again on every call with no caching. totalCount is a separate column, not
        // computed from this list, so the two agree only if callers keep them in step.
        return new FavoriteHouseDao().findByCollectorId(userId);
    }

    public String getCover() {
        return cover;
    }

    public int getHasChangedCount() {
        return hasChangedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasChangedCount(int hasChangedCount) {
        this.hasChangedCount = hasChangedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
