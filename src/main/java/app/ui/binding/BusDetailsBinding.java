/*
 * Fills the bus-details screen from one BusNoDetail object, following the data binding library's
 * generated pattern. The public constructor asks ViewDataBinding.mapBindings to collect 86 views
 * into an array. The private constructor passes them to the BookingDetailBinding superclass,
 * clears their binding tags and calls resetDirtyFlags to schedule the first pass. setBooking
 * stores the object, sets a dirty bit and requests a rebind; executeBindings later reads 23 string
 * getters and writes each into one detailText view through BindingAdapters.setText. mDirtyFlags,
 * always read and written under synchronized(this), is the state that the setters,
 * hasPendingBindings and executeBindings share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnofen.its.busconnect.R;
import app.ui.bindingadapters.BindingAdapters;

public class BusDetailsBinding extends BookingDetailBinding  {

    /**
     * No included layouts are resolved through this class, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots for views that carry no binding expression; mapBindings finds
     * these by id. Slots 0 to 23 are absent from this map and are found by their binding tags
     * instead. For example, R.id.ti_bus_info goes to slot 24, which the constructor casts to
     * TextInputLayout. A new id must get an unused slot below the array size given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ti_bus_info, 24);
        sViewsWithIds.put(R.id.actv_bus_info, 25);
        sViewsWithIds.put(R.id.btn_load, 26);
        sViewsWithIds.put(R.id.constraint_bus_details, 27);
        sViewsWithIds.put(R.id.ll_track_vehicle_details, 28);
        sViewsWithIds.put(R.id.spd_track_location, 29);
        sViewsWithIds.put(R.id.tv_track_vehicle_title, 30);
        sViewsWithIds.put(R.id.ll_view_document, 31);
        sViewsWithIds.put(R.id.spd_document, 32);
        sViewsWithIds.put(R.id.tv_view_document_title, 33);
        sViewsWithIds.put(R.id.card_driver_conductor_details, 34);
        sViewsWithIds.put(R.id.tv_driver_conductor_details, 35);
        sViewsWithIds.put(R.id.tv_driver_name_title, 36);
        sViewsWithIds.put(R.id.view_driver_name, 37);
        sViewsWithIds.put(R.id.tv_driver_contact_1_title, 38);
        sViewsWithIds.put(R.id.view_driver_contact_1, 39);
        sViewsWithIds.put(R.id.tv_driver_contact_2_title, 40);
        sViewsWithIds.put(R.id.view_driver_contact_2, 41);
        sViewsWithIds.put(R.id.tv_conductor_name_title, 42);
        sViewsWithIds.put(R.id.card_bus_insurance, 43);
        sViewsWithIds.put(R.id.tv_bus_insurance_details, 44);
        sViewsWithIds.put(R.id.tv_bus_policy_type_title, 45);
        sViewsWithIds.put(R.id.tv_bus_policy_type, 46);
        sViewsWithIds.put(R.id.view_bus_policy_type, 47);
        sViewsWithIds.put(R.id.tv_policy_number_title, 48);
        sViewsWithIds.put(R.id.view_policy_number, 49);
        sViewsWithIds.put(R.id.tv_bus_insurence_from_company_title, 50);
        sViewsWithIds.put(R.id.view_bus_insurence_from_company, 51);
        sViewsWithIds.put(R.id.tv_bus_insurance_expire_date_title, 52);
        sViewsWithIds.put(R.id.card_bus_details, 53);
        sViewsWithIds.put(R.id.tv_bus_details_title, 54);
        sViewsWithIds.put(R.id.tv_engine_no_title, 55);
        sViewsWithIds.put(R.id.view_engine_no, 56);
        sViewsWithIds.put(R.id.tv_chassis_no_title, 57);
        sViewsWithIds.put(R.id.view_chassic, 58);
        sViewsWithIds.put(R.id.tv_make_title, 59);
        sViewsWithIds.put(R.id.view_make, 60);
        sViewsWithIds.put(R.id.tv_UP_KMPL_title, 61);
        sViewsWithIds.put(R.id.tv_LW_KMPL_title, 62);
        sViewsWithIds.put(R.id.view_UP_LW_UP, 63);
        sViewsWithIds.put(R.id.tv_veh_type_title, 64);
        sViewsWithIds.put(R.id.view_veh_type, 65);
        sViewsWithIds.put(R.id.tv_reg_date_title, 66);
        sViewsWithIds.put(R.id.card_other_details, 67);
        sViewsWithIds.put(R.id.tv_other_details_details, 68);
        sViewsWithIds.put(R.id.tv_bm_taxexpire_title, 69);
        sViewsWithIds.put(R.id.view_bm_taxexpire_title, 70);
        sViewsWithIds.put(R.id.tv_bm_taxexpire2_title, 71);
        sViewsWithIds.put(R.id.view_bm_taxexpire2, 72);
        sViewsWithIds.put(R.id.tv_bm_fitness_expire_title, 73);
        sViewsWithIds.put(R.id.view_bm_fitness_expire, 74);
        sViewsWithIds.put(R.id.tv_bm_authorization_expire_title, 75);
        sViewsWithIds.put(R.id.view_bm_authorization_expire, 76);
        sViewsWithIds.put(R.id.tv_bm_permit_expire_title, 77);
        sViewsWithIds.put(R.id.view_bm_permit_expire, 78);
        sViewsWithIds.put(R.id.tv_bm_puc_expire_title, 79);
        sViewsWithIds.put(R.id.view_bm_puc_expire_expire, 80);
        sViewsWithIds.put(R.id.tv_bm_fc_valid_to_title, 81);
        sViewsWithIds.put(R.id.view_bm_fc_valid_to, 82);
        sViewsWithIds.put(R.id.tv_bm_rc_expire_title, 83);
        sViewsWithIds.put(R.id.view_bm_rc_expire, 84);
        sViewsWithIds.put(R.id.tv_bm_environment_tax_expire_title, 85);
    }


    public BusDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 86 is the array length, one more than the highest slot, 85, which holds
        // R.id.tv_bm_environment_tax_expire_title. The array is built inside the this(...)
        // argument because Java allows that call only as the first statement, and the private
        // constructor needs the array before its own super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    private BusDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type the superclass declares at that position, and
        // the order follows that declaration, not slot numbers. Both the order and the slot
        // numbers must stay in step with BookingDetailBinding's constructor and with the layout,
        // or a ClassCastException follows. For example, slot 0 must be a NestedScrollView and slot
        // 26 a MaterialButton.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[53]
            , (com.google.android.material.card.MaterialCardView) bindings[43]
            , (com.google.android.material.card.MaterialCardView) bindings[34]
            , (com.google.android.material.card.MaterialCardView) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[32]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[65]
            );
        // Slots 0 to 23 were found through their binding tags, and clearing those tags frees the
        // views' tag property. The views cleared are the scroll view and the 23 detailText views
        // that executeBindings writes.
        this.contentScrollView.setTag(null);
        this.detailText1.setTag(null);
        this.detailText3.setTag(null);
        this.detailText5.setTag(null);
        this.detailText7.setTag(null);
        this.detailText9.setTag(null);
        this.detailText11.setTag(null);
        this.detailText13.setTag(null);
        this.detailText15.setTag(null);
        this.detailText16.setTag(null);
        this.detailText21.setTag(null);
        this.detailText23.setTag(null);
        this.detailText27.setTag(null);
        this.detailText29.setTag(null);
        this.detailText32.setTag(null);
        this.detailText34.setTag(null);
        this.detailText36.setTag(null);
        this.detailText38.setTag(null);
        this.detailText40.setTag(null);
        this.detailText42.setTag(null);
        this.detailText45.setTag(null);
        this.detailText47.setTag(null);
        this.detailText50.setTag(null);
        this.detailText52.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view. It
        // and resetDirtyFlags come last because the reset requests a rebind, which must not run
        // before the views are stored.
        setRootTag(root);
        resetDirtyFlags();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, then works on the copy outside it. A
        // setBooking that runs meanwhile sets a fresh bit, and its requestRebind schedules another
        // pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below is called on the same object, even if
        // setBooking replaces booking during the pass.
        com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail dataObj = this.booking;
        java.lang.String dataObjBAuthorizationExpire = null;
        java.lang.String dataObjBMPolicyNumber = null;
        java.lang.String dataObjRegistrationDate = null;
        java.lang.String dataObjInsuranceExpireDate = null;
        java.lang.String dataObjVehicleType = null;
        java.lang.String dataObjBFcValidTo = null;
        java.lang.String dataObjConductorName = null;
        java.lang.String dataObjBRcExpire = null;
        java.lang.String dataObjPermitExpire = null;
        java.lang.String dataObjTaxExpire2 = null;
        java.lang.String dataObjTaxExpire = null;
        java.lang.String dataObjMinMileage = null;
        java.lang.String dataObjPucExpire = null;
        java.lang.String dataObjFitnessExpire = null;
        java.lang.String dataObjModelNumber = null;
        java.lang.String dataObjMaxMileage = null;
        java.lang.String dataObjEngineNumber = null;
        java.lang.String dataObjDriverContactNo1 = null;
        java.lang.String dataObjDriverContactNo = null;
        java.lang.String dataObjBEnvironmentTaxExpire = null;
        java.lang.String dataObjChassisNumber = null;
        java.lang.String dataObjInsuncefromCompany = null;
        java.lang.String dataObjDriverName = null;


        // Bit 0x1 comes from setBooking and bit 0x2 from resetDirtyFlags, and either one makes the
        // whole object be reread. For example, with flags 0x1, 0x1 & 0x3 = 1, so the getters run.
        // With flags 0 the pass reads and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null booking, all 23 locals keep their null start values, and those nulls
                // are still passed to the views below.
                if (dataObj != null) {
                    // read dataObj.getBMPolicyNumber()
                    dataObjBMPolicyNumber = dataObj.getBMPolicyNumber();
                    // read dataObj.getBmRegistrationDate()
                    dataObjRegistrationDate = dataObj.getBmRegistrationDate();
                    // read dataObj.getBMBusInsuranceExpireDate()
                    dataObjInsuranceExpireDate = dataObj.getBMBusInsuranceExpireDate();
                    // read dataObj.getBmVehicleType()
                    dataObjVehicleType = dataObj.getBmVehicleType();
                    // read dataObj.getBmFCValidTo()
                    dataObjBFcValidTo = dataObj.getBmFCValidTo();
                    // read dataObj.getConductorName()
                    dataObjConductorName = dataObj.getConductorName();
                    // read dataObj.getBmRCExpire()
                    dataObjBRcExpire = dataObj.getBmRCExpire();
                    // read dataObj.getBmPermitExpire()
                    dataObjPermitExpire = dataObj.getBmPermitExpire();
                    // read dataObj.getBmTaxExpire2()
                    dataObjTaxExpire2 = dataObj.getBmTaxExpire2();
                    // read dataObj.getBmTaxExpire()
                    dataObjTaxExpire = dataObj.getBmTaxExpire();
                    // read dataObj.getBmMinMileage()
                    dataObjMinMileage = dataObj.getBmMinMileage();
                    // read dataObj.getBmPUCExpire()
                    dataObjPucExpire = dataObj.getBmPUCExpire();
                    // read dataObj.getBmFitnessExpire()
                    dataObjFitnessExpire = dataObj.getBmFitnessExpire();
                    // read dataObj.getBmAuthorizationExpire()
                    dataObjBAuthorizationExpire = dataObj.getBmAuthorizationExpire();
                    // read dataObj.getBmModelNumber()
                    dataObjModelNumber = dataObj.getBmModelNumber();
                    // read dataObj.getBmMaxMileage()
                    dataObjMaxMileage = dataObj.getBmMaxMileage();
                    // read dataObj.getBmEngineNumber()
                    dataObjEngineNumber = dataObj.getBmEngineNumber();
                    // read dataObj.getDriverContactNo1()
                    dataObjDriverContactNo1 = dataObj.getDriverContactNo1();
                    // read dataObj.getDriverContactNo()
                    dataObjDriverContactNo = dataObj.getDriverContactNo();
                    // read dataObj.getBmEnvironmentTaxExpire()
                    dataObjBEnvironmentTaxExpire = dataObj.getBmEnvironmentTaxExpire();
                    // read dataObj.getBmChassisNumber()
                    dataObjChassisNumber = dataObj.getBmChassisNumber();
                    // read dataObj.getBMBusInsurenceFromCompany()
                    dataObjInsuncefromCompany = dataObj.getBMBusInsurenceFromCompany();
                    // read dataObj.getDriverName()
                    dataObjDriverName = dataObj.getDriverName();
                }
        }
        // Uses the same mask as the read step, so values are written only in a pass that read
        // them. The pairing of getter to view is fixed here: for example, getBmAuthorizationExpire
        // goes to detailText1, getDriverName to detailText36 and getBmVehicleType to detailText52.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view numbers are not consecutive (1, 3, 5 … 16, 21, 23 …). Only the 23 views
            // listed here receive data; the other TextViews passed to the superclass are not
            // written by this class.
            BindingAdapters.setText(this.detailText1, dataObjBAuthorizationExpire);
            BindingAdapters.setText(this.detailText3, dataObjBEnvironmentTaxExpire);
            BindingAdapters.setText(this.detailText5, dataObjBFcValidTo);
            BindingAdapters.setText(this.detailText7, dataObjFitnessExpire);
            BindingAdapters.setText(this.detailText9, dataObjPermitExpire);
            BindingAdapters.setText(this.detailText11, dataObjPucExpire);
            BindingAdapters.setText(this.detailText13, dataObjBRcExpire);
            BindingAdapters.setText(this.detailText15, dataObjTaxExpire);
            BindingAdapters.setText(this.detailText16, dataObjTaxExpire2);
            BindingAdapters.setText(this.detailText21, dataObjInsuranceExpireDate);
            BindingAdapters.setText(this.detailText23, dataObjInsuncefromCompany);
            BindingAdapters.setText(this.detailText27, dataObjChassisNumber);
            BindingAdapters.setText(this.detailText29, dataObjConductorName);
            BindingAdapters.setText(this.detailText32, dataObjDriverContactNo);
            BindingAdapters.setText(this.detailText34, dataObjDriverContactNo1);
            BindingAdapters.setText(this.detailText36, dataObjDriverName);
            BindingAdapters.setText(this.detailText38, dataObjEngineNumber);
            BindingAdapters.setText(this.detailText40, dataObjMinMileage);
            BindingAdapters.setText(this.detailText42, dataObjModelNumber);
            BindingAdapters.setText(this.detailText45, dataObjBMPolicyNumber);
            BindingAdapters.setText(this.detailText47, dataObjRegistrationDate);
            BindingAdapters.setText(this.detailText50, dataObjMaxMileage);
            BindingAdapters.setText(this.detailText52, dataObjVehicleType);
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
    public void setBooking(com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail Booking) {

        // Assigned before the lock is taken. A pass that sees the 0x1 bit has taken the same lock,
        // so it also sees the new object.
        this.booking = Booking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Passes property id 3 to any registered property-change callbacks before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1. That does no harm, because
     * 0x2 alone makes executeBindings reread every getter. It is called from the constructor to
     * force the first full pass.
     */
    public void resetDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
