/*
 * Builds a SeatPickUpRequest from the start intent's extras and the device identifiers in
 * SessionPrefs, then sends it asynchronously through ApiClient's Set_IsPickUp call. Each start
 * ends with stopSelf on its own startId, whether the call answers or fails.
 */
package com.galnofen.its.busconnect.more;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.galnofen.its.busconnect.api.response.ObjectListResponse;

import app.network.ApiClient;
import app.request.SeatPickUpRequest;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks a scanned PNR's seat reported (or not reported, by int_flag) on the server while the seat
 * chart carries on. Started by the chart with the sel_* extras; stops itself when the server has
 * answered.
 */
public class ReportSeatService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Without an intent there are no extras to send, so this start ends at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        SessionPrefs settings = new SessionPrefs(this);
        // A missing int extra becomes 0 and a missing int_flag becomes 1; a missing string extra
        // such as sel_pnrno passes null into the request.
        SeatPickUpRequest request = new SeatPickUpRequest(intent.getIntExtra("sel_CompanyID", 0),
                intent.getIntExtra("sel_BranchID", 0), intent.getIntExtra("sel_BranchUserID", 0),
                intent.getIntExtra("sel_RouteID", 0), intent.getIntExtra("sel_TimeID", 0),
                intent.getIntExtra("sel_FromCityID", 0), intent.getIntExtra("sel_DestID", 0),
                intent.getIntExtra("int_flag", 1), intent.getStringExtra("sel_pnrno"), "YOUR_AUTH_KEY",
                intent.getStringExtra("cbs_seatno"), "", settings.getOsDeviceId(), settings.getRegId(), "0", "");
        ApiClient.getApiService().Set_IsPickUp(request).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                if (!response.isSuccessful()) {
                    showReportFailed();
                }
                // stopSelf(startId) stops the service only when this is the latest start, so a
                // newer request still in flight keeps running.
                stopSelf(startId);
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                showReportFailed();
                stopSelf(startId);
            }
        });
        // If the process dies before the reply, the system does not restart the service, and the
        // report is not sent again.
        return START_NOT_STICKY;
    }

    private void showReportFailed() {
        Toast.makeText(getApplicationContext(), "Seat report status could not be saved on the server",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
