/*
 * Fills one agent-report row from an AgentReportRow. setSummary stores the row, sets a dirty bit
 * and requests a rebind. executeBindings then reads twelve string getters and writes them into
 * fareText1 to fareText12 through BindingAdapters.setText. The constructor collects 13 views by
 * binding tag, gives slots 1 to 12 to the FareSummaryBinding superclass and keeps slot 0, the
 * LinearLayout root, for itself. mDirtyFlags, guarded by synchronized(this), links the setter,
 * hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.bindingadapters.BindingAdapters;

/**
 * Binds the AgentReportRow held in `summary` onto twelve fareText views, each with the getter its
 * column header names (slots 1 to 12: Sr. No., user, PNR, booking type, journey date, journey
 * time, route, seats, refund charge, fare, GST, amount). sViewsWithIds is null because every view
 * in the layout is reached by its bound slot, not by id.
 */
public class ItemBusInfoBinding extends FareSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemBusInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the array length, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBusInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its views, not in slot
        // order: bindings[12] comes first and bindings[2] last. Reordering them would attach
        // fields to the wrong TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the only view this class keeps itself. Its tag is cleared along with the
        // twelve text views, after mapBindings has used the tags to find them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fareText1.setTag(null);
        this.fareText2.setTag(null);
        this.fareText3.setTag(null);
        this.fareText4.setTag(null);
        this.fareText5.setTag(null);
        this.fareText6.setTag(null);
        this.fareText7.setTag(null);
        this.fareText8.setTag(null);
        this.fareText9.setTag(null);
        this.fareText10.setTag(null);
        this.fareText11.setTag(null);
        this.fareText12.setTag(null);
        setRootTag(root);
        resetDirtyFlags();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and zero under the lock; a setSummary racing with this pass sets a new bit and
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow dataObj = this.summary;
        java.lang.String dataObjCCreditedQyantity = null;
        java.lang.String dataObjDCreatedUser = null;
        java.lang.String dataObjLRefundAmt = null;
        java.lang.String dataObjGReverseAmount = null;
        java.lang.String dataObjJUserCode = null;
        java.lang.String dataObjVPackageNumber = null;
        java.lang.String dataObjUAgentCity = null;
        java.lang.String dataObjKDepositeMadeAt = null;
        java.lang.String dataObjREmpAddress = null;
        java.lang.String dataObjCCreditedDepositDate = null;
        java.lang.String dataObjIUserName = null;
        java.lang.String dataObjBAgentName = null;


        // Bit 0x1 comes from setSummary and 0x2 from resetDirtyFlags. Any of them, for example
        // flags 0x2 after construction, makes all twelve getters be reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // The local names do not follow the getters they hold. For example,
                // dataObjCCreditedQyantity holds getBookingType and dataObjIUserName holds
                // getBaseFare, so follow the assignment, not the name, when changing a mapping. A
                // null row leaves all twelve locals null, and those nulls are still passed to the
                // views.
                if (dataObj != null) {
                    // read dataObj.getBookingType()
                    dataObjCCreditedQyantity = dataObj.getBookingType();
                    // read dataObj.getUserName()
                    dataObjDCreatedUser = dataObj.getUserName();
                    // read dataObj.getJMPayableAmount()
                    dataObjLRefundAmt = dataObj.getJMPayableAmount();
                    // read dataObj.getGst()
                    dataObjGReverseAmount = dataObj.getGst();
                    // read dataObj.getJMJourneyStartDate()
                    dataObjJUserCode = dataObj.getJMJourneyStartDate();
                    // read dataObj.getSubRouteName()
                    dataObjVPackageNumber = dataObj.getSubRouteName();
                    // read dataObj.getSrNo()
                    dataObjUAgentCity = dataObj.getSrNo();
                    // read dataObj.getJmPNRNO()
                    dataObjKDepositeMadeAt = dataObj.getJmPNRNO();
                    // read dataObj.getRefundCharge()
                    dataObjREmpAddress = dataObj.getRefundCharge();
                    // read dataObj.getTotalSeat()
                    dataObjCCreditedDepositDate = dataObj.getTotalSeat();
                    // read dataObj.getBaseFare()
                    dataObjIUserName = dataObj.getBaseFare();
                    // read dataObj.getJMJourneyCityTime()
                    dataObjBAgentName = dataObj.getJMJourneyCityTime();
                }
        }
        // Resulting mapping: fareText1 getJMPayableAmount, fareText2 getBaseFare, fareText3
        // getBookingType, fareText4 getGst, fareText5 getJMJourneyStartDate, fareText6 getJmPNRNO,
        // fareText7 getJMJourneyCityTime, fareText8 getRefundCharge, fareText9 getSrNo, fareText10
        // getSubRouteName, fareText11 getTotalSeat, fareText12 getUserName.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.fareText1, dataObjLRefundAmt);
            BindingAdapters.setText(this.fareText2, dataObjIUserName);
            BindingAdapters.setText(this.fareText3, dataObjCCreditedQyantity);
            BindingAdapters.setText(this.fareText4, dataObjGReverseAmount);
            BindingAdapters.setText(this.fareText5, dataObjJUserCode);
            BindingAdapters.setText(this.fareText6, dataObjKDepositeMadeAt);
            BindingAdapters.setText(this.fareText7, dataObjBAgentName);
            BindingAdapters.setText(this.fareText8, dataObjREmpAddress);
            BindingAdapters.setText(this.fareText9, dataObjUAgentCity);
            BindingAdapters.setText(this.fareText10, dataObjVPackageNumber);
            BindingAdapters.setText(this.fareText11, dataObjCCreditedDepositDate);
            BindingAdapters.setText(this.fareText12, dataObjDCreatedUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSummary(com.galnofen.its.busconnect.api.response.AgentReportResponse.AgentReportRow Summary) {

        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops any pending 0x1. 0x2 alone still forces a
     * full reread.
     */
    public void resetDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
