package app.request;

import m6.a_2;
import m6.c_2;

public class DeviceInfoRequest2 {


    /**
     * The three String values come first, then the Integers. TDRMID and versioncode are boxed, so
     * they accept null, unlike an int TDRM_ID.
     */
    public DeviceInfoRequest2(String TDRM_OSDeviceID, String TDRM_OSVerifyCall, String OSIMEI, Integer TDRMID, Integer versioncode, String versionname) {
        this.TDRM_OSDeviceID = TDRM_OSDeviceID;
        this.TDRM_OSVerifyCall = TDRM_OSVerifyCall;
        this.OSIMEI = OSIMEI;
        this.TDRMID = TDRMID;
        this.versioncode = versioncode;
        this.versionname = versionname;
    }

    @a_2
    @c_2("TDRM_OSDeviceID")
    private String TDRM_OSDeviceID;
    @a_2
    @c_2("TDRM_OSVerifyCall")
    private String TDRM_OSVerifyCall;
    @a_2
    @c_2("OSIMEI")
    private String OSIMEI;
    @a_2
    @c_2("TDRMID")
    private Integer TDRMID;
    @a_2
    @c_2("versioncode")
    private Integer versioncode;
    @a_2
    @c_2("versionname")
    private String versionname;
}
