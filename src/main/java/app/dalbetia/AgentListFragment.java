/*
 * Shows agent records, read from a JSON string in the fragment arguments, as a list sorted by
 * amount, with a text filter and a row that toggles the sort order on each tap. onCreateView
 * parses the JSON into agents, sorts it highest amount first and hands that same list to a
 * SummaryFilterAdapter, along with the total-seats, amount and bottom-bar views. Each tap re-sorts
 * the list in place, flips isDescending and builds a new adapter, then applies the current filter
 * text to it. When parsing yields no list or an empty one, only the empty-state text is shown.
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

import app.adapters2.SummaryFilterAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.ui.binding.QuickViewAgentDetailBinding;

public class AgentListFragment extends Fragment {

    /**
     * Parsed from the "AgentData" argument. Every sort reorders this one list object in place, and
     * each adapter is built over it.
     */
    private List<QuickViewResponse.AgentDetail> agents;
    private QuickViewAgentDetailBinding binding;
    /**
     * Chooses the order the next tap applies. False means the next tap sorts lowest amount first;
     * true means highest first.
     */
    private boolean isDescending = false;
    /**
     * Stays null unless the list is non-empty, which is why the filter watcher checks it before
     * use.
     */
    private SummaryFilterAdapter agentAdapter;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = QuickViewAgentDetailBinding.inflate(inflater, container, false);

        agents = new ArrayList<>();

        Gson jsonConverter = new Gson();
        // Gson returns null for a null JSON string, so a missing "AgentData" entry leads to the
        // empty-state branch. getArguments() must not be null, or this line throws.
        agents = jsonConverter.fromJson(getArguments().getString("AgentData"), new TypeToken<List<QuickViewResponse.AgentDetail>>() {
        }.getType());

        binding.filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With an empty list no adapter exists, so typing in the filter box does nothing.
                if (agentAdapter != null) {
                    agentAdapter.getFilter().filter(s);
                }
            }
        });

        if (agents != null && agents.size() > 0) {

            binding.sortingLayout.setOnClickListener(view -> {
                if (isDescending) {
                    Collections.sort(agents, new Comparator<QuickViewResponse.AgentDetail>() {
                        @Override
                        public int compare(QuickViewResponse.AgentDetail o1, QuickViewResponse.AgentDetail o2) {
                            // Amounts are strings parsed on every comparison. A null or
                            // non-numeric amount makes the sort throw.
                            return Double.compare(Double.parseDouble(o2.getAmount()), Double.parseDouble(o1.getAmount()));
                        }
                    });
                    isDescending = false;
                    // The label names the order the next tap will apply, not the current one.
                    // After this descending sort, the next tap sorts low to high.
                    binding.sortingLabelText.setText("Low To High");
                    binding.sortingArrowImage.setRotation(90);
                } else {
                    Collections.sort(agents, new Comparator<QuickViewResponse.AgentDetail>() {
                        @Override
                        public int compare(QuickViewResponse.AgentDetail o1, QuickViewResponse.AgentDetail o2) {
                            return Double.compare(Double.parseDouble(o1.getAmount()), Double.parseDouble(o2.getAmount()));
                        }
                    });
                    binding.sortingLabelText.setText("High To Low");
                    binding.sortingArrowImage.setRotation(270);
                    isDescending = true;
                }
                // A fresh adapter is built on every tap over the same list object, which was just
                // re-sorted.
                agentAdapter = new SummaryFilterAdapter(context, agents, binding.totalSeatsText, binding.amountText, binding.bottomContainer);
                binding.agentDetailRecycler.setAdapter(agentAdapter);
                // Reapplies the text already in the filter box, so a filter typed before the tap
                // still holds on the new adapter.
                agentAdapter.getFilter().filter(binding.filterEditText.getText().toString());
                binding.noDataFoundText.setVisibility(View.GONE);
                binding.agentDetailRecycler.setVisibility(View.VISIBLE);
            });

            // Starts highest amount first, which matches the "Low To High" label and isDescending
            // being false. The first tap therefore switches the list to ascending.
            Collections.sort(agents, new Comparator<QuickViewResponse.AgentDetail>() {
                @Override
                public int compare(QuickViewResponse.AgentDetail o1, QuickViewResponse.AgentDetail o2) {
                    return Double.compare(Double.parseDouble(o2.getAmount()), Double.parseDouble(o1.getAmount()));
                }
            });
            binding.sortingLabelText.setText("Low To High");
            binding.sortingArrowImage.setRotation(90);

            agentAdapter = new SummaryFilterAdapter(context, agents, binding.totalSeatsText, binding.amountText, binding.bottomContainer);
            binding.agentDetailRecycler.setAdapter(agentAdapter);
            binding.noDataFoundText.setVisibility(View.GONE);
            binding.agentDetailRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.agentDetailRecycler.setAdapter(null);
            binding.noDataFoundText.setVisibility(View.VISIBLE);
            binding.agentDetailRecycler.setVisibility(View.GONE);
            // The bottom container is hidden only on this path. The non-empty path leaves its
            // visibility unchanged.
            binding.bottomContainer.setVisibility(View.GONE);
        }

        return binding.getRootView();
    }
}
