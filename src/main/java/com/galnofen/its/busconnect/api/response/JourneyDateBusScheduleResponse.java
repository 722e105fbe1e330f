/*
 * Decodes a list of scheduled bus runs, each tying a bus, a route and a route time together,
 * alongside the reply's status and message.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyDateBusScheduleResponse{

	@Expose
	@SerializedName("data")
    private List<BusSchedule> data;
	/**
	 * Primitive int, so an absent "status" key leaves 0.
	 */
	@Expose
	@SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;
	public List<BusSchedule> getData() {
		return data;
	}


	public String getMessage() {return message;}

	public int getStatus() {
		return status;
	}



    public class BusSchedule {

		@Expose
		@SerializedName("BS_ScheduleDate")
        private String bSScheduleDate;
		/**
		 * The IDs here are ints, so a JSON value that is not a whole number, such as 12.5, makes
		 * Gson fail the whole parse with a JsonSyntaxException.
		 */
		@Expose
		@SerializedName("BM_BusID")
        private int bMBusID;
		@Expose
		@SerializedName("RouteTime")
        private String routeTime;
		@Expose
		@SerializedName("RT_RouteName")
        private String rTRouteName;
		@Expose
		@SerializedName("BM_BusNo")
        private String bMBusNo;
		@Expose
		@SerializedName("RM_RouteID")
        private int rMRouteID;
		@Expose
		@SerializedName("RT_RouteTimeID")
        private int rTRouteTimeID;


        public String getBMBusNo() {
            return bMBusNo;
        }

        public String getRTRouteName() {
            return rTRouteName;
        }


        /**
         * Returns 0, not null, when the reply had no "RT_RouteTimeID" key, because the field is a
         * primitive int.
         */
        public int getRTRouteTimeID() {
            return rTRouteTimeID;
        }


        public String getRouteTime() {
            return routeTime;
        }


    }

}
