/*
 * A database row for one saved house search, mapped by the xUtils annotations to the table
 * "subscribe_info". SubscribeManager.syncUserSubscribe builds these from server data and saves
 * them. readSubscribe and readSubscribeChanged clear the counters and write the row back.
 * SubscribeListAdapter reads them to draw one list row each. getAreaName builds the row title from
 * the two area names. getHouseResourceList loads the houses stored for this subscription through a
 * new SubscribeHouseResourceManager.
 */
package com.galravia.houseproperty.potato.findhouse.subscrib;

import com.galravia.houseproperty.potato.DataModel;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

@Table(name = "subscribe_info")
public class SubscribeInfo implements DataModel {

    /**
     * The key is never generated locally, so callers must set it. syncUserSubscribe fills it with
     * the server's subscription id, which lets later lookups by that id find this row.
     */
    @Id(column = "id")
    @NoAutoIncrement
    private Long id;

    @Column(column = "houseAreaName")
    private String houseAreaName;

    @Column(column = "businessAreaName")
    private String businessAreaName;

    @Column(column = "price")
    private String price;

    @Column(column = "roomCount")
    private String roomCount;

    /** 未读数目 */
    @Column(column = "unreadCount")
    private int unreadCount;

    @Column(column = "coverUrl")
    private String coverUrl;

    /**
     * The owning user. removeMissingSubscribes loads rows by this value, so a row with the wrong
     * userId is never pruned for its real owner.
     */
    @Column(column = "userId")
    private int userId;

    /** 总的房源数目 */
    @Column(column = "houseResourceCount")
    private int houseResourceCount;

    /** 变化了的房源数目 */
    @Column(column = "hasChangedCount")
    private int hasChangedCount;

    /** 上次同步房源的时间 */
    @Column(column = "lastSyncHouseTime")
    private long lastSyncHouseTime;

    /**
     * Copied from the server on each sync. readSubscribeChanged clears it together with
     * hasChangedCount.
     */
    @Column(column = "hasNewChanged")
    private boolean hasNewChanged;

    /**
     * A no-argument constructor lets reflection-based mapping create an instance and fill fields
     * when reading rows.
     */
    public SubscribeInfo() {

    }

    /**
     * Used by syncUserSubscribe. Several neighbouring parameters share a type (four Strings, then
     * ints), so arguments passed in the wrong order still compile and silently land in the wrong
     * columns.
     */
    public SubscribeInfo(Long id, String houseAreaName, String businessAreaName,
            String price, String roomCount, int unreadCount, String coverUrl, int userId, int houseResourceCount,
            int hasChangedCount, long lastSyncHouseTime, boolean hasNewChanged) {
        super();
        this.id = id;
        this.houseAreaName = houseAreaName;
        this.businessAreaName = businessAreaName;
        this.price = price;
        this.roomCount = roomCount;
        this.unreadCount = unreadCount;
        this.coverUrl = coverUrl;
        this.userId = userId;
        this.houseResourceCount = houseResourceCount;
        this.hasChangedCount = hasChangedCount;
        this.lastSyncHouseTime = lastSyncHouseTime;
        this.hasNewChanged = hasNewChanged;
    }

    /**
     * Joins the two area names with a space. "A" and "B" give "A B"; "A" alone gives "A " with a
     * trailing space; "B" alone gives "B"; both null give "".
     */
    public String getAreaName() {
        StringBuilder sb = new StringBuilder();
        if (houseAreaName != null) {
            sb.append(houseAreaName).append(" ");
        }
        if (businessAreaName != null) {
            sb.append(businessAreaName);
        }
        return sb.toString();
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getHasChangedCount() {
        return hasChangedCount;
    }

    public String getHouseAreaName() {
        return houseAreaName;
    }

    public int getHouseResourceCount() {
        return houseResourceCount;
    }

    /**
     * 获取该条订阅的房源，并按照过滤条件过滤。
     */
    public List<SubscribeHouseResourceInfo> getHouseResourceList(SubscribeHouseFilterType filterType) {
        // A new manager is made on every call and given this row's id, so results follow whatever
        // is stored for that id at call time.
        SubscribeHouseResourceManager subscribeHouseResourceManager = new SubscribeHouseResourceManager();
        return subscribeHouseResourceManager.findBySubscribeIdAndFilterType(id, filterType);
    }

    public Long getId() {
        return id;
    }

    /**
     * Survives syncs: syncUserSubscribe copies this value from the existing local row, and uses 0
     * when the row is new.
     */
    public long getLastSyncHouseTime() {
        return lastSyncHouseTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRoomCount() {
        return roomCount;
    }

    /**
     * A value above zero makes SubscribeListAdapter show the count badge and the highlighted
     * background.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isHasNewChanged() {
        return hasNewChanged;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHasChangedCount(int hasChangedCount) {
        this.hasChangedCount = hasChangedCount;
    }

    public void setHasNewChanged(boolean hasNewChanged) {
        this.hasNewChanged = hasNewChanged;
    }

    public void setHouseAreaName(String houseAreaName) {
        this.houseAreaName = houseAreaName;
    }

    public void setHouseResourceCount(int houseResourceCount) {
        this.houseResourceCount = houseResourceCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastSyncHouseTime(long lastSyncHouseTime) {
        this.lastSyncHouseTime = lastSyncHouseTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
