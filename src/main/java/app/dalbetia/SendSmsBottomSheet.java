/*
 * Opens as a bottom-sheet dialog whose content is inflated and bound in onCreateDialog. bindViews
 * then finds the pager, tabs and title and calls buildRouteMap, which finishes by building the
 * pager, so the pager and tab views must be looked up before it runs. buildRouteMap keeps only
 * bookings of type "1" or "3" and groups them by PNR number, and setupPager turns the raw date
 * into yyyy-MM-dd for the tabs. The app bar starts with zero height and is raised to the action
 * bar height when the sheet expands. Hiding the sheet, or tapping cancel, dismisses it.
 */
package app.dalbetia;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.api.response.BusConnectResponse;
import com.galnofen.its.busconnect.api.response.PickupResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import app.ui.binding.AppBarContentBinding;
import com.galnofen.its.busconnect.fragment.SendSMSRouteCancelledFragment;

/**
 * Bottom sheet with six SMS tabs built from one set of bookings. Each tab gets the same merged
 * route map, ids and formatted date.
 */
public class SendSmsBottomSheet extends BottomSheetDialogFragment {

    AppBarContentBinding binding;
    BottomSheetBehavior behavior;
    ViewPager viewPager;
    private ImageButton cancelButton;
    private TabLayout tabLayout;
    private TextView titleText;
    private final String tag = "SendSMSDialog";
    /**
     * Bookings given to the constructor. bindViews reads the first element for the title, so the
     * list must be non-empty.
     */
    private List<BookingResponse.BookingRecord> items;
    private Context context;
    private ArrayList<String> spinnerItems;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Maps a PNR number to the first kept booking with that number; its temporary seat text holds
     * every seat of that PNR.
     */
    private HashMap<String, BookingResponse.BookingRecord> routeMap;
    /**
     * Insertion-ordered, so the first booking found for a PNR is the first one in the order of
     * items.
     */
    private LinkedHashSet<BookingResponse.BookingRecord> validRoutes;
    private List<PickupResponse.PickupPoint> pickupPoints;
    private List<BusConnectResponse.BusType> busTypes;
    /**
     * Taken from the constructor and passed unchanged to all six tab fragments.
     */
    private int companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId;
    private String rawDate = "";
    // Input date format (dd-MM-yyyy).
    private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    // Output date format (yyyy-MM-dd).
    private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * For the framework, which recreates the sheet without arguments after a rotation or a
     * process restart. Its bookings are gone then, so onCreate closes it.
     */
    public SendSmsBottomSheet() {
    }

    /**
     * rawDate is expected as dd-MM-yyyy. The seven ids are passed unchanged, in the same order,
     * to every tab fragment.
     */
    public SendSmsBottomSheet(List<BookingResponse.BookingRecord> items, List<PickupResponse.PickupPoint> pickupPoints, int companyId, List<BusConnectResponse.BusType> busTypes, int branchId, int userId, int routeId, int routeTimeId, int fromCityId, int toCityId, String rawDate) {
        this.items = items;
        this.pickupPoints = pickupPoints;
        this.busTypes = busTypes;
        this.companyId = companyId;
        this.branchId = branchId;
        this.userId = userId;
        this.routeId = routeId;
        this.routeTimeId = routeTimeId;
        this.fromCityId = fromCityId;
        this.toCityId = toCityId;
        this.rawDate = rawDate;
    }

    /**
     * Reads the theme's actionBarSize attribute in pixels, returning 0 if the theme does not
     * define it. The TypedArray is recycled after reading.
     */
    private int getActionBarHeight() {
        TypedArray attrs = requireContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = (int) attrs.getDimension(0, 0.0F);
        attrs.recycle();
        return height;
    }

    private void buildRouteMap() {
        validRoutes = new LinkedHashSet<>();

        for (BookingResponse.BookingRecord record : items) {
            // Each booking's temporary seat text is reset to its own seat number first, so
            // repeated runs do not stack merged text.
            record.setTempBADSeatNo(record.getBADSeatNo());
            // Only booking types "1" and "3" are kept. A null booking type throws here.
            if (record.getBookingTypeID().equals("1") || record.getBookingTypeID().equals("3")) {
                validRoutes.add(record);
            }
        }

        // Collects the distinct PNR numbers among the kept bookings.
        Set<String> uniqueKeys = validRoutes.stream()
                .map(BookingResponse.BookingRecord::getJMPNRNO)
                .collect(Collectors.toSet());

        Map<String, BookingResponse.BookingRecord> keyObjectMap = new HashMap<>();
        // For each PNR, the first kept booking with that number is chosen as its representative,
        // via the break.
        for (String key : uniqueKeys) {
            for (BookingResponse.BookingRecord record : validRoutes) {
                if (key.equals(record.getJMPNRNO())) {
                    keyObjectMap.put(key, record);
                    break;
                }
            }
        }

        // Joins the seat numbers of all bookings that share a group key into the first booking of that key.
        routeMap = new HashMap<>();
        for (Map.Entry<String, BookingResponse.BookingRecord> entry : keyObjectMap.entrySet()) {
            String key = entry.getKey();
            BookingResponse.BookingRecord tempRecord = entry.getValue();

            for (BookingResponse.BookingRecord record : validRoutes) {
                // Example: kept bookings A, B and C share PNR P, with seats 4, 5 and 6. A is
                // first, so A is put into the map with "4"; B then makes it "4, 5" and C makes it
                // "4, 5, 6". The map ends with P pointing to A. The text is written into A itself,
                // so the same object in items carries the merged seats as well.
                if (entry.getKey().equals(record.getJMPNRNO())) {
                    if (routeMap.get(key) != null) {
                        if (routeMap.size() > 0) {
                            BookingResponse.BookingRecord tmp = routeMap.get(key);
                            tmp.setTempBADSeatNo(tempRecord.getTempBADSeatNo() + ", " + record.getBADSeatNo());
                        }
                    }
                    routeMap.put(key, tempRecord);
                }
            }
        }

        // The tabs are built only after routeMap is complete, because every tab fragment receives
        // it.
        setupPager(viewPager);
    }

    private void collapseView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
    }

    private void bindViews(View view) {
        cancelButton = view.findViewById(com.galnofen.its.busconnect.R.id.cancelBtn);
        // Must be found before buildRouteMap is called, because setupPager uses viewPager and
        // tabLayout.
        viewPager = binding.coordinator.findViewById(com.galnofen.its.busconnect.R.id.bottom_sheet_viewpager);
        tabLayout = binding.coordinator.findViewById(com.galnofen.its.busconnect.R.id.tabLayout_sendSMS);
        titleText = binding.coordinator.findViewById(com.galnofen.its.busconnect.R.id.nameToolbar);
        titleText.setText(items.get(0).getRouteName() + "  " + items.get(0).getBusNo() + "  " + items.get(0).getRouteTime());
        buildRouteMap();

        // The parent is the bottom sheet container, so this works only after the view has been set
        // as the dialog's content, as onCreateDialog does before calling here.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // The app bar is grown from the zero height set by collapseView to the
                        // action bar height. The sheet then stops being hideable.
                        setViewHeight(binding.appBar, getActionBarHeight());
                        behavior.setHideable(false);
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        // Hiding the sheet by dragging calls the same dismiss() as the cancel button.
                        dismiss();
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        cancelButton.setOnClickListener(v -> dismiss());

        // If the TabLayout's first child is a LinearLayout, a 2 by 1 pixel divider in the disabled
        // background colour is drawn between its children, inset by 10 pixels.
        View firstTabView = tabLayout.getChildAt(0);
        if (firstTabView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) firstTabView;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(com.galnofen.its.busconnect.R.color.disable_bg));
            drawable.setSize(2, 1);
            linearLayout.setDividerPadding(10);
            linearLayout.setDividerDrawable(drawable);
        }

        spinnerAdapter = new ArrayAdapter<>(context, com.galnofen.its.busconnect.R.layout.spinner_item, spinnerItems);
    }

    private void setupPager(ViewPager viewPager) {
        String formattedDate = "";
        try {
            // Reorders the date fields from day-month-year to year-month-day. If parsing fails,
            // the exception is printed and formattedDate stays as its initial value.
            Date inputDate = inputDateFormat.parse(rawDate);
            formattedDate = outputDateFormat.format(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String finalDate = formattedDate;

        // Each tab receives the same items, routeMap, ids and date. The pickup-change, bus-type
        // and address tabs take an extra list, at different argument positions in each
        // constructor.
        SendSMSRouteLateFragment sendSmsRouteLateFragment = new SendSMSRouteLateFragment(items, routeMap, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);
        RouteEarlySmsFragment sendSmsRouteEarlyFragment = new RouteEarlySmsFragment(items, routeMap, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);
        SendSMSRouteCancelledFragment sendSmsRouteCancelledFragment = new SendSMSRouteCancelledFragment(items, routeMap, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);
        SendSMSPickupChangeFragment sendSmsPickupChangeFragment = new SendSMSPickupChangeFragment(pickupPoints, items, routeMap, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);
        SendSMSBusTypeFragment sendSmsBusTypeChangeFragment = new SendSMSBusTypeFragment(items, routeMap, busTypes, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);
        SendSmsAddressFragment sendSmsAddressFragment = new SendSmsAddressFragment(items, routeMap, pickupPoints, companyId, branchId, userId, routeId, routeTimeId, fromCityId, toCityId, finalDate);

        // Child fragment manager, so the tab fragments belong to this sheet and not to its host
        // activity.
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager());
        tabAdapter.addFragment(sendSmsRouteLateFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_route_late));
        tabAdapter.addFragment(sendSmsRouteEarlyFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_route_early));
        tabAdapter.addFragment(sendSmsRouteCancelledFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_route_cancelled));
        tabAdapter.addFragment(sendSmsPickupChangeFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_pickup_change_title));
        tabAdapter.addFragment(sendSmsBusTypeChangeFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_bus_type_change));
        tabAdapter.addFragment(sendSmsAddressFragment, getResources().getString(com.galnofen.its.busconnect.R.string.txt_address_sms));

        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the first tab added, the route-late one.
        viewPager.setCurrentItem(0, true);
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet is put back into the collapsed state each time it starts. behavior already
        // exists here, because onCreateDialog runs before onStart.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(requireContext(), com.galnofen.its.busconnect.R.layout.fragment_send_sms_dialog, null);
        // The same binding's root is passed to bindViews and then to collapseView, so the app bar
        // starts at zero height.
        binding = (AppBarContentBinding) androidx.databinding.DataBindingUtil.bind(view);
        bottomSheetDialog.setContentView(view);
        this.bindViews(binding.getRoot());
        collapseView(binding.appBar);
        return bottomSheetDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, which reads items through bindViews.
        if (items == null) {
            dismiss();
        }
    }

    /**
     * Serves pre-built fragment instances. The fragments and titles lists are parallel, so a tab's
     * title sits at the same index as its fragment.
     */
    static class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Adds to both lists together, which keeps each title at the same index as its fragment.
         * The page count comes from the fragments list.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
