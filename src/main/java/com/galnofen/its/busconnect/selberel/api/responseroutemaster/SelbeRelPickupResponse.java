/*
 * Maps a pickup and drop reply in which data wraps a PickupDropDetails array. Each detail row
 * carries an AllPickupDrop list of option rows next to the rows keyed SelectedPickupDrop. A caller
 * walks getData(), then getPickupDropDetails(), then each row's two lists, and any of these can be
 * null when its key is missing. Detail rows also hold unannotated fields that the caller fills
 * with setters, and a few parsed values can be overwritten the same way.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelbeRelPickupResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply lacks a data key, so callers must check it before descending.
     */
    @SerializedName("data")
    @Expose
    private PickupDropData data;
    @SerializedName("message")
    @Expose
    private String message;

    public PickupDropData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Inner (non-static) class, so Java code that builds one directly needs an enclosing
     * SelbeRelPickupResponse. The same holds for the other nested types in these files.
     */
    public class PickupDropData {

        /**
         * Each element object becomes one PickupDropDetail, in JSON order; an empty array yields
         * an empty list.
         */
        @SerializedName("PickupDropDetails")
        @Expose
        private List<PickupDropDetail> pickupDropDetails;

        public List<PickupDropDetail> getPickupDropDetails() {
            return pickupDropDetails;
        }
    }


    /**
     * One row of route pickup and drop data: parsed timing, day and flag values kept as Strings,
     * plus unannotated fields set by the caller.
     */
    public class PickupDropDetail {
        private String Landmark;
        /**
         * isPickup and isDrop are ints here, while SelectedPickupDrop keeps IsPickup and IsDrop as
         * Strings from JSON. Moving a value between them needs an explicit parse.
         */
        private int isPickup;
        private int isDrop;
        private int PickupVanType;
        private int isOnline;
        private String CroNumber;
        private String PickupId;
        private String TotalMinute;
        private String DifferenceTotal;

        @SerializedName("AllPickupDrop")
        @Expose
        private List<PickupDropOption> allPickupDrop;

        @SerializedName("CM_CityName")
        @Expose
        private String cMCityName;

        @SerializedName("CityNameDisplay")
        @Expose
        private String cityNameDisplay;

        /**
         * DayDiff, IsSameDay and the journey times stay as JSON text. A day difference of 1
         * arrives as "1" and must be parsed before any date arithmetic.
         */
        @SerializedName("DayDiff")
        @Expose
        private String dayDiff;

        @SerializedName("ISDateWiseSave")
        @Expose
        private String iSDateWiseSave;

        @SerializedName("IsDeletetable")
        @Expose
        private String isDeletetable;

        /**
         * Has a setter, so once setIsSameDay has been called, getIsSameDay returns that value
         * rather than the one from the reply.
         */
        @SerializedName("IsSameDay")
        @Expose
        private String isSameDay;

        @SerializedName("JM_JourneyCityTime")
        @Expose
        private String jMJourneyCityTime;

        @SerializedName("JM_JourneyStartTime")
        @Expose
        private String jMJourneyStartTime;

        @SerializedName("MainRouteFromCityID")
        @Expose
        private String mainRouteFromCityID;

        @SerializedName("RMC_CityID")
        @Expose
        private String rMCCityID;

        @SerializedName("RMC_SrNo")
        @Expose
        private String rMCSrNo;

        @SerializedName("RTM_Minute")
        @Expose
        private String rTMMinute;

        @SerializedName("RT_UseSameDate")
        @Expose
        private String rTUseSameDate;

        /**
         * Holds the rows keyed SelectedPickupDrop. These use a richer type than the AllPickupDrop
         * rows, with times, phone numbers and flags.
         */
        @SerializedName("SelectedPickupDrop")
        @Expose
        private List<SelectedPickupDrop> selectedPickupDrop;

        /**
         * Annotated, unlike the capitalised fields above, so it is filled from the
         * SaveEditPickupMessage key.
         */
        @SerializedName("SaveEditPickupMessage")
        @Expose
        private String SaveEditPickupMessage;
        public List<PickupDropOption> getAllPickupDrop() {
            return allPickupDrop;
        }

        public String getCMCityName() {
            return cMCityName;
        }


        public String getDayDiff() {
            return dayDiff;
        }

        public String getDifferenceTotal() {
            return DifferenceTotal;
        }

        public String getISDateWiseSave() {
            return iSDateWiseSave;
        }

        public String getIsSameDay() {
            return isSameDay;
        }

        public String getJMJourneyCityTime() {
            return jMJourneyCityTime;
        }

        public String getMainRouteFromCityID() {
            return mainRouteFromCityID;
        }

        public int getPickupVanType() {
            return PickupVanType;
        }

        public String getRMCCityID() {
            return rMCCityID;
        }

        public String getSaveEditPickupMessage() {
            return SaveEditPickupMessage;
        }

        public List<SelectedPickupDrop> getSelectedPickupDrop() {
            return selectedPickupDrop;
        }

        public String getTotalMinute() {
            return TotalMinute;
        }

        public void setCroNumber(String croNumber) {
            CroNumber = croNumber;
        }

        public void setDifferenceTotal(String differenceTotal) {
            DifferenceTotal = differenceTotal;
        }

        public void setIsDrop(int isDrop) {
            this.isDrop = isDrop;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setIsPickup(int isPickup) {
            this.isPickup = isPickup;
        }

        public void setIsSameDay(String isSameDay) {
            this.isSameDay = isSameDay;
        }

        public void setLandmark(String landmark) {
            Landmark = landmark;
        }

        public void setPickupId(String pickupId) {
            PickupId = pickupId;
        }

        public void setPickupVanType(int pickupVanType) {
            PickupVanType = pickupVanType;
        }

        public void setTotalMinute(String totalMinute) {
            TotalMinute = totalMinute;
        }
    }


    /**
     * One selected pickup or drop point, with address, landmark, contact and time parts. Every
     * value is a String, including the PSI_HH, PSI_MM and PSI_TT pieces, so a JSON 7 arrives as
     * "7".
     */
    public class SelectedPickupDrop {


        @SerializedName("ArrangementId")
        @Expose
        private String arrangementId;

        @SerializedName("CM_CityID")
        @Expose
        private String cMCityID;

        @SerializedName("DepartDuration")
        @Expose
        private String departDuration;

        @SerializedName("ISOnline")
        @Expose
        private String iSOnline;

        @SerializedName("IsDrop")
        @Expose
        private String isDrop;

        @SerializedName("IsPickup")
        @Expose
        private String isPickup;

        /**
         * Keyed IsPiclupVan exactly, so a reply that spells the key any other way leaves this
         * field null.
         */
        @SerializedName("IsPiclupVan")
        @Expose
        private String isPiclupVan;

        @SerializedName("PM_Address")
        @Expose
        private String pMAddress;

        @SerializedName("PM_LandMark")
        @Expose
        private String pMLandMark;

        @SerializedName("PM_PickupID")
        @Expose
        private String pMPickupID;

        @SerializedName("PM_PickupName")
        @Expose
        private String pMPickupName;

        @SerializedName("PM_PickupPhone")
        @Expose
        private String pMPickupPhone;

        /**
         * PSI_departTime is a separate key from the PSI_HH, PSI_MM and PSI_TT parts, and nothing
         * here keeps them in step.
         */
        @SerializedName("PSI_departTime")
        @Expose
        private String pSIDepartTime;

        @SerializedName("PSI_HH")
        @Expose
        private String pSIHH;

        @SerializedName("PSI_id")
        @Expose
        private String pSIId;

        @SerializedName("PSI_IsSameDay")
        @Expose
        private String pSIIsSameDay;

        @SerializedName("PSI_LandMark")
        @Expose
        private String pSILandMark;

        @SerializedName("PSI_MM")
        @Expose
        private String pSIMM;

        @SerializedName("PSI_PickupManPhone")
        @Expose
        private String pSIPickupManPhone;

        @SerializedName("PSI_TT")
        @Expose
        private String pSITT;

        @SerializedName("PSM_PickupID")
        @Expose
        private String pSMPickupID;

        @SerializedName("PickupDrop")
        @Expose
        private String pickupDrop;

        @SerializedName("RMC_SrNo")
        @Expose
        private String rMCSrNo;

        public String getCMCityID() {
            return cMCityID;
        }

        public String getISOnline() {
            return iSOnline;
        }

        public String getIsDrop() {
            return isDrop;
        }

        public String getIsPickup() {
            return isPickup;
        }

        public String getPMLandMark() {
            return pMLandMark;
        }

        public String getPMPickupID() {
            return pMPickupID;
        }

        public String getPMPickupName() {
            return pMPickupName;
        }

        public String getPSIDepartTime() {
            return pSIDepartTime;
        }

        public String getPSIId() {
            return pSIId;
        }

        public String getPSIIsSameDay() {
            return pSIIsSameDay;
        }

        public String getPSIPickupManPhone() {
            return pSIPickupManPhone;
        }

        public String getPSMPickupID() {
            return pSMPickupID;
        }

        public String getPickupDrop() {
            return pickupDrop;
        }

        /**
         * The only setter in this type. After it runs, getPSIIsSameDay returns the stored value
         * rather than the parsed one.
         */
        public void setPSIIsSameDay(String pSIIsSameDay) {
            this.pSIIsSameDay = pSIIsSameDay;
        }
    }


    /**
     * A lighter row for the AllPickupDrop list: pickup ID, name, landmark, city ID and an IsMetro
     * value, all Strings.
     */
    public class PickupDropOption {

        @SerializedName("CM_CityID")
        @Expose
        private String cMCityID;

        @SerializedName("IsMetro")
        @Expose
        private String isMetro;

        @SerializedName("PM_LandMark")
        @Expose
        private String pMLandMark;

        @SerializedName("PM_PickupID")
        @Expose
        private String pMPickupID;

        @SerializedName("PM_PickupName")
        @Expose
        private String pMPickupName;

        @SerializedName("RMC_SrNo")
        @Expose
        private String rMCSrNo;


        public String getPMPickupID() {
            return pMPickupID;
        }

        public String getPMPickupName() {
            return pMPickupName;
        }

    }

}
