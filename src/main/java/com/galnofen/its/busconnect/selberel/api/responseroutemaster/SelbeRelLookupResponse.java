/*
 * Holds the parsed form of a lookup reply whose JSON body has status, message and data keys, with
 * data carrying seven arrays of reference records. Gson fills the private fields by reflection,
 * matching each JSON key to the name given in @SerializedName, and callers read the results only
 * through the getters. Every leaf value is kept as a String, so numeric identifiers arrive
 * unparsed and callers compare or convert them themselves.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope: status and message are stored as sent, and any key missing from the JSON
 * leaves its field null rather than empty.
 */
public class SelbeRelLookupResponse {
	
	@Expose
	@SerializedName("data")
	private LookupData data;
	
	@Expose
	@SerializedName("message")
	private String message;
	
	@Expose
	@SerializedName("status")
	private String status;

	public LookupData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
	
	/**
	 * Each array key maps to one list of the nested record types below; an absent key gives a null
	 * list while an empty JSON array gives an empty list, so callers should check for null before
	 * iterating.
	 */
	public class LookupData {
		
		@Expose
		@SerializedName("ControlBranch")
		private List<ControlBranch> controlBranch;
		
		@Expose
		@SerializedName("BusCategory")
		private List<BusCategory> busCategory;
		
		@Expose
		@SerializedName("BusType")
		private List<BusType> busType;
		
		@Expose
		@SerializedName("CompanyArrangement")
		private List<CompanyArrangement> companyArrangement;
		
		@Expose
		@SerializedName("SubCompany")
		private List<SubCompany> subCompany;
		
		@Expose
		@SerializedName("Routes")
		private List<Route> routes;

		@Expose
		@SerializedName("Amenities")
		private List<Amenity> amenities;

		public List<Amenity> getAmenities() {
			return amenities;
		}

		public List<ControlBranch> getControlBranch() {
			return controlBranch;
		}

		public List<BusCategory> getBusCategory() {
			return busCategory;
		}

		public List<BusType> getBusType() {
			return busType;
		}

		public List<CompanyArrangement> getCompanyArrangement() {
			return companyArrangement;
		}

		public List<SubCompany> getSubCompany() {
			return subCompany;
		}

		public List<Route> getRoutes() {
			return routes;
		}
		
	
	}
	
	/**
	 * RCB_ID is the same key carried by route time rows in the route reply, so a branch name can
	 * be matched to a schedule row by equal strings.
	 */
	public class ControlBranch {
		
		@Expose
		@SerializedName("RCB_ID")
		private String branchId;
		
		@Expose
		@SerializedName("RCB_BranchName")
		private String branchName;

		public String getBranchName() {
			return branchName;
		}

		public String getBranchId() {
			return branchId;
		}
	}
	
	/**
	 * BCM_BusCategoryID is the same key carried by route details in the route reply.
	 */
	public class BusCategory {
		
		@Expose
		@SerializedName("BCM_BusCategoryID")
		private String busCategoryId;
		
		@Expose
		@SerializedName("BCM_BusCategory")
		private String busCategory;

		public String getBusCategory() {
			return busCategory;
		}

		public String getBusCategoryId() {
			return busCategoryId;
		}
	}
	
	public class BusType {
		
		@Expose
		@SerializedName("BTM_BusTypeID")
		private String busTypeId;
		
		@Expose
		@SerializedName("BTM_BusType")
		private String busType;
		
		/**
		 * Amenities of a bus type come as one string here, not as a list of Amenity records, so
		 * any splitting is left to the reader.
		 */
		@Expose
		@SerializedName("BTM_Amenities")
		private String amenities;

		public String getBusType() {
			return busType;
		}

		public String getBusTypeId() {
			return busTypeId;
		}
	}
	
	
	public class CompanyArrangement {
		
		@Expose
		@SerializedName("CAM_ID")
		private String camId;
		
		@Expose
		@SerializedName("CAMIDArrangement")
		private String camIdArrangement;
		
		@Expose
		@SerializedName("BAM_ID")
		private String bamId;

		public String getCamId() {
			return camId;
		}

		public String getCamIdArrangement() {
			return camIdArrangement;
		}
	}
	
	public class SubCompany {
		
		@Expose
		@SerializedName("SC_ID")
		private String scId;
		
		@Expose
		@SerializedName("SC_SubCompanyName")
		private String subCompanyName;

		public String getScId() {
			return scId;
		}

		public String getSubCompanyName() {
			return subCompanyName;
		}
	}
	
	
	/**
	 * CM_CompanyID and RM_RouteID use the same keys as route details in the route reply.
	 */
	public class Route {
		
		@Expose
		@SerializedName("CM_CompanyID")
		private String cmCompanyId;
		
		@Expose
		@SerializedName("RM_RouteID")
		private String routeId;
		
		@Expose
		@SerializedName("RouteIDNameWithType")
		private String routeIdNameWithType;

		public String getRouteId() {
			return routeId;
		}

		public String getRouteIdNameWithType() {
			return routeIdNameWithType;
		}
	}
	
	/**
	 * AM_IsActive is a string flag rather than a boolean, so any test of it is a text comparison.
	 */
	public class Amenity{
		
		@Expose
		@SerializedName("AM_AmenitiesID")
		private String amenitiesId;
		
		@Expose
		@SerializedName("AM_AmenitiesName")
		private String amenitiesName;
		
		@Expose
		@SerializedName("SMS")
		private String sms;
		
		@Expose
		@SerializedName("AM_IsActive")
		private String isActive;
		
		@Expose
		@SerializedName("AM_Description")
		private String description;

		public String getAmenityName() {
			return amenitiesName;
		}
	}
}
