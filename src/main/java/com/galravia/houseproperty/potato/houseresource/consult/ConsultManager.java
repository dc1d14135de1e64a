package com.galravia.houseproperty.potato.houseresource.consult;

import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.housearea.HouseArea;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseDescriptionConverter;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.ConsultOperation;
import com.galravia.houseproperty.potato.net.ConsultRpcClient;
import com.galravia.houseproperty.potato.net.RpcResult;
import com.galravia.houseproperty.potato.net.ThriftRpcClient;
import com.galravia.houseproperty.potato.thrift.BeefConsultService;
import com.galravia.houseproperty.potato.thrift.ConsultSessionDto;
import com.galravia.houseproperty.potato.thrift.ConsultSessionTypeDte;
import com.galravia.houseproperty.potato.thrift.DeviceDto;
import com.galravia.houseproperty.potato.thrift.DeviceTypeDte;
import com.galravia.houseproperty.potato.thrift.HouseResourceDto;
import com.galravia.houseproperty.potato.thrift.HouseResourcePictureDto;
import com.galravia.houseproperty.potato.thrift.LoginUserDto;
import com.galravia.houseproperty.potato.user.UserService;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.ByteUtils;

import android.os.AsyncTask;

import de.greenrobot.event.EventBus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.thrift.TException;

/**
 * Each instance owns one local store, two converters and one RPC client, and every public method
 * works through these shared fields.
 */
public final class ConsultManager {

    /**
     * Local persistence for sessions and message details. Unlike the other fields it is
     * package-private, so classes in this package can reach it.
     */
    ConsultDao localStore = new ConsultDao();
    /**
     * Turns the area DTO of a house resource into a HouseArea inside convertTo.
     */
    private HouseAreaDao houseAreaConverter = new HouseAreaDao();
    /**
     * Converts the user DTOs of the listing owner, the buyer and the seller inside convertTo.
     */
    private UserService userInfoConverter = new UserService();
    /**
     * Declared as ThriftRpcClient but built as a ConsultRpcClient. Every remote call in this class
     * goes through setConsultRpcOperate on it.
     */
    private ThriftRpcClient consultRpc = new ConsultRpcClient();

    public ConsultManager() {
        // initConsult runs here, before any RPC method of this instance can be called.
        consultRpc.initConsult();
    }


    /**
     * 构建consult Message对象
     */
    private static UserHouseResourceConsultDetail buildDetail(int senderId, int receiverId, boolean forSeller, String message, int messageType) {
        // The new message starts as read and is stamped with the current millisecond time. The
        // send paths later use that time, with the sender and receiver or with the session id, to
        // find the saved row again. Content and messageType are set only for the four known types;
        // any other value leaves them unset. For example, a messageType equal to TYPE_PIC's value
        // stores the message as content with the picture type.
        UserHouseResourceConsultDetail detail = new UserHouseResourceConsultDetail();
        detail.setSenderId(senderId);
        detail.setSendTime(System.currentTimeMillis());
        detail.setReceiverId(receiverId);
        detail.setRead(true);
        detail.setForSeller(forSeller);
        if (messageType == HouseResourceConsultType.TYPE_TEXT.getValue()) {
            detail.setContent(message);
            detail.setMessageType(messageType);
        }
        if (messageType == HouseResourceConsultType.TYPE_PIC.getValue()) {
            detail.setContent(message);
            detail.setMessageType(HouseResourceConsultType.TYPE_PIC.getValue());
        }
        if (messageType == HouseResourceConsultType.TYPE_HOUSE_ADDRESS.getValue()) {
            detail.setContent(message);
            detail.setMessageType(HouseResourceConsultType.TYPE_HOUSE_ADDRESS.getValue());
        }
        if (messageType == HouseResourceConsultType.TYPE_VISIT_TIME.getValue()) {
            detail.setContent(message);
            detail.setMessageType(HouseResourceConsultType.TYPE_VISIT_TIME.getValue());
        }
        // sendMessageType is set for every input value, and it is the field the async send paths
        // branch on.
        detail.setSendMessageType(messageType);
        return detail;
    }

    /**
     * Converts every server DTO, saves them as one batch, then deletes each local session whose id
     * matches no server id. For example, local ids {1,2,3} and server ids {2,4} save or update 2
     * and 4 and delete 1 and 3. An empty server list saves nothing and deletes every local session
     * passed in.
     */
    private void syncSessions(List<ConsultSession> localStoreSession, List<ConsultSessionDto> serverSession) {
        List<ConsultSession> sessions = new ArrayList<>();
        for (ConsultSessionDto sessionDto : serverSession) {
            sessions.add(convertTo(sessionDto));
        }
        // Skips the batch save when the server returned no sessions, but deletion below still
        // runs.
        if (!sessions.isEmpty()) {
            //保存服务器返回的session
            localStore.saveOrUpdateSession(sessions);
        }

        //删除其余本地的session
        for (ConsultSession session : localStoreSession) {
            // 是否需要删除
            boolean needDel = true;
            // Nested scan: each local session is checked against the whole server list.
            for (ConsultSessionDto sessionDto : serverSession) {
                if (sessionDto.getId() == session.getId()) {
                    needDel = false;
                }
            }

            // Only the session row goes here; its messages stay, whereas deleteConsultSession also
            // removes them through deleteConsultBySession.
            if (needDel) {
                localStore.deleteSession(session);
            }
        }
    }

    /**
     * 拉黑客户
     *
     * @param sellerId 卖家ID
     * @param buyerId  买家ID
     * @return 如果成功则返回true，否则false
     */
    public final boolean blackUser(final int sellerId, final int buyerId) {
        return !consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                // LoginUserDto pairs the acting user id with a DeviceDto built from the app's
                // unique code and the Android type; every call in this class builds it the same
                // way.
                service.blackUser(
                        new LoginUserDto(sellerId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        buyerId);
                return null;
            }
        }).toDo().isError();
    }

    /**
     * 买家发起咨询
     */
    public final long consultHouseResource(final int senderId, final int receiverId, final int houseResourceId, final String message) {
        // The server returns the session id of the consult. It travels back in the extra slot of
        // RpcResult and is unboxed here.
        RpcResult sent = consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                // Text is sent as a plain string, unlike the picture path, which sends bytes.
                long sessionId = service.consultHouseResource(
                        new LoginUserDto(senderId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        receiverId,
                        houseResourceId,
                        message);
                // The first two slots stay null; only extra is read by the caller.
                return new RpcResult(null, null, sessionId);
            }
        }).toDo();
        // A failed call gives 0, the value the send paths read as a failed send.
        return sent.isError() ? 0 : (Long) sent.extra;
    }

    /**
     * 买家发起咨询(包含图片)
     */
    public final long consultHouseResourceWithFile(final int senderId, final int receiverId, final int houseResourceId, final String message) {
        RpcResult sent = consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                // For picture messages the content string is turned into bytes by
                // ByteUtils.getByte and wrapped in a ByteBuffer for the service.
                ByteBuffer buff = ByteBuffer.wrap(ByteUtils.getByte(message));
                long sessionId = service.consultHouseResourceWithFile(
                        new LoginUserDto(senderId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        receiverId,
                        houseResourceId,
                        buff);
                return new RpcResult(null, null, sessionId);
            }
        }).toDo();
        // A failed call gives 0, the value the send paths read as a failed send.
        return sent.isError() ? 0 : (Long) sent.extra;
    }

    /**
     * Returns null for a null DTO. Otherwise it copies the session id, remark, buyer, seller and a
     * flat copy of the house resource into a ConsultSession. Enum fields are stored as their int
     * getValue() and only when present, so the local default stays otherwise. The house resource,
     * its user, area, picture lists, buyer and seller are read without null checks.
     */
    public final ConsultSession convertTo(ConsultSessionDto thriftModel) {
        if (thriftModel == null) {
            return null;
        }
        ConsultSession localModel = new ConsultSession();
        HouseResourceDto resource = thriftModel.getHouseResource();
        localModel.setId(thriftModel.getId());
        // houseResource Info
        localModel.setAddress(resource.getAddress());
        // Both the area id and the whole area object are kept on the session.
        HouseArea area = houseAreaConverter.converTo(resource.getAreaDto());
        localModel.setHouseAreaId(area.getAreaId());
        localModel.setHouseArea(area);
        if (resource.getDecorateInfoDte() != null) {
            localModel.setDecorateInfo(resource.getDecorateInfoDte().getValue());
        }
        localModel.setDefaultPic(resource.getDefaultPic());
        localModel.setElevatorCount(resource.getElevatorCount());
        localModel.setExceedFiveYear(resource.isExceedFiveYear());
        localModel.setFloorHouseholdCount(resource.getFloorHouseholdCount());
        localModel.setFloorPosition(resource.getFloorDescription());
        localModel.setHallCount(resource.getHallCount());
        localModel.setHasElevator(resource.isHasElevator());
        localModel.setStar(resource.getStar());
        localModel.setHouseResourceId(resource.getId());
        localModel.setCityName(resource.getCityName());
        if (resource.getHouseOrientation() != null) {
            localModel.setHouseOrientation(resource.getHouseOrientation().getValue());
        }
        localModel.setListedPrice(resource.getListedPrice());
        // isOnly and isContactForVisitor are read as public DTO fields rather than through
        // getters.
        localModel.setIsOnly(resource.isOnly);
        localModel.setReceiveVisitTimeWorkingDay(resource.getReceiveVisitTimeWorkingDay());
        localModel.setReceiveVisitTimeNoWorkingDay(resource.getReceiveVisitTimeNoWorkingDay());
        localModel.setRoomCount(resource.getRoomCount());
        localModel.setSize(resource.getSize());
        localModel.setTotalFloorCount(resource.getTotalFloorCount());
        // The listing owner is kept twice, as a bare id and as converted user info.
        localModel.setUserId(resource.getUser().getId());
        localModel.setUserInfo(userInfoConverter.converUserInfo(resource.getUser()));
        localModel.setContactForVisitor(resource.isContactForVisitor);
        localModel.setWashRoomCount(resource.getWashRoomCount());
        localModel.setRemark(thriftModel.getRemark());
        if (resource.getHousePaymentTypeDte() != null) {
            localModel.setHousePaymentType(resource.getHousePaymentTypeDte().getValue());
        }
        localModel.setHouseDescription(resource.getHouseDescription());
        // Joins the picture list with "#_#" and puts no separator after the last item. For
        // example, ["a","b","c"] gives "a#_#b#_#c", one item gives just that item, and an empty
        // list gives "".
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < resource.getHousePictureListSize(); i++) {
            buff.append(resource.getHousePictureList().get(i));
            if (i != resource.getHousePictureListSize() - 1) {
                buff.append("#_#");
            }
        }

        // 住房现状
        if (resource.getLivingStatusDte() != null) {
            localModel.setLivingStatus(resource.getLivingStatusDte().getValue());
        }

        // 停车情况
        if (resource.getParkingInfoDte() != null) {
            localModel.setParkingInfo(resource.getParkingInfoDte().getValue());
        }
        // 出售说明
        if (resource.getHouseSellingDescriptionDto() != null) {
            // The converter gets the house resource id narrowed to int.
            localModel.setHouseResourceDescriptionExtra(HouseDescriptionConverter.convertTo(
                    (int) localModel.getHouseResourceId(), resource.getHouseSellingDescriptionDto()));
        }
        // Stores the joined string built above. It is set here, after the other fields, but the
        // order has no effect.
        localModel.setHousePictureList(buff.toString());
        localModel.setListedNum(resource.getListedNum());
        // 产权性质
        if (resource.getHousePropertyNatureDte() != null) {
            localModel.setHousePropertyNature(resource.getHousePropertyNatureDte().getValue());
        }
        // 房屋结构
        if (resource.getHouseStructureDte() != null) {
            localModel.setHouseStructure(resource.getHouseStructureDte().getValue());
        }
        // 房屋图纸
        if (resource.getHouseShapeInfoDto() != null) {
            localModel.setHouseShapeAddress(resource.getHouseShapeInfoDto().getHouseShapePicture());
        }
        // 建造年份
        if (!StringUtils.isBlank(resource.getBuildYear())) {
            // Only a non-blank build year is parsed; text that is not a plain integer, such as one
            // with spaces, makes Integer.valueOf throw NumberFormatException.
            localModel.setBuildYear(Integer.valueOf(resource.getBuildYear()));
        }

        List<HouseResourcePictureDto> houseResourcePictureList = resource.getHouseResourcePictureList();
        List<HouseResourcePicture> localHouseResourcePictureList = new ArrayList<>();
        // Each picture DTO becomes a HouseResourcePicture tied to this house resource id. Its
        // house zone and picture type enums are read with getValue() without null checks.
        for (HouseResourcePictureDto dto : houseResourcePictureList) {
            HouseResourcePicture pic = new HouseResourcePicture(dto.getHouseZone().getValue(),
                    dto.getPictureId(),
                    dto.getPictureUrl(),
                    dto.getPictureTypeDte().getValue(),
                    dto.getPosition(),
                    localModel.getHouseResourceId(),
                    dto.isVideo,
                    dto.videoUrl);
            localHouseResourcePictureList.add(pic);
        }
        // This structured picture list sits next to the joined string from the older picture list
        // and is set through a separate setter.
        localModel.setTransientHouseResourcePictureList(localHouseResourcePictureList);

        // buyer&seller
        localModel.setBuyerId(thriftModel.getBuyer().getId());
        localModel.setBuyer(userInfoConverter.converUserInfo(thriftModel.getBuyer()));

        localModel.setSellerId(thriftModel.getSeller().getId());
        localModel.setSeller(userInfoConverter.converUserInfo(thriftModel.getSeller()));
        return localModel;
    }

    /**
     * 删除咨询
     *
     * @param userId  用户ID，可以是卖家也可以是买家
     * @param session 要删除的session
     */
    public final void deleteConsultSession(final int userId, final ConsultSession session) {
        // The id is copied into a final local so the anonymous operation can use it.
        final long sessionId = session.getId();
        // The result of the remote delete is ignored, so the local session and its messages are
        // removed whether or not the server call succeeded.
        consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                service.deleteConsultSession(
                        new LoginUserDto(userId,
                                new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        sessionId);
                return null;
            }
        }).toDo();
        // The session row goes first, then every message stored under its id.
        localStore.deleteSession(session);
        localStore.deleteConsultBySession(session.getId());
    }

    /**
     * 获取买的或者卖家的所有session
     *
     * @param buyerOrSellerId 买家或者卖家ID
     */
    public final List<ConsultSessionDto> getAllConsultSessions(final int buyerOrSellerId, final ConsultSessionTypeDte type) {
        // Callers always get a non-null list: the server's sessions, or a new empty list when the
        // list slot is null or empty, which also covers a failed call.
        RpcResult result = fetchConsultSessions(buyerOrSellerId, type);
        if (result.list != null && !result.list.isEmpty()) {
            // The raw cast assumes the list in RpcResult is an ArrayList.
            return (ArrayList) result.list;
        }
        return new ArrayList<ConsultSessionDto>();
    }

    private RpcResult fetchConsultSessions(final int buyerOrSellerId, final ConsultSessionTypeDte type) {
        // Shared by getAllConsultSessions and both sync methods; the sessions come back in the
        // list slot of RpcResult.
        return consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                List<ConsultSessionDto> sessions = service.getAllConsultSessions(
                        new LoginUserDto(buyerOrSellerId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)), type);
                return new RpcResult(null, sessions, null);
            }
        }).toDo();
    }

    /**
     * 标记该session下的所有的咨询为已读
     *
     * @param sessionId 回话ID
     */
    public final void readMessageBySession(final long sessionId) {
        // Works only locally and makes no RPC: it loads the session's details with the false flag,
        // marks each one read and writes them all back in one update.
        List<UserHouseResourceConsultDetail> details = localStore.getLocalMessageDetailBySessionId(sessionId, false);
        for (UserHouseResourceConsultDetail detail : details) {
            detail.setRead(true);
        }
        localStore.updateLocalMessageDetail(details);
    }

    /**
     * 备注咨询session
     *
     * @param sellerId  卖家用户ID
     * @param session   要备注的session
     * @param remarkMsg 备注信息
     */
    public final void remarkConsult(final int sellerId, final ConsultSession session, final String remarkMsg) {
        final long sessionId = session.getId();
        // The RPC result is ignored. The caller's session object is then changed and saved locally
        // in any case.
        consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                service.saveMessageMark(
                        new LoginUserDto(sellerId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        sessionId,
                        remarkMsg);
                return null;
            }
        }).toDo();
        // This changes the session object the caller passed in, not a copy.
        session.setRemark(remarkMsg);
        localStore.updateLocalSession(session);
    }

    /**
     * 发送房屋位置信息
     */
    public final long sendHouseResourceAddressMessage(final int senderId, final int receiverId, final int houseResourceId, final String houseAddress) {
        RpcResult sent = consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                // The address text is sent as given; the returned id reaches the caller through
                // extra.
                long id = service.sendHouseResourceAddressMessage(
                        new LoginUserDto(senderId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        receiverId,
                        houseResourceId,
                        houseAddress);
                return new RpcResult(null, null, id);
            }
        }).toDo();
        // A failed call gives 0, the value the send paths read as a failed send.
        return sent.isError() ? 0 : (Long) sent.extra;
    }

    /**
     * 发送消息
     */
    public final void sendMessage(final int senderId, final int receiverId, final int houseResourceId, final boolean forSeller, final String message, final int messageType) {
        // For a message whose session may not exist yet. The saved row's session id is filled in
        // from whatever id the send call returns.
        final UserHouseResourceConsultDetail detail = buildDetail(senderId, receiverId, forSeller, message, messageType);
        // 0 marks the message as pending; doInBackground changes it to 1 on success or 2 on
        // failure.
        detail.setSendStatus(0);
        AppUtils.executeAsyncTask(new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The row saved in onPreExecute is found again by receiver, sender and the
                // millisecond send time set in buildDetail, and that stored row is the one
                // updated.
                UserHouseResourceConsultDetail transientDetail = localStore.findByReceiverSenderAndSendTime(
                        detail.getReceiverId(),
                        detail.getSenderId(),
                        detail.getSendTime());
                // Holds the id returned by whichever send method matched the message type; a
                // failed send yields 0.
                Long sendStatus = null;
                // 文字消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_TEXT.getValue()) {
                    sendStatus = consultHouseResource(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 图片消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_PIC.getValue()) {
                    sendStatus = consultHouseResourceWithFile(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 位置消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_HOUSE_ADDRESS.getValue()) {
                    sendStatus = sendHouseResourceAddressMessage(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 时间消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_VISIT_TIME.getValue()) {
                    sendStatus = sendVisistHouseMessage(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // The returned id becomes the row's session id, so the first message joins the
                // session the server assigned.
                transientDetail.setConsultSessionId(sendStatus);
                transientDetail.setSendError(sendStatus == 0);
                // For example, a returned id of 57 gives session id 57, sendError false and status
                // 1; a failed send gives 0, true and 2.
                transientDetail.setSendStatus(sendStatus == 0 ? 2 : 1);
                localStore.updateLocalMessageDetail(transientDetail);
                return transientDetail;
            }

            @Override
            protected void onPostExecute(Object result) {
                UserHouseResourceConsultDetail transientDetail = (UserHouseResourceConsultDetail) result;
                // onPostExecute runs on the main thread after the background work, so subscribers
                // get the updated row there.
                EventBus.getDefault().post(new ConsultDetailBox(transientDetail));
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs before doInBackground, so the row already exists when the
                // background lookup runs.
                localStore.saveLocalMessageDetail(detail);
            }
        });
    }

    /**
     * 当且仅当会话存在的时候起效
     */
    public final void sendMessageInSession(final long consultSessionId, final int senderId, final int receiverId, final int houseResourceId, final boolean forSeller, final String message, final int messageType) {
        // Same flow as sendMessage, but the session id is known up front. The row is found by
        // session id and send time, and the id returned by the send does not overwrite the session
        // id. Before sending, it also posts a ConsultDetailWrapper with the pending row, then a
        // ConsultDetailBox with the result.
        final UserHouseResourceConsultDetail detail = buildDetail(senderId, receiverId, forSeller, message, messageType);
        detail.setConsultSessionId(consultSessionId);
        detail.setSendStatus(0);
        AppUtils.executeAsyncTask(new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                UserHouseResourceConsultDetail transientDetail = localStore.findBySessionIdAndSendTime(
                        detail.getConsultSessionId(),
                        detail.getSendTime());
                Long sendStatus = null;
                // 文字消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_TEXT.getValue()) {
                    sendStatus = consultHouseResource(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 图片消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_PIC.getValue()) {
                    sendStatus = consultHouseResourceWithFile(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 位置消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_HOUSE_ADDRESS.getValue()) {
                    sendStatus = sendHouseResourceAddressMessage(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }
                // 时间消息
                if (detail.getSendMessageType() == HouseResourceConsultType.TYPE_VISIT_TIME.getValue()) {
                    sendStatus = sendVisistHouseMessage(detail.getSenderId(), detail.getReceiverId(), houseResourceId, detail.getContent());
                }

                // The return value is used only to detect failure (0), not as a session id.
                transientDetail.setSendError(sendStatus == 0);
                transientDetail.setSendStatus(sendStatus == 0 ? 2 : 1);
                localStore.updateLocalMessageDetail(transientDetail);
                return transientDetail;
            }

            @Override
            protected void onPostExecute(Object result) {
                UserHouseResourceConsultDetail transientDetail = (UserHouseResourceConsultDetail) result;
                EventBus.getDefault().post(new ConsultDetailBox(transientDetail));
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                localStore.saveLocalMessageDetail(detail);
                // The row is read back after saving, so the wrapper posted to subscribers holds
                // the stored row rather than the built detail.
                UserHouseResourceConsultDetail transientDetail = localStore.findBySessionIdAndSendTime(
                        detail.getConsultSessionId(),
                        detail.getSendTime());
                EventBus.getDefault().post(new ConsultDetailWrapper(transientDetail));
            }
        });

    }

    /**
     * 发送看房时间约定
     */
    public final long sendVisistHouseMessage(final int senderId, final int receiverId, final int houseResourceId, final String message) {
        RpcResult sent = consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                // The visit-time text is sent as given; the returned id reaches the caller through
                // extra.
                long id = service.sendVisistHouseMessage(
                        new LoginUserDto(senderId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        receiverId,
                        houseResourceId,
                        message);
                return new RpcResult(null, null, id);
            }
        }).toDo();
        // A failed call gives 0, the value the send paths read as a failed send.
        return sent.isError() ? 0 : (Long) sent.extra;
    }

    /**
     * 和买家同步最近的session
     *
     * @param adviserId 用户ID
     */
    public final void syncBuyerConsultSession(int adviserId) {
        // Local sessions are read before the fetch. On an RPC error it returns and leaves local
        // data untouched.
        List<ConsultSession> sessionList = localStore.findSessionByBuyer(adviserId);
        RpcResult result = fetchConsultSessions(adviserId, ConsultSessionTypeDte.BUYER);
        if (result.isError()) {
            return;
        }
        // A null list is treated as empty, which deletes every local buyer session.
        syncSessions(sessionList, result.list == null ? new ArrayList<ConsultSessionDto>() : (ArrayList) result.list);
    }

    /**
     * 和卖家同步最近的session
     *
     * @param sellerId 用户ID
     */
    public final void syncSellerConsultSession(int sellerId) {
        // Mirrors syncBuyerConsultSession, but loads local sessions by seller and fetches the
        // SELLER type.
        List<ConsultSession> sessionList = localStore.findSessionBySeller(sellerId);
        RpcResult result = fetchConsultSessions(sellerId, ConsultSessionTypeDte.SELLER);
        if (result.isError()) {
            return;
        }
        // As on the buyer side, a null server list deletes all of this seller's local sessions.
        syncSessions(sessionList, result.list == null ? new ArrayList<ConsultSessionDto>() : (ArrayList) result.list);
    }

    /**
     * 取消拉黑客户
     *
     * @param sellerId 卖家ID
     * @param buyerId  买家ID
     * @return 如果成功则返回true，否则false
     */
    public final boolean unBlackUser(final int sellerId, final int buyerId) {
        return !consultRpc.setConsultRpcOperate(new ConsultOperation() {
            @Override
            public RpcResult operate(BeefConsultService.Client service) throws TException {
                service.unBlackUser(
                        new LoginUserDto(sellerId, new DeviceDto(AppUtils.getUniqueCode(TApplication.getInstance()), DeviceTypeDte.ANDROID)),
                        buyerId);
                return null;
            }
        }).toDo().isError();
    }

}
