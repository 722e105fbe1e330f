/*
 * Builds one row per RouteFare with the route's cities, an active checkbox and a set of fare
 * boxes, one for each CacFare label, and writes every edit back into the RouteFare it came from.
 * Each label's fare type, 1 to 6, picks which of the item's six MFL fares a box shows and updates,
 * and the box whose type equals activeColumn gets the highlighted background. Boxes are rebuilt on
 * every bind and accept only digits and '-', up to five characters. setItems swaps in a new list
 * and active column and then asks for a refresh.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Typeface;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.RouteFareResponse.CacFare;
import com.galnofen.its.busconnect.api.response.RouteFareResponse.RouteFare;

import app.ui.binding.AssociationFareItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This class helps to display items using recycler view.
 */
public class QualityAnalysisAdapter extends RecyclerView.Adapter<QualityAnalysisAdapter.QualityHolder> {

    /**
     * Fare Filter to check the special character
     */
    private final InputFilter fareFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // Tests each inserted character against digits or '-'. One bad character rejects
                // the whole insertion by returning "", while null keeps the source as typed.
                // Typing "1" passes, but pasting "1.5" inserts nothing, since '.' fails.
                if (!Pattern.compile("[0123456789-]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }

            return null;
        }

    };
    private final Context context;
    private final ItemClickListener listener;
    private final List<CacFare> labels;
    /**
     * Not final, since setItems replaces it with a fresh list.
     */
    private List<RouteFare> items;
    /**
     * Fare type, 1 to 6, whose boxes are highlighted in every row.
     */
    private int activeColumn;
    /**
     * Kept so setItems can check isComputingLayout before notifying.
     */
    private final RecyclerView recyclerView;

    public QualityAnalysisAdapter(RecyclerView recyclerView, Context context, List<RouteFare> items, List<CacFare> labels, ItemClickListener listener, int activeColumn) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.labels = labels;
        this.activeColumn = activeColumn;
        this.recyclerView = recyclerView;
        // mark every item as active
        for (int i = 0; i < this.items.size(); i++) {
            // This changes the caller's objects, so every row starts with its checkbox ticked.
            items.get(i).setMFLIsActive(1);
        }
    }

    /**
     * This method helps to create Edit Text View dynamically
     *
     * @param position  This field shows position of the particular fare item
     * @param item      This field represents the RouteFare reference
     * @param fareType  This field represents the fare type
     * @param labelName This field represents the fare category
     * @return This method returns LinearLayout reference which contains label and values
     */
    public LinearLayout buildEditRow(final int position, final RouteFare item, final int fareType, String labelName) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        LinearLayout llmain = new LinearLayout(context);
        llmain.setLayoutParams(layoutParams);
        llmain.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setText(labelName);

        LinearLayout.LayoutParams layoutParamsForEditText = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
        );
        layoutParamsForEditText.setMargins(3, 3, 3, 3);
        EditText formSection = new EditText(context);
        formSection.setLayoutParams(layoutParamsForEditText);
        formSection.setSingleLine(true);
        formSection.setMaxLines(1);
        formSection.setTextSize(13);
        formSection.setHint(labelName);
        if (fareType == 1) {
            // The text is set before the watcher and the filters are added, so this initial value
            // neither writes back nor passes the filter. A fare of 120.0 shows as "120.0", even
            // though a '.' could not be typed. A fareType outside 1 to 6 leaves the box empty.
            formSection.setText(item.getMFLAcSeat() + "");
        } else if (fareType == 2) {
            formSection.setText(item.getMFLAcSlp() + "");
        } else if (fareType == 3) {
            formSection.setText(item.getMFLAcSlmb() + "");
        } else if (fareType == 4) {
            formSection.setText(item.getMFLNonAcSeat() + "");
        } else if (fareType == 5) {
            formSection.setText(item.getMFLNonAcSlp() + "");
        } else if (fareType == 6) {
            formSection.setText(item.getMFLNonAcSlmb() + "");
        }
        // activeColumn is read when the row is built, so a change made through setItems shows on
        // the next bind.
        if (fareType == activeColumn) {
            formSection.setBackgroundResource(R.drawable.back_active_edittext_farechnage);//set background resource at active field

        } else {
            formSection.setBackground(context.getResources().getDrawable(R.drawable.bg_edittext));//set background at non activated fields
        }


        formSection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // The filter lets "-" through anywhere, so text like "-" or "5-" can reach
                    // this point. Text that does not parse leaves the item's fare as it is.
                    try {
                        Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
                // position is the one captured when this box was built. Empty text stores 0.0, so
                // clearing a box sets that fare to zero; a fareType outside 1 to 6 writes nothing.
                if (fareType == 1) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLAcSeat(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLAcSeat(0.0);

                    }
                } else if (fareType == 2) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLAcSlp(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLAcSlp(0.0);

                    }

                } else if (fareType == 3) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLAcSlmb(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLAcSlmb(0.0);

                    }

                } else if (fareType == 4) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLNonAcSeat(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLNonAcSeat(0.0);

                    }

                } else if (fareType == 5) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLNonAcSlp(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLNonAcSlp(0.0);

                    }

                }

                else if (fareType == 6) {
                    if (!TextUtils.isEmpty(editable)) {
                        items.get(position).setMFLNonAcSlmb(Double.parseDouble(editable.toString()));
                    } else {
                        items.get(position).setMFLNonAcSlmb(0.0);

                    }

                }
            }
        });

        // fareFilter runs first, then LengthFilter caps the text at five characters; for example,
        // "12345" fits and a sixth digit is dropped.
        formSection.setFilters(new InputFilter[]{fareFilter, new InputFilter.LengthFilter(5)});

        // setTextAlignment exists only from API 17, so older versions center the text by gravity.
        if (Build.VERSION.SDK_INT >= 17) {
            formSection.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            formSection.setGravity(Gravity.CENTER);
        }

        llmain.addView(textView);

        llmain.addView(formSection);
        return llmain;
    }

    /**
     * This method retrieve the items reference
     *
     * @return items reference
     */
    public List<RouteFare> getItems() {
        return items;
    }

    /**
     * This method copies the given items into a new items list
     *
     * @param active This field represents the fare type of the active column
     * @param items  This  field represents the list of RouteFares
     */
    public void setItems(int active, List<RouteFare> items) {
        // Only the list is new. The RouteFare objects are shared with the caller, so edits still
        // reach them.
        this.activeColumn = active;
        this.items = new ArrayList<>();
        this.items.addAll(items);
        // RecyclerView throws if notifyDataSetChanged is called while it computes a layout. In
        // that case the refresh is skipped, and the new data shows on a later bind.
        if (!recyclerView.isComputingLayout()) notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(QualityHolder holder, int position) {
        final RouteFare item = items.get(position);
        holder.bind(items.get(position), listener);
        // Rows are rebuilt on each bind, so the boxes left from the holder's last item are removed
        // first.
        holder.binding.llFirstLine.removeAllViews();
        holder.binding.llSecondLine.removeAllViews();
        // Each '-' in the city names becomes a line break, so "A-B-C" shows on three lines.
        holder.binding.tvRouteName.setText(item.getAllCityName().replaceAll("-", "\n"));
        // Detaching the old listener first keeps setChecked from firing it with the position this
        // holder showed before.
        holder.binding.chkSelect.setOnCheckedChangeListener(null);
        holder.binding.chkSelect.setChecked(item.getMFLIsActive() == 1);
        holder.binding.chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    items.get(position).setMFLIsActive(1);
                } else {
                    items.get(position).setMFLIsActive(0);
                }
            }
        });
        for (int i = 0; i < labels.size(); i++) {
            final LinearLayout linearLayout = buildEditRow(position, item, labels.get(i).getCACFareType(), labels.get(i).getCACFareValue());
            // The first three boxes fill the first line and the rest go to the second; with five
            // labels the split is 3 and 2.
            if (holder.binding.llFirstLine.getChildCount() < 3) {
                holder.binding.llFirstLine.addView(linearLayout);
            } else {
                holder.binding.llSecondLine.addView(linearLayout);
            }
        }
        /*Background color based on position*/
        if (position % 2 == 1) {
            holder.binding.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.background_qualityanalysis_item));
        }

    }

    @Override
    public QualityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssociationFareItemBinding binding = AssociationFareItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QualityHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the RouteFare of the row that was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(RouteFare item);
    }

    public static class QualityHolder extends RecyclerView.ViewHolder {

        private final AssociationFareItemBinding binding;

        QualityHolder(AssociationFareItemBinding binding) {
            // getRootView returns the topmost view of the hierarchy; for a binding inflated
            // without attaching, this is the binding's own root.
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }


        //set the item click listener here
        void bind(final RouteFare item, final ItemClickListener listener) {
            // Set again on each bind so a click reports the item now shown, not one this holder
            // showed before being recycled.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
