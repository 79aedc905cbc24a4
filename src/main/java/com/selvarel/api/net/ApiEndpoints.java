/*
 * Collects the server base address and the relative endpoint paths as string constants. Most paths
 * take a controller/action form such as Goods/getGoods; others, such as addOrder or RefundList,
 * are a single segment. Any edit to a value, including a change of letter case, changes the path
 * it names.
 */
package com.selvarel.api.net;

/**
 * Every member is a static final String initialised from a literal, so each is a compile-time
 * constant that javac copies into the classes that read it. After changing a value, recompile
 * those classes as well.
 */
public class ApiEndpoints {

    /**
     * This value ends with a slash and no endpoint path begins with one. Joining the two by plain
     * concatenation therefore puts exactly one slash before a path such as Goods/getCar.
     */
    public static final String BASE_URL = "https://api.shop.example/app/";

    public static final String GET_MATCHING = "home/getDapei";

    /**
     * Differs from INTEGRAL_GOODS only in the action segment; they are two separate paths.
     */
    public static final String INTEGRAL_GOODS_INFO = "IntegralGoods/IntegralGoodsInfo";


    /**
     * Constants without public are visible only inside com.selvarel.api.net, so code elsewhere must
     * go through classes in this package.
     */
    static final String ADD_FAVORITE = "MyFavorite/addMyFavorite";

    static final String PRODUCT_TREND = "ProductTrend/ProductTrend";


    //登陆相关
    static final String LOGIN_THIRD = "user/loginThird";
    static final String BIND_PHONE_WECHAT = "user/phoneBdWx";
    /**
     * LOGIN_PHONE_SMS and LOGIN_PHONE are distinct paths under user/, so swapping one for the
     * other changes the requested action.
     */
    static final String LOGIN_PHONE_SMS = "user/loginPhoneSms";
    static final String LOGIN_PHONE = "user/loginPhone";


    /**
     * Distinct from GET_ORDERS_LIST further down; the two strings name different paths and must
     * not be exchanged.
     */
    static final String GET_USED_ORDERS_LIST = "getsedOrdersList";

    public static final String GET_COLLOCATION = "getCollocation";

    /**
     * Both ClassifyByOne paths here are public, while GET_CLASSIFY_BY_ONE_ID on the same prefix is
     * package-private.
     */
    public static final String GET_BEAUTY_CLASSIFY = "ClassifyByOne/getClassBeauty";
    public static final String GET_NEW_AND_TREND_CLASSIFY = "ClassifyByOne/getClassNewAndChaoliu";

    /*活动相关*/
    public static final String GET_DETAIL = "getXQ";
    public static final String GET_ALL = "getQuanbu";
    // 获取单张的优惠券详情
    public static final String GET_DETAIL_COUPON = "getXQYHJ";
    // 领取优惠券
    public static final String GET_RECEIVE_COUPON = "getLQ";
    // 获取热门推荐
    public static final String GET_RECOMMEND = "getTuiJian";
    /**
     * GET_BEAUTY_LIST, GET_PRODUCT_LIST and GET_NEW_LIST repeat one name on both sides of the
     * slash. GET_BEAUTY below is an unrelated path under home/.
     */
    public static final String GET_BEAUTY_LIST = "getBeautyList/getBeautyList";
    // 获取单品列表
    public static final String GET_PRODUCT_LIST = "getProductList/getProductList";
    // 获取新品列表
    public static final String GET_NEW_LIST = "getNewList/getNewList";
    // 获取下方可以领取的优惠券，根据条件判断 （随即一条显示）
    public static final String GET_BEAUTY = "home/getBeauty";

    public static final String GET_BCN_RECEIVE = "getBCNReceive";

    public static final String GET_AD = "getAd";

    public static final String LOGISTICS_API = "WuLiuApi";
    public static final String GET_COUNT = "getCount";

    /*其他*/
    //联系客服
    public static final String GET_SERVICE = "getServe";

    /*消息*/
    //获取版本号
    public static final String GET_EDITION = "getEdition";
    //通知消息
    public static final String GET_MESSAGE = "getMessage";
    //获取发布的消息
    public static final String GET_PUBLISHED = "getFa";
    //通知消息详情
    public static final String GET_INFORMATION = "getXX";


    /*订单相关*/
    //取消订单
    static final String CANCEL_ORDER = "Order/cancelOrder";
    //加入回收站
    static final String DELETE_ORDER = "Order/deleteOrder";
    //活动记录
    static final String ACTIVITY_RECORD = "ActivityRecord/ActivityRecord";
    //添加衣橱
    static final String WARDROBE_1 = "Wardrobe/Wardrobe1";
    //衣橱列表
    static final String WARDROBE = "Wardrobe/Wardrobe";
    //干洗订单列表
    static final String LAUNDRY_ORDER = "Laundry/Laundryorder";
    //首页展示 banner分类列表
    static final String GET_APP_PAGE = "home/getAppPage";
    //取消洗衣袋
    static final String CANCEL_LAUNDRY_BAG = "LaundrybagSet/qxLaundry";
    //洗衣袋预约状态回执
    static final String LAUNDRY_BAG_DELIVERY = "LaundrybagSet/yhpsLaundry";
    //确定收货
    static final String RECEIVE_ORDER = "Order/SHOrder";
    //获取商品本店
    static final String GET_GOODS_BD = "getGoodsBD";
    //获取全球仓库存
    static final String GET_GOODS_QR_BD = "getGoodsQRBD";
    // 获取商品的库存分布
    static final String GET_GOODS_JC_BD = "getGoodsJCBD";

    // 订单列表（申请售后）
    static final String REFUND_LIST = "RefundList";
    //取消售后
    static final String CANCEL_REFUND = "QXRefund";
    //删除售后订单
    static final String DELETE_REFUND = "deletRefund";
    /**
     * Like the other refund paths in this group, it is a single segment with no controller prefix.
     */
    static final String SEARCH_REFUND = "souhRefund";
    //评论
    static final String ADD_EVALUATE = "addEvaluate";
    //申请退款
    static final String APPLY_REFUND = "applyForRefund";
    //退货退款
    static final String RETURN_REFUND = "THRefund";

    //智能衣橱搭配次数
    static final String WARDROBE_BD = "WarBD";
    //设置衣橱使用次数
    static final String WARDROBE_JC_BD = "WarJCBD";
    //删除洗衣袋
    static final String DELETE_LAUNDRY_BAG = "LaundrybagSet/delect";


    /**
     * The constants from here to the end carry no descriptive comment. Of these, only
     * APP_PROTOCOL, SIGN_STATE and GOODS_INFO are public.
     */
    static final String MESSAGE = "Message/Message";
    static final String SERVICE_MESSAGE = "ServiceMessage/ServiceMessage";
    /**
     * Shares the MyFavorite/ controller with ADD_FAVORITE near the top.
     */
    static final String GET_FAVORITE_LIST = "MyFavorite/getMyFavoriteList";
    static final String EVALUATE = "Evaluate/Evaluate";
    static final String DELETE_ADDRESS = "user/deleteAddress";
    static final String SAVE_ADDRESS = "user/saveAddress";
    static final String SCHOOL = "School/School";
    /**
     * GET_ADDRESS, SAVE_ADDRESS and DELETE_ADDRESS are three separate actions on the user/
     * controller.
     */
    static final String GET_ADDRESS = "user/getAddress";
    static final String PREFERENTIAL = "Preferential/Preferential";
    static final String INTEGRAL_ORDER = "IntegralOrder/IntegralOrder";
    static final String INTEGRAL_GOODS = "IntegralGoods/IntegralGoods";
    static final String INTEGRAL_HISTORY = "IntegralHistory/IntegralHistory";
    static final String SAVE_FEEDBACK = "Feedback/FeedbackSave";
    static final String BIND_PASSWORD = "user/bindpassword";
    static final String MODIFY_PASSWORD = "user/ModPassword";
    static final String FORGOT_PASSWORD = "user/ForgotPassword";
    static final String BIND_PHONE = "user/bindPhone";
    static final String MODIFY_PHONE = "user/ModifyPhone";
    static final String MODIFY_USER = "user/ModifyUser";
    static final String PHONE_REGISTERED = "user/PhoneRegistered";
    static final String SEND_SMS_CODE = "sms/sendSmsCode";
    public static final String APP_PROTOCOL = "AppProtocol/AppProtocol";

    static final String SHIPPING_EVALUATE = "Evaluate/ShppingEvaluate";
    static final String NEW_PRODUCT = "NewProduct/NewProduct";
    static final String ACTIVITY = "Activity/Activity";
    static final String ADD_ORDER_BY_CAR = "addOrderByCar";
    public static final String SIGN_STATE = "user/SignState";
    /**
     * FREIGHT and FREIGHT_CAR are separate actions on the Shopping/ controller.
     */
    static final String FREIGHT = "Shopping/Freight";
    static final String FREIGHT_CAR = "Shopping/FreightCar";
    static final String VANISH_SET = "VanishSet/VanishSet";
    static final String GET_GOODS_LIST_BY_THREE_ID = "getGoodsListByThreeID";
    static final String GET_CAR = "Goods/getCar";
    /**
     * ADD_SHOPPING_CART_NUM and ADD_SHOPPING_CART are distinct actions that differ only by the Num
     * suffix.
     */
    static final String ADD_SHOPPING_CART_NUM = "ShoppingCart/addShoppingCartNum";
    static final String ADD_SHOPPING_CART = "ShoppingCart/addShoppingCart";
    static final String GET_SHOPPING_CART_DELETES = "ShoppingCart/getShoppingCartDelets";
    static final String GET_SHOPPING_CART_LIST = "ShoppingCart/getShoppingCartList";
    static final String GET_CLASSIFY_BY_ONE_ID = "ClassifyByOne/getClassifyByOneId";
    static final String GET_PAY_INFO = "pay/getPayInfo";
    static final String ADD_ORDER = "addOrder";
    /**
     * GOODS_INFO (Goods/GoodsInfo, public) and GET_GOODS_INFO (Goods/getGoodsInfo,
     * package-private) are different actions on the same controller. Picking one for the other
     * because the names are alike sends the request to the wrong action.
     */
    public static final String GOODS_INFO = "Goods/GoodsInfo";
    static final String GET_ORDERS_LIST = "getOrdersList";
    static final String GET_HOME_BY_NAME = "home/getByName";
    static final String GET_HOME = "home/getHome";
    static final String GET_GOODS = "Goods/getGoods";
    static final String GET_VALUE_AND_NUM = "Value/getValueAndNum";
    static final String SPECIFICATION = "Specification/Specification";
    static final String GET_GOODS_INFO = "Goods/getGoodsInfo";
    static final String GET_NOTICE = "Notice/getNotice";
}
