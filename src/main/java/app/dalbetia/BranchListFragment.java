/*
 * Shows branch records, read from a JSON string in the fragment arguments, as a list ordered by
 * amount, with a live text filter and a sorting row that flips between ascending and descending.
 * The parsed list is sorted in place and shared with a BranchDetailsAdapter, which also receives
 * the total-seats, amount and bottom-container views. On each tap of the sorting row the list is
 * re-sorted, the direction flag is toggled and a new adapter is installed with the current filter
 * text applied. A null or empty parse result shows only the empty-state text.
 */
package app.dalbetia;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnofen.its.busconnect.api.response.QuickViewResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapters2.BranchDetailsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.ui.binding.QuickViewBranchDetailBinding;

public class BranchListFragment extends Fragment {

    /**
     * Filled from the "BranchData" argument. Sorting reorders this list in place, and every
     * adapter is given this same object.
     */
    private List<QuickViewResponse.BranchReport> branches;
    private QuickViewBranchDetailBinding binding;
    /**
     * Direction for the next tap. False makes the next tap sort ascending; true makes it sort
     * descending.
     */
    private boolean isDescending = false;
    /**
     * Created only when branches is non-empty, so the text watcher must null-check it.
     */
    private BranchDetailsAdapter branchAdapter;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuickViewBranchDetailBinding.inflate(inflater, container, false);

        branches = new ArrayList<>();

        Gson jsonConverter = new Gson();
        // A null argument string makes Gson return null, which falls to the else branch below. The
        // fragment must have arguments set, or getArguments() makes this line throw.
        branches = jsonConverter.fromJson(getArguments().getString("BranchData"), new TypeToken<List<QuickViewResponse.BranchReport>>() {
        }.getType());

        binding.edtFilterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (branchAdapter != null) {
                    // Typing does nothing when there is no data, because no adapter was created.
                    branchAdapter.getFilter().filter(s);
                }
            }
        });

        if (branches != null && branches.size() > 0) {

            binding.relativeSorting.setOnClickListener(view -> {
                if (isDescending) {
                    Collections.sort(branches, new Comparator<QuickViewResponse.BranchReport>() {
                        @Override
                        public int compare(QuickViewResponse.BranchReport o1, QuickViewResponse.BranchReport o2) {
                            // getAmount() is parsed as a double for every comparison, so any null
                            // or unparsable amount throws during the sort.
                            return Double.compare(Double.parseDouble(o2.getAmount()), Double.parseDouble(o1.getAmount()));
                        }
                    });
                    isDescending = false;
                    // The label shows the order the next tap will produce. Right after a
                    // descending sort it reads "Low To High".
                    binding.txtLabelSorting.setText("Low To High");
                    binding.imgArrowSorting.setRotation(90);
                } else {
                    Collections.sort(branches, new Comparator<QuickViewResponse.BranchReport>() {
                        @Override
                        public int compare(QuickViewResponse.BranchReport o1, QuickViewResponse.BranchReport o2) {
                            return Double.compare(Double.parseDouble(o1.getAmount()), Double.parseDouble(o2.getAmount()));
                        }
                    });
                    binding.txtLabelSorting.setText("High To Low");
                    binding.imgArrowSorting.setRotation(270);
                    isDescending = true;
                }
                // Each tap replaces the adapter instead of reusing it, and passes the same
                // re-sorted list and footer views.
                branchAdapter = new BranchDetailsAdapter(context, branches, binding.txtTotalSeats, binding.txtAmount, binding.llBottomContainer);
                binding.quickViewBranchDetailRecycler.setAdapter(branchAdapter);
                // Applies the current filter box text to the new adapter, so the visible rows
                // still match what the user typed.
                branchAdapter.getFilter().filter(binding.edtFilterText.getText().toString());
                binding.nodataFoundTxt.setVisibility(View.GONE);
                binding.quickViewBranchDetailRecycler.setVisibility(View.VISIBLE);
            });

            // Initial order is highest amount first, consistent with isDescending starting false,
            // so the first tap gives ascending order.
            Collections.sort(branches, new Comparator<QuickViewResponse.BranchReport>() {
                @Override
                public int compare(QuickViewResponse.BranchReport o1, QuickViewResponse.BranchReport o2) {
                    return Double.compare(Double.parseDouble(o2.getAmount()), Double.parseDouble(o1.getAmount()));
                }
            });
            binding.txtLabelSorting.setText("Low To High");
            binding.imgArrowSorting.setRotation(90);

            branchAdapter = new BranchDetailsAdapter(context, branches, binding.txtTotalSeats, binding.txtAmount, binding.llBottomContainer);
            binding.quickViewBranchDetailRecycler.setAdapter(branchAdapter);
            binding.nodataFoundTxt.setVisibility(View.GONE);
            binding.quickViewBranchDetailRecycler.setVisibility(View.VISIBLE);
        } else {
            // Clearing the adapter here leaves the filter watcher with nothing to act on.
            binding.quickViewBranchDetailRecycler.setAdapter(null);
            binding.nodataFoundTxt.setVisibility(View.VISIBLE);
            binding.quickViewBranchDetailRecycler.setVisibility(View.GONE);
            // Only this branch hides the bottom container. The data branch never sets its
            // visibility.
            binding.llBottomContainer.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }
}
