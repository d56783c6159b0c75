/*
 * Holds the server base address and the action names the client sends to it, most as dotted
 * module.action strings. All values are public, non-final instance fields, so every ConstManage
 * object carries its own copies and any caller can overwrite them. The base address comes from the
 * webServerIp system property, with a built-in default when the property is unset. It is copied
 * into the GET and POST addresses when the object is created.
 */
package com.belnenor.app.api;

public class ConstManage {
    /**
     * Read once per instance at construction; changing the system property later does not affect
     * an existing object.
     */
    public String webServerIp = System.getProperty("webServerIp", "https://www.store-server.example");

    /**
     * Copied from webServerIp at construction because field initializers run in declaration order;
     * reassigning webServerIp afterwards leaves these two unchanged.
     */
    public String webServerIpGet = webServerIp;
    public String webServerIpPost = webServerIp;
    public String APPI = "i";
    public String APPID = "2";
    public String APPR = "r";
    public String LOGINQQ = "登陆";
    /**
     * Unlike the action names, this value is a path that starts with a slash.
     */
    public String TOTAL = "/app/hg_shop_api.php";
    /**
     * 注册
     */
    public String REGISTER = "account.register";
    /**
     * 登陆
     */
    public String LOGIN = "account.account_login";
    /**
     * 获取短信验证码(注册)
     */
    public String SMS_REGISTER = "sms.register";

    /**
     * 短信验证码登录
     */
    public String YZM_LOGIN = "account.verifycode_login";
    /**
     * 获取短信验证码(快捷登录)
     */
    public String SMS_LOGIN = "sms.login";

    /**
     * 获取短信验证码(忘记密码)
     */
    public String SMS_FORGET = "sms.forget";
    /**
     * 获取文章分组
     */
    public String ARTICLE_CATEGORY = "article.article_category";
    /**
     * 获取文章分组下的文章列表
     */
    public String ARTICLE_ITEM_CATEGORY = "article.articles";
    /**
     * 获取近期热搜
     */
    public String SHOP_HOTWORDS = "search.hotWords";
    /**
     * 获取文章详情
     */
    public String ARTICLE_DETAIL = "article.articles_detail";
    /**
     * 找回密码
     */
    public String ACCOUNT_FOR_PASS = "account.forget_password";
    /**
     * 商品搜索、分类列表、分类商品列表
     */
    public String SEARCH = "search.search";
    /**
     * 商品分类
     */
    public String CATEGORY_INDEX = "category.index";
    /**
     * 获取收藏列表
     */
    public String COLLECT = "member.favorite.getCollectList";
    /**
     * Uses the same member.favorite module as COLLECT and MEMBER_FAVORITE.
     */
    public String COLLECT_REMOVE = "member.favorite.removeCollect";
    /**
     * FOLLOW and FOLLOW_REMOVE use the merch module, like MERCH_INDEX and the other merch names
     * further down.
     */
    public String FOLLOW = "merch.followMerchList";
    public String FOLLOW_REMOVE = "merch.removeFollow";
    /**
     * Both cart names use member.cart, which SHOPPING_CART_SELECT, CART_REMOVE and MEMBER_ADDCART
     * share.
     */
    public String SHOPPING_CART = "member.cart.get_shoppingCart";
    public String SHOPPING_CART_UP = "member.cart.updateCount";
    /**
     * 购物车商品选中
     */
    public String SHOPPING_CART_SELECT = "member.cart.selectCart";
    /**
     * 获取优惠券
     */
    public String COUPON = "sale.coupon.my.getCouponList";
    /**
     * 删除购物车商品
     */
    public String CART_REMOVE = "member.cart.removeCart";
    /**
     * 商品浏览记录，分享记录，查询商品的状态（是否续订）
     */
    public String HISTORY = "member.history.historyList";
    /**
     * 删除/清空 商品浏览记录，分享记录，查询商品的状态（是否续订）
     */
    public String CLEAR_HISTORY = "member.history.clearHistory";
    /**
     * 获取地址
     */
    public String ADDRESS = "addressm.addressList";
    /**
     * 设置默认地址
     */
    public String ADDRESS_SETDEFAULT = "addressm.setDefault";
    /**
     * These two address actions share the addressm module with ADDRESS and ADDRESS_SETDEFAULT.
     */
    public String ADDRESS_DELECT = "addressm.delete";
    public String ADDRESS_ADD = "addressm.submit";
    /**
     * The three member.info names differ only in their last segment.
     */
    public String MYCENTERINFOR = "member.info.myCenterInformation";
    public String MYINFORMATION = "member.info.myInformation";
    public String MEMBER_SUBMIT = "member.info.submit";
    /**
     * ACCOUNT_PASS and ACCOUNT_CHANGE are separate account actions, changePassword and
     * changeCreditPassword.
     */
    public String ACCOUNT_PASS = "account.changePassword";
    /**
     * 商品列表
     */
    public String CATEGORY_GOODS = "category.goodsList";
    /**
     * 商品详情
     */
    public String CATEGORY_GOODSOF = "category.goodsOfGoods";
    /**
     * 商品简介
     */
    public String CATEGORY_GOODSINTOR = "category.goodsOfIntro";
    /**
     * 商品参数
     */
    public String CATEGORY_GOODSPARAM = "category.goodsOfParam";
    /**
     * 套餐详情
     */
    public String CATEGOTY_GOODSPACK = "category.goodsOfPackSale";
    /**
     * 商品收藏，删除收藏
     */
    public String MEMBER_FAVORITE = "member.favorite.toggleCollect";
    /**
     * 世界 第一个
     */
    public String WORLD_GETADVS = "world.getAdvs";
    /**
     * 世界 第三个
     */
    public String WORLD_INDEX = "world.index";

    /**
     * 商品列表
     */
    public String WORLD_GETGOODS = "world.getGoods";

    /**
     * 商品评论列表
     */
    public String WORLD_COMMENT = "category.goodsOfComment";

    /**
     * The constant names here and their values are spelled differently, so search by value when
     * tracing a call to the merch module.
     */
    public String MERCH_INDEX = "merch.merchIndex";
    public String MERCH_HRAD = "merch.merchHead";
    public String MERC_FOLLW = "merch.merchFollow";
    public String MERC_GOODS = "merch.merchGoods";
    /**
     * bean module names whose last segments are index, tradeDetail, signIn and signActive.
     */
    public String BEAN_INDEX = "bean.index";
    public String BEAN_DETAIL = "bean.tradeDetail";
    public String BEAN_SIGNIN = "bean.signIn";

    public String BEAN_ACTIVE = "bean.signActive";


    /**
     * 创客合作详情
     */
    public String MYCENTER_VSIAPPLY = "mycenter.vsiApply";

    // 获取常用信息
    public String GOODS_PICKER = "goods.get_picker";

    // 充值页面
    public String MEMBER_APPCHARG = "member.creditrecharge";

    // 确认充值
    public String MEMBER_SUB = "member.creditrecharge.submit";
    // 充值完成
    public String MEMBER_SUB_COMPLETE = "member.creditrecharge.complete";

    // 图片上传
    public String FILE_UPLOAD = "file.upload";

    // 获取指定ID的分组信息
    public String SHOP_INDEX = "shop.indexFirst";

    // 获取指定ID的Shop分类
    public String SHOP_INDEXLEFT = "shop.indexSecond";

    // 获取相似商品
    public String SHOP_RECOMMENT = "shop.recomment";

    // 获取社交账号列表
    public String CLUBCARD_USERMESSAGE = "clubcard.userMessage";

    // 创建订单
    public String ORDER_CREATEM = "order.createm";

    // 添加商品到购物车
    public String MEMBER_ADDCART = "member.cart.addCart";

    // 平台设置
    public String MYSETTING = "mycenter.settings";

    /**
     * 协议
     */
    public String MYCENTER_CLAUSE = "mycenter.clause";
    /**
     * 帮助
     */
    public String MYCENTER_HELP = "mycenter.vsihelp";
    /**
     * Shares the mycenter module with MYCENTER_HELP and MYCENTER_VSIAPPLY.
     */
    public String MYCENTER_RESULT = "mycenter.vsiResult";
    /**
     * 关于我们
     */
    public String MYCENTER_ABOUTUS = "mycenter.aboutUs";
    /**
     * 查询优惠券，积分
     */
    public String SALE_QUERY = "order.createm.getUseCoupon";
    /**
     * 提交确认填写的优惠券，积分
     */
    public String ORDER_CREATEM_SUBMIT = "order.createm.submit";

    /*
    * 订单支付
    * */
    public String ORDER_PAYO = "order.payo";

    /**
     * 拆分订单
     */
    public String ORDER_SEPARATE = "order.createm.separate";
    /**
     * 订单结算
     */
    public String ORDER_PAYO_COMLETE = "order.payo.complete";
    /*
    * 订单状态接口
    * */
    public String USERORDER_GET = "userorder.get_list";

    /*
    * 获取取消订单理由
    * */
    public String USERORDER_CANCEL = "userorder.cancel";

    /**
     * userorder module names, alongside USERORDER_GET and USERORDER_CANCEL above.
     */
    public String USERORDER_DETAIL = "userorder.detail";

    public String USERORDER_FINISH = "userorder.finish";

    /**
     * Holds the same string as ORDER_CREATEM, so the two cannot be told apart by value.
     */
    public String ORDER_LJGM_CREATEM = "order.createm";

    /**
     * Only this constant uses the ordercomment module.
     */
    public String ORDER_COMMENT_SUB = "ordercomment.submit";

    /**
     * First of the goodsrefund names; the submit, status, express and backout actions use the same
     * module.
     */
    public String GOODSREFUND = "goodsrefund.refundAddress";
    /**
     * 退款提交
     */
    public String GOODSREFUND_SUBMIT = "goodsrefund.refundSubmit";
    /*
    * 创客分销商城
    * */
    public String APPCOMMISSION_INDEX = "appcommission.index";
    /*
    * 佣金提现
    * */
    public String APPCOMMISSION_WITHDRAW = "appcommission.withdraw";

    /**
     * appcommission list actions, each ending in get_list like MEMBER_LOGAPP and USERORDER_GET.
     */
    public String APPCOMMISSION_ORDER = "appcommission.order.get_list";
    public String APPCOMMISSION_LOG = "appcommission.log.get_list";
    public String APPCOMMISSION_DOWN = "appcommission.down.get_list";
    public String ACCOUNT_CHANGE = "account.changeCreditPassword";
    /**
     * Shares the search module with SEARCH and SHOP_HOTWORDS but names a different action.
     */
    public String INDEX_SEARCH = "search.imSearch";
    /**
     * 退款状态
     */
    public String GOODSREFUND_REFUND = "goodsrefund.refundStatus";
    /**
     * Another appcommission action, next to APPCOMMISSION_INDEX and APPCOMMISSION_WITHDRAW.
     */
    public String APPCOMMISSION_APPLY = "appcommission.apply";
    public String ACCOUNT_JTEST = "account.jtest";
    /**
     * MEMBER_WITHDRAWAPP_SUBMIT adds .submit to the withdrawapp value, the same pattern as
     * MEMBER_SUB and ORDER_CREATEM_SUBMIT.
     */
    public String MEMBER_WITHDRAWAPP = "member.withdrawapp";
    public String MEMBER_WITHDRAWAPP_SUBMIT = "member.withdrawapp.submit";
    public String MEMBER_LOGAPP = "member.logapp.get_list";
    /**
     * 提交物流信息
     */
    public String GOODSREFUND_EXPRESS = "goodsrefund.expressageSubmit";
    /**
     * 取消退款
     */
    public String GOODSREFUND_BACKOUT = "goodsrefund.backout";

    /**
     * Both names use the account module, like LOGIN and REGISTER.
     */
    public String ACCOUNT_OPENOAUTH = "account.openOauth";
    public String ACCOUNT_BINDMOBILE = "account.bindMobileOauth";
    // 活动页广告
    public String REBATE_ADVS = "rebate.advs";
    // 返利商品分类
    public String REBATE_CATEGORYLIST = "rebate.categoryList";
    // 返利商品列表
    public String REBATE_GOODSLIST = "rebate.goodsList";
    // 返利规则
    public String REBATE_POINT = "rebate.rebatePoint";
    // 返利（积分兑换 详情）
    public String REBATE_POINTGOODS = "rebate.pointGoodsList";
}
