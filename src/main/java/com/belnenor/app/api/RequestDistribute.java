/*
 * Holds named short request codes for server actions covering accounts, shop pages, cart, orders,
 * commission and the points mall. The class has only constants, each a compile-time constant that
 * javac copies into every class using it, so changing a number means recompiling those classes
 * too. Codes run from 1001 to 1099, mostly in declaration order.
 */
package com.belnenor.app.api;

/**
 * 请求标识常量类
 */

public class RequestDistribute {


    /**
     * A short holds values up to 32767, so the codes fit with wide room above 1099; as constants
     * they can serve as case labels in a switch on a short or int.
     */
    public static final short REGISTER = 1001;// 用户注册

    public static final short LOGIN = 1002;// 登录

    public static final short SMS_REGISTER = 1003;// 自动注册（获取短信，验证，并登录）

    public static final short YZM_LOGIN = 1004;// 验证码登录

    public static final short SMS_LOGIN = 1005;// 用户短信获取

    public static final short PHONE_LOGIN = 1006;// 验证手机号码和短信

    public static final short SHOP_INDEX = 1007;// 首页

    public static final short SHOP_RECOM = 1008;// 推荐

    /**
     * Declared out of numeric order, between 1008 and 1009, so the next free code can't be read
     * off the neighbouring lines.
     */
    public static final short SHOP_HOTWORDS = 1011;// 热门关键字

    public static final short ARTICLE_CATEGORY = 1009;// 文章频道分类

    public static final short REBATE_POINTGOODS = 1010;// 积分商品

    public static final short ARTICLE_ITEM_CATEGORY = 1010;

    public static final short ARTICLE_DETAIL = 1012;// 文章详情

    public static final short SMS_FORGET = 1013;// 验证短信密码

    public static final short ACCOUNT_FOR_PASS = 1014;// 找回密码

    public static final short SEARCH = 1015;// 搜索

    public static final short CATEGORY_INDEX = 1016;// 分类首页

    public static final short COLLECT = 1017;// 商品收藏

    public static final short COLLECT_REMOVE = 1018;// 删除收藏

    public static final short FOLLOW = 1019;// 关注店铺

    public static final short FOLLOW_REMOVE = 1020;// 取消关注店铺

    public static final short SHOPPING_CART = 1021;// 购物车

    public static final short COUPON = 1022;// 优惠券

    public static final short CART_REMOVE = 1023;// 删除购物车商品

    public static final short HISTORY = 1024;// 浏览记录

    public static final short CLEAR_HISTORY = 1025;// 删除浏览记录

    public static final short ADDRESS = 1026;// 收货地址

    public static final short ADDRESS_SETDEFAULT = 1027;// 设为默认收货地址

    public static final short ADDRESS_DELECT = 1025;// 删除收货地址

    public static final short ADDRESS_ADD = 1026;// 添加修改收货地址

    public static final short MYCENTERINFOR = 1027;// 我的资料

    public static final short MYINFORMATION = 1028;// 修改个人资料

    public static final short MEMBER_SUBMIT = 1029;// 上传个人头像

    public static final short ACCOUNT_PASS = 1030;// 修改密码

    public static final short SHOPPING_CART_UP = 1031;// 购物车修改数量

    public static final short SHOPPING_CART_SELECT = 1032;// 购物车选择商品

    public static final short CATEGORY_GOODS = 1033;// 一级分类商品

    public static final short CATEGORY_GOODSOF = 1034;// 二、三级分类商品

    public static final short CATEGORY_GOODSINTOR = 1035;// 商品详情

    public static final short CATEGORY_GOODSPARAM = 1036;// 商品参数

    public static final short CATEGOTY_GOODSPACK = 1037;// 商品包邮

    /**
     * Has no description here; only its name and the number 1038 mark it.
     */
    public static final short MEMBER_FAVORITE = 1038;

    public static final short WORLD_GETADVS = 1039;

    public static final short WORLD_INDEX = 1040;

    public static final short WORLD_GETGOODS = 1041;// 晒单列表

    public static final short WORLD_COMMENT = 1042;// 购后晒单列表

    /**
     * The MERCH and MERC codes 1043 to 1045 follow straight after the WORLD codes 1039 to 1042.
     */
    public static final short MERCH_INDEX = 1043;// 商家登录

    public static final short MERCH_HRAD = 1044;// 头条列表

    public static final short MERC_GOODS = 1045;// 商家关注中的商品

    public static final short MERC_FOLLW = 1045;// 关注商家

    public static final short BEAN_INDEX = 1046;// 分币列表

    public static final short BEAN_DETAIL = 1047;// 分币明细

    public static final short BEAN_SIGNIN = 1048;// 签到

    public static final short BEAN_ACTIVE = 1049;// 分币活动

    public static final short MYCENTER_VSIAPPLY = 1050;

    public static final short GOODS_PICKER = 1051; // 上新商品采集

    public static final short MEMBER_APPCHARG = 1052;

    public static final short MEMBER_SUB = 1053;

    public static final short MEMBER_SUB_COMPLETE = 1054;

    public static final short FILE_UPLOAD = 1055;

    public static final short SHOP_INDEXLEFT = 1056;// 首页左右滑动

    public static final short SHOP_RECOMMENT = 1057;// 首页精选推荐

    public static final short CLUBCARD_USERMESSAGE = 1058;

    /**
     * Order creation is 1059, its submit step 1067 and buy-now creation 1075, so one feature's
     * codes are spread apart rather than grouped.
     */
    public static final short ORDER_CREATEM = 1059;

    public static final short MEMBER_ADDCART = 1060;// 加入购物车

    public static final short MYSETTING = 1061;

    /**
     * The MYCENTER page codes 1062 to 1065 are consecutive, right after MYSETTING at 1061.
     */
    public static final short MYCENTER_CLAUSE = 1062; // 服务条款

    public static final short MYCENTER_HELP = 1063; // 使用帮助

    public static final short MYCENTER_RESULT = 1064; // 快递查询

    public static final short MYCENTER_ABOUTUS = 1065; // 关于我们

    public static final short SALE_QUERY = 1066;

    public static final short ORDER_CREATEM_SUBMIT = 1067; // 提交订单后请求地址

    public static final short ORDER_PAYO = 1068; // 支付方式

    public static final short ORDER_SEPARATE = 1069; // 拆单

    public static final short ORDER_PAYO_COMLETE = 1070; // 支付完成

    /**
     * The USERORDER codes 1071 to 1074 are consecutive, right after the payment codes 1068 to
     * 1070.
     */
    public static final short USERORDER_GET = 1071; // 得到用户订单

    public static final short USERORDER_CANCEL = 1072; // 取消订单

    public static final short USERORDER_DETAIL = 1073; // 订单详情

    public static final short USERORDER_FINISH = 1074; // 完成订单

    public static final short ORDER_LJGM_CREATEM = 1075;// 立即购买

    public static final short ORDER_COMMENT_SUB = 1076;// 提交点评

    public static final short GOODSREFUND = 1077; // 商品退货

    public static final short GOODSREFUND_SUBMIT = 1078; // 提交退货商品信息

    /**
     * The commission codes 1079 to 1083 are consecutive, while the commission apply request sits
     * apart at 1087.
     */
    public static final short APPCOMMISSION_INDEX = 1079;// 佣金首页

    public static final short APPCOMMISSION_WITHDRAW = 1080; // 提现

    public static final short APPCOMMISSION_ORDER = 1081; // 佣金订单

    public static final short APPCOMMISSION_LOG = 1082; // 佣金记录

    public static final short APPCOMMISSION_DOWN = 1083; // App分享下单向下获取佣金

    public static final short ACCOUNT_CHANGE = 1084;

    public static final short INDEX_SEARCH = 1085; // 首页搜索

    public static final short GOODSREFUND_REFUND = 1086; // 退款

    public static final short APPCOMMISSION_APPLY = 1087;// 申请

    public static final short ACCOUNT_JTEST = 1088;// 认证

    /**
     * Shares its description with the next constant but has its own code; the submit variant is
     * 1090.
     */
    public static final short MEMBER_WITHDRAWAPP = 1089; // 确认提现

    public static final short MEMBER_WITHDRAWAPP_SUBMIT = 1090; // 确认提现

    public static final short MEMBER_LOGAPP = 1091;

    public static final short GOODSREFUND_EXPRESS = 1092; // 退货物流

    public static final short GOODSREFUND_BACKOUT = 1093; // 撤销退货

    /**
     * Third-party login and mobile binding take 1094 and 1095, after the withdrawal and refund
     * codes.
     */
    public static final short ACCOUNT_OPENOAUTH = 1094;// 第三方登录

    public static final short ACCOUNT_BINDMOBILE = 1095;// 绑定手机

    /**
     * The points-mall codes 1096 to 1099 run together, while the points-goods request declared
     * near the top uses 1010.
     */
    public static final short REBATE_ADVS = 1096;// 积分商城图片轮廓

    public static final short REBATE_CATEGORYLIST = 1097;// 积分商城分类

    public static final short REBATE_GOODSLIST = 1098;// 积分商城商品列表

    /**
     * Highest code declared, so a new action would follow at 1100, still far below the short
     * limit.
     */
    public static final short REBATE_POINT = 1099;// 我的积分

}
