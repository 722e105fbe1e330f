package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.ObjectListResponse;
import com.galnofen.its.busconnect.more.NetworkChecker;
import com.galnofen.its.busconnect.more.TripFareDetails;

import app.network.ApiClient;
import app.request.SeatBookingRequest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    final BaseActivity baseHelper = new BaseActivity();
    ProgressBar progressBar;
    private int routeId, timeId;
    private List<BookingResponse.BookingRecord> seatList;
    private List<TripFareDetails> arrangedSeats;
    private NetworkChecker seatAdapter;
    private int fromCityId;
    private String journeyDate2;
    private TextView bookedSeatsText, availableSeatsText;
    private List<Integer> seatIds;
    private int arrangementId = 0;
    private String[] boardingPointIds;
    private final int redColor = Color.parseColor("#FF0000");
    final ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    public void buildSeatTypeRows(LinearLayout parentLayout, String[] texts, String[] colors, SeatArrangementActivityV2 seatArrangementActivity) {
        int rowLinePerButton = 3;
        int count = 0;
        int numOfButtons = texts.length;


        LinearLayout rowLayout = null;


        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        buttonParams.setMargins(5, 5, 5, 5);

        buttonParams.weight = 1;


        parentLayout.removeAllViews();

        int line = 1;
        // Stops only when count reaches numOfButtons. line cycles through 1..3, so the first check
        // always holds. texts, colors and boardingPointIds are read at the same index and must be
        // at least texts.length long.
        for (int i = 0; line <= rowLinePerButton && count < numOfButtons; i++, count++) {
            if (line == 1) {

                rowLayout = new LinearLayout(seatArrangementActivity);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(parentParams);
                rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                // Row id and tag equal the index of its first button, e.g. 0, 3, 6.
                rowLayout.setId(count);
                rowLayout.setTag(count);
            }

            TextView textView = new TextView(seatArrangementActivity);
            int count1 = 0;
            List<String> stringList = Arrays.asList(boardingPointIds);
            // Booking type "3" is split into sub types 21-24; sub types without their own row are counted under "3"
            for (int a = 0; a < seatList.size(); a++) {
                if (seatList.get(a).getBookingTypeId().equals("3")) {
                    if (seatList.get(a).getBookingSubType() == 0 && boardingPointIds[i].equals("21")) {
                        count1++;
                    } else if (seatList.get(a).getBookingSubType() == 1 && boardingPointIds[i].equals("22")) {
                        count1++;
                    } else if (seatList.get(a).getBookingSubType() == 2 && boardingPointIds[i].equals("23")) {
                        count1++;
                    } else if (seatList.get(a).getBookingSubType() == 3 && boardingPointIds[i].equals("24")) {
                        count1++;
                    } else if (boardingPointIds[i].equals("3")) {
                        // && binds tighter than ||, so each sub type is paired only with its own
                        // missing row. A sub type outside 0-3 is counted in no row.
                        if (seatList.get(a).getBookingSubType() == 0 && !stringList.contains("21") ||
                                seatList.get(a).getBookingSubType() == 2 && !stringList.contains("23") ||
                                seatList.get(a).getBookingSubType() == 3 && !stringList.contains("24") ||
                                seatList.get(a).getBookingSubType() == 1 && !stringList.contains("22")) {
                            count1++;
                        }
                    }
                } else {
                    // Seats of other types count only while their status is not 3. Type-3 seats
                    // above are counted regardless of status.
                    if (boardingPointIds[i].equals(seatList.get(a).getBookingTypeId()) && seatList.get(a).getSeatStatus() != 3) {
                        count1++;
                    }
                }
            }


            textView.setText(texts[i] + " - " + count1);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setPadding(5, 5, 5, 5);
            textView.setLayoutParams(buttonParams);

            // Color.parseColor throws IllegalArgumentException on an unparseable string.
            int color1 = Color.parseColor(colors[i]);
            int[] gradientColors = new int[]{color1, color1};
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            gradientDrawable.setStroke(1, redColor);
            textView.setBackground(gradientDrawable);
            int finalCount = count1;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The booking type is found again by matching the label before " - " against
                    // texts. The first matching entry wins, so duplicate labels resolve to the
                    // earliest id.
                    String[] textArray = textView.getText().toString().trim().split(" - ");
                    String value = "0";


                    if (texts != null && texts.length > 0 && textArray != null && textArray.length > 0) {
                        for (int i = 0; i < texts.length; i++) {
                            if (textArray[0].equals(texts[i])) {
                                if (boardingPointIds != null && boardingPointIds.length > 0 && i < boardingPointIds.length) {
                                    value = boardingPointIds[i];
                                    break;
                                }
                            }
                        }
                    }


                    // Type 12 never opens details. The id must be a numeric string, or parseInt
                    // throws.
                    if ((finalCount > 0) && !TextUtils.isEmpty(value) && Integer.parseInt(value) != 12) {
                        String finalBookingTypeId = value;
                        // Sub types 21-24 are all reported to the details screen as booking type
                        // "3".
                        if (value.equals("21") ||
                                value.equals("22") ||
                                value.equals("23") ||
                                value.equals("24")) {
                            finalBookingTypeId = "3";
                        }
                        Intent intent = new Intent(seatArrangementActivity, BookingTypeWisePNRDetailsActivity.class);
                        intent.putExtra("BookingTypeID", finalBookingTypeId);
                        intent.putExtra("JourneyDate", journeyDate2);
                        intent.putExtra("RouteID", routeId);
                        intent.putExtra("TimeID", timeId);
                        intent.putExtra("TimeID", timeId);
                        intent.putExtra("ArrangementID", arrangementId);
                        intent.putExtra("FromCityID", fromCityId);
                        startActivity(intent);
                    } else {
                        Toast.makeText(seatArrangementActivity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // rowLayout is never null here because the first pass has line == 1.
            rowLayout.addView(textView);

            if (line == 3 || count == numOfButtons - 1) {  // If it's the last button or the end of a row

                parentLayout.addView(rowLayout);

                // Reset to 0 so the increment below starts the next row at 1.
                line = 0;
            }

            line++;
        }

    }

    public void applyFareAdjustments() {
        // Numbers of all seats being booked, so a neighbour that is part of the same selection can
        // be told apart from one that is not.
        List<String> seats = new ArrayList<>();
        for (int i = 0; i < arrangedSeats.size(); i++) {
            seats.add(arrangedSeats.get(i).getSeatNo());
        }
        for (int j = 0; j < arrangedSeats.size(); j++) {
            for (int i = 0; i < seatList.size(); i++) {

                if (seatList.get(i).getSeatNo().equals(arrangedSeats.get(j).getSeatNo()) &&
                        seatList.get(i).getRowNo().intValue() == arrangedSeats.get(j).getRowNo()) {
                    // Looks for an unbooked (status not 3), unblocked seat of type 4 beside this
                    // one, on the same row and deck. If several qualify, the last one in seatList
                    // sets the fare; if none does, the fare is left as it was.
                    for (int k = 0; k < seatList.size(); k++) {
                        if (seatList.get(i).getRowNo().equals(seatList.get(k).getRowNo()) &&
                                (
                                        seatList.get(k).getColumnNo() + 1 == arrangedSeats.get(j).getColumnNo() ||
                                                seatList.get(k).getColumnNo() - 1 == arrangedSeats.get(j).getColumnNo()) &&
                                seatList.get(k).getSeatStatus() != 3 &&
                                seatList.get(k).getSeatType() == 4 &&
                                seatList.get(k).getBlockedFlag() == 0 &&
                                seatList.get(k).getDeckNo() == arrangedSeats.get(j).getDeckNo()
                        ) {
                            if (!seats.contains(seatList.get(k).getSeatNo())) {
                                // A neighbour not itself being booked adds its markup to its base
                                // fare: baseFare 500 and markupPercent 10 give val 50 and a fare
                                // of 550. A neighbour that is also selected contributes its plain
                                // base fare. Either way the fare comes from the neighbour's base
                                // fare, not the seat's own.
                                double val = (seatList.get(k).getBaseFare() / 100) * seatList.get(k).getMarkupPercent();
                                arrangedSeats.get(j).setFare((seatList.get(k).getBaseFare() + val));
                            } else {
                                arrangedSeats.get(j).setFare(seatList.get(k).getBaseFare());
                            }
                        }
                    }
                }
            }
        }
    }

    public void setPickUp(SeatBookingRequest bookingRequest) {

        // The response is not inspected. Success and failure both hide the progress bar and click
        // the notification icon, so the screen is released either way.
        apiService.Set_IsPickUp(bookingRequest).enqueue(new Callback<ObjectListResponse>() {
            @Override
            public void onResponse(Call<ObjectListResponse> call, Response<ObjectListResponse> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });
            }

            @Override
            public void onFailure(Call<ObjectListResponse> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        baseHelper.notificationIcon.performClick();
                    }
                });
            }
        });

    }

    public void styleButton(Button btn, String colorStr, int blink) {
        int color = Color.parseColor(colorStr);
        int[] colors = new int[]{color, color};
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors);

        gradientDrawable.setStroke(2, redColor);
        btn.setBackground(gradientDrawable);
        // Text uses the inverted fill colour so it stays readable on any background.
        int textColor = invertColor(color);
        btn.setTextColor(textColor);
        // The parsed colour int is kept as the tag so the button's colour can be read back later.
        btn.setTag(color);
        if (blink == 1) {
            try {
                // A failure to load the blink animation is ignored. The button keeps its colours
                // without blinking.
                Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);
                btn.setAnimation(blinkAnimation);
            } catch (Exception ex) {
            }
        }
    }


}
