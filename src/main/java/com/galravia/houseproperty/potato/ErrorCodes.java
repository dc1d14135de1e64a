/*
 * Maps numeric error codes from the server API to Android string resource IDs, so callers can show
 * a matching hint. A single static switch does the lookup. The known codes run from 99 to 117,
 * plus 211, 213 and 218. Any other code falls back to the generic server error string.
 */
package com.galravia.houseproperty.potato;

public final class ErrorCodes {
	/**
	 * 把 API 返回的错误代码，转换成提示字符串的资源 ID。
	 * 
	 * @param errorCode
	 *            服务器返回的错误代码。
	 * @return 返回提示字符串的资源 ID。
	 */
	public static int getErrorResourceString(final int errorCode) {
		// Declared final with no initializer, so the compiler checks that every case and the
		// default assign it exactly once. A new case that forgets its assignment will not compile.
		final int hintStringRes;
		switch (errorCode) {
		case 99:
			hintStringRes = R.string.INVALID_MOBILE_VERIFICATION_ID; // 该验证码已失效，请重新获取验证码
			break;
		case 100:
			hintStringRes = R.string.VERIFICATION_TIME_OUT; // 验证码已失效，请先获取验证码
			break;
		case 101:
			hintStringRes = R.string.MOBILE_NOT_MATCH; // 该手机号与验证ID匹配不一致，请使用原手机号验证
			break;
		case 102:
			hintStringRes = R.string.VERIFICATION_DOUBLE_CHECK; // 请核对验证码是否无误
			break;
		case 103:
			hintStringRes = R.string.VERIFICATION_CODE_NOTMATCH; // 验证码错误
			break;
		case 104:
			hintStringRes = R.string.USER_EXIST; // 该用户已存在
			break;
		case 105:
			hintStringRes = R.string.MOBILE_PASSWORD_ERROR; // 用户登录时未找到用户，或者找到用户密码却不匹配时返回此错误，请检查手机号码或密码是否有误
			break;
		case 106:
			hintStringRes = R.string.MOBILE_NOTFOUND; // 未找到该手机号
			break;
		case 107:
			hintStringRes = R.string.MOBILE_DEVICE_FORBIDDEN; // 该手机已和其他账号绑定，请使用该手机原绑定账号登录
			break;
		case 108:
			hintStringRes = R.string.TRANSFER_REQUEST_NOT_FOUND; // 未找到转让申请，请重新申请转让
			break;
		case 109:
			hintStringRes = R.string.HOUSE_RESOURCE_NOT_FOUND; // 房源信息没有找到
			break;
		case 110:
			hintStringRes = R.string.BUYER_FORBIDDEN; // 房源归属购房者
			break;
		case 111:
			hintStringRes = R.string.HOUSE_RESOURCE_FORBIDDEN; // 房源受限，无法申请转让;房屋已被转让
			break;
		case 112:
			hintStringRes = R.string.NO_NEED_CHARGE; // 该房源无需交纳差价
			break;
		case 113:
			hintStringRes = R.string.REQUIRE_TN_ERROR;
			break;
		// The cases are not in numeric order, which has no effect on the result. A repeated case
		// label would be a compile error.
		case 213:
			hintStringRes = R.string.HOUSE_IDENTIFY_DOUBLE; // 证件号和名字必须两个都一样才能匹配一个房源，但证件号和名字找到了两个不同的房源
			break;
		case 115:
			hintStringRes = R.string.HOUSE_EXCEPTION; // 房源异常
			break;
		case 211:
			hintStringRes = R.string.HOUSE_ONE_HAS_NOT_AUDIT; // 已绑定一套房源，但未通过审核
			break;
		case 218:
			hintStringRes = R.string.DUPLICATE_CHECK_IN; // 销售人员重复签到
			break;
		case 114:
			hintStringRes = R.string.USER_NOT_FOUND; // 用户没有找到
			break;			
		case 116:
			hintStringRes = R.string.LOGIN_PERMISSION_ERR; // 登录权限错误
			break;		
		case 117:
			hintStringRes = R.string.USER_FORBIDDEN; // 用户被禁止
			break;				
		// Any unlisted code ends here, for example 118, 212 or a negative value.
		default:
			hintStringRes = R.string.server_error; // 未定义的错误
			break;
		}
		return hintStringRes;
	}
}
