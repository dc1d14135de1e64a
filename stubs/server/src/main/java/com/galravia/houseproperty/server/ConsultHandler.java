package com.galravia.houseproperty.server;

import com.galravia.houseproperty.potato.thrift.*;
import com.galravia.houseproperty.server.Store.House;
import com.galravia.houseproperty.server.Store.Message;
import com.galravia.houseproperty.server.Store.Session;
import com.galravia.houseproperty.server.Store.User;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import static com.galravia.houseproperty.server.Store.fail;

/**
 * Replacement server: BeefConsultService on the Store's data (consult sessions between a buyer and
 * the seller of a house, their messages, marks, blocking). Each message is published to the
 * receiver's MQTT topic as the JSON the app's ConsultMessagePushBroadcast reads.
 * Callers hold the Store's lock.
 */
final class ConsultHandler implements BeefConsultService.Iface {

	/** The app's HouseResourceConsultType values. */
	private static final int TYPE_TEXT = 0, TYPE_PIC = 1, TYPE_HOUSE_ADDRESS = 6, TYPE_VISIT_TIME = 7;

	private final Store store;
	private final ReplacementServer server;

	ConsultHandler(Store store, ReplacementServer server) {
		this.store = store;
		this.server = server;
	}

	/** Stores a message in the session of the house between sender and receiver and pushes it; gives the session id. */
	private long send(LoginUserDto loginUserDto, int receiverId, int houseId, String content, int type) throws InvalidOperation {
		User sender = store.login(loginUserDto);
		User receiver = store.user(receiverId);
		House house = store.house(houseId);
		if (sender.id == receiver.id) throw fail(InvalidOperateCode.INVALID_PARAM);
		int sellerId = house.ownerId;
		int buyerId = sender.id == sellerId ? receiver.id : sender.id;
		if (receiver.id != sellerId && sender.id != sellerId) throw fail(InvalidOperateCode.INVALID_PARAM);
		if (sender.id == buyerId && store.users.get(sellerId).blackList.contains(buyerId)) throw fail(InvalidOperateCode.BUYER_FORBIDDEN);
		Session session = null;
		for (Session s : store.sessions.values()) if (s.houseId == houseId && s.buyerId == buyerId) session = s;
		if (session == null) {
			session = new Session();
			session.id = store.nextId();
			session.houseId = houseId;
			session.buyerId = buyerId;
			session.sellerId = sellerId;
			store.sessions.put(session.id, session);
		}
		session.deletedBy.clear();
		Message m = new Message();
		m.id = store.nextId();
		m.sessionId = session.id;
		m.senderId = sender.id;
		m.receiverId = receiver.id;
		m.content = content;
		m.type = type;
		m.sendTime = System.currentTimeMillis();
		m.forSeller = receiver.id == sellerId;
		store.messages.add(m);

		JsonObject json = new JsonObject();
		json.addProperty("messagePipLine", "USERMESSAGE");
		json.addProperty("id", m.id);
		json.addProperty("content", m.content);
		json.addProperty("sendTime", m.sendTime);
		json.addProperty("senderId", m.senderId);
		json.addProperty("receiverId", m.receiverId);
		json.addProperty("isRead", false);
		json.addProperty("isForSeller", m.forSeller);
		json.addProperty("messageType", m.type);
		json.addProperty("consultSessionId", m.sessionId);
		json.addProperty("sendStatus", 1);
		server.publish(store.userTopic(receiver.id), json);
		return session.id;
	}

	@Override
	public long consultHouseResource(LoginUserDto loginUserDto, int receiverId, int houseResourceId, String message) throws InvalidOperation {
		if (message == null || message.isEmpty()) throw fail(InvalidOperateCode.INVALID_PARAM);
		return send(loginUserDto, receiverId, houseResourceId, message, TYPE_TEXT);
	}

	@Override
	public long consultHouseResourceWithFile(LoginUserDto loginUserDto, int receiverId, int houseResourceId, ByteBuffer file) throws InvalidOperation {
		if (!file.hasRemaining()) throw fail(InvalidOperateCode.INVALID_PARAM);
		store.login(loginUserDto);
		return send(loginUserDto, receiverId, houseResourceId, server.saveFile(UserHandler.bytes(file), ".jpg"), TYPE_PIC);
	}

	@Override
	public long sendHouseResourceAddressMessage(LoginUserDto loginUserDto, int receiverId, int houseResourceId, String houseAddress)
			throws InvalidOperation {
		return send(loginUserDto, receiverId, houseResourceId, houseAddress, TYPE_HOUSE_ADDRESS);
	}

	@Override
	public long sendVisistHouseMessage(LoginUserDto loginUserDto, int receiverId, int houseResourceId, String message) throws InvalidOperation {
		return send(loginUserDto, receiverId, houseResourceId, message, TYPE_VISIT_TIME);
	}

	private Session session(User u, long sessionId) throws InvalidOperation {
		Session s = store.sessions.get(sessionId);
		if (s == null || (s.buyerId != u.id && s.sellerId != u.id) || s.deletedBy.contains(u.id)) {
			throw fail(InvalidOperateCode.CONSULT_SESSION_NOT_FOUND);
		}
		return s;
	}

	@Override
	public List<ConsultSessionDto> getAllConsultSessions(LoginUserDto loginUserDto, ConsultSessionTypeDte type) throws InvalidOperation {
		User u = store.login(loginUserDto);
		List<Session> found = new ArrayList<>();
		for (Session s : store.sessions.values()) {
			if ((type == ConsultSessionTypeDte.SELLER ? s.sellerId : s.buyerId) == u.id && !s.deletedBy.contains(u.id)) found.add(0, s);
		}
		List<ConsultSessionDto> list = new ArrayList<>();
		for (Session s : found) {
			User seller = store.users.get(s.sellerId);
			UserDto buyer = store.userDto(store.users.get(s.buyerId));
			buyer.setIsBlackForVisitor(seller.blackList.contains(s.buyerId));
			list.add(new ConsultSessionDto(s.id, store.houseDto(store.houses.get(s.houseId)), buyer, store.userDto(seller), s.remark));
		}
		return list;
	}

	@Override
	public void deleteConsultSession(LoginUserDto loginUserDto, long sessionId) throws InvalidOperation {
		User u = store.login(loginUserDto);
		session(u, sessionId).deletedBy.add(u.id);
	}

	@Override
	public void saveMessageMark(LoginUserDto loginUserDto, long sessionId, String remark) throws InvalidOperation {
		session(store.login(loginUserDto), sessionId).remark = remark;
	}

	@Override
	public void blackUser(LoginUserDto loginUserDto, int buyerId) throws InvalidOperation {
		User seller = store.login(loginUserDto);
		store.user(buyerId);
		seller.blackList.add(buyerId);
	}

	@Override
	public void unBlackUser(LoginUserDto loginUserDto, int buyerId) throws InvalidOperation {
		User seller = store.login(loginUserDto);
		store.user(buyerId);
		seller.blackList.remove(buyerId);
	}
}
