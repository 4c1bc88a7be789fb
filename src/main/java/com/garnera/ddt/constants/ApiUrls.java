/*
 * Holds the server endpoint addresses as static strings, plus two helpers that register and
 * unregister the device's push client id. Every field except cardInfoHtml is built by appending a
 * relative path to getBaseUrl(), once, when the class initializes. cardInfoHtml appends to element
 * 0 of getBaseUrls() instead. Both base methods choose hosts by comparing string literals, then
 * pass each result through withBaseUrlSetting, which can swap scheme, host and port for the
 * ddt.baseUrl system property. bindPushClient and unbindPushClient wrap the push client id in JSON
 * and send it through ApiClient.request to bindClient or unbindClient.
 */
package com.garnera.ddt.constants;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are static and nearly all are final, so their values are fixed the first time the
 * class is touched. homePageDataPrimary and homePageDataSecondary are not final and can be
 * reassigned at runtime. Some pairs resolve to the same path, such as loanDetailV2 and
 * loanDetailV2Alt, or myCManager and myCManagerAlt, so changing one does not change its twin.
 * carSeries3rd, carModel3rd and cardInfoHtml end in a query key with an "=" sign, so callers must
 * append the id themselves.
 */
public class ApiUrls {
    /**
     * 第三方网站
     */
    public final static String SUNFIT_URL = "http://cxfq.sunfit.cn/?sc=8&ref=";
    /**
     * 第一手 获取首页数据接口
     */
    public static String homePageDataPrimary = getBaseUrl() + "v1/user/getHomePageData.json";
    //首页 获取首页数据接口
    public static String homePageDataSecondary = getBaseUrl() + "v1/user/getHomePageData.json";
    /**
     * app更新接口
     */
    public static final String checkUpdate = getBaseUrl() + "v1/appVer/checkUpdate.json";
    /**
     * The path sits under pluginVer, where checkUpdate's sits under appVer. It resolves against
     * the same getBaseUrl() result.
     */
    public static final String checkH5Update = getBaseUrl() + "v1/pluginVer/checkH5Update.json";
    /**
     * 登录接口
     */
    public static final String login = getBaseUrl() + "v1/user/loginV2.json";
    /**
     * 登出接口
     */
    public static final String logout = getBaseUrl() + "v1/user/logout.json";
    /**
     * 发送手机验证码
     */
    public static final String sendMsgCode = getBaseUrl() + "v1/user/sendMsgCode.json";
    /**
     * Like the other user endpoints, this path has no leading slash because getBaseUrl() already
     * ends in one.
     */
    public static final String regNextStep = getBaseUrl() + "v1/user/regNextStep.json";
    /**
     * This is a separate endpoint from resetPassword, which appears further down.
     */
    public static final String resetPwdNextStep = getBaseUrl() + "v1/user/resetPwdNextStep.json";
    /**
     * Registration uses this registerV2 path. appRegister, near the end of the class, points to a
     * different path.
     */
    public static final String register = getBaseUrl() + "v1/user/registerV2.json";
    /**
     * 推广人员忘记密码
     */
    public static final String resetPassword = getBaseUrl() + "v1/user/restPassword.json";
    /**
     * 第一手 绑定ClientId， 用于推送
     */
    public static final String bindClient = getBaseUrl() + "v1/userPush/bindClient.json";

    /**
     * 第一手 解绑ClientId， 用于推送
     */
    public static final String unbindClient = getBaseUrl() + "v1/userPush/unBindClient.json";
    /**
     * 身份证认证
     */
    public static final String authCardNo = getBaseUrl() + "v1/user/authCardNo.json";
    /**
     * 身份信息核验接口
     */
    public static final String authResult = getBaseUrl() + "v1/user/authResult.json";
    /**
     * 工号认证
     */
    public static final String authEmpNo = getBaseUrl() + "v1/user/authEmpNo.json";
    /**
     * 查询产品列表
     */
    public static final String allProduct = getBaseUrl() + "loanList/v1/getAllProduct.json";
    /**
     * 订单列表
     */
    public static final String orderList = getBaseUrl() + "loanList/v1/getOrderList.json";
    /**
     * 订单详情
     */
    public static final String orderInfo = getBaseUrl() + "loanList/v1/getOrderInfo.json";
    /**
     * 订单查询
     */
    public static final String searchOrders = getBaseUrl() + "loanList/v1/searchOrders.json";
    /**
     * 首付额度明细获取借款人职业名称，职业代码,查询首付相关信息
     */
    public static final String queryFkCondition = getBaseUrl() + "borrowerRegular/v1/queryFkConditionMsg.json";
    /**
     * 获取补充资料
     */
    public static final String queryAdditionalInfo = getBaseUrl() + "borrowerRegular/v1/queryAdditionalInfo.json";
    /**
     * 提交补充资料
     */
    public static final String addAdditionInfo = getBaseUrl() + "borrowerRegular/v1/addAdditionInfo.json";
    /**
     * 交单详情
     */
    public static final String loanDetails = getBaseUrl() + "v1/submittedList/loanDetails.json";
    /**
     * 交单详情2.0
     */
    public static final String loanDetailV2 = getBaseUrl() + "v1/submittedList/loanDetailV2.json";
    /**
     * 交单详情2.0
     */
    public static final String loanDetailV2Alt = getBaseUrl() + "v1/submittedList/loanDetailV2.json";

    /**
     * 确认贷款
     */
    public static final String confirmLoan = getBaseUrl() + "v1/borrowerAudit/confirmLoan.json";
    /**
     * GPS费用
     */
    public static final String gpsExpense = getBaseUrl() + "v1/borrowerAudit/getGPSExpense.json";

    /**
     * 个人中心
     */
    public static final String userHomePageInfo = getBaseUrl() + "v1/user/getUserHomePageInfo.json";
    /**
     * 用户状态
     */
    public static final String userStatus = getBaseUrl() + "v1/user/getUserStatus.json";
    /**
     * 意见反馈
     */
    public static final String feedback = getBaseUrl() + "v1/user/feedback.json";
    /**
     * 头像上传
     */
    public static final String uploadAvatar = getBaseUrl() + "v1/user/uploadAvatar.json";
    /**
     * 发送手机验证码
     */
    public static final String sendPhoneCode = getBaseUrl() + "v1/user/sendPhoneCode.json";
    /**
     * 修改手机号第一步
     */
    public static final String updatePhoneNextStep = getBaseUrl() + "v1/user/updateUserPhoneNextStep.json";
    /**
     * 发送新手机验证码
     */
    public static final String sendNewPhoneCode = getBaseUrl() + "v1/user/sendNewPhoneCode.json";
    /**
     * 修改手机号
     */
    public static final String updatePhone = getBaseUrl() + "v1/user/updateUserPhone.json";
    /**
     * 还款提醒
     */
    public static final String setRepaymentRemind = getBaseUrl() + "v1/repaymeRemind/setRepaymRemind.json";
    /**
     * 查询还款提醒
     */
    public static final String queryRepaymentRemind = getBaseUrl() + "v1/repaymeRemind/queryRepaymRemind.json";
    /**
     * 删除还款提醒
     */
    public static final String delRepaymentRemind = getBaseUrl() + "v1/repaymeRemind/delRepaymRemind.json";
    /**
     * 消息中心
     */
    public static final String allMessages = getBaseUrl() + "v1/message/getAllMessage.json";
    /**
     * 删除消息
     */
    public static final String deleteMessage = getBaseUrl() + "v1/message/deleteMsg.json";
    /**
     * 标记已读未读
     */
    public static final String setMessageRead = getBaseUrl() + "v1/message/setRead.json";
    /**
     * 已读
     */
    public static final String readMessage = getBaseUrl() + "v1/message/readMsg.json";
    /**
     * 城市列表
     */
    public static final String cityList = getBaseUrl() + "v1/area/getCityList.json";
    /**
     * 个人业绩
     */
    public static final String myPerformance = getBaseUrl() + "v1/performance/myPerformance.json";
    /**
     * 排名
     */
    public static final String rankings = getBaseUrl() + "v1/performance/rankingsV2.json";
    /**
     * 添加名片
     */
    public static final String addFriends = getBaseUrl() + "v1/user/addFriends.json";
    /**
     * 分享
     */
    public static final String sendBusinessCard = getBaseUrl() + "v1/imUser/sendBusinessCard.json";
    /**
     * 查看信贷员信息
     */
    public static final String creditOfficerCardInfo = getBaseUrl() + "v1/creditSquare/seeCreditOfficerBusinessCardInfo.json";
    /**
     * 签到详情
     */
    public static final String signInDetail = getBaseUrl() + "v1/user/signInDetail.json";
    /**
     * 立即签到
     */
    public static final String signIn = getBaseUrl() + "v1/user/signIn.json";
    /**
     * H5(个人名片）
     */
    public static final String cardInfoHtml = getBaseUrls().get(0) + "view/user/card-info.html?uid=";
    /**
     * 查询客户标签
     */
    public static final String queryLabelList = getBaseUrl() + "v1/custLabManage/queryLabelList.json";
    /**
     * 查询客户信息
     */
    public static final String queryCustomerInfo = getBaseUrl() + "v1/custManage/queryCustomerInfo.json";
    /**
     * 删除客户信息
     */
    public static final String delCustomer = getBaseUrl() + "v1/custManage/delCustomer.json";
    /**
     * 客户资料上传图片
     */
    public static final String uploadCustomerPic = getBaseUrl() + "v1/custManage/uploadCustomerPic.json";
    /**
     * 创建客户信息
     */
    public static final String createCustomer = getBaseUrl() + "v1/custManage/createCustomer.json";
    /**
     * 编辑客户信息
     */
    public static final String editCustomer = getBaseUrl() + "v1/custManage/editCustomer.json";
    /**
     * 查询客户标签
     */
    public static final String queryAllLabels = getBaseUrl() + "v1/custLabManage/queryAllLabels.json";
    /**
     * 编辑客户标签
     */
    public static final String editLabel = getBaseUrl() + "v1/custLabManage/editLabel.json";
    /**
     * 删除客户标签
     */
    public static final String delLabel = getBaseUrl() + "v1/custLabManage/delLabel.json";
    /**
     * 创建客户标签
     */
    public static final String createLabel = getBaseUrl() + "v1/custLabManage/createLabel.json";
    /**
     * 获取全部客户列表
     */
    public static final String allCustomers = getBaseUrl() + "v1/custManage/getAllCustomer.json";
    /**
     * 搜索客户
     */
    public static final String searchCustomer = getBaseUrl() + "v1/custManage/searchCustomer.json";
    /**
     * 客户详情
     */
    public static final String customerDetails = getBaseUrl() + "v1/custManage/customerDetails.json";
    /**
     * 基本信息
     */
    public static final String customerInformation = getBaseUrl() + "v1/custManage/customerInformation.json";
    /**
     * 信用情况
     */
    public static final String customerCredit = getBaseUrl() + "v1/custManage/customerCredit.json";
    /**
     * 车辆
     */
    public static final String customerVehicle = getBaseUrl() + "v1/custManage/customerVehicle.json";
    /**
     * 企业信息
     */
    public static final String customerCompany = getBaseUrl() + "v1/custManage/customerCompany.json";
    /**
     * 其它企业
     */
    public static final String customerEnterprise = getBaseUrl() + "v1/custManage/customerEnterprise.json";
    /**
     * 房产
     */
    public static final String customerHouse = getBaseUrl() + "v1/custManage/customerHouse.json";
    /**
     * 亲情
     */
    public static final String customerRelative = getBaseUrl() + "v1/custManage/customerRelative.json";
    /**
     * 多媒体
     */
    public static final String customerMedia = getBaseUrl() + "v1/custManage/customerMedia.json";
    /**
     * 原渠道经理
     */
    public static final String myCManager = getBaseUrl() + "v1/user/queryMyCManager.json";
    /**
     * 新渠道经理
     */
    public static final String myCManagerAlt = getBaseUrl() + "v1/user/queryMyCManager.json";
    /**
     * 销售人员
     */
    public static final String saleManByPhone = getBaseUrl() + "v1/user/queryMySaleManByPhone.json";
    /**
     * 销售人员（搜索用）
     */
    public static final String saleManByName = getBaseUrl() + "v1/user/queryMySaleManByName.json";
    /**
     * 新渠道经理
     */
    public static final String saleManagerByPhone = getBaseUrl() + "v1/user/querySaleManagerByPhone.json";
    /**
     * 新增渠道经理
     */
    public static final String addSaleManager = getBaseUrl() + "v1/user/addSaleManager.json";
    /**
     * 终止合作
     */
    public static final String terminatePartner = getBaseUrl() + "partner/v1/terminate.json";
    /**
     * 收益计划查询 (我的提成计划)
     */
    public static final String myCommissionPlan = getBaseUrl() + "partner/v1/queryMyCommissionPlan.json";
    /**
     * 收益计划查询 (设置提成)
     */
    public static final String setCommissionPlanQuery = getBaseUrl() + "partner/v1/querySetCommissionPlan.json";
    /**
     * 收益计划设置
     */
    public static final String setCommissionPlan = getBaseUrl() + "partner/v1/setCommissionPlan.json";
    /**
     * 批量收益计划查询
     */
    public static final String batchSetCommissionPlanQuery = getBaseUrl() + "partner/v1/queryBatchSetCommissionPlan.json";
    /**
     * 批量收益计划设置
     */
    public static final String batchSetCommissionPlan = getBaseUrl() + "partner/v1/batchSetCommissionPlan.json";
    /**
     * 估价
     */
    public static final String estimate3rd = getBaseUrl() + "v1/che300/get3rdEstimate.json";
    /**
     * 开始审核时间
     */
    public static final String startAuditTime = getBaseUrl() + "v1/borrowerAudit/getStartAuditTime.json";
    /**
     * 查询车品牌
     */
    public static final String carBrand3rd = getBaseUrl() + "v1/che300/get3rdCarBrand.json";
    /**
     * 查询车系
     */
    public static final String carSeries3rd = getBaseUrl() + "v1/che300/get3rdCarSeries.json?brandId=";
    /**
     * 查询车款
     */
    public static final String carModel3rd = getBaseUrl() + "v1/che300/get3rdCarModel.json?seriesId=";
    /**
     * 查询城市
     */
    public static final String districtCityList = getBaseUrl() + "v1/district/getCityList.json";
    /**
     * 获取二维码地址
     */
    public static final String qrUrl = getBaseUrl() + "v1/borrowerAudit/getQRUrl.json";
    /**
     * 上传视频
     */
    public static final String uploadVideo = getBaseUrl() + "v1/borrowerAudit/uploadVideo.json";
    /**
     * 下载草稿
     */
    public static final String draftInfo = getBaseUrl() + "borrowerDraft/v1/draftInfo.json";
    /**
     * 提交客户信息
     */
    public static final String draftCustomerInfo = getBaseUrl() + "borrowerDraft/v1/customerInfo.json";
    /**
     * 获取房产信息
     */
    public static final String draftHouseInfo = getBaseUrl() + "borrowerDraft/v1/houseInfo.json";
    /**
     * 车牌号校验（前端）
     */
    public static final String checkPlateNo = getBaseUrl() + "v1/borrowerAudit/checkPlateNo.json";
    /**
     * 整车抵押交单车牌号校验
     */
    public static final String checkPlateNoV2 = getBaseUrl() + "v1/borrowerAudit/checkPlateNoV2.json";

    /**
     * 删除错误草稿
     */
    public static final String deleteDirtyData = getBaseUrl() + "v1/borrowerAudit/deleteDirtyData.json";
    /**
     * 上传审核图片
     */
    public static final String uploadAuditPic = getBaseUrl() + "v1/borrowerAudit/uploadAuditPic.json";
    /**
     * 交单车辆品牌
     */
    public static final String vehicleBrandList = getBaseUrl() + "v1/borrowerAudit/queryVehicleBrandList.json";
    /**
     * 交单车系
     */
    public static final String vehicleSeriesList = getBaseUrl() + "v1/borrowerAudit/queryVehicleSeriesList.json";
    /**
     * 交单员工号
     */
    public static final String checkExistStaff = getBaseUrl() + "v1/borrowerAudit/checkExistStaff.json";
    /**
     * 同步草稿
     */
    public static final String syncDraftToRedis = getBaseUrl() + "borrowerDraft/v1/syncDraft2Redis.json";
    /**
     * 提交单位信息
     */
    public static final String draftCompanyInfo = getBaseUrl() + "borrowerDraft/v1/companyInfo.json";
    /**
     * 提交企业信息
     */
    public static final String draftEnterpriseInfo = getBaseUrl() + "borrowerDraft/v1/enterpriseInfo.json";
    /**
     * 提交收益流水资料
     */
    public static final String draftIncomeInfo = getBaseUrl() + "borrowerDraft/v1/incomeInfo.json";
    /**
     * 提交车辆信息
     */
    public static final String draftVehicleInfo = getBaseUrl() + "borrowerDraft/v1/vehicleInfo.json";
    /**
     * 提交信用情况
     */
    public static final String draftCreditInfo = getBaseUrl() + "borrowerDraft/v1/creditInfo.json";

    /**
     * 提交亲情资料
     */
    public static final String draftRelativeInfo = getBaseUrl() + "borrowerDraft/v1/relativeInfo.json";
    /**
     * 提交汽车资料
     */
    public static final String draftCarInfo = getBaseUrl() + "borrowerDraft/v1/carInfo.json";

    /**
     * 个人密码修改第一步
     */
    public static final String updatePasswordNextStep = getBaseUrl() + "v1/user/updatePasswordNextStep.json";
    /**
     * 个人密码修改第二步
     */
    public static final String updatePassword = getBaseUrl() + "v1/user/updatePassword.json";
    /**
     * 交单身份证
     */
    public static final String cardRecognitionV2 = getBaseUrl() + "borrowerDraft/v2/cardRecognition.json";
    /**
     * 草稿箱列表
     */
    public static final String draftList = getBaseUrl() + "borrowerDraft/v1/draftList.json";
    /**
     * 删除订单
     */
    public static final String deleteOrder = getBaseUrl() + "loanList/v1/deleteOrder.json";
    /**
     * 交单数（草稿箱，运营打回，取消贷款）
     */
    public static final String countDrafts = getBaseUrl() + "borrowerDraft/v2/countDrafts.json";
    /**
     * 清空其他无用草稿
     */
    public static final String cancelEdit = getBaseUrl() + "v1/borrowerAudit/cancelEdit.json";
    /**
     * 上传草稿图片
     */
    public static final String uploadDraftPic = getBaseUrl() + "borrowerDraft/v1/uploadDraftPic.json";
    /**
     * 车易贷➡我的朋友圈
     */
    public static final String myFriends = getBaseUrl() + "lockloan/v1/queryMyFriends.json";
    /**
     * 身份证OCR识别
     */
    public static final String cardRecognitionV2Alt = getBaseUrl() + "borrowerDraft/v2/cardRecognition.json";
    /**
     * This pairs with myFriends above: same lockloan/v1 prefix, update rather than query.
     */
    public static final String updateMyFriends = getBaseUrl() + "lockloan/v1/updateMyFriends.json";
    /**
     * 历史资金操作流水
     */
    public static final String fundRecords = getBaseUrl() + "withdraw/v1/fundrecords.json";
    /**
     * 获取分享链接
     */
    public static final String shareLink = getBaseUrl() + "v1/user/getShareLink.json";
    /**
     * 查找好友
     */
    public static final String findFriends = getBaseUrl() + "lockloan/v1/findFriends.json";
    /**
     * 邀请合作
     */
    public static final String inviteCooperation = getBaseUrl() + "lockloan/v1/inviteCooperation.json";
    /**
     * 受邀记录
     */
    public static final String relationRecord = getBaseUrl() + "lockloan/v1/getRelationRecord.json";
    /**
     * 同意
     */
    public static final String confirmRelationRecord = getBaseUrl() + "lockloan/v1/confirmRelationRecord.json";
    /**
     * 提现申请
     */
    public static final String applyWithdraw = getBaseUrl() + "withdraw/v1/apply.json";
    /**
     * 收益查询➡余额查询➡获取快速提现账户信息
     */
    public static final String accountInfo = getBaseUrl() + "withdraw/v1/accountInfo.json";
    /**
     * 车易贷➡立即锁卡
     */
    public static final String lock = getBaseUrl() + "lockloan/v1/lock.json";
    /**
     * 车易贷提交贷款申请
     */
    public static final String applyBALoanDetails = getBaseUrl() + "lockloan/v1/applyBALoanDetails.json";
    /**
     * 更改贷款提成点
     */
    public static final String changeCommissionRate = getBaseUrl() + "lockloan/v1/chgCommissionRate.json";
    /**
     * 确认回复贷款提成点
     */
    public static final String confirmCommissionRate = getBaseUrl() + "lockloan/v1/confirmCommissionRate.json";
    /**
     * 普贷(自选产品，全产品)
     * 普贷客户信息上传
     */
    public static final String regularCustomerInfo = getBaseUrl() + "borrowerRegular/v1/customerInfo.json";
    /**
     * 上传房产
     */
    public static final String regularHouseInfo = getBaseUrl() + "borrowerRegular/v1/houseInfo.json";
    /**
     * 车辆信息
     */
    public static final String regularVehicleInfo = getBaseUrl() + "borrowerRegular/v1/vehicleInfo.json";
    /**
     * 汽车资料
     */
    public static final String regularCarInfo = getBaseUrl() + "borrowerRegular/v1/carInfo.json";
    /**
     * 单位信息
     */
    public static final String regularCompanyInfo = getBaseUrl() + "borrowerRegular/v1/companyInfo.json";
    /**
     * 信誉情况
     */
    public static final String regularCreditInfo = getBaseUrl() + "borrowerRegular/v1/creditInfo.json";
    /**
     * 企业信息
     */
    public static final String regularEnterpriseInfo = getBaseUrl() + "borrowerRegular/v1/enterpriseInfo.json";
    /**
     * 单位信息
     */
    public static final String regularCompanyInfoAlt = getBaseUrl() + "borrowerRegular/v1/companyInfo.json";

    /**
     * 收益流水资料
     */
    public static final String regularIncomeInfo = getBaseUrl() + "borrowerRegular/v1/incomeInfo.json";

    /**
     * 上传亲情资料
     */
    public static final String regularRelativeInfo = getBaseUrl() + "borrowerRegular/v1/relativeInfo.json";
    /**
     * 普贷身份证
     */
    public static final String regularCardRecognition = getBaseUrl() + "borrowerRegular/v1/cardRecognition.json";
    /**
     * 普贷交单附件
     */
    public static final String regularUploadMedia = getBaseUrl() + "borrowerRegular/v1/uploadMedia.json";
    /**
     * 普贷提交贷款申请
     */
    public static final String applyRegularLoan = getBaseUrl() + "borrowerRegular/v2/applyLoan.json";
    /**
     * 红包商圈主页
     */
    public static final String redEnvelopeSquare = getBaseUrl() + "redEnvelope/v1/redEnvelopeSquare.json";
    /**
     * 红包详情
     */
    public static final String redEnvelopeDetails = getBaseUrl() + "redEnvelope/v1/redEnvelopeDetails.json";
    /**
     * 红包抢单
     */
    public static final String grabRedEnvelope = getBaseUrl() + "redEnvelope/v1/grapRedEnvelope.json";
    /**
     * 使用中的红包数量
     */
    public static final String countRedEnvelopeInUse = getBaseUrl() + "redEnvelope/v1/countRedEnvelopeInUsed.json";
    /**
     * 交单提交资料保存图片
     */
    public static final String saveMedias = getBaseUrl() + "borrowerAudit/v1/savaMedias.json";
    /**
     * 获取客户意向
     */
    public static final String options = getBaseUrl() + "v1/common/getOptions.json";
    /**
     * 获取还款方式
     */
    public static final String repaymentMethodList = getBaseUrl() + "v1/common/getRepaymentMethodList.json";
    /**
     * 查询虚拟渠道经理
     */
    public static final String virtualChannelManager = getBaseUrl() + "v1/user/qVirtualChannelManager.json";
    /*
     * 查询授信额度范围
     */
    public static final String lendingRateRange = getBaseUrl() + "partner/v1/queryLendingRateRange.json";
    /*
     * 查询授信额度范围(确认页)
     */
    public static final String lendingRateRangeConfirm = getBaseUrl() + "partner/v1/queryLendingRateRangeForConfirm.json";
    /*
     * 获取新闻资讯列表
     */
    public static final String newsList = getBaseUrl() + "news/v1/newsList.json";
    /*
     * C端累计分享收益
     */
    public static final String cumulateShare = getBaseUrl() + "news/v1/cumulateShare.json";
    /*
     * C端累计分享说明
     */
    public static final String insuranceInstructions = getBaseUrl() + "insurance/v1/getInstructions.json";
    /*
     *刷新主页的新闻资讯
     */
    public static final String refreshNews = getBaseUrl() + "news/v1/refreshHPNews.json";
    /*
     * 设定是C端版本还是B端版本
     */
    public static final String setUserType = getBaseUrl() + "v1/user/setUserType.json";
    /**
     * 客户主页
     */
    public static final String customerMainPage = getBaseUrl() + "customer/v1/customerMainPage.json";
    /**
     * 申请贷款的客户
     */
    public static final String applyLoanCustomer = getBaseUrl() + "customer/v1/applyLoan.json";
    /**
     * 完善信息的客户
     */
    public static final String perfectInfo = getBaseUrl() + "customer/v1/perfectInfo.json";
    /**
     * 发现的客户
     */
    public static final String discovery = getBaseUrl() + "customer/v1/discovery.json";
    /**
     * 新车库查询
     */
    public static final String specifiedVehicle = getBaseUrl() + "v1/borrowerAudit/querySpecifiedVehicle.json";
    /**
     * 未读数
     */
    public static final String unreadCount = getBaseUrl() + "v1/message/getUnreadCnt.json";

    /**
     * 提现申请交易详情
     */
    public static final String fundRecordDetails = getBaseUrl() + "withdraw/v1/fundrecordDetails.json";
    /**
     * 收款申请
     */
    public static final String applyReceipt = getBaseUrl() + "withdraw/v1/applyForReceipt.json";
    /**
     * 付款申请
     */
    public static final String applyDefrayal = getBaseUrl() + "withdraw/v1/applyForDefrayal.json";

    /**
     * 注册接口
     */
    public static final String appRegister = getBaseUrl() + "v1/user/appRegister.json";

    /**
     * 接口基础地址
     */
    public static final String baseUrl = "" + getBaseUrl();
    /**
     * 产品身份证识别
     */
    public static final String productCardRecognition = getBaseUrl() + "product/v1/cardRecognition.json";
    /**
     * 产品上传图片
     */
    public static final String productUploadPic = getBaseUrl() + "product/v1/uploadPic.json";
    /**
     * 产品默认页面布局
     */
    public static final String defaultPage = getBaseUrl() + "prdLayout/v1/getDefaultPage.json";
    /**
     * 产品保存数据
     */
    public static final String productSaveData = getBaseUrl() + "product/v1/saveData.json";
    /**
     * 产品提交数据
     */
    public static final String productSubmitData = getBaseUrl() + "product/v1/submitData.json";
    /**
     * 产品介绍
     */
    public static final String productIntroduction = getBaseUrl() + "product/v1/productIntroduction.json";
    /**
     * 检查产品
     */
    public static final String checkProduct = getBaseUrl() + "v1/user/checkProduct.json";
    /**
     * 查询银行代码
     */
    public static final String queryBankCode = getBaseUrl() + "loanList/v1/queryBankCode.json";
    /**
     * 查询银行信息
     */
    public static final String queryBankInfo = getBaseUrl() + "loanList/v1/queryBankInfo.json";
    /**
     * 保存银行信息
     */
    public static final String saveBankInfo = getBaseUrl() + "loanList/v1/saveBankInfo.json";
    /**
     * 黄金横幅
     */
    public static final String goldBanner = getBaseUrl() + "gold/v1/goldBanner.json";
    /**
     * 黄金账户数据
     */
    public static final String goldAccountData = getBaseUrl() + "gold/v1/goldAccountData.json";

    /**
     * Returns a raw Vector of three addresses in a fixed order. Callers index into it, as
     * cardInfoHtml does with get(0), so the order is part of the contract. Because the type is
     * raw, callers receive Object and must cast it or rely on string concatenation.
     */
    public static Vector getBaseUrls() {
        // A new Vector is built on every call, so a caller that edits the result does not affect
        // later calls.
        Vector<String> vector = new Vector<>();

        // These three starting values are overwritten below whenever one of the literal
        // comparisons matches.
        String url1 = "http://newm.partner.example/";

        String url2 = "https://japi.app.example/";

        String url3 = "http://japi.partner.example/api";

        // Each test compares two string literals, so no runtime input affects which branch runs.
        // As written, the third test ("RELEASE" against "RELEASE") is the one that matches.
        if ("SIT".equals("RELEASE")) {
            url2 = "http://203.0.113.10:11149/";
            url3 = "http://demo-test.oss-cn-hangzhou.aliyuncs.com";
            url1 = "http://203.0.113.10:11149/";
        } else if ("UAT".equals("RELEASE")) {
            url2 = "http://172.16.88.168:8447/";
            url3 = "http://172.16.88.168:8445/api";
            url1 = "http://172.16.88.168:8447/";
        } else if ("RELEASE".equals("RELEASE")) {
            // In this branch, url1 and url3 share one host and differ only in path, and url2 gets
            // its own host with the nxhd prefix.
            url1 = "https://japi.app.example/";
            url3 = "https://japi.app.example/api";
            url2 = "http://newm.app.example/nxhd/";
        }

        // Each address goes through withBaseUrlSetting on its own. So when ddt.baseUrl is set, all
        // three get the same scheme, host and port, and keep their different paths.
        vector.add(withBaseUrlSetting(url1));
        vector.add(withBaseUrlSetting(url2));
        vector.add(withBaseUrlSetting(url3));

        return vector;
    }

    /**
     * Returns the root that nearly every endpoint field is built on. It ends in "/nxhd/", so
     * appended paths such as "v1/user/loginV2.json" must not start with a slash.
     */
    public static String getBaseUrl() {
        String url;
        // As in getBaseUrls, only literals are compared, so the first branch is the one taken.
        if ("RELEASE".equals("RELEASE")) {
            url = "https://japi.app.example/nxhd/";
        } else if ("UAT".equals("RELEASE")) {
            url = "http://172.16.56.223:3939/nxhd/";
        } else {
            url = "http://172.16.88.45:8989/nxhd/";
        }
        // The override keeps the path. With ddt.baseUrl set to base B, login becomes B +
        // "/nxhd/v1/user/loginV2.json", and with it unset, the address above is used unchanged.
        return withBaseUrlSetting(url);
    }

    /**
     * Setting: the system property ddt.baseUrl (e.g. "http://127.0.0.1:8080"), when set, replaces
     * the scheme, host and port of a given address and keeps its path. It must be set before this
     * class loads, since the fields are built then. Unset, the given addresses stay.
     */
    static String withBaseUrlSetting(String url) {
        // The property is read on every call, but the fields call this only while the class is
        // initializing, so a later change affects only direct calls to the base methods.
        String base = System.getProperty("ddt.baseUrl");
        // A value that is empty or only whitespace counts as unset.
        if (base == null || base.trim().length() == 0) {
            return url;
        }
        base = base.trim();
        // Only one trailing slash is removed. This keeps B + "/nxhd/" from producing a double
        // slash, but a base ending in two slashes still leaves one.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // This finds where the path starts, which is the first '/' after the "//" that follows the
        // scheme. For an "http" address the "//" is at index 5, so the search starts at 7 and
        // skips the host and any port. If the address has no "//", indexOf returns -1, so the
        // search starts at index 1.
        int path = url.indexOf('/', url.indexOf("//") + 2);
        // If nothing follows the host, the result is the base alone. Otherwise the original path
        // is appended to the base, so any path already in the base ends up in front of it.
        return path < 0 ? base : base + url.substring(path);
    }

    /**
     * Sends the device's push client id to bindClient under the given session token. Nothing is
     * returned and none of the callbacks does any work, so the caller cannot tell whether the bind
     * succeeded.
     */
    public static void bindPushClient(Context context, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 获得clientId
            String clientId = PushManager.getInstance().getClientid(context);
            // When getClientid returns null, JSONObject.put removes the key instead of storing
            // null, so the request body becomes an empty object.
            jsonObject.put("clientId", clientId);
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and the request is still sent
            // with whatever the object holds.
            e.printStackTrace();
        }
        // The JSON is passed as a string in a single form pair named "data", together with the
        // token and ModelBean as the type to parse the response into.
        ApiClient.request(ApiUrls.bindClient, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                // The parsed bean goes to handleResult, whose body is empty.
                handleResult(modelBean);
            }

            // The failure message and code are received and dropped here.
            @Override
            public void onFailure(String s, int i) {

            }

            @Override
            public void onCompleted() {

            }

            // This method has no @Override, so onSuccessful is the only thing that calls it.
            public void handleResult(ModelBean modelBean) {

            }
        }, ModelBean.class, new KeyValuePair[]{
                new KeyValuePair("data", jsonObject.toString())});

    }

    /**
     * The same as bindPushClient, except that it sends the client id to unbindClient.
     */
    public static void unbindPushClient(Context context, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 获得clientId
            String clientId = PushManager.getInstance().getClientid(context);
            // When the client id is null, this key is removed instead of stored.
            jsonObject.put("clientId", clientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // It sends the same single "data" pair as bindPushClient, only to a different endpoint.
        ApiClient.request(ApiUrls.unbindClient, token, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                handleResult(modelBean);
            }

            @Override
            public void onFailure(String s, int i) {

            }

            @Override
            public void onCompleted() {

            }

            // This receives the parsed bean from onSuccessful and has an empty body.
            public void handleResult(ModelBean modelBean) {

            }
        }, ModelBean.class, new KeyValuePair[]{
                new KeyValuePair("data", jsonObject.toString())});

    }

}
