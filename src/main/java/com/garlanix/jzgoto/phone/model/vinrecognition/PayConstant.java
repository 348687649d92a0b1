/*
 * Groups the integer codes used in payment handling into nested holder classes, one per kind of
 * code: goods category, payment method, payment outcome, third-party channel and purchasable item.
 * Numbers repeat across groups, so a value only has meaning within its group.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

public class PayConstant {

	public static class GoodsType {
		public static final int GOODS_COMMON = 0; // 普通商品
		public static final int GOODS_AGENT = 1; // 代买车商品
		public static final int GOODS_YB = 2; // 延保商品
	}

	public static class PayType {
		public static final int VIP_COUNT_PAY = 0; // vip/次数支付
		public static final int JCOIN_PAY = 1; // 玖币支付
		public static final int PLATFORM_PAY = 2; // 第三方支付
	}

	public static class PayStatus {
		/**
		 * Success is 0 and failure 1.
		 */
		public static final int PAY_SUCCESS = 0; // 支付成功
		public static final int PAY_FAILURE = 1; // 支付失败
	}

	public static class ThirdPayType {
		/**
		 * These codes start at 1, while every other group here starts at 0.
		 */
		public static final int ALI_PAY = 1; // 支付宝支付
		public static final int WX_PAY = 2; // 微信支付
	}

	public static class GoodId {
		public static final int SINGLE_EXTENDED_WARRANTY = 0; // 单个延保购买
		public static final int HISTORY_PRICE = 2;    // 购买历史售价查询
		public static final int QUERY_MAINTENANCE = 3;    // 购买车辆维修保养查询
		public static final int INSURANCE_CLAIMS = 4;    // 购买理赔案件
		public static final int VIN_RECOGNITION = 5;    // 购买VIN识别次数
		public static final int BUY_RECOGNITION = 6; //购车识别
		public static final int SELL_RECOGNITION = 7; //卖车识别
		public static final int BUY_AUTHENTICATION_CAR_RESOURCE_PHONE = 8; //购买认证车源电话

		public static final int BUY_DETECTION_REPORT = 9; //购买检测报告

		/**
		 * The ids are not in numeric order, but each one is distinct within this group, so a new
		 * id must be checked against the whole list.
		 */
		public static final int ACCURATE_VALUATION = 1; // 购买精准估值次数
		public static final int FAST_VALUATION = 14;    // 购买快速估值次数
		public static final int BD_QUERY = 16;    // 购买BD查询次数
		public static final int XSZSB_RECOGNITION = 17;    // 购买行驶证识别次数
		public static final int ZSKC_QUERY = 10001;    // 购买车况查询次数
		public static final int VIOLATION_QUERY = 15; // 购买车辆的违章查询次数
		public static final int BUY_JINGBI = 100;//购买玖币
		public static final int BUY_VIP = 101;//购买VIP
		public static final int AGENT_ORDER = 102;//代买车订单
		public static final int CBJC = 99;
	}
}
