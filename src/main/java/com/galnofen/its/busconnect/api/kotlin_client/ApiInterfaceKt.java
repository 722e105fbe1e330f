/*
 * Declares Retrofit POST endpoints that each send one request object as the JSON body and yield a
 * Response wrapping a typed reply. Each method takes a Continuation as its last parameter and
 * returns Object, which is how a Kotlin suspend function appears from Java. Callers therefore
 * await these methods from a coroutine instead of enqueueing a Call. Because the reply is wrapped
 * in Response, an HTTP error status comes back as a Response to inspect rather than as an
 * exception. Paths have no leading slash, so Retrofit resolves them relative to the base URL's
 * path.
 */
package com.galnofen.its.busconnect.api.kotlin_client;

import com.galnofen.its.busconnect.api.response.AccidentVehicleEntryResponse;
import com.galnofen.its.busconnect.api.response.PassengerLuggageResponse;
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse;
import com.galnofen.its.busconnect.api.response.PickupByCityResponse;
import com.galnofen.its.busconnect.api.response.BarResponse;
import com.galnofen.its.busconnect.api.response.GetRouteControlBranchV2Response;
import com.galnofen.its.busconnect.api.response.InsertUpdateDriverBarDetailsResponse;
import com.galnofen.its.busconnect.api.response.GetDriverConductorDataResponse;
import com.galnofen.its.busconnect.api.response.AverageTicketPriceResponse;
import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse;
import com.galnofen.its.busconnect.api.response.LossRecoveryResponse;
import com.galnofen.its.busconnect.api.response.BusTypeResponse;
import com.galnofen.its.busconnect.api.response.ExpenseInsertResponse;
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse;

import app.request.AccidentVehicleEntryAddEditRequest;
import app.request.GetAllPickupByCityRequest;
import app.request.DriverBarMasterRequest;
import app.request.RouteControlBranchRequest;
import app.request.DriverConductorRequest;
import app.request.InsertUpdateDriverBarDetailsRequest;
import app.request.PassengerLuggageRequest;
import app.request.OccRevenueDataRequest;
import app.request.DriverLossRecoveryInsertUpdateRequest;
import app.request.SearchRequest;
import app.request.GeneralCRExpenseInsertUpdateRequest;
import app.request.GetBusinessReportMonthByMonthV2Request;
import app.request.SendOnChartSMSRequest;
import app.request.AverageTicketPriceRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterfaceKt {
   /**
    * The Object returned is either the finished value or the coroutine suspension marker. Retrofit
    * resumes the continuation with the Response once the HTTP exchange ends, and resumes it with
    * an exception on a network failure.
    */
   @POST("Get_AverageTicketPrice")
   Object getAverageTicketPrice(@Body AverageTicketPriceRequest request, Continuation<? super Response<AverageTicketPriceResponse>> continuation);

   @POST("GetDriverConductorData")
   Object getDriverConductorData(@Body DriverConductorRequest request, Continuation<? super Response<GetDriverConductorDataResponse>> continuation);

   @POST("GetDriverBarMaster")
   Object getDriverBarMaster(@Body DriverBarMasterRequest request, Continuation<? super Response<BarResponse>> continuation);

   @POST("OccupancyRevenueDashBoard")
   Object getOccRevenueData(@Body OccRevenueDataRequest request, Continuation<? super Response<OccupancyRevenueResponse>> continuation);

   @POST("Get_BusinessReport_MonthByMonth")
   Object getBusinessReportMonthByMonth(@Body GetBusinessReportMonthByMonthV2Request request, Continuation<? super Response<BusinessReportMonthResponse>> continuation);

   @POST("AccidentVehicleEntryAddEdit")
   Object AccidentVehicleEntryAddEdit(@Body AccidentVehicleEntryAddEditRequest request, Continuation<? super Response<AccidentVehicleEntryResponse>> continuation);

   @POST("PassengerLuggageBooking_Insert")
   Object PassengerLuggageInsert(@Body PassengerLuggageRequest request, Continuation<? super Response<PassengerLuggageResponse>> continuation);

   @POST("GetAllPickupByCity")
   Object GetAllPickupByCity(@Body GetAllPickupByCityRequest request, Continuation<? super Response<PickupByCityResponse>> continuation);

   @POST("DriverLossRecoveryInsertUpdate")
   Object DriverLossRecoveryInsertUpdate(@Body DriverLossRecoveryInsertUpdateRequest request, Continuation<? super Response<LossRecoveryResponse>> continuation);

   @POST("GeneralCRExpenseInsertUpdate")
   Object GeneralCRExpenseInsertUpdate(@Body GeneralCRExpenseInsertUpdateRequest request, Continuation<? super Response<ExpenseInsertResponse>> continuation);

   /**
    * The bus type list is requested with the general SearchRequest body rather than a request
    * class of its own.
    */
   @POST("Get_BusTypeList")
   Object GetBusTypeList(@Body SearchRequest request, Continuation<? super Response<BusTypeResponse>> continuation);

   @POST("SendOnChartSMS")
   Object SendOnChartSMS(@Body SendOnChartSMSRequest request, Continuation<? super Response<SendOnChartSmsResponse>> continuation);

   /**
    * The request is RouteControlBranchRequest but the reply is parsed as
    * GetRouteControlBranchV2Response, so the server's JSON must match that V2 class's field names.
    */
   @POST("GetRouteControlBranch")
   Object getRouteControlBranch(@Body RouteControlBranchRequest request, Continuation<? super Response<GetRouteControlBranchV2Response>> continuation);

   @POST("InsertUpdateDriverBarDetails")
   Object insertUpdateDriverBarDetails(@Body InsertUpdateDriverBarDetailsRequest request, Continuation<? super Response<InsertUpdateDriverBarDetailsResponse>> continuation);
}
