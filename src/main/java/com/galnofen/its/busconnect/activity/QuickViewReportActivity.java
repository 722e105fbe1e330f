/*
 * Loads a quick view report for the city and date passed in the intent extras and, when the server
 * accepts it, shows three fragment tabs for route, branch and agent details. onCreate sets up the
 * header, reads the extras, shows the loading dialog and sends a CityJourneyRequest; the reply is
 * used only to decide whether the tabs get built. TabPagerAdapter keeps fragments and titles in
 * two parallel lists filled by setupViewPager before the adapter is attached.
 */
package com.galnofen.its.busconnect.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.QuickViewResponse;
import com.galnofen.its.busconnect.more.LoadingDialog;

import app.dalbetia.AgentListFragment;
import app.dalbetia.BranchListFragment;
import app.dalbetia.RouteListFragment;
import app.network.ApiClient;
import app.request.CityJourneyRequest;
import app.session.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickViewReportActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Created when the activity object is constructed, so it is ready before onCreate sends the
     * request.
     */
    private final ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    /**
     * Bound to this activity at construction time and shown only for the duration of the report
     * request.
     */
    private final LoadingDialog progress = new LoadingDialog(this);
    private String  submitDate;
    private String  submitCityId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_view_report);
        ImageButton backBtn = findViewById(R.id.back_btn);
        TextView header_logo = findViewById(R.id.header_logo);
        header_logo.setText("Quick View");
        backBtn.setOnClickListener(view -> {
            finish();
        });
        SessionPrefs session = new SessionPrefs(this);

        // Without extras, submitDate and submitCityId stay null and are sent as null in the
        // request.
        Bundle extra = getIntent().getExtras();
        if(extra != null) {
            submitDate = extra.getString("SubmitDate");
            submitCityId = extra.getString("SubmitCityId");
        }

        progress.show();
        // Combines the session's company id with the city and date from the extras and two fixed
        // string values.
        CityJourneyRequest body = new CityJourneyRequest(session.getCompanyId(),submitCityId,submitDate,"YOUR_API_KEY","0");
        apiInterface.QuickViewReport(body).enqueue(new Callback<QuickViewResponse>() {
            @Override
            public void onResponse(@NonNull Call<QuickViewResponse> call, @NonNull Response<QuickViewResponse> response) {
                // Dismissed first so the dialog closes on every reply branch.
                progress.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus() == 1 && response.body().getData() != null) {
                        // The pager and tabs are wired only after a status 1 reply with data; on
                        // any error the pager has no adapter and the tabs stay empty.
                        viewPager = (ViewPager) findViewById(R.id.viewpager);
                        setupViewPager(viewPager);
                        tabLayout = (TabLayout) findViewById(R.id.tabs);
                        tabLayout.setupWithViewPager(viewPager);
                    } else {
                        Toast.makeText(QuickViewReportActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(QuickViewReportActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<QuickViewResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(QuickViewReportActivity.this,"Oops request can't process , try again !!!",Toast.LENGTH_LONG).show();
            }
        });
    }

    //Add Fragment Method
    private void setupViewPager(ViewPager viewPager) {
        RouteListFragment allFragment = new RouteListFragment();
        BranchListFragment branchFragment = new BranchListFragment();
        AgentListFragment agentFragment = new AgentListFragment();
        // Tab order follows addFragment order: route list first, then branch, then agent.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(allFragment, "All Details");
        adapter.addFragment(branchFragment, "Branch Details");
        adapter.addFragment(agentFragment, "Agent Details");
        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles must stay the same length and order, since getItem and getPageTitle
     * index both by the same position.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        TabPagerAdapter(FragmentManager supportFragmentManager) {
            // With this behaviour only the fragment on screen is resumed; the others stop at the
            // started state.
            super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
         * All fragments are added before the adapter is set on the pager, since the page count is
         * read from these lists.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }
}
