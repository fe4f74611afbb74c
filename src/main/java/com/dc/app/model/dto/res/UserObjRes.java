/*
 * Single-object response types for user data covering login results, personal data, profile,
 * account details, discounts, third-party user info and coupons for an order. Each nested class
 * binds ObjectResponse to one model. Because the class extends ObjRes, shared types such as
 * StringRes can also be reached through it.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.alipay.AlipayUserInfo;
import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.user.Account;
import com.dc.app.model.user.AccountBasicInfo;
import com.dc.app.model.user.CommDiscountVo;
import com.dc.app.model.user.Coupon4Order;
import com.dc.app.model.user.LoginModel;
import com.dc.app.model.user.PersonData;
import com.dc.app.model.user.UserProfile;
import com.dc.app.model.wx.WxUserInfoResult;

public class UserObjRes extends ObjRes {
    public static class LoginRes extends ObjectResponse<LoginModel> {}
    public static class CusInfoRes extends ObjectResponse<PersonData> {}
    public static class UserProfileRes extends ObjectResponse<UserProfile> {}
    public static class AccountRes extends ObjectResponse<Account> {}
    public static class AccountBasicInfoRes extends ObjectResponse<AccountBasicInfo> {}
    public static class CommDiscountVoRes extends ObjectResponse<CommDiscountVo> {}
    /**
     * Carries the token as a plain String. The payload type matches ObjRes.StringRes, but this is
     * a separate class with its own name.
     */
    public static class WxTokenRes extends ObjectResponse<String> {}
    public static class WxUserInfoRes extends ObjectResponse<WxUserInfoResult> {}
    public static class AlipayUserInfoRes extends ObjectResponse<AlipayUserInfo> {}

    /**
     * Holds one Coupon4Order payload.
     */
    public static class Coupon4OrderRes extends ObjectResponse<Coupon4Order> {

    }
}
