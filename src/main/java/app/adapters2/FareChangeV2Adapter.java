/*
 * Lets the user edit fares for many routes at once: each SeatFare in items gets a row with its
 * route name, a checkbox and fare inputs. onBindViewHolder builds a holder's inputs from the row's
 * caption only when the container is empty, points the holder's six watchers at the bound
 * position, then writes the model's values into the inputs, which the watchers copy straight back.
 * The checkbox listener adds or removes the row in displayedItems, which callers read through
 * getDisplayedItems and reset with restoreItems or clearItems. setActiveField and resetActiveField
 * choose which fare type is highlighted when rows are next bound.
 */
package app.adapters2;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for editing up to six fare fields per route row. Each row's fare inputs are built at
 * runtime from the row's fare caption. Typed values are written straight back into the SeatFare
 * objects in `items`.
 */
public class FareChangeV2Adapter extends RecyclerView.Adapter<FareChangeV2Adapter.FareViewHolder> {
    /**
     * Used to create every input, label and column at bind time, to look up dimensions, colors,
     * drawables and strings, and to build SessionPrefs in the constructor.
     */
    private final Context context;
    /**
     * Held by reference, not copied. Fare edits and checkbox changes land in the caller's own
     * SeatFare objects.
     */
    private final List<RouteTimeFareResponse.SeatFare> items;
    /**
     * Starts as a copy of every item. Checking a row adds its item and unchecking removes it. The
     * RecyclerView always shows `items`, never this list.
     */
    private final List<RouteTimeFareResponse.SeatFare> displayedItems;
    /**
     * 0 means no fare field is highlighted. 1 to 6 highlight the field of that fare type in every
     * row. It only takes effect on the next bind.
     */
    private int activeField = 0;
    /**
     * Built once in the constructor and read each time a fare column is built, to decide whether
     * that column's label is attached under its input.
     */
    private SessionPrefs settings;

    /**
     * items must be non-null and stays the backing list of the rows. addAll copies its element
     * references, so displayedItems starts with every row whatever each model's checkbox status
     * is: for three items, displayedItems holds those same three objects before any tick changes.
     */
    public FareChangeV2Adapter(Context context, List<RouteTimeFareResponse.SeatFare> items) {
        this.context = context;
        this.items = items;
        this.displayedItems = new ArrayList<>();
        displayedItems.addAll(items);
        this.settings = new SessionPrefs(context);
    }

    /**
     * Same effect as setActiveField(0). Highlights already drawn stay until the affected rows are
     * bound again.
     */
    public void resetActiveField() {
        activeField = 0;
    }

    /**
     * Stored without checking its range; onBindViewHolder reads it on each bind to choose which
     * input gets the active background.
     */
    public void setActiveField(int field) {
        activeField = field;
    }

    /**
     * Replaces the selection with all items, so rows ticked one by one before are not listed twice.
     */
    public void restoreItems() {
        // Models' checkbox statuses are not changed, so rows whose box is unticked are in the list
        // again after this call.
        displayedItems.clear();
        displayedItems.addAll(items);
    }

    /**
     * Only the list is emptied. Each model's checkbox status is left as it was, so rebound rows
     * keep showing their old tick while displayedItems holds none of them until a box is toggled
     * again.
     */
    public void clearItems() {
        displayedItems.clear();
    }

    /**
     * Returns the live list, so changes made through it are seen here and the reverse.
     */
    public List<RouteTimeFareResponse.SeatFare> getDisplayedItems() {
        return displayedItems;
    }

    @Override
    public FareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; the fare inputs are not part of it and are added into
        // its flex container during binding.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fare_change_v2, parent, false);
        return new FareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FareViewHolder holder, int position) {
        // The caption must be non-null. It is either one "type#hint" entry or several entries
        // joined by "|", for example "1#500|4#300".
        String caption = items.get(position).getFareCaption();
        // A holder last built for another caption drops its fields so they are built anew.
        if (!caption.equals(holder.builtCaption)) {
            // The removed views keep their watchers, but once the holder's references are cleared
            // below, nothing sets their text again and they no longer feed items.
            holder.fareContainer.removeAllViews();
            // The null checks later in this method decide which inputs receive text, labels and
            // highlights, so leftover references would make those steps act on views that are no
            // longer in the container.
            holder.fareEdit1 = holder.fareEdit2 = holder.fareEdit3 = holder.fareEdit4 = holder.fareEdit5 = holder.fareEdit6 = null;
            holder.fareLabel1 = holder.fareLabel2 = holder.fareLabel3 = holder.fareLabel4 = holder.fareLabel5 = holder.fareLabel6 = null;
            // Stored before any field is built, so a caption that matches no fare type also counts
            // as built; its container stays empty and the build loop runs again, adding nothing,
            // on each later bind.
            holder.builtCaption = caption;
        }

        // Both branches build the same fields. The "|" branch loops over entries, while the other
        // treats the whole caption as a single entry.
        if (caption.contains("|")) {
            // split takes a regular expression, so the pipe is escaped; a bare "|" would match the
            // empty string and split between every character. For "1#500|4#300" the array is
            // ["1#500", "4#300"], and a trailing empty entry, as from "1#500|", is dropped by
            // split.
            String[] fareEntries = caption.split("\\|");
            // Fields are built only when the container is empty, that is on a holder's first bind
            // or after its caption changed. Later binds with the same caption only refresh their
            // text and labels.
            if (holder.fareContainer.getChildCount() == 0) {
                // Columns are appended in caption order, so "4#300|1#500" shows the type 4 input
                // before the type 1 input, even though the holder fields are numbered by type.
                for (String entry : fareEntries) {
                    // Each entry needs a "#" with a second part, because fareData[1] is read as
                    // the hint. Types other than "1" to "6" add nothing. A repeated type adds a
                    // second field, and the holder field keeps only the later one.
                    String[] fareData = entry.split("#");

                    // Fare Type 1
                    if (fareData[0].equals("1")) {
                        // Every fare type gets its own vertical column: the input on top, then the
                        // label when the setting allows it. Types 1 to 6 match the watchers and
                        // the model setters: AcSeat, AcSLP, AcSlmb, NonAcSeat, NonAcSLP,
                        // NonAcSlmb.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Holds one input and its optional label stacked vertically; this column,
                        // not the input, is the child added to the flex container.
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        // getDimension returns pixels, already scaled for the display density,
                        // and that pixel value is used as the width.
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // setMargins takes raw pixels, so these 3 pixel gaps stay the same size on
                        // every screen density, unlike the widths read from R.dimen.edt_fare.
                        labelTextParams.setMargins(3, 3, 3, 3);
                        // A new label is made on each build; the one from an earlier build was
                        // removed with the container's views, so fareLabel1 refers to the label of
                        // the type 1 column built last.
                        holder.fareLabel1 = new TextView(context);
                        holder.fareLabel1.setLayoutParams(labelTextParams);
                        holder.fareLabel1.setTextColor(context.getResources().getColor(R.color.color_blue));
                        // The label text is set here and set again on every bind below, because a
                        // recycled holder must show the current row's value.
                        holder.fareLabel1.setText(items.get(position).getMFLAcSeat() + "");

                        // The minimum width is given both in these params and by setMinWidth on
                        // the view below, both from the same dimension.
                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit1 = new EditText(context);
                        holder.fareEdit1.setLayoutParams(editParams);
                        // The later setHint(fareData[1]) replaces this hint, so the caption's hint
                        // is what shows.
                        holder.fareEdit1.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit1.setSingleLine(true);
                        holder.fareEdit1.setMaxLines(1);
                        // setTextSize(float) uses scaled pixels, so 13 follows the user's font
                        // size setting.
                        holder.fareEdit1.setTextSize(13);
                        holder.fareEdit1.setHint(fareData[1]);
                        // This background is replaced on every bind by the highlight step at the
                        // end of onBindViewHolder, which sets either the plain or the active
                        // drawable whenever activeField is 0 to 6.
                        holder.fareEdit1.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        holder.fareEdit1.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        // Inputs accept only digits and '-' (see digitFilter), up to 5 characters
                        // in total.
                        holder.fareEdit1.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                        // setTextAlignment exists from API 17. Older devices center with gravity
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit1.setGravity(Gravity.CENTER);
                        }

                        // The input is added before the label, so the label sits under it in this
                        // vertical column.
                        labelLayout.addView(holder.fareEdit1);
                        // The label view is always created and kept up to date, but it is only
                        // attached when this setting is exactly "1".
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel1);
                        }
                        // One column is added per recognized entry, so a caption with two valid
                        // entries gives the container two children.
                        holder.fareContainer.addView(labelLayout);
                        // Added once, when the field is built, so each field carries exactly one
                        // watcher. The watcher's position is updated on every bind instead of
                        // re-adding it.
                        holder.fareEdit1.addTextChangedListener(holder.fare1Watcher);
                    }
                    // Fare Type 2
                    if (fareData[0].equals("2")) {
                        // Same construction as type 1, bound to the AcSLP values.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The column's params are WRAP_CONTENT, so it is as wide as its content
                        // but never narrower than the minimum width set just below.
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelTextParams.setMargins(3, 3, 3, 3);
                        holder.fareLabel2 = new TextView(context);
                        holder.fareLabel2.setLayoutParams(labelTextParams);
                        holder.fareLabel2.setTextColor(context.getResources().getColor(R.color.color_blue));
                        // Concatenation with "" turns whatever the getter returns into text; a
                        // null object shows as the text "null".
                        holder.fareLabel2.setText(items.get(position).getMFLAcSlp() + "");

                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        // getDimension returns a float and the int cast drops the fraction: a
                        // dimension of 80.6 pixels gives a minimum width of 80.
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit2 = new EditText(context);
                        holder.fareEdit2.setLayoutParams(editParams);
                        holder.fareEdit2.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit2.setSingleLine(true);
                        holder.fareEdit2.setMaxLines(1);
                        holder.fareEdit2.setTextSize(13);
                        holder.fareEdit2.setHint(fareData[1]);
                        holder.fareEdit2.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        holder.fareEdit2.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        // setFilters replaces any filters the input had. digitFilter runs first
                        // and LengthFilter second: with "12345" already entered, typing "6" passes
                        // digitFilter but LengthFilter keeps nothing, so the text stays "12345".
                        holder.fareEdit2.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit2.setGravity(Gravity.CENTER);
                        }

                        labelLayout.addView(holder.fareEdit2);
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel2);
                        }
                        holder.fareContainer.addView(labelLayout);
                        // fare2Watcher copies this input's text into the row's AcSLP value.
                        holder.fareEdit2.addTextChangedListener(holder.fare2Watcher);
                    }
                    // Fare Type 3
                    if (fareData[0].equals("3")) {
                        // Same construction as type 1, bound to the AcSlmb values.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelTextParams.setMargins(3, 3, 3, 3);
                        holder.fareLabel3 = new TextView(context);
                        holder.fareLabel3.setLayoutParams(labelTextParams);
                        // Labels use a fixed blue from the color resources; the input's own text
                        // color is left at its default.
                        holder.fareLabel3.setTextColor(context.getResources().getColor(R.color.color_blue));
                        holder.fareLabel3.setText(items.get(position).getMFLAcSlmb() + "");

                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit3 = new EditText(context);
                        holder.fareEdit3.setLayoutParams(editParams);
                        holder.fareEdit3.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit3.setSingleLine(true);
                        holder.fareEdit3.setMaxLines(1);
                        holder.fareEdit3.setTextSize(13);
                        holder.fareEdit3.setHint(fareData[1]);
                        holder.fareEdit3.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        // Filters and minimum width are set in the other order than in the other
                        // types; the two calls do not depend on each other, so the result is the
                        // same.
                        holder.fareEdit3.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});
                        holder.fareEdit3.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit3.setGravity(Gravity.CENTER);
                        }

                        labelLayout.addView(holder.fareEdit3);
                        // The setting is read only while the column is built. If it changes later,
                        // a holder keeps its label attached or detached until its caption changes
                        // and the column is rebuilt.
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel3);
                        }
                        holder.fareContainer.addView(labelLayout);
                        // fare3Watcher copies this input's text into the row's AcSlmb value.
                        holder.fareEdit3.addTextChangedListener(holder.fare3Watcher);
                    }
                    // Fare Type 4
                    if (fareData[0].equals("4")) {
                        // Same construction as type 1, bound to the NonAcSeat values.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelTextParams.setMargins(3, 3, 3, 3);
                        holder.fareLabel4 = new TextView(context);
                        holder.fareLabel4.setLayoutParams(labelTextParams);
                        holder.fareLabel4.setTextColor(context.getResources().getColor(R.color.color_blue));
                        // Label for the NonAcSeat input, taken from getMFLNonAcSeat.
                        holder.fareLabel4.setText(items.get(position).getMFLNonAcSeat() + "");

                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit4 = new EditText(context);
                        holder.fareEdit4.setLayoutParams(editParams);
                        holder.fareEdit4.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit4.setSingleLine(true);
                        holder.fareEdit4.setMaxLines(1);
                        holder.fareEdit4.setTextSize(13);
                        holder.fareEdit4.setHint(fareData[1]);
                        holder.fareEdit4.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        holder.fareEdit4.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        holder.fareEdit4.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit4.setGravity(Gravity.CENTER);
                        }

                        labelLayout.addView(holder.fareEdit4);
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel4);
                        }
                        holder.fareContainer.addView(labelLayout);
                        // fare4Watcher copies this input's text into the row's NonAcSeat value.
                        holder.fareEdit4.addTextChangedListener(holder.fare4Watcher);
                    }
                    // Fare Type 5
                    if (fareData[0].equals("5")) {
                        // Same construction as type 1, bound to the NonAcSLP values.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelTextParams.setMargins(3, 3, 3, 3);
                        holder.fareLabel5 = new TextView(context);
                        holder.fareLabel5.setLayoutParams(labelTextParams);
                        holder.fareLabel5.setTextColor(context.getResources().getColor(R.color.color_blue));
                        holder.fareLabel5.setText(items.get(position).getMFLNonAcSlp() + "");

                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit5 = new EditText(context);
                        holder.fareEdit5.setLayoutParams(editParams);
                        holder.fareEdit5.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit5.setSingleLine(true);
                        holder.fareEdit5.setMaxLines(1);
                        holder.fareEdit5.setTextSize(13);
                        holder.fareEdit5.setHint(fareData[1]);
                        // setMinWidth is called twice with the same dimension, before and after
                        // the background; the second call leaves the width as it was.
                        holder.fareEdit5.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        holder.fareEdit5.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        holder.fareEdit5.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        holder.fareEdit5.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit5.setGravity(Gravity.CENTER);
                        }

                        labelLayout.addView(holder.fareEdit5);
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel5);
                        }
                        holder.fareContainer.addView(labelLayout);
                        // fare5Watcher copies this input's text into the row's NonAcSLP value.
                        holder.fareEdit5.addTextChangedListener(holder.fare5Watcher);
                    }
                    // Fare Type 6
                    if (fareData[0].equals("6")) {
                        // Same construction as type 1, bound to the NonAcSlmb values.
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout labelLayout = new LinearLayout(context);
                        labelLayout.setLayoutParams(labelParams);
                        labelLayout.setOrientation(LinearLayout.VERTICAL);
                        labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                        LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelTextParams.setMargins(3, 3, 3, 3);
                        holder.fareLabel6 = new TextView(context);
                        holder.fareLabel6.setLayoutParams(labelTextParams);
                        holder.fareLabel6.setTextColor(context.getResources().getColor(R.color.color_blue));
                        holder.fareLabel6.setText(items.get(position).getMFLNonAcSlmb() + "");

                        FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                        editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        editParams.setMargins(3, 3, 3, 3);
                        holder.fareEdit6 = new EditText(context);
                        holder.fareEdit6.setLayoutParams(editParams);
                        holder.fareEdit6.setHint(context.getResources().getString(R.string.name));
                        holder.fareEdit6.setSingleLine(true);
                        holder.fareEdit6.setMaxLines(1);
                        holder.fareEdit6.setTextSize(13);
                        // The minimum width is set three times in this block with the same value;
                        // the outcome matches a single call.
                        holder.fareEdit6.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        holder.fareEdit6.setHint(fareData[1]);
                        holder.fareEdit6.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                        holder.fareEdit6.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                        holder.fareEdit6.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            holder.fareEdit6.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            holder.fareEdit6.setGravity(Gravity.CENTER);
                        }

                        labelLayout.addView(holder.fareEdit6);
                        if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                            labelLayout.addView(holder.fareLabel6);
                        }
                        holder.fareContainer.addView(labelLayout);
                        // fare6Watcher copies this input's text into the row's NonAcSlmb value.
                        holder.fareEdit6.addTextChangedListener(holder.fare6Watcher);
                    }
                }
            }
        } else {
            // Single-entry caption such as "2#450". It needs the same "type#hint" shape as one
            // entry of the multi-entry form.
            String[] fareData = caption.split("#");
            // Same build-once rule as the multi-entry branch. A recycled holder keeps its fields
            // while its caption stays the same.
            if (holder.fareContainer.getChildCount() == 0) {
                // Fare Type 1
                if (fareData[0].equals("1")) {
                    // Only one type check can match here, since fareData[0] is one value, so this
                    // branch builds at most one column; for "3#200" only the type 3 block below
                    // runs.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel1 = new TextView(context);
                    holder.fareLabel1.setLayoutParams(labelTextParams);
                    holder.fareLabel1.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel1.setText(items.get(position).getMFLAcSeat() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit1 = new EditText(context);
                    holder.fareEdit1.setLayoutParams(editParams);
                    holder.fareEdit1.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit1.setSingleLine(true);
                    holder.fareEdit1.setMaxLines(1);
                    holder.fareEdit1.setTextSize(13);
                    // For caption "1#350", fareData[1] is "350", so the empty input shows 350 as
                    // its hint.
                    holder.fareEdit1.setHint(fareData[1]);
                    holder.fareEdit1.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit1.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit1.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit1.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit1);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        // Setting-dependent as in the multi-entry branch; a single-entry row
                        // without the label shows only its input.
                        labelLayout.addView(holder.fareLabel1);
                    }
                    holder.fareContainer.addView(labelLayout);
                    holder.fareEdit1.addTextChangedListener(holder.fare1Watcher);
                }
                // Fare Type 2
                if (fareData[0].equals("2")) {
                    // Type 2 column for single-entry captions, with the same steps as type 1:
                    // label from getMFLAcSlp, input written through fare2Watcher into AcSLP.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel2 = new TextView(context);
                    holder.fareLabel2.setLayoutParams(labelTextParams);
                    holder.fareLabel2.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel2.setText(items.get(position).getMFLAcSlp() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit2 = new EditText(context);
                    holder.fareEdit2.setLayoutParams(editParams);
                    holder.fareEdit2.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit2.setSingleLine(true);
                    holder.fareEdit2.setMaxLines(1);
                    holder.fareEdit2.setTextSize(13);
                    // For "2#450", fareData is ["2", "450"], so this hint reads 450.
                    holder.fareEdit2.setHint(fareData[1]);
                    holder.fareEdit2.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit2.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit2.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit2.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit2);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        labelLayout.addView(holder.fareLabel2);
                    }
                    holder.fareContainer.addView(labelLayout);
                    holder.fareEdit2.addTextChangedListener(holder.fare2Watcher);
                }
                // Fare Type 3
                if (fareData[0].equals("3")) {
                    // Type 3 column for single-entry captions: label from getMFLAcSlmb, input
                    // written through fare3Watcher into AcSlmb.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel3 = new TextView(context);
                    holder.fareLabel3.setLayoutParams(labelTextParams);
                    holder.fareLabel3.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel3.setText(items.get(position).getMFLAcSlmb() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit3 = new EditText(context);
                    holder.fareEdit3.setLayoutParams(editParams);
                    holder.fareEdit3.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit3.setSingleLine(true);
                    holder.fareEdit3.setMaxLines(1);
                    holder.fareEdit3.setTextSize(13);
                    holder.fareEdit3.setHint(fareData[1]);
                    holder.fareEdit3.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit3.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit3.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit3.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit3);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        labelLayout.addView(holder.fareLabel3);
                    }
                    holder.fareContainer.addView(labelLayout);
                    holder.fareEdit3.addTextChangedListener(holder.fare3Watcher);
                }
                // Fare Type 4
                if (fareData[0].equals("4")) {
                    // Type 4 column for single-entry captions: label from getMFLNonAcSeat, input
                    // written through fare4Watcher into NonAcSeat.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel4 = new TextView(context);
                    holder.fareLabel4.setLayoutParams(labelTextParams);
                    holder.fareLabel4.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel4.setText(items.get(position).getMFLNonAcSeat() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit4 = new EditText(context);
                    holder.fareEdit4.setLayoutParams(editParams);
                    holder.fareEdit4.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit4.setSingleLine(true);
                    holder.fareEdit4.setMaxLines(1);
                    holder.fareEdit4.setTextSize(13);
                    holder.fareEdit4.setHint(fareData[1]);
                    holder.fareEdit4.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit4.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit4.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit4.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit4);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        labelLayout.addView(holder.fareLabel4);
                    }
                    holder.fareContainer.addView(labelLayout);
                    holder.fareEdit4.addTextChangedListener(holder.fare4Watcher);
                }
                // Fare Type 5
                if (fareData[0].equals("5")) {
                    // Type 5 column for single-entry captions: label from getMFLNonAcSlp, input
                    // written through fare5Watcher into NonAcSLP.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel5 = new TextView(context);
                    holder.fareLabel5.setLayoutParams(labelTextParams);
                    holder.fareLabel5.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel5.setText(items.get(position).getMFLNonAcSlp() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit5 = new EditText(context);
                    holder.fareEdit5.setLayoutParams(editParams);
                    holder.fareEdit5.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit5.setSingleLine(true);
                    holder.fareEdit5.setMaxLines(1);
                    holder.fareEdit5.setTextSize(13);
                    holder.fareEdit5.setHint(fareData[1]);
                    holder.fareEdit5.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit5.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit5.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit5.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit5.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit5);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        labelLayout.addView(holder.fareLabel5);
                    }
                    holder.fareContainer.addView(labelLayout);
                    holder.fareEdit5.addTextChangedListener(holder.fare5Watcher);
                }
                // Fare Type 6
                if (fareData[0].equals("6")) {
                    // Type 6 column for single-entry captions: label from getMFLNonAcSlmb, input
                    // written through fare6Watcher into NonAcSlmb.
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout labelLayout = new LinearLayout(context);
                    labelLayout.setLayoutParams(labelParams);
                    labelLayout.setOrientation(LinearLayout.VERTICAL);
                    labelLayout.setMinimumWidth((int) context.getResources().getDimension(R.dimen.edt_fare));

                    LinearLayout.LayoutParams labelTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelTextParams.setMargins(3, 3, 3, 3);
                    holder.fareLabel6 = new TextView(context);
                    holder.fareLabel6.setLayoutParams(labelTextParams);
                    holder.fareLabel6.setTextColor(context.getResources().getColor(R.color.color_blue));
                    holder.fareLabel6.setText(items.get(position).getMFLNonAcSlmb() + "");

                    FlexboxLayout.LayoutParams editParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    editParams.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    editParams.setMargins(3, 3, 3, 3);
                    holder.fareEdit6 = new EditText(context);
                    holder.fareEdit6.setLayoutParams(editParams);
                    holder.fareEdit6.setHint(context.getResources().getString(R.string.name));
                    holder.fareEdit6.setSingleLine(true);
                    holder.fareEdit6.setMaxLines(1);
                    holder.fareEdit6.setTextSize(13);
                    holder.fareEdit6.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit6.setHint(fareData[1]);
                    holder.fareEdit6.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));
                    holder.fareEdit6.setMinWidth((int) context.getResources().getDimension(R.dimen.edt_fare));
                    holder.fareEdit6.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(5)});

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        holder.fareEdit6.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        holder.fareEdit6.setGravity(Gravity.CENTER);
                    }

                    labelLayout.addView(holder.fareEdit6);
                    if (settings.getIsShowAssociationFareCompanywise().equals("1")) {
                        labelLayout.addView(holder.fareLabel6);
                    }
                    holder.fareContainer.addView(labelLayout);
                    // When the type is 1 to 6 the container now has exactly one child, so the next
                    // bind with this caption skips this whole branch.
                    holder.fareEdit6.addTextChangedListener(holder.fare6Watcher);
                }
            }
        }
        // Point the text watchers at this position
        holder.fare1Watcher.setPosition(position);
        // Positions must be updated before the setText calls below. setText fires
        // afterTextChanged, which writes into items at the watcher's position. With a stale
        // position, this row's values would be written into the previously bound row.
        holder.fare2Watcher.setPosition(position);
        // Watchers for types not present in the caption are retargeted as well; no input feeds
        // them, so their position is never read.
        holder.fare3Watcher.setPosition(position);
        holder.fare4Watcher.setPosition(position);
        holder.fare5Watcher.setPosition(position);
        holder.fare6Watcher.setPosition(position);

        // Set data
        holder.routeNameView.setText(items.get(position).getRouteName());
        // setChecked runs while the listener from the previous bind is still attached. The isShown
        // guard in that listener is what keeps this from touching the lists.
        holder.statusCheck.setChecked(items.get(position).getCheckBoxStatus() == 1);
        // Only fields built for this holder exist, so each one is null-checked. A label is set
        // only when its field is non-null, because the two are always created together.
        if (holder.fareEdit6 != null) {
            // Through the watcher, an empty or null model value is written back to the model as
            // "0".
            holder.fareEdit6.setText(items.get(position).getNonAcSlmb());
            holder.fareLabel6.setText(items.get(position).getMFLNonAcSlmb() + "");
        }
        if (holder.fareEdit5 != null) {
            // The six blocks are independent, each touching only its own input, label and model
            // field, so their order does not matter.
            holder.fareEdit5.setText(items.get(position).getNonAcSLP());
            holder.fareLabel5.setText(items.get(position).getMFLNonAcSlp() + "");
        }
        if (holder.fareEdit4 != null) {
            // Because the text is replaced on each bind, a typed value survives scrolling only
            // since its watcher already stored it in the model.
            holder.fareEdit4.setText(items.get(position).getNonAcSeat());
            holder.fareLabel4.setText(items.get(position).getMFLNonAcSeat() + "");
        }
        if (holder.fareEdit3 != null) {
            holder.fareEdit3.setText(items.get(position).getAcSlmb());
            holder.fareLabel3.setText(items.get(position).getMFLAcSlmb() + "");
        }
        if (holder.fareEdit2 != null) {
            holder.fareEdit2.setText(items.get(position).getAcSLP());
            holder.fareLabel2.setText(items.get(position).getMFLAcSlp() + "");
        }
        if (holder.fareEdit1 != null) {
            holder.fareEdit1.setText(items.get(position).getAcSeat());
            holder.fareLabel1.setText(items.get(position).getMFLAcSeat() + "");
        }

        // Checkbox behavior
        holder.statusCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made while the row is not shown, such as the programmatic
                // setChecked during binding. The listener captures this bind's position, so it
                // writes to the row bound now.
                if (!buttonView.isShown()) return;
                if (isChecked) {
                    // The status is kept on the model so the checkbox is restored from it when the
                    // row is rebound.
                    items.get(position).setCheckBoxStatus(1);
                    // contains compares with equals; it keeps a row that is already listed, for
                    // example from the constructor's copy or restoreItems, from being added a
                    // second time.
                    if (!displayedItems.contains(items.get(position))) displayedItems.add(items.get(position));
                } else {
                    // Setting the status back to 0 makes the next bind show the box empty.
                    items.get(position).setCheckBoxStatus(0);
                    // remove uses equals and drops only the first match.
                    displayedItems.remove(items.get(position));
                }
            }
        });

        // Highlight active field
        if (activeField == 0) {
            // Backgrounds are reset on every bind so a recycled holder does not keep the highlight
            // from its last row. Values outside 0 to 6 leave the backgrounds as they were.
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
        // Each case highlights one field and resets the other five, so at most one field per row
        // is highlighted.
        if (activeField == 1) {
            // Example: with activeField 1 and a row whose caption is "4#300", fareEdit1 is null,
            // so the only input, fareEdit4, gets the plain background and the row shows no
            // highlight.
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 2) {
            // Each block touches only inputs that exist, so a row without the active fare type
            // shows every built input plain.
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 3) {
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 4) {
            // These checks run one after another, but at most one matches since activeField holds
            // a single value.
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 5) {
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
        if (activeField == 6) {
            if (holder.fareEdit6 != null) holder.fareEdit6.setBackgroundResource(R.drawable.back_active_edittext_farechnage);
            if (holder.fareEdit5 != null) holder.fareEdit5.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit4 != null) holder.fareEdit4.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit3 != null) holder.fareEdit3.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit2 != null) holder.fareEdit2.setBackgroundResource(R.drawable.bg_edittext);
            if (holder.fareEdit1 != null) holder.fareEdit1.setBackgroundResource(R.drawable.bg_edittext);
        }
    }

    @Override
    public int getItemCount() {
        // The row count always follows `items`. Checking and unchecking changes displayedItems but
        // never which rows are shown.
        return items.size();
    }

    /**
     * Shared by every fare input. It applies to each inserted chunk, whether typed or pasted.
     */
    final private InputFilter digitFilter = new InputFilter() {
        // Deleting text calls filter with an empty source, start equal to end, so the loop does
        // not run and the deletion is always accepted.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any inserted character is not a digit or '-', the whole chunk is rejected.
            // Pasting "12a" inserts nothing, not "12". The position of '-' is not checked, so
            // "1-2" passes.
            for (int i = start; i < end; i++) {
                // The pattern is built again for each character and tested against a one-character
                // string, so "-7" passes as '-' and then '7'.
                Pattern pattern = Pattern.compile("[0123456789-]*");
                Matcher matcher = pattern.matcher(String.valueOf(source.charAt(i)));
                if (!matcher.matches()) {
                    // An empty replacement means nothing from this insert is kept.
                    return "";
                }
            }
            // Null tells the framework to accept the source unchanged. LengthFilter(5) then caps
            // the total length.
            return null;
        }
    };

    // Text watchers
    private class Fare1Watcher implements TextWatcher {
        /**
         * Set on every bind through setPosition. It must always point at the row the holder
         * currently shows.
         */
        private int position;
        String lastText = "";

        /**
         * Called from onBindViewHolder before any setText on the input; afterTextChanged indexes
         * items with this value, so it must be a valid index into items.
         */
        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        /**
         * Runs for programmatic setText as well as typing, so every bind writes the model's own
         * AcSeat value straight back into it.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // An emptied field is stored as "0", not as an empty string, so the model always holds
            // some value.
            if (TextUtils.isEmpty(editable.toString())) {
                // Example: erasing "250" leaves empty text, and AcSeat becomes "0".
                items.get(position).setAcSeat("0");
            } else {
                // The text is stored unparsed, so anything the input filter lets through, such as
                // "-" or "1-2", reaches the model as typed.
                items.get(position).setAcSeat(editable.toString());
            }
        }
    }

    /**
     * Type 3 watcher: retargeted on each bind like the others, and writes AcSlmb.
     */
    private class Fare3Watcher implements TextWatcher {
        private int position;
        String lastText = "";

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as Fare1Watcher: an empty field becomes "0" in AcSlmb.
            if (TextUtils.isEmpty(editable.toString())) {
                items.get(position).setAcSlmb("0");
            } else {
                items.get(position).setAcSlmb(editable.toString());
            }
        }
    }

    /**
     * Type 2 watcher, writing AcSLP.
     */
    private class Fare2Watcher implements TextWatcher {
        private int position;
        String lastText = "";

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as Fare1Watcher: an empty field becomes "0" in AcSLP.
            if (TextUtils.isEmpty(editable.toString())) {
                items.get(position).setAcSLP("0");
            } else {
                items.get(position).setAcSLP(editable.toString());
            }
        }
    }

    /**
     * Type 6 watcher, writing NonAcSlmb.
     */
    private class Fare6Watcher implements TextWatcher {
        private int position;
        String lastText = "";

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as Fare1Watcher: an empty field becomes "0" in NonAcSlmb.
            if (TextUtils.isEmpty(editable.toString())) {
                items.get(position).setNonAcSlmb("0");
            } else {
                items.get(position).setNonAcSlmb(editable.toString());
            }
        }
    }

    /**
     * Type 4 watcher, writing NonAcSeat.
     */
    private class Fare4Watcher implements TextWatcher {
        private int position;
        String lastText = "";

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as Fare1Watcher: an empty field becomes "0" in NonAcSeat.
            if (TextUtils.isEmpty(editable.toString())) {
                items.get(position).setNonAcSeat("0");
            } else {
                items.get(position).setNonAcSeat(editable.toString());
            }
        }
    }

    /**
     * Type 5 watcher, writing NonAcSLP.
     */
    private class Fare5Watcher implements TextWatcher {
        private int position;
        String lastText = "";

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                lastText = charSequence.toString();
            } catch (Exception e) {}
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Same rule as Fare1Watcher: an empty field becomes "0" in NonAcSLP.
            if (TextUtils.isEmpty(editable.toString())) {
                items.get(position).setNonAcSLP("0");
            } else {
                items.get(position).setNonAcSLP(editable.toString());
            }
        }
    }

    // ViewHolder
    public class FareViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives one vertical column per recognized fare type; it is emptied in the constructor
         * and whenever the bound caption changes.
         */
        private final FlexboxLayout fareContainer;
        private final TextView routeNameView;
        /**
         * Its tick is restored from the model's checkbox status on every bind, and its listener is
         * replaced each time.
         */
        private final CheckBox statusCheck;
        /**
         * Null until the matching fare type appears in the caption the fields were last built
         * for. Afterwards each refers to the view built then.
         */
        private TextView fareLabel1, fareLabel2, fareLabel3, fareLabel4, fareLabel5, fareLabel6;
        /**
         * Cleared to null, together with the labels, whenever the bound caption differs from
         * builtCaption.
         */
        private EditText fareEdit1, fareEdit2, fareEdit3, fareEdit4, fareEdit5, fareEdit6;
        /** The caption the current fare fields were built for. */
        private String builtCaption;
        /**
         * One watcher per fare type per holder, created up front. This lets a field built later
         * attach to it, and lets every bind retarget it by position.
         */
        final Fare1Watcher fare1Watcher = new Fare1Watcher();
        /**
         * Each watcher is an inner instance of the adapter, so it writes into this adapter's items
         * list.
         */
        final Fare3Watcher fare3Watcher = new Fare3Watcher();
        final Fare2Watcher fare2Watcher = new Fare2Watcher();
        final Fare4Watcher fare4Watcher = new Fare4Watcher();
        final Fare6Watcher fare6Watcher = new Fare6Watcher();
        final Fare5Watcher fare5Watcher = new Fare5Watcher();

        /**
         * Looks up the three fixed views from the row layout once; the fare fields are made later,
         * at bind time.
         */
        FareViewHolder(View itemView) {
            super(itemView);
            fareContainer = itemView.findViewById(R.id.fb_fare_container);
            routeNameView = itemView.findViewById(R.id.txt_route_name);
            statusCheck = itemView.findViewById(R.id.chk_status);
            // Starts the container empty so the first bind's getChildCount check builds the fare
            // fields.
            fareContainer.removeAllViews();
        }
    }
}
