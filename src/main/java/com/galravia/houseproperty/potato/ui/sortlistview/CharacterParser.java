package com.galravia.houseproperty.potato.ui.sortlistview;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母。The first-level characters of GB2312 (the 3755 common ones, city names among
 * them) are ordered by pinyin, so a character's GB2312 code tells its initial: the table holds
 * the first code of each initial. Other characters are kept as they are.
 */
public final class CharacterParser {

	private static final int[] INITIAL_CODES = { 45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
			49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481,
			55290 };
	private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
	/** 多音字城市名的首字：重庆 */
	private static final String POLYPHONES = "重";
	private static final String POLYPHONE_INITIALS = "c";

	private static final CharacterParser instance = new CharacterParser();

	private CharacterParser() {
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * Returns the pinyin initials of the text, lower case, e.g. "北京" gives "bj"; letters and
	 * other characters are copied.
	 */
	public String getSelling(String text) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			builder.append(getInitial(text.charAt(i)));
		}
		return builder.toString();
	}

	private char getInitial(char ch) {
		int polyphone = POLYPHONES.indexOf(ch);
		if (polyphone >= 0) {
			return POLYPHONE_INITIALS.charAt(polyphone);
		}
		if (ch < 128) {
			return ch;
		}
		byte[] bytes;
		try {
			bytes = String.valueOf(ch).getBytes("GB2312");
		} catch (UnsupportedEncodingException e) {
			return ch;
		}
		if (bytes.length < 2) {
			return ch;
		}
		int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
		for (int i = 0; i < INITIALS.length(); i++) {
			if (code >= INITIAL_CODES[i] && code < INITIAL_CODES[i + 1]) {
				return INITIALS.charAt(i);
			}
		}
		return ch;
	}
}
