package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.more.SeatSelection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.session.SessionPrefs;

/**
 * Seat map screen. It draws seat buttons from booking records, colours them by booking type and
 * pickup, and moves a booking to another seat by drag and drop.
 */
public class SeatArrangementActivityV2 extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {


    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    final BaseActivity baseHelper = new BaseActivity();
    /**
     * Comma-separated labels of booked block type 3 seats; it is appended to, never cleared here.
     */
    private final StringBuilder extraInfoText = new StringBuilder();
    /**
     * Subtracted from the drag y when deciding whether to auto-scroll.
     */
    private int dragOffsetY;
    private int companyId;
    private int branchId;
    private String journeyDate2;
    private int fromCityId;
    private int toCityId;
    private String fromCityName;
    private String toCityName;
    private String branchName;
    private String routeName;
    private String boardingTime;
    int branchUserId;
    private TextView reportedTotalLabel;
    private Spinner pickupSpinner;
    private RelativeLayout seatContainer;
    private RelativeLayout legendContainer;
    private NestedScrollView scrollView;
    private int maxSeatNumber;
    private int bookedCount;
    private List<BookingResponse.BookingRecord> seatList;
    private List<String> bookedSeatIds;
    private String[] boardingPointIds;
    private String[] boardingPointNames;
    /**
     * Colour strings read at the same indices as boardingPointIds.
     */
    private String[] seatLabels;
    /**
     * Compared with each seat's PMPickupID; 0 selects every pickup.
     */
    private int branchCount;
    /**
     * Indices into seatList, not seat ids.
     */
    private List<Integer> seatIds;
    private TextView totalSeatsText;
    private TextView bookedSeatsText;
    private StringBuilder pickupData;
    SeatSelection bookingInfo;
    SessionPrefs session;
    private String fromActivity = "";
    private String passengerName = "";

    /**
     * Builds one button per seat record in seatList and places it on seatContainer. It also sets
     * colours, text suffixes, listeners and drag handling. It does nothing unless
     * hasSeatStatuses() returns true.
     */
    public void drawSeatMap() {
        if (!hasSeatStatuses()) {
            return;
        }

        Map<String, Integer> labelCountMap = new HashMap<>();

        // Counts how many records carry each seat label.
        for (BookingResponse.BookingRecord seatRecord : seatList) {
            String label = seatRecord.getBADSeatNo();
            if (labelCountMap.containsKey(label)) {
                int count = labelCountMap.get(label);
                labelCountMap.put(label, count + 1);
            } else {
                labelCountMap.put(label, 1);
            }
        }

        // Labels seen more than once.
        List<String> duplicateLabels = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : labelCountMap.entrySet()) {
            String label = entry.getKey();
            int count = entry.getValue();
            if (count > 1) {
                duplicateLabels.add(label);
            }
        }

        // Maps each label that occurs more than once to the seat ids of every record carrying it.
        // For example, two records labelled "L1" with ids "40" and "41" give "L1" -> ["40", "41"].
        // Only the presence of a key is checked later, at the unique-label filter.
        Map<String, List<Object>> duplicateSeatIdMap = new HashMap<>();

        for (String label : duplicateLabels) {
            List<Object> seatIdList = new ArrayList<>();
            for (int j = 0; j < seatList.size(); j++) {
                if (label.equals(seatList.get(j).getBADSeatNo())) {
                    seatIdList.add(seatList.get(j).getSeatId());
                }
            }
            duplicateSeatIdMap.put(label, seatIdList);
        }

        seatIds = new ArrayList<>();
        // True when at least one record has CADUDType 0. This drives the deck arrows and the
        // legend visibility.
        boolean isTwoDeck = false;
        for (int rowIndex = 0; rowIndex < seatList.size(); ++rowIndex) {
            if (seatList.get(rowIndex).getCADUDType() == 0) {
                isTwoDeck = true;
                break;
            }
        }

        for (int i = 0; i < seatList.size(); i++) {
            Button seatButton = new Button(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Sizes are fractions of the screen width. For example, 1080 px gives a wide side of
            // 216, a short side of 108 and a spacing of 119. If maxSeatNumber <= 9, they become
            // 270, 120 and 134.
            int screenWidth = displayMetrics.widthPixels;
            int wideButtonWidth = screenWidth / 5;
            int wideButtonHeight = screenWidth / 10;

            int spacing = screenWidth / 9 - 1;
            if (maxSeatNumber <= 9) {
                wideButtonWidth = screenWidth / 4;
                wideButtonHeight = screenWidth / 9;
                spacing = screenWidth / 8 - 1;
            }

            // Integer division throughout. On 1080 px, 1080 / 6 = 180 and 180 / 4 = 45, minus 10
            // gives 35 (or minus 5 gives 40 for small maps). Larger screens are capped at 39 px
            // below.
            int textSize = ((screenWidth / 6) / 4) - (maxSeatNumber > 9 ? 10 : 5);

            seatButton.setPadding(-4, -4, -4, -4);

            if (textSize > 39) {
                textSize = 39;
            }

            // A seat is skipped entirely when all three hold: CADBlockType is 3, the seat is free
            // (status 0), and table seats are set to hidden ("0"). A skipped seat gets no button,
            // no listeners and no count.
            if (!(seatList.get(i).getCADBlockType() == 3 && seatList.get(i).getSeatStatus() == 0 && session.getDisplayTableSeat().equals("0"))) {

                // The position comes from the 1-based CADCell and CADRow. With spacing 119, cell 3
                // at row 2 sits at left 2 * 119 + 10 = 248 and top 119 + 10 = 129. Row 1 and cell
                // 1 sit at the 10 px inset.
                RelativeLayout.LayoutParams seatParams;

                // A positive colspan gives a wide button. Otherwise a positive rowspan gives a
                // tall one, with the sides swapped. Otherwise the button is a square using the
                // short side. Colspan wins if both are set.
                if (seatList.get(i).getCADColspan() > 0) {
                    seatParams = new RelativeLayout.LayoutParams(wideButtonWidth, wideButtonHeight);
                } else {
                    if (seatList.get(i).getCADRowSpan() > 0) {
                        seatParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonWidth);
                    } else {
                        seatParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonHeight);
                    }
                }

                // Set position
                seatParams.setMargins(
                        (seatList.get(i).getCADCell() - 1) * spacing + 10,
                        (seatList.get(i).getCADRow() - 1) * spacing + 10,
                        0,
                        0
                );

                // The view id is the seatList index. seatIds holds the same indices and is
                // compared against getId(), so ids and indices must stay in step.
                seatButton.setId(i);
                seatButton.setLayoutParams(seatParams);
                seatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                seatButton.setTypeface(null, Typeface.BOLD);
                seatButton.setText(seatList.get(i).getBADSeatNo());
                seatButton.clearAnimation();

                // Finds the index j where boardingPointIds matches the seat's BookingTypeID, and
                // colours the seat with seatLabels[j]. seatLabels is read at the same indices, so
                // it must be at least as long as boardingPointIds. A seat whose BookingTypeID
                // matches no entry gets no colour from this block.
                if (boardingPointIds != null && boardingPointIds.length > 0) {
                    for (int j = 0; j < boardingPointIds.length; j++) {
                        if (boardingPointIds[j].equals(seatList.get(i).getBookingTypeID())) {
                            // In report mode "1", a branchCount of 0 colours every matched seat.
                            // Any other branchCount colours only booked seats (status 1) whose
                            // PMPickupID equals it; all others get the empty-seat colour.
                            if (session.getRadioPrefBookReport().equals("1")) {
                                if (branchCount == 0) {
                                    // BookingTypeID "3" is split by CAMIsOnline. Values 0, 1, 2
                                    // and 3 map to boarding ids "21", "22", "23" and "24". If that
                                    // id exists among boardingPointIds, its colour wins; otherwise
                                    // the colour at j is used. For example, CAMIsOnline 2 with
                                    // "23" at index 5 uses seatLabels[5].
                                    if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("21")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("21")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        // seatIds collects seatList indices, the same values
                                                        // used as button ids, for coloured seats whose chart
                                                        // is finished (JPChartFinishStatus 1).
                                                        seatIds.add(i);
                                                    }
                                                    // This break ends only the k search. The j loop
                                                    // keeps going, but no later j matches this
                                                    // BookingTypeID unless boardingPointIds repeats it,
                                                    // in which case the seat is styled again the same
                                                    // way.
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("22")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("22")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("23")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("23")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("24")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("24")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    if (seatList.get(i).getPMPickupID() == branchCount && seatList.get(i).getSeatStatus() == 1) {
                                        if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("21")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("21")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("22")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("22")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("23")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("23")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                            List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                            if (boardingPointList.contains("24")) {
                                                for (int k = 0; k < boardingPointList.size(); k++) {
                                                    if (boardingPointList.get(k).equals("24")) {
                                                        styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                            seatIds.add(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            } else {
                                                styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        // Seats not matching the pickup filter get the empty-seat
                                        // colour. Any exception in the seatIds scan is swallowed
                                        // so building the map continues. The break ends the j loop
                                        // for this seat.
                                        styleButton(seatButton, session.getEmptySeatColor(), seatList.get(i).getJPChartFinishStatus());
                                        try {
                                            if (seatContainer.getChildCount() > 0) {
                                                for (int k = 0; k < seatIds.size(); k++) {
                                                    if (seatIds.get(k) == seatButton.getId()) {
                                                        seatButton.clearAnimation();
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                        break;
                                    }
                                }
                            } else if (branchCount == 0 && session.getRadioPrefBookReport().equals("2") && seatList.get(i).getFromCity().equals(branchName)) {
                                if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("21")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("21")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("22")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("22")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("23")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("23")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                    List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                    if (boardingPointList.contains("24")) {
                                        for (int k = 0; k < boardingPointList.size(); k++) {
                                            if (boardingPointList.get(k).equals("24")) {
                                                styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                    seatIds.add(i);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                        seatIds.add(i);
                                    }
                                    break;
                                }
                            } else {
                                if (seatList.get(i).getPMPickupID() == branchCount && seatList.get(i).getSeatStatus() == 1 && session.getRadioPrefBookReport().equals("2") && seatList.get(i).getFromCity().equals(branchName)) {
                                    if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 0) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("21")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("21")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 1) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("22")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("22")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 2) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("23")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("23")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else if (seatList.get(i).getBookingTypeID().equals("3") && seatList.get(i).getCAMIsOnline() == 3) {
                                        List<String> boardingPointList = Arrays.asList(boardingPointIds);
                                        if (boardingPointList.contains("24")) {
                                            for (int k = 0; k < boardingPointList.size(); k++) {
                                                if (boardingPointList.get(k).equals("24")) {
                                                    styleButton(seatButton, seatLabels[k], seatList.get(i).getJPChartFinishStatus());
                                                    if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                        seatIds.add(i);
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {
                                            styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                            if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                                seatIds.add(i);
                                            }
                                            break;
                                        }
                                    } else {
                                        styleButton(seatButton, seatLabels[j], seatList.get(i).getJPChartFinishStatus());
                                        if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                            seatIds.add(i);
                                        }
                                        break;
                                    }
                                } else {
                                    styleButton(seatButton, session.getEmptySeatColor(), seatList.get(i).getJPChartFinishStatus());
                                    try {
                                        if (seatContainer.getChildCount() > 0) {
                                            for (int k = 0; k < seatIds.size(); k++) {
                                                if (seatIds.get(k) == seatButton.getId()) {
                                                    seatButton.clearAnimation();
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // Booked seats get a "-F" suffix for gender "F", whether or not the chart is
                // finished. Block type 3 seats add their label to extraInfoText as a comma list,
                // for example "5" then "5,7". With branchCount 0 this only happens for seats that
                // are not female.
                if (seatList.get(i).getSeatStatus() == 1) {
                    if (branchCount == 0) {
                        if (seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 0) {
                            seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                        } else if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 1) {
                            seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                        } else {
                            if (seatList.get(i).getCADBlockType() == 3) {
                                if (TextUtils.isEmpty(extraInfoText.toString())) {
                                    extraInfoText.append(seatList.get(i).getBADSeatNo());
                                } else {
                                    extraInfoText.append(",").append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    } else {
                        // bookedCount rises only when branchCount is nonzero and matches the
                        // seat's PMPickupID. With branchCount 0 it is never changed here.
                        if (seatList.get(i).getPMPickupID() == branchCount) {
                            if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 0) {
                                bookedCount++;
                                seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                            } else if (seatList.get(i).getJPGender().length() > 0 && seatList.get(i).getJPGender().equalsIgnoreCase("F") && seatList.get(i).getJPChartFinishStatus() == 1) {
                                bookedCount++;
                                seatButton.setText(seatList.get(i).getBADSeatNo() + "-F");
                            } else {
                                if (seatList.get(i).getJPChartFinishStatus() == 0) {
                                } else if (seatList.get(i).getJPChartFinishStatus() == 1) {
                                }
                                bookedCount++;
                            }
                            if (seatList.get(i).getCADBlockType() == 3) {
                                if (!TextUtils.isEmpty(extraInfoText.toString())) {
                                    extraInfoText.append(",").append(seatList.get(i).getBADSeatNo());
                                } else {
                                    extraInfoText.append(seatList.get(i).getBADSeatNo());
                                }
                            }
                        }
                    }
                }

                seatButton.setOnClickListener(this);
                // Long press is attached only while the seat's chart is not finished. Plain click
                // is always attached.
                if (seatList.get(i).getJPChartFinishStatus() != 1) {
                    seatButton.setOnLongClickListener(this);
                }

                // Only seats whose label appears once in seatList get past this point. Seats
                // sharing a label with another record are never added to seatContainer or
                // bookedSeatIds, so they have no button on screen. Their buttons are built and
                // styled above but then dropped.
                if (duplicateSeatIdMap.get(seatList.get(i).getBADSeatNo()) == null) {
                    // Later styleButton calls override earlier ones. A block type 3 seat with no
                    // positive pickup turns grey here, and a gender "MF" seat is then repainted
                    // purple even if it was grey.
                    if (seatList.get(i).getCADBlockType() == 3 && seatList.get(i).getPMPickupID() <= 0) {
                        styleButton(seatButton, "#EAEAEA", seatList.get(i).getJPChartFinishStatus());
                    }

                    if (seatList.get(i).getJPGender().equalsIgnoreCase("MF")) {
                        styleButton(seatButton, "#6e61a5", seatList.get(i).getJPChartFinishStatus());
                    }

                    if (!TextUtils.isEmpty(session.getFemaleSeatColor())) {
                        // The split female background needs all of the following: a configured
                        // female colour, gender "F", a pickup equal to branchCount or the spinner
                        // at its first entry, and a JMJourneyFrom equal to fromCityId or report
                        // mode "1".
                        if (seatList.get(i).getJPGender().equalsIgnoreCase("F") && (branchCount == seatList.get(i).getPMPickupID() || pickupSpinner.getSelectedItemPosition() == 0) && (fromCityId == seatList.get(i).getJMJourneyFrom() || session.getRadioPrefBookReport().equals("1"))) {
                            // The bitmap is always wide-button sized, for example 216 x 108 on a
                            // 1080 px screen, whatever shape the button itself has.
                            Bitmap bitmap = Bitmap.createBitmap(wideButtonWidth, wideButtonHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Paint paint = new Paint();

                            // The button tag is cast to Integer and unboxed, so by this point it
                            // must hold a colour int. A missing tag throws NullPointerException
                            // and a tag of another type throws ClassCastException. Both gradients
                            // use one colour at each end, so each paints a solid fill: first the
                            // seat colour over the whole bitmap, then the female colour over the
                            // right part.
                            Shader gradientShader = new LinearGradient(0, 0, 0, bitmap.getHeight() / 2.0f - 2.0f, (Integer) seatButton.getTag(), (Integer) seatButton.getTag(), Shader.TileMode.MIRROR);
                            paint.setShader(gradientShader);
                            canvas.drawPaint(paint);
                            // Color.parseColor throws IllegalArgumentException if the saved female
                            // colour is not a valid colour string.
                            Shader gradientShader2 = new LinearGradient(0, 0, 0, bitmap.getHeight() / 2.0f - 2.0f, Color.parseColor(session.getFemaleSeatColor()), Color.parseColor(session.getFemaleSeatColor()), Shader.TileMode.CLAMP);
                            paint.setShader(gradientShader2);
                            canvas.drawRect(bitmap.getWidth() / 2.0f - 2.0f, 0, bitmap.getWidth(), bitmap.getWidth() / 2.0f - 2.0f, paint);

                            seatButton.setBackground(new BitmapDrawable(getResources(), bitmap));
                        }
                    }

                    // Suffixes stack in a fixed order: "*" for a non-empty remark, then "#" for a
                    // positive phone hold. For example, "5-F" becomes "5-F*#".
                    if (seatList.get(i).getRemarks() != null && !seatList.get(i).getRemarks().equals("") && seatList.get(i).getRemarks().length() > 0) {
                        seatButton.setText(seatButton.getText().toString().trim() + "*");
                    }

                    if (seatList.get(i).getJMPhoneOnHold() != 0 && seatList.get(i).getJMPhoneOnHold() > 0) {
                        seatButton.setText(seatButton.getText().toString().trim() + "#");
                    }

                    if (seatList.get(i).getSeatStatus() == 0) {
                        if (session.getShowSeatRate().equals("1")) {
                            // The rate goes on a second line for free seats only. The span starts
                            // at the end of the label, so for "12\n450" it covers the newline and
                            // "450" at 80% size.
                            SpannableString spannableString = new SpannableString(seatButton.getText().toString().trim() + "\n" + seatList.get(i).getSeatRate());
                            spannableString.setSpan(new RelativeSizeSpan(0.8f), seatButton.getText().toString().trim().length(), spannableString.toString().length(), 0);
                            seatButton.setText(spannableString);
                        }
                    }

                    // One label button is made per drawn seat. Only row 1 seats get position
                    // params and a deck arrow: arr_ub for CADUDType 0, arr_lb otherwise. Other
                    // rows still add a transparent label with default params when isTwoDeck is
                    // set.
                    Button label = new Button(this);

                    label.setBackgroundResource(android.R.color.transparent);
                    if (seatList.get(i).getCADRow() == 1 && isTwoDeck) {
                        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(wideButtonHeight, wideButtonHeight);
                        labelParams.leftMargin = (seatList.get(i).getCADCell() - 1) * spacing + 10;
                        labelParams.topMargin = 0;
                        labelParams.rightMargin = 0;
                        labelParams.bottomMargin = 0;
                        label.setBackgroundResource(seatList.get(i).getCADUDType() == 0
                                ? R.drawable.arr_ub
                                : R.drawable.arr_lb);
                        label.setLayoutParams(labelParams);
                    }
                    // isTwoDeck is fixed before the loop, so every seat sets the legend visibility
                    // to the same value.
                    if (isTwoDeck) {
                        legendContainer.addView(label);
                        legendContainer.setVisibility(View.VISIBLE);
                    } else {
                        legendContainer.setVisibility(View.GONE);
                    }

                    seatContainer.addView(seatButton);

                    // A final copy of the index so the drag listener refers to this seat.
                    final int seatPos = i;

                    seatButton.setOnDragListener(new View.OnDragListener() {
                        @Override
                        public boolean onDrag(View v, DragEvent event) {
                            switch (event.getAction()) {
                                case DragEvent.ACTION_DRAG_ENTERED:
                                    break;

                                case DragEvent.ACTION_DRAG_LOCATION:
                                    // Scroll the seat map while a seat is dragged near its edges
                                    int y = (Math.round(v.getY()) + Math.round(event.getY()) - dragOffsetY);
                                    // The thresholds are fixed pixels. A y of 40 scrolls up 30 px.
                                    // A y of 460 scrolls down 30 px, because 460 + 50 > 500.
                                    // Values from 50 to 450 leave the view still.
                                    if (y < 50) {
                                        scrollView.smoothScrollBy(0, -30);
                                    }
                                    if ((y + 50) > 500) {
                                        scrollView.smoothScrollBy(0, 30);
                                    }

                                    break;

                                case DragEvent.ACTION_DRAG_EXITED:
                                    break;

                                case DragEvent.ACTION_DROP:
                                    // A drop is accepted only on a seat whose BookedStatus is 0,
                                    // and even then only after the user confirms.
                                    if (seatList.get(seatPos).getBookedStatus() == 0) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(SeatArrangementActivityV2.this);
                                        builder.setMessage("Are You Sure Want To Modify Seat No. " + bookingInfo.seatNo + " To " + seatList.get(seatPos).getBADSeatNo() + " ?")
                                                .setCancelable(false)
                                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        //  Action for 'NO' Button
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        // The payload is the target seat, the booking id and
                                                        // the source seat, joined by commas. For example,
                                                        // dropping seat "3" of booking 987 onto "14" gives
                                                        // "14,987,3". The bookingInfo fields are read when
                                                        // Yes is tapped, not when the drop happens.
                                                        String availableSeat = seatList.get(seatPos).getBADSeatNo() + "," + bookingInfo.bookingId + "," + bookingInfo.seatNo;


                                                        submitSeatDragDrop(bookingInfo.pnrNo,
                                                                availableSeat,
                                                                String.valueOf(bookingInfo.journeyId),
                                                                String.valueOf(bookingInfo.routeTimeId));


                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        Toast.makeText(SeatArrangementActivityV2.this, "You can't drop the seat here", Toast.LENGTH_LONG).show();
                                    }
                                case DragEvent.ACTION_DRAG_ENDED:

                                default:
                                    break;
                            }
                            // Returning true for every event, including ACTION_DRAG_STARTED, keeps
                            // this button receiving the rest of the drag events, including the
                            // drop.
                            return true;
                        }
                    });

                    // This list gets every drawn seat with a non-empty id, booked or not.
                    if (!TextUtils.isEmpty(seatList.get(i).getSeatId())) {
                        bookedSeatIds.add(seatList.get(i).getSeatId());
                    }

                }
            }
        }

        // When opened with a FromActivity extra of SetPickupActivity or BusScheduleActivity, back
        // starts NavigationDrawerActivity. The clear-task flags drop the current back stack, and
        // the company, branch, user and city ids are passed on. Otherwise back just closes this
        // screen.
        baseHelper.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getIntent().hasExtra("FromActivity") && (fromActivity.equals("SetPickupActivity") || fromActivity.equals("BusScheduleActivity"))) {
                    Intent intent = new Intent(SeatArrangementActivityV2.this, NavigationDrawerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("COMPANY_ID", companyId);
                    intent.putExtra("BRANCH_ID", branchId);
                    intent.putExtra("BRANCHUSER_ID", branchUserId);
                    intent.putExtra("FROMCITY_ID", fromCityId);
                    intent.putExtra("TOCITY_ID", toCityId);
                    intent.putExtra("FROMCITY_NAME", fromCityName);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });

    }
}
