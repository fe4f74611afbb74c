/*
 * List response types for user-side data such as accounts, corporate accounts, score memberships,
 * cards, VINs, bank cards, account types, pay bills and coupons. Each nested class binds
 * ListResponse to one model, and the shared ListRes types stay reachable through this class.
 */
package com.dc.app.model.dto.res;

import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.order.DrawBack;
import com.dc.app.model.user.AccountType;
import com.dc.app.model.user.BankCard;
import com.dc.app.model.user.Card;
import com.dc.app.model.user.CommAccountList;
import com.dc.app.model.user.CorpAccount;
import com.dc.app.model.user.Coupon;
import com.dc.app.model.user.ScoreMemberDto;
import com.dc.app.model.user.VIN;

public class UserListRes extends ListRes {

    /**
     * Its element type is itself named CommAccountList, yet each entry in data is one such object.
     */
    public static class CommAccountListRes extends ListResponse<CommAccountList> {
    }

    public static class CorpAccountListRes extends ListResponse<CorpAccount> {
    }

    /**
     * The name says customer scores, but the elements are ScoreMemberDto records.
     */
    public static class CusScoreListRes extends ListResponse<ScoreMemberDto> {
    }

    public static class CardListRes extends ListResponse<Card> {
    }

    public static class VinListRes extends ListResponse<VIN> {
    }

    public static class BankCardListRes extends ListResponse<BankCard> {
    }

    public static class AccountListRes extends ListResponse<AccountType> {
    }

    /**
     * The name says pay bills, but each element is a DrawBack record.
     */
    public static class PayBillListRes extends ListResponse<DrawBack> {}
    public static class CouponList extends ListResponse<Coupon> {}
}
