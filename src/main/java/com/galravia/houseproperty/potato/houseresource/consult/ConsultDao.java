/*
 * Reads and writes consult sessions and their message details in the local database returned by
 * AppUtils, and copies sessions fetched remotely into local tables. Saving a session also stores
 * its house area, buyer, seller, description and pictures through four helper DAOs built in the
 * constructor. Pictures are matched by id against what is already stored for the house resource.
 * List queries return an empty list instead of null when nothing matches or the call fails, while
 * single-row lookups return null. Each method that calls the database directly catches DbException
 * and never rethrows it.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.housearea.HouseAreaDao;
import com.galravia.houseproperty.potato.houseresource.HouseResourceDescriptionDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePictureDao;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.user.UserDao;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public final class ConsultDao {

	/**
	 * Handle used by every direct query, obtained once in the constructor.
	 */
	private DbUtils db;
	private HouseAreaDao houseAreaService;
	private UserDao userService;
	private HouseResourceDescriptionDao houseResourceService;
	private HouseResourcePictureDao pictureService;
	
	public ConsultDao() {
		this.houseAreaService = new HouseAreaDao();
		this.userService = new UserDao();
		this.houseResourceService = new HouseResourceDescriptionDao();
		this.pictureService = new HouseResourcePictureDao();
		this.db = AppUtils.getDBInstance();
	}
	
	/**
	 * Makes the stored pictures of localHouseResourceId match remotePictureList by picture id.
	 * Remote pictures with no local match are added first, then local pictures with no remote
	 * match are deleted. For example, local ids {1,2} and remote ids {2,3} add 3 and delete 1,
	 * leaving {2,3}. Each check is a nested scan, so the cost grows with the product of the two
	 * list sizes.
	 */
	public void addRemotePicture(List<HouseResourcePicture> remotePictureList, long localHouseResourceId) {
		List<HouseResourcePicture> localHouseResourcePictureList
			= this.pictureService.getAllHouseResourcePictureList(localHouseResourceId);
		
		// When no local list comes back, or the remote list is empty, each remote picture is
		// inserted without comparison. The method then returns before the deletion pass, so local
		// pictures are kept in that case.
		if (localHouseResourcePictureList == null|| remotePictureList.isEmpty()) {
			for (HouseResourcePicture picture: remotePictureList) {
				this.pictureService.addPicture(
						picture.getHouseZone(),
						picture.getPictureId(),
						picture.getPictureAddress(),
						localHouseResourceId,
						picture.getPictureType(),
						picture.getPosition(),
						picture.isVideo(), 
						picture.getVideoAddress());
			}
			return;
		}
		
		for (HouseResourcePicture remotePicture: remotePictureList) {
			boolean isExist = false;
			for (HouseResourcePicture localHouseResourcePicture: localHouseResourcePictureList) {
				if (localHouseResourcePicture.getPictureId() == remotePicture.getPictureId()) {
					isExist = true;
				} 
			}
			
			if (!isExist) {
				this.pictureService.addPicture(
						remotePicture.getHouseZone(),
						remotePicture.getPictureId(), 
						remotePicture.getPictureAddress(), 
						localHouseResourceId,
						remotePicture.getPictureType(),
						remotePicture.getPosition(),
						remotePicture.isVideo(),
						remotePicture.getVideoAddress());
			}
		}
		
		// This pass compares against remotePictureList itself, not the stored rows, so pictures
		// added just above are never deleted here.
		for (HouseResourcePicture localPic: localHouseResourcePictureList) {
			boolean isExist = false;
			for (HouseResourcePicture remotePic: remotePictureList) {
				if (localPic.getPictureId() == remotePic.getPictureId()) {
					isExist = true;
				}
			}
			
			if (!isExist) {
				this.pictureService.delete(localPic.getPictureId());
			}
		}
		
	}
	/**
	 * Removes every message detail whose sessionId equals the given id. The session row itself
	 * stays.
	 */
	public void deleteConsultBySession(long consultId) {
		try {
			db.delete(UserHouseResourceConsultDetail.class, WhereBuilder.b("sessionId", "=", consultId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteLocalMessageDetail(int consultDetailId) {
		try {
			db.deleteById(UserHouseResourceConsultDetail.class, consultDetailId);
		} catch (DbException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Failures are logged and otherwise ignored.
	 */
	public void deleteSession(ConsultSession session) {
		try {
			db.delete(session);
		} catch (DbException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Returns null both when no session has that id and when the query fails, because the
	 * exception is dropped without logging.
	 */
	public ConsultSession findById(long localConsultId) {
		ConsultSession Session = null;
		try {
			Session = db.findById(ConsultSession.class, localConsultId);
		} catch (DbException e) {
		} 
		return Session;
	}
	
	/**
	 * Returns the first detail matching receiver, sender and exact send time. It returns null on
	 * no match or on failure, and errors are not logged.
	 */
	public UserHouseResourceConsultDetail findByReceiverSenderAndSendTime(int receiverId, long senderId, long sendTime) {
		UserHouseResourceConsultDetail detail = null;
		try {
			 detail = db.findFirst(Selector.from(UserHouseResourceConsultDetail.class)
					.where("receiverId", "=", receiverId).and("senderId", "=", senderId).and("send_time", "=", sendTime));
		} catch (DbException e) {
		}
		return detail;
	}
	
	/**
	 * Same exact-match lookup keyed on session and send time; it is also null on no match or
	 * failure.
	 */
	public UserHouseResourceConsultDetail findBySessionIdAndSendTime(long sessionId, long sendTime) {
		UserHouseResourceConsultDetail detail = null;
		try {
			detail = db.findFirst(Selector.from(UserHouseResourceConsultDetail.class)
					.where("sessionId", "=", sessionId).and("send_time", "=", sendTime));
		} catch (DbException e) {
		}
		return detail;
	}
	
	/**
	 * Lists sessions where the user is the buyer, ordered by lastConsultTime with the descending
	 * flag set, so the most recent comes first.
	 */
	public List<ConsultSession> findSessionByBuyer(int userId) {
		List<ConsultSession> sessionList = null;
		try {
			sessionList = db.findAll(Selector.from(ConsultSession.class).where("buyerId", "=", userId).orderBy("lastConsultTime", true));
		} catch(DbException e) {
			e.printStackTrace();
		}
		
		return sessionList == null ? new ArrayList<ConsultSession>() : sessionList;
	}

	
	/**
	 * Same as findSessionByBuyer but matches sellerId.
	 */
	public List<ConsultSession> findSessionBySeller(int userId) {
		List<ConsultSession> sessionList = null;
		try {
			sessionList = db.findAll(Selector.from(ConsultSession.class).where("sellerId", "=", userId).orderBy("lastConsultTime", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		return sessionList == null ? new ArrayList<ConsultSession>() : sessionList;
	}
	
	/**
	 * Looks the row up by its id column through findFirst. The result is null when the row is
	 * absent or on error.
	 */
	public UserHouseResourceConsultDetail getLocalMessageDetail(long localMessageId) {
		UserHouseResourceConsultDetail detail = null;
		try {
			detail = db.findFirst(Selector.from(UserHouseResourceConsultDetail.class).where("id", "=", localMessageId));
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return detail;
	}
	
	public List<UserHouseResourceConsultDetail> getLocalMessageDetailBySessionId(long sessionId) {
		List<UserHouseResourceConsultDetail> detailList = null;
		
		try {
			detailList = db.findAll(Selector.from(UserHouseResourceConsultDetail.class).where("sessionId", "=", sessionId));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return detailList == null ? new ArrayList<UserHouseResourceConsultDetail>() : detailList;
	}
	
	/**
	 * page goes straight to offset as a row count. A call with page 20 and pageSize 20 therefore
	 * skips the first 20 matching rows and returns up to the next 20, ordered by cousultDetailId
	 * with the descending flag set.
	 */
	public List<UserHouseResourceConsultDetail> getLocalMessageDetailBySessionId(long localConsultId, int page, int pageSize) {
		List<UserHouseResourceConsultDetail> detailList = null;
		try {
			detailList = db.findAll(Selector.from(UserHouseResourceConsultDetail.class)
					.where("sessionId", "=", localConsultId)
					.orderBy("cousultDetailId", true)
					.offset(page)
					.limit(pageSize));
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return detailList == null ? new ArrayList<UserHouseResourceConsultDetail>() : detailList;
	}
	
	
	/**
	 * Rows of one session are narrowed by a second equality on the boolean argument and ordered by
	 * cousultDetailId with the descending flag set.
	 */
	public List<UserHouseResourceConsultDetail> getLocalMessageDetailBySessionId(long localConsultId, boolean isForSeller) {
		List<UserHouseResourceConsultDetail> detailList = null;
		try {
			detailList = db.findAll(Selector.from(UserHouseResourceConsultDetail.class)
					.where("sessionId", "=", localConsultId)
					.and("isRead", "=", isForSeller)
					.orderBy("cousultDetailId", true));
		} catch (DbException e) {
			e.printStackTrace();
		} 
		
		return detailList == null ? new ArrayList<UserHouseResourceConsultDetail>() : detailList;
	}
	
	/**
	 * Counts unread details sent to the user with isForSeller false by loading every matching row
	 * and taking the list size. It returns 0 when none match or the query fails.
	 */
	public int getNoReadMessageCountForBuyer(int userId) {
		List<UserHouseResourceConsultDetail> detailList = null;
		
		int count = 0;
		try {
			detailList = db.findAll(
					Selector.from(UserHouseResourceConsultDetail.class).where("isForSeller", "=", false).and("receiverId", "=", userId)
					.and("isRead", "=", false));
			if (detailList != null && detailList.size() > 0) {
				count = detailList.size();
			}
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return count;
	}

	/**
	 * Same buyer-side count, limited to one session.
	 */
	public int getNoReadMessageCountForBuyer(long localConsultId, int userId) {
		List<UserHouseResourceConsultDetail> detailList = null;
		
		int count = 0;
		try {
			detailList = db.findAll(
					Selector.from(UserHouseResourceConsultDetail.class).where("isForSeller", "=", false)
					.and("receiverId", "=", userId).and("isRead", "=", false).and("sessionId", "=", localConsultId));
			if (detailList != null && detailList.size() > 0) {
				count = detailList.size();
			}
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return count;
	}

	/**
	 * Seller-side counterpart of the buyer count: the same query with isForSeller true.
	 */
	public int getNoReadMessageCountForSeller(int userId) {
		List<UserHouseResourceConsultDetail> detailList = null;
		int count = 0;
		try {
			detailList = db.findAll(Selector.from(UserHouseResourceConsultDetail.class).where("isForSeller", "=", true)
					.and("receiverId", "=", userId).and("isRead", "=", false));
			if (detailList != null && detailList.size() > 0) {
				count = detailList.size();
			}
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return count;
	}
	
	/**
	 * Seller-side count limited to one session. The initial empty list is replaced by the query
	 * result.
	 */
	public int getNoReadMessageCountForSeller(long localConsultId, int userId) {
		List<UserHouseResourceConsultDetail> detailList
			= new ArrayList<UserHouseResourceConsultDetail>();
		int count = 0;
		
		try {
			detailList = db.findAll(
					Selector.from(UserHouseResourceConsultDetail.class).where("isForSeller", "=", true)
					.and("receiverId", "=", userId).and("isRead", "=", false).and("sessionId", "=", localConsultId));
			if (detailList != null && detailList.size() > 0) {
				count = detailList.size();
			}
		} catch (DbException e) {
			e.printStackTrace();
		} 
		return count;
	}

	public void saveLocalMessageDetail(UserHouseResourceConsultDetail detail) {
		try {
			db.save(detail);
		} catch (DbException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Saves the session, then its area, both users, the description and the pictures. A
	 * DbException skips the remaining steps and is logged.
	 */
	public void saveOrUpdateSession(ConsultSession remoteConsult) {
		try {
			// The session row is written first, so a failure here skips all related saves below.
			this.db.saveOrUpdate(remoteConsult);
			this.houseAreaService.saveLocalArea(remoteConsult.getHouseArea());
			this.userService.saveUser(remoteConsult.getBuyer());
			this.userService.saveUser(remoteConsult.getSeller());
			this.houseResourceService.saveOrUpdateHouseResourceDescription(remoteConsult.getHouseResourceDescriptionExtra());
			// Pictures are reconciled under the session's house resource id.
			this.addRemotePicture(remoteConsult.getTransientHouseResourcePictureList(), remoteConsult.getHouseResourceId());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each session is saved on its own. A DbException in one is caught inside the single-session
	 * overload, so later sessions are still processed.
	 */
	public void saveOrUpdateSession(List<ConsultSession> remoteConsultList) {
		for (ConsultSession remoteConsult: remoteConsultList) {
			this.saveOrUpdateSession(remoteConsult);
		}
	}
	
	public void updateLocalMessageDetail(UserHouseResourceConsultDetail detail) {
		try {
			db.update(detail);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void updateLocalMessageDetail(List<UserHouseResourceConsultDetail> detailList) {
		for (UserHouseResourceConsultDetail detail: detailList) {
			this.updateLocalMessageDetail(detail);
		}
	}
	
	/**
	 * Uses saveOrUpdate, so a session not yet stored is inserted. Unlike saveOrUpdateSession, the
	 * related area, users and pictures are left untouched.
	 */
	public void updateLocalSession(ConsultSession consult) {
		try {
			db.saveOrUpdate(consult);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	
}
