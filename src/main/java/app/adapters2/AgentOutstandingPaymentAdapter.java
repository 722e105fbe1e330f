/*
 * Shows one editable row per outstanding agent voucher and writes every edit straight back into
 * the item list, which getItems hands back to the caller. Binding fills the row from its item,
 * then attaches a spinner listener, three text watchers and a checkbox listener, each writing to
 * the item at the bound position. Typing a credit amount runs applyCreditAmount, which recomputes
 * the remaining pending amount and then calls selectPaymentType to choose Pending or Credit from
 * it. Spinner index and status code are linked by the paired lists built in the constructor: index
 * 0 is code "2", 1 is "1", and 2 is "0".
 */
package app.adapters2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.AgentOutstandingResponse.AgentOutstandingItem;

import app.ui.binding.AgentOutstandingItemBinding;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class AgentOutstandingPaymentAdapter extends RecyclerView.Adapter<AgentOutstandingPaymentAdapter.PaymentViewHolder> {

    private final Context context;
    private final PaymentClickListener listener;
    private List<AgentOutstandingItem> items;
    /**
     * Spinner labels; paymentCodes holds the status code for each label at the same index, so both
     * lists must keep the same length and order.
     */
    private final List<String> paymentTypes;
    private final List<String> paymentCodes;

    /**
     * One ArrayAdapter is shared by the spinner in every row, since the labels are the same for
     * each item.
     */
    private final ArrayAdapter<String> paymentTypeAdapter;

    public interface PaymentClickListener {
        void onItemClick(AgentOutstandingItem item);
    }

    public AgentOutstandingPaymentAdapter(Context context, List<AgentOutstandingItem> items, PaymentClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.paymentTypes = new ArrayList<>();
        this.paymentCodes = new ArrayList<>();

        // Initialize with default payment types
        this.paymentTypes.add("Pending");
        this.paymentTypes.add("Credit");
        this.paymentTypes.add("Return");

        // Map payment codes
        this.paymentCodes.add("2"); // Pending
        this.paymentCodes.add("1"); // Credit
        this.paymentCodes.add("0"); // Return

        // Create adapter for payment types
        this.paymentTypeAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, paymentTypes);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AgentOutstandingItem item = items.get(position);

        // Set up click listener
        holder.bindClick(items.get(position), listener);

        // Detach the watchers from the row this holder showed before
        holder.binding.remarksInput.removeTextChangedListener(holder.remarksWatcher);
        holder.binding.discountAmountInput.removeTextChangedListener(holder.discountWatcher);
        holder.binding.creditAmountInput.removeTextChangedListener(holder.creditWatcher);

        // Fill all data
        holder.binding.serialNoText.setText(" (" + (position + 1) + ")");
        holder.binding.voucherCheckBox.setText(item.getAAVVoucherNo());
        holder.binding.totalAmountText.setText(item.getAAVTotalAmount());
        holder.binding.tdsNetAmountText.setText(item.getAAVNetAmount());
        holder.binding.commissionText.setText(item.getAAVCommission());
        holder.binding.creditAmountInput.setText(item.getTempCrAmount());
        holder.binding.totalCreditedText.setText(item.getCrAmount());
        holder.binding.pendingAmountText.setText(item.getTempPendingAmt());
        holder.binding.discountAmountInput.setText(item.getAAVDiscountAmount());
        holder.binding.remarksInput.setText(item.getAAVRemarks());

        // Set up spinner
        holder.binding.statusSpinner.setAdapter(paymentTypeAdapter);

        // Choosing an entry, by the user or by a setSelection call below, stores the code at that
        // index in the item at the position captured by this bind.
        holder.binding.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int typePosition, long id) {
                items.get(position).setAAVStatus(paymentCodes.get(typePosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Kept before selectPaymentType overwrites the status from the stored pending amount, so a
        // saved Return can be put back below; getTempPendingAmt must parse as a double there.
        final String savedStatus = item.getAAVStatus();
        selectPaymentType(item, holder, position);

        // Remarks text watcher
        if (item.getAAVRemarks() == null) {
            // Null remarks become an empty string, so later reads of the item get a string.
            items.get(position).setAAVRemarks("");
        }
        // Each watcher is kept on the holder so the next bind of this holder can remove it before
        // setting text.
        holder.binding.remarksInput.addTextChangedListener(holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setAAVRemarks(holder.binding.remarksInput.getText().toString().trim());
            }
        });

        // Discount amount text watcher
        items.get(position).setDiscountNote("");
        // The discount note is cleared on every bind, just above; each edit stores the trimmed
        // discount text.
        holder.binding.discountAmountInput.addTextChangedListener(holder.discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setAAVDiscountAmount(holder.binding.discountAmountInput.getText().toString().trim());
            }
        });

        // Credit amount text watcher
        holder.binding.creditAmountInput.addTextChangedListener(holder.creditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text first; applyCreditAmount then overwrites it with "0.0"
                // or with the parsed double as text, so "200" becomes "200.0".
                items.get(position).setTempCrAmount(holder.binding.creditAmountInput.getText().toString().trim());

                // Calculate pending amount
                applyCreditAmount(holder, item, position, s.toString());
            }
        });

        // A Return chosen before is kept; Pending and Credit follow the pending amount above.
        if ("0".equals(savedStatus)) {
            items.get(position).setAAVStatus(savedStatus);
        }

        // Set spinner selection based on pre-selected payment code
        if (!TextUtils.isEmpty(item.getAAVStatus())) {
            // Turns the code back into its spinner index, the reverse of the constructor pairing;
            // any other non-empty code leaves the selection as it is.
            switch (item.getAAVStatus()) {
                case "0":
                    holder.binding.statusSpinner.setSelection(2);
                    break;
                case "1":
                    holder.binding.statusSpinner.setSelection(1);
                    break;
                case "2":
                    holder.binding.statusSpinner.setSelection(0);
                    break;
            }
        }

        // Checkbox handling
        holder.binding.voucherCheckBox.setOnCheckedChangeListener(null);
        // The listener is cleared just above, so restoring the saved checked state does not fire
        // the listener from the row this holder showed before.
        holder.binding.voucherCheckBox.setChecked(item.getAAVIsActive() == 1);
        holder.binding.voucherCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked is stored as 1 and unchecked as 0, the same encoding setChecked reads above.
            items.get(position).setAAVIsActive(isChecked ? 1 : 0);
        });
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row view itself.
        AgentOutstandingItemBinding binding = AgentOutstandingItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PaymentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final AgentOutstandingItemBinding binding;
        TextWatcher remarksWatcher;
        TextWatcher discountWatcher;
        TextWatcher creditWatcher;

        PaymentViewHolder(AgentOutstandingItemBinding binding) {
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        /**
         * The click reports the item passed in at bind time; it is set again on every bind, so it
         * follows the holder's current row.
         */
        void bindClick(final AgentOutstandingItem item, final PaymentClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    // ----------- HELPER METHODS -----------

    private void applyCreditAmount(PaymentViewHolder holder,
                                   AgentOutstandingItem item,
                                   int position,
                                   String creditText) {

        // A non-positive outstanding amount or an empty or unparsable credit resets the row. Pending becomes the
        // outstanding amount, credit becomes "0.0", and status becomes Pending (index 0, code
        // "2"). The outstanding amount must always parse as a double.
        if (!(Double.parseDouble(item.getPendingAmount()) > 0) || creditText.isEmpty() || !NumberUtils.isNumeric(creditText)) {
            holder.binding.pendingAmountText.setText(items.get(position).getPendingAmount() + "");
            items.get(position).setTempPendingAmt(items.get(position).getPendingAmount());
            items.get(position).setTempCrAmount("0.0");
            holder.binding.statusSpinner.setSelection(0);
            items.get(position).setAAVStatus(paymentCodes.get(0));
            return;
        }

        // Example: outstanding "500" with credit "200" leaves 300 and selectPaymentType picks
        // Pending; credit "500" leaves 0 and picks Credit; credit "600" leaves -100, shows the
        // toast and also picks Credit.
        double pending = Double.parseDouble(item.getPendingAmount());
        double credit = Double.parseDouble(creditText);
        double remaining = pending - credit;

        holder.binding.pendingAmountText.setText(NumberUtils.formatAmount(remaining) + "");
        items.get(position).setTempPendingAmt(NumberUtils.formatAmount(remaining) + "");
        items.get(position).setTempCrAmount(credit + "");

        // True only for a negative remainder, so crediting exactly the outstanding amount shows no
        // warning.
        if (remaining <= 0 && remaining != 0.0) {
            Toast.makeText(context, "Credit amount can't more than pending amount !!", Toast.LENGTH_SHORT).show();
        }

        // Reads the temporary pending amount stored just above, so the status follows this edit.
        selectPaymentType(item, holder, position);
    }

    /**
     * Zero or less pending marks the voucher Credit (index 1, code "1") and anything above zero
     * marks it Pending (index 0, code "2"). It never picks Return, and it throws if the temporary
     * pending amount is null or not a number.
     */
    private void selectPaymentType(AgentOutstandingItem item,
                                   PaymentViewHolder holder,
                                   int position) {
        if (Double.parseDouble(item.getTempPendingAmt()) <= 0) {
            holder.binding.statusSpinner.setSelection(1);
            items.get(position).setAAVStatus(paymentCodes.get(1));
        } else {
            holder.binding.statusSpinner.setSelection(0);
            items.get(position).setAAVStatus(paymentCodes.get(0));
        }
    }

    /**
     * Returns the adapter's own list, so the caller sees every edit made through the rows.
     */
    public List<AgentOutstandingItem> getItems() {
        return items;
    }
}
