/*
 * Declares the view references and the bound data slot for a booking detail screen built with the
 * data binding library. The abstract class fixes which views exist and their types; a concrete
 * subclass must pass every view to the protected constructor and implement setBooking to take the
 * BusNoDetail to show. All view fields are final and assigned once, so each keeps the same view
 * object for the life of the binding, while booking is the only field that can change after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail;

/**
 * Abstract because setBooking has no body here; code can hold a reference of this type and reach
 * every view and setBooking without knowing which subclass backs it.
 */
public abstract class BookingDetailBinding extends ViewDataBinding {
    /**
     * The only AutoCompleteTextView in this binding, giving a text field that can offer
     * suggestions from an adapter as the user types.
     */
    public final AutoCompleteTextView autoCompleteView;
    public final MaterialButton actionButton;
    /**
     * Numbered fields such as cardView1 to cardView4 carry no meaning beyond their place in the
     * constructor's parameter list; which view each one refers to is decided by the subclass that
     * calls the constructor.
     */
    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;
    public final MaterialCardView cardView3;
    public final MaterialCardView cardView4;
    /**
     * Held as a ConstraintLayout, so code can work with its constraint-based child placement
     * without a cast.
     */
    public final ConstraintLayout contentLayout;
    public final LinearLayout sectionLayout1;
    public final LinearLayout sectionLayout2;
    /**
     * NestedScrollView from androidx.core scrolls its content and takes part in nested scrolling
     * with other views that support it.
     */
    public final NestedScrollView contentScrollView;
    /**
     * ShapeableImageView from Material Components draws its image clipped to a configurable shape.
     */
    public final ShapeableImageView logoImage1;
    public final ShapeableImageView logoImage2;
    /**
     * TextInputLayout wraps a text input to show its hint, error and helper decorations; it is
     * held separately from autoCompleteView, so setting an error goes through this field.
     */
    public final TextInputLayout inputLayout;
    /**
     * The fifty-four TextViews detailText1 to detailText54 are indexed rather than named by
     * content; since all share one type, an argument order slip in the constructor call compiles
     * cleanly but puts text in the wrong place on screen.
     */
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    public final TextView detailText11;
    public final TextView detailText12;
    public final TextView detailText13;
    public final TextView detailText14;
    public final TextView detailText15;
    public final TextView detailText16;
    public final TextView detailText17;
    public final TextView detailText18;
    public final TextView detailText19;
    public final TextView detailText20;
    public final TextView detailText21;
    public final TextView detailText22;
    public final TextView detailText23;
    public final TextView detailText24;
    public final TextView detailText25;
    public final TextView detailText26;
    public final TextView detailText27;
    public final TextView detailText28;
    public final TextView detailText29;
    public final TextView detailText30;
    public final TextView detailText31;
    public final TextView detailText32;
    public final TextView detailText33;
    public final TextView detailText34;
    public final TextView detailText35;
    public final TextView detailText36;
    public final TextView detailText37;
    public final TextView detailText38;
    public final TextView detailText39;
    public final TextView detailText40;
    public final TextView detailText41;
    public final TextView detailText42;
    public final TextView detailText43;
    public final TextView detailText44;
    public final TextView detailText45;
    public final TextView detailText46;
    public final TextView detailText47;
    public final TextView detailText48;
    public final TextView detailText49;
    public final TextView detailText50;
    public final TextView detailText51;
    public final TextView detailText52;
    public final TextView detailText53;
    public final TextView detailText54;
    /**
     * Nineteen dividers typed as plain View, so only methods common to every view, such as
     * visibility changes, are available on them without a cast.
     */
    public final View dividerView1;
    public final View dividerView2;
    public final View dividerView3;
    public final View dividerView4;
    public final View dividerView5;
    public final View dividerView6;
    public final View dividerView7;
    public final View dividerView8;
    public final View dividerView9;
    public final View dividerView10;
    public final View dividerView11;
    public final View dividerView12;
    public final View dividerView13;
    public final View dividerView14;
    public final View dividerView15;
    public final View dividerView16;
    public final View dividerView17;
    public final View dividerView18;
    public final View dividerView19;

    /**
     * Protected so a subclass can read it when updating views; as an object field it is null until
     * something assigns it, so code that reads it must allow for null.
     */
    protected BusNoDetail booking;

    /**
     * The first three parameters go to ViewDataBinding: the binding component, the root view, and
     * the number of local fields the data binding runtime tracks for changes. The rest are stored
     * exactly as given, so the caller must supply them in this declared order.
     */
    protected BookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AutoCompleteTextView autoCompleteView,
                                   MaterialButton actionButton,
                                   MaterialCardView cardView1,
                                   MaterialCardView cardView2,
                                   MaterialCardView cardView3,
                                   MaterialCardView cardView4,
                                   ConstraintLayout contentLayout,
                                   LinearLayout sectionLayout1,
                                   LinearLayout sectionLayout2,
                                   NestedScrollView contentScrollView,
                                   ShapeableImageView logoImage1,
                                   ShapeableImageView logoImage2,
                                   TextInputLayout inputLayout,
                                   TextView detailText1,
                                   TextView detailText2,
                                   TextView detailText3,
                                   TextView detailText4,
                                   TextView detailText5,
                                   TextView detailText6,
                                   TextView detailText7,
                                   TextView detailText8,
                                   TextView detailText9,
                                   TextView detailText10,
                                   TextView detailText11,
                                   TextView detailText12,
                                   TextView detailText13,
                                   TextView detailText14,
                                   TextView detailText15,
                                   TextView detailText16,
                                   TextView detailText17,
                                   TextView detailText18,
                                   TextView detailText19,
                                   TextView detailText20,
                                   TextView detailText21,
                                   TextView detailText22,
                                   TextView detailText23,
                                   TextView detailText24,
                                   TextView detailText25,
                                   TextView detailText26,
                                   TextView detailText27,
                                   TextView detailText28,
                                   TextView detailText29,
                                   TextView detailText30,
                                   TextView detailText31,
                                   TextView detailText32,
                                   TextView detailText33,
                                   TextView detailText34,
                                   TextView detailText35,
                                   TextView detailText36,
                                   TextView detailText37,
                                   TextView detailText38,
                                   TextView detailText39,
                                   TextView detailText40,
                                   TextView detailText41,
                                   TextView detailText42,
                                   TextView detailText43,
                                   TextView detailText44,
                                   TextView detailText45,
                                   TextView detailText46,
                                   TextView detailText47,
                                   TextView detailText48,
                                   TextView detailText49,
                                   TextView detailText50,
                                   TextView detailText51,
                                   TextView detailText52,
                                   TextView detailText53,
                                   TextView detailText54,
                                   View dividerView1,
                                   View dividerView2,
                                   View dividerView3,
                                   View dividerView4,
                                   View dividerView5,
                                   View dividerView6,
                                   View dividerView7,
                                   View dividerView8,
                                   View dividerView9,
                                   View dividerView10,
                                   View dividerView11,
                                   View dividerView12,
                                   View dividerView13,
                                   View dividerView14,
                                   View dividerView15,
                                   View dividerView16,
                                   View dividerView17,
                                   View dividerView18,
                                   View dividerView19) {
        // Java requires the super call first, so the base binding is set up with its root before
        // any view field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked, so a null passed to the constructor is stored as it is and only
        // shows up when that field is later used.
        this.autoCompleteView = autoCompleteView;
        this.actionButton = actionButton;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.contentLayout = contentLayout;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.contentScrollView = contentScrollView;
        this.logoImage1 = logoImage1;
        this.logoImage2 = logoImage2;
        this.inputLayout = inputLayout;
        // Each field takes the parameter of the same name; when a view is added or removed, the
        // field list, the parameter list and these assignments have to change together.
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText20 = detailText20;
        this.detailText21 = detailText21;
        this.detailText22 = detailText22;
        this.detailText23 = detailText23;
        this.detailText24 = detailText24;
        this.detailText25 = detailText25;
        this.detailText26 = detailText26;
        this.detailText27 = detailText27;
        this.detailText28 = detailText28;
        this.detailText29 = detailText29;
        this.detailText30 = detailText30;
        this.detailText31 = detailText31;
        this.detailText32 = detailText32;
        this.detailText33 = detailText33;
        this.detailText34 = detailText34;
        this.detailText35 = detailText35;
        this.detailText36 = detailText36;
        this.detailText37 = detailText37;
        this.detailText38 = detailText38;
        this.detailText39 = detailText39;
        this.detailText40 = detailText40;
        this.detailText41 = detailText41;
        this.detailText42 = detailText42;
        this.detailText43 = detailText43;
        this.detailText44 = detailText44;
        this.detailText45 = detailText45;
        this.detailText46 = detailText46;
        this.detailText47 = detailText47;
        this.detailText48 = detailText48;
        this.detailText49 = detailText49;
        this.detailText50 = detailText50;
        this.detailText51 = detailText51;
        this.detailText52 = detailText52;
        this.detailText53 = detailText53;
        this.detailText54 = detailText54;
        // Divider assignments follow the same one-to-one naming, so dividerView7 here is whatever
        // the caller passed seventh among the dividers.
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
        this.dividerView3 = dividerView3;
        this.dividerView4 = dividerView4;
        this.dividerView5 = dividerView5;
        this.dividerView6 = dividerView6;
        this.dividerView7 = dividerView7;
        this.dividerView8 = dividerView8;
        this.dividerView9 = dividerView9;
        this.dividerView10 = dividerView10;
        this.dividerView11 = dividerView11;
        this.dividerView12 = dividerView12;
        this.dividerView13 = dividerView13;
        this.dividerView14 = dividerView14;
        this.dividerView15 = dividerView15;
        this.dividerView16 = dividerView16;
        this.dividerView17 = dividerView17;
        this.dividerView18 = dividerView18;
        this.dividerView19 = dividerView19;
    }

    /**
     * Implementations receive the booking to display; this class stores nothing itself, so whether
     * the value lands in booking and when the views refresh depends entirely on the subclass.
     */
    public abstract void setBooking(BusNoDetail booking);
}
