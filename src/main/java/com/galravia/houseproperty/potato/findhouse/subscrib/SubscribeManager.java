package com.galravia.houseproperty.potato.findhouse.subscrib;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.findhouse.selectbudget.BudgetType;
import com.galravia.houseproperty.potato.findhouse.selectroom.RoomCountType;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseDescriptionConverter;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.HouseOperation;
import com.galravia.houseproperty.potato.net.HouseRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BudgetTypeDte;
import com.galravia.houseproperty.potato.thrift.CertificateStatusDte;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.HouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.thrift.RoomCountTypeDte;
import com.galravia.houseproperty.potato.thrift.SubscribeDto;
import com.galravia.houseproperty.potato.thrift.SubscribeHouseResourceDto;
import com.galravia.houseproperty.potato.thrift.ViewHouseResourceRecordDto;
import com.galravia.houseproperty.potato.user.UserDao;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

public final class SubscribeManager {

    /**
     * Despite the field name, this is a HouseAreaDao; convertTo uses its converTo to build the
     * HouseArea for each house.
     */
    private HouseAreaDao houseAreaConverter = new HouseAreaDao();
    private UserService userConverter = new UserService();
    private SubscribeInfoDao subscribeDao = new SubscribeInfoDao();
    private UserDao userManager = new UserDao();
    private DbUtils dbUtils = AppUtils.getDBInstance();
    private ThriftRpcClient rpcClient = new HouseRpcClient();

    public SubscribeManager() {
        // The client is set up once here, before any method can install an operation on it.
        this.rpcClient.initHouse();
    }

    /** 删除本地存在，而服务器不存在的订阅 */
    private void removeMissingSubscribes(int userId, List<SubscribeDto> subscribeList) {
        // Compares every local row against every server row by id, so n local and m server rows
        // cost n·m checks. Local ids 1, 2 and 3 against server ids 1 and 3 delete only row 2.
        // Every local row needs a non-null id, because longValue() unboxes it.
        List<SubscribeInfo> localSubSubscribes = subscribeDao.findByUserId(userId);
        for (SubscribeInfo localSubSubscribe : localSubSubscribes) {
            boolean hasSame = false;
            for (SubscribeDto serverSubSubscribe : subscribeList) {
                // Once a match is found, hasSame stays true for the rest of the inner loop. That
                // loop keeps scanning, since there is no break.
                hasSame = (serverSubSubscribe.getId() == localSubSubscribe.getId().longValue()) ? true : hasSame;
            }
            if (!hasSame) {
                subscribeDao.delete(localSubSubscribe);
            }
        }
    }

    /**
     * 提交预算、卧室等订阅信息
     */
    public void commitSubscribe(final int userId, final int startBudget, final int endBudget, final BudgetType budgetType,
            final List<RoomCountType> roomCountTypes) {
        // Saves the new search conditions on the server only. The operation returns null, and
        // nothing is written locally; a later syncUserSubscribe brings the new subscription down.
        rpcClient.setHouseRpcOperate(new HouseOperation() {
            @Override
            public RpcResult operate(BeefHouseResourceService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication
                        .getInstance()), DeviceTypeDte.ANDROID));
                // Maps the app enum to the Thrift enum by numeric value. The two must share
                // values, because Thrift's findByValue returns null for an unknown value.
                BudgetTypeDte budgetTypeDte = BudgetTypeDte.findByValue(budgetType.value());
                // A Set, so two room types with the same value are sent once.
                Set<RoomCountTypeDte> roomCountTypeDteList = new HashSet<RoomCountTypeDte>();
                for (RoomCountType roomCountType : roomCountTypes) {
                    roomCountTypeDteList.add(RoomCountTypeDte.findByValue(roomCountType.value()));
                }
                client.saveSubscribe(loginUserDto, startBudget, endBudget, budgetTypeDte, roomCountTypeDteList);
                return null;
            }
        }).toDo();
    }

    /** 把服务器传来的订阅房源转换成本地对象 */
    public SubscribeHouseResourceInfo convertTo(SubscribeHouseResourceDto subscribeHouseResourceDto, long subscribeId,
            SubscribeHouseFilterType filterType) {
        // With no house in the DTO, null is returned. findUserSubscribeHouseInfo adds that null to
        // its list as is.
        HouseResourceDto houseResourceDto = subscribeHouseResourceDto.getHouseResource();
        if (houseResourceDto == null) {
            return null;
        }
        SubscribeHouseResourceInfo houseResourceInfo = new SubscribeHouseResourceInfo();
        houseResourceInfo.setAddress(houseResourceDto.getAddress());
        HouseArea houseArea = houseAreaConverter.converTo(houseResourceDto.getAreaDto());
        houseResourceInfo.setAreaId(houseArea.getAreaId());
        houseResourceInfo.setArea(houseArea);
        // Optional enum fields are stored as their int values and are only set when present. The
        // others are left at the object's defaults.
        if (houseResourceDto.getDecorateInfoDte() != null) {
            houseResourceInfo.setDecorateInfo(houseResourceDto.getDecorateInfoDte().getValue());
        }
        houseResourceInfo.setDefaultPic(houseResourceDto.getDefaultPic());
        houseResourceInfo.setElevatorCount(houseResourceDto.getElevatorCount());
        houseResourceInfo.setExceedFiveYear(houseResourceDto.isExceedFiveYear());
        houseResourceInfo.setFloorHouseholdCount(houseResourceDto.getFloorHouseholdCount());
        houseResourceInfo.setFloorPosition(houseResourceDto.getFloorDescription());
        houseResourceInfo.setHallCount(houseResourceDto.getHallCount());
        houseResourceInfo.setHasElevator(houseResourceDto.isHasElevator());
        // Records which filter this house was fetched under, so stored houses can later be looked
        // up by subscription id and filter, as getHouseResourceList does.
        houseResourceInfo.setFilterType(filterType.getValue());
        houseResourceInfo.setHouseId(houseResourceDto.getId());
        if (houseResourceDto.getHouseOrientation() != null) {
            houseResourceInfo.setHouseOrientation(houseResourceDto.getHouseOrientation().getValue());
        }
        if (houseResourceDto.getHouseResourceStatus() != null) {
            houseResourceInfo.setHouseResourceStatus(houseResourceDto.getHouseResourceStatus().getValue());
        }
        houseResourceInfo.setListedPrice(houseResourceDto.getListedPrice());
        houseResourceInfo.setSubscribeId(subscribeId);
        houseResourceInfo.setIsOnly(houseResourceDto.isOnly);
        houseResourceInfo.setReceiveVisitTimeWorkingDay(houseResourceDto.getReceiveVisitTimeWorkingDay());
        houseResourceInfo.setReceiveVisitTimeNoWorkingDay(houseResourceDto.getReceiveVisitTimeNoWorkingDay());
        houseResourceInfo.setRoomCount(houseResourceDto.getRoomCount());
        houseResourceInfo.setSize(houseResourceDto.getSize());
        houseResourceInfo.setTotalFloorCount(houseResourceDto.getTotalFloorCount());
        houseResourceInfo.setUserId(houseResourceDto.getUser().getId());
        houseResourceInfo.setUserInfo(userConverter.converUserInfo(houseResourceDto.getUser()));
        houseResourceInfo.setContactForVisitor(houseResourceDto.isContactForVisitor);
        houseResourceInfo.setWashRoomCount(houseResourceDto.getWashRoomCount());
        houseResourceInfo.setStar(houseResourceDto.getStar());
        houseResourceInfo.setPushTime(subscribeHouseResourceDto.getPushTime());
        if (houseResourceDto.getHousePaymentTypeDte() != null) {
            houseResourceInfo.setHousePaymentType(houseResourceDto.getHousePaymentTypeDte().getValue());
        }
        houseResourceInfo.setHouseDescription(houseResourceDto.getHouseDescription());
        houseResourceInfo.setCityName(houseResourceDto.getCityName());
        // Joins the picture paths with "#_#" between them but not after the last. The list
        // ["a","b","c"] gives "a#_#b#_#c", and an empty list gives "".
        StringBuffer housePictureList = new StringBuffer();
        for (int i = 0; i < houseResourceDto.getHousePictureListSize(); i++) {
            String picturePath = houseResourceDto.getHousePictureList().get(i);
            housePictureList.append(picturePath);
            if (i != houseResourceDto.getHousePictureListSize() - 1) {
                housePictureList.append("#_#");
            }
        }
        if (houseResourceDto.getLivingStatusDte() != null) {
            houseResourceInfo.setLivingStatus(houseResourceDto.getLivingStatusDte().getValue());
        }
        if (houseResourceDto.getParkingInfoDte() != null) {
            houseResourceInfo.setParkingInfo(houseResourceDto.getParkingInfoDte().getValue());
        }
        houseResourceInfo.setHousePictureList(housePictureList.toString());
        houseResourceInfo.setListedNum(houseResourceDto.getListedNum());
        if (houseResourceDto.getHousePropertyNatureDte() != null) {
            houseResourceInfo.setHousePropertyNature(houseResourceDto.getHousePropertyNatureDte().getValue());
        }
        if (houseResourceDto.getHouseStructureDte() != null) {
            houseResourceInfo.setHouseStructure(houseResourceDto.getHouseStructureDte().getValue());
        }
        if (houseResourceDto.getHouseShapeInfoDto() != null) {
            houseResourceInfo.setHouseShapeAddress(houseResourceDto.getHouseShapeInfoDto().getHouseShapePicture());
        }
        // A non-blank build year is parsed as an integer. Non-numeric text makes Integer.valueOf
        // throw NumberFormatException, which ends the whole conversion.
        if (!StringUtils.isBlank(houseResourceDto.getBuildYear())) {
            houseResourceInfo.setBuildYear(Integer.valueOf(houseResourceDto.getBuildYear()));
        }
        // A missing certificate status is stored as CertificateStatusDte.NO instead of being left
        // unset.
        if (houseResourceDto.getCertificateStatus() != null) {
            houseResourceInfo.setHouseIdentifyStatus(houseResourceDto.getCertificateStatus().getValue());
        } else {
            houseResourceInfo.setHouseIdentifyStatus(CertificateStatusDte.NO.getValue());
        }
        if (houseResourceDto.getHouseSellingDescriptionDto() != null) {
            houseResourceInfo.setHouseResourceDescriptionExtra(HouseDescriptionConverter.convertTo(
                    houseResourceInfo.getHouseId(), houseResourceDto.getHouseSellingDescriptionDto()));
        }
        // Each picture DTO becomes a HouseResourcePicture tied to this house's id. Its zone and
        // picture type are read without null checks.
        List<HouseResourcePictureDto> pictureDtos = houseResourceDto.getHouseResourcePictureList();
        List<HouseResourcePicture> resourcePictures = new ArrayList<HouseResourcePicture>();
        for (HouseResourcePictureDto pictureDto : pictureDtos) {
            HouseResourcePicture picture = new HouseResourcePicture(pictureDto.getHouseZone().getValue(),
                    pictureDto.getPictureId(), pictureDto.getPictureUrl(), pictureDto.getPictureTypeDte().getValue(),
                    pictureDto.getPosition(), houseResourceInfo.getHouseId(), pictureDto.isVideo, pictureDto.videoUrl);
            resourcePictures.add(picture);
        }
        houseResourceInfo.setTransientHouseResourcePictureList(resourcePictures);
        return houseResourceInfo;
    }

    /**
     * 删除一条subscribe
     */
    public void deleteSubscribe(final int userId, final SubscribeInfo info) {
        rpcClient.setHouseRpcOperate(new HouseOperation() {
            @Override
            public RpcResult operate(BeefHouseResourceService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication
                        .getInstance()), DeviceTypeDte.ANDROID));
                client.deleteSubscribe(loginUserDto, info.getId());
                return null;
            }
        }).toDo();
        subscribeDao.delete(info);
    }

    /** 分页查询订阅房源信息 */
    public List<SubscribeHouseResourceInfo> findUserSubscribeHouseInfo(final int userId, final SubscribeHouseFilterType filterType,
            final long subscribeId, final int pageIndex, final int pageSize) {
        // The server gets a flag that is true for any filter other than ALL. The page of houses
        // comes back in RpcResult.list.
        RpcResult rpcResult = rpcClient.setHouseRpcOperate(new HouseOperation() {
            @Override
            public RpcResult operate(BeefHouseResourceService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication
                        .getInstance()), DeviceTypeDte.ANDROID));
                List<SubscribeHouseResourceDto> list = client.getSubscribeHouseResources(loginUserDto, subscribeId,
                        !filterType.equals(SubscribeHouseFilterType.ALL), pageIndex, pageSize);
                return new RpcResult(null, list, null);
            }
        }).toDo();
        List<SubscribeHouseResourceInfo> houseInfoList = new ArrayList<SubscribeHouseResourceInfo>();
        List<SubscribeHouseResourceDto> arr = (List<SubscribeHouseResourceDto>) rpcResult.list;
        // A null or empty page gives an empty list, never null. Otherwise each item is converted
        // in order, with the same subscription id and filter.
        if (arr != null && !arr.isEmpty()) {
            for (int i = 0; i < arr.size(); i++) {
                houseInfoList.add(this.convertTo(arr.get(i), subscribeId, filterType));
            }
        }
        return houseInfoList;
    }

    /** 查看订阅数 */
    public void readSubscribe(SubscribeInfo subscribeInfo) {
        // Marks all houses as read in the local row only; the server is not told.
        subscribeInfo.setUnreadCount(0);
        subscribeDao.updateSubscribe(subscribeInfo);
    }

    /** 查看变化数 */
    public void readSubscribeChanged(SubscribeInfo subscribeInfo) {
        // Clears both the changed count and the new-change flag together, so the row stops
        // reporting changes.
        subscribeInfo.setHasChangedCount(0);
        subscribeInfo.setHasNewChanged(false);
        subscribeDao.updateSubscribe(subscribeInfo);
    }

    /** 记录浏览房源的数据到服务器 */
    public void recordHouseView(final int userId, final List<SubscribeHouseResourceInfo> infos) {
        rpcClient.setHouseRpcOperate(new HouseOperation() {
            @Override
            public RpcResult operate(BeefHouseResourceService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication
                        .getInstance()), DeviceTypeDte.ANDROID));
                List<ViewHouseResourceRecordDto> list = new ArrayList<ViewHouseResourceRecordDto>();
                // Each record takes the clock when it is built, so items in one call may differ by
                // a few milliseconds. The whole list is sent in one RPC.
                for (SubscribeHouseResourceInfo info : infos) {
                    ViewHouseResourceRecordDto recordDto = new ViewHouseResourceRecordDto();
                    recordDto.setHouseResourceId(info.getHouseId());
                    recordDto.setViewTime(new Date().getTime());
                    list.add(recordDto);
                }
                client.saveViewHouseResourceRecord(loginUserDto, list);
                return null;
            }
        }).toDo();
    }

    /** 同步用户的订阅至本地数据库 */
    public void syncUserSubscribe(final int userId) {
        // step1:获取用户的所有subscribe
        RpcResult rpcResult = rpcClient.setHouseRpcOperate(new HouseOperation() {
            @Override
            public RpcResult operate(BeefHouseResourceService.Client client) throws TException {
                LoginUserDto loginUserDto = new LoginUserDto(userId, new DeviceDto(AppUtils.getUniqueCode(TApplication
                        .getInstance()), DeviceTypeDte.ANDROID));
                List<SubscribeDto> list = client.getAllSubscribes(loginUserDto);
                return new RpcResult(null, list, null);
            }
        }).toDo();
        // On an error, a null list or an empty list, nothing local changes. That includes the
        // pruning step, so an empty server response leaves every local subscription in place.
        if (rpcResult.list == null || rpcResult.list.isEmpty() || rpcResult.isError()) return;
        // step2:保存到本地数据库
        List<SubscribeInfo> subscribeList = new ArrayList<SubscribeInfo>();
        for (SubscribeDto subscribeDto : (List<SubscribeDto>) rpcResult.list) {
            // The existing row is read only to keep its lastSyncHouseTime, with 0 for a new
            // subscription. Every other field is taken from the server, and userId comes from the
            // parameter.
            SubscribeInfo info = subscribeDao.findById(subscribeDto.getId());
            long lastSyncHouseTime = info != null ? info.getLastSyncHouseTime() : 0;
            SubscribeInfo info2 = new SubscribeInfo(Long.valueOf(subscribeDto.getId()), subscribeDto.getHouseAreaName(),
                    subscribeDto.getBusinessAreaName(), subscribeDto.getPrice(), subscribeDto.getRoomCount(),
                    subscribeDto.getUnreadCount(), subscribeDto.getCoverUrl(), userId, subscribeDto.getTotalCount(),
                    subscribeDto.getHasChangedCount(), lastSyncHouseTime, subscribeDto.hasNewChanged);
            subscribeList.add(info2);
        }
        // Always true here, because the early return has already ruled out an empty list.
        if (!rpcResult.list.isEmpty()) {
            subscribeDao.saveUserSubscribe(subscribeList);
        }
        // step3:删除本地存在，而服务器不存在的订阅
        this.removeMissingSubscribes(userId, (List<SubscribeDto>) rpcResult.list);
    }

}
