package com.selvarel.api.net;

import android.text.TextUtils;

import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.RecyclerUtil;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import cn.common.sign.ParamSigner;

/**
 * Server interface requests
 */
public class SelvarelApi {

    /**
     * The user sends a mobile phone verification code
     *
     * @param type     Verification code type
     * @param phone    Mobile phone number
     * @param listener 回调
     * @return 取消当前请求的对象
     */
    public static Callback.Cancelable sendSmsCode(final int type, final String phone,
                                                  BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/sms/sendSmsCode");
        String signContent = String.format(
                "type=%s&phone=%s", String.valueOf(type),
                phone);
        String sign = ParamSigner.sign(signContent);
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("key", sign);
        return x.http().post(params, listener);
    }

    /**
     * Mobile register
     *
     * @param phone    phone
     * @param smsCode  Mobile phone verification code
     * @param password password
     * @param sex      Gender
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable registerByPhone(String phone, String smsCode, String password,
                                                      int sex, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/PhoneRegistered");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        params.addBodyParameter("password", password);
        params.addBodyParameter("sex", String.valueOf(sex));
        return x.http().post(params, listener);
    }

    /**
     * 微信绑定手机
     *
     * @param phone    手机号码
     * @param smsCode  验证码
     * @param password 密码
     * @param nickname 微信名称
     * @param img      微信头像
     * @param sex      Gender
     * @param sid      openID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable bindPhoneWechat(String phone, String smsCode, String password,
                                                      String nickname, String img, String sex,
                                                      String sid, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/phoneBdWx");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        if (!TextUtils.isEmpty(password)) {
            params.addBodyParameter("password", password);
        }
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("img", img);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("sid", sid);
        return x.http().post(params, listener);
    }

    /**
     * login
     *
     * @param phone    phone
     * @param password password
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable loginPhone(String phone, String password,
                                                 BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/loginPhone");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        return x.http().post(params, listener);
    }

    /**
     * 手机验证码登录
     *
     * @param phone    phone
     * @param smsCode  短信验证码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable loginPhoneSms(String phone, String smsCode, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/loginPhoneSms");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        return x.http().post(params, listener);
    }

    /**
     * Third party login
     *
     * @param nickname nickname
     * @param img      iconURL
     * @param sid      openID
     * @param sex      Gender
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable loginThird(String nickname, String img, String sid,
                                                 String sex, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/loginThird");
        params.addBodyParameter("nickname", nickname);
        params.addBodyParameter("img", img);
        params.addBodyParameter("sid", sid);
        params.addBodyParameter("sex", sex);
        return x.http().post(params, listener);
    }

    /**
     * Retrieve password
     *
     * @param phone    phone
     * @param smsCode  Mobile phone verification code
     * @param password Unencrypted new password
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable resetPassword(String phone, String smsCode, String password,
                                                    BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/ForgotPassword");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        params.addBodyParameter("password", password);
        return x.http().post(params, listener);
    }

    /**
     * Perfect information
     *
     * @param formParams  The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable modifyUser(Map<String, String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/user/ModifyUser");
        params.addBodyParameter("id", UserPrefs.getUid());
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * User information of the logged-in user
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getUserInfo(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/getUserInfo");
        return x.http().post(params, listener);
    }

    /**
     * Modify the phone number
     *
     * @param phone    phone
     * @param oldPhone oldPhone
     * @param smsCode  Mobile phone verification code
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable modifyPhone(String phone, String oldPhone, String smsCode,
                                                  BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/ModifyPhone");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        params.addBodyParameter("oldphone", oldPhone);
        return x.http().post(params, listener);
    }

    /**
     * 绑定手机
     *
     * @param phone    phone
     * @param smsCode  Mobile phone verification code
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable bindPhone(String phone, String smsCode, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/bindPhone");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", smsCode);
        return x.http().post(params, listener);
    }

    /**
     * 修改登录密码
     *
     * @param oldPassword 原密码
     * @param password    密码
     * @param listener    listener
     * @return Cancelable
     */
    public static Callback.Cancelable modifyPassword(String oldPassword, String password,
                                                     BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/ModPassword");
        params.addBodyParameter("oldpassword", oldPassword);
        params.addBodyParameter("password", password);
        return x.http().post(params, listener);
    }

    /**
     * 绑定密码
     *
     * @param password 密码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable bindPassword(String password, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/bindpassword");
        params.addBodyParameter("password", password);
        return x.http().post(params, listener);
    }

    /**
     * 意见反馈(保存)
     *
     * @param content  反馈内容
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable saveFeedback(final String content, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/Feedback/FeedbackSave");
        params.addBodyParameter("content", content);
        params.addBodyParameter("role", "1");
        return x.http().post(params, listener);
    }

    /**
     * 积分历史
     *
     * @param pageNum  No
     * @param pageSize Current number per page
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getIntegralHistory(int pageNum, int pageSize,
                                                         BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams(
                "http://www.shop.example/Shop/app/IntegralHistory/IntegralHistory");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        return x.http().post(params, listener);
    }

    /**
     * 兑换商品
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getIntegralGoods(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams(
                "http://www.shop.example/Shop/app/IntegralGoods/IntegralGoods");
        return x.http().post(params, listener);
    }
    /**
     * 积分订单
     *
     * @param goodsid  商品ID
     * @param dzid     地址ID
     * @param mark     备注
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable createIntegralOrder(String goodsid, String dzid, String mark,
                                                          BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams(
                "http://www.shop.example/Shop/app/IntegralOrder/IntegralOrder");
        params.addBodyParameter("goodsid", goodsid);
        params.addBodyParameter("dzid", dzid);
        params.addBodyParameter("num", "1");
        params.addBodyParameter("mark", mark);
        return x.http().post(params, listener);
    }

    /**
     * 优惠券列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getPreferential(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Preferential/Preferential");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 收货地址列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getAddressList(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/user/getAddress");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }


    /**
     * 院校列表
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getSchools(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/School/School");
        return x.http().post(params, listener);
    }

    /**
     * 保存地址
     *
     * @param formParams    The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable saveAddress(Map<String,String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/user/saveAddress");
        for (Map.Entry<String, String> entry :formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 删除地址
     *
     * @param id       ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable deleteAddress(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/user/deleteAddress");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 我的评价列表
     *
     * @param type     评价类型
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getEvaluations(int type, int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Evaluate/Evaluate");
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 我的收藏列表
     *
     * @param type     收藏类型 1 商品 2 搭配
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getFavoriteList(int type, int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/MyFavorite/getMyFavoriteList");
        params.addBodyParameter("type", String.valueOf(type));
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 通知消息列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getServiceMessages(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ServiceMessage/ServiceMessage");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 系统公告列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getNotices(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Notice/getNotice");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 私信消息列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getMessages(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Message/Message");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }


    /**
     * 首页数据
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getHome(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getHome");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 商品详情
     *
     * @param goodsID  商品ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getGoodsInfo(String goodsID, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Goods/getGoodsInfo");
        params.addBodyParameter("goodsID", goodsID);
        return x.http().post(params, listener);
    }

    /**
     * 商品评价(每页10条)
     *
     * @param goodsID  商品ID
     * @param pageNum  页数
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getShoppingEvaluatePage(String goodsID, int pageNum, BaseResponseCallback<?> listener) {
        return getShoppingEvaluates(goodsID, pageNum, 10, listener);
    }

    /**
     * 商品评价
     *
     * @param goodsID  商品ID
     * @param pageNum  页数
     * @param pageSize 每页数量
     * @param listener 加载类
     * @return Cancelable
     */
    public static Callback.Cancelable getShoppingEvaluates(String goodsID, int pageNum, int pageSize, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Evaluate/ShppingEvaluate");
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", String.valueOf(pageSize));
        return x.http().post(params, listener);
    }

    /**
     * 规格
     *
     * @param goodsID  商品ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getSpecification(String goodsID, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Specification/Specification");
        params.addBodyParameter("goodsID", goodsID);
        return x.http().post(params, listener);
    }

    /**
     * 校验规格
     *
     * @param goodsID  商品ID
     * @param value    规格Value
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getValueAndNum(String goodsID, String value,
                                                     BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Value/getValueAndNum");
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("values", value);
        return x.http().post(params, listener);
    }


    /**
     * 详情购买前接口
     *
     * @param goodsID  商品ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getGoods(String goodsID,BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Goods/getGoods");
        params.addBodyParameter("goodsID", goodsID);
        return x.http().post(params, listener);
    }


    /**
     * 添加收藏
     * @param goodsID 商品ID
     * @param type    收藏类型
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable addFavorite(String goodsID, int type,
                                                  BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/MyFavorite/addMyFavorite");
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("type", String.valueOf(type));
        return x.http().post(params, listener);
    }

    /**
     * 活动
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getActivity(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Activity/Activity");
        return x.http().post(params, listener);
    }

    /**
     * 最新商品
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getNewProducts(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/NewProduct/NewProduct");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 潮流趋势
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getProductTrend(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ProductTrend/ProductTrend");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 搜索
     *
     * @param goodsName         商品名称
     * @param classifyThreeOrder 三级分类ID
     * @param formParams        The form parameters
     * @param listener          listener
     * @return Cancelable
     */
    public static Callback.Cancelable searchGoodsByClassify(String goodsName, String classifyThreeOrder,
                                                            Map<String, String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getByName");
        params.addBodyParameter("goodsName", goodsName);
        params.addBodyParameter("classifyThreeID", classifyThreeOrder);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "10000");
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            params.addBodyParameter(entry.getKey(), entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 搜索
     *
     * @param goodsName         商品名称
     * @param formParams        The form parameters
     * @param listener          listener
     * @return Cancelable
     */
    public static Callback.Cancelable searchGoods(String goodsName,Map<String, String> formParams,
                                                  BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getByName");
        params.addBodyParameter("goodsName", goodsName);
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "10000");
        for (Map.Entry<String, String> entry : formParams.entrySet()) {
            params.addBodyParameter(entry.getKey(), entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 顶部2级标签
     *
     * @param id       sex
     * @param listener 加载对象
     * @return Cancelable
     */
    public static Callback.Cancelable getClassifyByOne(int id,BaseResponseCallback<?> listener) {
        RequestParams params = new RequestParams("http://www.shop.example/Shop/app/ClassifyByOne/getClassifyByOneId");
        params.setCancelFast(true);
        params.addBodyParameter("sex", String.valueOf(id));
        return x.http().post(params, listener);
    }

    /**
     * 拉取购物车列表
     *
     * @param listener 加载对象
     * @return Cancelable
     */
    public static Callback.Cancelable getShoppingCartList(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ShoppingCart/getShoppingCartList");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "20");
        return x.http().post(params, listener);
    }

    /**
     * 删除购物车
     *
     * @param ids      集合数据
     * @param listener 加载对象
     * @return Cancelable
     */
    public static Callback.Cancelable deleteShoppingCartItems(String ids, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ShoppingCart/getShoppingCartDelets");
        params.addBodyParameter("ids", ids);
        return x.http().post(params, listener);
    }

    /**
     * 详情购买前接口
     *
     * @param goodsID  商品ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getCartGoods(String goodsID,BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Goods/getCar");
        params.addBodyParameter("goodsID", goodsID);
        return x.http().post(params, listener);
    }

    /**
     * 购物车加减
     *
     * @param id       添加到购物车的数据唯一ID
     * @param num      商品数量
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable updateCartNum(String id, int num,
                                                    BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ShoppingCart/addShoppingCartNum");
        params.addBodyParameter("id", id);
        params.addBodyParameter("num", String.valueOf(num));
        return x.http().post(params, listener);
    }

    /**
     * 添加到购物车
     *
     * @param goodsID      商品ID或组合ID
     * @param num          商品数量
     * @param groupValues   商品规格
     * @param listener     listener
     * @return Cancelable
     */
    public static Callback.Cancelable addToCart(String goodsID, int num, String groupValues,
                                                BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ShoppingCart/addShoppingCart");
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("num", String.valueOf(num));
        params.addBodyParameter("groupValues", groupValues);
        return x.http().post(params, listener);
    }

    /**
     * 商品分类下的商品列表
     *
     * @param classifyThreeID 商品分类或组合ID
     * @param pageNum       页数
     * @param formParams        The form parameters
     * @param listener      加载类
     * @return Cancelable
     */
    public static Callback.Cancelable getGoodsListByThreeId(String classifyThreeID, int pageNum,
                                                            Map<String, String> formParams,
                                                            BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getGoodsListByThreeID");
        params.addBodyParameter("classifyThreeID", classifyThreeID);
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        for (Map.Entry<String,String> entry:formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * VanishSet 配置
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getVanishSet(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/VanishSet/VanishSet");
        return x.http().post(params, listener);
    }

    /**
     * 运费
     *
     * @param goodsID     商品ID或组合ID
     * @param groupValue 商品规格
     * @param num         商品数量
     * @param listener    listener
     * @return Cancelable
     */
    public static Callback.Cancelable getFreight(String goodsID, String groupValue, int num,
                                                 BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/Shopping/Freight");
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("groupValue", groupValue);
        params.addBodyParameter("num", String.valueOf(num));
        return x.http().post(params, listener);
    }

    /**
     * 购物车运费
     *
     * @param ids       ids
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getFreightCar(String ids, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/Shopping/FreightCar");
        params.addBodyParameter("ids", ids);
        return x.http().post(params, listener);
    }

    /**
     * 立即购买
     *
     * @param formParams    The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable addOrder(Map<String,String> formParams,BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/addOrder");
        for (Map.Entry<String, String> entry :formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 购物车下单
     *
     * @param formParams    The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable addOrderByCar(Map<String,String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/addOrderByCar");
        for (Map.Entry<String, String> entry :formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 获取支付信息
     *
     * @param pay       支付方式
     * @param orderID  订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getPayInfo(int pay, String orderID,
                                                 BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/pay/getPayInfo");
        params.addBodyParameter("type", String.valueOf(pay));
        params.addBodyParameter("orderID", orderID);
        return x.http().post(params, listener);
    }

    /**
     * 订单列表
     *
     * @param state    订单状态
     * @param pageNum  页数
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getOrders(int state, int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getOrdersList");
        params.addBodyParameter("state", String.valueOf(state));
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 取消订单
     *
     * @param orderID 订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable cancelOrder(String orderID, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Order/cancelOrder");
        params.addBodyParameter("orderID", orderID);
        return x.http().post(params, listener);
    }

    /**
     * 删除订单
     *
     * @param orderID 订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable deleteOrder(String orderID, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Order/deleteOrder");
        params.addBodyParameter("orderID", orderID);
        return x.http().post(params, listener);
    }

    /**
     * 活动记录
     *
     * @param formParams    The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getActivityRecords(Map<String,String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/ActivityRecord/ActivityRecord");
        for (Map.Entry<String, String> entry :formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }

    /**
     * 衣橱数据(Wardrobe1)
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getWardrobe1(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Wardrobe/Wardrobe1");
        return x.http().post(params, listener);
    }


    /**
     * 衣橱数据
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getWardrobe(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Wardrobe/Wardrobe");
        return x.http().post(params, listener);
    }

    /**
     * 衣物信息
     *
     * @param id       衣物ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getClothesInfo(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Wardrobe/ClothesInfo");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 解除绑定衣物
     *
     * @param id       衣物ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable unbindClothes(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Wardrobe/UnbindClothes");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 生成洗衣袋订单
     *
     * @param dzid     使用的地址ID
     * @param orders   洗衣袋集合
     * @param mark     备注
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable createLaundryOrder(String dzid, String orders,
                                                         String mark, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Laundry/Laundryorder");
        params.addBodyParameter("dzID", dzid);
        params.addBodyParameter("orders", orders);
        params.addBodyParameter("mark", mark);
        return x.http().post(params, listener);
    }

    /**
     * App 页面信息
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getAppPage(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getAppPage");
        return x.http().post(params, listener);
    }

    /**
     * 已寄出列表
     *
     * @param pageNum 页数
     * @param state    状态
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getSentOrders(int pageNum, int state, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getsedOrdersList");
        params.addBodyParameter("state", String.valueOf(state));
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 取消洗衣袋
     *
     * @param id       洗衣袋信息ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable cancelLaundry(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/LaundrybagSet/qxLaundry");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }
    /**
     * 洗衣袋已派送
     * @param id       洗衣袋信息ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable markLaundryDelivered(String id,
                                                           BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams(
                "http://www.shop.example/Shop/app/LaundrybagSet/yhpsLaundry");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 确认收货
     *
     * @param orderID 订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable confirmOrderReceipt(String orderID,
                                                          BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/Order/SHOrder");
        params.addBodyParameter("orderID", orderID);
        return x.http().post(params, listener);
    }

    /**
     * 捆绑物品(扫码)
     * @param str      条形码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable scanCode(String str, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getGoodsBD");
        params.addBodyParameter("str", str);
        return x.http().post(params, listener);
    }

    /**
     * 二维码
     * @param str      二维码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable scanQrCode(String str, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getGoodsQRBD");
        params.addBodyParameter("str", str);
        return x.http().post(params, listener);
    }

    /**
     * 获取物品基础信息(扫码)
     * @param str      物品基础信息
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable scanGoodsJc(String str, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getGoodsJCBD");
        params.addBodyParameter("str", str);
        return x.http().post(params, listener);
    }

    /**
     * 退款列表
     * @param type     退款类型
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getRefundList(int type, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/RefundList");
        params.addBodyParameter("type", String.valueOf(type));
        return x.http().post(params, listener);
    }

    /**
     * 取消退款
     * @param type     退款类型
     * @param id       id
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable cancelRefund(int type, String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/QXRefund");
        params.addBodyParameter("id", id);
        params.addBodyParameter("type", String.valueOf(type));
        return x.http().post(params, listener);
    }

    /**
     * 删除退款
     * @param type     退款类型
     * @param id       订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable deleteRefund(int type, String id,
                                                   BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/deletRefund");
        params.addBodyParameter("id", id);
        params.addBodyParameter("type", String.valueOf(type));
        return x.http().post(params, listener);
    }

    /**
     * 退款处理
     * @param id       订单ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable searchRefund(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/souhRefund");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 添加评论
     * @param orderID  订单ID
     * @param goodsID  商品ID
     * @param score    评分
     * @param content  内容
     * @param images   图片
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable addEvaluation(String orderID, String goodsID, int score,
                                                    String content, String images, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/addEvaluate");
        params.addBodyParameter("orderID", orderID);
        params.addBodyParameter("goodsID", goodsID);
        params.addBodyParameter("score", String.valueOf(score));
        params.addBodyParameter("content", content);
        params.addBodyParameter("imagess", images);
        return x.http().post(params, listener);
    }


    /**
     * 申请退款
     * @param id         订单ID
     * @param causeState 商品状态
     * @param cause      原因
     * @param listener   listener
     * @return Cancelable
     */
    public static Callback.Cancelable applyRefund(final String id, final String causeState,
                                                  final String cause, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/applyForRefund");
        params.addBodyParameter("id", id);
        params.addBodyParameter("causeState", causeState);
        params.addBodyParameter("cause", cause);
        return x.http().post(params, listener);
    }

    /**
     * 退货
     * @param type       类型
     * @param id         订单ID
     * @param causeState 商品状态
     * @param cause      原因
     * @param listener   listener
     * @return Cancelable
     */
    public static Callback.Cancelable returnGoods(int type, String id, String causeState,
                                                  String cause, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/THRefund");
        params.addBodyParameter("id", id);
        params.addBodyParameter("causeState", causeState);
        params.addBodyParameter("cause", cause);
        params.addBodyParameter("type", String.valueOf(type));
        return x.http().post(params, listener);
    }

    /**
     *  保修扫码 绑定数据
     *
     * @param id       二维码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getWarrantyBind(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/WarBD");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     *  保修扫码 获取数据
     *
     * @param id       二维码
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getWarrantyJc(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/WarJCBD");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 删除洗衣袋
     * @param id       洗衣袋ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable deleteLaundryBag(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/LaundrybagSet/delect");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 搭配列表
     *
     * @param pageNum  No
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getMatchingItems(int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getDapei");
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     *  签到状态
     * @param listener 回调
     * @return Cancelable
     */
    public static Callback.Cancelable getSignState(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil
                .createRequestParams("http://www.shop.example/Shop/app/user/SignState");
        return x.http().post(params, listener);
    }

    /**
     * 推荐列表
     *
     * @param icId    模块ID
     * @param pageNum   当前页
     * @param listener  监听
     * @return Cancelable
     */
    public static Callback.Cancelable getRecommend(String icId, String pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getTuiJian");
        params.addBodyParameter("icId", icId);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }
    /**
     * 按接口路径请求分页数据
     *
     * @param path    接口路径
     * @param pageNum   当前页
     * @param listener  监听
     * @return Cancelable
     */
    public static Callback.Cancelable requestAppPath(String path, String pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/" + path);
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 搭配列表
     *
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getCollocation(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getCollocation");
        params.addBodyParameter("pageNum", "1");
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 搭配详情列表
     *
     * @param coid     搭配ID
     * @param pageNum  当前页
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getCollocationDetail(String coid, int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getXQ");
        params.addBodyParameter("coid", coid);
        params.addBodyParameter("pageNum", pageNum + "");
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 一同购买
     *
     * @param goodsID  coid
     * @param pageNum  当前页
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getCollocationAll(String goodsID, int pageNum, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getQuanbu");
        params.addBodyParameter("coid", goodsID);
        params.addBodyParameter("pageNum", pageNum + "");
        params.addBodyParameter("pageSize", "10");
        return x.http().post(params, listener);
    }

    /**
     * 优惠券详情
     * @param goodsID  商品ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getDiscountDetail(String goodsID, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getXQYHJ");
        params.addBodyParameter("goodsid", goodsID);
        return x.http().post(params, listener);
    }

    /**
     * 领取优惠券
     * @param id       优惠券ID
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable getReceiveCoupon(String id, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getLQ");
        params.addBodyParameter("id", id);
        return x.http().post(params, listener);
    }

    /**
     * 按接口路径请求分页数据
     *
     * @param path     接口路径
     * @param id       模块ID
     * @param pageNum  当前页
     * @param formParams    The form parameters
     * @param listener listener
     * @return Cancelable
     */
    public static Callback.Cancelable requestAppPathPage(String path, String id, int pageNum,
                                                         Map<String,String> formParams, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/" + path);
        params.addBodyParameter("id", id);
        params.addBodyParameter("pageNum", String.valueOf(pageNum));
        params.addBodyParameter("pageSize", "10");
        for (Map.Entry<String,String> entry:formParams.entrySet()){
            params.addBodyParameter(entry.getKey(),entry.getValue());
        }
        return x.http().post(params, listener);
    }
    /**
     * 按模块ID查询
    */
    public static Callback.Cancelable getBeauty(int icId, BaseResponseCallback<?> listener){
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/home/getBeauty");
        params.addBodyParameter("icId",String.valueOf(icId));
        return x.http().post(params,listener);

    }
    /**
     *  领取信息
     *
     * @param icId      模块ID
     * @return Cancelable
     */
    public static Callback.Cancelable getBcnReceive(int icId, BaseResponseCallback<?> listener){
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getBCNReceive");
        params.addBodyParameter("icId", String.valueOf(icId));
        return x.http().post(params, listener);
    }
    /**
     * 广告
     *
     * @param wid    wid
     */
    public static Callback.Cancelable getAd(String wid, BaseResponseCallback<?> listener){
        RequestParams params =RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getAd");
        params.addBodyParameter("wid",wid);
        return x.http().post(params,listener);
    }

    /**
     * 获取物流数据
     *
     * @param n 查询参数
     */
    public static Callback.Cancelable getLogistics(String n, BaseResponseCallback<?> listener) {

        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/WuLiuApi");
        params.addBodyParameter("n", n);
        return x.http().get(params, listener);
    }

    /**
     * 查询全部量
     *
     * @return Cancelable
     */
    public static Callback.Cancelable getCount(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getCount");
        return x.http().get(params, listener);
    }

    /**
     * 查询全部系统字典表
     *
     * @param type    字典类型
     */
    public static Callback.Cancelable getServe(int type, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getServe");
        params.addBodyParameter("type",String.valueOf(type));
        return x.http().get(params, listener);
    }

    /**
     * 获取版本号
     */
    public static Callback.Cancelable getEdition(String encoding, BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getEdition");
        params.addBodyParameter("encoding", encoding);
        return x.http().get(params, listener);
    }

    /**
     * 获取消息数
     *
     * @return Cancelable
     */
    public static Callback.Cancelable getMessage(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getMessage");
        return x.http().get(params, listener);
    }

    /**
     * 获取发现列表
     *
     * @return Cancelable
     */
    public static Callback.Cancelable getFaList(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getFa");
        return x.http().get(params, listener);
    }

    /**
     * 获取XX列表
     */
    public static Callback.Cancelable getXxList(BaseResponseCallback<?> listener) {
        RequestParams params = RecyclerUtil.createRequestParams("http://www.shop.example/Shop/app/getXX");
        return x.http().get(params, listener);
    }

}
