/*
 * Declares the Retrofit endpoints for the user's wallet: bill and withdrawal records, withdrawal
 * requests and cancellation, the pay password, the bound bank card and bank list, voucher and
 * ticket redemption, activity lists, and Alipay recharge records. Most arguments travel as query
 * parameters, even on POST; only the bank-card bind and update calls send a body. Paged lists take
 * pageNo and, for bills and withdrawals, pageSize as well.
 */
package com.cytadex.api.user;

import com.cytadex.api.response.Response;
import com.cytadex.api.response.ResponseArray;
import com.cytadex.api.response.ResponseObject;
import com.cytadex.api.response.ResponsePaging;
import com.cytadex.domain.my.ActivityBean;
import com.cytadex.domain.my.UduiRechargeInfo;
import com.cytadex.domain.my.WithdrawDetail;
import com.cytadex.domain.order.AliPayInfo;
import com.cytadex.domain.order.WithdrawRecordList;
import com.cytadex.domain.user.BankCardInfo;
import com.cytadex.domain.user.BankListInfo;
import com.cytadex.domain.user.Purse;
import com.cytadex.domain.user.PurseInfo;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Several paths serve more than one action, chosen by HTTP method. v1/user/bankCard/bind binds
 * with POST, reads with GET and updates with PUT. v1/user/trade/withdrawApply/{id} cancels with
 * PATCH and reads with GET. v1/user/purse lists bills with GET and redeems a ticket with POST.
 * Retrofit leaves out a query parameter whose boxed value is null, so a null amount in
 * applyWithdraw sends no amount at all. The int and boolean arguments are always sent, with cash
 * written as true or false.
 */
public interface PurseApi {

    /**
     * 获取普通账单列表
     */
    @GET("v1/user/purse")
    Observable<ResponsePaging<Purse>> listPurseRecords(@Query("cash") boolean cash,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * 申请提现操作
     */
    @POST("v1/user/trade/withdrawApply")
    Observable<ResponseObject<WithdrawRecordList>> applyWithdraw(@Query("amount") Double amount, @Query("remark") String remark, @Query("payPasswd") String payPasswd);

    /**
     * 重置支付密码
     */
    @POST("v1/user/findPwd")
    Observable<Response> resetPayPassword(@Query("phone") String phone,
                                  @Query("newPwd") String newPwd,
                                  @Query("code") String code);

    /**
     * 修改支付密码
     */
    @POST("v1/user/updatePwd")
    Observable<Response> changePayPassword(@Query("oldPwd") String oldPwd,
                                   @Query("newPwd") String newPwd);

    /**
     * 填写支付密码
     */
    @POST("v1/user/setPwd")
    Observable<Response> setPayPassword(@Query("newPwd") String newPwd);

    /**
     * 获取用户钱包信息
     */
    @GET("v1/user/purse/get")
    Observable<ResponseObject<PurseInfo>> getPurse();

    /**
     * 银行卡绑定
     */
    @POST("v1/user/bankCard/bind")
    Observable<Response> bindBankCard(@Body BankCardInfo user);

    /**
     * 获取银行卡信息
     */
    @GET("v1/user/bankCard/bind")
    Observable<ResponseObject<BankCardInfo>> getBankCard();

    /**
     * 修改银行卡信息
     */
    @PUT("v1/user/bankCard/bind")
    Observable<Response> updateBankCard(@Body BankCardInfo user);

    /**
     * 提现记录列表
     */
    @GET("v1/user/trade/withdrawApplyList")
    Observable<ResponsePaging<WithdrawRecordList>> listWithdrawRecords(@Query("pageNo") int pageNo,
                                                               @Query("pageSize") int pageSize);

    /**
     * 撤销提现
     */
    @PATCH("v1/user/trade/withdrawApply/{id}")
    Observable<Response> cancelWithdraw(@Path("id") int id);

    /**
     * 提现记录
     */
    @GET("v1/user/trade/withdrawApply/{id}")
    Observable<ResponseObject<WithdrawDetail>> getWithdrawDetail(@Path("id") int id);

    /**
     * 兑换优惠券
     */
    @GET("v1/industry/draw/rechargeVoucherII")
    Observable<ResponseObject<UduiRechargeInfo>> redeemRechargeVoucher(@Query("no") String no,
                                                               @Query("passwd") String passwd);

    /**
     * 兑换优惠券
     */
    @POST("v1/user/purse")
    Observable<Response> redeemTicket(@Query("ticketNo") String no,
                              @Query("ticketPasswd") String passwd,
                              @Query("verifyCode") String verifyCode);

    /**
     * Lists the user's activities for one area a page at a time, with each entry an
     * ActivityBean.ModuleBean; for example, areaId 3 and pageNo 1 give the query
     * ?areaId=3&pageNo=1.
     */
    @GET("v1/lottery/myactivities")
    Observable<ResponsePaging<ActivityBean.ModuleBean>> listMyActivities(@Query("areaId") long areaId,
                                                                 @Query("pageNo") int pageNo);

    /**
     * 获取银行列表信息
     */
    @GET("v1/bank")
    Observable<ResponseArray<BankListInfo>> getBankList();

    /**
     * 生成阿里支付自动充值记录
     */
    @POST("v1/rechargeAliPay")
    Observable<ResponseObject<AliPayInfo>> createAliPayRecharge(@Query("fee") BigDecimal fee,
                                                        @Query("thirdPayType") int thirdPayType,
                                                        @Query("bankId") int bankId,
                                                        @Query("bankName") String bankName,
                                                        @Query("bankCardId") String bankCardId);
}
