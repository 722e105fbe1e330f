/*
 * Builds one editable row per name: a label, a remarks field, an optional temperature field and an
 * optional checkbox. Each row writes what the user types into a parallel list of FormFieldData
 * entries that callers read through getEntries. Two stored preference flags decide on each bind
 * whether the temperature field and the checkbox are shown. Because rows are recycled, every bind
 * detaches the old watchers or listeners before it restores the stored values, and only then
 * attaches new ones.
 */
package app.adapters2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionPrefs;
import app.ui.binding.SeatReportedBinding;

import com.galnofen.its.busconnect.more.FormFieldData;

import java.util.ArrayList;
import java.util.List;

public class EditableItemAdapter
        extends
        RecyclerView.Adapter<EditableItemAdapter.EditableItemViewHolder> {
    private final List<String> names;
    private final OnItemClickListener listener;
    private final Context context;
    private final List<FormFieldData> entries;
    private final SessionPrefs prefs;
    /**
     * Checkbox state is kept per adapter position apart from the views, because row views are
     * reused. A position never written reads as false, so rows start unchecked.
     */
    private final SparseBooleanArray checkedRows = new SparseBooleanArray();

    public EditableItemAdapter(
            Context context,
            List<String> names,
            OnItemClickListener listener
    ) {
        this.names = names;
        this.listener = listener;
        this.context = context;
        // Entry i belongs to row i. An amount of -1.0 marks that no temperature was entered, and a
        // max length of 0 marks the checkbox as unchecked.
        entries = new ArrayList<>();
        prefs = new SessionPrefs(context);
        for (int i = 0; i < this.names.size(); i++) {

            FormFieldData formFieldData = new FormFieldData();
            formFieldData.setFieldName(this.names.get(i));
            formFieldData.setFieldValue("");
            formFieldData.setHint("");
            formFieldData.setAmount(-1.0);
            formFieldData.setMaxLength(0);
            entries.add(formFieldData);
        }
    }

    /**
     * This is the live list that the row watchers write into, so a caller sees edits as soon as
     * they are typed.
     */
    public List<FormFieldData> getEntries() {
        return entries;
    }


    @Override
    public void onBindViewHolder(final EditableItemViewHolder holder, final int position) {
        final String name = names.get(position);
        holder.bindClick(names.get(position), listener, position);
        holder.binding.txtSeatNumber.setText(name);
        holder.binding.txtLabel.setText(prefs.getTempLabel());

        // Detaching the previous watcher first stops the setText below from firing it and writing
        // this row's text into the entry of the position the view showed before.
        holder.binding.edtRemarks.removeTextChangedListener(holder.remarksWatcher);
        // A recycled row shows this position's own remarks, not the text of the row it showed.
        holder.binding.edtRemarks.setText(entries.get(position).getHint());
        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    entries.get(position).setHint(s.toString());
                } else {
                    entries.get(position).setHint("");
                }
            }
        };
        holder.binding.edtRemarks.addTextChangedListener(holder.remarksWatcher);

        holder.binding.edtTemp.removeTextChangedListener(holder.tempWatcher);
        // Temperature capture is on only when the stored flag is exactly "1".
        if (this.prefs.getIsCaptureTemp().equals("1")) {
            holder.binding.tilTemp.setVisibility(View.VISIBLE);
            // A negative amount shows an empty field. Otherwise the double is printed through
            // String.valueOf, so a typed "98" comes back as "98.0" when the row is bound again.
            holder.binding.edtTemp.setText(entries.get(position).getAmount() < 0 ? "" : String.valueOf(entries.get(position).getAmount()));
            holder.tempWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        // Text that does not parse as a double, such as "." alone, is kept
                        // as -1.0 like an empty field.
                        try {
                            entries.get(position).setAmount(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {
                            entries.get(position).setAmount(-1.0);
                        }
                    } else {
                        entries.get(position).setAmount(-1.0);
                    }
                }
            };
            holder.binding.edtTemp.addTextChangedListener(holder.tempWatcher);
        } else {
            holder.binding.tilTemp.setVisibility(View.GONE);
            // With capture off, the amount is set to 0.0, so -1.0 can remain only on rows where
            // the field was shown and left empty.
            entries.get(position).setAmount(0.0);
        }
        if (this.prefs.getCaptureRtPcrReport().equals("1")) {
            // Clearing the listener before setChecked keeps the restore from firing the previous
            // bind's listener and changing another position's state.
            holder.binding.checkBoxRtPcr.setOnCheckedChangeListener(null);
            holder.binding.checkBoxRtPcr.setChecked(checkedRows.get(position));
            holder.binding.checkBoxRtPcr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Max length works as the checkbox flag in the entry: 1 when checked and 0
                    // otherwise, in step with checkedRows.
                    checkedRows.put(position, isChecked);
                    if (isChecked) {
                        entries.get(position).setMaxLength(1);
                    } else {
                        entries.get(position).setMaxLength(0);
                    }
                }
            });
            holder.binding.checkBoxRtPcr.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkBoxRtPcr.setVisibility(View.GONE);
            // While the checkbox is hidden, the entry's flag is forced to 0, but checkedRows keeps
            // any earlier value for that position.
            entries.get(position).setMaxLength(0);
        }


        // Each entry keeps a reference to the two edit fields last bound to it, and every bind
        // replaces those references.
        entries.get(position).setNameInput(holder.binding.edtRemarks);
        entries.get(position).setEmailInput(holder.binding.edtTemp);

    }

    @Override
    public EditableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SeatReportedBinding binding;
        binding = SeatReportedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EditableItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class EditableItemViewHolder
            extends
            RecyclerView.ViewHolder {
        private final SeatReportedBinding binding;
        private TextWatcher remarksWatcher;
        private TextWatcher tempWatcher;

        EditableItemViewHolder(SeatReportedBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        /**
         * The click handler reports the row's name and the position it had at bind time.
         */
        void bindClick(
                final String name,
                final OnItemClickListener listener,
                final int position
        ) {
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(name, position);
                        }
                    }
            );
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int index);
    }
}
