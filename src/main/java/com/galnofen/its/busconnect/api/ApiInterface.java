/*
 * Declares the Retrofit endpoints the app calls on its backend for login, booking, seats, routes,
 * reports, recharges and outstanding payments. Every method is a POST. The annotation string is
 * the path appended to the Retrofit base URL, the @Body object is serialized by whatever converter
 * that Retrofit instance was built with, and the reply is converted into the Call's type argument.
 * Three methods send multipart forms instead, pairing uploaded file parts with a
 * converter-serialized part named data, and one method takes no parameters at all. The interface
 * holds no state: a Retrofit instance turns it into a proxy, and callers run each returned Call
 * themselves.
 */
package com.galnofen.its.busconnect.api;

import com.galnofen.its.busconnect.api.response.ActionResponse;
import com.galnofen.its.busconnect.api.response.AdminLoginResponse;
import com.galnofen.its.busconnect.api.response.AgentBookingResponse;
import com.galnofen.its.busconnect.api.response.AgentCityListResponse;
import com.galnofen.its.busconnect.api.response.AgentListResponse;
import com.galnofen.its.busconnect.api.response.HoldLogResponse;
import com.galnofen.its.busconnect.api.response.AgentOutstandingResponse;
import com.galnofen.its.busconnect.api.response.AgentRechargeResponse;
import com.galnofen.its.busconnect.api.response.AgentReportResponse;
import com.galnofen.its.busconnect.api.response.AgentResponse;
import com.galnofen.its.busconnect.api.response.AppVersionResponse;
import com.galnofen.its.busconnect.api.response.AreaResponse;
import com.galnofen.its.busconnect.api.response.ArrangementResponse;
import com.galnofen.its.busconnect.api.response.BaggageInsuranceResponse;
import com.galnofen.its.busconnect.api.response.RouteOccupancyResponse;
import com.galnofen.its.busconnect.api.response.BookingDetailsResponse;
import com.galnofen.its.busconnect.api.response.BookingHistoryResponse;
import com.galnofen.its.busconnect.api.response.BookingListResponse;
import com.galnofen.its.busconnect.api.response.BookingReportResponse;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.BookingTypeResponse;
import com.galnofen.its.busconnect.api.response.BranchBalanceListResponse;
import com.galnofen.its.busconnect.api.response.BranchReportResponse;
import com.galnofen.its.busconnect.api.response.BranchWiseCollectionResponse;
import com.galnofen.its.busconnect.api.response.BranchResponse;
import com.galnofen.its.busconnect.api.response.BranchSummaryResponse;
import com.galnofen.its.busconnect.api.response.BranchUserReportResponse;
import com.galnofen.its.busconnect.api.response.BranchUserResponse;
import com.galnofen.its.busconnect.api.response.BusCategoryListResponse;
import com.galnofen.its.busconnect.api.response.BusCheckListResponse;
import com.galnofen.its.busconnect.api.response.BusCheckListDetailsResponse;
import com.galnofen.its.busconnect.api.response.BusCheckingResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.BusDataResponse;
import com.galnofen.its.busconnect.api.response.BusDeviceStatusResponse;
import com.galnofen.its.busconnect.api.response.BusKmResponse;
import com.galnofen.its.busconnect.api.response.BusListResponse;
import com.galnofen.its.busconnect.api.response.SeatStatusReportResponse;
import com.galnofen.its.busconnect.api.response.BusOccupancyResponse;
import com.galnofen.its.busconnect.api.response.BusScheduleResponse;
import com.galnofen.its.busconnect.api.response.JourneyDateBusScheduleResponse;
import com.galnofen.its.busconnect.api.response.ScheduledBusResponse;
import com.galnofen.its.busconnect.api.response.BusTypeResponse;
import com.galnofen.its.busconnect.api.response.BusinessReportResponse;
import com.galnofen.its.busconnect.api.response.CancelStatusResponse;
import com.galnofen.its.busconnect.api.response.CancellationResponse;
import com.galnofen.its.busconnect.api.response.ChartSmsStatusResponse;
import com.galnofen.its.busconnect.api.response.CityRouteResponse;
import com.galnofen.its.busconnect.api.response.CityTypeResponse;
import com.galnofen.its.busconnect.api.response.CollectionReportResponse;
import com.galnofen.its.busconnect.api.response.ComparisonResponse;
import com.galnofen.its.busconnect.api.response.DashboardDetailResponse;
import com.galnofen.its.busconnect.api.response.DataResponse;
import com.galnofen.its.busconnect.api.response.DepartureResponse;
import com.galnofen.its.busconnect.api.response.DocumentListResponse;
import com.galnofen.its.busconnect.api.response.DriverDetailsResponse;
import com.galnofen.its.busconnect.api.response.DriverExpiryResponse;
import com.galnofen.its.busconnect.api.response.DriverPickupResponse;
import com.galnofen.its.busconnect.api.response.EmptyResponse;
import com.galnofen.its.busconnect.api.response.ErrorResponse;
import com.galnofen.its.busconnect.api.response.FeedbackResponse;
import com.galnofen.its.busconnect.api.response.HubRouteResponse;
import com.galnofen.its.busconnect.api.response.JourneyListResponse;
import com.galnofen.its.busconnect.api.response.LoginResponse;
import com.galnofen.its.busconnect.api.response.LuggageReportResponse;
import com.galnofen.its.busconnect.api.response.MassageListResponse;
import com.galnofen.its.busconnect.api.response.MessageResponse;
import com.galnofen.its.busconnect.api.response.ResendChartSmsResponse;
import com.galnofen.its.busconnect.api.response.MessageStatusListResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.api.response.OccupancyForecastResponse;
import com.galnofen.its.busconnect.api.response.OnTimeStatsResponse;
import com.galnofen.its.busconnect.api.response.ParcelBookingResponse;
import com.galnofen.its.busconnect.api.response.PassengerBookingResponse;
import com.galnofen.its.busconnect.api.response.PickupChangeResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;
import com.galnofen.its.busconnect.api.response.PickupTimeResponse;
import com.galnofen.its.busconnect.api.response.PhoneBookingAmountUpdateResponse;
import com.galnofen.its.busconnect.api.response.PrePaidBranchRechargeResponse;
import com.galnofen.its.busconnect.api.response.PrepaidFundTransferResponse;
import com.galnofen.its.busconnect.api.response.QualityListResponse;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;
import com.galnofen.its.busconnect.api.response.RangeSummaryResponse;
import com.galnofen.its.busconnect.api.response.RechargeRequestResponse;
import com.galnofen.its.busconnect.api.response.ReportResponse;
import com.galnofen.its.busconnect.api.response.ResultResponse;
import com.galnofen.its.busconnect.api.response.ResultStatusResponse;
import com.galnofen.its.busconnect.api.response.BusKmUpdateResponse;
import com.galnofen.its.busconnect.api.response.RevenueDashboardResponse;
import com.galnofen.its.busconnect.api.response.RouteBookingReportResponse;
import com.galnofen.its.busconnect.api.response.RouteDetailResponse;
import com.galnofen.its.busconnect.api.response.RouteFareResponse;
import com.galnofen.its.busconnect.api.response.RouteScheduleResponse;
import com.galnofen.its.busconnect.api.response.RouteTimeResponse;
import com.galnofen.its.busconnect.api.response.TicketPartialCancelResponse;
import com.galnofen.its.busconnect.api.response.SeatAvailabilityResponse;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;
import com.galnofen.its.busconnect.api.response.SeatBookingResponse;
import com.galnofen.its.busconnect.api.response.SeatLayoutResponse;
import com.galnofen.its.busconnect.api.response.SeatDragAndDropV2Response;
import com.galnofen.its.busconnect.api.response.ServiceListResponse;
import com.galnofen.its.busconnect.api.response.SimpleResponse;
import com.galnofen.its.busconnect.api.response.FareChangeResponse;
import com.galnofen.its.busconnect.api.response.ResendBookingSmsResponse;
import com.galnofen.its.busconnect.api.response.SmsLogResponse;
import com.galnofen.its.busconnect.api.response.SmsResponse;
import com.galnofen.its.busconnect.api.response.AgentRechargeApprovalResponse;
import com.galnofen.its.busconnect.api.response.SmsResultResponse;
import com.galnofen.its.busconnect.api.response.SorryCardRequest;
import com.galnofen.its.busconnect.api.response.StageDetailResponse;
import com.galnofen.its.busconnect.api.response.StateListResponse;
import com.galnofen.its.busconnect.api.response.StatusCodeListResponse;
import com.galnofen.its.busconnect.api.response.StatusListResponse;
import com.galnofen.its.busconnect.api.response.DeviceVerificationResponse;
import com.galnofen.its.busconnect.api.response.StatusReportResponse;
import com.galnofen.its.busconnect.api.response.StatusResponse;
import com.galnofen.its.busconnect.api.response.ExpenseBalanceTransferResponse;
import com.galnofen.its.busconnect.api.response.PhoneOnHoldResponse;
import com.galnofen.its.busconnect.api.response.StopBookingStatusResponse;
import com.galnofen.its.busconnect.api.response.TableResponse;
import com.galnofen.its.busconnect.api.response.PrepaidRechargeApprovalResponse;
import com.galnofen.its.busconnect.api.response.TicketPrintResponse;
import com.galnofen.its.busconnect.api.response.TransferSettingsResponse;
import com.galnofen.its.busconnect.api.response.TripListResponse;
import com.galnofen.its.busconnect.api.response.VehicleLocationResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentAndBranchCollectionResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentBranchPaymentRequestResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutStandingReportResponse;
import com.galnofen.its.busconnect.api.response.MessageListResponse;
import com.galnofen.its.busconnect.api.response.ScheduleResponse;
import com.galnofen.its.busconnect.api.response.BranchListResponse;
import com.galnofen.its.busconnect.api.response.PnrStatusResponse;
import com.galnofen.its.busconnect.api.response.DetailResponse;
import com.galnofen.its.busconnect.api.response.TicketListResponse;
import com.galnofen.its.busconnect.api.response.PnrSearchResponse;
import com.galnofen.its.busconnect.api.response.RetStatusListResponse;
import com.galnofen.its.busconnect.api.response.SeatInfoResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.DailyOutstandingResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.AgentPaymentVoucherResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentRequestApprovalResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchPaymentVoucherResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchOutstandingResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.BranchTransactionTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.ChargeDetailResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.OnlineBranchAgentResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentCollectionResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeDetailResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.TransactionTypeResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.VerificationResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.PaymentRequestVerificationResponse;
import com.galnofen.its.busconnect.dailyoutstanding.response.VoucherDetailResponse;

import app.request.AgentAssignRequest;
import app.request.AgentPaymentRequest;
import app.request.AgentRechargeEntryRequest;
import app.request.AgentRechargeRequest;
import app.request.AgentVerifyRequest;
import app.request.AppUpdateRequest;
import app.request.SeatInfoRequest;
import app.request.AssociationFareRequest;
import app.request.AvailabilityRequest;
import app.request.BlacklistFilterRequest;
import app.request.BookingRequest;
import app.request.PhoneToAgentBookingRequest;
import app.request.BookingSmsRequest;
import app.request.BookingUpdateRequest;
import app.request.BranchDateRangeQueryRequest;
import app.request.BranchDateRangeRequest;
import app.request.BranchJourneyRequest;
import app.request.BranchRecharge;
import app.request.BranchRequest;
import app.request.BusBookingSearchRequest;
import app.request.BusBranchRequest;
import app.request.BusCheckListRequest;
import app.request.BusCompanyRequest;
import app.request.BusJourneyRequest;
import app.request.BusKmRequest;
import app.request.BusNumberRequest;
import app.request.BusReportRequest;
import app.request.BusRequest;
import app.request.BusScheduleSaveRequest;
import app.request.BusUserRequest;
import app.request.CancelBookingRequest;
import app.request.CancelRecordRequest;
import app.request.ChequePaymentRequest;
import app.request.CityAreaLookupRequest;
import app.request.CityAreaRequest;
import app.request.CityJourneyQuery;
import app.request.CityTypeRequest;
import app.request.CompanyAgent;
import app.request.CompanyBookingStatus;
import app.request.CompanyBranch;
import app.request.CompanyCityAgent;
import app.request.CompanyCityUserRequest;
import app.request.CompanyIdRequest;
import app.request.SubCompanyRequest;
import app.request.CompanyPnrRequest;
import app.request.CompanyRequest;
import app.request.CompanySearch;
import app.request.CompanyVerifyRequest;
import app.request.BookingTypeRequest;
import app.request.ServiceCategoryRequest;
import app.request.PrepaidBranchListRequest;
import app.request.ConfirmBookingRequest;
import app.request.CountryRequest;
import app.request.CrashReport;
import app.request.DashboardDetailRangeRequest;
import app.request.DateRangeFilterRequest;
import app.request.DateRangeRequest;
import app.request.DeviceInfoRequest;
import app.request.DeviceRegistrationCheckRequest;
import app.request.DeviceVerificationRequest;
import app.request.DriverConductorVerifyRequest;
import app.request.ExpenseInsertRequest;
import app.request.ExpenseListRequest;
import app.request.FareChangeRequest;
import app.request.GetOccupancyForcastRequest;
import app.request.InsuranceQuote;
import app.request.JourneyArrangementRequest;
import app.request.JourneyBooking;
import app.request.JourneyBookingRequest;
import app.request.PassengerBookingReportRequest;
import app.request.TimeWiseBranchMemoRequest;
import app.request.PickupDropByRouteTimeRequest;
import app.request.JourneyCityStateRequest;
import app.request.JourneyDateRange;
import app.request.JourneyFilter;
import app.request.JourneyRequest;
import app.request.JourneyRouteRequest;
import app.request.JourneySearchRequest;
import app.request.BookingReportBySeatNoRequest;
import app.request.UserBookingByRouteTimeRequest;
import app.request.JourneyStartRequest;
import app.request.JourneyTimeKey;
import app.request.JourneyTimeRequest;
import app.request.LoginRequest;
import app.request.BranchLoginVerifyRequest;
import app.request.MobileEmailVerifyRequest;
import app.request.NotificationSettingsRequest;
import app.request.OnlineBookingRequest;
import app.request.PassengerBookingRequest;
import app.request.PaymentReportFilterRequest;
import app.request.PhoneOnHoldRequest;
import app.request.PickupVanRequest;
import app.request.PnrBookingRequest;
import app.request.PnrBranchRequest;
import app.request.PnrCompanyRequest;
import app.request.PnrMobileRequest;
import app.request.PnrVerifyRequest;
import app.request.BankPaymentRequest;
import app.request.QualityAnalysisRequest;
import app.request.CityJourneyRequest;
import app.request.RechargeRequest;
import app.request.ReportFilterRequest;
import app.request.BranchWiseCollectionReportRequest;
import app.request.RequestStatusUpdateRequest;
import app.request.ResendChartSmsRequest;
import app.request.RouteBookingSameDayRequest;
import app.request.RouteJourneyRequest;
import app.request.OnTimeArrivalDepartureRequest;
import app.request.RoutePickupRequest;
import app.request.RouteScheduleRequest;
import app.request.RouteSearchRequest;
import app.request.CumulativeOccupancyRequest;
import app.request.OnTimeBusDetailsRequest;
import app.request.RouteTimeQuery;
import app.request.RouteVerifyRequest;
import app.request.ScheduleDateRequest;
import app.request.ScheduleEventRequest;
import app.request.ScheduleSearchRequest;
import app.request.SearchRequest;
import app.request.SeatArrangementRequest;
import app.request.SeatBlockRequest;
import app.request.SeatPickUpRequest;
import app.request.SeatNoPickUpRequest;
import app.request.SeatCancelRequest;
import app.request.SeatEmptyPercentRequest;
import app.request.SeatLayoutRequest;
import app.request.SeatMapRequest;
import app.request.ServiceReportRequest;
import app.request.StageRequest;
import app.request.TicketBookingDetails;
import app.request.TicketDetails;
import app.request.TripSearchRequest;
import app.request.UserJourneyRequest;
import app.request.ViewChartRequest;
import app.request.WalletCancelBookingRequest;

import app.request.AgentAndBranchCollectionRequest;
import app.payment.request.AgentListRequest;
import app.payment.request.AgentReportRequest;
import app.payment.request.AgentTransactionRequest;
import app.payment.request.AgentWiseReportRequest;
import app.payment.request.AllAgentOutstandingRequest;
import app.payment.request.ApprovalFilterRequest;
import app.payment.request.BranchListRequest;
import app.payment.request.BranchPaymentSelectRequest;
import app.payment.request.OnlineBranchCityRequest;
import app.payment.request.OutstandingRequest;
import app.payment.request.TransactionDetailRequest;
import app.payment.request.VerificationListRequest;
import app.payment.request.VoucherAddEditRequest;
import app.payment.request.VoucherSearchRequest;
import app.payment.request.VoucherSelectRequest;

import app.request.ChartRequest;
import com.galnofen.its.busconnect.api.response.ChartResponse;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit.create builds the implementation, and calling a method here only builds a Call; no
 * request leaves until execute() or enqueue() runs it. A Call can run once, so a retry needs
 * clone(). A non-2xx reply does not throw: Response.isSuccessful() is false and body() is null, so
 * callers must check both before reading the model. Retrofit parses each java.lang.reflect.Method
 * separately, so the overloads and repeated paths below each get their own handler.
 */
public interface ApiInterface {

    /**
     * Paths carry no leading slash, so Retrofit resolves them against the base URL's path, and
     * that base URL must end with '/'. For a base path of /api/, this call goes to
     * /api/AdminLogin. Adding a leading '/' to any path here would drop the /api/ segment and hit
     * the host root instead.
     */
    @POST("AdminLogin")
    Call<AdminLoginResponse> AdminLogin(@Body LoginRequest mLoginRequest);

    /**
     * Branch login verification sends its own BranchLoginVerifyRequest rather than the
     * LoginRequest used by AdminLogin. It reads the reply only as the generic BusConnectResponse,
     * so any branch-specific fields the server returns are visible only if that model declares
     * them.
     */
    @POST("BranchLoginVerify")
    Call<BusConnectResponse> BranchLoginVerify(@Body BranchLoginVerifyRequest mLoginRequest);

    /**
     * Lists pending prepaid branch recharges using a CompanyBookingStatus filter.
     * InsertPrepaidBranchRecharge further down is a separate path with a
     * RequestStatusUpdateRequest body, so reading and updating these records take different
     * request types.
     */
    @POST("GetPendingPrepaidBranchRecharge")
    Call<RechargeRequestResponse> GetPendingPrepaidBranchRecharge(@Body CompanyBookingStatus mBookingStatus);

    @POST("SetNotificationSettings")
    Call<StatusCodeListResponse> SetNotificationSettings(@Body NotificationSettingsRequest mNotificationRequest);

    /**
     * The reply type is plain Object, so no model is bound. The caller gets only whatever generic
     * structure the configured converter builds for Object, and must still execute or enqueue the
     * Call, or the report is never sent.
     */
    @POST("Insert_Exception")
    Call<Object> Insert_Exception(@Body CrashReport request);

    @POST("GetMainRouteList")
    Call<CityRouteResponse> GetMainRouteList(@Body CompanyIdRequest mCompanyIdRequest);

    /**
     * The method name drops the underscore that the server path Get_BusTypeList keeps. Renaming
     * the Java method changes nothing on the wire, but editing the annotation string changes the
     * endpoint.
     */
    @POST("Get_BusTypeList")
    Call<BusTypeResponse> GetBusTypeList(@Body SearchRequest mSearchRequest);

    /**
     * Posts an AgentRechargeRequest to InsertAgentRechargeRequest. This is a different path,
     * request and reply type from InsertAgentRecharge just below, so the two are not
     * interchangeable despite the shared prefix.
     */
    @POST("InsertAgentRechargeRequest")
    Call<AgentRechargeApprovalResponse> InsertAgentRechargeRequest(@Body AgentRechargeRequest mRechargeRequest);

    /**
     * Sends an AgentRechargeEntryRequest and parses the reply as ChartSmsStatusResponse. Callers
     * must read the outcome from that model's fields as they stand.
     */
    @POST("InsertAgentRecharge")
    Call<ChartSmsStatusResponse> InsertAgentRecharge(@Body AgentRechargeEntryRequest mRechargeEntry);

    /**
     * Records a branch recharge from a BranchRecharge body. The reply is parsed into
     * MassageListResponse, the same model name as imported, which is distinct from
     * MessageListResponse used by PrepaidBranchFundTransfer.
     */
    @POST("InsertBranchRecharge")
    Call<MassageListResponse> InsertBranchRecharge(@Body BranchRecharge mBranchRecharge);

    /**
     * The Java name GetViewReport does not match the server path GetPrePaidBranchRecharge. To find
     * which calls reach this endpoint, search for the method name; to find the endpoint, search
     * for the path string.
     */
    @POST("GetPrePaidBranchRecharge")
    Call<PrePaidBranchRechargeResponse> GetViewReport(@Body PaymentReportFilterRequest mPaymentFilter);

    /**
     * Checks registration with a DeviceRegistrationCheckRequest and returns a LoginResponse.
     * Device registration and verification also have TabletDeviceRegistration_V2 and
     * Verify_TabletDeviceRegistration, each with its own request and reply types.
     */
    @POST("CheckBusConnectRegistration")
    Call<LoginResponse> CheckBusConnectRegistration(@Body DeviceRegistrationCheckRequest mInfo);

    @POST("GetUserExpenseBalanceAndSettings")
    Call<TransferSettingsResponse> GetUserExpenseBalanceAndSettings(@Body ExpenseListRequest mExpenseRequest);

    /**
     * Looks up agent names by a CompanySearch body. GetAllAgentCityWiseList and
     * GetAllOnlineBranchAgent return agents through different request and response types, so a
     * filter built for one cannot be reused for the others.
     */
    @POST("GetCompanyAgentName")
    Call<AgentListResponse> GetCompanyAgentName(@Body CompanySearch mCompanySearch);

    @POST("GetAgentRechargeRequest")
    Call<AgentRechargeResponse> GetAgentRechargeRequest(@Body CompanyCityUserRequest mCompanyCityUserRequest);

    /**
     * Fetches parcel details per bus, keyed by a BusJourneyRequest. The reply model is
     * ParcelBookingResponse, separate from the passenger booking models used elsewhere in this
     * interface.
     */
    @POST("GetBusWiseParcelDetails")
    Call<ParcelBookingResponse> GetBusWiseParcelDetails(@Body BusJourneyRequest mJourneyRequest);

    @POST("SelectPaymentCollection")
    Call<PaymentCollectionResponse> SelectPaymentCollection(@Body ApprovalFilterRequest request);

    /**
     * Returns on-time summary statistics from an OnTimeArrivalDepartureRequest.
     * GetOntimeArrivalDepartureBusDetails is the per-bus counterpart, and it takes a different
     * request type, OnTimeBusDetailsRequest.
     */
    @POST("GetOntimeArrivalDeparture")
    Call<OnTimeStatsResponse> GetOntimeArrivalDeparture(@Body OnTimeArrivalDepartureRequest mJourneyRequest);

    @POST("GetChartSummary")
    Call<RouteDetailResponse> GetChartSummary(@Body RouteVerifyRequest request);

    /**
     * The method name is written in constant style while the path is GetCityDropWiseChartReport.
     * ChartRequest and ChartResponse are imported apart from the other request and response
     * packages, and this is their only use here.
     */
    @POST("GetCityDropWiseChartReport")
    Call<ChartResponse> GET_CITY_DROP_WISE_CHART_REPORT_RESPONSE_CALL(@Body ChartRequest mChartRequest);

    /**
     * Route summary is parsed into SeatAvailabilityResponse. Callers read seat availability from
     * the fields of that model rather than from a model named for the route.
     */
    @POST("GetRouteSummary")
    Call<SeatAvailabilityResponse> GetRouteSummary(@Body RouteJourneyRequest mJourneyRequest);

    @POST("GetRouteTimeFare")
    Call<RouteTimeFareResponse> GetRouteTimeFare(@Body RouteSearchRequest mSearchRequest);

    @POST("GetRouteTime")
    Call<RouteScheduleResponse> GetRouteTime(@Body RoutePickupRequest mPickupRequest);

    @POST("GetRouteTimeBookingMemo")
    Call<RouteBookingReportResponse> GetRouteTimeBookingMemo(@Body JourneyRequest mJourneyRequest);

    /**
     * The path is all upper case and is sent exactly as written, since Retrofit does not change
     * the case of the annotation string.
     */
    @POST("GETPNRSMS")
    Call<SmsLogResponse> GETPNRSMS(@Body PnrVerifyRequest mPnrVerifyRequest);

    /**
     * Resends booking SMS for the details in a BookingSmsRequest. ResendOnChartSMS is a separate
     * chart-level path with its own request type.
     */
    @POST("ResendBookingSMS")
    Call<ResendBookingSmsResponse> ResendBookingSMS(@Body BookingSmsRequest mBookingSmsRequest);

    /**
     * Reads the current kilometre value for a bus with a BusUserRequest. UpdateBusCurrentKM posts
     * a different type, BusKmRequest, so the value read here is not sent back unchanged as a
     * request body.
     */
    @POST("GetBusCurrentKM")
    Call<BusKmResponse> GetBusCurrentKM(@Body BusUserRequest mBusUserRequest);

    @POST("GetDriverConductorAndPickupMan")
    Call<DriverPickupResponse> GetDriverConductorAndPickupMan(@Body CompanyBranch mCompanyBranch);

    @POST("UpdateBusCurrentKM")
    Call<BusKmUpdateResponse> UpdateBusCurrentKM(@Body BusKmRequest mKmRequest);

    @POST("GetBookingType")
    Call<BookingTypeResponse> GetBookingType(@Body BookingTypeRequest mCompanyVerifyRequest);

    @POST("GetOccupancyCumulative")
    Call<BusOccupancyResponse> GetOccupancyCumulative(@Body CumulativeOccupancyRequest mSearchRequest2);

    /**
     * Unlike SeatDragAndDropV2, the V2 here is part of the server path itself, so this method
     * posts to InsertRouteTimeFareV2 and not to InsertRouteTimeFare.
     */
    @POST("InsertRouteTimeFareV2")
    Call<FareChangeResponse> InsertRouteTimeFareV2(@Body FareChangeRequest mFareChangeRequest);

    @POST("GetRecentMainRoute")
    Call<HubRouteResponse> GetRecentMainRoute(@Body BranchJourneyRequest mJourneyRequest);

    /**
     * The path mixes an underscore with camel case and is kept exactly, because any change in
     * spelling would post to a different endpoint.
     */
    @POST("GPS_TrackBusLocationWithBusid")
    Call<VehicleLocationResponse> GPS_TrackBusLocationWithBusid(@Body BusRequest mBusRequest);

    @POST("Get_BusScheduleDetail")
    Call<BusListResponse> Get_BusScheduleDetail(@Body ScheduleSearchRequest mSearchRequest);

    @POST("GetAreaMaster")
    Call<AreaResponse> GetAreaMaster(@Body CityAreaRequest mCityArea);

    @POST("GetIssueSorryCardPNR")
    Call<FeedbackResponse> GetIssueSorryCardPNR(@Body ScheduleEventRequest mEventRequest);

    @POST("EventimageUpload")
    @Multipart
    Call<DataResponse> SetEventImageUpload(@Part List<MultipartBody.Part> ImagesList,
                                           @Part("data") SorryCardRequest mSorryCardRequest);

    /**
     * Follows the same multipart layout as SetEventImageUpload: file parts from the list plus a
     * converted part named data. Here the data part is a QualityAnalysisRequest, and V3 is part of
     * the path.
     */
    @POST("SetQualityAnalysisDetailsV3")
    @Multipart
    Call<MessageStatusListResponse> SetQualityAnalysisDetailsV3(@Part List<MultipartBody.Part> ImagesList,
                                                                @Part("data") QualityAnalysisRequest mAnalysisRequest);

    /**
     * The return type is fully qualified to the dailyoutstanding BranchResponse, which is not the
     * imported api.response.BranchResponse that GetRouteControlBranch returns. Changing either
     * import or qualifier would silently bind the reply to the other model.
     */
    @POST("GetAllBranchList")
    Call<com.galnofen.its.busconnect.dailyoutstanding.response.BranchResponse> GetAllBranchList(@Body BranchListRequest mBranchListRequest);

    /**
     * Returns outstanding totals by transaction type for the agents picked by an AgentListRequest.
     * The per-type detail comes from the next method, which takes an AllAgentOutstandingRequest
     * instead.
     */
    @POST("GetAllAgentOutStandinglist_TransactionType")
    Call<TransactionTypeResponse> GetAllAgentOutStandinglist_TransactionType(@Body AgentListRequest mAgentListRequest);

    /**
     * Detail rows for agent outstanding by transaction type, parsed into AgentPaymentResponse from
     * the dailyoutstanding package, not into a model named for transaction details.
     */
    @POST("GetAllAgentOutStandinglist_TransactionTypeDetail")
    Call<AgentPaymentResponse> GetAllAgentOutStandinglist_TransactionTypeDetail(@Body AllAgentOutstandingRequest mAgentOutstandingRequest);

    /**
     * Inserts baggage insurance from an InsuranceQuote. GetBaggageInsuranceDetail reads insurance
     * back by a PnrMobileRequest, a different key.
     */
    @POST("SetBaggageInsurance_Insert")
    Call<SmsResultResponse> SetBaggageInsurance_Insert(@Body InsuranceQuote request);

    @POST("PrepaidBranchList")
    Call<BranchBalanceListResponse> PrepaidBranchList(@Body PrepaidBranchListRequest mCompanyVerifyRequest4);

    /**
     * Posts the transfer as a JSON body to PrepaidBranchFundTransfer.
     * SetEventImageUploadPrePaidDeposit, at the end of this interface, uses a different path,
     * PrepaidBranchFundTransferRequest, and a multipart form with an image.
     */
    @POST("PrepaidBranchFundTransfer")
    Call<MessageListResponse> PrepaidBranchFundTransfer(@Body ChequePaymentRequest mChequePaymentRequest);

    /**
     * Uses the dailyoutstanding AgentOutstandingResponse by full name. The imported
     * api.response.AgentOutstandingResponse is the reply type of GetAgentWiseOutstanding, so the
     * two share a simple name but not a model.
     */
    @POST("GetAllAgentOutStandinglist")
    Call<com.galnofen.its.busconnect.dailyoutstanding.response.AgentOutstandingResponse> GetAllAgentOutStandinglist(@Body OutstandingRequest mReportRequest);

    @POST("GetAllAgentCityWiseList")
    Call<AgentCityListResponse> GetAllAgentCityWiseList(@Body CompanyCityAgent mCompanyCity);

    @POST("GetAllOnlineBranchAgent")
    Call<OnlineBranchAgentResponse> GetAllOnlineBranchAgent(@Body OnlineBranchCityRequest mOnlineBranchCityRequest);

    @POST("BranchPaymentRequest_Select")
    Call<BranchPaymentRequestApprovalResponse> BranchPaymentRequest_Select(@Body BranchPaymentSelectRequest mSelectRequest);

    @POST("GetAllBranchOutStandinglist_TransactionTypeDetail")
    Call<ChargeDetailResponse> GetAllBranchOutStandinglist_TransactionTypeDetail(@Body TransactionDetailRequest mTransactionRequest);

    /**
     * Takes the same OutstandingRequest type as GetAllAgentOutStandinglist, so one filter object
     * can drive both the branch list and the agent list.
     */
    @POST("GetAllBranchOutStandinglist")
    Call<BranchOutstandingResponse> GetAllBranchOutStandinglist(@Body OutstandingRequest mOutstandingRequest);

    /**
     * The Java name drops the underscore after Get that the path keeps. The same pattern recurs in
     * GetBusinessReportFromDateToDate and GetBusinessReportStateWiseCityWise.
     */
    @POST("Get_ComparisonAveragePriceReport")
    Call<ComparisonResponse> GetComparisonAveragePriceReport(@Body JourneySearchRequest mSearchRequest);

    @POST("Get_PassengerBookingReport")
    Call<BookingDetailsResponse> Get_PassengerBookingReport(@Body PassengerBookingReportRequest mBookingRequest2);

    @POST("ITS_GetDriverConductorList")
    Call<DriverExpiryResponse> ITS_GetDriverConductorList(@Body BlacklistFilterRequest mFilterRequest);

    /**
     * This is the only method name that starts with a lower-case get while its path starts with
     * upper case. getBusWiseDailyLuggageDetailsReport follows the same pattern.
     */
    @POST("BranchWiseInquiryReport")
    Call<PassengerBookingResponse> getBranchWiseInquiryReport(@Body JourneyArrangementRequest mArrangementRequest);

    @POST("AgentWiseOutstandingReport_Select")
    Call<VerificationResponse> AgentWiseOutstandingReport_Select(@Body AgentWiseReportRequest mReportRequest);

    @POST("BranchPaymentVoucher_Select")
    Call<BranchPaymentVoucherResponse> BranchPaymentVoucher_Select(@Body VoucherSelectRequest mRequest);

    @POST("PaymentRequest_Verification")
    Call<PaymentRequestVerificationResponse> PaymentRequest_Verification(@Body VerificationListRequest mVerificationRequest);

    @POST("GetAllDetailsByBookingType")
    Call<JourneyListResponse> GetAllDetailsByBookingType(@Body JourneyBooking mJourneyBooking);

    @POST("AgentBranchPaymentVoucher_AddEdit")
    Call<VoucherDetailResponse> AgentBranchPaymentVoucher_AddEdit(@Body VoucherAddEditRequest mAddEditRequest);

    /**
     * The body type is fully qualified to app.payment.request.DateRangeRequest, while
     * GetBranchWiseCollectionDetails just below uses the imported app.request.DateRangeRequest.
     * Objects of one cannot be passed to the other.
     */
    @POST("GetAllBranchOutStandinglist_TransactionType")
    Call<BranchTransactionTypeResponse> GetAllBranchOutStandinglist_TransactionType(@Body app.payment.request.DateRangeRequest mDateRangeRequest);

    @POST("GetBranchWiseCollectionDetails")
    Call<AgentReportResponse> GetBranchWiseCollectionDetails(@Body DateRangeRequest mDateRequest);

    @POST("AgentAndBranchCollectionReport")
    Call<AgentAndBranchCollectionResponse> AgentAndBranchCollectionReport(@Body AgentAndBranchCollectionRequest mCollectionRequest);

    /**
     * The parameter is the imported app.request.AgentPaymentRequest.
     * AgentBranchPaymentRequest_AddEdit takes app.payment.request.AgentPaymentRequest, a different
     * class with the same simple name.
     */
    @POST("AgentRechargeDetail")
    Call<SimpleResponse> AgentRechargeDetail(@Body AgentPaymentRequest request);

    @POST("AgentOutStandingReport_TransactionType")
    Call<AgentOutStandingReportResponse> AgentOutStandingReport_TransactionType(@Body AgentReportRequest mRequest);

    @POST("AgentOutStandingReport_TransactionTypeDetail")
    Call<TransactionTypeDetailResponse> AgentOutStandingReport_TransactionTypeDetail(@Body AgentTransactionRequest mRequest);

    /**
     * Adds or edits a payment request. The body is the payment-package AgentPaymentRequest, named
     * in full to avoid clashing with the imported one of the same simple name.
     */
    @POST("AgentBranchPaymentRequest_AddEdit")
    Call<AgentBranchPaymentRequestResponse> AgentBranchPaymentRequest_AddEdit(@Body app.payment.request.AgentPaymentRequest mAddEditRequest);

    @POST("AgentPaymentVoucher_Select")
    Call<AgentPaymentVoucherResponse> AgentPaymentVoucher_Select(@Body VoucherSearchRequest mSelectRequest);

    /**
     * This method has no parameters. Retrofit still sends a POST, with an empty request body
     * because POST requires one, so the server gets no filter and returns the full list of payment
     * modes.
     */
    @POST("AgentBranchPaymentRequest_ModeOfPaymentSelect")
    Call<PaymentTypeResponse> AgentBranchPaymentRequest_ModeOfPaymentSelect();

    @POST("Get_TimeBranchwiseMemoReport")
    Call<CollectionReportResponse> Get_TimeBranchwiseMemoReport(@Body TimeWiseBranchMemoRequest mBookingRequest3);

    @POST("GetHoldLog")
    Call<HoldLogResponse> GetHoldLog(@Body ReportFilterRequest mFilterRequest);

    @POST("Get_Booking_Cancel_ReportByRouteTime")
    Call<BookingReportResponse> Get_Booking_Cancel_ReportByRouteTime(@Body JourneyStartRequest mStartRequest);

    @POST("BranchWiseCollectionReport")
    Call<BranchReportResponse> BranchWiseCollectionReport(@Body BranchWiseCollectionReportRequest mFilterRequest);

    /**
     * Like Insert_Exception, the reply is plain Object. Callers that need fields from it must pull
     * them out of the generic structure the converter builds.
     */
    @POST("ITSPLWalletGenerateOTP")
    Call<Object> ITSPLWalletGenerateOTP(@Body TicketDetails mTicketDetails);

    @POST("PickupVanByMobileNo")
    Call<TripListResponse> PickupVanByMobileNo(@Body UserJourneyRequest request);

    @POST("PickupVanStageReport")
    Call<SeatBookingResponse> PickupVanStageReport(@Body StageRequest request);

    @POST("AssignAgentVoucher")
    Call<EmptyResponse> AssignAgentVoucher(@Body AgentAssignRequest request);

    /**
     * The path carries _v2 in lower case, while most other versioned paths here use V2. It must
     * match the server exactly.
     */
    @POST("Set_NoPickUp_v2")
    Call<ArrangementResponse> Set_NoPickUp_v2(@Body SeatNoPickUpRequest request);

    @POST("GetBaggageInsuranceDetail")
    Call<BaggageInsuranceResponse> GetBaggageInsuranceDetail(@Body PnrMobileRequest request);

    @POST("Get_BusinessReport_FromDateToDate")
    Call<BusinessReportResponse> GetBusinessReportFromDateToDate(@Body JourneyDateRange request);

    @POST("GetActiveBranchUser")
    Call<BranchUserResponse> GetActiveBranchUser(@Body BranchRequest mBranchRequest);

    @POST("GetServiceMasterByCatByID")
    Call<ServiceListResponse> GetServiceMasterByCatByID(@Body CityTypeRequest mCityType);

    @POST("GetAreaWisePickupTime")
    Call<PickupTimeResponse> GetAreaWisePickupTime(@Body CityAreaLookupRequest request);

    @POST("GetAssociationFareRouteTimewise")
    Call<RouteFareResponse> GetAssociationFareRouteTimewise(@Body RouteScheduleRequest request);

    @POST("BookingReportBySeatNo")
    Call<BookingListResponse> BookingReportBySeatNo(@Body BookingReportBySeatNoRequest request);

    @POST("Get_Arrangement_V2")
    Call<BookingResponse> Get_Arrangement_V2(@Body SeatMapRequest request);

    /**
     * Shares both the path and the PnrBookingRequest body with SeatDragAndDropV2. Any edit to
     * either the path string or the request type changes what both methods send.
     */
    @POST("SeatDragAndDrop")
    Call<SeatLayoutResponse> SeatDragAndDrop(@Body PnrBookingRequest request);

    /**
     * This is the same endpoint and request as SeatDragAndDrop, read as SeatDragAndDropV2Response. The
     * "V2" belongs only to the method name, not to the server path.
     */
    @POST("SeatDragAndDrop")
    Call<SeatDragAndDropV2Response> SeatDragAndDropV2(@Body PnrBookingRequest request);

    @POST("GetRouteOccupancyReport")
    Call<RouteOccupancyResponse> GetRouteOccupancyReport(@Body CityJourneyQuery mJourneyRequest);

    @POST("Set_IsPickUp")
    Call<ObjectListResponse> Set_IsPickUp(@Body SeatPickUpRequest request);

    @POST("SetSeatWiseFare")
    Call<ResultResponse> SetSeatWiseFare(@Body SeatArrangementRequest request);

    /**
     * The path suffix _V2 is part of the endpoint. The request type, AvailabilityRequest, is
     * distinct from the ScheduleSearchRequest that Get_BusScheduleDetail posts.
     */
    @POST("Get_BusSchedules_V2")
    Call<ScheduleResponse> Get_BusSchedules_V2(@Body AvailabilityRequest request);

    @POST("TicketCancelationDetails")
    Call<CancellationResponse> TicketCancelationDetails(@Body CancelBookingRequest request);

    /**
     * Deletes hold log entries picked by a DateRangeFilterRequest. GetHoldLog reads them through a
     * ReportFilterRequest, so the filters for reading and deleting are built separately.
     */
    @POST("DeleteHoldLog")
    Call<ActionResponse> DeleteHoldLog(@Body DateRangeFilterRequest request);

    @POST("GetJdateBusScheduleBusNo")
    Call<JourneyDateBusScheduleResponse> GetJdateBusScheduleBusNo(@Body JourneyTimeKey request);

    @POST("GetScheduledBusDetails")
    Call<ScheduledBusResponse> GetScheduledBusDetails(@Body ScheduleDateRequest request);

    @POST("GetBranchWiseCollection_JDate")
    Call<BranchSummaryResponse> GetBranchWiseCollection_JDate(@Body BranchDateRangeQueryRequest request);

    /**
     * The Java name omits the V2 that the path GetBusSeatTypeChartDataV2 carries, so calls to this
     * method reach the V2 endpoint.
     */
    @POST("GetBusSeatTypeChartDataV2")
    Call<BusCheckingResponse> GetBusSeatTypeChartData(@Body BusBookingSearchRequest request);

    @POST("GetOntimeArrivalDepartureBusDetails")
    Call<DepartureResponse> GetOntimeArrivalDepartureBusDetails(@Body OnTimeBusDetailsRequest request);

    /**
     * PNR detail is parsed into BranchUserReportResponse. GetPNRAllDetails and
     * GetPNRAllDetailsByMobileEmailName look PNRs up by other keys and parse into other models.
     */
    @POST("GetPNRDetail")
    Call<BranchUserReportResponse> GetPNRDetail(@Body PnrCompanyRequest request);

    /**
     * The path spelling Forcast is kept exactly as the server path, and the request class
     * GetOccupancyForcastRequest uses the same spelling.
     */
    @POST("GetOccupancyForcast")
    Call<OccupancyForecastResponse> GetOccupancyForcast(@Body GetOccupancyForcastRequest request);

    @POST("SeatStatusReport")
    Call<SeatStatusReportResponse> SeatStatusReport(@Body SeatEmptyPercentRequest request);

    @POST("GetReservationCharts")
    Call<BusScheduleResponse> GetReservationCharts(@Body ViewChartRequest request);

    @POST("AmountRangeReport_V2")
    Call<RangeSummaryResponse> AmountRangeReport_V2(@Body TripSearchRequest request);

    @POST("Get_BusinessReport_StateWise_CityWise")
    Call<RevenueDashboardResponse> GetBusinessReportStateWiseCityWise(@Body JourneyCityStateRequest request);

    @POST("GetBusCheckListDetails")
    Call<BusCheckListDetailsResponse> GetBusCheckListDetails(@Body BusCheckListRequest request);

    @POST("GetListofServiceDetails")
    Call<StageDetailResponse> GetListofServiceDetails(@Body ServiceReportRequest request);

    @POST("InsertBusCheckListDetails")
    Call<BusCheckListResponse> InsertBusCheckListDetails(@Body SeatLayoutRequest request);

    @POST("GetBusWiseDailyLuggageDetailsReport")
    Call<LuggageReportResponse> getBusWiseDailyLuggageDetailsReport(@Body BusReportRequest request);

    /**
     * Takes a BranchDateRangeRequest, whereas GetBranchWiseCollection_JDate above takes a
     * BranchDateRangeQueryRequest. Each method's reply also uses its own model.
     */
    @POST("GetBranchWiseCollection")
    Call<BranchWiseCollectionResponse> GetBranchWiseCollection(@Body BranchDateRangeRequest mRequest);

    @POST("GetPhoneOnHold")
    Call<PhoneOnHoldResponse> GetPhoneOnHold(@Body PhoneOnHoldRequest request);

    /**
     * This method is overloaded with the next one on the same path and reply type; only the body
     * class differs. Java picks the overload from the argument's static type, so passing a bare
     * null does not compile as it is ambiguous, and must be cast to one request type.
     */
    @POST("GetPickupDropByRouteTime")
    Call<PickupResponse> GetPickupDropByRouteTime(@Body PickupDropByRouteTimeRequest request);

    /**
     * This overload posts a RouteBookingSameDayRequest to GetPickupDropByRouteTime. The JSON the
     * server receives is whatever the converter makes of this class, so its fields must match what
     * that endpoint reads.
     */
    @POST("GetPickupDropByRouteTime")
    Call<PickupResponse> GetPickupDropByRouteTime(@Body RouteBookingSameDayRequest request);

    @POST("GetUserBookingByRouteTime")
    Call<BookingHistoryResponse> GetUserBookingByRouteTime(@Body UserBookingByRouteTimeRequest mSearchRequest);

    @POST("GetPNRAllDetails")
    Call<AgentBookingResponse> GetPNRAllDetails(@Body PnrBranchRequest mPnrBranchRequest);

    @POST("PhoneBookingAmountUpdate")
    Call<PhoneBookingAmountUpdateResponse> PhoneBookingAmountUpdate(@Body TicketBookingDetails mTicketDetails);

    /**
     * The method name hides the _V2 suffix of the path GetBusDocuments_V2, so calls to
     * GetBusDocuments reach the V2 endpoint.
     */
    @POST("GetBusDocuments_V2")
    Call<DocumentListResponse> GetBusDocuments(@Body BusCompanyRequest request);

    /**
     * The month-by-month business report is returned as plain Object, unlike the other business
     * reports, which bind to typed models. Callers must unpack the generic structure themselves.
     */
    @POST("Get_BusinessReport_MonthByMonth")
    Call<Object> GetBusinessReportMonthByMonth(@Body JourneyFilter request);

    /**
     * Returns the imported api.response.BranchResponse. This is not the dailyoutstanding
     * BranchResponse returned by GetAllBranchList.
     */
    @POST("GetRouteControlBranch")
    Call<BranchResponse> GetRouteControlBranch(@Body CompanyVerifyRequest request);

    @POST("AllBooking_Reschedule")
    Call<TableResponse> AllBooking_Reschedule(@Body BookingRequest request);

    @POST("GetAgentBalance")
    Call<AgentResponse> GetAgentBalance(@Body CompanyAgent request);

    @POST("SeatBlock")
    Call<StatusReportResponse> SeatBlock(@Body SeatBlockRequest request);

    @POST("UserExpenseBalanceTransfer")
    Call<ExpenseBalanceTransferResponse> UserExpenseBalanceTransfer(@Body ExpenseInsertRequest request);

    /**
     * Verifies a tablet registration with a DeviceVerificationRequest, separate from the
     * registration call TabletDeviceRegistration_V2, which takes a DeviceInfoRequest.
     */
    @POST("Verify_TabletDeviceRegistration")
    Call<DeviceVerificationResponse> Verify_TabletDeviceRegistration(@Body DeviceVerificationRequest request);

    /**
     * A full confirm-cancel takes a WalletCancelBookingRequest. Partial cancellation goes to its
     * own path with a SeatCancelRequest, so the two body types cannot be swapped.
     */
    @POST("TicketConfirmCancel")
    Call<StatusResponse> TicketConfirmCancel(@Body WalletCancelBookingRequest request);

    @POST("TicketPartialCancel")
    Call<TicketPartialCancelResponse> TicketPartialCancel(@Body SeatCancelRequest request);

    /**
     * Although the path starts with Insert, the body is a RequestStatusUpdateRequest, and the
     * reply binds to PrepaidRechargeApprovalResponse.
     */
    @POST("InsertPrepaidBranchRecharge")
    Call<PrepaidRechargeApprovalResponse> InsertPrepaidBranchRecharge(@Body RequestStatusUpdateRequest request);

    @POST("GetServiceCategoryMaster")
    Call<CityTypeResponse> GetServiceCategoryMaster(@Body ServiceCategoryRequest request);

    @POST("GetQualityAnalysisMasterByTime")
    Call<QualityListResponse> GetQualityAnalysisMasterByTime(@Body RouteTimeQuery request);

    /**
     * Returns the imported api.response.AgentOutstandingResponse. The dailyoutstanding class of
     * the same name is used only by GetAllAgentOutStandinglist.
     */
    @POST("GetAgentWiseOutstanding")
    Call<AgentOutstandingResponse> GetAgentWiseOutstanding(@Body AgentVerifyRequest request);

    @POST("Get_State_SelectByCountryID")
    Call<StateListResponse> GetStateSelectByCountryID(@Body CountryRequest request);

    @POST("SaveAssociationFare")
    Call<BusDataResponse> SaveAssociationFare(@Body AssociationFareRequest request);

    @POST("GetMagicBoxDashboard")
    Call<BusDeviceStatusResponse> GetMagicBoxDashboard(@Body BusBranchRequest request);

    @POST("GetBusCategoryListMaster")
    Call<BusCategoryListResponse> GetBusCategoryListMaster(@Body CompanyRequest request);

    @POST("GetCurrentBusSchedule")
    Call<RouteTimeResponse> GetCurrentBusSchedule(@Body BusNumberRequest request);

    /**
     * Stopping and releasing booking use different request types (JourneyTimeRequest here,
     * JourneyBookingRequest in StopBookingReleaseV2) and different reply models.
     */
    @POST("StopBookingV2")
    Call<StatusListResponse> StopBookingV2(@Body JourneyTimeRequest request);

    @POST("StopBookingReleaseV2")
    Call<StopBookingStatusResponse> StopBookingReleaseV2(@Body JourneyBookingRequest request);

    @POST("GETCROMessageTypeTocustomer")
    Call<SmsResponse> GETCROMessageTypeTocustomer(@Body PickupVanRequest request);

    @POST("TicketPrintPDF")
    Call<ErrorResponse> TicketPrintPDF(@Body CompanyPnrRequest request);

    @POST("PhoneToAgentBooking")
    Call<ResultStatusResponse> PhoneToAgentBooking(@Body PhoneToAgentBookingRequest mRequest3);

    /**
     * PhoneToConfirmBooking and PhoneToConfirmBooking_V2 are separate paths with different request
     * and response types. Both stay callable, and each caller must build the matching request
     * class.
     */
    @POST("PhoneToConfirmBooking")
    Call<TicketPrintResponse> PhoneToConfirmBooking(@Body OnlineBookingRequest mRequest);

    @POST("PhoneToConfirmBooking_V2")
    Call<MessageResponse> PhoneToConfirmBooking_V2(@Body PassengerBookingRequest mRequest);

    /**
     * The Java name says Resend, but the server path is SendOnChartSMS.
     */
    @POST("SendOnChartSMS")
    Call<ResendChartSmsResponse> ResendOnChartSMS(@Body ResendChartSmsRequest request);

    @POST("PrepaidBranchParcelRecharge")
    Call<ReportResponse> PrepaidBranchParcelRecharge(@Body RechargeRequest request);

    /**
     * This is the one path with a lower-case first letter. It is sent verbatim, so it must not be
     * capitalized to match the other paths.
     */
    @POST("checkVersionInfo_V2")
    Call<AppVersionResponse> checkVersionInfo_V2(@Body AppUpdateRequest request);

    @POST("TabletDeviceRegistration_V2")
    Call<CancelStatusResponse> TabletDeviceRegistration_V2(@Body DeviceInfoRequest mInfo);

    @POST("ChangePickup")
    Call<PickupChangeResponse> ChangePickup(@Body JourneyRouteRequest mRequest);

    @POST("GetAllActiveBranchByCompanyID")
    Call<BranchListResponse> GetAllActiveBranchByCompanyID(@Body SubCompanyRequest request);

    @POST("BookingUpdate")
    Call<PnrStatusResponse> BookingUpdate(@Body BookingUpdateRequest request);

    @POST("CancelPNRDetail")
    Call<DetailResponse> CancelPNRDetail(@Body CancelRecordRequest request);

    /**
     * The V5 is part of the path, so this posts to ConfirmBookingV5 with a ConfirmBookingRequest
     * body.
     */
    @POST("ConfirmBookingV5")
    Call<TicketListResponse> ConfirmBookingV5(@Body ConfirmBookingRequest request);

    /**
     * The path contains SDateRange while the method name ends in DetailRange. Renaming the method
     * does not change the endpoint.
     */
    @POST("GetBusConnectDashBoardDetailSDateRange")
    Call<DashboardDetailResponse> GetBusConnectDashBoardDetailRange(@Body DashboardDetailRangeRequest request);

    @POST("GetPNRAllDetailsByMobileEmailName")
    Call<PnrSearchResponse> GetPNRAllDetailsByMobileEmailName(@Body MobileEmailVerifyRequest request);

    @POST("ITS_GetDriverConductorByID")
    Call<DriverDetailsResponse> ITS_GetDriverConductorByID(@Body DriverConductorVerifyRequest request);

    /**
     * Saves a bus schedule from a BusScheduleSaveRequest. The reply binds to
     * RetStatusListResponse, so success has to be read from that model's status fields.
     */
    @POST("InsertBusSchedule")
    Call<RetStatusListResponse> InsertBusSchedule(@Body BusScheduleSaveRequest request);

    @POST("QuickViewReport")
    Call<QuickViewResponse> QuickViewReport(@Body CityJourneyRequest request);

    @POST("ReservationChartsAreaWise")
    Call<SeatInfoResponse> ReservationChartsAreaWise(@Body SeatInfoRequest request);

    /**
     * The path is PrepaidBranchFundTransferRequest even though the method name mentions event
     * image upload. Unlike the other multipart methods, it takes one image part rather than a
     * list, paired with a BankPaymentRequest converted into the data part. Retrofit skips a null
     * image part, leaving only the data part.
     */
    @POST("PrepaidBranchFundTransferRequest")
    @Multipart
    Call<PrepaidFundTransferResponse> SetEventImageUploadPrePaidDeposit(@Part MultipartBody.Part image,
                                                                   @Part("data") BankPaymentRequest request);

    /**
     * The body is fully qualified to app.payment.request.JourneyRequest, which differs from the
     * imported app.request.JourneyRequest used by GetRouteTimeBookingMemo. The reply model comes
     * from the dailyoutstanding package.
     */
    @POST("TransactionTypeDetail_BookingCancelSummary")
    Call<DailyOutstandingResponse> TransactionTypeDetail_BookingCancelSummary(@Body app.payment.request.JourneyRequest request);
}
