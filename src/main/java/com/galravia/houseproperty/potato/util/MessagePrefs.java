/*
 * Keeps the most recent message of each kind, plus app-update details and a buyer/seller screen
 * marker, in private SharedPreferences so any part of the app can read them later. Each message
 * kind has a save, retrieve and clean method that must use the same preference file name and key.
 * Retrieval turns a missing or blank entry into null. Update details are stored as separate typed
 * fields rather than JSON. The screen marker holds "buyer", "seller" or nothing.
 */
package com.galravia.houseproperty.potato.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galravia.houseproperty.potato.TApplication;
import com.galravia.houseproperty.potato.message.AppUpdateMessage;
import com.galravia.houseproperty.potato.message.CheckInMessage;
import com.galravia.houseproperty.potato.message.HouseCertificateStatusMessage;
import com.galravia.houseproperty.potato.message.HouseShapeStatusMessage;
import com.galravia.houseproperty.potato.message.HouseStatusMessage;
import com.galravia.houseproperty.potato.message.HouseSubscribeMessage;
import com.galravia.houseproperty.potato.message.UserIdentifyMessage;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers that keep the latest message of each kind in SharedPreferences, one private file
 * per kind, so a new save overwrites the previous one. Object messages
 * are stored as Gson JSON. Every write uses commit(), which writes to disk on the calling thread;
 * its boolean result is ignored.
 */
public final class MessagePrefs {

	/**
	 * Returns null when nothing is stored. Otherwise the stored JSON is turned back into a
	 * CheckInMessage, which fails with Gson's JsonSyntaxException if the text is not valid JSON
	 * for that class.
	 */
	public static CheckInMessage retriveCheckInMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzCheckInMessagePreferenceKey", Context.MODE_PRIVATE);
		// The empty default lets one isBlank test cover both "never saved" and "cleaned", since a
		// cleaned key is absent.
		String joCheckinMessage = preferences.getString("checkInMessage", StringUtils.EMPTY);
		if (!StringUtils.isBlank(joCheckinMessage)) {
			return new Gson().fromJson(joCheckinMessage, CheckInMessage.class);
		}
		return null;
	}
	
	/**
	 * Passing null stores the text "null", because Gson serializes null that way. Retrieval then
	 * returns null too, since Gson reads "null" back as null.
	 */
	public static void saveCheckInMessage(CheckInMessage message) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzCheckInMessagePreferenceKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("checkInMessage", new Gson().toJson(message));
		editor.commit();
	}
	
	public static void cleanCheckInMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzCheckInMessagePreferenceKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Putting a null string removes the key, so a later retrieveCheckInMessage falls back to
		// the empty default and returns null.
		editor.putString("checkInMessage", null);
		editor.commit();
	}
	
	/**
	 * Stores the raw string without JSON, in a file separate from the message-kind files. Passing
	 * null removes the entry.
	 */
	public static void saveSystemPublicMessage(String message) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserPreferenceKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("unreadSystemPublicMessage", message);
		editor.commit();
	}
	
	/**
	 * Despite the name, reads the same "unreadSystemPublicMessage" value that
	 * saveSystemPublicMessage writes.
	 */
	public static String retriveSystemUpdateMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserPreferenceKey", Context.MODE_PRIVATE);
		
		// Unlike the JSON readers, the default is null, so callers get null rather than an empty
		// string when nothing is stored.
		return preferences.getString("unreadSystemPublicMessage", null);
	}
	
	public static void cleanSystemPublicMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserPreferenceKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("unreadSystemPublicMessage", null);
		editor.commit();
	}
	
	public static void saveSubscribeHouseMessags(HouseSubscribeMessage sub) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSubscribeHouseMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Overwrites any earlier subscription message, so only the latest one survives.
		editor.putString("subscribeHouse", new Gson().toJson(sub));
		editor.commit();
	}

	/**
	 * Clears the "subscribeHouse" entry in the file that saveSubscribeHouseMessags and
	 * retriveSubscribeHouseMessags use.
	 */
	public static void cleanSubscribeHouseResourceMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSubscribeHouseMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("subscribeHouse", null);
		editor.commit();
	}
	
	public static HouseSubscribeMessage retriveSubscribeHouseMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSubscribeHouseMessageKey", Context.MODE_PRIVATE);
		// File name and key must stay identical in all three subscribe-house methods, or saved
		// data would be invisible here.
		String joSubscribeHouse = preferences.getString("subscribeHouse", StringUtils.EMPTY);
		if (!StringUtils.isBlank(joSubscribeHouse)) {
			return new Gson().fromJson(joSubscribeHouse, HouseSubscribeMessage.class);
		}
		return null;
	}
	
	public static void saveHouseResourceStatusMessage(HouseStatusMessage status) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseResourceStatusMessage", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// The key "houseResourceStatusMessage" ties this method to cleanHouseResourceStatusMessage
		// and retriveHouseResourceStatusMessage.
		editor.putString("houseResourceStatusMessage", new Gson().toJson(status));
		editor.commit();
	}
	
	public static void cleanHouseResourceStatusMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseResourceStatusMessage", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("houseResourceStatusMessage", null);
		editor.commit();
	}
	
	public static HouseStatusMessage retriveHouseResourceStatusMessage() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseResourceStatusMessage", Context.MODE_PRIVATE);
		String joHouseResourcestatus = preferences.getString("houseResourceStatusMessage", StringUtils.EMPTY);
		// A whitespace-only entry counts as blank and returns null without calling Gson.
		if (!StringUtils.isBlank(joHouseResourcestatus)) {
			return new Gson().fromJson(joHouseResourcestatus, HouseStatusMessage.class);
		}
		return null;
	}
	
	public static void saveHouseShapeStatusMessags(HouseShapeStatusMessage status) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseShapeStatusMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("houseShapeStatus", new Gson().toJson(status));
		editor.commit();
	}
	
	public static void cleanHouseShapeStatusMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseShapeStatusMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("houseShapeStatus", null);
		editor.commit();
	}
	
	public static HouseShapeStatusMessage retriveHouseShapeStatusMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseShapeStatusMessageKey", Context.MODE_PRIVATE);
		String joHouseShapeStatus = preferences.getString("houseShapeStatus", StringUtils.EMPTY);
		// Same blank check as the other readers. Gson is called only for non-blank text.
		if (!StringUtils.isBlank(joHouseShapeStatus)) {
			return new Gson().fromJson(joHouseShapeStatus, HouseShapeStatusMessage.class);
		}
		
		return null;
	}
	
	public static void saveHouseCertificateStatusMessags(HouseCertificateStatusMessage status) {
		// The file name "hfzHouseCertificateStatusMessagsKey" is shared by all three
		// certificate-status methods and must not change in one of them alone.
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseCertificateStatusMessagsKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("houseCertificateStatus", new Gson().toJson(status));
		editor.commit();
	}
	
	public static void cleanHouseCertificateStatusMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseCertificateStatusMessagsKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("houseCertificateStatus", null);
		editor.commit();
	}
	
	public static HouseCertificateStatusMessage retriveHouseCertificateStatusMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzHouseCertificateStatusMessagsKey", Context.MODE_PRIVATE);
		String joHouseCertificateStatus = preferences.getString("houseCertificateStatus", StringUtils.EMPTY);
		if (!StringUtils.isBlank(joHouseCertificateStatus)) {
			return new Gson().fromJson(joHouseCertificateStatus, HouseCertificateStatusMessage.class);
		}
		
		return null;
	}
	
	public static void saveUserIdentifyMessags(UserIdentifyMessage status) {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserIdentifyMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("userIdentifyStatus", new Gson().toJson(status));
		editor.commit();
	}
	
	public static void cleanUserIdentifyMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserIdentifyMessageKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putString("userIdentifyStatus", null);
		editor.commit();
	}
	
	public static UserIdentifyMessage retriveUserIdentifyMessags() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzUserIdentifyMessageKey", Context.MODE_PRIVATE);
		String joUserIdentifyStatus = preferences.getString("userIdentifyStatus", StringUtils.EMPTY);
		// Blank or absent text gives null. Any other text is parsed as a UserIdentifyMessage.
		if (!StringUtils.isBlank(joUserIdentifyStatus)) {
			return new Gson().fromJson(joUserIdentifyStatus, UserIdentifyMessage.class);
		}
		
		return null;
	}
	
	/**
	 * 保存更新信息
	 */
	public static void saveSystemUpdateInfo(AppUpdateMessage message) {
		// The fields go into their own file, one key per field, so removeSystemUpdateInfo can
		// delete them without touching other saved data.
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSystemUpdatePreferenceKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Each key written here must match the key read in retriveSystemUpdateInfo and removed in
		// removeSystemUpdateInfo. A key renamed in only one place would be read back as its
		// default.
		editor.putInt("appVersion", message.getVersionNum());
		editor.putString("versionName", message.getVersionName());
		// The description is stored under "updateContent" and read back from the same key as the
		// constructor's description argument.
		editor.putString("updateContent", message.getUdpateDescription());
		editor.putString("updateAddress", message.getUpdateAddress());
		// The id is stored as a long and read back with getLong. Storing it under another type
		// would make getLong throw ClassCastException.
		editor.putLong("id", message.getId());
		editor.putBoolean("isForce", message.getIsForce());
		editor.commit();
	}
	
	/**
	 * Never returns null. When nothing is saved, each field takes its default, giving id 0,
	 * versionNum 0, versionName "", description "", isForce false and address "".
	 */
	public static AppUpdateMessage retriveSystemUpdateInfo() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSystemUpdatePreferenceKey", Context.MODE_PRIVATE);
		// A versionNum of 0 is also what callers see after removeSystemUpdateInfo, so it cannot be
		// told apart from a saved version number of 0.
		Integer versionNum = preferences.getInt("appVersion", 0);
		String versionDescription = preferences.getString("updateContent", StringUtils.EMPTY);
		String versionAddress = preferences.getString("updateAddress", StringUtils.EMPTY);
		String versionName = preferences.getString("versionName", StringUtils.EMPTY);
		Boolean isForce = preferences.getBoolean("isForce", false);
		Long id = preferences.getLong("id", 0L);
		
		// The argument order is id, versionName, versionNum, description, isForce, address.
		// Swapping the two string fields would compile but mix up name and description.
		return new AppUpdateMessage(id, versionName, versionNum, versionDescription, isForce, versionAddress);
	}
	
	public static void removeSystemUpdateInfo() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzSystemUpdatePreferenceKey", Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = preferences.edit();
		// Removes exactly the keys that saveSystemUpdateInfo writes, so a later retrieve sees
		// only defaults.
		editor.remove("appVersion");
		editor.remove("versionName");
		editor.remove("updateContent");
		editor.remove("updateAddress");
		editor.remove("id");
		editor.remove("isForce");
		editor.commit();
	}
	
	public static void goBuyerScrean() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzInScreenKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Sets the screen marker to "buyer" and replaces any earlier "seller" value, since both
		// use the single key "screan".
		editor.putString("screan", "buyer");
		editor.commit();
	}
	
	public static void goSellerScrean() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzInScreenKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Sets the marker to "seller" under the same key, so only one side is recorded at a time.
		editor.putString("screan", "seller");
		editor.commit();
	}
	
	public static void outScrean() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzInScreenKey", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		// Removes the marker. inScrean then returns an empty string.
		editor.remove("screan");
		editor.commit();
	}
	
	/**
	 * Returns "buyer" or "seller" after goBuyerScrean or goSellerScrean, and an empty string if
	 * neither was called or outScrean ran last.
	 */
	public static String inScrean() {
		SharedPreferences preferences = TApplication.getInstance().getSharedPreferences("hfzInScreenKey", Context.MODE_PRIVATE);
		
		return preferences.getString("screan", StringUtils.EMPTY);
	}
}
