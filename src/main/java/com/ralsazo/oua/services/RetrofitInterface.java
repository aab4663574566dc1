/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method binds one HTTP verb and
 * relative path to a Call whose reply is converted into a model class, a List of models, or a raw
 * ResponseBody. Callers pass the Authorization token on each call, and most identifiers travel as
 * request headers rather than query parameters or path segments: sap code, dealer id, order
 * reference and dates. Many endpoints have several overloads on the same path. They differ in
 * whether a token is sent, in the body type (typed model or Map), or in the reply model. The
 * interface holds no state, and every Call it returns can be executed or enqueued only once.
 */
package com.ralsazo.oua.services;

import com.ralsazo.oua.models.AcceptTermsOfUseRequest;
import com.ralsazo.oua.models.AllIHBLeads;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.BPDProductCatgoryResponse;
import com.ralsazo.oua.models.BPDProductListResponse;
import com.ralsazo.oua.models.BPDProductSubCatgoryResponse;
import com.ralsazo.oua.models.BagsResponse;
import com.ralsazo.oua.models.BalanceConfirmOtpResponse;
import com.ralsazo.oua.models.BalanceConfirmQuarterListResponse;
import com.ralsazo.oua.models.BalanceConfirmationBasicResponse;
import com.ralsazo.oua.models.ByteArrayInvoiceCopyModel;
import com.ralsazo.oua.models.ClpCementPurposeResponse;
import com.ralsazo.oua.models.ClpDealerRetailerNamesResponse;
import com.ralsazo.oua.models.ClpFindLiftersResponse;
import com.ralsazo.oua.models.ClpIhbResponse;
import com.ralsazo.oua.models.ClpProductCategoryResponse;
import com.ralsazo.oua.models.ClpProductForAllSegmentsResponse;
import com.ralsazo.oua.models.ClpProductTypesResponse;
import com.ralsazo.oua.models.ClpSubmitLifterResponse;
import com.ralsazo.oua.models.ClpTotalLiftingResponse;
import com.ralsazo.oua.models.ClpViewLiftingResponse;
import com.ralsazo.oua.models.ConfirmBalanceRequest;
import com.ralsazo.oua.models.ContactsFeedbackRequest;
import com.ralsazo.oua.models.ContactsFeedbackResponse;
import com.ralsazo.oua.models.CostCalculatorDetails;
import com.ralsazo.oua.models.DealerStaffResponse;
import com.ralsazo.oua.models.DispatchedHistoryResponse;
import com.ralsazo.oua.models.Documents;
import com.ralsazo.oua.models.EditResponseUpdateDriver;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.models.FeedbackOptionModelBPD;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.Finance;
import com.ralsazo.oua.models.GSTConfirmPayload;
import com.ralsazo.oua.models.GstExcelPayload;
import com.ralsazo.oua.models.InfluencerCategoriesResponse;
import com.ralsazo.oua.models.InfluencerIdProofResponse;
import com.ralsazo.oua.models.LanguagesResult;
import com.ralsazo.oua.models.LeadCount;
import com.ralsazo.oua.models.LeadDetails;
import com.ralsazo.oua.models.LocateStoreResponse;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.OTPResponse;
import com.ralsazo.oua.models.OnBoardUserDetials;
import com.ralsazo.oua.models.ProductNetworkSale;
import com.ralsazo.oua.models.ProductWiseSalesResponse;
import com.ralsazo.oua.models.ProductWiseSalesResponseRMC;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.ProfileRequestModel;
import com.ralsazo.oua.models.RecentLifterResponse;
import com.ralsazo.oua.models.RequestAddExternalRmcUser;
import com.ralsazo.oua.models.RequestAddpreferredBanks;
import com.ralsazo.oua.models.RequestDeleteStaffUsers;
import com.ralsazo.oua.models.RequestDriverOnboarding;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.RequestGetStaffUsers;
import com.ralsazo.oua.models.RequestInvoiceNumber;
import com.ralsazo.oua.models.RequestInvoiceSummaryRmc;
import com.ralsazo.oua.models.RequestOtpBalanceConfirm;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.RequestRmcAccountStatement;
import com.ralsazo.oua.models.RequestRmcSecondaryInvoiceSummary;
import com.ralsazo.oua.models.RequestStatusModel;
import com.ralsazo.oua.models.RequestUpdateCart;
import com.ralsazo.oua.models.RequestUpdateDriver;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.RequestpdfinvoicePayload;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.ResPerchiDriverOnboarding;
import com.ralsazo.oua.models.ResProfileDetailsModel;
import com.ralsazo.oua.models.ResStatusModel;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ResponseAddPreferredBanks;
import com.ralsazo.oua.models.ResponseAddStaffUsers;
import com.ralsazo.oua.models.ResponseBpdCreditInformation;
import com.ralsazo.oua.models.ResponseCreditInformationRmc;
import com.ralsazo.oua.models.ResponseDeleteCart;
import com.ralsazo.oua.models.ResponseDeleteParchiDriver;
import com.ralsazo.oua.models.ResponseDriverDetails;
import com.ralsazo.oua.models.ResponseDriverRejectRequest;
import com.ralsazo.oua.models.ResponseDriverRequestPlaceOrder;
import com.ralsazo.oua.models.ResponseDriverUploadImage;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseGSTPdfDownloader;
import com.ralsazo.oua.models.ResponseGetDriverOnboarding;
import com.ralsazo.oua.models.ResponseGetStaffRoleDetails;
import com.ralsazo.oua.models.ResponseGetStaffUsers;
import com.ralsazo.oua.models.ResponseIhbPincode;
import com.ralsazo.oua.models.ResponseInfluencerGallery;
import com.ralsazo.oua.models.ResponseInfluncerCategorySubtypes;
import com.ralsazo.oua.models.ResponseInvoiceSummaryRmc;
import com.ralsazo.oua.models.ResponseParchiDriverProducts;
import com.ralsazo.oua.models.ResponsePayNow;
import com.ralsazo.oua.models.ResponsePaymentDetailRmc;
import com.ralsazo.oua.models.ResponsePdfDownloader;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.ResponseProjectCodeList;
import com.ralsazo.oua.models.ResponseRmcAccountStatement;
import com.ralsazo.oua.models.ResponseRmcSecondaryInvoiceSummary;
import com.ralsazo.oua.models.ResponseSecurityGoldDepositDetails;
import com.ralsazo.oua.models.ResponseSecurityGoldDisplay;
import com.ralsazo.oua.models.ResponseStoShipTo;
import com.ralsazo.oua.models.ResponseUpdateCart;
import com.ralsazo.oua.models.ResponseUpdateDriver;
import com.ralsazo.oua.models.ResponseUpdatedStoOrders;
import com.ralsazo.oua.models.ResponseViewNewInfluncer;
import com.ralsazo.oua.models.ResponseViewNewInfluncerCount;
import com.ralsazo.oua.models.ResponseWhiteGoods;
import com.ralsazo.oua.models.ResponseWhiteGoodsDetailConfirmation;
import com.ralsazo.oua.models.ResponseWhiteGoodsPdfDownload;
import com.ralsazo.oua.models.RetailerAppSalesOverviewResponse;
import com.ralsazo.oua.models.RetailerSalesResponse;
import com.ralsazo.oua.models.SaleMonthOverViewResponseRMC;
import com.ralsazo.oua.models.SalesOverviewMonthWiseResponse;
import com.ralsazo.oua.models.SampleBean;
import com.ralsazo.oua.models.SecondInvoiceCopyRecordModel;
import com.ralsazo.oua.models.SendInvoiceModel;
import com.ralsazo.oua.models.ServiceRequest;
import com.ralsazo.oua.models.ShipToCodeModel;
import com.ralsazo.oua.models.ShoppingCartProductListResponse;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TermsOfUse;
import com.ralsazo.oua.models.TopBuyersResponse;
import com.ralsazo.oua.models.UtclGstList;
import com.ralsazo.oua.models.WhiteGoodsDetailsConfirmPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDMergeOrderResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDMergeOrdersPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDProductListResponseV2;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersDealers;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersRequestSentDatum;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDSummaryPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdDeliveryConfirmation;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdFavOrder;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdNewRequestCompleteResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdNewRequestRejectResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdRespProdCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponseSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponsefeedback;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteCartBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteOrderBpd;
import com.ralsazo.oua.models.bpddevelopmentmodel.DeleteProductCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.DistributorDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.FeedbackReasonModel;
import com.ralsazo.oua.models.bpddevelopmentmodel.GSTReversalDisplayResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetViewCartResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.GstReversalQuartelyResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.MonthSalesOverviewResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.RequestFavouriteVehicleNumber;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdDraftOrder;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdGetDriverOnboarding;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdRetailerRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdUpdateCart;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseDeliveryPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseDraftOrder;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseOngoingDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRatingPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRetailerRequestDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRetailerlist;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseShipToDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseTruckFav;
import com.ralsazo.oua.models.bpddevelopmentmodel.SalesOverviewResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.SalesTrendResponseWrapper;
import com.ralsazo.oua.models.bpddevelopmentmodel.SubProduct;
import com.ralsazo.oua.models.bpddevelopmentmodel.UploadImageResponse;
import com.ralsazo.oua.models.dheeyantramodels.ResponseAccessDetailsDheeyantra;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.models.multiretailerdev.V2RequestPlaceModel;
import com.ralsazo.oua.models.retailerdev2.EnterSaleListResponse;
import com.ralsazo.oua.models.retailerdev2.InputEnterSales;
import com.ralsazo.oua.models.retailerdev2.retailersalesentry.RetailerViewSaleEntry;
import com.ralsazo.oua.models.veefin.ResponseVeefinDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {
    /**
     * Posts a SampleBean to the IHB lead booking endpoint. The reply is parsed into AllIHBLeads,
     * the same model returned by statusClose, searchIHBLeadByPhone and one fetchConstructionStages
     * overload.
     */
    @Headers("Content-Type: application/json")
    @POST("leads/bookingservice/ihblead")
    Call<AllIHBLeads> addIHBLeadDetails(@Header("Authorization") String token, @Body SampleBean sampleBean);

    /**
     * Four bookService overloads share this path and differ only in whether an Authorization
     * header is sent and whether the body is a typed ServiceRequest or a string map. Java picks
     * the overload from the static argument types at compile time.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/bookService")
    Call<ContactsFeedbackResponse> bookService(@Header("Authorization") String token, @Body ServiceRequest serviceRequest);

    @Headers("Content-Type: application/json")
    @POST("contactus/bookService")
    Call<ContactsFeedbackResponse> bookService(@Header("Authorization") String jwtToken, @Body Map<String, String> requestBody);

    @Headers("Content-Type: application/json")
    @POST("contactus/bookService")
    Call<ContactsFeedbackResponse> bookService(@Body Map<String, String> requestBody);

    @Headers("Content-Type: application/json")
    @POST("contactus/bookService")
    Call<ContactsFeedbackResponse> bookService(@Body ServiceRequest serviceRequest);

    /**
     * The body is a Map<String, Object>, so values may be strings, numbers, booleans or nested
     * maps. How each one appears in JSON is decided by the converter registered on the Retrofit
     * instance.
     */
    @Headers("Content-Type: application/json")
    @POST("leads/statusChange")
    Call<ResModel> statusChange(@Header("Authorization") String token, @Body Map<String, Object> requestBody);

    /**
     * PUT with no body, so Retrofit sends an empty request body and every input travels as a
     * header. cementQuantity is a String, so the caller controls its formatting. A null userId,
     * leadId or cementQuantity drops that header rather than sending it empty.
     */
    @Headers("Content-Type: application/json")
    @PUT("leads/statusClose")
    Call<AllIHBLeads> statusClose(@Header("Authorization") String token, @Header("userId") String userId, @Header("leadId") String leadId, @Header("cementQuantity") String cementQuantity);

    /**
     * Carries no Authorization header; the login data travels only in the body map. The reply
     * shares the OTPResponse model with appVersion.
     */
    @Headers("Content-Type: application/json")
    @POST("users/autheticateMobileUser")
    Call<OTPResponse> validateOTP(@Body Map<String, String> body);

    /**
     * Only the deviceType header tells platforms apart. The static Content-Type header is sent
     * even though this GET carries no body.
     */
    @GET("users/appVersion")
    @Headers("Content-Type: application/json")
    Call<OTPResponse> appVersion(@Header("deviceType") String deviceType);

    /**
     * Status lookup takes its filter as a Map<String, Object> body and returns ResStatusModel.
     * requestStatus further down is a separate endpoint that takes a single srNo header.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/checkRequestStatus")
    Call<ResStatusModel> checkRequestStatus(@Header("Authorization") String token, @Body Map<String, Object> requestBody);


    /**
     * The same resource is also read by GET on contactus/getContactDetails/ with a depoId header.
     * This POST form sends the filter in a string-map body instead.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/getContactDetails")
    Call<ResContactusModel> getContactDetails(@Header("Authorization") String token, @Body Map<String, String> jsonMap);


    /**
     * Reads the network list with userType and sapCode headers. The same network path also accepts
     * multipart POSTs through the addInfluencer overloads.
     */
    @GET("network")
    @Headers("Content-Type: application/json")
    Call<Response> getNetwork(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCode") String sapCode);

    /**
     * encoded = true stops Retrofit from percent-encoding these path values. A sapcode or month
     * containing a slash therefore adds extra path segments; for example "a/b" turns
     * sales/productWiseSales/{sapcode}/… into sales/productWiseSales/a/b/….
     */
    @GET("sales/productWiseSales/{sapcode}/{selectedmonth}")
    @Headers("Content-Type: application/json")
    Call<ProductWiseSalesResponse> fetchProductWiseSales(@Header("Authorization") String token, @Path(value = "sapcode", encoded = true) String sapcode, @Path(value = "selectedmonth", encoded = true) String selectedmonth);


    /**
     * Three methods share this trailing-slash path: this one, fetchTrendingSalesRetailer and
     * fetchRetailerAppTrendingSales. Sending no type or retailerCode header is what distinguishes
     * this request on the wire.
     */
    @GET("sales/salestrendsdetails/")
    @Headers("Content-Type: application/json")
    Call<StackedChartResponse> fetchTrendingSales(@Header("Authorization") String token, @Header("sapCode") String sapcode, @Header("noOfMonth") String noOfMonth);


    /**
     * Adds type and retailerCode headers to the shared trend endpoint. A null retailerCode omits
     * that header, so with the same type the request carries the same headers as
     * fetchRetailerAppTrendingSales.
     */
    @GET("sales/salestrendsdetails/")
    @Headers("Content-Type: application/json")
    Call<StackedChartResponse> fetchTrendingSalesRetailer(@Header("Authorization") String token, @Header("sapCode") String sapcode, @Header("type") String type, @Header("retailerCode") String retailerCode, @Header("noOfMonth") String noOfMonth);

    /**
     * Path-based influencer trend call with sapcode and month as unencoded path segments.
     * fetchInfluencerSalesTrends further down reaches the same resource through headers instead.
     */
    @GET("sales/influencerSalesTrendsDetails/{sapcode}/{selectedmonth}")
    @Headers("Content-Type: application/json")
    Call<StackedChartResponse> fetchInfluencerTrendingSales(@Header("Authorization") String token, @Path(value = "sapcode", encoded = true) String sapcode, @Path(value = "selectedmonth", encoded = true) String selectedmonth);

    @GET("sales/salestrendsdetails/")
    @Headers("Content-Type: application/json")
    Call<StackedChartResponse> fetchRetailerAppTrendingSales(@Header("Authorization") String token, @Header("sapCode") String sapcode, @Header("noOfMonth") String noOfMonth, @Header("type") String type);


    /**
     * Same unencoded-path rule as fetchProductWiseSales: the sapcode and selectedmonth values are
     * inserted into the URL exactly as given.
     */
    @GET("sales/salesOverview/{sapcode}/{selectedmonth}")
    @Headers("Content-Type: application/json")
    Call<SalesOverviewMonthWiseResponse> fetchMonthWiseSalesOverview(@Header("Authorization") String token, @Path(value = "sapcode", encoded = true) String sapcode, @Path(value = "selectedmonth", encoded = true) String selectedmonth);


    /**
     * Three unencoded path variables. The userType value becomes the final segment, e.g.
     * "RETAILER" gives sales/networkeSales/{sapcode}/{month}/RETAILER.
     */
    @GET("sales/networkeSales/{sapcode}/{selectedmonth}/{userType}")
    @Headers("Content-Type: application/json")
    Call<ProductNetworkSale> fetchNetworkSales(@Header("Authorization") String token, @Path(value = "sapcode", encoded = true) String sapcode, @Path(value = "selectedmonth", encoded = true) String selectedmonth, @Path(value = "userType", encoded = true) String userType);


    /**
     * Two overloads per endpoint, here and in the tips, articles, videos and announcements pairs
     * below. The shorter form sends no Authorization header, and the longer one puts the token
     * first.
     */
    @GET("tipsandtools/costCalculator")
    @Headers("Content-Type: application/json")
    Call<CostCalculatorDetails> getCostCalculator(@Header("area") String area);

    @GET("tipsandtools/costCalculator")
    @Headers("Content-Type: application/json")
    Call<CostCalculatorDetails> getCostCalculator(@Header("Authorization") String token, @Header("area") String area);


    /**
     * The two-argument form sends only location and userType headers. Both forms return the
     * generic Response model shared by many content endpoints.
     */
    @GET("tipsandtools/getAllTips")
    @Headers("Content-Type: application/json")
    Call<Response> getTips(@Header("location") String location, @Header("userType") String userType);

    @GET("tipsandtools/getAllTips")
    @Headers("Content-Type: application/json")
    Call<Response> getTips(@Header("Authorization") String token, @Header("location") String location, @Header("userType") String userType);


    @GET("tipsandtools/getAllArticles")
    @Headers("Content-Type: application/json")
    Call<Response> getAllArticles(@Header("location") String location, @Header("userType") String userType);

    @GET("tipsandtools/getAllArticles")
    @Headers("Content-Type: application/json")
    Call<Response> getAllArticles(@Header("Authorization") String token, @Header("location") String location, @Header("userType") String userType);


    @GET("tipsandtools/getAllVideos")
    @Headers("Content-Type: application/json")
    Call<Response> getVideos(@Header("location") String location, @Header("userType") String userType);

    @GET("tipsandtools/getAllVideos")
    @Headers("Content-Type: application/json")
    Call<Response> getVideos(@Header("Authorization") String token, @Header("location") String location, @Header("userType") String userType);


    @GET("tipsandtools/announcements/getAllAnnouncements")
    @Headers("Content-Type: application/json")
    Call<Response> fetchAnnouncements(@Header("location") String location, @Header("userType") String userType);
    @GET("tipsandtools/announcements/getAllAnnouncements")
    @Headers("Content-Type: application/json")
    Call<Response> fetchAnnouncements(@Header("Authorization") String token, @Header("location") String location, @Header("userType") String userType);

    /**
     * Activity data is requested by POST with a string-map body, unlike the announcement listings
     * above, which use GET with headers.
     */
    @Headers("Content-Type: application/json")
    @POST("tipsandtools/announcements/getActivityData")
    Call<Response> getActivityData(@Header("Authorization") String token, @Body Map<String, String> requestBody);

    @POST("tipsandtools/downloadCostCalculator")
    Call<ResponseBody> downloadCostCalculator(@Header("area") String area, @Body CostCalculatorDetails requestBody);

    @POST("tipsandtools/downloadCostCalculator")
    Call<ResponseBody> downloadCostCalculator(@Header("Authorization") String jwtToken, @Header("area") String area, @Body CostCalculatorDetails body);

    /**
     * The typed-body overload; the next one sends a string map. The same contactus/submitFeedback
     * path is also used by submitFeedback and submitGuestUserEnquiryFeedback, which parse the
     * reply into different models.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<ContactsFeedbackResponse> submitEnquiryFeedback(@Header("Authorization") String token, @Body ContactsFeedbackRequest contactsFeedbackRequest);

    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<ContactsFeedbackResponse> submitEnquiryFeedback(@Header("Authorization") String token, @Body Map<String, String> jsonMap);


    /**
     * addInvoice and updateInvoice post to the same sales/addInvoice path with dealerName as a
     * header. They differ only in the body type, JSONObject here and SendInvoiceModel below, and
     * the converter decides how each is written.
     */
    @Headers("Content-Type: application/json")
    @POST("sales/addInvoice")
    Call<ResModel> addInvoice(@Header("Authorization") String token, @Header("dealerName") String dealerName, @Body JSONObject generatedInvoice);

    @Headers("Content-Type: application/json")
    @POST("sales/addInvoice")
    Call<ResModel> updateInvoice(@Header("Authorization") String token, @Header("dealerName") String dealerName, @Body SendInvoiceModel sendInvoiceModel);


    /**
     * The no-argument form sends no Authorization header. Both forms read the same about-us
     * content into Response.
     */
    @GET("tipsandtools/announcements/getAboutUs")
    @Headers("Content-Type: application/json")
    Call<Response> fetchAboutus();

    @GET("tipsandtools/announcements/getAboutUs")
    @Headers("Content-Type: application/json")
    Call<Response> fetchAboutus(@Header("Authorization") String token);
    /**
     * Policy list for one customer, selected by the sapCode header.
     */
    @GET("cms/showAllPolicyWithSapCode")
    @Headers("Content-Type: application/json")
    Call<Response> fetchPolicyDetails(@Header("Authorization") String token, @Header("sapCode") String sapCode);


    /**
     * POST with a string map, so the address fields are whatever keys the caller puts into
     * jsonMap.
     */
    @Headers("Content-Type: application/json")
    @POST("users/updateAddress")
    Call<Response> updateAddress(@Header("Authorization") String token, @Body Map<String, String> jsonMap);

    /**
     * Header-based counterpart of fetchInfluencerTrendingSales. userType, sapCode, clpId and
     * noOfMonth all go as headers on a path with no variables; a null clpId omits that header.
     */
    @Headers("Content-Type: application/json")
    @GET("sales/influencerSalesTrendsDetails")
    Call<StackedChartResponse> fetchInfluencerSalesTrends(
            @Header("Authorization") String token,
            @Header("userType") String userType,
            @Header("sapCode") String sapCode,
            @Header("clpId") String clpId,
            @Header("noOfMonth") String noOfMonth
    );
    /**
     * Coordinates are sent as String headers, so the caller decides the decimal precision. A null
     * latitude or longitude omits that header.
     */
    @GET("sales/getStores")
    @Headers("Content-Type: application/json")
    Call<LocateStoreResponse> fetchNearByStores(
            @Header("Authorization") String token,
            @Header("latitude") String lat,
            @Header("longitude") String lon
    );

    /**
     * Authenticated form of the CMS content lookup; the overload below sends the same map without
     * a token.
     */
    @Headers("Content-Type: application/json")
    @POST("cms/showCmsContent")
    Call<Response> getCmsContent(@Header("Authorization") String token, @Body Map<String, String> cmsRequest);

    @Headers("Content-Type: application/json")
    @POST("cms/showCmsContent")
    Call<Response> getCmsContent( @Body Map<String, String> cmsRequest);

    /**
     * The authenticated overload takes Map<String, String>, while the token-free one takes
     * Map<String, Object>. Java generics are invariant, so a Map<String, String> variable cannot
     * be passed to the token-free form without retyping it.
     */
    @Headers("Content-Type: application/json")
    @POST("tipsandtools/announcements/showContestAndSurvey")
    Call<Response> showContestAndSurvey(@Header("Authorization") String token, @Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("tipsandtools/announcements/showContestAndSurvey")
    Call<Response> showContestAndSurvey( @Body Map<String, Object> body);

    /**
     * GET form of the contact lookup, with the trailing slash kept in the path. The postId
     * argument is sent under the header name depoId.
     */
    @GET("contactus/getContactDetails/")
    @Headers("Content-Type: application/json")
    Call<ResContactusModel> getContactDetails(@Header("Authorization") String token,@Header("depoId") String postId);
    @GET("contactus/getContactDetails/")
    @Headers("Content-Type: application/json")
    Call<ResContactusModel> getContactDetails(@Header("depoId") String postId);

    /**
     * userType is an unencoded path segment, while sapCode travels as a header.
     */
    @GET("network/top/{userType}")
    @Headers("Content-Type: application/json")
    Call<TopBuyersResponse> fetchTopBuyers(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Path(value = "userType",encoded = true) String userType);


    @Multipart
    @POST("network")
    Call<InfluencerIdProofResponse> addInfluencer(
            @Header("Authorization") String token,
            @Header("mobileNo") String mobile,
            @Part List<MultipartBody.Part> imageList,
            @Part("influencer") String influencerData
    );



    /**
     * Subtype list for one influencer type. infTypeId is the id picked from
     * getInfluencerCategories.
     */
    @GET("master/network/influencers/subtypes")
    @Headers("Content-Type: application/json")
    Call<ResponseInfluncerCategorySubtypes> getInfluncerSubTypes(@Header("Authorization") String token, @Header("infTypeId") String infTypeId);

    @GET("master/network/influencers/types")
    @Headers("Content-Type: application/json")
    Call<InfluencerCategoriesResponse> getInfluencerCategories(@Header("Authorization") String token,@Header("sapCode") String sapcode);

    @GET("master/network/id/types")
    @Headers("Content-Type: application/json")
    Call<InfluencerIdProofResponse> getInfluencerIdProofs(@Header("Authorization") String token,@Header("sapCode") String sapcode);

    /**
     * Fixed-slot multipart form with separate influencer, aadhaar and pan parts plus the
     * "influencer" string part. Headers come from a map, so the caller must put Authorization in
     * it; Retrofit throws while building the request if the map has a null key or value.
     */
    @Multipart
    @POST("network")
    Call<InfluencerIdProofResponse> addInfluencer(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part influencer,
            @Part MultipartBody.Part aadhaarImage,
            @Part MultipartBody.Part panImage,
            @Part("influencer") String contentId
    );
    /**
     * Array form: each element of requestImage becomes one part in array order. The caller
     * therefore decides which parts carry data and which carry images, and all headers, including
     * Authorization, come from the map.
     */
    @POST("network")
    @Multipart
    Call<InfluencerIdProofResponse> addInfluencer(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part[] requestImage
    );

    /**
     * The new-influencer list and its count below take the same four headers, so one set of values
     * serves both calls.
     */
    @GET("network/influencer/new")
    Call<ResponseViewNewInfluncer> getViewNewInfluncer(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Header("mobileNo") String mobileNo, @Header("role") String role);

    @GET("network/influencer/count")
    Call<ResponseViewNewInfluncerCount> getViewNewInfluncerCount(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Header("mobileNo") String mobileNo, @Header("role") String role);

    /**
     * dateValue and tab select the period and view through headers. The reply model is also
     * returned by saveSalesEntry.
     */
    @GET("sales/viewsales")
    @Headers("Content-Type: application/json")
    Call<RetailerSalesResponse> getRetailerSales(@Header("Authorization") String token,@Header("sapCode") String sapCode, @Header("dateValue") String dateValue, @Header("tab") String tab);

    /**
     * Sales overview for one retailer and date, both sent as headers.
     */
    @GET("sales/retailerSalesOverview")
    @Headers("Content-Type: application/json")
    Call<RetailerAppSalesOverviewResponse> fetchRetailerAppSalesOverview(@Header("Authorization") String token,@Header("sapCode") String sapCode, @Header("dateValue") String dateValue);

    /**
     * The no-argument form sends no token; both read the product category list into Response.
     */
    @GET("contactus/getProductcategoryList")
    @Headers("Content-Type: application/json")
    Call<Response> getProductcategoryList();
    @GET("contactus/getProductcategoryList")
    @Headers("Content-Type: application/json")
    Call<Response> getProductcategoryList(@Header("Authorization") String token);


    /**
     * Loads the sale entry form data for one sapCode; saveSalesEntry submits the filled
     * InputEnterSales.
     */
    @GET("retailer/getSaleEntryDetails")
    @Headers("Content-Type: application/json")
    Call<EnterSaleListResponse> getSaleEntry(@Header("Authorization") String token, @Header("sapCode") String sapCode);


    /**
     * Posts the typed InputEnterSales body and parses the reply as RetailerSalesResponse, the same
     * model getRetailerSales reads.
     */
    @POST("retailer/saveSalesEntry")
    @Headers("Content-Type: application/json")
    Call<RetailerSalesResponse>  saveSalesEntry(@Header("Authorization") String token, @Body InputEnterSales salesRequest);

    /**
     * Current-month view; getlastMonthSale reads the previous month into the same
     * RetailerViewSaleEntry model.
     */
    @GET("retailer/getViewSaleDetailsForCurrentMonth")
    @Headers("Content-Type: application/json")
    Call<RetailerViewSaleEntry> getViewSale(@Header("Authorization") String token, @Header("sapCode") String sapCode);


    /**
     * Category name goes as a header; the second overload sends it without a token.
     */
    @GET("contactus/getcategorisedProductList")
    @Headers("Content-Type: application/json")
    Call<ResModel> getcategorisedProductList(@Header("Authorization") String jwtToken, @Header("categoryName") String categoryName);

    @GET("contactus/getcategorisedProductList")
    @Headers("Content-Type: application/json")
    Call<ResModel> getcategorisedProductList(@Header("categoryName") String categoryName);

    /**
     * No static Content-Type on this GET. The argument named categoryName is sent as the dealerId
     * header.
     */
    @GET("rmc/finance/credit/info")
    Call<ResponseCreditInformationRmc> getCreditInformationRmc(@Header("Authorization") String jwtToken, @Header("dealerId") String categoryName);

    /**
     * Returns the list of GSTNs for a sapCode and period. A value from that list is what the GST
     * reversal calls send in their utclGstn header.
     */
    @GET("finance/getUtclGstnList")
    @Headers("Content-Type: application/json")
    Call<UtclGstList> getUtclGstnList(@Header("Authorization") String jwtToken, @Header("sapCode") String sapCode, @Header("period") String period);
    /**
     * Header names, not parameter names, reach the server. period is sent as quarter, magroupcode
     * as utclGstn and year as fiscalYear.
     */
    @GET("finance/getGSTReversalDisplayQuarterly")
    @Headers("Content-Type: application/json")
    Call<GstReversalQuartelyResponse> getGSTReversalDisplayQuarterly(@Header("Authorization") String jwtToken, @Header("sapCode") String sapCode,@Header("quarter") String period,@Header("utclGstn") String magroupcode,@Header("fiscalYear") String year);

    /**
     * The yearly form needs only the GSTN and sapCode headers; the magroupcode argument is sent as
     * utclGstn.
     */
    @GET("finance/getGSTReversalDisplayYearly")
    @Headers("Content-Type: application/json")
    Call<GSTReversalDisplayResponse> getGSTReversalDisplayYearly(@Header("Authorization") String jwtToken, @Header("utclGstn") String magroupcode, @Header("sapCode") String sapCode);

    @Headers("Content-Type: application/json")
    @POST("finance/getGSTReversalConfirmation")
    Call<ResponseBody> getGSTReversalConfirmation(@Header("Authorization") String jwtToken, @Body GSTConfirmPayload gstConfirmPayload);

    @Headers("Content-Type: application/json")
    @POST("analytics/generateGSTReversalReport")
    @Streaming
    Call<ResponseBody> generateGSTExcelSheetPDF(@Header("Authorization") String jwtToken,@Body GstExcelPayload gstConfirmPayload);


    @Headers("Content-Type: application/json")
    @POST("analytics/generateGSTReversalPDF")
    @Streaming
    Call<ResponseGSTPdfDownloader> generateGSTReversalPDF(
            @Header("Authorization") String authHeader,
            @Header("sapCode") String sapCode,
            @Header("period") String period,
            @Header("quarter") String quarter,
            @Header("fiscalYear") String fiscalYear,
            @Header("utclGstn") String utclGstn
    );

    /**
     * Confirmed and pending white goods lists share this shape. The argument named magroupcode is
     * sent as the financialYear header.
     */
    @GET("finance/getConfirmedWhiteGoodsDetails")
    @Headers("Content-Type: application/json")
    Call<ResponseWhiteGoods> getConfirmedWhiteGoodsDetails(@Header("Authorization") String authHeader,@Header("sapCode") String sapCode,@Header("financialYear") String magroupcode);
    @GET("finance/getWhiteGoodsDetails")
    @Headers("Content-Type: application/json")
    Call<ResponseWhiteGoods> getWhitegoodsDetail(@Header("Authorization") String authHeader,@Header("sapCode") String sapCode,@Header("financialYear") String magroupcode);

    /**
     * Posts the confirmation payload; generateWhiteGoodsPDF then takes the same sapCode and year
     * plus a serial number.
     */
    @Headers("Content-Type: application/json")
    @POST("finance/addWhiteGoodsDetailsConfirm")
    Call<ResponseWhiteGoodsDetailConfirmation> getWhiteGoodsDetailsConfirmation(@Header("Authorization") String token, @Body WhiteGoodsDetailsConfirmPayload confirmPayload);


    @Headers("Content-Type: application/json")
    @POST("analytics/generateWhiteGoodsPDF")
    @Streaming
    Call<ResponseWhiteGoodsPdfDownload> generateWhiteGoodsPDF(
            @Header("Authorization") String authHeader,
            @Header("sapCode") String sapCode,
            @Header("fiscalYear") String fiscalYear,
            @Header("srNo") int srNo
    );

    /**
     * Same shape as getViewSale but for the previous month.
     */
    @GET("retailer/getViewSaleDetailsForLastMonth")
    @Headers("Content-Type: application/json")
    Call<RetailerViewSaleEntry> getlastMonthSale(@Header("Authorization") String token, @Header("sapCode") String sapCode);

    /**
     * Two placeorder overloads post RequestPlaceModel to orders. The other one adds a drafts query
     * parameter; passing null for saveAsDraft there omits it, producing the same request as this
     * method.
     */
    @Headers("Content-Type: application/json")
    @POST("orders")
    Call<ResponsePlaceorderModel> placeorder(@Header("Authorization")String token, @Body RequestPlaceModel placeModel);

    /**
     * placeorderV2 and saveToDraftV2 send the same verb, path and body type. Nothing outside the
     * V2RequestPlaceModel body tells the two requests apart.
     */
    @Headers("Content-Type: application/json")
    @POST("place/order")
    Call<ResponsePlaceorderModel> placeorderV2(@Header("Authorization")String token, @Body V2RequestPlaceModel placeModel);

    @Headers("Content-Type: application/json")
    @POST("place/order")
    Call<ResponsePlaceorderModel> saveToDraftV2(@Header("Authorization")String token, @Body V2RequestPlaceModel placeModel);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments in the base URL, unlike the relative paths elsewhere here.
     */
    @GET("/mobile/master/orders/endUserMaterials")
    @Headers("Content-Type: application/json")
    Call<V2EndUserResponseModel> endUserApiV2(@Header("Authorization") String token);

    /**
     * drafts=true or drafts=false is appended as a query string from the Boolean, e.g.
     * orders?drafts=true.
     */
    @Headers("Content-Type: application/json")
    @POST("orders")
    Call<ResponsePlaceorderModel> placeorder(@Header("Authorization")String token, @Body RequestPlaceModel placeModel, @Query("drafts") Boolean saveAsDraft);

    /**
     * Same body and drafts query as placeorder, sent to orders/requests with an extra sapCode
     * header.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/requests")
    Call<ResponsePlaceorderModel> requests(@Header("Authorization")String token, @Header("sapCode") String sapcode, @Body RequestPlaceModel placeModel, @Query("drafts") Boolean saveAsDraft);

    /**
     * The two favouriteTruckNumber overloads go to different paths. The compiler chooses between
     * them by the body type, RequestFavouriteTruck or RequestFavouriteVehicleNumber.
     */
    @Headers("Content-Type: application/json")
    @POST("orders/favouriteTruckNumber")
    Call<ResponseFavouriteTruck> favouriteTruckNumber(@Header("Authorization")String token, @Body RequestFavouriteTruck favouriteTruck);

    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/favouriteTruckNumber")
    Call<ResponseTruckFav> favouriteTruckNumber(@Header("Authorization")String token, @Body RequestFavouriteVehicleNumber favouriteTruck);

    @HTTP(method = "DELETE", path = "orders/deleteTruckNumber", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<ResponseFavouriteTruck> deleteTruckNumber(@Header("Authorization")String token, @Body RequestFavouriteTruck favouriteTruck);

    @GET("orders/favouriteTruckNumber")
    @Headers("Content-Type: application/json")
    Call<Documents> openDocuments(@Header("Authorization") String token, @Body Documents documents);

    @HTTP(method = "DELETE", path = "users/deleteStaffUserStatus", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<ResponseGetStaffUsers> deleteStaffUsers(@Header("Authorization")String token, @Body RequestDeleteStaffUsers requestDeleteStaffUsers);



    /**
     * Posts the new external RMC user and reads the reply as ResponseAddStaffUsers.
     */
    @Headers("Content-Type: application/json")
    @POST("admin/addExternalRmcUser")
    Call<ResponseAddStaffUsers> addExternalRmcUser(@Header("Authorization") String token, @Body RequestAddExternalRmcUser requestAddExternalRmcUser);



    /**
     * "dealerId" here is a literal path segment; the actual id travels only in the dealerId
     * header. The non-trade, steel and allied variants further down follow the same pattern.
     */
    @GET("finance/creditinformationdetails/dealerId")
    @Headers("Content-Type: application/json")
    Call<Finance> getCreditInformation(@Header("Authorization") String token, @Header("dealerId") String dealerId);


    /**
     * Cash discount summary keyed by the dealerId and currentDate headers; the date's format is
     * set by the caller.
     */
    @GET("finance/cashDiscountSummary")
    @Headers("Content-Type: application/json")
    Call<Finance> fetchFinanceCashDiscount(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("currentDate") String currentDate);

    /**
     * PUT with no body, so Retrofit sends an empty body. The boolean isFav goes out as "true" or
     * "false", and the reply stays a raw, buffered ResponseBody.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/bpdplaceOrder")
    Call<ResponseBody> callPlaceOrder(@Header("Authorization")String token,@Header("orderRef") String orderref,@Header("isFav") boolean isFav,@Header("mode") String mode);
    /**
     * HTTP header names are case-insensitive, so the "Orderref" header here and "orderRef"
     * elsewhere reach the server as the same name.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/bpdDraftOrder")
    Call<ResponseBpdDraftOrder> getbpdDraft(@Header("Authorization")String token,@Header("Orderref") String orderref);
    @Headers("Content-Type: application/json")
    @PUT("bpd/order/v2/markFavouriteOrder")
    Call<BpdFavOrder> getMarkFavouriteOrder(@Header("Authorization")String token, @Header("orderRef") String orderref);
    /**
     * Marking complete and rejecting below take the same orderRef plus a free-text reason header.
     * Any characters in reason must be valid in an HTTP header value, or OkHttp rejects the
     * request.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/markAsCompleteOrder")
    Call<BpdNewRequestCompleteResponse> getMarkOrderComplete(@Header("Authorization")String token, @Header("orderRef") String orderref,@Header("reason") String reason);

    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/rejectOrder")
    Call<BpdNewRequestRejectResponse> getMarkRejectOrder(@Header("Authorization")String token, @Header("orderRef") String orderref,@Header("reason") String reason);

    /**
     * Every cart field, including quantity as a string, goes as a header on a body-less PUT.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/cart")
    Call<ResponseBpdUpdateCart> getupdateCart(@Header("Authorization")String token, @Header("sapCode") String sapcode,@Header("Materialcode") String materialCode,@Header("quantity") String quantity, @Header("orderRef") String orderref);

    @HTTP(method = "DELETE", path = "bpd/placeOrder/deleteItem", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<DeleteCartBpd> getdeleteCart(@Header("Authorization")String token, @Header("sapCode") String sapcode,@Header("Orderref") String orderRef,@Header("Materialcode") String materialCode);

    /**
     * Deletes all products under one category and sub-category. The argument named sapcode is sent
     * as bpdCode, materialCode as materialGp1, and orderRef as orderReference.
     */
    @HTTP(method = "DELETE", path = "bpd/placeOrder/deleteProductsByCategoryandSubCategory", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<DeleteProductCategory> getdeleteProduct(@Header("Authorization")String token, @Header("bpdCode") String sapcode, @Header("productCategory") String productCategory, @Header("materialGp1") String materialCode, @Header("orderReference") String orderRef);

    /**
     * isDraft and isFavourite are primitive booleans, so both are always sent as "true" or "false"
     * and cannot be omitted.
     */
    @HTTP(method = "DELETE", path = "bpd/placeOrder/deleteOrder", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<DeleteOrderBpd> deleteDraftOrder(@Header("Authorization")String token, @Header("bpdCode") String bpdCode, @Header("orderref") String orderref, @Header("isDraft") boolean isDraft, @Header("isFavourite") boolean isFavourite);

    @GET("bpd/order/carts/{bpdCode}")
    @Headers("Content-Type: application/json")
    Call<ShoppingCartProductListResponse> getShoppingCartProducts(@Header("Authorization") String token, @Path("bpdCode") String sapcode);

    /**
     * The count comes back as a raw ResponseBody, so the caller parses the number itself.
     */
    @GET("bpd/order/v2/cart/count/{bpdCode}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> getBpdCartCount(@Header("Authorization") String token, @Path("bpdCode") String bpdCode);

    /**
     * Generic detail call that takes an orderState header. The dispatched and ongoing variants
     * below read the same ResponseOngoingDetail model from their own paths without that header.
     */
    @Headers("Content-Type: application/json")
    @GET("bpd/placeOrder/getBpdOrderDetails")
    Call<ResponseOngoingDetail> getBpdOrderDetail(@Header("Authorization")String token, @Header(value = "orderref") String orderref, @Header(value = "bpdCode") String bpdCode,@Header("orderState") String orderState);

    @Headers("Content-Type: application/json")
    @GET("bpd/placeOrder/getBpdDispatchOrderDetails")
    Call<ResponseOngoingDetail> getBpdOrderDispathcedDetail(@Header("Authorization")String token, @Header(value = "orderref") String orderref, @Header(value = "bpdCode") String bpdCode);


    @Headers("Content-Type: application/json")
    @GET("bpd/placeOrder/getBpdOngoingOrderDetails")
    Call<ResponseOngoingDetail> getBpdOrderOngoingDetail(@Header("Authorization")String token, @Header(value = "orderref") String orderref, @Header(value = "bpdCode") String bpdCode);

    /**
     * The three BPD report calls below ask the server to email a report. They reuse the RMC
     * request and response models also posted by the rmc* email methods near the end.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/report/individual/invoice-copy/email")
    Call<ResponseRmcSecondaryInvoiceSummary> bpdSecondaryInvoiceSummary(@Header("Authorization")String token, @Body RequestRmcSecondaryInvoiceSummary requestRmcSecondaryInvoiceSummary);
    @Headers("Content-Type: application/json")
    @POST("bpd/report/ledger-statements/email")
    Call<ResponseRmcAccountStatement> bpdAccountStatement(@Header("Authorization")String token, @Body RequestRmcAccountStatement requestRmcSecondaryInvoiceSummary);

    @Headers("Content-Type: application/json")
    @POST("bpd/report/invoice-summary/email")
    Call<ResponseInvoiceSummaryRmc> bpdInvoiceSummary(@Header("Authorization")String token, @Body RequestInvoiceSummaryRmc requestInvoiceSummaryRmc);


    //BPD Order api's
    @GET("bpd/master/getProductCategory")
    Call<BPDProductCatgoryResponse> getBPDProductCategory(@Header("Authorization") String token, @Header("customerCode") String customerCode);

    /**
     * The v2 category lookup posts a ResponseEnterSale as its body. getResponseBundle returns that
     * same model in a list, so a bundle from there can be passed straight in.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/master/v2/getProductCategory")
    Call<BpdRespProdCategory> getBPDProductCategorylist(@Header("Authorization") String token, @Header("customerCode") String customerCode,@Body ResponseEnterSale responseEnterSale);

    /**
     * The first-generation sub-category and product lists take a Map<String, Object> body. The v2
     * calls pass the same filters as headers instead.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/master/getProductSubCategory")
    Call<BPDProductSubCatgoryResponse> getBPDProductSubCategory(@Header("Authorization") String token, @Body Map<String, Object> requestBody);

    @Headers("Content-Type: application/json")
    @POST("bpd/master/v2/getProductSubCategory")
    Call<BpdResponseSubCategory> getBPDProductSubCategorylist(@Header("Authorization") String token, @Header("customerCode") String customerCode, @Header("productCategory") String productCategory,@Body ResponseEnterSale responseEnterSale);

    @Headers("Content-Type: application/json")
    @POST("bpd/master/getProducts")
    Call<BPDProductListResponse> getBPDProductList(@Header("Authorization") String token, @Body Map<String, Object> requestBody);

    /**
     * The argument named userid is sent as the bpdCode header, and refno as orderRef.
     */
    @Headers("Content-Type: application/json")
    @GET("bpd/placeOrder/getOrderSummary")
    Call<OrderSummaryResponse> getBPDOrderSummary(@Header("Authorization")String token, @Header(value = "bpdCode")String userid, @Header(value = "orderRef")String refno);

    /**
     * Body-less PUT that submits a retailer request for one order; the reply stays raw.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/placeOrder/submitRetailRequest")
    Call<ResponseBody> sendRetailerRequest(@Header("Authorization")String token,@Header("orderRef")String orderref,@Header("isFav")boolean isFav);


    /**
     * addCartBPDProduct and addCartProduct post to different paths, bpd/order/cart and
     * bpd/placeOrder/addToCart, with a Map body and a typed body respectively.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order/cart")
    Call<ResponseBody> addCartBPDProduct(@Header("Authorization") String token, @Body Map<String, Object> requestBody);

    @Headers("Content-Type: application/json")
    @POST("bpd/placeOrder/addToCart")
    Call<ResponseBody> addCartProduct(@Header("Authorization") String token, @Body BPDAddToCartRequest addToCartRequest);

    @HTTP(method = "DELETE", path = "bpd/order/v2/clearCart", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<ResponseBody> clearCart(@Header("Authorization") String token, @Header("bpdCode") String bpdCode);


    /**
     * Unlike most calls here, the ids go as query parameters. A null bpdCode or materialCode drops
     * that parameter, and Retrofit attaches an empty body.
     */
    @HTTP(method = "DELETE", path = "bpd/order/cart", hasBody = true)
    @Headers("Content-Type: application/json")
    Call<ResponseDeleteCart> deleteCart(@Header("Authorization") String token, @Query("bpdCode") String bpdCode, @Query("materialCode") String materialCode);

    /**
     * Acceptance is posted with the sapCode header and an AcceptTermsOfUseRequest; the reply is
     * raw.
     */
    @Headers("Content-Type: application/json")
    @POST("users/termsAndConditions")
    Call<ResponseBody> acceptTermsOfUse(@Header("Authorization")String token, @Header("sapCode")String sapCode,@Body AcceptTermsOfUseRequest requestBody);

    /**
     * The terms text is chosen by sapCode, mobileNo and langCode headers. No static Content-Type
     * is declared.
     */
    @GET("users/terms-and-condition")
    Call<TermsOfUse> getTermsOfUse(@Header("Authorization")String token, @Header("sapCode")String sapCode,@Header("mobileNo")String mobileNo,@Header("langCode")String langCode);


    /**
     * network/profile has two POST overloads, with a typed model or a string map, and two GET
     * overloads, with or without sapCode. The GET forms put the userId query parameter first,
     * ahead of the token.
     */
    @Headers("Content-Type: application/json")
    @POST("network/profile")
    Call<Profile> getProfileDetails(@Header("Authorization") String token, @Body ProfileRequestModel profileRequestModel);

    @Headers("Content-Type: application/json")
    @POST("network/profile")
    Call<Profile> getProfileDetails(@Header("Authorization") String token, @Body Map<String, String> jsonMap);


    @Headers("Content-Type: application/json")
    @GET("network/profile")
    Call<Profile> getProfileDetails(@Query("userId") String userId, @Header("Authorization") String token, @Header("userType") String userType, @Header("sapCode") String sapCode);

    @Headers("Content-Type: application/json")
    @GET("network/profile")
    Call<Profile> getProfileDetails(@Query("userId") String userId,@Header("Authorization") String token, @Header("userType") String userType);

    /**
     * The userId path value is percent-encoded, and the full Profile object is sent as the PUT
     * body.
     */
    @Headers("Content-Type: application/json")
    @PUT("network/profile/{userId}")
    Call<Profile> updateStaffFleet(@Header("Authorization") String token,@Body Profile profile, @Path("userId") String userId);

    @GET
    Call<ResponseBody> downloadFileFromUrl(@Url String fileUrl);

    /**
     * Bag counts for one purchase, selected by the purchaseDate, productAlias and category
     * headers.
     */
    @GET("clp/bags")
    @Headers("Content-Type: application/json")
    Call<BagsResponse> getTotalAndRemainingBags(
            @Header("Authorization") String token,
            @Header("sapCode") String sapCode,
            @Header("purchaseDate") String purchaseDate,
            @Header("productAlias") String productAlias,
            @Header("category") String category
            );


    /**
     * Posts a new lifting as a string map. clpFindLifters reads the same clp/lifting path with
     * GET.
     */
    @Headers("Content-Type: application/json")
    @POST("clp/lifting")
    Call<ClpSubmitLifterResponse> submitNewLifter(
            @Header("Authorization") String token,
            @Body Map<String,String> jsonMap
    );

    /**
     * Body-less PUT carrying the username and language query parameters; a null value drops its
     * parameter.
     */
    @Headers("Content-Type: application/json")
    @PUT("users/UpdateDefaultLanguage")
    Call<ResponseBody> updateLanguageCode(@Header("Authorization") String token, @Query("username") String username, @Query("language") String language);

    @GET("users/getAllLanguages")
    @Headers("Content-Type: application/json")
    Call<LanguagesResult> getAllLanguages(@Header("Authorization") String token);

    /**
     * The token-free form sends only depot and userType, without sapCode.
     */
    @GET("cms/showCmsDetailsByDepo")
    @Headers("Content-Type: application/json")
    Call<Response> getCmsDetailsByDepo(@Header("Authorization") String token, @Header("depot") String depot, @Header("userType") String userType, @Header("sapCode") String sapCode);

    @GET("cms/showCmsDetailsByDepo")
    @Headers("Content-Type: application/json")
    Call<Response> getCmsDetailsByDepo(@Header("depot") String depot, @Header("userType") String userType);

    /**
     * Cities for one depot; depoCode is percent-encoded into the path.
     */
    @GET("master/network/depos/{depoCode}/cities")
    @Headers("Content-Type: application/json")
    Call<ResModel> citylist(@Header("Authorization")String token,@Path("depoCode") String depoCode);

    @GET("leads/products")
    @Headers("Content-Type: application/json")
    Call<Response> getProducts(@Header("Authorization") String token);

    /**
     * The sapCode argument is sent under the header name sapCodeOrInfNo, which getViewLiftings and
     * getClpProductTypes also use.
     */
    @GET("clp/totallifting")
    @Headers("Content-Type: application/json")
    Call<ClpTotalLiftingResponse> getTotalLiftings(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCodeOrInfNo") String sapCode);

    @GET("clp/recentLifters")
    @Headers("Content-Type: application/json")
    Call<RecentLifterResponse> getRecentLifters(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCode") String sapCode);


    @GET("clp/ihbdetails")
    @Headers("Content-Type: application/json")
    Call<ClpIhbResponse> getClpIhbDetails(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCodeetailsByDepoOrInfNo") String sapCode);

    /**
     * Dealer and retailer names for an influencer card number and location.
     */
    @GET("clp/dealerRetailerName")
    @Headers("Content-Type: application/json")
    Call<ClpDealerRetailerNamesResponse> getClpDealerRetailerNames(@Header("Authorization") String token, @Header("userType") String userType, @Header("infCardNo") String infCardNo,@Header("location") String location);

    /**
     * clpFindLifters lists all lifters for a sapCode, and liftingByIdOrNo narrows the same reply
     * model by its query argument, sent as the contact header.
     */
    @GET("clp/lifting")
    @Headers("Content-Type: application/json")
    Call<ClpFindLiftersResponse> clpFindLifters(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCode") String sapCode);

    @GET("clp/liftingByIdOrNo")
    @Headers("Content-Type: application/json")
    Call<ClpFindLiftersResponse> liftingByIdOrNo(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCode") String sapCode,@Header("contact") String query);

    @GET("clp/viewliftings")
    @Headers("Content-Type: application/json")
    Call<ClpViewLiftingResponse> getViewLiftings(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCodeOrInfNo") String sapCode);

    /**
     * The category list is keyed by tradeCode; getClpProductForAllSegments takes the same
     * tradeCode plus a depot and a Map body.
     */
    @GET("master/getCategoryDetailsBySapcode")
    @Headers("Content-Type: application/json")
    Call<ClpProductCategoryResponse> getClpProductCategory(@Header("Authorization") String token, @Header("userType") String userType, @Header("tradeCode") String tradeCode);


    @GET("master/clpProduct")
    @Headers("Content-Type: application/json")
    Call<ClpProductTypesResponse> getClpProductTypes(@Header("Authorization") String token, @Header("userType") String userType, @Header("sapCodeOrInfNo") String sapCodeOrInfNo, @Header("dealerSubCategory") String dealerSubCategory);

    /**
     * Combines three headers with a Map<String, Object> body, so filters can travel both ways in
     * one request.
     */
    @Headers("Content-Type: application/json")
    @POST("master/clpProductForAllSegments")
    Call<ClpProductForAllSegmentsResponse> getClpProductForAllSegments(@Header("Authorization") String token, @Header("tradeCode") String tradeCode, @Header("userType") String userType, @Header("depotCode") String depotCode,@Body Map<String,Object> jsonObject);

    @GET("master/cementReason")
    @Headers("Content-Type: application/json")
    Call<ClpCementPurposeResponse> getClpCementPurpose(@Header("Authorization") String token, @Header("userType") String userType,@Header("sapcode") String sapcode);

    /**
     * Requests an OTP with RequestOtpBalanceConfirm and keeps the reply raw; confirmBalance then
     * submits the confirmation.
     */
    @Headers("Content-Type: application/json")
    @POST("users/generateOTP")
    Call<ResponseBody> getOtpBalConfirmation(
            @Header("Authorization") String header,
            @Body RequestOtpBalanceConfirm otpBalanceConfirm
    );

    /**
     * PATCH to the same finance/balanceConfirmation path that getBalanceConfQuarterList reads with
     * GET. The verb alone separates reading from confirming.
     */
    @Headers("Content-Type: application/json")
    @PATCH("finance/balanceConfirmation")
    Call<BalanceConfirmOtpResponse> confirmBalance(
            @Header("Authorization") String token,
            @Header("sapCode") String sapCode,
            @Body ConfirmBalanceRequest request
    );

    /**
     * "customerId" in the path is literal. The argument named customerName is sent as fromdate and
     * date as todate.
     */
    @GET("finance/paymentdetails/customerId")
    @Headers("Content-Type: application/json")
    Call<Response> getFinancePayments(@Header("Authorization") String token, @Header("customerId") String customerId, @Header("fromdate") String customerName,@Header("todate") String date);

    @GET("finance/balanceConfirmation")
    @Headers("Content-Type: application/json")
    Call<BalanceConfirmQuarterListResponse> getBalanceConfQuarterList(@Header("Authorization") String token, @Header("sapCode") String customerId);

    /**
     * The basic display data and the quarter list use sibling paths and the same sapCode header.
     */
    @GET("finance/balanceConfirmationDisplay")
    @Headers("Content-Type: application/json")
    Call<BalanceConfirmationBasicResponse> getBalanceConfBasicdata(@Header("Authorization") String token, @Header("sapCode") String customerId);

    /**
     * Quarter details and the display below share only the sapCode header; neither declares a
     * Content-Type.
     */
    @GET("finance/securityGoldDepositDetails")
    Call<ResponseSecurityGoldDepositDetails> getSecurityGoldDetailsQuarter(
            @Header("Authorization") String jwtToken,
            @Header("sapCode") String sapCode
    );

    @GET("finance/securityGoldDepositDisplay")
    Call<ResponseSecurityGoldDisplay> getSecurityGoldDisplay(
            @Header("Authorization") String jwtToken,
            @Header("sapCode") String sapCode
    );



    @GET("finance/securityGoldDepositDisplay")
    Call<ResponseSecurityGoldDisplay> confirmSecurityGoldDisplay(
            @Header("Authorization") String jwtToken,
            @Body RequestOtpBalanceConfirm requestOtpBalanceConfirm
    );

    /**
     * deleteFlag is a string header sent with the bank body; this interface does not fix its
     * accepted values. getPreferredBank reads the same path with GET into ResponsePayNow.
     */
    @POST("master/bankDetails")
    Call<ResponseAddPreferredBanks> addPreferredBank(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Header("deleteFlag") String deleteFlag, @Body RequestAddpreferredBanks requestAddpreferredBanks);

    @GET("master/bankDetails")
    Call<ResponsePayNow> getPreferredBank(@Header("Authorization") String token, @Header("sapCode") String sapCode);

    @HTTP(hasBody = true, method = "DELETE", path = "bpd/placeOrder/removePersona")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> removePersonna(@Header("Authorization") String token, @Header("sapCode") String sapCode,@Header("orderRef") String orderref);

    /**
     * Call<List<…>> expects a top-level JSON array in the reply. The lists below follow the same
     * rule.
     */
    @GET("master/orders/shiptolist")
    @Headers("Content-Type: application/json")
    Call<List<ShipToCodeModel>> getShipToList(@Header("Authorization") String token,@Header("sapcode") String sapCode);

    @GET("bpd/master/v2/getRetailersDealer")
    @Headers("Content-Type: application/json")
    Call<List<BPDRetailersDealers>> getRetailersDealers(@Header("Authorization") String token,@Header("sapCode") String sapCode);

    @GET("bpd/placeOrder/getRetailerRequestList")
    @Headers("Content-Type: application/json")
    Call<List<BPDRetailersRequestSentDatum>> getRetailerRequestSentList(@Header("Authorization") String token,@Header("bpdCode") String sapCode);

    @GET("bpd/placeOrder/getRetailerRequestForDealer")
    @Headers("Content-Type: application/json")
    Call<List<ResponseBpdRetailerRequest>> getRetailerRequestForDealer(@Header("Authorization") String token,@Header("bpdCode") String sapCode);

    /**
     * The dispatch list and getOngoingOrderList both return DraftDataList rows. The latter adds
     * the isDraft and isFavourite booleans, which are always sent.
     */
    @GET("bpd/placeOrder/getOngoingDispatchList")
    @Headers("Content-Type: application/json")
    Call<List<DraftDataList>> getOngoingDispatchOrderList(@Header("Authorization") String token,@Header("bpdCode") String sapCode,@Header("orderState") String orderState);

    @GET("bpd/placeOrder/getOrderList")
    @Headers("Content-Type: application/json")
    Call<List<DraftDataList>> getOngoingOrderList(@Header("Authorization") String token,@Header("bpdCode") String sapCode,@Header("isDraft") boolean isDraft,@Header("isFavourite") boolean isFavourite,@Header("orderState") String orderState);

    @GET("bpd/placeOrder/getRetailerRequestDetailsForDealer")
    @Headers("Content-Type: application/json")
    Call<ResponseRetailerRequestDetail> getRetailerRequestDetailsForDealer(@Header("Authorization") String token, @Header("orderRef") String orderRef, @Header("bpdCode") String bpdCode);

    /**
     * Ship-to details for one sapcode and "Plant" header; header names are case-insensitive, so
     * "Plant" matches "plant" elsewhere.
     */
    @GET("bpd/master/v2/getShipTo")
    @Headers("Content-Type: application/json")
    Call<ResponseShipToDetails> getShipTodetails(@Header("Authorization") String token,@Header("sapcode") String sapCode,@Header("Plant") String plant);


    /**
     * The same path returns Response with only a token, and AllIHBLeads when a leadType header is
     * added; the two overloads differ in arity.
     */
    @GET("leads/ConstructionStages")
    @Headers("Content-Type: application/json")
    Call<Response> fetchConstructionStages(@Header("Authorization") String token);

    @GET("leads/ConstructionStages")
    @Headers("Content-Type: application/json")
    Call<AllIHBLeads> fetchConstructionStages(@Header("Authorization") String token, @Header("leadType") String leadType);

    /**
     * pincode is an int, sent through its decimal string form, so 123456 goes out as "123456".
     */
    @GET("leads/pincode")
    @Headers("Content-Type: application/json")
    Call<ResponseIhbPincode> getPincodeDetails(@Header("Authorization") String token, @Header("pincode") int pincode);


    @GET("leads/siteDetai")
    @Headers("Content-Type: application/json")
    Call<Response> siteDetai(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("leadId") String leadId);

    /**
     * Lead count and the full lead list below take the same dealerId and dateValue headers, so one
     * pair of values serves both.
     */
    @GET("leads/IHBLeadCountForMonth")
    @Headers("Content-Type: application/json")
    Call<LeadCount> getLeadCount(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("dateValue") String dateValue);

    @GET("leads/allIHBLeads")
    @Headers("Content-Type: application/json")
    Call<Response> getAllIHBLeads(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("dateValue") String dateValue);

    /**
     * The IHB detail needs the lead name as well as the id; the lead detail lookup further down
     * needs only the dealerId and leadId.
     */
    @GET("leads/IHB/siteDetail")
    @Headers("Content-Type: application/json")
    Call<LeadDetails> getIHBLeadDetails(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("leadId") String leadId, @Header("leadname") String leadName);

    @GET("leads/searchIHBLeadByName")
    @Headers("Content-Type: application/json")
    Call<Response> searchIHBLeadByName(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("dateValue") String dateValue, @Header("leadname") String leadName);

    /**
     * Phone search is not scoped by date, unlike searchIHBLeadByName, which also sends dateValue.
     */
    @GET("leads/IHB/searchLeadByPhone")
    @Headers("Content-Type: application/json")
    Call<AllIHBLeads> searchIHBLeadByPhone(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("contactNo") String contactNo);

    @GET("leads/leadDetails")
    @Headers("Content-Type: application/json")
    Call<LeadDetails> getUltraTechLeadDetails(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("leadId") String leadId);

    @GET("leads/allUltratechLeads")
    @Headers("Content-Type: application/json")
    Call<Response> getUltraTechLeads(@Header("Authorization") String token, @Header("dealerId") String dealerId, @Header("dateValue") String dateValue);

    /**
     * Cart contents for one order and state, all sent as headers.
     */
    @GET("bpd/placeOrder/getCartDetails")
    @Headers("Content-Type: application/json")
    Call<GetViewCartResponse> getViewCartdata(@Header("Authorization")String token, @Header("bpdCode") String bpdCode, @Header("orderRef") String orderRef, @Header("orderState") String orderState);

    @GET("finance/nonTradecreditinformationdetails/dealerId")
    @Headers("Content-Type: application/json")
    Call<Finance> getNonTrade(@Header("Authorization") String token, @Header("dealerId") String dealerId);

    @GET("finance/steelcreditinformationdetails/dealerId")
    @Headers("Content-Type: application/json")
    Call<Finance> getSteelCode(@Header("Authorization") String token, @Header("dealerId") String dealerId);

    @GET("finance/alliedcreditinformationdetails/dealerId")
    @Headers("Content-Type: application/json")
    Call<Finance> getAlliedCode(@Header("Authorization") String token, @Header("dealerId") String dealerId);


    /**
     * The BPD, trade and RMC invoice summaries share one shape: customerCode plus a date range as
     * headers, returning SecondInvoiceCopyRecordModel. The arguments startDate and endDate are
     * sent as fromDate and toDate.
     */
    @GET("bpd/report/invoice-summary")
    @Headers("Content-Type: application/json")
    Call<SecondInvoiceCopyRecordModel> invoiceSummaryBPD(@Header("Authorization") String token,
                                                         @Header("customerCode") String customerCode,
                                                         @Header("fromDate") String startDate,
                                                         @Header("toDate") String endDate);


    @GET("finance/invoiceSummeryReportNew")
    @Headers("Content-Type: application/json")
    Call<SecondInvoiceCopyRecordModel> invoiceSummaryReportTrade(@Header("Authorization") String token, @Header("customerCode") String customerCode, @Header("fromDate") String startDate, @Header("toDate") String endDate);

    @GET("rmc/finance/invoice-summary")
    @Headers("Content-Type: application/json")
    Call<SecondInvoiceCopyRecordModel> invoiceSummaryRMC(@Header("Authorization") String token, @Header("customerCode") String customerCode, @Header("fromDate") String startDate, @Header("toDate") String endDate);

    /**
     * Arguments bind by position: the one named customerCode is sent as invoiceno and startDate as
     * customerCode. The BPD download below does the same with an invoiceNo header.
     */
    @GET("rmc/finance/second-invoice-copy/download")
    Call<ByteArrayInvoiceCopyModel> invoiceDownloadDocumentsRMC(@Header("Authorization") String token, @Header("invoiceno") String customerCode, @Header("customerCode") String startDate);

    /**
     * Trade invoice download posts a RequestInvoiceNumber body instead of headers;
     * invoiceShowDocuments uses the same body on orders/v2/invoice.
     */
    @POST("finance/v2/invoice")
    Call<ByteArrayInvoiceCopyModel> invoiceDownloadDocumentsTrade(@Header("Authorization") String token,@Body RequestInvoiceNumber requestInvoiceNumber);

    @GET("bpd/report/second-invoice-copy/download")
    Call<ByteArrayInvoiceCopyModel> invoiceDownloadDocumentsBPD(@Header("Authorization") String token, @Header("invoiceNo") String customerCode, @Header("customerCode") String startDate);

    @POST("orders/v2/invoice")
    Call<ByteArrayInvoiceCopyModel> invoiceShowDocuments(@Header("Authorization") String token, @Body RequestInvoiceNumber requestInvoiceNumber);

    /**
     * BPD credit needs a plant header in addition to dealerId.
     */
    @GET("bpd/finance/creditInformation")
    Call<ResponseBpdCreditInformation> getBpdCreditInformation(
            @Header("Authorization") String token,
            @Header("dealerId") String dealerId,
            @Header("plant") String plant
    );

    /**
     * Posts the BPDPlaceOrderRequest and keeps the reply raw, so the caller reads the result from
     * the body text.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order")
    Call<ResponseBody> bpdPlaceorder(@Header("Authorization")String token, @Body BPDPlaceOrderRequest requestMerge);

    @GET("bpd/master/v2/getDeliveryWindowDetails")
    @Headers("Content-Type: application/json")
    Call<List<GetDeliveryWindowResponse>> getDeliverWindowList(
            @Header("Authorization") String token,
            @Header("customerCode") String customerCode
    );


    /**
     * The argument named customersapcode is sent as ShipToCode and sapcode as customerCode, along
     * with the category pair and a ResponseEnterSale body.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/master/v2/getProducts")
    Call<BPDProductListResponseV2> getBPDProductV2List(@Header("Authorization") String token, @Header("ShipToCode") String customersapcode, @Header("customerCode") String sapcode,
                                                       @Header("productCategory") String category,
                                                       @Header("productSubCategory") String productSubcategory, @Body ResponseEnterSale responseEnterSale);


    @GET("bpd/order/v2/getDistributors")
    @Headers("Content-Type: application/json")
    Call<List<DistributorDetails>> getDistributorDetails(@Header("Authorization") String token,
                                                         @Header("sapcode") String customerCode,
                                                         @Header("shipToCode") String shipToCode);


    /**
     * getProductCategories, getProductSubCategories and getSubProducts form a chain. Each adds one
     * header for the value picked from the previous reply, and the first two return plain string
     * lists.
     */
    @GET("master/getProductCategoryForBPD")
    @Headers("Content-Type: application/json")
    Call<List<String>> getProductCategories(@Header("Authorization") String token, @Header("customerCode") String customerCode);

    @GET("master/getProductSubcategoryForBPD")
    @Headers("Content-Type: application/json")
    Call<List<String>> getProductSubCategories(@Header("Authorization") String token, @Header("customerCode") String customerCode, @Header("productCategory") String productCategory);

    @GET("master/getSubproductForBPD")
    @Headers("Content-Type: application/json")
    Call<List<SubProduct>> getSubProducts(
            @Header("Authorization") String token,
            @Header("customerCode") String customerCode,
            @Header("productCategory") String productCategory,
            @Header("productSubcategory") String productSubcategory
    );


    /**
     * Deletes a file posted earlier through uploadPic. The argument named reason is sent as
     * bpdCode and orderRef as fileName.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/deleteFile")
    Call<DeleteOrderBpd> deletePic(@Header("Authorization") String authorization,@Header("bpdCode") String reason,@Header("fileName") String orderRef);

    @GET("rmc/sales/trend")
    @Headers("Content-Type: application/json")
    Call<StackedChartResponse> fetchTrendingSalesRMC(@Header("Authorization") String token, @Header("sapCode") String sapcode, @Header("noOfMonth") String noOfMonth);


    /**
     * The RMC overview and product-wise sales below take the same sapCode and dateValue headers.
     */
    @GET("rmc/sales/overview")
    @Headers("Content-Type: application/json")
    Call<SaleMonthOverViewResponseRMC> getMonthSalesOverviewRMC(
            @Header("Authorization") String token,
            @Header("sapCode") String sapCode,
            @Header("dateValue") String dateValue
    );

    @GET("rmc/sales/product")
    @Headers("Content-Type: application/json")
    Call<ProductWiseSalesResponseRMC> fetchProductWiseSalesRMC(
            @Header("Authorization") String token,
            @Header("sapCode") String sapCode,
            @Header("dateValue") String dateValue
    );


    /**
     * Only an order reference is sent; the server moves that order's retailer cart into the
     * delivery cart and returns BPDMergeOrderResponse.
     */
    @POST("bpd/order/v2/movingRetCartDetailsToDelCart")
    @Headers("Content-Type: application/json")
    Call<BPDMergeOrderResponse> movingRetCartDetailsToDelCart(@Header("Authorization") String authorization, @Header("orderRef") String orderRef);


    /**
     * Merges several orders listed in the payload; the reply uses the same model as the cart move
     * above.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/mergeMultipleOrders")
    Call<BPDMergeOrderResponse> mergeMultipleOrders(@Header("Authorization")String token, @Body BPDMergeOrdersPayload ordersPayload);

    /**
     * BPD and RMC quarterly ledger requests take the same Map<String, Object> body, so one map
     * builder can feed both. Both return raw bodies.
     */
    @POST("bpd/report/ledger-statements/quarter")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> sendAccountLedgerStatementsBpd(
            @Header("Authorization") String token,
            @Body Map<String, Object> requestBody
    );
    @POST("rmc/finance/ledger-statements/quarter")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> sendAccountLedgerStatementsRmc(
            @Header("Authorization") String token,
            @Body Map<String, Object> requestBody
    );

    /**
     * A single unnamed part plus a header map; the map must include Authorization, and any null
     * key or value makes Retrofit throw.
     */
    @POST("bpd/order/v2/fileUpload")
    @Multipart
    Call<UploadImageResponse> uploadPic(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part images
    );

    /**
     * Delivery confirmation sends mobileNumber and device headers with the payload;
     * savePartialEpodDetails uses the same header set.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/delivery-confirmation")
    Call<BpdDeliveryConfirmation> getBPDdeliveryResponse(
            @Header("Authorization")String token, @Header("mobileNumber") String mobileNumber,
            @Header("device")String device,@Body ResponseDeliveryPayload responseDeliveryPayload);

    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/feedback")
    Call<BpdResponsefeedback> getBPDfeedbackResponse(@Header("Authorization")String token, @Body ResponseRatingPayload responseRatingPayload);

    /**
     * Three feedback option sources: trade options keyed by sapCode, BPD options with only a
     * token, and RMC options chosen by an optionType query parameter.
     */
    @GET("master/feedback/options")
    @Headers("Content-Type: application/json")
    Call<List<FeedbackOptionModel>> feedbackOption(@Header("Authorization") String token, @Header("sapCode") String sapCode);

    @GET("bpd/master/v2/feedback/options")
    @Headers("Content-Type: application/json")
    Call<List<FeedbackOptionModelBPD>> feedbackOptionBPD(@Header("Authorization") String token);

    @GET("master/getOptions")
    @Headers("Content-Type: application/json")
    Call<FeedbackOptionModelRMC> feedbackOptionrmc(@Header("Authorization") String token, @Query("optionType") String optionType);

    /**
     * POST with no body; Retrofit sends an empty body and the request number goes only in the srNo
     * header.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/requestStatus")
    Call<RequestStatusModel> requestStatus(@Header("Authorization") String authorization,@Header("srNo") String srNo);

    @GET("rmc/child-codes")
    @Headers("Content-Type: application/json")
    Call<ResponseProjectCodeList> getProjectCodeList(@Header("Authorization")String token, @Header("customerCode") String customerCode);

    /**
     * Bundles for a sapcode and ship-to code; items of this list are the ResponseEnterSale bodies
     * the v2 BPD product calls accept.
     */
    @GET("bpd/order/v2/getBundles")
    @Headers("Content-Type: application/json")
    Call<List<ResponseEnterSale>> getResponseBundle(@Header("Authorization")String token,@Header("sapcode")String sapcode, @Header("shipToCode")String shipToCode);


    @Headers("Content-Type: application/json")
    @POST("analytics/generatePDF")
    @Streaming
    Call<ResponsePdfDownloader> getpdfdownload(@Header("Authorization")String authorization,@Body RequestpdfinvoicePayload notes);

    @Headers("Content-Type: application/json")
    @GET("bpd/master/v2/retailers")
    Call<ResponseRetailerlist> getretailer(@Header("Authorization")String authorization, @Header("sapcode") String sapcode);

    /**
     * The partial ePOD save returns DeleteOrderBpd, the same reply model as deleteDraftOrder and
     * deletePic. getPartialEpodReason supplies the reason list.
     */
    @Headers("Content-Type: application/json")
    @POST("bpd/order/v2/savePartialEpodDetails")
    Call<DeleteOrderBpd> savePartialEpodDetails(
            @Header("Authorization")String token, @Header("mobileNumber") String mobileNumber,
            @Header("device")String device,@Body BPDSummaryPayload notes);

    @Headers("Content-Type: application/json")
    @GET("bpd/order/v2/getPartialEpodReason")
    Call<List<FeedbackReasonModel>> getPartialEpodReason(
            @Header("Authorization")String authorization, @Header("bpdCode") String bpdCode
    );


    @Multipart
    @POST("rmc/order/epod")
    Call<ResponseBody> submitEpod(
            @Header("Authorization") String authorization,

            // File parts
            @Part MultipartBody.Part podPic,
            @Part MultipartBody.Part sealingPic,
            @Part MultipartBody.Part truckPic,
            @Part MultipartBody.Part clpInvoicePic
    );

    /**
     * Dispatch history for one RMC order, selected by the orderId header.
     */
    @GET("rmc/order/dispatch/history")
    @Headers("Content-Type: application/json")
    Call<DispatchedHistoryResponse> dispatchedHistory(
            @Header("Authorization") String token,
            @Header("orderId") String orderId
    );


    /**
     * Monthly, overall and trend BPD sales calls share the customerCode and product filter
     * headers. Only the monthly one adds dateValue, and only the trend one adds range.
     */
    @Headers("Content-Type: application/json")
    @GET("master/getMonthSalesBPD")
    Call<MonthSalesOverviewResponse> getMonthSalesOverview(@Header("Authorization") String token,
                                                           @Header("customerCode") String customerCode,
                                                           @Header("productCategory") String productCategory,
                                                           @Header("dateValue") String dateValue,
                                                           @Header("productSubcategory") String productSubcategory,
                                                           @Header("subProduct") String subProduct
    );

    @Headers("Content-Type: application/json")
    @GET("master/getSalesOverViewBPD")
    Call<SalesOverviewResponse> getSalesOverview(@Header("Authorization") String token,
                                                 @Header("customerCode") String customerCode,
                                                 @Header("productCategory") String productCategory,
                                                 @Header("productSubcategory") String productSubcategory,
                                                 @Header("subProduct") String subProduct
    );


    @Headers("Content-Type: application/json")
    @GET("master/getSalesTrendBPD")
    Call<SalesTrendResponseWrapper> getSalesTrend(@Header("Authorization") String token,
                                                  @Header("customerCode") String customerCode,
                                                  @Header("productCategory") String productCategory,
                                                  @Header("productSubcategory") String productSubcategory,
                                                  @Header("subProduct") String subProduct,
                                                  @Header("range") String range
    );

    /**
     * Gallery and profile uploads take a single part and a header map, which must hold
     * Authorization and contain no null entries.
     */
    @Multipart
    @POST("cms/uploadGalleryImage")
    Call<ResponseInfluencerGallery> uploadGalleryImage(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part requestImage
    );

    @Multipart
    @POST("cms/uploadUserProfileImage")
    Call<ResponseInfluencerGallery> uploadProfileImage(
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part profileImage
    );


    /**
     * POST with no body, so an empty body is sent; the gallery is chosen by the sapCode header and
     * read into ResModel.
     */
    @POST("users/getUserGallery")
    @Headers("Content-Type: application/json")
    Call<ResModel> getUserGallery(
            @Header("Authorization") String authorization,
            @Header("sapCode") String sapCode
    );


    /**
     * Same path as getOngoingOrderList, but without the orderState header and with a
     * ResponseDraftOrder reply instead of a list.
     */
    @Headers("Content-Type: application/json")
    @GET("bpd/placeOrder/getOrderList")
    Call<ResponseDraftOrder> getorderlist(@Header("Authorization")String authorization,
                                          @Header("bpdCode") String bpdCode,
                                          @Header("isDraft") boolean isDraft,
                                          @Header("isFavourite") boolean isFavourite);

    /**
     * Driver records form a set: POST creates, GET lists by sapCode in the path, PUT updates by
     * id, and DELETE removes by numeric id.
     */
    @Headers("Content-Type: application/json")
    @POST("parchi/drivers")
    Call<ResPerchiDriverOnboarding> perchiDriverOnboarding(@Header("Authorization")String authorization,@Body RequestDriverOnboarding requestDriverOnboarding);

    /**
     * The argument named userType is placed into the {sapCode} path segment and percent-encoded.
     */
    @Headers("Content-Type: application/json")
    @GET("parchi/drivers/{sapCode}")
    Call<ResponseGetDriverOnboarding> getDriverOnboaedingList(@Header("Authorization")String authorization,
                                                  @Path("sapCode")String userType);

    @Headers("Content-Type: application/json")
    @GET("bpd/order/v2/drivers/{sapCode}")
    Call<ResponseBpdGetDriverOnboarding> getBpdDriverOnboardingList(@Header("Authorization")String authorization,
                                                                     @Path("sapCode")String userType);

    @Headers("Content-Type: application/json")
    @PUT("parchi/drivers/{id}")
    Call<EditResponseUpdateDriver> updareDriver(@Header("Authorization")String authorization,
                                                @Path("id")String id,
                                                @Body RequestUpdateDriver requestUpdateDriver);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "parchi/drivers/{id}", hasBody = true)
    Call<ResponseDeleteParchiDriver> deletePerchiDriver(
            @Header("Authorization") String authorization,
            @Path("id") int id
    );

    /**
     * PUT on bpd/order/cart. The same path takes POST through addCartBPDProduct and DELETE through
     * deleteCart, so the verb picks add, update or remove.
     */
    @Headers("Content-Type: application/json")
    @PUT("bpd/order/cart")
    Call<ResponseUpdateCart> updateCart(@Header("Authorization")String authorization,@Body RequestUpdateCart requestUpdateCart);

    @Headers("Content-Type: application/json")
    @GET("parchi/drivers/requests/{parchiDetailsId}")
    Call<ResponseDriverDetails> DriverRequestDetails(@Header("Authorization")String authorization,
                                                     @Path("parchiDetailsId")String parchiDetailsId);

    /**
     * updateDriverRequestDetails and driverRejectRequestApi send the same PUT with the same body
     * type. Only the reply model differs, so the action must be expressed inside
     * RequestUpdateDriverRequest.
     */
    @Headers("Content-Type: application/json")
    @PUT("parchi/drivers/requests/{parchiDetailsId}")
    Call<ResponseUpdateDriver> updateDriverRequestDetails(@Header("Authorization")String authorization,
                                                         @Path("parchiDetailsId")String parchiDetailsId,
                                                         @Body RequestUpdateDriverRequest requestUpdateDriverRequest);


    @Headers("Content-Type: application/json")
    @PUT("parchi/drivers/requests/{parchiDetailsId}")
    Call<ResponseDriverRejectRequest> driverRejectRequestApi(@Header("Authorization")String authorization,
                                                          @Path("parchiDetailsId")String parchiDetailsId,
                                                          @Body RequestUpdateDriverRequest requestUpdateDriverRequest);

    /**
     * Places an order from a driver request: the id goes in the path, sapCode as a header, and the
     * same request body type as the update calls.
     */
    @Headers("Content-Type: application/json")
    @POST("place/driver/request/{parchiDetailsId}")
    Call<ResponseDriverRequestPlaceOrder> driverRequestPlaceOrder(@Header("Authorization")String authorization,
                                                                  @Path("parchiDetailsId")String parchiDetailsId,
                                                                  @Header("sapCode")String sapCode,
                                                          @Body RequestUpdateDriverRequest requestUpdateDriverRequest);

    /**
     * Posts to the same upload path as uploadProfileImage but with explicit headers (type,
     * driverMobile) instead of a header map.
     */
    @Multipart
    @POST("cms/uploadUserProfileImage")
    Call<ResponseDriverUploadImage> uploadDriverImage(
            @Header("Authorization") String authorization,
            @Header("sapCode") String sapCode,
            @Header("type") String type,
            @Header("driverMobile") String driverMobile,
            @Part MultipartBody.Part image
    );

    /**
     * Products for one depot; the depot argument is sent as locationCode.
     */
    @GET("parchi/drivers/products")
    Call<ResponseParchiDriverProducts> getParchiDriverProducts(@Header("Authorization")String token, @Header("locationCode") String depot);

    @GET("orders/stoOrders")
    Call<ResponseUpdatedStoOrders> getStoFleetOrders(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Header("depot") String depot);


    /**
     * Ship-to list for STO orders, filtered by the sloc header.
     */
    @GET("orders/stoOrders/shipTo")
    Call<ResponseStoShipTo> getStoOrderShipTo(@Header("Authorization") String token, @Header("sapCode") String sapCode, @Header("sloc") String sloc);


    /**
     * The argument named username is what goes into the Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("users/getAllStaffUsers")
    Call<ResponseGetStaffUsers> getStaffUsers(@Header("Authorization") String username, @Body RequestGetStaffUsers requestAddStaffUsers);

    /**
     * Posts the edited DealerStaffResponse, the model fetchDealerStaffMembers returns, and reads
     * the same type back.
     */
    @Headers("Content-Type: application/json")
    @POST("users/updateStuff")
    Call<DealerStaffResponse> updateDealerStaffMember(@Header("Authorization") String authorization, @Body DealerStaffResponse dealerStaffResponse);

    /**
     * Three submitFeedback overloads read the reply as Response, while submitEnquiryFeedback and
     * submitGuestUserEnquiryFeedback post to the same path and read ContactsFeedbackResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<Response> submitFeedback(@Header("Authorization") String token, @Body ContactsFeedbackRequest request);

    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<Response> submitFeedback(@Header("Authorization") String jwtToken,@Body Map<String, String> jsonMap);
    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<Response> submitFeedback(@Body Map<String, String> jsonMap);

    @Headers("Content-Type: application/json")
    @POST("contactus/submitFeedback")
    Call<ContactsFeedbackResponse> submitGuestUserEnquiryFeedback(@Body Map<String, String> jsonMap);

    /**
     * The RMC email requests reuse the same request and response models as the BPD report emails,
     * on rmc/finance paths.
     */
    @Headers("Content-Type: application/json")
    @POST("rmc/finance/ledger-statements/email")
    Call<ResponseRmcAccountStatement> rmcAccountStatement(@Header("Authorization")String token, @Body RequestRmcAccountStatement requestRmcSecondaryInvoiceSummary);

    @Headers("Content-Type: application/json")
    @POST("rmc/finance/invoice-summary/email")
    Call<ResponseInvoiceSummaryRmc> rmcInvoiceSummaryDownload(@Header("Authorization")String token, @Body RequestInvoiceSummaryRmc requestInvoiceSummaryRmc);

    @Headers("Content-Type: application/json")
    @POST("rmc/finance/invoice-copy/email")
    Call<ResponseRmcSecondaryInvoiceSummary> rmcSecondaryInvoiceSummary(@Header("Authorization")String token, @Body RequestRmcSecondaryInvoiceSummary requestRmcSecondaryInvoiceSummary);

    @GET("master/getStaffRoleDetails")
    @Headers("Content-Type: application/json")
    Call<ResponseGetStaffRoleDetails> getStaffRoleDetails(@Header("Authorization") String jwtToken);

    /**
     * getOnBoardUserDetials and getOnBoardUserInfo hit the same path with the same headers; only
     * the model the reply is parsed into differs.
     */
    @GET("users/getOnBoardUserDetials")
    @Headers("Content-Type: application/json")
    Call<ResProfileDetailsModel> getOnBoardUserDetials(@Header("Authorization") String jwtToken,@Header("sapCode") String sapCode);

    @GET("users/getOnBoardUserDetials")
    @Headers("Content-Type: application/json")
    Call<OnBoardUserDetials> getOnBoardUserInfo(@Header("Authorization") String jwtToken,@Header("sapCode") String sapCode);


    /**
     * Header names are lowercase customerid, fromdate and todate; the caller supplies the dates
     * already formatted.
     */
    @GET("rmc/finance/payment")
    @Headers("Content-Type: application/json")
    Call<ResponsePaymentDetailRmc> getPaymentDetails(
            @Header("Authorization") String jwtToken,
            @Header("customerid") String customerId,
            @Header("fromdate") String startDate,
            @Header("todate") String endDate
    );

    /**
     * Trade ledger request with a Map<String, Object> body, the same body shape as the BPD and RMC
     * quarterly calls.
     */
    @Headers("Content-Type: application/json")
    @POST("finance/sendAccountLedgerStatements")
    Call<ResponseBody> sendAccountLedgerStatements(
            @Header("Authorization") String token,
            @Body Map<String, Object> requestBody
    );

    /**
     * Sends no Authorization header. The parameter type is HashMap, not Map, so a caller holding
     * another Map implementation must copy it into a HashMap first.
     */
    @Headers("Content-Type: application/json")
    @POST("gateway/access-details")
    Call<ResponseAccessDetailsDheeyantra> dheeyantraAccessDetails(@Body HashMap<String, Object> requestBody);

    /**
     * getMemberCodeBySapcode and getMemberCodes post to the same path. The first takes a
     * Map<String, Object> and a typed reply; the other takes a string map and returns the raw
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/getMemberCodeBySapcode")
    Call<MemberCodeBySapcodeResponse> getMemberCodeBySapcode(
            @Header("Authorization") String authorization,
            @Body Map<String, Object> jsonMap
    );
    /**
     * The New variant takes a string-only map on its own path and reads the same
     * MemberCodeBySapcodeResponse model.
     */
    @Headers("Content-Type: application/json")
    @POST("users/getMemberCodeBySapcodeNew")
    Call<MemberCodeBySapcodeResponse> getMemberCodeBySapcodeNew(
            @Header("Authorization") String authorization,
            @Body Map<String, String> jsonMap
    );

    /**
     * The raw Map type accepts any keys and values without compile-time checks, and no
     * Content-Type is declared, so the converter sets the body's media type.
     */
    @POST("users/getVeefinDetails")
    Call<ResponseVeefinDetails> getVeefinDetails(@Header("Authorization") String token,@Body Map jsonMap);


    @Headers("Content-Type: application/json")
    @POST("users/getMemberCodeBySapcode")
    Call<ResponseBody> getMemberCodes(
            @Header("Authorization") String authorization,
            @Body Map<String, String> jsonMap
    );

    /**
     * Staff list for a dealer; the same DealerStaffResponse is sent back through
     * updateDealerStaffMember.
     */
    @GET("users/getDealerStuffs")
    @Headers("Content-Type: application/json")
    Call<DealerStaffResponse> fetchDealerStaffMembers(@Header("Authorization") String token, @Header("dealerId") String dealerId);

}
