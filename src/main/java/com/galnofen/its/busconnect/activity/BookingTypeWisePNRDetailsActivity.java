/*
 * Loads and lists journey details for one booking type as soon as the screen opens. onCreate reads
 * the booking type, journey date, and the route, time, arrangement and from-city ids from the
 * intent extras, and rewrites the date from dd-MM-yyyy to yyyy-MM-dd. It sends these, with ids
 * from SessionPrefs, through Retrofit while a loader shows. Status 1 with a non-empty list fills
 * the recycler. Another status shows the server message in a dialog whose button closes the
 * screen, while an HTTP error or a network failure only shows a toast and leaves the screen open.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.JourneyListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.adapters2.BookingAdapter;
import app.ui.binding.BookingTypePnrBinding;
import app.network.ApiClient;
import app.request.JourneyBooking;
import app.session.SessionPrefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingTypeWisePNRDetailsActivity extends BaseActivity {

	private final BaseActivity headerViews = new BaseActivity();
	/**
	 * Created when the activity object is constructed, before onCreate runs.
	 */
	private final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
	private final LoadingDialog loader = new LoadingDialog(BookingTypeWisePNRDetailsActivity.this);

	private BookingTypePnrBinding binding;

	/**
	 * Copied from the intent extras in onCreate; without extras they stay null and 0 and are still
	 * sent in the request.
	 */
	private String bookingTypeId,journeyDate;
	private int routeId;
	private int timeId;
	private int arrangementId;
	private int fromCityId;

	private List<JourneyListResponse.JourneyItem> detailList;
	private BookingAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The generated binding attaches the layout to contentContainer, and its fields give
		// direct access to views such as the recycler.
		binding = BookingTypePnrBinding.inflate(inflater, contentContainer, true);
		Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(BookingTypeWisePNRDetailsActivity.this, "BookingTypeWisePNRDetailsActivity"));
		SessionPrefs sessionPrefs = new SessionPrefs(this);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			bookingTypeId = b.getString("BookingTypeID");
			journeyDate = b.getString("JourneyDate");
			routeId = b.getInt("RouteID");
			timeId = b.getInt("TimeID");
			arrangementId = b.getInt("ArrangementID");
			fromCityId = b.getInt("FromCityID");

			// The API expects the journey date as yyyy-MM-dd
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			try {
				Date date = sdf.parse(journeyDate);
				// On success journeyDate is overwritten with the reformatted text; if parse throws
				// a ParseException, the trace is printed and the original text is sent unchanged.
				journeyDate = newFormat.format(date);

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		headerViews.backButton = findViewById(R.id.back_btn);
		headerViews.dateText = findViewById(R.id.tv_dateday);
		headerViews.headerLogo = findViewById(R.id.header_logo);
		LinearLayout nextRightContainer = findViewById(R.id.llDateAndNextContainer);
		nextRightContainer.setVisibility(View.GONE);
		headerViews.headerLogo.setText("Booking Type Wise Details");
		headerViews.dateText.setVisibility(View.GONE);
		headerViews.backButton.setImageResource(R.drawable.ic_action_back);
		headerViews.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Shown before the request and hidden first in both callbacks.
		loader.showLoading();
		// Arguments follow the JourneyBooking constructor's order: company, branch and branch user
		// ids from the session, then route, time and from-city ids and the booking type from the
		// extras, then the route company id, the arrangement id, the reformatted date, a literal
		// key string and the same-day flag.
		JourneyBooking booking = new JourneyBooking(sessionPrefs.getCompanyId(), sessionPrefs.getBranchId(),
				sessionPrefs.getBranchUserId(),
				routeId, timeId, fromCityId, bookingTypeId,
				sessionPrefs.getRouteCompanyId(), arrangementId, journeyDate,
				"YOUR_API_KEY",
				sessionPrefs.getIsSameDay());
		retrofit2.Call<JourneyListResponse> call = apiService.GetAllDetailsByBookingType(booking);
		call.enqueue(new Callback<JourneyListResponse>() {
			@Override
			public void onResponse(Call<JourneyListResponse> call, Response<JourneyListResponse> response) {
				loader.hideLoading();
				if (response.isSuccessful() && response.body() != null) {

					// Only status 1 with a non-empty data list is shown in the recycler.
					if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
						detailList = response.body().getData();
						if (detailList != null && detailList.size() > 0) {
							adapter = new BookingAdapter(BookingTypeWisePNRDetailsActivity.this, detailList, new BookingAdapter.OnBookingClickListener() {
								@Override
								public void onBookingClick(JourneyListResponse.JourneyItem item) {
									// Item clicks are not handled on this screen
								}
							});
							binding.recyclerBookingTypeDetails.setAdapter(adapter);
						} else {
							// Showing a dialog can throw once the activity's window is gone, so
							// the try keeps a late answer from crashing the screen.
							try {
								new AlertDialog.Builder(BookingTypeWisePNRDetailsActivity.this)
										.setTitle("Booking Type Wise Details")
										.setMessage("No Data Found")
										.setCancelable(false)
										.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												// Dismissing the dialog also closes this screen,
												// returning to whichever screen started it.
												finish();
											}
										})
										.setIcon(R.drawable.ic_launcher)
										.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						try {
							// Any status other than 1, or a null or empty list, shows the server's
							// message; here an exception while showing is swallowed without
							// printing a trace.
							new AlertDialog.Builder(BookingTypeWisePNRDetailsActivity.this)
									.setTitle("Booking Type Wise Details")
									.setMessage(response.body().getMessage())
									.setCancelable(false)
									.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											finish();
										}
									})
									.setIcon(R.drawable.ic_launcher)
									.show();
						} catch (Exception ignored) {
						}
					}
				} else {
					// Unlike the dialog paths, the screen stays open here and the recycler keeps
					// no adapter.
					Toast.makeText(BookingTypeWisePNRDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Call<JourneyListResponse> call, Throwable t) {
				loader.hideLoading();
				Toast.makeText(BookingTypeWisePNRDetailsActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
			}
		});
	}
}
