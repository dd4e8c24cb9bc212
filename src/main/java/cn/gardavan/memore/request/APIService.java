/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations. Every method is a POST and returns an RxJava Observable, so no request is sent
 * until something subscribes. Methods marked FormUrlEncoded send their Field parameters as a form
 * body; methods with no parameters leave that annotation off, because Retrofit rejects a
 * form-encoded method that has no fields. Responses are decoded into the shared Response type,
 * except the version check, which the configured converter decodes straight into VersionBean.
 */
package cn.gardavan.memore.request;

import android.support.annotation.Nullable;

import cn.valrarix.lib.model.Response;
import cn.gardavan.memore.common.model.VersionBean;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 在此申明 网络请求支持
 */
public interface APIService {

    /**
     * Every path below starts with a slash, so Retrofit resolves it from the root of whatever base
     * URL is configured and drops any path segment on that base URL.
     */
    String HOME_URL = "https://www.api-host.example";

    /**
     * Field names are sent exactly as written, case included, so UserName and Password keep that
     * spelling; the int device goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("/Api/Account/ValidateRegister")
    Observable<Response> register(@Field("UserName") String userName,
                                  @Field("validateCode") String validateCode,
                                  @Field("Password") String password,
                                  @Field("device") int device);

    //获取当前APP的更新情况
    @FormUrlEncoded
    @POST("/Api/home/getVersion")
    Observable<VersionBean> getVersion(@Field("type") int type);

    /**
     * With no arguments and no FormUrlEncoded annotation, this POST carries an empty body.
     */
    @POST("/Api/District/GetProvinces")
    Observable<Response> getProvinces();

    /**
     * The int is sent as decimal text, so a province id of 12 becomes provinceId=12 in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/Api/District/GetCitys")
    Observable<Response> getCitys(@Field("provinceId") int provinceId);

    @FormUrlEncoded
    @POST("/Api/District/GetPositions")
    Observable<Response> GetPositions(@Field("cityId") int cityId);


    /**
     * clientVersion carries the version name as text, while loginDevice is a numeric code chosen
     * by the caller.
     */
    @FormUrlEncoded
    @POST("/Api/Account/Login")
    Observable<Response> loginForPassword(@Field("UserName") String UserName,
                                          @Field("password") String password,
                                          @Field("loginDevice") int loginDevice,
                                          @Field("clientVersion") String versionName);

    @FormUrlEncoded
    @POST("/Api/Account/ResetPassword")
    Observable<Response> requestChangePassword(@Field("userName") String userName,
                                               @Field("validateCode") String validateCode,
                                               @Field("newPsw") String newPsw,
                                               @Field("device") int device);

    /**
     * codeType is passed through unchanged; its allowed values are not defined in this interface.
     */
    @FormUrlEncoded
    @POST("/Api/Account/GetSmsCode")
    Observable<Response> getSmsCode(@Field("codeType") int codeType,
                                    @Field("phoneNo") String phoneNo);

    @FormUrlEncoded
    @POST("/Api/Account/LoginByCode")
    Observable<Response> loginForSMSCode(@Field("phoneNo") String phoneNo,
                                         @Field("code") String code,
                                         @Field("loginDevice") int loginDevice);

    /**
     * The Java parameters are spelled thridType and thridKey, but only the annotation values reach
     * the request, so the fields sent are thirdType and thirdKey.
     */
    @FormUrlEncoded
    @POST("/api/Account/ThirdLogin")
    Observable<Response> thirdLogin(@Field("thirdType") int thridType,
                                    @Field("thirdKey") String thridKey,
                                    @Field("loginDevice") int loginDevice);

    /**
     * The four home-feed calls take no arguments; CacheService declares providers with the same
     * four names that accept such an Observable as their source.
     */
    @POST("/api/home/experiences")
    Observable<Response> requestExperienceData();

    @POST("/api/home/taste")
    Observable<Response> requestTasteData();

    @POST("/api/home/articles")
    Observable<Response> requestThinkData();

    @POST("/api/home/recommend")
    Observable<Response> requestRecommendData();

    /**
     * The part name embeds a closing quote and a filename, so the multipart Content-Disposition
     * header Retrofit writes reads name="image"; filename="image.jpg", and the bytes arrive as a
     * named file.
     */
    @Multipart
    @POST("/Api/BasicInfo/UploadPic")
    Observable<Response> uploadImage(@Part("image\"; filename=\"image.jpg") RequestBody image);

    @POST("/Api/Account/GetUserInfo")
    Observable<Response> requestPersonalDetail();

    /**
     * All seven profile values go out as text; Retrofit leaves out any Field whose argument is
     * null, so only non-null values appear in the body.
     */
    @FormUrlEncoded
    @POST("/API/Account/EditUserInfo")
    Observable<Response> editUserInfo(@Field("HeadPic") String headPic,
                                      @Field("NickName") String nickName,
                                      @Field("Sex") String sex,
                                      @Field("BirthDay") String birthDay,
                                      @Field("School") String school,
                                      @Field("Education") String education,
                                      @Field("Profession") String profession);

    @POST("/api/District/GetAddress")
    Observable<Response> getAddressList();

    @FormUrlEncoded
    @POST("/api/District/SetDefaultAddress")
    Observable<Response> setDefaultAddress(@Field("id") int id);

    /**
     * ids is a single string; any joining of several ids into it is done by the caller.
     */
    @FormUrlEncoded
    @POST("/api/District/DelAddress")
    Observable<Response> deleteAddress(@Field("ids") String ids);

    /**
     * Province, city and district are sent both as text names and as numeric ids; these are
     * independent fields, and nothing here keeps them consistent.
     */
    @FormUrlEncoded
    @POST("/api/District/AddAddress")
    Observable<Response> addAddress(@Field("Consignee") String consignee,
                                    @Field("PhoneNo") String phoneNo,
                                    @Field("PostCode") String postCode,
                                    @Field("Province") String province,
                                    @Field("City") String city,
                                    @Field("District") String district,
                                    @Field("ShipAddress") String shipAddress,
                                    @Field("ProvinceModelId") int provinceModelId,
                                    @Field("CityModelId") int cityModelId,
                                    @Field("RegionId") int regionId);

    @POST("/api/District/GetDefaultAddress")
    Observable<Response> requestDefaultAddress();

    @FormUrlEncoded
    @POST("/api/Account/GetLikeActivity")
    Observable<Response> requestActivityCollectionData(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("/api/twover/ExperiencesListByCategory")
    Observable<Response> requestExperienceByType(@Field("id") int categoryID);

    @FormUrlEncoded
    @POST("/api/twover/ExperiencesDetail")
    Observable<Response> requestExperienceDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/Account/GetOrderInfoByType")
    Observable<Response> requestOrderList(@Field("type") int type,
                                          @Field("pageIndex") int pageIndex);

    @POST("/Api/Account/getFundOver")
    Observable<Response> getFundOver();

    @FormUrlEncoded
    @POST("/Api/TwoVer/GetlikeArticles")
    Observable<Response> requestArticleCollectionData(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("/API/twover/ArticleDetail")
    Observable<Response> requestArticleDetail(@Field("id") int id);

    /**
     * count and pageIndex together page the comment list, and articleId goes out under the generic
     * field name id.
     */
    @FormUrlEncoded
    @POST("/API/Spirit/GetInteractArticleComments")
    Observable<Response> requestCommentByArticleId(@Field("id") int articleId,
                                                   @Field("count") int count,
                                                   @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("/API/Spirit/GetTopicComments")
    Observable<Response> requestCommentByTopicId(@Field("id") int topicId,
                                                 @Field("count") int count,
                                                 @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("/API/Spirit/GetInteractArticleCommentsByParent")
    Observable<Response> getArticleChildComment(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/Spirit/GetTopicCommentsByParent")
    Observable<Response> getTopicChildComment(@Field("id") int id);

    /**
     * ticket is sent as given, while the check-in lookup below takes an order number string
     * instead.
     */
    @FormUrlEncoded
    @POST("/api/event/DoCheckIn")
    Observable<Response> doCheckIn(@Field("ticket") String ticket);

    @FormUrlEncoded
    @POST("/api/event/GetCheckInfo")
    Observable<Response> getCheckInDetail(@Field("orderNo") String orderNo);

    /**
     * parentId goes out as Parent alongside Content and InteractArticleId; the topic variant below
     * uses the same layout with TopicId.
     */
    @FormUrlEncoded
    @POST("/API/Spirit/SaveInteractArticleComment")
    Observable<Response> sendArticleComment(@Field("Content") String content,
                                            @Field("InteractArticleId") int articleId,
                                            @Field("Parent") int parentId);

    @FormUrlEncoded
    @POST("/API/Spirit/SaveTopicComments")
    Observable<Response> sendTopicComment(@Field("Content") String content,
                                          @Field("TopicId") int topicId,
                                          @Field("Parent") int parentId);

    @FormUrlEncoded
    @POST("/API/Spirit/SetLikeInteractArticle")
    Observable<Response> likeArticle(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/Spirit/DelLikeInteractArticle")
    Observable<Response> delikeArticle(@Field("id") int id);

    /**
     * serviceIds and contactIds are each single strings, and Discount is sent as text here,
     * whereas createOrder sends its discount as a float.
     */
    @FormUrlEncoded
    @POST("/api/Event/Apply")
    Observable<Response> signUpActivity(@Field("ActivityId") int id,
                                        @Field("serviceIds") String server,
                                        @Field("contactIds") String contact,
                                        @Field("UpTopContactId") int topId,
                                        @Field("Discount") String discount);

    @FormUrlEncoded
    @POST("/api/Event/DelTopContract")
    Observable<Response> deleteMember(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/Event/ApplyData")
    Observable<Response> getSignData(@Field("id") int id);

    /**
     * Posts to the same path as addAddress; the only difference in the body is the extra id field
     * ahead of the address fields.
     */
    @FormUrlEncoded
    @POST("/api/District/AddAddress")
    Observable<Response> editAddress(@Field("id") int id,
                                     @Field("Consignee") String consignee,
                                     @Field("PhoneNo") String phoneNo,
                                     @Field("PostCode") String postCode,
                                     @Field("Province") String province,
                                     @Field("City") String city,
                                     @Field("District") String district,
                                     @Field("ShipAddress") String shipAddress,
                                     @Field("ProvinceModelId") int provinceModelId,
                                     @Field("CityModelId") int cityModelId,
                                     @Field("RegionId") int regionId);

    @FormUrlEncoded
    @POST("/API/Account/GetActivityOrderDetial")
    Observable<Response> getActivityOrderDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/Account/DelActivityOrder")
    Observable<Response> deleteExperienceOrder(@Field("id") int id);

    /**
     * Shares its path with verifyCorrectnessIdCard below, which sends the same Name, IdCard and
     * PhoneNumber fields without id.
     */
    @FormUrlEncoded
    @POST("/API/Event/SaveTopContract")
    Observable<Response> editMember(@Field("id") int id,
                                    @Field("Name") String name,
                                    @Field("IdCard") String idCard,
                                    @Field("PhoneNumber") String phone);

    @FormUrlEncoded
    @POST("/API/Event/SaveTopContract")
    Observable<Response> verifyCorrectnessIdCard(@Field("Name") String name,
                                                 @Field("IdCard") String idCard,
                                                 @Field("PhoneNumber") String phone);

    /**
     * shoppingCarIds is one string sent together with the chosen address id.
     */
    @FormUrlEncoded
    @POST("/api/Store/CalcFreight")
    Observable<Response> requestFreight(@Field("shoppingCarIds") String shoppingCarIds,
                                        @Field("addressId") int addressId);

    @FormUrlEncoded
    @POST("/api/Store/AddShoppingCar")
    Observable<Response> addToShoppingCart(@Field("id") int id);

    @POST("/API/Store/GetShoppingCarList")
    Observable<Response> getShoppingCart();

    /**
     * models carries a JSON string the caller has already serialized; it is form-encoded like any
     * other text value.
     */
    @FormUrlEncoded
    @POST("/api/Store/UpdateShoppingCarList")
    Observable<Response> requestCartChanged(@Field("models") String json);

    @FormUrlEncoded
    @POST("/api/Store/DelShoppingCar")
    Observable<Response> deleteCartGoods(@Field("ids") String ids);

    @POST("/Api/Store/GetShoppingCarCount")
    Observable<Response> requestShoppingCartNumber();

    /**
     * discount is a float, so it is sent in its toString form: 0.5f becomes "0.5" and 10f becomes
     * "10.0".
     */
    @FormUrlEncoded
    @POST("/api/store/CreateOrderCommodity")
    Observable<Response> createOrder(@Field("addressId") int addressId,
                                     @Field("shoppingCarIds") String shoppingCarIds,
                                     @Field("discount") float discount);

    /**
     * orderNo is sent as a text order number here, not as a numeric id.
     */
    @FormUrlEncoded
    @POST("/Api/Pay/CreatePayData")
    Observable<Response> createPay(@Field("channel") String channel,
                                   @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/api/twover/TasetDetail")
    Observable<Response> requestGoodsDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/Account/GetLikeCommodity")
    Observable<Response> requestGoodsCollectionData(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("/Api/Store/SetLike")
    Observable<Response> likeCommodity(@Field("id") int id);

    @FormUrlEncoded
    @POST("/Api/Store/DelLike")
    Observable<Response> unlikeCommodity(@Field("id") int id);

    /**
     * The experience like calls name their field Id with a capital I, while the commodity like
     * calls above send id.
     */
    @FormUrlEncoded
    @POST("/API/Event/SetLike")
    Observable<Response> likeExperience(@Field("Id") int id);

    @FormUrlEncoded
    @POST("/API/Event/DelLike")
    Observable<Response> unlikeExperience(@Field("Id") int id);

    /**
     * images is one text field, not a file part; uploadImage is the only call here that sends file
     * bytes.
     */
    @FormUrlEncoded
    @POST("/api/event/evaluate")
    Observable<Response> pushExperienceEvaluate(@Field("OrderId") int orderId,
                                                @Field("activityid") int experienceId,
                                                @Field("content") String content,
                                                @Field("images") String images);

    @FormUrlEncoded
    @POST("/api/store/evaluate")
    Observable<Response> pushCommodityEvaluate(@Field("OrderId") int orderId,
                                               @Field("commodityid") int commodityId,
                                               @Field("content") String content,
                                               @Field("images") String images);

    @FormUrlEncoded
    @POST("/api/event/GetEvaluation")
    Observable<Response> requestExperienceEvaluateList(@Field("Id") int id);

    @FormUrlEncoded
    @POST("/api/store/GetEvaluation")
    Observable<Response> requestCommodityEvaluateList(@Field("Id") int id);

    /**
     * Paged lists like this one pass pageIndex as an int; the value of the first page is not fixed
     * by this interface.
     */
    @FormUrlEncoded
    @POST("/api/Message/GetAllMsg")
    Observable<Response> getMessageList(@Field("type") int type,
                                        @Field("pageIndex") int pageIndex);

    @POST("/api/Message/UnReadCount")
    Observable<Response> loadMessageNumber();

    @POST("/api/Message/Index")
    Observable<Response> getMessageMainData();

    @POST("/api/TwoVer/DesginerList")
    Observable<Response> requestFocusList();

    @POST("/api/Account/ThirdStatus")
    Observable<Response> requestThirdData();

    @FormUrlEncoded
    @POST("/Api/Account/ChangePassword")
    Observable<Response> changePassword(@Field("oldPsw") String oldPsw,
                                        @Field("newPsw") String newPsw);

    @FormUrlEncoded
    @POST("/Api/Account/BindPhone")
    Observable<Response> bindTel(@Field("phone") String phone,
                                 @Field("validateCode") String validateCode);

    @FormUrlEncoded
    @POST("/api/Account/BindThird")
    Observable<Response> requestBindThird(@Field("thirdKey") String authKey,
                                          @Field("thirdType") int type);

    @FormUrlEncoded
    @POST("/api/twover/DesginerDetail")
    Observable<Response> getDesignerMain(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/TwoVer/TopicDetail")
    Observable<Response> requestTopicDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/account/FollowStylist")
    Observable<Response> focusDesigner(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/account/UnFollowStylist")
    Observable<Response> unfocusDesigner(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/TwoVer/GetProcessDetail")
    Observable<Response> requestProcessDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/account/GetOrderPreparations")
    Observable<Response> getPrepareStatuses(@Field("orderNo") String orderNo);

    /**
     * pictures is marked Nullable; a null argument is omitted, leaving only money, note, orderNo
     * and isOnlyRefunds in the body.
     */
    @FormUrlEncoded
    @POST("/api/account/ApplyRefunds")
    Observable<Response> pushAfterSale(@Field("money") String money,
                                       @Field("note") String note,
                                       @Field("orderNo") String orderNo,
                                       @Field("isOnlyRefunds") int only,
                                       @Field("pictures") @Nullable String pictures);

    @FormUrlEncoded
    @POST("/api/account/GetReturnAddress")
    Observable<Response> getRefundAddressData(@Field("id") int id);

    /**
     * corp and trackId go out as Logistics and TrackNo next to the int id.
     */
    @FormUrlEncoded
    @POST("/api/account/AddReturnLogisticsInfo")
    Observable<Response> AddReturnLogisticsInfo(@Field("id") int id,
                                                @Field("Logistics") String corp,
                                                @Field("TrackNo") String trackId);

    @FormUrlEncoded
    @POST("/API/Account/GetCommodityOrderDetial")
    Observable<Response> getGoodsOrderDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("/API/Account/DelCommodityOrder")
    Observable<Response> deleteCommodityOrder(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/Account/RemindShip")
    Observable<Response> reminderDelivery(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/Message/SetAllIsRead")
    Observable<Response> requestAllReaded(@Field("type") int type);

    /**
     * orderNo is text here, as in createPay and getPrepareStatuses, while the order detail and
     * delete calls take an int id.
     */
    @FormUrlEncoded
    @POST("/Api/Store/ConfirmCommodity")
    Observable<Response> confirmCommodity(@Field("orderNo") String orderNo);
}
