/*
 * Declares the remote POST endpoints for routes, route times, pickup and drop points, fares and
 * city lists, with one method per endpoint whose name matches the path it posts to. Retrofit
 * builds the implementation at runtime from these annotations. Each method sends its request
 * object as the body, encoded by the converter registered on the Retrofit instance, and returns an
 * unexecuted Call that decodes the reply into the paired response model. The methods share no
 * state, and the interface enforces no order between them.
 */
package com.galnofen.its.busconnect.selberel.api;

import api.request.AmountRequest;
import api.request.BranchLoginRequest;
import api.request.CamRouteRequest;
import api.request.CityFilterRequest;
import api.request.CityPairRequest;
import api.request.CopyFareRequest;
import api.request.JourneyDateRequest;
import api.request.JourneyStartRequest;
import api.request.PickupSlotRequest;
import api.request.PickupStopRequest;
import api.request.RouteCheckRequest;
import api.request.RouteCommissionRequest;
import api.request.RouteFareRequest;
import api.request.RouteFareSelectRequest;
import api.request.RouteIdRequest;
import api.request.RouteLookupRequest;
import api.request.RouteScheduleRequest;
import api.request.StopBookingRequest;
import api.request.TimeRequest;
import api.request.UpdateCityTimeRequest;
import api.request.UpdateEarlyLatePickupDropRequest;
import api.request.UpdateMainCityRequest;
import api.request.VerifyCallRequest;
import api.request.VerifyRequest;

import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ArrangementCaptionResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ChangeRouteFareSettingResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.CityListResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.CopyRouteandTimeResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DateWiseRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DeletePickupDropResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DisplayRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ExistingRouteResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.GSTCalculatorResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.GetCountResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.LoginResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteDataResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelLookupResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelPickupResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelRouteFareResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteMatrixResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteMatrixWrapperResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteSimpleResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteStatusResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeMatrixResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.RouteTimeResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.ScheduleCodeResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.UpdateEarlyLateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Get an instance from Retrofit.create. Each returned Call runs only once, either with execute()
 * on the calling thread or with enqueue() and a callback, and it must be cloned to send the same
 * request again.
 */
public interface ApiInterfaceSelbeRel {


    /**
     * The paths have no leading slash, so each is appended to the base URL's path: a base path
     * ending in /api/ posts this to /api/SaveRoute. A leading slash would replace the base path
     * instead.
     */
    @POST("SaveRoute")
    Call<RouteTimeMatrixResponse> SaveRoute(@Body RouteScheduleRequest scheduleRequest);

    @POST("ArrangementCaption")
    Call<ArrangementCaptionResponse> ArrangementCaption(@Body CamRouteRequest request);

    @POST("GetScheduleCode")
    Call<ScheduleCodeResponse> GetScheduleCode(@Body CityPairRequest request);

    /**
     * A non-2xx reply does not throw. The Response has a null body() and carries the server's text
     * in errorBody(), so callers must check isSuccessful() before reading the model.
     */
    @POST("GSTCalculator")
    Call<GSTCalculatorResponse> GSTCalculator(@Body AmountRequest amountRequest);

    /**
     * Request and response types are set per endpoint and need not share its name: here a
     * JourneyStartRequest yields a SelbeRelPickupResponse. Changing either type changes the JSON
     * that is sent or expected.
     */
    @POST("PickupDropList")
    Call<SelbeRelPickupResponse> PickupDropList(@Body JourneyStartRequest request);

    @POST("SaveEditPickupDrop")
    Call<RouteDataResponse> SaveEditPickupDrop(@Body PickupStopRequest request);

    /**
     * Network errors and replies the converter cannot decode go to the callback's onFailure, or
     * are thrown by execute(). They are not returned as a null model.
     */
    @POST("DeletePickupDrop")
    Call<DeletePickupDropResponse> DeletePickupDrop(@Body PickupSlotRequest request);

    @POST("UpdateEarlyLatePickupDrop")
    Call<UpdateEarlyLateResponse> UpdateEarlyLatePickupDrop(@Body UpdateEarlyLatePickupDropRequest updateEarlyLatePickupDropRequest);

    @POST("UpdateMainCityWithPickupTime")
    Call<RouteSimpleResponse> UpdateMainCityWithPickupTime(@Body UpdateMainCityRequest updateMainCityRequest);

    @POST("UpdateOnlyMainCitytime")
    Call<RouteStatusResponse> UpdateOnlyMainCitytime(@Body UpdateCityTimeRequest updateCityTimeRequest);
    @POST("GetRouteTime")
    Call<RouteTimeResponse> GetRouteTime(@Body RouteLookupRequest request);

    @POST("DisplayRoute")
    Call<DisplayRouteResponse> DisplayRoute(@Body CityFilterRequest request);

    /**
     * No headers are declared on any method here, so anything sent beyond the request body comes
     * from the client that the Retrofit instance is built with.
     */
    @POST("Login")
    Call<LoginResponse> Login(@Body BranchLoginRequest loginRequest);

    /**
     * The decoded GetCountResponse holds its data as one string, unlike the ArrangementCaption,
     * CityList or DisplayRoute models, which wrap lists.
     */
    @POST("GetCount")
    Call<GetCountResponse> GetCount(@Body TimeRequest timeRequest);

    @POST("CityList")
    Call<CityListResponse> CityList(@Body VerifyRequest verifyRequest);

    @POST("SelectRouteForFare")
    Call<ExistingRouteResponse> SelectRouteForFare(@Body RouteFareSelectRequest request);
    /**
     * Only the annotation path has to match the server. Renaming the Java method changes nothing
     * on the wire, while editing the path string changes the request URL.
     */
    @POST("GetRouteFareDetails")
    Call<SelbeRelRouteFareResponse> GetRouteFareDetails(@Body RouteCheckRequest request);
    @POST("CopyRouteandTime")
    Call<CopyRouteandTimeResponse> CopyRouteandTime(@Body CopyFareRequest request);
    @POST("SaveRouteFareDetails")
    Call<RouteMatrixResponse> SaveRouteFareDetails(@Body RouteFareRequest request);

    @POST("ChangeRouteFareSetting")
    Call<ChangeRouteFareSettingResponse> ChangeRouteFareSetting(@Body RouteIdRequest request);
    @POST("SaveRouteMatrix")
    Call<RouteMatrixWrapperResponse> SaveRouteMatrix(@Body RouteCommissionRequest request);


    @POST("GetRequiredList")
    Call<SelbeRelLookupResponse> GetRequiredList(@Body VerifyCallRequest request);
    @POST("GetEditRouteDetails")
    Call<SelbeRelResponse> GetEditRouteDetails(@Body JourneyDateRequest request);

    /**
     * A Call can be stopped with cancel(). An enqueued call that is cancelled reports to
     * onFailure.
     */
    @POST("StopBookingRoute")
    Call<DateWiseRouteResponse> StopBookingRoute(@Body StopBookingRequest request);



    }
