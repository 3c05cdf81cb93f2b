/*
 * Declares the client contract for an HTTP back end: each abstract method names one endpoint, its
 * query keys, its JSON body or multipart parts, and the type the reply is parsed into, and
 * Retrofit builds the implementation at run time from these annotations. All but four methods
 * return an RxJava 1 Observable wrapping GlobalResponse, so nothing is sent until something
 * subscribes, and each new subscription sends the request again. The other four return a retrofit2
 * Call, which must be executed or enqueued explicitly. Relative paths resolve against the Retrofit
 * instance's base URL, and the three paths that begin with a slash resolve against its host root.
 * Several endpoints are declared more than once, so one request can be parsed into different
 * result types.
 */
package cn.dradafen.base.retrofit;

import cn.dradafen.base.modle.AccountFlow;
import cn.dradafen.base.modle.AccountFlowPost;
import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.AccountInit;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.AccountMutu;
import cn.dradafen.base.modle.AddInit;
import cn.dradafen.base.modle.AddPost;
import cn.dradafen.base.modle.AddServiceList;
import cn.dradafen.base.modle.AllocationList;
import cn.dradafen.base.modle.AllocationListPost;
import cn.dradafen.base.modle.AllocationRemarkSave;
import cn.dradafen.base.modle.AllocationReport;
import cn.dradafen.base.modle.AllocationReportPost;
import cn.dradafen.base.modle.AppURL;
import cn.dradafen.base.modle.BatchDelete;
import cn.dradafen.base.modle.BindQrCode;
import cn.dradafen.base.modle.BirthdayPersonList;
import cn.dradafen.base.modle.BirthdaySave;
import cn.dradafen.base.modle.BoxWifi;
import cn.dradafen.base.modle.BusIndexDetail;
import cn.dradafen.base.modle.BusIndexDetailPost;
import cn.dradafen.base.modle.CategoryList;
import cn.dradafen.base.modle.CheckMerge;
import cn.dradafen.base.modle.CheckReport;
import cn.dradafen.base.modle.ClientFeeCancel;
import cn.dradafen.base.modle.ClientFeeInfo;
import cn.dradafen.base.modle.ClientFeeInfoList;
import cn.dradafen.base.modle.ClientFeeList;
import cn.dradafen.base.modle.ClientFeePrint;
import cn.dradafen.base.modle.ClientInitAmountSet;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.CodeSave;
import cn.dradafen.base.modle.CodeinfoList;
import cn.dradafen.base.modle.ColorSave;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.modle.CompanySave;
import cn.dradafen.base.modle.ConfigAll;
import cn.dradafen.base.modle.ConfigInfo;
import cn.dradafen.base.modle.ConfigSave;
import cn.dradafen.base.modle.ConfigSave2;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.modle.Configsget;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.CustomerDefaultSave;
import cn.dradafen.base.modle.CustomerListSource;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.DataInit;
import cn.dradafen.base.modle.DateClientFeeList;
import cn.dradafen.base.modle.DateOrderList;
import cn.dradafen.base.modle.DateSettleListBack;
import cn.dradafen.base.modle.DateSummaryInfo;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.Deposit;
import cn.dradafen.base.modle.DepositBack;
import cn.dradafen.base.modle.DetailHistory;
import cn.dradafen.base.modle.DictOrder;
import cn.dradafen.base.modle.DictOrderBack;
import cn.dradafen.base.modle.DoSettle;
import cn.dradafen.base.modle.Duelist;
import cn.dradafen.base.modle.ExceptionLog;
import cn.dradafen.base.modle.FeeDictList;
import cn.dradafen.base.modle.FeeForCustomerPost;
import cn.dradafen.base.modle.FeeInfo;
import cn.dradafen.base.modle.FeesBean;
import cn.dradafen.base.modle.ForgetChange;
import cn.dradafen.base.modle.GBList;
import cn.dradafen.base.modle.GetOssPath;
import cn.dradafen.base.modle.GetOssPathBack;
import cn.dradafen.base.modle.GetWeiQRCode;
import cn.dradafen.base.modle.GoodStoreSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.ImageListSave;
import cn.dradafen.base.modle.ImagePic;
import cn.dradafen.base.modle.ImportListBack;
import cn.dradafen.base.modle.ImportListPost;
import cn.dradafen.base.modle.ImportOrderSet;
import cn.dradafen.base.modle.InfoMobile;
import cn.dradafen.base.modle.IntegralList;
import cn.dradafen.base.modle.IntegralSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InvoicingReportBack;
import cn.dradafen.base.modle.InvoicingReportDetailBack;
import cn.dradafen.base.modle.InvoicingReportString;
import cn.dradafen.base.modle.LBCateList;
import cn.dradafen.base.modle.LBPrintLog;
import cn.dradafen.base.modle.LBPrintLogPost;
import cn.dradafen.base.modle.LBPrintMorePost;
import cn.dradafen.base.modle.LBPrintPost;
import cn.dradafen.base.modle.LBTemplateList;
import cn.dradafen.base.modle.LabelSave;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LevelSort;
import cn.dradafen.base.modle.LogSave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.LoginResponse;
import cn.dradafen.base.modle.OrderInvoicingReport;
import cn.dradafen.base.modle.OrderList;
import cn.dradafen.base.modle.OrderListBack;
import cn.dradafen.base.modle.OrderOverState;
import cn.dradafen.base.modle.OrderPrint;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.OrderReport;
import cn.dradafen.base.modle.OrderReportPost;
import cn.dradafen.base.modle.OrderReportString;
import cn.dradafen.base.modle.OrderSaveBack;
import cn.dradafen.base.modle.OrderUpList;
import cn.dradafen.base.modle.PDFConfig;
import cn.dradafen.base.modle.PayOrder;
import cn.dradafen.base.modle.PayOrderBack;
import cn.dradafen.base.modle.PayOrderInfo;
import cn.dradafen.base.modle.PaySuccess;
import cn.dradafen.base.modle.PicDictSave;
import cn.dradafen.base.modle.PicFlag;
import cn.dradafen.base.modle.PicUpLoad;
import cn.dradafen.base.modle.PicturePostBack;
import cn.dradafen.base.modle.PostClientListSource;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.PrintModelModel;
import cn.dradafen.base.modle.PrintOrder;
import cn.dradafen.base.modle.PrinterSelect;
import cn.dradafen.base.modle.PrinterSelectBack;
import cn.dradafen.base.modle.ProAttrInfo;
import cn.dradafen.base.modle.ProDictOrderSave;
import cn.dradafen.base.modle.ProGroupSave;
import cn.dradafen.base.modle.ProServiceList;
import cn.dradafen.base.modle.ProSizeInfo;
import cn.dradafen.base.modle.ProStandardList;
import cn.dradafen.base.modle.ProStoreAll;
import cn.dradafen.base.modle.ProStoreAutoCheck;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.ProSync;
import cn.dradafen.base.modle.ProSynclist;
import cn.dradafen.base.modle.ProductList;
import cn.dradafen.base.modle.PromodifyInfo;
import cn.dradafen.base.modle.PstypeInfo;
import cn.dradafen.base.modle.PushConfig;
import cn.dradafen.base.modle.PushList;
import cn.dradafen.base.modle.PushListPost;
import cn.dradafen.base.modle.PwdChange;
import cn.dradafen.base.modle.QRCodeConfigSave;
import cn.dradafen.base.modle.RemarkDelete;
import cn.dradafen.base.modle.RoleGroupCopy;
import cn.dradafen.base.modle.RoleGroupInfoSave;
import cn.dradafen.base.modle.RoleGroupList;
import cn.dradafen.base.modle.SBDetailAccountList;
import cn.dradafen.base.modle.SKUGet;
import cn.dradafen.base.modle.SaveRoleBack;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.ScanCodeSize;
import cn.dradafen.base.modle.SetPicurl;
import cn.dradafen.base.modle.Sethost;
import cn.dradafen.base.modle.ShareSave;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopBalance;
import cn.dradafen.base.modle.ShopBusinessDetailList;
import cn.dradafen.base.modle.ShopInfo;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.modle.StockDetailBean;
import cn.dradafen.base.modle.SupplierPriceSave;
import cn.dradafen.base.modle.SyncProApply;
import cn.dradafen.base.modle.SyncProInfo;
import cn.dradafen.base.modle.SyncProList;
import cn.dradafen.base.modle.SyncProListPost;
import cn.dradafen.base.modle.TempDbInfo;
import cn.dradafen.base.modle.Template;
import cn.dradafen.base.modle.TemplateColorSize;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.modle.TemplateSource;
import cn.dradafen.base.modle.UnifiedOrder;
import cn.dradafen.base.modle.UpDateUserWXInfo;
import cn.dradafen.base.modle.UsedList;
import cn.dradafen.base.modle.User;
import cn.dradafen.base.modle.UserInfo;
import cn.dradafen.base.modle.UserPrintImmeSet;
import cn.dradafen.base.modle.UserPrinterGet;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.modle.WXAccessTokenInfo;
import cn.dradafen.base.modle.WXNotifyStatus;
import cn.dradafen.base.modle.WXUserInfo;
import cn.dradafen.base.modle.WorkBench;
import cn.dradafen.base.modle.WorkTime;
import cn.dradafen.base.modle.WriteNVImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 网络请求API
 */

public interface ApiService {

    /**
     * 版本检查
     */
    @POST("App/VersionVertify")
    Observable<GlobalResponse<AppURL>> AppURL(
            @Query("ostype") int ostype,
            @Query("version") String version);

    /**
     * The LoginPost goes out as the request body, serialized by the converter registered on the
     * Retrofit instance. sethost further down yields the same LoginResponse payload, so both
     * replies can be handled by the same code.
     */
    @POST("app/login_v5")
    Observable<GlobalResponse<LoginResponse>> login_v5
    (@Body LoginPost loginPost);

    /**
     * The raw GlobalResponse gives the payload no type, so callers can use only the envelope.
     * Retrofit leaves out a query whose value is null, so a null mobile sends a bare
     * app/GetIdentityCode.
     */
    @GET("app/GetIdentityCode")
    Observable<GlobalResponse> GetIdentityCode(@Query("mobile") String mobile);

    /**
     * 忘记密码
     */
    @POST("app/ForgetPwd")
    Observable<GlobalResponse> ForgetPwd(@Body ForgetChange forgetChange);

    /**
     * Wx登录
     *
     * @param appid
     * @param secret
     * @param code
     * @param grant_type
     */
    @GET("oauth2/access_token")
    Call<WXAccessTokenInfo> access_token(@Query("appid") String appid,
                                         @Query("secret") String secret,
                                         @Query("code") String code,
                                         @Query("grant_type") String grant_type);

    /**
     * 获取用户信息
     *
     * @param access_token
     * @param openid
     */
    @GET("userinfo")
    Call<WXUserInfo> userinfo(@Query("access_token") String access_token,
                              @Query("openid") String openid);

    /**
     * Reads by mobile into the same UpDateUserWXInfo model that UpDateUserWXInfo posts, so a
     * fetched value can be changed and passed straight back.
     */
    @GET("LoginService/GetUserWXInfo")
    Observable<GlobalResponse<UpDateUserWXInfo>> GetUserWXInfo(@Query("mobile") String mobile);

    /**
     * LS删除
     */
    @GET("LSOrder/CacheDelete")
    Observable<GlobalResponse> CacheDelete(
            @Query("cachename") String id);

    /**
     * The payload is a boxed Boolean, so test it for null before unboxing it into a primitive.
     */
    @GET("LSOrder/ExistsCache")
    Observable<GlobalResponse<Boolean>> ExistsCache(@Query("oguid") String oguid);

    /**
     * Keyed by oguid like ExistsCache. It shares InventoryDate with OrderInfo_V1, ReserveInfo,
     * ReserveUpInfo, AllocationOnWayInfo and Info(String, boolean), so one model carries all of
     * these order reads.
     */
    @GET("LSOrder/order")
    Observable<GlobalResponse<InventoryDate>> LSOrderGet(@Query("oguid") String oguid);

    /**
     * 获取二维码
     *
     * @param oguid
     */
    @GET("order/GetWXQRCodeURL")
    Observable<GlobalResponse<String>> GetWXQRCodeURL(@Query("oguid") String oguid);

    /**
     * ReserveReport and ReserveList take the same OrderReportPost. One returns a single
     * OrderReport summary and the other a list of OrderList rows, so one filter object can feed
     * both calls.
     */
    @POST("report_v1/reservereport")
    Observable<GlobalResponse<OrderReport>> ReserveReport(@Body OrderReportPost orderReportPost);

    @POST("report_v1/reservelist")
    Observable<GlobalResponse<ArrayList<OrderList>>> ReserveList(@Body OrderReportPost orderReportPost);

    /**
     * The filter travels as a JSON body instead of query keys, and the reply is a list of PushList
     * entries.
     */
    @POST("LoginService/PushList")
    Observable<GlobalResponse<ArrayList<PushList>>> PushList(@Body PushListPost pushListPost);

    /**
     * Both values are strings. cguid "c1" with pstype "2" produces
     * LoginService/PayServiceInfo?cguid=c1&pstype=2, and Retrofit URL-encodes each value.
     */
    @GET("LoginService/PayServiceInfo")
    Observable<GlobalResponse<PstypeInfo>> pstypeinfo(@Query("cguid") String cguid,
                                                      @Query("pstype") String pstype);

    /**
     * The Java parameter is called oguid, but its value goes out under the clientguid key; the
     * server sees only the annotation's key.
     */
    @GET("Client/BindQrCode")
    Observable<GlobalResponse<BindQrCode>> BindQrCode(@Query("clientguid") String oguid);

    /**
     * 消息已读
     *
     * @param id
     */
    @GET("LoginService/NotifyRead")
    Observable<GlobalResponse> NotifyRead(@Query("id") int id);

    /**
     * 所有消息已读
     */
    @GET("LoginService/NotifyReadAll")
    Observable<GlobalResponse> NotifyReadAll();

    /**
     * 二维码生成
     *
     * @param cguid
     * @param qrtype
     */
    @GET("company/GetWeiQRCode")
    Observable<GlobalResponse<GetWeiQRCode>> GetWeiQRCode(@Query("cguid") String cguid,
                                                          @Query("qrtype") int qrtype);

    /**
     * Shares Photo/MiniQRCode with MiniQRCode. This form expects a GlobalResponse with a String
     * payload and runs lazily through RxJava.
     */
    @GET("Photo/MiniQRCode")
    Observable<GlobalResponse<String>> MiniQRCode2();

    /**
     * This form skips the GlobalResponse envelope and parses the body into whatever generic
     * structure the converter makes of Object. A Call runs only once, so clone it before retrying.
     */
    @GET("Photo/MiniQRCode")
    Call<Object> MiniQRCode();

    /**
     * 删除订单
     *
     * @param id
     */
    @GET("orderup/delete")
    Observable<GlobalResponse> Delete(@Query("id") String id);


    /**
     * The Company model is the whole request body, and the untyped reply leaves only envelope
     * fields to check.
     */
    @POST("app/CreateCompany")
    Observable<GlobalResponse> CreateCompany(@Body Company company);


    /**
     * Takes no arguments, so the request carries only what the HTTP client adds to every call.
     */
    @GET("LoginService/CanceliCode")
    Observable<GlobalResponse> CanceliCode();


    /**
     * ConfigGet and ConfigGet2 send the identical request. The caller picks the overload whose
     * element type, ConfigsBean or WorkBench, matches the configtype it asks for.
     */
    @GET("User/ConfigGet")
    Observable<GlobalResponse<ArrayList<ConfigsBean>>> ConfigGet(@Query("configtype") int configtype);

    @GET("User/ConfigGet")
    Observable<GlobalResponse<ArrayList<WorkBench>>> ConfigGet2(@Query("configtype") int configtype);


    /**
     * ConfigAll, ConfigAll2, ConfigAllConfigsget and ConfigAllOther all send
     * User/ConfigAll?configtype=N. They differ only in the element type that Retrofit asks the
     * converter to build.
     */
    @GET("User/ConfigAll")
    Observable<GlobalResponse<ArrayList<ConfigAll>>> ConfigAll(@Query("configtype") int configtype);


    @GET("User/ConfigAll")
    Observable<GlobalResponse<ArrayList<WorkBench>>> ConfigAll2(@Query("configtype") int configtype);


    /**
     * This variant parses into ConfigsBean, not Configsget, and has the same signature as
     * ConfigAllOther; only ConfigsGet below yields Configsget elements.
     */
    @GET("User/ConfigAll")
    Observable<GlobalResponse<ArrayList<ConfigsBean>>> ConfigAllConfigsget(@Query("configtype") int configtype);


    @GET("User/ConfigAll")
    Observable<GlobalResponse<ArrayList<ConfigsBean>>> ConfigAllOther(@Query("configtype") int configtype);

    /**
     * Batch form: the list of configtype numbers, for example [1, 3], is the request body, so one
     * call can stand in for several ConfigGet calls.
     */
    @POST("User/ConfigsGet")
    Observable<GlobalResponse<ArrayList<Configsget>>> ConfigsGet(@Body List<Integer> configTypes);

    @GET("LoginService/YearFree")
    Observable<GlobalResponse> YearFree(@Query("cguid") String cguid);

    /**
     * Clears the history price for a product keyed by guid. The client-side counterpart below uses
     * a different path and key.
     */
    @GET("Product/ClearHistoryPrice")
    Observable<GlobalResponse> ClearHistoryPrice(@Query("guid") String guid);

    /**
     * The Java parameter is named guid but goes out as clientguid. That key, together with the
     * lowercase path, separates this call from the product version above.
     */
    @GET("client/clearhistoryprice")
    Observable<GlobalResponse> ClearHistoryPriceClient(@Query("clientguid") String guid);


    @GET("app/CategoryList")
    Observable<GlobalResponse<ArrayList<CategoryList>>> CategoryList();


    /**
     * Retrofit writes booleans as "true"/"false", so ProServiceList(false, "c1") sends
     * isall=false&cguid=c1.
     */
    @GET("LoginService/ProServiceList")
    Observable<GlobalResponse<ArrayList<ProServiceList>>> ProServiceList(@Query("isall") boolean isall, @Query("cguid") String cguid);


    /**
     * 删除员工账号
     *
     * @param mobile
     */
    @GET("LoginService/DeleteUser")
    Observable<GlobalResponse> DeleteUser(@Query("mobile") String mobile);


    @GET("LoginService/LBTemplateList")
    Observable<GlobalResponse<ArrayList<LBTemplateList>>> LBTemplateList();


    /**
     * Shares the name Info with Info(String, boolean) but hits a different endpoint; Java picks
     * the overload by argument types, so Info(3) lands here.
     */
    @GET("LoginService/LBTemplateInfo")
    Observable<GlobalResponse<TempDbInfo>> Info(@Query("typeid") int typeid);


    @GET("LBLabel/LBCateList")
    Observable<GlobalResponse<ArrayList<LBCateList>>> LBCateList();


    /**
     * 同步LSSQLite数据库
     *
     * @param mobile
     */
    @GET("LSSet/SyncDataDB")
    Observable<GlobalResponse<String>> SyncDataDB(@Query("mobile") String mobile);

    /**
     * All three values are strings. Any that is null is dropped from the URL rather than sent
     * empty, and the reply is a list of strings.
     */
    @GET("LSSet/SyncDataSQL")
    Observable<GlobalResponse<ArrayList<String>>> SyncDataSQL(@Query("lastsynctime") String lastsynctime, @Query("dbversion") String dbversion, @Query("cguid") String cguid);

    /**
     * Posts the same UserInfo model that UserInfo reads and UserUpDate saves.
     */
    @POST("LoginService/adduser")
    Observable<GlobalResponse> adduser(@Body UserInfo userInfo);

    /**
     * Both values are strings, so a keyboard type chosen as a number must be converted by the
     * caller first.
     */
    @GET("LoginService/UpDateUserKeyBoard")
    Observable<GlobalResponse> UpDateUserKeyBoard(@Query("mobile") String mobile, @Query("keyboardtype") String keyboardtype);

    /**
     * The path carries a _v1 suffix that the method name lacks; the path alone decides which
     * server action runs.
     */
    @POST("LoginService/UpDateUserWXInfo_v1")
    Observable<GlobalResponse> UpDateUserWXInfo(@Body UpDateUserWXInfo upDateUserWXInfo);

    /**
     * The flag is sent as showstorenumber=true or showstorenumber=false next to the mobile key.
     */
    @GET("LoginService/UpDateUserShowStoreNumber")
    Observable<GlobalResponse> UpDateUserShowStoreNumber(@Query("mobile") String mobile, @Query("showstorenumber") boolean showstorenumber);

    @POST("LoginService/PwdChange")
    Observable<GlobalResponse> PwdChange(@Body PwdChange pwdChange);

    /**
     * The QRCodeConfigSave model goes out as JSON, and the reply's envelope is the only feedback.
     */
    @POST("shop/QRCodeConfigSave")
    Observable<GlobalResponse> QRCodeConfigSave(@Body QRCodeConfigSave qrCodeConfigSave);

    /**
     * Returns the ImagePic element type, which ImageListGet_V2 also uses, so product images from
     * both sources share one model.
     */
    @GET("share/GetProductImage_V1")
    Observable<GlobalResponse<ArrayList<ImagePic>>> GetProductImage_V1(@Query("pguid") String pguid);


    @Multipart
    @POST("shop/TitleLogoSave")
    Observable<GlobalResponse<String>> TitleLogoSave(@Part("description") RequestBody description, @Query("mid") int mid, @Query("sysid") int sysid, @Part List<MultipartBody.Part> file);


    /**
     * Posts a single CompanyConfigs model, the same element type that CompanyConfigList_V4
     * returns.
     */
    @POST("company/CompanyConfigSave")
    Observable<GlobalResponse> CompanyConfigSave(@Body CompanyConfigs companyConfigs);

    /**
     * The elements are the nested DetailHistory.EntityData type, whereas DetailHistory further
     * down returns whole DetailHistory objects.
     */
    @GET("Order/ColorSizeHistory")
    Observable<GlobalResponse<ArrayList<DetailHistory.EntityData>>> ColorSizeHistory(@Query("pguid") String pguid, @Query("oguid") String oguid);

    /**
     * icode is the only value sent, and the untyped reply reports success only through the
     * envelope.
     */
    @GET("LoginService/UserCancel")
    Observable<GlobalResponse> UserCancel(@Query("icode") String icode);


    @GET("product/producttop")
    Observable<GlobalResponse<ArrayList<Goodsinfo>>> producttop();

    /**
     * Declared as POST with neither body nor query, so Retrofit attaches an empty request body.
     */
    @POST("company/CompanyConfigList_V4")
    Observable<GlobalResponse<ArrayList<CompanyConfigs>>> CompanyConfigList_V4();

    /**
     * Lists role groups; RoleGroupInfo, RoleGroupDelete and the copy call below all take an id
     * string.
     */
    @GET("company/RoleGroupList")
    Observable<GlobalResponse<ArrayList<RoleGroupList>>> RoleGroupList();

    /**
     * 角色查看
     */
    @GET("company/RoleGroupInfo")
    Observable<GlobalResponse<RoleGroupInfoSave>> RoleGroupInfo(@Query("id") String id);

    /**
     * 用户角色查看
     */
    @GET("company/UserRoleInfo")
    Observable<GlobalResponse<RoleGroupInfoSave>> UserRoleInfo(@Query("mobile") String mobile);


    /**
     * 用户角色保存
     */
    @POST("company/UserRoleSave")
    Observable<GlobalResponse<SaveRoleBack>> UserRoleSave(@Body RoleGroupInfoSave roleGroupInfoSave);

    /**
     * 删除角色
     *
     * @param id
     */
    @GET("company/RoleGroupDelete")
    Observable<GlobalResponse> RoleGroupDelete(@Query("id") String id);

    /**
     * Returns a RoleGroupInfoSave, so a copied role can be edited and sent through
     * RoleGroupSaveRole without conversion.
     */
    @POST("company/RoleGroupCopy")
    Observable<GlobalResponse<RoleGroupInfoSave>> RoleGroupCopy(@Body RoleGroupCopy roleGroupCopy);

    /**
     * 角色保存
     */
    @POST("company/RoleGroupSaveRole")
    Observable<GlobalResponse<RoleGroupInfoSave>> RoleGroupSaveRole(@Body RoleGroupInfoSave roleGroupInfoSave);

    /**
     * A POST carrying only query keys: mobile and the numeric state go in the URL, and the body
     * Retrofit sends is empty.
     */
    @POST("company/InfoMobile")
    Observable<GlobalResponse<InfoMobile>> InfoMobile(@Query("mobile") String mobile, @Query("state") int state);

    /**
     * The DataInit model is the only input, and the reply is an untyped envelope.
     */
    @POST("company/DataInit")
    Observable<GlobalResponse> DataInit(@Body DataInit dataInit);

    /**
     * 修改手机
     */
    @GET("company/ChangeMobile")
    Observable<GlobalResponse> ChangeMobile(@Query("mobile") String mobile);

    /**
     * Needs no arguments; the code comes back as the String payload.
     */
    @GET("company/GetCompanySmsCode")
    Observable<GlobalResponse<String>> GetCompanySmsCode();

    /**
     * The Sethost body yields a LoginResponse, the same payload type that login_v5 returns.
     */
    @POST("company/sethost")
    Observable<GlobalResponse<LoginResponse>> sethost(@Body Sethost sethost);

    /**
     * The _V2 product-detail endpoints come in Save/Get pairs: each save posts a model, and each
     * get takes guid and a numeric id. Every such get passes its Java parameter named cguid under
     * the key guid.
     */
    @POST("Product/CustomerPriceSave_V2")
    Observable<GlobalResponse> CustomerPriceSave_V2(@Body SupplierPriceSave supplierPriceSave);

    /**
     * Customer and supplier price reads share the CustomerPrice element type, so a list from
     * either can be shown by the same code.
     */
    @GET("Product/CustomerPriceGet_V2")
    Observable<GlobalResponse<ArrayList<CustomerPrice>>> CustomerPriceGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * Supplier prices are saved with the same SupplierPriceSave model as customer prices; only the
     * path tells them apart.
     */
    @POST("Product/SupplierPriceSave_V2")
    Observable<GlobalResponse> SupplierPriceSave_V2(@Body SupplierPriceSave supplierPriceSave);

    @GET("Product/SupplierPriceGet_V2")
    Observable<GlobalResponse<ArrayList<CustomerPrice>>> SupplierPriceGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * ColorSave_V2, PropertySave_V2 and SizeSave_V2 all post a ColorSave, and their gets all
     * return PicDictSave lists; the path alone picks which dictionary the server updates.
     */
    @POST("Product/ColorSave_V2")
    Observable<GlobalResponse> ColorSave_V2(@Body ColorSave colorSave);

    @GET("Product/ColorGet_V2")
    Observable<GlobalResponse<ArrayList<PicDictSave>>> ColorGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * The parameter is named cguid but its value goes out as pguid.
     */
    @GET("Product/UpDateColorSize")
    Observable<GlobalResponse> UpDateColorSize(@Query("pguid") String cguid);


    @POST("Product/PropertySave_V2")
    Observable<GlobalResponse> PropertySave_V2(@Body ColorSave colorSave);

    @GET("Product/PropertyGet_V2")
    Observable<GlobalResponse<ArrayList<PicDictSave>>> PropertyGet_V2(@Query("guid") String cguid, @Query("id") int id);


    @POST("Product/SizeSave_V2")
    Observable<GlobalResponse> SizeSave_V2(@Body ColorSave colorSave);

    @GET("Product/SizeGet_V2")
    Observable<GlobalResponse<ArrayList<PicDictSave>>> SizeGet_V2(@Query("guid") String cguid, @Query("id") int id);


    @POST("Product/LabelSave_V2")
    Observable<GlobalResponse> LabelSave_V2(@Body LabelSave labelSave);

    /**
     * The payload is ProAttrInfo, the same type returned by LBLabel/ProAttrInfo and accepted by
     * ProAttrSave.
     */
    @GET("Product/LabelGet_V2")
    Observable<GlobalResponse<ProAttrInfo>> LabelGet_V2(@Query("guid") String cguid, @Query("id") int id);


    /**
     * Posts the same CodeSave model as CodeSave further down, but to the Product controller rather
     * than LBLabel.
     */
    @POST("Product/CodeSave_V2")
    Observable<GlobalResponse> CodeSave_V2(@Body CodeSave codeSave);

    /**
     * CodeGet_V2, StoreGet_V2 and SKUGet_V2 all yield SKUGet, so a payload from any of them fits
     * the same handling code.
     */
    @GET("Product/CodeGet_V2")
    Observable<GlobalResponse<SKUGet>> CodeGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * Stock for a product is saved from a GoodStoreSave model, while StoreGet_V2 reads it back as
     * SKUGet, so the two shapes are different.
     */
    @POST("Product/StoreSave_V2")
    Observable<GlobalResponse> StoreSave_V2(@Body GoodStoreSave goodStoreSave);

    @GET("Product/StoreGet_V2")
    Observable<GlobalResponse<SKUGet>> StoreGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * Saves the image list as one ImageListSave body; ImageListGet_V2 reads it back as a list of
     * ImagePic.
     */
    @POST("Product/ImageListSave_V2")
    Observable<GlobalResponse> ImageListSave_V2(@Body ImageListSave imageListSave);

    @GET("Product/ImageListGet_V2")
    Observable<GlobalResponse<ArrayList<ImagePic>>> ImageListGet_V2(@Query("guid") String cguid, @Query("id") int id);

    /**
     * Three string keys; a null synctime is omitted from the URL rather than sent as an empty
     * value.
     */
    @GET("Company/GetSyncProList")
    Observable<GlobalResponse<ProSynclist>> GetSyncProList(@Query("cguid") String cguid, @Query("otherguid") String otherguid, @Query("synctime") String synctime);

    /**
     * 操作申请
     */
    @POST("company/SyncProApply")
    Observable<GlobalResponse> SyncProApply(@Body SyncProApply syncProApply);

    /**
     * Takes the same SyncProApply body as SyncProApply; only the path changes what the server does
     * with it.
     */
    @POST("company/SyncProEdit")
    Observable<GlobalResponse> SyncProEdit(@Body SyncProApply syncProApply);

    /**
     * A POST with only query keys, so the body is empty. otherguid and the numeric synctype
     * together pick the record.
     */
    @POST("company/SyncProDelete")
    Observable<GlobalResponse> SyncProDelete(@Query("otherguid") String otherguid, @Query("synctype") int synctype);

    /**
     * SyncProSet and SyncProPass both post a ProSync, so one built object can go to either call.
     */
    @POST("company/SyncProSet")
    Observable<GlobalResponse> SyncProSet(@Body ProSync proSync);

    /**
     * 同意
     */
    @POST("company/SyncProPass")
    Observable<GlobalResponse> SyncProPass(@Body ProSync proSync);

    /**
     * 拒绝
     *
     * @param otherguid
     */
    @POST("company/SyncProRefuse")
    Observable<GlobalResponse> SyncProRefuse(@Query("otherguid") String otherguid);

    /**
     * A POST with no arguments at all, so Retrofit sends an empty body.
     */
    @POST("company/SyncProManual")
    Observable<GlobalResponse> SyncProManual();

    /**
     * The paging and filter values travel in the SyncProListPost body, and one SyncProList per row
     * comes back.
     */
    @POST("company/SyncProList")
    Observable<GlobalResponse<ArrayList<SyncProList>>> SyncProList(@Body SyncProListPost syncProListPost);

    /**
     * A POST keyed only by the numeric id in the query, so the body is empty.
     */
    @POST("company/SyncProInfo")
    Observable<GlobalResponse<SyncProInfo>> SyncProInfo(@Query("id") int id);

    /**
     * CompanySimpleInfo and CompanyInfo both return this same CompanySave model, so a fetched
     * company can be edited and posted back here.
     */
    @POST("company/CompanySave")
    Observable<GlobalResponse> CompanySave(@Body CompanySave companySave);

    /**
     * 公司简洁信息
     */
    @GET("company/CompanySimpleInfo")
    Observable<GlobalResponse<CompanySave>> CompanySimpleInfo();

    @GET("company/CompanyInfo")
    Observable<GlobalResponse<CompanySave>> CompanyInfo();


    /**
     * deliverremarksave posts the same OrderRemark to OrderSR/RemarkSave; the path decides which
     * order kind gets the remark.
     */
    @POST("order/RemarkSave")
    Observable<GlobalResponse> RemarkSave(@Body OrderRemark orderRemark);

    /**
     * Deleting takes a RemarkDelete body rather than an id query.
     */
    @POST("Order/RemarkDelete")
    Observable<GlobalResponse> RemarkDelete(@Body RemarkDelete remarkDelete);

    /**
     * Keyed by sguid, with an untyped reply.
     */
    @GET("order/Stocktaking")
    Observable<GlobalResponse> Stocktaking(@Query("sguid") String sguid);

    /**
     * clienttype is a String here, the same form LevelList uses.
     */
    @GET("Client/GetDefaultLevel")
    Observable<GlobalResponse<Level>> GetDefaultLevel(@Query("clienttype") String clienttype);

    /**
     * ProdictStart/ProdictStop and ProductStart/ProductStop are four separate paths. Each is
     * matched by its exact text, so the spelling of each must be kept as written.
     */
    @GET("Product/ProdictStart")
    Observable<GlobalResponse> ProdictStart(@Query("guid") String guid);

    @GET("Product/ProdictStop")
    Observable<GlobalResponse> ProdictStop(@Query("guid") String guid);

    @GET("Product/ProductStart")
    Observable<GlobalResponse> ProductStart(@Query("guid") String guid);

    @GET("Product/ProductStop")
    Observable<GlobalResponse> ProductStop(@Query("guid") String guid);

    /**
     * Deletes by guid with a GET, so the call puts nothing in a request body.
     */
    @GET("Product/ProductDelete")
    Observable<GlobalResponse> ProductDelete(@Query("guid") String guid);

    /**
     * clientStart and clientStop send the same guid and clienttype pair; only the Start_V1 or
     * Stop_V1 segment differs.
     */
    @GET("client/Start_V1")
    Observable<GlobalResponse> clientStart(@Query("guid") String guid, @Query("clienttype") String clienttype);

    @GET("client/Stop_V1")
    Observable<GlobalResponse> clientStop(@Query("guid") String guid, @Query("clienttype") String clienttype);

    /**
     * querytype is a free string that goes out beside guid.
     */
    @GET("Product/ProductInfo")
    Observable<GlobalResponse<Goodsinfo>> ProductInfo(@Query("guid") String guid, @Query("querytype") String querytype);

    /**
     * ProductSave and Save_V2 both post a Goodsinfo and get a String payload back, but they reach
     * different paths.
     */
    @POST("Product/productsave_v2")
    Observable<GlobalResponse<String>> ProductSave(@Body Goodsinfo goodsinfo);

    /**
     * The parameter names swap meaning: id goes out as guid and type goes out as id, so
     * Info_V2("g1", "2") sends guid=g1&id=2.
     */
    @GET("Product/Info_V2")
    Observable<GlobalResponse<Goodsinfo>> Info_V2(@Query("guid") String id, @Query("id") String type);

    /**
     * The Java parameter id is sent under the key guid.
     */
    @GET("product/ProductSupplierInfo")
    Observable<GlobalResponse<CustomerDefaultSave>> ProductSupplierInfo(@Query("guid") String id);

    /**
     * Returns a Goodsinfo, the same model Save_V2 accepts, so an initialised product can be filled
     * in and saved without conversion.
     */
    @POST("Product/AddInit_V2")
    Observable<GlobalResponse<Goodsinfo>> AddInit_V2(@Body AddInit addInit);

    @POST("Product/Save_V2")
    Observable<GlobalResponse<String>> Save_V2(@Body Goodsinfo goodsinfo);

    /**
     * DespositPayOnLine further down takes the same PayOrder body and returns the same
     * PayOrderBack, though it hits a Client path.
     */
    @POST("Order/PayOrder")
    Observable<GlobalResponse<PayOrderBack>> payOrder(@Body PayOrder payOrder);

    /**
     * Single-file upload: the description part is named by its annotation, and the file part
     * carries its own name. mid and sysid ride in the query, and a list of PicturePostBack comes
     * back even for one file.
     */
    @Multipart
    @POST("MediaInfo3/Save")
    Observable<GlobalResponse<ArrayList<PicturePostBack>>> upload(@Part("description") RequestBody description
            , @Query("mid") int mid, @Query("sysid") int sysid, @Part MultipartBody.Part file);

    /**
     * Same contract as upload, but every element of the list becomes its own multipart part.
     */
    @Multipart
    @POST("MediaInfo3/SaveMulti")
    Observable<GlobalResponse<ArrayList<PicturePostBack>>> SaveMulti(@Part("description") RequestBody description
            , @Query("mid") int mid, @Query("sysid") int sysid, @Part List<MultipartBody.Part> file);

    /**
     * AccountList and AccountListAll both hit Finance/AccountList. The second also sends isall, so
     * AccountListAll(true, false) produces showzero=true&isall=false.
     */
    @GET("Finance/AccountList")
    Observable<GlobalResponse<ArrayList<AccountList>>> AccountList(@Query("showzero") boolean showzero);

    @GET("Finance/AccountList")
    Observable<GlobalResponse<ArrayList<AccountList>>> AccountListAll(@Query("showzero") boolean showzero, @Query("isall") boolean isall);

    /**
     * Reads by mobile into UserInfo; UserUpDate and adduser post that same model.
     */
    @GET("shop/UserInfo")
    Observable<GlobalResponse<UserInfo>> UserInfo(@Query("mobile") String mobile);

    /**
     * The parameter named id goes out as sguid, and ordertype is a string.
     */
    @GET("shop/ShopPrintConfigInfo")
    Observable<GlobalResponse<ShowPrintRemarkInfo>> ShopPrintConfigInfo(@Query("sguid") String id, @Query("ordertype") String ordertype);

    @POST("shop/UserUpDate")
    Observable<GlobalResponse> UserUpDate(@Body UserInfo userInfo);

    /**
     * Saves the ShowPrintRemarkInfo that ShopPrintConfigInfo returns, so a fetched config can be
     * edited and posted back.
     */
    @POST("shop/PrintConfigSave_v3")
    Observable<GlobalResponse> PrintConfigSave_v3(@Body ShowPrintRemarkInfo showPrintRemarkInfo);

    /**
     * Printconfigsave below returns an Integer payload, and that value can be passed back here as
     * the numeric id.
     */
    @GET("company/PrintConfigInfo")
    Observable<GlobalResponse<DefaultprinterBean>> PrintConfigInfo(@Query("id") int id);

    @POST("company/Printconfigsave")
    Observable<GlobalResponse<Integer>> Printconfigsave(@Body DefaultprinterBean defaultprinterBean);

    /**
     * The method name omits the _V1 suffix that the path carries; the reply is a single
     * PrintConfigList object rather than a list.
     */
    @GET("company/PrintConfigList_V1")
    Observable<GlobalResponse<PrintConfigList>> PrintConfigList();

    /**
     * Deletes by the same numeric id used by PrintConfigInfo.
     */
    @GET("company/PrintConfigDelete")
    Observable<GlobalResponse> PrintConfigDelete(@Query("id") int id);

    /**
     * PrinterSelect and PrintOtherSelect post the same PrinterSelect and return the same
     * PrinterSelectBack; only the path differs.
     */
    @POST("Print_V5/PrinterSelect")
    Observable<GlobalResponse<PrinterSelectBack>> PrinterSelect(@Body PrinterSelect printerSelect);

    @POST("Print_V5/PrintOtherSelect")
    Observable<GlobalResponse<PrinterSelectBack>> PrintOtherSelect(@Body PrinterSelect printerSelect);

    /**
     * The parameter id goes out as guid. ShopSave and shopdelete return the same ShopInfo type.
     */
    @GET("shop/shopinfo")
    Observable<GlobalResponse<ShopInfo>> shopinfo(@Query("guid") String id);

    @POST("shop/ShopSave")
    Observable<GlobalResponse<ShopInfo>> ShopSave(@Body ShopInfo shopInfo);

    @GET("shop/shopdelete")
    Observable<GlobalResponse<ShopInfo>> shopdelete(@Query("guid") String id);

    /**
     * ShopStop and ShopStart both pass their id parameter under the key guid and return untyped
     * replies.
     */
    @GET("shop/ShopStop")
    Observable<GlobalResponse> ShopStop(@Query("guid") String id);

    @GET("shop/ShopStart")
    Observable<GlobalResponse> ShopStart(@Query("guid") String id);

    /**
     * 店铺列表
     */
    @GET("shop/ShopListAll")
    Observable<GlobalResponse<ArrayList<Shop>>> ShopListAll();

    /**
     * 支付记录查询
     */
    @GET("pay/PayOrderList")
    Observable<GlobalResponse<ArrayList<PayOrderInfo>>> PayOrderList(@Query("pageindex") String pageindex, @Query("pagesize") String pagesize, @Query("bdate") String bdate, @Query("edate") String edate, @Query("cguid") String cguid);

    /**
     * ProductStoreList and ProductStoreListState send the same body to the same path. The first
     * parses a ProStoreAll payload, and the second leaves it untyped for callers that need only
     * the envelope.
     */
    @POST("product/ProductStoreList")
    Observable<GlobalResponse<ProStoreAll>> ProductStoreList(@Body ProductList productList);

    @POST("product/ProductStoreList")
    Observable<GlobalResponse> ProductStoreListState(@Body ProductList productList);

    /**
     * The payload is a boxed Boolean, so check it for null before unboxing.
     */
    @GET("LBLabel/CloudCanUpLoad")
    Observable<GlobalResponse<Boolean>> CloudCanUpLoad();

    /**
     * The parameter named guid goes out as tguid.
     */
    @GET("LBLabel/CloudUpLoad")
    Observable<GlobalResponse> CloudUpLoad(@Query("tguid") String guid);

    @GET("LBLabel/UserDefaultSet")
    Observable<GlobalResponse> UserDefaultSet(@Query("templateid") int templateid, @Query("typeid") int typeid);

    /**
     * Five query keys; TemplateOCR("u", 640, 480, 40, 30) sends
     * imgurl=u&imgw=640&imgh=480&lbw=40&lbh=30 in parameter order.
     */
    @GET("LBLabel/TemplateOCR")
    Observable<GlobalResponse<ArrayList<PrintModelModel>>> TemplateOCR(@Query("imgurl") String imgurl,
                                                                       @Query("imgw") int imgw,
                                                                       @Query("imgh") int imgh,
                                                                       @Query("lbw") int lbw,
                                                                       @Query("lbh") int lbh);

    @GET("LBLabel/ImageToTemplate")
    Observable<GlobalResponse<ArrayList<PrintModelModel>>> ImageToTemplate(@Query("imgurl") String imgurl);

    /**
     * Reads the single TemplateList that UserDefaultSet chose, rather than a list.
     */
    @GET("LBLabel/UserDefaultGet")
    Observable<GlobalResponse<TemplateList>> UserDefaultGet();

    @GET("LBLabel/UsedSave")
    Observable<GlobalResponse<String>> UsedSave(@Query("ctguid") String ctguid);

    /**
     * Posts a UsedList to LBTemplate/UsedList, while the method named UsedList posts the same type
     * to LBLabel/UsedList; the two reach different controllers.
     */
    @POST("LBTemplate/UsedList")
    Observable<GlobalResponse<ArrayList<TemplateList>>> LBTemplate(@Body UsedList usedList);

    /**
     * The UnifiedOrder body returns a String payload.
     */
    @POST("Pay/UnifiedOrder")
    Observable<GlobalResponse<String>> UnifiedOrder(@Body UnifiedOrder unifiedOrder);

    /**
     * PayState reads by payguid and PayStateUpDate writes by the same key, so one payguid serves
     * both.
     */
    @GET("Order/PayState")
    Observable<GlobalResponse<String>> PayState(@Query("payguid") String payguid);

    @GET("Order/PayStateUpDate")
    Observable<GlobalResponse> PayStateUpDate(@Query("payguid") String payguid);

    @GET("Print_V5/QRCodePrint")
    Observable<GlobalResponse<ArrayList<PrintBack>>> QRCodePrint();

    /**
     * The body is the whole list, sent as one JSON array.
     */
    @POST("Product/ProDictOrderSave")
    Observable<GlobalResponse> ProDictOrderSave(@Body ArrayList<ProDictOrderSave> proDictOrderSaves);

    @POST("Product/ProDictSave")
    Observable<GlobalResponse<PicDictSave>> ProDictSave(@Body PicDictSave picDictSave);

    /**
     * Both keys are strings; the payload is a single PicDictSave, the type ProDictSave also
     * returns.
     */
    @GET("Product/ProDictCommon")
    Observable<GlobalResponse<PicDictSave>> ProDictCommon(@Query("dtype") String dtype, @Query("querytype") String querytype);

    @GET("LBLabel/ProAttrInfo")
    Observable<GlobalResponse<ProAttrInfo>> ProAttrInfo(@Query("pguid") String pguid, @Query("id") String id);

    /**
     * The paging values are ints here, so the page number needs no string conversion.
     */
    @GET("LBLabel/ProStandardList")
    Observable<GlobalResponse<ArrayList<ProStandardList>>> ProStandardList(@Query("keyvalue") String keyvalue, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("LBLabel/ProSizeInfo")
    Observable<GlobalResponse<ArrayList<ProSizeInfo>>> ProSizeInfo(@Query("pguid") String pguid);

    /**
     * Returns an Integer payload after saving the ProAttrInfo, the type ProAttrInfo and
     * LabelGet_V2 return.
     */
    @POST("LBLabel/ProAttrSave")
    Observable<GlobalResponse<Integer>> ProAttrSave(@Body ProAttrInfo proAttrInfo);

    /**
     * Looks up values by cguid and name and returns them as plain strings.
     */
    @GET("LBLabel/ProAttrValue")
    Observable<GlobalResponse<ArrayList<String>>> ProAttrValue(@Query("cguid") String cguid, @Query("name") String name);


    @GET("pay/payorderinfo")
    Observable<GlobalResponse> payorderinfo(@Query("poguid") String poguid);

    /**
     * id goes out as guid and type as clienttype.
     */
    @GET("Client/ClientInfo")
    Observable<GlobalResponse<Customer>> ClientInfo(@Query("guid") String id, @Query("clienttype") String type);

    /**
     * KH
     */
    @POST("client/ClientSave")
    Observable<GlobalResponse<Customer>> ClientSave(@Body Customer customer);

    /**
     * sguid plus int paging: shopbalance("s1", 1, 20) sends sguid=s1&pageindex=1&pagesize=20.
     */
    @GET("client/shopbalance")
    Observable<GlobalResponse<ArrayList<ShopBalance>>> shopbalance(@Query("sguid") String sguid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("client/ClientShopInfo_V1")
    Observable<GlobalResponse<ClientShopList>> ClientShopInfo_V1(@Query("clientguid") String clientguid, @Query("sguid") String sguid, @Query("clienttype") String clienttype);

    /**
     * clienttype is an int here, though most client endpoints take it as a String; both reach the
     * URL as text, so 1 and "1" give the same query.
     */
    @GET("client/ClientShopList")
    Observable<GlobalResponse<ArrayList<ClientShopList>>> ClientShopList(@Query("clientguid") String clientguid, @Query("clienttype") int clienttype);

    /**
     * The method is named log, but the request goes to manage/PushQYWX with the LogSave as its
     * body.
     */
    @POST("manage/PushQYWX")
    Observable<GlobalResponse<String>> log(@Body LogSave logSave);


    /**
     * 默认KH
     */
    @GET("Client/DefaultClientList")
    Observable<GlobalResponse<ArrayList<Customer>>> DefaultClientList(@Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("clienttype") String clienttype);

    /**
     * Multipart with a single file part and no description part; the reply is parsed into a
     * Customer.
     */
    @Multipart
    @POST("client/GetClientInfoFromCard")
    Observable<GlobalResponse<Customer>> GetClientInfoFromCard(@Part MultipartBody.Part file);

    @GET("client/ClientFeeDictSelect")
    Observable<GlobalResponse<ArrayList<UsersBean>>> ClientFeeDictSelect(@Query("clienttype") String clienttype);

    /**
     * The path carries _V1 while the method name does not, and all three keys are strings.
     */
    @GET("client/ClientFeeInfo_V1")
    Observable<GlobalResponse<ClientFeeInfo>> ClientFeeInfo(@Query("oguid") String oguid, @Query("clienttype") String clienttype, @Query("feedate") String feedate);

    /**
     * ClientFeeInfoList, ClientFeeInfoList_detail, ClientFeeDetail and ClientFeeListPrint all take
     * a ClientFeeList body, each at its own path and with its own result type.
     */
    @POST("client/ClientFeeInfoList_V6")
    Observable<GlobalResponse<ClientFeeInfoList>> ClientFeeInfoList(@Body ClientFeeList clientFeeList);

    /**
     * Same body as ClientFeeInfoList, but the payload is a String.
     */
    @POST("client/ClientFeeInfoList_detail_V3")
    Observable<GlobalResponse<String>> ClientFeeInfoList_detail(@Body ClientFeeList clientFeeList);

    @POST("Print_V5/ClientFee")
    Observable<GlobalResponse<ArrayList<PrintBack>>> ClientFeePrint(@Body ClientFeePrint clientFeePrint);

    @POST("Print_V5/ClientFeeDetail")
    Observable<GlobalResponse<ArrayList<PrintBack>>> ClientFeeDetail(@Body ClientFeeList clientFeeList);

    /**
     * The payload is a boxed Integer, so check it for null before unboxing.
     */
    @GET("Client/DepositSuccess")
    Observable<GlobalResponse<Integer>> DepositSuccess(@Query("payguid") String payguid);

    /**
     * Every value is a String, so paging is passed as text such as "1" and "20".
     */
    @GET("client/duelist")
    Observable<GlobalResponse<Duelist>> duelist(@Query("pageindex") String pageindex, @Query("pagesize") String pagesize, @Query("clienttype") String clienttype, @Query("balance") String balance, @Query("key") String key);

    /**
     * Paging and the date range are all strings and go out in parameter order.
     */
    @GET("client/BirthdayPerson")
    Observable<GlobalResponse<ArrayList<BirthdayPersonList>>> BirthdayPerson(@Query("pageindex") String pageindex, @Query("pagesize") String pagesize, @Query("bdate") String bdate, @Query("edate") String edate);

    /**
     * KH
     */
    @POST("Client/ClientList_Advance_V3")
    Observable<GlobalResponse<CustomerListSource>> ClientList_Advance_V1(@Body PostClientListSource postClientListSource);

    /**
     * The PayOrder body and PayOrderBack reply match payOrder, but this reaches a Client path.
     */
    @POST("Client/DespositPayOnLine")
    Observable<GlobalResponse<PayOrderBack>> DespositPayOnLine(@Body PayOrder payOrder);

    /**
     * PushConfigGet, PushConfigUnBind and PushConfigReBind all send their ids parameter under
     * clientguid.
     */
    @GET("Client/PushConfigGet")
    Observable<GlobalResponse<PushConfig>> PushConfigGet(@Query("clientguid") String ids);

    @GET("Client/PushConfigUnBind")
    Observable<GlobalResponse> PushConfigUnBind(@Query("clientguid") String ids);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path
     * segment in the base URL.
     */
    @POST("/Client/PushConfigSave")
    Observable<GlobalResponse> PushConfigSave(@Body PushConfig pushConfig);

    @GET("Client/PushConfigReBind")
    Observable<GlobalResponse<String>> PushConfigReBind(@Query("clientguid") String ids);

    /**
     * The parameter named usebody goes out as oguid.
     */
    @GET("order/ReserveInfo")
    Observable<GlobalResponse<InventoryDate>> ReserveInfo(@Query("oguid") String usebody);

    @POST("OrderSR/RemarkSave")
    Observable<GlobalResponse> deliverremarksave(@Body OrderRemark orderRemark);

    /**
     * The parameter named fguid goes out as id.
     */
    @GET("Finance/FeeInfo")
    Observable<GlobalResponse<FeeInfo>> FeeInfo(@Query("id") String fguid);

    /**
     * id goes out as guid; every value is a string, and nulls are dropped from the URL.
     */
    @GET("Finance/FeeList")
    Observable<GlobalResponse<AccountFlow>> FeeList(@Query("guid") String id, @Query("fguid") String fguid, @Query("bdate") String bdate, @Query("edate") String edate, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    @GET("Finance/FeeStart")
    Observable<GlobalResponse> FeeStart(@Query("guid") String id);

    @POST("Finance/FeeDictSave")
    Observable<GlobalResponse> FeeDictSave(@Body FeeDictList feeDictList);

    @POST("shop/SetWorkTime")
    Observable<GlobalResponse> SetWorkTime(@Body WorkTime workTime);

    /**
     * The PaySuccess body returns a String payload.
     */
    @POST("Pay/PaySuccess")
    Observable<GlobalResponse<String>> PaySuccess(@Body PaySuccess paySuccess);

    @GET("Order/DetailHistory")
    Observable<GlobalResponse<ArrayList<DetailHistory>>> DetailHistory(@Query("pguid") String pguid, @Query("clientguid") String clientguid);

    /**
     * ReserveUpInfo and AllocationOnWayInfo send their oguid parameter under the key id and both
     * yield InventoryDate.
     */
    @GET("order/ReserveUpInfo")
    Observable<GlobalResponse<InventoryDate>> ReserveUpInfo(@Query("id") String oguid);

    @GET("Order/AllocationOnWayInfo")
    Observable<GlobalResponse<InventoryDate>> AllocationOnWayInfo(@Query("id") String oguid);

    /**
     * Cancels by id, the key OrderUp/Info also uses.
     */
    @GET("OrderUp/Cancel")
    Observable<GlobalResponse> Cancel(@Query("id") String id);

    /**
     * Overloads Info(int) above. The string-and-boolean signature selects OrderUp/Info, so
     * Info("x", true) sends id=x&immedit=true.
     */
    @GET("OrderUp/Info")
    Observable<GlobalResponse<InventoryDate>> Info(@Query("id") String id, @Query("immedit") boolean immedit);

    /**
     * The ExceptionLog model is posted as JSON, and the reply is left untyped.
     */
    @POST("ExceptionLog/Save")
    Observable<GlobalResponse> ExceptionLog(@Body ExceptionLog exceptionLog);

    @GET("Order/WXNotifyStatus")
    Observable<GlobalResponse<WXNotifyStatus>> WXNotifyStatus();

    /**
     * Returns a raw ResponseBody that is not converted, so the caller reads the bytes and must
     * close the body to free the connection; the Call must also be executed or enqueued
     * explicitly.
     */
    @GET("order/OrderCodeExport")
    Call<ResponseBody> OrderCodeExport(@Query("oguid") String oguid);

    /**
     * promodifyinfo, orderprintlist and dictunitadd each take a parameter named appid, sent under
     * oguid, oguid and name respectively.
     */
    @GET("order/promodifyinfo")
    Observable<GlobalResponse<ArrayList<PromodifyInfo>>> promodifyinfo(@Query("oguid") String appid);

    @GET("order/orderprintlist")
    Observable<GlobalResponse<ArrayList<PrintOrder>>> orderprintlist(@Query("oguid") String appid);

    @GET("Product/dictunitadd")
    Observable<GlobalResponse> dictunitadd(@Query("name") String appid);

    /**
     * Only the envelope reports the outcome of the CheckMerge body.
     */
    @POST("order/checkMerge")
    Observable<GlobalResponse> checkMerge(@Body CheckMerge checkMerge);

    /**
     * OrderPrint, ReserveTemp, Test, OrderTemp and DateSummaryInfoPrint all post an OrderPrint and
     * return a PrintBack list; the path picks the print job.
     */
    @POST("Print_V5/OrderPrint")
    Observable<GlobalResponse<ArrayList<PrintBack>>> OrderPrint(@Body OrderPrint orderPrint);

    @POST("Print_V5/ReserveTemp")
    Observable<GlobalResponse<ArrayList<PrintBack>>> ReserveTemp(@Body OrderPrint orderPrint);

    @POST("Print_V5/Test")
    Observable<GlobalResponse<ArrayList<PrintBack>>> Test(@Body OrderPrint orderPrint);

    /**
     * LBPrint_V2, LBPrint1 and LBPrint3 are identical requests and result types under three names;
     * any of them sends the same request.
     */
    @POST("Print_V5/LBPrint")
    Observable<GlobalResponse<ArrayList<PrintBack>>> LBPrint_V2(@Body LBPrintPost lbPrintPost);

    @POST("Print_V5/LBPrint")
    Observable<GlobalResponse<ArrayList<PrintBack>>> LBPrint1(@Body LBPrintPost lbPrintPost);

    /**
     * Same Print_V5/LBPrint request as LBPrint_V2, but the payload is parsed as a String.
     */
    @POST("Print_V5/LBPrint")
    Observable<GlobalResponse<String>> LBPrint_V2_yl(@Body LBPrintPost lbPrintPost);

    @POST("LBLabel/LBPrintLog")
    Observable<GlobalResponse<ArrayList<LBPrintLog>>> LBPrintLog(@Body LBPrintLogPost lbPrintLogPost);

    /**
     * Takes an LBPrintMorePost rather than an LBPrintPost and goes to the Multi path.
     */
    @POST("Print_V5/LBPrintMulti")
    Observable<GlobalResponse<ArrayList<PrintBack>>> LBPrintMulti(@Body LBPrintMorePost lbPrintPost);

    @POST("Print_V5/LBPrint")
    Observable<GlobalResponse<ArrayList<PrintBack>>> LBPrint3(@Body LBPrintPost lbPrintPost);

    @POST("Print_V5/OrderTemp")
    Observable<GlobalResponse<ArrayList<PrintBack>>> OrderTemp(@Body OrderPrint orderPrint);

    @POST("Print_V5/ClientFeeList")
    Observable<GlobalResponse<ArrayList<PrintBack>>> ClientFeeListPrint(@Body ClientFeeList clientFeeList);

    @POST("Print_V5/DateSummaryInfo")
    Observable<GlobalResponse<ArrayList<PrintBack>>> DateSummaryInfoPrint(@Body OrderPrint orderPrint);

    /**
     * The WriteNVImage body yields a PrintBack list like the other Print_V5 calls.
     */
    @POST("Print_V5/QRCodeWrite")
    Observable<GlobalResponse<ArrayList<PrintBack>>> QRCodeWrite(@Body WriteNVImage writeNVImage);

    @GET("client/BirthdayList")
    Observable<GlobalResponse<ArrayList<BirthdaySave>>> BirthdayList(@Query("clientguid") String appid);

    /**
     * The path text is BirhtdayDelete; it must match the server exactly, and the parameter named
     * appid goes out as id.
     */
    @GET("client/BirhtdayDelete")
    Observable<GlobalResponse> BirhtdayDelete(@Query("id") String appid);

    /**
     * BirthdayList reads BirthdaySave elements, so an entry can be edited and posted back here.
     */
    @POST("client/BirthdaySave")
    Observable<GlobalResponse> BirthdaySave(@Body BirthdaySave birthdaySave);

    /**
     * BlackAdd and BlackRemove post the guid list as a JSON array body.
     */
    @POST("client/BlackAdd")
    Observable<GlobalResponse> BlackAdd(@Body ArrayList<String> guids);

    @POST("client/BlackRemove")
    Observable<GlobalResponse> BlackRemove(@Body ArrayList<String> guids);

    /**
     * Three methods share OrderUp/List: two overloads named List and ListKey. Each adds keys in
     * order, so the longest form appends paging, bdate, edate and key.
     */
    @GET("OrderUp/List")
    Observable<GlobalResponse<ArrayList<OrderUpList>>> List(@Query("ordertype") String ordertype, @Query("isauto") boolean isauto);

    @GET("OrderUp/List")
    Observable<GlobalResponse<ArrayList<OrderUpList>>> List(@Query("ordertype") String ordertype, @Query("isauto") boolean isauto, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("bdate") String bdate, @Query("edate") String edate);

    @GET("OrderUp/List")
    Observable<GlobalResponse<ArrayList<OrderUpList>>> ListKey(@Query("ordertype") String ordertype, @Query("isauto") boolean isauto, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("bdate") String bdate, @Query("edate") String edate, @Query("key") String key);

    /**
     * The parameter names differ from the keys: oid goes out as oguid and orderType as ordertype.
     */
    @GET("order/OrderOverState_v1")
    Observable<GlobalResponse<OrderOverState>> OrderOverState(@Query("oguid") String oid, @Query("ordertime") String orderTime, @Query("ordertype") int orderType);

    @POST("order/ImportCreate_V4")
    Observable<GlobalResponse> ImportCreate_V4(@Body ImportOrderSet importOrderSet);

    /**
     * The ImportListPost body returns ImportListBack rows.
     */
    @POST("Order/ImportList_V2")
    Observable<GlobalResponse<ArrayList<ImportListBack>>> ImportList_V2(@Body ImportListPost importListPost);

    /**
     * 上一次的
     */
    @GET("order/LastImportSet_V2")
    Observable<GlobalResponse<ImportOrderSet>> LastImportSet_V2();

    /**
     * Deletes by importguid; LastImportSet_V2 returns the ImportOrderSet model that
     * ImportCreate_V4 posts.
     */
    @GET("order/ImportDelete_V4")
    Observable<GlobalResponse> ImportDelete_V4(@Query("importguid") String importguid);

    /**
     * Invoicing_V2 and Invoicing_V2String send the same body to the same path, but parse into
     * InvoicingReportBack and InvoicingReportString respectively.
     */
    @POST("report_v1/Invoicing_V2")
    Observable<GlobalResponse<InvoicingReportBack>> Invoicing_V2(@Body OrderInvoicingReport orderInvoicingReport);

    @POST("report_v1/Invoicing_V2")
    Observable<GlobalResponse<InvoicingReportString>> Invoicing_V2String(@Body OrderInvoicingReport orderInvoicingReport);

    /**
     * The method says InvoicingDetail_v1 while the path is InvoiceDetail_V2; the path is what gets
     * called.
     */
    @POST("report_v1/InvoiceDetail_V2")
    Observable<GlobalResponse<InvoicingReportDetailBack>> InvoicingDetail_v1(@Body OrderInvoicingReport orderInvoicingReport);

    @POST("Order/AllocationRemarkSave")
    Observable<GlobalResponse> AllocationRemarkSave(@Body AllocationRemarkSave allocationRemarkSave);

    /**
     * AllocationReport and AllocationReportString share request and path; the second parses into
     * OrderReportString, the type OrderReportString also uses.
     */
    @POST("report_v1/AllocationReport")
    Observable<GlobalResponse<AllocationReport>> AllocationReport(@Body AllocationReportPost AllocationReportPost);

    @POST("report_v1/AllocationReport")
    Observable<GlobalResponse<OrderReportString>> AllocationReportString(@Body AllocationReportPost AllocationReportPost);

    /**
     * AllocationList, AllocationList_OnWay and AllocationList_Up all return an AllocationList;
     * only the first takes a filter body.
     */
    @POST("report_v1/AllocationList")
    Observable<GlobalResponse<AllocationList>> AllocationList(@Body AllocationListPost AllocationListPost);

    @GET("Order/AllocationList_OnWay")
    Observable<GlobalResponse<AllocationList>> AllocationList_OnWay();

    @GET("Order/AllocationList_Up")
    Observable<GlobalResponse<AllocationList>> AllocationList_Up();

    /**
     * The Java names differ from the keys: isauto goes out as toexcel and hostid as host, so
     * orderCguid("o", true, 2, "c") sends oguid=o&toexcel=true&host=2&cguid=c.
     */
    @GET("LSOrder/orderCguid")
    Observable<GlobalResponse<InventoryDate>> orderCguid(@Query("oguid") String oguid, @Query("toexcel") boolean isauto, @Query("host") int hostid, @Query("cguid") String cguid);

    /**
     * ordertype is an int here, sent next to originguid.
     */
    @GET("OrderSR/Finish")
    Observable<GlobalResponse> Finish(@Query("ordertype") int ordertype, @Query("originguid") String originguid);

    /**
     * ordereditlock and ordereditunlock take the same oid and ordertype pair, sent as oguid and
     * ordertype, so a caller can keep the values from the lock call to unlock the same order.
     */
    @GET("order/ordereditlock")
    Observable<GlobalResponse> ordereditlock(@Query("oguid") String oid, @Query("ordertype") int ordertype);

    @GET("order/ordereditunlock")
    Observable<GlobalResponse> ordereditunlock(@Query("oguid") String oid, @Query("ordertype") int ordertype);

    /**
     * The parameter named oguid goes out as orderid.
     */
    @GET("order/AllocationInCancel")
    Observable<GlobalResponse> AllocationInCancel(@Query("orderid") String oguid);

    /**
     * The leading slash makes this path resolve against the host root rather than the base URL's
     * path.
     */
    @POST("/report_v1/orderlist")
    Observable<GlobalResponse<OrderListBack>> OrderList(@Body OrderReportPost orderReportPost);

    @POST("report_v1/checkreport_V1")
    Observable<GlobalResponse<CheckReport>> CheckReport(@Body OrderReportPost orderReportPost);

    /**
     * OrderReport and OrderReportString send the same body to the same path and differ only in the
     * payload type.
     */
    @POST("report_v1/orderreport_v2")
    Observable<GlobalResponse<OrderReport>> OrderReport(@Body OrderReportPost appid);

    @POST("report_v1/orderreport_v2")
    Observable<GlobalResponse<OrderReportString>> OrderReportString(@Body OrderReportPost appid);

    /**
     * OrderSave, OrderSave_Pic and OrderPriceUpDate all post an InventoryDate; the two saves
     * return OrderSaveBack, and the price update returns a new InventoryDate.
     */
    @POST("order/OrderSave_V2")
    Observable<GlobalResponse<OrderSaveBack>> OrderSave(@Body InventoryDate orderSave);

    @POST("order/OrderSave_Pic")
    Observable<GlobalResponse<OrderSaveBack>> OrderSave_Pic(@Body InventoryDate orderSave);

    @POST("order/OrderPriceUpDate")
    Observable<GlobalResponse<InventoryDate>> OrderPriceUpDate(@Body InventoryDate orderSave);

    /**
     * ConfigSave1 and ConfigSave(ConfigSave2) both post to User/ConfigSave, each with a different
     * body model.
     */
    @POST("User/ConfigSave")
    Observable<GlobalResponse> ConfigSave1(@Body ConfigSave configSave);

    /**
     * One of two ConfigSave overloads: this one takes a ConfigSave2 and goes to User/ConfigSave,
     * while the ConfigInfo overload goes to Photo/ConfigSave_V1.
     */
    @POST("User/ConfigSave")
    Observable<GlobalResponse> ConfigSave(@Body ConfigSave2 configSave);


    /**
     * Returns the ConfigInfo model that the ConfigSave(ConfigInfo) overload posts back.
     */
    @GET("Photo/ConfigInfo_V1")
    Observable<GlobalResponse<ConfigInfo>> ConfigInfo();

    /**
     * Deposit and Deposit_V2 take the same body; the first returns an Integer payload and the
     * second a DepositBack.
     */
    @POST("client/Deposit_V1")
    Observable<GlobalResponse<Integer>> Deposit(@Body Deposit deposit);

    @POST("client/Deposit_V2")
    Observable<GlobalResponse<DepositBack>> Deposit_V2(@Body Deposit deposit);

    /**
     * ordertype is an int here, sent after oguid.
     */
    @GET("order/OrderInfo_V1")
    Observable<GlobalResponse<InventoryDate>> OrderInfo_V1(@Query("oguid") String oguid, @Query("ordertype") int ordertype);

    @GET("shop/UserList")
    Observable<GlobalResponse<ArrayList<User>>> UserList(@Query("key") String key);


    /**
     * Java picks this overload for a ConfigInfo argument, and a ConfigSave2 argument picks the
     * other.
     */
    @POST("Photo/ConfigSave_V1")
    Observable<GlobalResponse> ConfigSave(@Body ConfigInfo configInfo);

    @POST("DateSettle/SBDetailAccountList_V1")
    Observable<GlobalResponse<ArrayList<FeesBean>>> SBDetailAccountList(@Body SBDetailAccountList sbDetailAccountList);

    /**
     * OutIntegralOrderList and InIntegralOrderList share a signature and result type; only the
     * path says which direction is listed.
     */
    @GET("DateSettle/OutIntegralOrderList")
    Observable<GlobalResponse<ArrayList<OrderList>>> OutIntegralOrderList(@Query("dguid") String dguid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("showcancel") boolean showcancel);

    @GET("DateSettle/InIntegralOrderList")
    Observable<GlobalResponse<ArrayList<OrderList>>> InIntegralOrderList(@Query("dguid") String dguid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize, @Query("showcancel") boolean showcancel);

    @GET("Product/DictUnitDelete")
    Observable<GlobalResponse> DictUnitDelete(@Query("guid") String guid);

    @GET("LBLabel/TemplateFontList")
    Observable<GlobalResponse<ArrayList<String>>> TemplateFontList();

    /**
     * cateid is a String here while typeid is an int; both end up as text in the query.
     */
    @GET("LBLabel/TemplateListType")
    Observable<GlobalResponse<ArrayList<TemplateList>>> TemplateListType(@Query("pageindex") int pageindex,
                                                                         @Query("pagesize") int pagesize,
                                                                         @Query("cateid") String cateid,
                                                                         @Query("typeid") int typeid);

    @GET("LBLabel/TemplateInit")
    Observable<GlobalResponse> TemplateInit(@Query("cateid") String cateid);

    /**
     * Returns an Integer payload; TemplateInfo_V1 reads by a numeric id.
     */
    @POST("LBLabel/TemplateSave_V1")
    Observable<GlobalResponse<Integer>> TemplateSave_V1(@Body Template template);

    /**
     * The parameter named cateid goes out as id.
     */
    @GET("LBLabel/TemplateDelete")
    Observable<GlobalResponse> TemplateDelete(@Query("id") int cateid);

    /**
     * All five keys are strings, including the paging values.
     */
    @GET("client/IntegralList")
    Observable<GlobalResponse<IntegralList>> IntegralList(@Query("pageindex") String pageindex, @Query("pagesize") String pagesize, @Query("clientguid") String clientguid, @Query("bdate") String bdate, @Query("edate") String edate);

    @POST("client/IntegralSave")
    Observable<GlobalResponse> IntegralSave(@Body IntegralSave integralSave);

    @POST("DateSettle/BusIndexDetail")
    Observable<GlobalResponse<BusIndexDetail>> BusIndexDetail(@Body BusIndexDetailPost busIndexDetailPost);

    /**
     * The payload is typed as Object, so its structure is whatever the converter produces for an
     * untyped value.
     */
    @GET("DateSettle/BusinessInfo")
    Observable<GlobalResponse<Object>> BusinessInfoDate(@Query("bsdate") String bsdate, @Query("sguid") String sguid);

    /**
     * icode and cleardate both go out as query strings on a GET.
     */
    @GET("company/DataOrderClear")
    Observable<GlobalResponse> DataOrderClear(@Query("icode") String icode, @Query("cleardate") String cleardate);

    @POST("photo/ProGroupSave")
    Observable<GlobalResponse> ProGroupSave(@Body ProGroupSave proGroupSave);

    /**
     * Saves to OrderUp/save_v1 with the InventoryDate model that Info(String, boolean) returns.
     */
    @POST("OrderUp/save_v1")
    Observable<GlobalResponse> Save(@Body InventoryDate inventoryDate);

    @GET("shop/shoplist")
    Observable<GlobalResponse<ArrayList<Shop>>> shoplist(@Query("key") String key, @Query("querytype") String querytype);

    /**
     * AccountFlow_V1, AccountFlow and FeeList all yield AccountFlow. The V1 form takes a body,
     * while the other two use string query keys.
     */
    @POST("Finance/AccountFlow_V1")
    Observable<GlobalResponse<AccountFlow>> AccountFlow_V1(@Body AccountFlowPost accountFlowPost);

    @GET("Finance/AccountInfo")
    Observable<GlobalResponse<AccountInfo>> AccountInfo(@Query("id") String id);

    /**
     * AccountSave posts the AccountInfo model that AccountInfo reads.
     */
    @POST("Finance/AccountSave_v1")
    Observable<GlobalResponse> AccountSave(@Body AccountInfo accountInfo);

    /**
     * DateFeeList and DateClientFeeList share a signature and element type and differ only in
     * path.
     */
    @GET("DateSettle/DateFeeList")
    Observable<GlobalResponse<ArrayList<DateClientFeeList>>> DateFeeList(@Query("dguid") String dguid, @Query("feetype") String feetype, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    /**
     * DateSettleInfo sends its key as sguid, while DateSummaryInfo sends guid; both return
     * DateSummaryInfo.
     */
    @GET("DateSettle/DateSettleInfo")
    Observable<GlobalResponse<DateSummaryInfo>> DateSettleInfo(@Query("sguid") String id);

    @GET("DateSettle/DateSettleList")
    Observable<GlobalResponse<ArrayList<DateSettleListBack>>> DateSettleList(@Query("sguid") String sguid, @Query("bdate") String bdate, @Query("edate") String edate, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    @GET("shop/UserChangeName")
    Observable<GlobalResponse> UserChangeName(@Query("name") String name);

    /**
     * DateOrderList_V1 and DateClientOwing share a signature and return DateOrderList.
     */
    @GET("DateSettle/DateOrderList_V1")
    Observable<GlobalResponse<DateOrderList>> DateOrderList_V1(@Query("dguid") String dguid, @Query("ordertype") String ordertype, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    @GET("DateSettle/ShopBusinessDetailList")
    Observable<GlobalResponse<ArrayList<ShopBusinessDetailList>>> ShopBusinessDetailList(@Query("bsdate") String bsdate, @Query("sguid") String sguid);

    @POST("DateSettle/DoSettle")
    Observable<GlobalResponse> DoSettle(@Body DoSettle doSettle);

    @GET("Finance/AccountDelete")
    Observable<GlobalResponse> AccountDelete(@Query("id") String id);

    /**
     * Posts the FeeInfo model, the same type the FeeInfo GET returns.
     */
    @POST("Finance/AccountFee")
    Observable<GlobalResponse> AccountFee(@Body FeeInfo feeInfo);

    /**
     * feetype is an int here, while DateFeeList sends it as a String.
     */
    @GET("DateSettle/AccountFeeList")
    Observable<GlobalResponse<ArrayList<FeesBean>>> AccountFeeList(@Query("feetype") int feetype, @Query("aguid") String aguid, @Query("dguid") String dguid, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    /**
     * Eight string keys in order; showcancel and timetype are text, so a flag must be passed as
     * "true" or "false".
     */
    @GET("Finance/AccountFlow")
    Observable<GlobalResponse<AccountFlow>> AccountFlow(@Query("guid") String guid, @Query("fguid") String fguid, @Query("bdate") String bdate, @Query("edate") String edate, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize, @Query("showcancel") String showcancel, @Query("timetype") String timetype);

    @POST("Finance/AccountInit")
    Observable<GlobalResponse> AccountInit(@Body AccountInit accountInit);

    @POST("Finance/AccountMutu")
    Observable<GlobalResponse> AccountMutu(@Body AccountMutu accountMutu);

    @POST("AddService/List")
    Observable<GlobalResponse<ArrayList<AddServiceList>>> AddServiceList(@Body AddPost addPost);

    /**
     * The BatchDelete model is the request body.
     */
    @POST("Client/BatchDelete_V1")
    Observable<GlobalResponse> BatchDelete_V1(@Body BatchDelete batchDelete);

    @GET("OrderSR/ChangeCheckType")
    Observable<GlobalResponse> ChangeCheckType(@Query("checktype") int checktype, @Query("originguid") String originguid);

    /**
     * The payload is a ClientFeeCancel model rather than an empty envelope.
     */
    @GET("Finance/ClientFeeCancel")
    Observable<GlobalResponse<ClientFeeCancel>> ClientFeeCancel(@Query("id") String id, @Query("clienttype") String clienttype);

    /**
     * Returns an Integer payload for the posted fee.
     */
    @POST("Finance/ClientFee_V2")
    Observable<GlobalResponse<Integer>> ClientFee_V2(@Body FeeForCustomerPost feeForCustomerPost);

    @POST("Client/ClientInitAmountSet")
    Observable<GlobalResponse> ClientInitAmountSet(@Body ClientInitAmountSet clientInitAmountSet);

    /**
     * CodeInfoList reads by pguid; CodeSave posts a CodeSave model.
     */
    @GET("LBLabel/CodeInfoList")
    Observable<GlobalResponse<ArrayList<CodeinfoList>>> CodeInfoList(@Query("pguid") String pguid);

    @POST("LBLabel/CodeSave")
    Observable<GlobalResponse> CodeSave(@Body CodeSave codeSave);

    /**
     * dest and source are two client keys; swapping the arguments swaps which one the server
     * receives as which.
     */
    @GET("Client/CustomerMerge")
    Observable<GlobalResponse> CustomerMerge(@Query("dest") String dest, @Query("source") String source);

    @GET("DateSettle/DateClientFeeList")
    Observable<GlobalResponse<ArrayList<DateClientFeeList>>> DateClientFeeList(@Query("dguid") String dguid, @Query("feetype") String feetype, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    @GET("DateSettle/DateClientOwing")
    Observable<GlobalResponse<DateOrderList>> DateClientOwing(@Query("dguid") String dguid, @Query("ordertype") String ordertype, @Query("pageindex") String pageindex, @Query("pagesize") String pagesize);

    @GET("DateSettle/DateSummaryInfo")
    Observable<GlobalResponse<DateSummaryInfo>> DateSummaryInfo(@Query("guid") String guid);

    /**
     * The DictOrder body returns a list of DictOrderBack.
     */
    @POST("Product/DictOrder")
    Observable<GlobalResponse<ArrayList<DictOrderBack>>> DictOrder(@Body DictOrder dictOrder);

    @GET("Finance/FeeDictDelete")
    Observable<GlobalResponse> FeeDictDelete(@Query("id") String id);

    /**
     * querytype is a string and isall a boolean text flag.
     */
    @GET("Finance/FeeDictList")
    Observable<GlobalResponse<ArrayList<FeeDictList>>> FeeDictList(@Query("querytype") String querytype, @Query("isall") boolean isall);

    @GET("Finance/FeeStop")
    Observable<GlobalResponse> FeeStop(@Query("guid") String guid);

    /**
     * The leading slash resolves this against the host root; GBList and GBSave use relative paths.
     */
    @GET("/Product/GBDelete")
    Observable<GlobalResponse> GBDelete(@Query("id") String id);

    @GET("Product/GBList")
    Observable<GlobalResponse<ArrayList<GBList>>> GBList();

    /**
     * Returns an Integer payload for the saved GBList.
     */
    @POST("product/GBSave")
    Observable<GlobalResponse<Integer>> GBSave(@Body GBList gbList);

    @GET("LBLabel/GetLBIcon")
    Observable<GlobalResponse<ArrayList<PicFlag>>> GetLBIcon();

    /**
     * The body is a list of GetOssPath, and one list of GetOssPathBack comes back.
     */
    @POST("mediainfo3/GetOssPath")
    Observable<GlobalResponse<ArrayList<GetOssPathBack>>> GetOssPath(@Body List<GetOssPath> getOssPaths);

    /**
     * GetPDFConfig and SetPDFConfig exchange the same PDFConfig model.
     */
    @GET("client/GetPDFConfig")
    Observable<GlobalResponse<PDFConfig>> GetPDFConfig();

    @GET("LBLabel/LBCateDelete")
    Observable<GlobalResponse> LBCateDelete(@Query("cateid") String cateid);

    /**
     * LBCateSave posts a single LBCateList, the element type LBCateList returns.
     */
    @POST("LBLabel/LBCateSave")
    Observable<GlobalResponse> LBCateSave(@Body LBCateList lbCateList);

    @GET("Client/LevelDelete")
    Observable<GlobalResponse> LevelDelete(@Query("guid") String guid);

    @GET("Client/LevelList")
    Observable<GlobalResponse<ArrayList<Level>>> LevelList(@Query("clienttype") String clienttype);

    /**
     * LevelSave posts the whole list, while LevelSave_V1 posts one Level.
     */
    @POST("Client/LevelSave")
    Observable<GlobalResponse> LevelSave(@Body ArrayList<Level> levels);

    @POST("Client/LevelSave_V1")
    Observable<GlobalResponse> LevelSave_V1(@Body Level level);

    @POST("Client/LevelSort")
    Observable<GlobalResponse> LevelSort(@Body LevelSort levelSort);

    /**
     * The method name drops the _V1 that the path carries.
     */
    @GET("order/OrderCancel_V1")
    Observable<GlobalResponse> OrderCancel(@Query("oguid") String oguid, @Query("ordertype") int ordertype);

    /**
     * PicUpLoad and SetProImage post the same PicUpLoad model to different paths.
     */
    @POST("product/PicUpLoad")
    Observable<GlobalResponse> PicUpLoad(@Body PicUpLoad picUpLoad);

    /**
     * Deleting returns a PicDictSave payload, not an empty envelope.
     */
    @GET("Product/ProDictDelete")
    Observable<GlobalResponse<PicDictSave>> ProDictDelete(@Query("guid") String guid);

    @GET("Product/ProStoreAutoCheck")
    Observable<GlobalResponse> ProStoreAutoCheck(@Query("guid") String guid);

    /**
     * The GET form takes only a guid, while this POST sends a ProStoreAutoCheck body.
     */
    @POST("Product/ProStoreAutoCheck_V1")
    Observable<GlobalResponse> ProStoreAutoCheck_V1(@Body ProStoreAutoCheck proStoreAutoCheck);

    /**
     * ordertype is an int here, sent last among the four keys.
     */
    @GET("Product/ProStoreInfo_v2")
    Observable<GlobalResponse<ProStoreInfoV>> ProStoreInfo_v2(@Query("pguid") String pguid, @Query("sguid") String sguid, @Query("clientguid") String clientguid, @Query("ordertype") int ordertype);

    @POST("Product/ProStore_AdvanceDetail_V5")
    Observable<GlobalResponse<ArrayList<StockDetailBean>>> ProStore_AdvanceDetail_V5(@Body ProductList productList);

    /**
     * Overloads ProductStoreList: a String-and-two-ints call selects this GET to
     * Product/LBProList, while a ProductList argument selects the POST.
     */
    @GET("Product/LBProList")
    Observable<GlobalResponse<ArrayList<Goodsinfo>>> ProductStoreList(@Query("key") String key, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("Home/ReTest")
    Observable<GlobalResponse<String>> ReTest();

    /**
     * Returns the SKUGet model that CodeGet_V2 and StoreGet_V2 also yield.
     */
    @GET("Product/SKUGet_V2")
    Observable<GlobalResponse<SKUGet>> SKUGet_V2(@Query("guid") String guid, @Query("id") int id);

    /**
     * ScanCodeOrder and ScanCodeSize send the same six keys and differ only in path and result
     * type.
     */
    @GET("LBLabel/ScanCodeOrder")
    Observable<GlobalResponse<ScanCodeOrder>> ScanCodeOrder(@Query("code") String code, @Query("clientguid") String clientguid, @Query("lguid") String lguid, @Query("ordertype") String ordertype, @Query("sguid") String sguid, @Query("mergestore") boolean mergestore);

    @GET("LBLabel/ScanCodeSize")
    Observable<GlobalResponse<ScanCodeSize>> ScanCodeSize(@Query("code") String code, @Query("clientguid") String clientguid, @Query("lguid") String lguid, @Query("ordertype") String ordertype, @Query("sguid") String sguid, @Query("mergestore") boolean mergestore);

    @POST("client/SetPDFConfig")
    Observable<GlobalResponse> SetPDFConfig(@Body PDFConfig pdfConfig);

    @POST("product/SetPicurl")
    Observable<GlobalResponse> SetPicurl(@Body SetPicurl setPicurl);

    @POST("product/SetProImage")
    Observable<GlobalResponse> SetProImage(@Body PicUpLoad picUpLoad);

    /**
     * clienttype is an int here, next to the string detailguid.
     */
    @GET("Client/StatementDetailCancel")
    Observable<GlobalResponse> StatementDetailCancel(@Query("clienttype") int clienttype, @Query("detailguid") String detailguid);

    @GET("Client/SupplierProAdd")
    Observable<GlobalResponse> SupplierProAdd(@Query("pguid") String pguid, @Query("clientguid") String clientguid);

    /**
     * SupplierProAdd adds one product by query, while SupplierProRemove takes a list of guids as
     * the body.
     */
    @POST("Client/SupplierProRemove")
    Observable<GlobalResponse> SupplierProRemove(@Body ArrayList<String> guids);

    @GET("LBLabel/TemplateInfo_V1")
    Observable<GlobalResponse<Template>> TemplateInfo_V1(@Query("id") int id);

    /**
     * TemplateInfo_tguid and TemplateInfo_tguid2 send the identical request and differ only in
     * parsing into Template or TemplateList.
     */
    @GET("LBLabel/TemplateInfo_tguid")
    Observable<GlobalResponse<Template>> TemplateInfo_tguid(@Query("tguid") String tguid);

    @GET("LBLabel/TemplateInfo_tguid")
    Observable<GlobalResponse<TemplateList>> TemplateInfo_tguid2(@Query("tguid") String tguid);

    @GET("LBLabel/Template_1_ColorSize")
    Observable<GlobalResponse<TemplateColorSize>> Template_1_ColorSize(@Query("pguid") String pguid);

    @GET("LBLabel/Template_1_v1")
    Observable<GlobalResponse<TemplateSource>> Template_1_v1(@Query("pguid") String pguid);

    /**
     * The guid list goes out as a JSON array body.
     */
    @POST("LBLabel/Template_CommList")
    Observable<GlobalResponse<ArrayList<TemplateList>>> Template_CommList(@Body ArrayList<String> guids);

    @GET("LoginService/UpDateGTClientID")
    Observable<GlobalResponse> UpDateGTClientID(@Query("mobile") String mobile, @Query("clientid") String clientid);

    /**
     * Multipart with a description part and one file part, and no query keys.
     */
    @Multipart
    @POST("LSSet/UpLoadSQLiteDB")
    Observable<GlobalResponse> UpLoadSQLiteDB(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    @POST("LBLabel/UsedList")
    Observable<GlobalResponse<ArrayList<TemplateList>>> UsedList(@Body UsedList usedList);

    @POST("company/ImmePrintSet")
    Observable<GlobalResponse> UserPrintImmeSet(@Body UserPrintImmeSet userPrintImmeSet);

    /**
     * The method name drops the _V1 that the path carries.
     */
    @POST("company/UserPrintSet_V1")
    Observable<GlobalResponse> UserPrinterSet(@Body UserPrinterGet userPrinterGet);

    @POST("Print_V5/clearorder")
    Observable<GlobalResponse> clearorder(@Body OrderPrint orderPrint);

    /**
     * getinfo and setwifi exchange the same BoxWifi model, read by mac.
     */
    @GET("box/getinfo")
    Observable<GlobalResponse<BoxWifi>> getinfo(@Query("mac") String mac);

    /**
     * The method is named save but reaches LoginService/ShareSave_V1, with a String payload back.
     */
    @POST("LoginService/ShareSave_V1")
    Observable<GlobalResponse<String>> save(@Body ShareSave shareSave);

    @POST("box/setwifi")
    Observable<GlobalResponse> setwifi(@Body BoxWifi boxWifi);
}
