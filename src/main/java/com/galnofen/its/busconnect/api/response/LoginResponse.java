/*
 * Maps a login reply. Data is a list of LoginData entries; callers read the login status and the
 * TDRM_ID value from an entry, along with the envelope status and message.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Null when the key is absent, so calling get(0) without first checking for null or an empty
     * list throws.
     */
    @Expose
    @SerializedName("data")
    private List<LoginData> data = null;

    public List<LoginData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class LoginData {
        @Expose
        @SerializedName("TDRM_ID")
        private Integer TDRM_ID;
        @Expose
        @SerializedName("LoginMsg")
        private String loginMsg;
        @Expose
        @SerializedName("LoginStatus")
        private Integer loginStatus;

        public Integer getLoginStatus() {
            return loginStatus;
        }

        public Integer getTDRM_ID() {
            return TDRM_ID;
        }
    }
}
