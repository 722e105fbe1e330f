package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.PnrStatusResponse;
import com.galnofen.its.busconnect.api.response.SeatLayoutResponse;
import com.galnofen.its.busconnect.more.TripFareDetails;
import app.request.BookingRequest2;
import app.request.PnrBookingRequest;
import app.session.SessionPrefs;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the seat chart, colours and blinks seat buttons, lists per-booking-type seat counts, and
 * sends booking and seat-move requests. Both requests block touch input on the window until their
 * callback runs.
 */
public class SeatArrangementActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    private static final int redColor = Color.parseColor("#FF0000");
    /**
     * Static, so every instance shares it. It starts as 0 and is the fill used for seats marked
     * "F" when the female-seat colour setting is non-empty.
     */
    private static int availableSeatColor = 0;
    private String pickupManName;
    ProgressBar progressBar;
    /**
     * Collects the position p of every seat styled with status 1, in the order the buttons are
     * styled.
     */
    private List<Integer> seatButtonIds;
    ApiInterface apiService;
    private List<BookingResponse.SeatInfo> seatInfoList;
    SessionPrefs settings;
    private ShapeableImageView blinkImage;
    private String[] seatColors;
    private LinearLayout actionLayout;
    private Button lowerButton;
    private int seatIndex;
    RadioButton radioButton;
    private View secondaryView;
    private View emptyStateView;
    RelativeLayout seatLayout2;
    private String[] altSeatNumbers;
    final BaseActivity baseHelper = new BaseActivity();
    private String[] dropPoints;
    private Integer[] seatFlags;
    private String[] seatLabels;
    private String[] seatLabels2;
    private String[] altSeatLabels;
    private String blinkText;
    private String[] seatBoardingTimes;
    private Integer[] hideFlagsC;
    private String[] bookingTypeIdsB;
    private String[] passengerNames;
    List<TripFareDetails> passengerList2;
    private String[] altSeatIds;
    private String[] seatNumbers;
    private String[] seatTypeCodes;
    private int[] seatColumns;
    private int[] berthPositions;
    private String[] altStatuses;
    private Integer[] altSeatTypes;
    private String[] blockedSeatKeys;
    private int[] altDeckIndices;
    private int[] berthIndexes;
    private int[] altSeatStatusCodes;

    /**
     * Picks which arrays buildSeatCountButtons counts and labels from: seatTypeCodes,
     * berthPositions and hideFlagsC when true; bookingTypeIdsB, berthIndexes, altSeatTypes and
     * altSeatIds when false.
     */
    private boolean isDefaultFilter = true;
    int arrangementId ;
    int arrangementStatus ;
    private int fromCityId;


    String fromCityCode;
    String endStopId;
    String passengerCount;
    String adultCount;
    String childCount;
    String bookingTypeId;
    String infoText;
    String lastSeatText;
    String fareAmount;
    String remarks;

    private int routeId;
    private Button backToSeatsButton;
    /**
     * Both counters are reset to 0 at the start of buildSeatCountButtons. Afterwards they hold the
     * number of count buttons built.
     */
    private int pendingDrawTotal;
    private String journeyDate2;
    private int timeId;
    private int pendingFilterCount;


    /**
     * blinkText must not be null. An empty text hides the image and stops any running animation.
     */
    private void updateBlinkView() {
        if (blinkText.isEmpty()) {
            if (blinkImage.getAnimation() != null) {
                blinkImage.clearAnimation();
            }
            blinkImage.setVisibility(View.GONE);
        } else {
            blinkImage.setVisibility(View.VISIBLE);

            // With REVERSE and INFINITE repeats, the image fades out over 1000 ms and back in over
            // the next 1000 ms, without end.
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);

            blinkImage.startAnimation(animation);
        }
    }

    /**
     * There are three cases. With the upper/lower chart setting at 0, or no altSeatLabels, only
     * the main layout is drawn. With seat labels present, both the layout and the map are drawn.
     * With an empty seatLabels array, the empty state shows. seatLabels must be non-null once the
     * setting is on and altSeatLabels exists.
     */
    private void updateSeatButtons() {
        if (settings.getIsUpperLowerChartInBusConnect() == 0 || altSeatLabels == null) {
            lowerButton.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            backToSeatsButton.setVisibility(View.GONE);
            drawSeatLayout();
        } else if (seatLabels.length > 0) {
            lowerButton.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
            backToSeatsButton.setVisibility(View.VISIBLE);
            drawSeatLayout();
            drawSeatMap();
        } else {
            backToSeatsButton.setVisibility(View.VISIBLE);
            emptyStateView.setVisibility(View.VISIBLE);
            drawSeatMap();
            // Runs the back button's click listener at once, as if the user had tapped it, after
            // the map is drawn.
            backToSeatsButton.performClick();
        }
    }


    /**
     * Only direct children are visited. Animations on deeper descendants are left running.
     */
    private void clearChildAnimations(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getAnimation() != null) {
                child.clearAnimation();
            }
        }
    }

    private void applyBlinkAnimation(int blinkFlag, Button button) {
        if (blinkFlag == 1) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);
            // setAnimation does not start the animation itself. A loaded animation begins the next
            // time the button is drawn.
            button.setAnimation(animation);
        }
    }

    /**
     * seatColors[index] must be a colour string Color.parseColor accepts, or it throws
     * IllegalArgumentException. seatBoardingTimes[p] must be non-null. seatStatus is unboxed, so a
     * null value throws.
     */
    private void styleSeatButton(int index, Integer seatStatus, Button button, int posIndex, int p) {
        int color = Color.parseColor(seatColors[index]);
        if (!TextUtils.isEmpty(settings.getIsFemaleSeatFullColor()) && seatBoardingTimes[p].length() > 0 && seatBoardingTimes[p].equalsIgnoreCase("F")) {
            color = availableSeatColor;
        }
        int[] colors = new int[]{color, color};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setStroke(getDefaultSpan(posIndex), getSeatColor(posIndex));
        button.setBackgroundDrawable(gradient);
        // The text colour comes from invertColor(color) and the tag holds the fill colour, so both
        // follow any female-seat override above.
        button.setTextColor(invertColor(color));
        button.setTag(color);
        if (seatStatus == 1) {
            try {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);

                button.setAnimation(animation);
            } catch (Exception ex) {
            }
            // p is recorded even when loading the blink animation failed.
            seatButtonIds.add(p);
        }

    }

    /**
     * fromCityCode, endStopId, passengerCount, adultCount, childCount, bookingTypeId and
     * lastSeatText must hold integer text, and fareAmount decimal text. A parse failure throws
     * after touch input is already blocked.
     */
    private void bookTicket() {
        try {
            // Blocks all touches until the reply arrives. Both onResponse and onFailure clear the
            // flag, so any new exit path from the callback must clear it too.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {

        }
        progressBar.setVisibility(View.VISIBLE);
        BookingRequest2 bookingRequest = new BookingRequest2(settings.getCompanyId(), settings.getBranchId(), settings.getBranchUserId(), Integer.parseInt(fromCityCode), Integer.parseInt(endStopId), Integer.parseInt(passengerCount), Integer.parseInt(adultCount), Integer.parseInt(childCount), 0, Integer.parseInt(bookingTypeId), Integer.parseInt(lastSeatText), Double.parseDouble(fareAmount), 1, remarks, "YOUR_API_KEY", settings.getIsSameDay(), settings.getOsDeviceId(), settings.getRegId());

        apiService.BookingUpdate(bookingRequest).enqueue(new Callback<PnrStatusResponse>() {
            @Override
            public void onResponse(Call<PnrStatusResponse> call, Response<PnrStatusResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs a top-level status of 1 and at least one data item. After
                    // that, only the first item's status is checked.
                    if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {

                        if (response.body().getData().get(0).getStatus() == 1) {

                            baseHelper.notificationIcon.performClick();
                        } else {
                            try {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                                builder1.setTitle("Ticket Detail");
                                builder1.setMessage(response.body().getMessage());
                                builder1.setCancelable(false);
                                builder1.setPositiveButton(
                                        "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();

                                            }
                                        });

                                AlertDialog alert11 = builder1.create();
                                // No dialog is shown once the activity is finishing, since its
                                // window may already be gone.
                                if (!isFinishing()) {
                                    alert11.show();
                                }


                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        try {
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                            builder1.setTitle("Ticket Detail");
                            builder1.setMessage(response.body().getMessage());
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            if (!isFinishing()) {
                                alert11.show();
                            }
                        } catch (Exception ex) {

                        }
                    }

                } else {
                    try {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                        builder1.setTitle("Ticket Detail");
                        builder1.setMessage("Unable to book ticket , try again");
                        builder1.setCancelable(false);
                        builder1.setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert11 = builder1.create();
                        if (!isFinishing()) {
                            alert11.show();
                        }
                    } catch (Exception ex) {

                    }
                }


            }

            @Override
            public void onFailure(Call<PnrStatusResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                    builder1.setTitle("Ticket Detail");
                    builder1.setMessage("Unable to book ticket , try again");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    if (!isFinishing()) {
                        alert11.show();
                    }
                } catch (Exception ex) {

                }

            }
        });
    }

    /**
     * Same as styleSeatButton, except the "F" check reads altStatuses[p] instead of
     * seatBoardingTimes[p].
     */
    private void styleAltSeatButton(int index, Integer seatStatus, Button button, int posIndex, int p) {
        int color = Color.parseColor(seatColors[index]);
        if (!TextUtils.isEmpty(settings.getIsFemaleSeatFullColor()) && altStatuses[p].length() > 0 && altStatuses[p].equalsIgnoreCase("F")) {
            color = availableSeatColor;
        }
        int[] colors = new int[]{color, color};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradient.setStroke(getDefaultSpan(posIndex), getSeatColor(posIndex));
        button.setBackgroundDrawable(gradient);
        button.setTextColor(invertColor(color));
        button.setTag(color);
        if (seatStatus == 1) {
            try {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.seat_blink);

                button.setAnimation(animation);
            } catch (Exception ex) {
            }
            seatButtonIds.add(p);
        }

    }

    private void moveSeat(String seatId, String fromSeat, String toSeat, String bookingType) {

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception ex) {
        }
        progressBar.setVisibility(View.VISIBLE);
        // The company id is sent as text, while the route company id goes as returned by settings.
        PnrBookingRequest fetchRequest = new PnrBookingRequest(seatId, String.valueOf(settings.getCompanyId()), settings.getRouteCompanyId(), settings.getBranchId(), settings.getBranchUserId(), fromSeat, toSeat, bookingType, settings.getOsDeviceId(), settings.getRegId());
        apiService.SeatDragAndDrop(fetchRequest).enqueue(new Callback<SeatLayoutResponse>() {
            @Override
            public void onResponse(Call<SeatLayoutResponse> call, Response<SeatLayoutResponse> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                // When the status is not 1 or the updated-seat list is empty, nothing is shown.
                // Only the progress bar and the touch block are cleared.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData().getUpdatedSeats() != null) {

                    if (response.body().getData().getUpdatedSeats() != null && response.body().getData().getUpdatedSeats().size() > 0) {

                        // Passenger and seat state is cleared, and the old seat views are removed,
                        // before loadSeatArrangement runs, so the redraw starts from an empty
                        // layout.
                        pickupManName = "";
                        try {
                            if (passengerList2 != null && passengerList2.size() > 0) {
                                passengerList2.clear();
                            }
                        } catch (Exception ex) {

                        }

                        seatInfoList = new ArrayList<>();
                        if (seatLayout2.getChildCount() > 0) {
                            seatLayout2.removeAllViews();
                        }
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                            if (response.body().getData().getSeatArrangement() != null && response.body().getData().getSeatArrangement().size() > 0) {
                                loadSeatArrangement();

                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SeatLayoutResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } catch (Exception ex) {

                }
                try {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SeatArrangementActivity.this);
                    builder1.setTitle("Seat Modify");
                    builder1.setMessage("Unable to book ticket , try again");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    if (!isFinishing()) {
                        alert11.show();
                    }
                } catch (Exception ex) {

                }

            }
        });

    }

    /**
     * Builds one count button per label in rows of three. For example, 7 labels give rows of 3, 3
     * and 1. Empty labels leave parent with no children. labels, colors and blockedSeatKeys are
     * read at the same index, so colors and blockedSeatKeys must be at least as long as labels.
     */
    public void buildSeatCountButtons(LinearLayout parent, String[] labels, String[] colors, SeatArrangementActivity activity) {
        pendingFilterCount = 0;
        pendingDrawTotal = 0;
        int totalLabels = labels.length;
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(5, 5, 5, 5);
        buttonParams.weight = 1;
        parent.removeAllViews();
        LinearLayout row = null;
        if (isDefaultFilter) {
            // col is set back to 0 when a row is added, and the loop step turns it into 1, which
            // starts a new row. The loop ends only when pendingDrawTotal reaches totalLabels.
            for (int col = 1; col <= 3 && pendingDrawTotal < totalLabels; col++) {
                if (col == 1) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(rowParams);
                    row.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The row id and tag are the index of the row's first label.
                    row.setId(pendingFilterCount);
                    row.setTag(pendingFilterCount);
                }
                int totalSeatsWithSameColor = 0;
                List<String> considerSeatId = Arrays.asList(blockedSeatKeys);
                for (int j = 0; j < seatTypeCodes.length; j++) {


                    // && binds tighter than ||, so each clause pairs one berth position with one
                    // key. Seats of type "3" count under key 21 to 24 for berth positions 0 to 3.
                    // They count under key "3" only when blockedSeatKeys has no key for their
                    // berth.
                    if (seatTypeCodes[j].equals("3")) {
                        if (berthPositions[j] == 0 && blockedSeatKeys[pendingFilterCount].equals("21") || berthPositions[j] == 1 && blockedSeatKeys[pendingFilterCount].equals("22")) {
                            totalSeatsWithSameColor++;
                        } else if (berthPositions[j] == 2 && blockedSeatKeys[pendingFilterCount].equals("23")) {
                            totalSeatsWithSameColor++;
                        } else if (berthPositions[j] == 3 && blockedSeatKeys[pendingFilterCount].equals("24")) {
                            totalSeatsWithSameColor++;
                        } else if (blockedSeatKeys[pendingFilterCount].equals("3")) {
                            if (berthPositions[j] == 0 && !considerSeatId.contains("21") || berthPositions[j] == 2 && !considerSeatId.contains("23") || berthPositions[j] == 3 && !considerSeatId.contains("24") || berthPositions[j] == 1 && !considerSeatId.contains("22")) {
                                totalSeatsWithSameColor++;
                            }
                        }
                    } else {
                        // Other seats count when their type code equals the key, except those
                        // whose hideFlagsC value is 3. seatTypeCodes, berthPositions and
                        // hideFlagsC are read at the same index j.
                        if (blockedSeatKeys[pendingFilterCount].equals(seatTypeCodes[j]) && hideFlagsC[j] != 3) {

                            totalSeatsWithSameColor++;
                        }
                    }
                }

                TextView valueButton = new TextView(activity);
                valueButton.setText(labels[pendingFilterCount] + " - " + totalSeatsWithSameColor);
                valueButton.setGravity(Gravity.CENTER);
                valueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                valueButton.setPadding(5, 5, 5, 5);
                valueButton.setLayoutParams(buttonParams);
                int parsedColor = Color.parseColor(colors[pendingFilterCount]);
                int[] gradientColors = new int[]{parsedColor, parsedColor};
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                drawable.setStroke(1, redColor);
                valueButton.setBackground(drawable);
                // The count is copied into an effectively final local so the click listener can
                // read it.
                int countCopy = totalSeatsWithSameColor;
                valueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The key is recovered from the text, not from the index. The text is
                        // split on " - " and matched against labels. A label containing " - ", or
                        // a repeated label, maps to the first match.
                        String[] textArr = valueButton.getText().toString().trim().split(" - ");
                        String bookingId = "0";
                        if (labels != null && labels.length > 0 && textArr != null && textArr.length > 0) {
                            for (int j = 0; j < labels.length; j++) {
                                if (textArr[0].equals(labels[j])) {
                                    if (blockedSeatKeys != null && blockedSeatKeys.length > 0 && j < blockedSeatKeys.length) {
                                        bookingId = blockedSeatKeys[j];
                                        break;
                                    }

                                }
                            }
                        }
                        if (countCopy > 0) {
                            // The key must be integer text, or parseInt throws. Key 12 never opens
                            // the details screen.
                            if (bookingId != null && !bookingId.equals("") && Integer.parseInt(bookingId) != 12) {
                                // berth-specific booking types are listed under type 3
                                if (bookingId.equals("21") || bookingId.equals("22") || bookingId.equals("23") || bookingId.equals("24")) {
                                    bookingId = "3";
                                }
                                Intent intent = new Intent(activity, BookingTypeWisePNRDetailsActivity.class);

                                intent.putExtra("BookingTypeID", bookingId);

                                intent.putExtra("JourneyDate", journeyDate2);
                                intent.putExtra("RouteID", routeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("ArrangementID", arrangementId);
                                intent.putExtra("FromCityID", fromCityId);

                                startActivity(intent);

                            } else {
                                Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                pendingFilterCount++;
                row.addView(valueButton);
                pendingDrawTotal++;

                // A row is attached when it holds three buttons or the last label has been placed.
                if (col == 3 || pendingDrawTotal == totalLabels) {
                    parent.addView(row);
                    col = 0;
                }
            }
        } else {
            // Counts for the alternate labels when the default filter is off
            for (int col = 1; col <= 3 && pendingDrawTotal < totalLabels; col++) {
                if (col == 1) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(rowParams);
                    row.setGravity(Gravity.CENTER_HORIZONTAL);
                    row.setId(pendingFilterCount);
                    row.setTag(pendingFilterCount);
                }

                int totalSeatsWithSameColor = 0;
                List<String> considerSeatId = Arrays.asList(blockedSeatKeys);
                // bookingTypeIdsB, berthIndexes and altSeatTypes are read at the same index j,
                // following the same counting rules as the default branch.
                for (int j = 0; j < bookingTypeIdsB.length; j++) {
                    if (bookingTypeIdsB[j].equals("3")) {
                        // Berth-specific booking types
                        if (berthIndexes[j] == 0 && blockedSeatKeys[pendingFilterCount].equals("21") || berthIndexes[j] == 1 && blockedSeatKeys[pendingFilterCount].equals("22")) {
                            totalSeatsWithSameColor++;
                        } else if (berthIndexes[j] == 2 && blockedSeatKeys[pendingFilterCount].equals("23")) {
                            totalSeatsWithSameColor++;
                        } else if (berthIndexes[j] == 3 && blockedSeatKeys[pendingFilterCount].equals("24")) {
                            totalSeatsWithSameColor++;
                        } else if (blockedSeatKeys[pendingFilterCount].equals("3")) {
                            if (berthIndexes[j] == 0 && !considerSeatId.contains("21") || berthIndexes[j] == 2 && !considerSeatId.contains("23") || berthIndexes[j] == 3 && !considerSeatId.contains("24") || berthIndexes[j] == 1 && !considerSeatId.contains("22")) {
                                totalSeatsWithSameColor++;
                            }
                        }
                    } else {
                        if (blockedSeatKeys[pendingFilterCount].equals(bookingTypeIdsB[j]) && altSeatTypes[j] != 3) {
                            totalSeatsWithSameColor++;
                        }
                    }
                }

                TextView valueButton = new TextView(activity);
                // The button text comes from altSeatIds, but the number of buttons still follows
                // labels.length. altSeatIds must therefore be at least as long as labels.
                valueButton.setText(altSeatIds[pendingFilterCount] + " - " + totalSeatsWithSameColor);
                valueButton.setGravity(Gravity.CENTER);
                valueButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                valueButton.setPadding(5, 5, 5, 5);
                valueButton.setLayoutParams(buttonParams);
                int parsedColor = Color.parseColor(colors[pendingFilterCount]);
                int[] gradientColors = new int[]{parsedColor, parsedColor};
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                drawable.setStroke(1, redColor);
                valueButton.setBackground(drawable);
                int countCopy = totalSeatsWithSameColor;
                valueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Matching is against altSeatIds, so the recovered key follows the text
                        // shown on the button.
                        String[] textArr = valueButton.getText().toString().trim().split(" - ");
                        String bookingId = "0";
                        if (altSeatIds != null && altSeatIds.length > 0 && textArr != null && textArr.length > 0) {
                            for (int j = 0; j < altSeatIds.length; j++) {
                                if (textArr[0].equals(altSeatIds[j])) {
                                    if (blockedSeatKeys != null && blockedSeatKeys.length > 0 && j < blockedSeatKeys.length) {
                                        bookingId = blockedSeatKeys[j];
                                        break;
                                    }

                                }
                            }
                        }
                        if (countCopy > 0) {

                            if (bookingId != null && !bookingId.equals("") && Integer.parseInt(bookingId) != 12) {
                                if (bookingId.equals("21") || bookingId.equals("22") || bookingId.equals("23") || bookingId.equals("24")) {
                                    bookingId = "3";
                                }
                                Intent intent = new Intent(activity, BookingTypeWisePNRDetailsActivity.class);
                                intent.putExtra("BookingTypeID", bookingId);

                                intent.putExtra("JourneyDate", journeyDate2);
                                intent.putExtra("RouteID", routeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("TimeID", timeId);
                                intent.putExtra("ArrangementID", arrangementId);
                                intent.putExtra("FromCityID", fromCityId);
                                startActivity(intent);

                            } else {
                                Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(activity, "No Booking Details Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                pendingFilterCount++;
                row.addView(valueButton);
                pendingDrawTotal++;

                if (col == 3 || pendingDrawTotal == totalLabels) {
                    parent.addView(row);
                    col = 0;
                }
            }
        }
    }

}
