/*
 * Shows a business share report that compares two periods, per hub and per agent. On create, if
 * the network is up, loadBusinessData wires the date range picker, the city and branch filters and
 * the linked lists, then starts two IO coroutines: one for the report and one for the branch list.
 * Each switches to the main thread before touching views. The report rows are grouped by hub into
 * hubDataMap. A horizontal hub list then opens that hub's agent rows in two lists whose vertical
 * scrolling is kept in step, with sortable columns. The search button re-sends the request with
 * the current filters, and a dialog shows the overall totals.
 */
package com.galnofen.its.busconnect.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import app.network.ApiClient
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse.Data.MonthItem
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse.Data.Table1Item
import com.galnofen.its.busconnect.api.response.BusinessReportMonthResponse.Data.Table2Item
import com.galnofen.its.busconnect.api.response.GetRouteControlBranchV2Response
import com.galnofen.its.busconnect.database.BusConnectDatabase
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.NetworkChecker
import com.galnofen.its.busconnect.more.ViewVisibilityAnimator
import com.galnofen.its.busconnect.more.scale_up_rcv.CenterZoomLayoutManager
import app.adapters2.HubAdapter
import app.adapters2.SpinnerFilterAdapter
import app.adapters2.BusinessReportMonthAdapter
import app.ui.binding.ActivityBusinessShareReportV2Binding
import app.ui.binding.OverallHubDataBinding
import helper.RecyclerSnapHelper
import app.model.HubData
import app.request.GetBusinessReportMonthByMonthV2Request
import app.request.RouteControlBranchRequest
import app.session.SessionPrefs
import app.util.NumberUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

class BusinessShareReportActivityV2 : BaseActivity() {

    private lateinit var binding: ActivityBusinessShareReportV2Binding
    private lateinit var context: Context
    private lateinit var db: BusConnectDatabase
    private lateinit var prefs: SessionPrefs
    private lateinit var connectionChecker: NetworkChecker
    /**
     * Both jobs run in their own CoroutineScope, which is not tied to the activity lifecycle, so
     * closeScreen and onDestroy cancel them by hand. The search button refuses to start a new
     * request while either one is still active.
     */
    private var reportJob: Job? = null
    private var hubJob: Job? = null

    /**
     * Feeds the city dropdown. Index 0 is always a synthetic "All" entry with id 0, followed by
     * the cities stored in the local database.
     */
    private var hubItems: MutableList<ToCityDetail>? = null
    /**
     * Agent rows (table1) of the latest report. buildHubData groups these rows by hubName.
     */
    private var agentItems: List<Table1Item>? = null
    /**
     * Totals rows (table2) of the latest report. Only element 0 is read, by the overall summary
     * dialog.
     */
    private var summaryList: List<Table2Item>? = null
    /**
     * Despite its name, this list holds branch ids, starting with "0". It is index-aligned with
     * branchIds, which holds the matching display names.
     */
    private var branchNames: MutableList<String>? = null
    /**
     * Holds branch display names, starting with "All". The list backs the branch dropdown, and its
     * index is used to look up the id at the same index in branchNames.
     */
    private var branchIds: MutableList<String>? = null
    private var branchAdapter: ArrayAdapter<String>? = null
    private var cityAdapter: SpinnerFilterAdapter? = null

    private var datePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>>? = null
    private var datePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    /**
     * These two fields hold the views of the column whose sort is active: leftIcon is its arrow
     * and notificationIcon its plain icon. On the next sort or hub selection, that column's arrow
     * is hidden and its plain icon shown again.
     */
    private var notificationIcon: ImageView? = null
    private var leftIcon: ImageView? = null
    private var dialog: Dialog? = null

    private var cityNameValue: String = ""
    /**
     * "0" means all cities. The city text watcher only sets a non-zero id when the typed text
     * matches a city name exactly, after trimming.
     */
    private var cityId: String? = "0"
    /**
     * Branch id sent to the report API. "0" selects all branches.
     */
    private var hubIdValue: String = "0"
    private var hubNameValue: String = ""

    /**
     * The API strings use the yyyy-MM-dd pattern and the display strings use dd-MM-yyyy. All four
     * start at today and are replaced together when a range is picked.
     */
    private var fromDateValue: String? = ""
    private var toDateValue: String? = ""
    private var fromDisplayValue: String? = ""
    private var toDisplayValue: String? = ""
    private var dateFormatDisplay: SimpleDateFormat? = null
    private var dateFormatApi: SimpleDateFormat? = null

    /**
     * Each holds the tag of a linked list: 0 is the agent-name list and 1 is the details list.
     * mPosition starts at -1, meaning no list has been touched yet. After that it names the list
     * the user last touched, which is the only list whose scrolling is mirrored.
     */
    private var selectedPosition: Int? = null
    private var mPosition: Int? = -1
    /**
     * Maps each hub's aggregated summary to that hub's agent rows. A new map is created for each
     * report response. Because it is a HashMap, hubs are not kept in response order.
     */
    private var hubDataMap: HashMap<HubData, List<Table1Item>?>? = null

    /**
     * Installed on both network coroutines. It only prints the stack trace of any exception that
     * escapes their try/catch blocks.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Filled from the first month header: overallAmount takes currentmoth and overallTitle takes
     * oldmoth. Both are reused as column titles in showResults and in the summary dialog.
     */
    private var overallAmount: String? = ""
    private var overallTitle: String? = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ActivityBusinessShareReportV2Binding.inflate(layoutInflater, contentContainer, true)
        context = this
        // Replaces the process-wide default uncaught exception handler, so this affects crashes on
        // every thread, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(this, "ActivityBusinessShareReport.KT")
        )
        db = BusConnectDatabase.getInstance(context)
        prefs = SessionPrefs(context)
        connectionChecker = NetworkChecker(context)
        dateFormatDisplay = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        dateFormatApi = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // On first open, both ends of the range are today's date, so the initial report covers a
        // single day.
        fromDateValue = dateFormatApi!!.format(Date())
        fromDisplayValue = dateFormatDisplay?.format(Date())
        toDateValue = dateFormatApi?.format(Date())
        toDisplayValue = dateFormatDisplay?.format(Date())
        binding.tvDateRange.text = "$fromDisplayValue To $toDisplayValue"
        titleText.text = resources.getString(R.string.BusinessShareReport)
        backButton.setImageResource(R.drawable.ic_action_back)
        footerLayout.visibility = View.GONE
        backButton.setOnClickListener { closeScreen() }
        homeButton.visibility = View.GONE
        // Without a connection nothing is loaded. An indefinite snackbar offers a retry, which
        // re-runs this same check.
        if (connectionChecker.isNetworkConnected) {
            loadBusinessData()
        } else {
            showNoConnection()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the jobs stops their main-thread blocks from touching the binding after the
        // activity is gone.
        if (reportJob?.isActive == true) reportJob?.cancel()
        if (hubJob?.isActive == true) hubJob?.cancel()
        ViewVisibilityAnimator.setState(0)
    }

    private fun closeScreen() {
        if (reportJob?.isActive == true) reportJob?.cancel()
        if (hubJob?.isActive == true) hubJob?.cancel()
        finish()
    }

    private fun loadBusinessData() {
        setupDatePicker()
        // These tags are how the touch and scroll listeners tell the two linked lists apart. They
        // must be set before any touch arrives, because the listeners cast the tag to Int.
        binding.rcvAgentName.tag = 0
        binding.rcvMonthByMonthDetails.tag = 1
        setupScrollSync()
        RecyclerSnapHelper().attach(binding.rcvParentBusinessData) { }
        binding.layoutDateRange.setOnClickListener { showDatePicker() }
        // Both requests start here, before the spinner values below are set. The first report
        // therefore uses the initial values: cityId "0", hubIdValue "0" and today's dates.
        fetchHubData()
        fetchBranchList()
        setupRecyclerTouch(binding.rcvAgentName)
        setupRecyclerTouch(binding.rcvMonthByMonthDetails)
        hubItems = ArrayList()
        val allCities = ToCityDetail()
        allCities.cmCityName = "All"
        allCities.cmCityID = 0
        hubItems?.add(allCities)
        // If the local database has no cities, no adapter is attached. hubItems still holds "All",
        // so typing "All" still resolves to id 0.
        if (db.busConnectDao.cityList.size > 0) {
            val cityList = db.busConnectDao.cityList
            hubItems?.addAll(cityList)
            cityAdapter = SpinnerFilterAdapter(applicationContext, R.layout.spinner_item, hubItems)
            binding.spinnerCity.setAdapter(cityAdapter)
        }
        // The watcher is installed before setText("All"), so setting the text also runs the
        // lookup. "All" matches index 0 and leaves cityId at "0".
        setupCityInput()
        cityNameValue = "All"
        cityId = "0"
        binding.spinnerCity.setText(cityNameValue)
        setupSearchButton()
        binding.layoutOverallSummary.setOnClickListener { showDialog() }
        setupMarquee()
    }

    /**
     * Detaching all three adapters and hiding both panels clears the results of the previous
     * report before a new search or after an error.
     */
    private fun hideResults() {
        binding.layoutDetails.visibility = View.GONE
        binding.rcvMonthByMonthDetails.adapter = null
        binding.rcvAgentName.adapter = null
        binding.rcvParentBusinessData.adapter = null
        binding.layoutOverallSummary.visibility = View.GONE
    }

    // Stops the list that was scrolled before when the user starts touching the other one.
    private fun setupRecyclerTouch(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A cast failure would occur here if a list without an Int tag were registered.
                // Both registered lists receive tags 0 and 1 in loadBusinessData.
                selectedPosition = rv.tag as Int
                if (mPosition != -1 && mPosition != selectedPosition) {
                    if (mPosition == 0) {
                        binding.rcvAgentName.stopScroll()
                    }
                    if (mPosition == 1) {
                        binding.rcvMonthByMonthDetails.stopScroll()
                    }
                }
                mPosition = selectedPosition
                // Returning false never consumes the touch. The list still scrolls normally, and
                // this listener only records which list is active.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    // Mirrors the scrolling of the touched list onto the other list.
    private fun setupScrollSync() {
        binding.rcvAgentName.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The mirror runs only for the list the user last touched. When scrollBy moves the
                // other list, that list's own onScrolled fires too, but its tag differs from
                // mPosition. This stops the scroll from echoing back in a loop.
                if (recyclerView.tag as Int == mPosition) {
                    binding.rcvMonthByMonthDetails.scrollBy(dx, dy)
                }
            }
        })
        binding.rcvMonthByMonthDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.tag as Int == mPosition) {
                    binding.rcvAgentName.scrollBy(dx, dy)
                }
            }
        })
    }

    private fun setupCityInput() {
        binding.spinnerCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any text that does not exactly match a city name leaves cityNameValue empty, and the
            // search button then rejects the request. For example, "Pune " matches a city named
            // "Pune" because both sides are trimmed, while "Pun" does not match.
            override fun afterTextChanged(editable: Editable?) {
                val list = hubItems
                if ((list?.size ?: 0) > 0) {
                    for ((_, item) in hubItems?.withIndex()!!) {
                        if (item.cmCityName.trim() == editable.toString().trim()) {
                            cityId = item.cmCityID.toString()
                            cityNameValue = editable.toString()
                            return
                        }
                        // These resets run after each non-matching item. A later match returns
                        // early and overwrites them, so only a full miss leaves the empty name and
                        // id "0".
                        cityNameValue = ""
                        cityId = "0"
                    }
                    return
                }
                cityNameValue = ""
                cityId = "0"
            }
        })
    }

    private fun setupBranchInput() {
        binding.spinnerBranch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Works like the city watcher, but matches the typed text against the branch display
            // names.
            override fun afterTextChanged(editable: Editable?) {
                val list = branchIds
                if ((list?.size ?: 0) > 0) {
                    for ((index, item) in branchIds?.withIndex()!!) {
                        if (item.trim() == editable.toString().trim()) {
                            // The id comes from branchNames at the same index as the matched name,
                            // which is why both lists must stay aligned.
                            hubIdValue = branchNames?.get(index) ?: "0"
                            hubNameValue = editable.toString()
                            return
                        }
                        hubNameValue = ""
                        hubIdValue = "0"
                    }
                    return
                }
                hubNameValue = ""
                hubIdValue = "0"
            }
        })
    }

    /**
     * Collects the distinct hub names, then sums six numeric fields over each hub's agent rows.
     * For example, two agents with CUMNetAmount "100" and "250.5" give 350.5. Share values such as
     * "12%" and "8.5%" have the "%" stripped, are summed to 20.5, and then get " %" appended. Each
     * rounded HubData is stored with its rows in hubDataMap, and the hub list is then shown.
     */
    private fun buildHubData(headers: List<MonthItem>?) {
        val hubNames = HashSet<String>()
        agentItems?.forEach { detail ->
            val hubName = detail.hubName
            if (hubName != null) {
                hubNames.add(hubName)
            }
        }
        // Only the first month header is read. It supplies the labels for both compared periods.
        overallTitle = headers?.get(0)?.oldmoth
        overallAmount = headers?.get(0)?.currentmoth
        for (hubName in hubNames) {
            // A hub's rows are selected by an exact hubName match. Rows with a null hubName never
            // form a hub, so they appear in no hub's detail list.
            val hubDetails = agentItems?.filter { it.hubName.equals(hubName) }
            var firstAmount = 0.0
            var firstNetAmount = 0.0
            var firstSharePercent = 0.0
            var secondAmount = 0.0
            var secondNetAmount = 0.0
            var secondSharePercent = 0.0
            hubDetails?.forEach { detail ->
                firstAmount += detail.getCUMNetAmount()?.toDouble()!!
                firstNetAmount += detail.getCUMSeatsSold()?.toDouble()!!
                firstSharePercent += detail.getORCUM()?.replace("%", "")?.toDouble()!!
                secondAmount += detail.getPMCUMNetAmount()?.toDouble()!!
                secondNetAmount += detail.getPMCUMSeatsSold()?.toDouble()!!
                secondSharePercent += detail.getPMORCUM()?.replace("%", "")?.toDouble()!!
            }
            hubDataMap?.put(
                HubData(
                    hubName,
                    NumberUtils.round(firstAmount).toString(),
                    NumberUtils.round(firstNetAmount).toString(),
                    "${NumberUtils.round(firstSharePercent)} %",
                    NumberUtils.round(secondAmount).toString(),
                    NumberUtils.round(secondNetAmount).toString(),
                    "${NumberUtils.round(secondSharePercent)} %"
                ),
                hubDetails
            )
        }
        setupLayoutAnimation()
        // The current-month label is passed as the first title and the old-month label as the
        // second, matching the first and second aggregates in HubData.
        showHubData(headers?.get(0)?.currentmoth, headers?.get(0)?.oldmoth)
    }

    private fun handleReportResponse(response: BusinessReportMonthResponse?) {
        // The map is replaced before it is filled, so hubs from an earlier search never mix with
        // the new response.
        hubDataMap = HashMap()
        binding.layoutDetails.visibility = View.GONE
        binding.rcvMonthByMonthDetails.adapter = null
        binding.rcvAgentName.adapter = null
        // A null body, null data or empty table1 all take the else branch. That branch clears the
        // results and shows a "No data available" snackbar.
        if ((response?.data?.table1?.size ?: 0) > 0) {
            agentItems = response?.data?.table1
            summaryList = response?.data?.table2
            buildHubData(response?.data?.month)
        } else {
            hideResults()
            Snackbar.make(binding.contstraintLayout, "No data available.", Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun fetchHubData() {
        binding.progressBar.visibility = View.VISIBLE
        val request = request()
        // The request is built on the main thread before launching, so it captures the filter and
        // date values as they are at the moment of the call.
        reportJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = ApiClient.getApiServiceKt().getBusinessReportMonthByMonth(request)
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    // handleReportResponse touches views, so it must run inside this Main context
                    // rather than on the IO thread.
                    handleReportResponse(response.body())
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    showError(exception.message)
                }
            }
        }
    }

    private fun request(): GetBusinessReportMonthByMonthV2Request {
        return GetBusinessReportMonthByMonthV2Request(
            prefs.companyId,
            fromDateValue,
            toDateValue,
            cityId,
            hubIdValue,
            prefs.branchId
        )
    }

    private fun handleBranchResponse(response: GetRouteControlBranchV2Response?) {
        if ((response?.data?.size ?: 0) > 0) {
            // The synthetic "All" option is prepended as id "0" and name "All", so index 0 of both
            // lists refers to the same entry.
            branchNames?.add("0")
            branchIds?.add("All")
            response?.data?.forEach { branch ->
                val id = branch?.getRCBID()
                val name = branch?.getRCBBranchName()
                // A branch is added only when both its id and its name are present. This keeps the
                // two lists index-aligned.
                if (id != null && name != null) {
                    branchNames?.add(id)
                    branchIds?.add(name)
                }
            }
            // The adapter receives a copy made by toList, so later changes to branchIds do not
            // reach the dropdown.
            branchAdapter = ArrayAdapter(
                applicationContext,
                R.layout.spinner_item,
                branchIds?.toList() ?: emptyList()
            )
            binding.spinnerBranch.setAdapter(branchAdapter)
            // setText runs before setupBranchInput installs the watcher, so the "All" defaults are
            // assigned by hand on the next two lines.
            binding.spinnerBranch.setText("All")
            hubIdValue = "0"
            hubNameValue = "All"
            setupBranchInput()
            // Touching either dropdown opens it and closes the other, so only one list is ever
            // open. Returning false lets the view handle the touch normally.
            binding.spinnerBranch.setOnTouchListener { _, _ ->
                binding.spinnerBranch.showDropDown()
                binding.spinnerCity.dismissDropDown()
                false
            }
            binding.spinnerCity.setOnTouchListener { _, _ ->
                binding.spinnerCity.showDropDown()
                binding.spinnerBranch.dismissDropDown()
                false
            }
        } else {
            Toast.makeText(context, response?.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun fetchBranchList() {
        val request = routeRequest()
        hubJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = ApiClient.getApiServiceKt().getRouteControlBranch(request)
                withContext(Dispatchers.Main) {
                    // Both lists are recreated on each branch response, so a repeated load does
                    // not add the branches a second time.
                    branchNames = ArrayList()
                    branchIds = ArrayList()
                    handleBranchResponse(response.body())
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    showGenericError()
                }
            }
        }
    }

    private fun routeRequest(): RouteControlBranchRequest {
        return RouteControlBranchRequest(
            "API_KEY_PLACEHOLDER",
            prefs.companyId
        )
    }

    private fun setupLayoutAnimation() {
        // The screen height in pixels is read from a display context and used as the start offset
        // of the row animation.
        val display: Display = DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)!!
        val displayContext = createDisplayContext(display)
        val set = AnimationSet(true)
        // Each row slides up from one screen height below its place to its final position, over
        // 300 ms, slowing as it arrives.
        val animation: Animation = TranslateAnimation(
            0.0f, 0.0f,
            displayContext.resources.displayMetrics.heightPixels.toFloat(), 0.0f
        )
        animation.interpolator = DecelerateInterpolator(4.0f)
        animation.duration = 300L
        set.addAnimation(animation)
        // A delay of 0.2 staggers each row's start by 0.2 × 300 = 60 ms after the previous row.
        // Both linked lists share this controller so their rows animate in step.
        val controller = LayoutAnimationController(set, 0.2f)
        binding.rcvAgentName.layoutAnimation = controller
        binding.rcvMonthByMonthDetails.layoutAnimation = controller
    }

    private fun setupSearchButton() {
        binding.btnSearch.setOnClickListener {
            if (!connectionChecker.isNetworkConnected) {
                showToast("Please Active Your Internet Connection.")
                return@setOnClickListener
            }
            // New searches are blocked while either the report request or the branch request is
            // still running.
            if (reportJob?.isActive != true && hubJob?.isActive != true) {
                // The city is checked first, then the branch. An unmatched city leaves
                // cityNameValue empty, and an unmatched branch leaves hubNameValue empty, so
                // either one produces the matching toast here.
                if (!TextUtils.isEmpty(cityId?.trim()) && !TextUtils.isEmpty(cityNameValue.trim())) {
                    if (!TextUtils.isEmpty(hubIdValue.trim()) && !TextUtils.isEmpty(hubNameValue.trim())) {
                        hideResults()
                        fetchHubData()
                        return@setOnClickListener
                    }
                    showToast("Please Enter Hub Name.")
                    return@setOnClickListener
                }
                showToast("Please Enter City Name.")
                return@setOnClickListener
            }
            showToast("Please Wait, We Are Fetching Your Data As Per Your Request.")
        }
    }

    /**
     * Each click sorts the hub's original list, not the previously sorted result. Clicking a new
     * hub calls this again and rebinds all eight listeners to that hub's rows.
     */
    private fun setupSortButtons(list: List<Table1Item>) {
        binding.layoutSortFirstAmount.setOnClickListener {
            sortBy(list, binding.ivSortArrowFirstAmount, binding.ivSortIconFirstAmount) {
                it.getCUMNetAmount()?.toDouble()
            }
        }
        binding.layoutSortFirstShare.setOnClickListener {
            sortBy(list, binding.ivSortArrowFirstShare, binding.ivSortIconFirstShare) {
                it.getORCUM()?.replace("%", "")?.toDouble()
            }
        }
        binding.layoutSortFirstNetAmount.setOnClickListener {
            sortBy(list, binding.ivSortArrowFirstNetAmount, binding.ivSortIconFirstNetAmount) {
                it.getCUMSeatsSold()?.toDouble()
            }
        }
        binding.layoutSortSecondAmount.setOnClickListener {
            sortBy(list, binding.ivSortArrowSecondAmount, binding.ivSortIconSecondAmount) {
                it.getPMCUMNetAmount()?.toDouble()
            }
        }
        binding.layoutSortSecondShare.setOnClickListener {
            sortBy(list, binding.ivSortArrowSecondShare, binding.ivSortIconSecondShare) {
                it.getPMORCUM()?.replace("%", "")?.toDouble()
            }
        }
        binding.layoutSortSecondNetAmount.setOnClickListener {
            sortBy(list, binding.ivSortArrowSecondNetAmount, binding.ivSortIconSecondNetAmount) {
                it.getPMCUMSeatsSold()?.toDouble()
            }
        }
        binding.layoutSortVarianceCum.setOnClickListener {
            sortBy(list, binding.ivSortArrowVarianceCum, binding.ivSortIconVarianceCum) {
                it.getVarianceCUM()?.replace("%", "")?.toDouble()
            }
        }
        binding.layoutSortVarianceCumNetAmount.setOnClickListener {
            sortBy(list, binding.ivSortArrowVarianceCumNetAmount, binding.ivSortIconVarianceCumNetAmount) {
                it.getVarianceCUMNetAmount()?.toDouble()
            }
        }
    }

    // Moves the highlight to the clicked column and toggles between descending and ascending order.
    private fun sortBy(
        list: List<Table1Item>,
        sortArrow: ImageView,
        sortIcon: ImageView,
        selector: (Table1Item) -> Double?
    ) {
        // The previous column's arrow is hidden and its plain icon restored before the clicked
        // column's arrow is shown.
        leftIcon?.visibility = View.GONE
        notificationIcon?.visibility = View.VISIBLE
        leftIcon = sortArrow
        notificationIcon = sortIcon
        notificationIcon?.visibility = View.GONE
        leftIcon?.visibility = View.VISIBLE
        // The arrow's rotation records the current order. A rotation of 360 means the list is
        // ascending, so the next click sorts descending and sets 180. Any other value, including
        // the first click on a column, sorts ascending and sets 360. Rows whose value is null sort
        // before non-null values in ascending order.
        val sortedList = if (sortArrow.rotation == 360.0f) {
            sortArrow.rotation = 180.0f
            list.sortedByDescending(selector)
        } else {
            sortArrow.rotation = 360.0f
            list.sortedBy(selector)
        }
        showResults(sortedList)
    }

    /**
     * Both linked lists get adapters built from the same list, so row i on the left always lines
     * up with row i on the right.
     */
    private fun showResults(list: List<Table1Item>) {
        binding.tvOverallTitle.text = overallTitle
        binding.tvOverallAmount.text = overallAmount
        val detailAdapter = BusinessReportMonthAdapter(list)
        val agentAdapter = BusinessReportMonthAdapter.StatusAdapter(list)
        binding.rcvMonthByMonthDetails.adapter = detailAdapter
        binding.rcvAgentName.adapter = agentAdapter
        binding.rcvAgentName.setHasFixedSize(true)
        binding.rcvMonthByMonthDetails.setHasFixedSize(true)
    }

    private fun showHubData(firstTitle: String?, secondTitle: String?) {
        binding.layoutOverallSummary.visibility = View.VISIBLE
        // A horizontal CenterZoomLayoutManager is used (orientation 0, not reversed). Combined
        // with the snap helper attached in loadBusinessData, it scrolls through the hub cards one
        // at a time.
        binding.rcvParentBusinessData.layoutManager = CenterZoomLayoutManager(this, 0, false)
        val hubAdapter = HubAdapter(hubDataMap, firstTitle, secondTitle, this, object : HubAdapter.HubClickListener {
            override fun onHubSelected(position: Int, parentData: HubData) {
                // A hub whose expanded flag is not 1 collapses the detail panel and shows the top
                // layout again.
                if (parentData.expanded != 1) {
                    binding.rcvMonthByMonthDetails.adapter = null
                    binding.rcvAgentName.adapter = null
                    binding.layoutDetails.visibility = View.GONE
                    ViewVisibilityAnimator.show(binding.constraintTopLayout)
                } else {
                    if (!binding.layoutDetails.isShown) {
                        binding.layoutDetails.visibility = View.VISIBLE
                    }
                    // Every newly opened hub resets the sort highlight to the plain icon.
                    leftIcon?.visibility = View.GONE
                    notificationIcon?.visibility = View.VISIBLE
                    // The rows are looked up by hub name rather than by the clicked HubData key.
                    val details = hubDataMap?.entries?.find { it.key.hubName == parentData.hubName }?.value
                    if (details?.size!! > 0) {
                        ViewVisibilityAnimator.hide(binding.constraintTopLayout)
                        showResults(details)
                        setupSortButtons(details)
                    }
                }
            }
        })
        binding.rcvParentBusinessData.adapter = hubAdapter
        binding.rcvParentBusinessData.setHasFixedSize(true)
    }

    private fun setupMarquee() {
        binding.tvColumnSecondAmount.isSelected = true
        binding.tvColumnSecondNetAmount.isSelected = true
        binding.tvColumnSecondShare.isSelected = true
        binding.tvColumnFirstAmount.isSelected = true
        binding.tvColumnFirstNetAmount.isSelected = true
        binding.tvColumnFirstShare.isSelected = true
    }

    private fun setupDatePicker() {
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        datePickerBuilder?.setTitleText("Select Date")
        datePickerBuilder?.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // DateValidatorPointBackward.now() only allows dates up to today to be picked.
        val constraintsBuilder = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())
        datePickerBuilder?.setCalendarConstraints(constraintsBuilder.build())
        val picker = datePickerBuilder?.build()
        datePicker = picker
        picker!!.addOnPositiveButtonClickListener { onDateRangeSelected() }
    }

    private fun onDateRangeSelected() {
        val pair = datePicker!!.selection!!
        // The picker returns each day as UTC-midnight milliseconds. Subtracting the local offset
        // turns that into local midnight of the same day. At UTC-5, for example, UTC midnight is
        // 19:00 of the previous day locally, and adding back the 5 hours keeps the picked date
        // when it is formatted.
        val pair2 = Pair(
            Date(pair.first!! - TimeZone.getDefault().getOffset(pair.first!!)),
            Date(pair.second!! - TimeZone.getDefault().getOffset(pair.second!!))
        )
        val date: Date? = pair2.first
        val date2: Date? = pair2.second
        // Each of the four strings becomes null only if its date or its formatter is missing. A
        // null would be sent as-is in the next request.
        fromDateValue = if (date != null && dateFormatApi != null) dateFormatApi!!.format(date) else null
        toDateValue = if (date2 != null && dateFormatApi != null) dateFormatApi!!.format(date2) else null
        fromDisplayValue =
            if (date != null && dateFormatDisplay != null) dateFormatDisplay!!.format(date) else null
        toDisplayValue =
            if (date2 != null && dateFormatDisplay != null) dateFormatDisplay!!.format(date2) else null
        binding.tvDateRange.text = "$fromDisplayValue  To  $toDisplayValue"
    }

    private fun showDatePicker() {
        // This guard prevents a second click from showing the already-added picker fragment again.
        if (datePicker?.isAdded == true) {
            return
        }
        datePicker?.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun showNoConnection() {
        // The indefinite snackbar stays until the user taps "Try Again", which re-checks the
        // connection and either loads everything or shows this snackbar again.
        val snack: Snackbar = Snackbar.make(
            binding.contstraintLayout, "Connection lost !!!",
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            "Try Again"
        ) { retryLoad() }

        snack.show()
    }

    /**
     * A successful retry runs the full loadBusinessData, which sets up the pickers and listeners
     * and fetches both lists again.
     */
    private fun retryLoad() {
        if (connectionChecker.isNetworkConnected) {
            loadBusinessData()
        } else {
            showNoConnection()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun showError(message: String?) {
        // A failed report request also clears any old results, so stale rows are not left on
        // screen next to the error.
        hideResults()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun showGenericError() {
        Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG)
            .show()
    }

    private fun showDialog() {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, the back button and outside touches do not close
        // it. Only btnClose does.
        dialog?.setCancelable(false)
        val inflate: OverallHubDataBinding = OverallHubDataBinding.inflate(layoutInflater)
        dialog?.setContentView(inflate.root)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        inflate.tvCurrentMonthTitle.text = overallAmount
        inflate.tvPrevMonthTitle.text = overallTitle
        // All totals come from the first table2 row. A missing row or missing value shows as 0.0
        // after formatting.
        val secondAmount = NumberUtils.formatAmount(summaryList?.get(0)?.getTotalPMCUMNetAmount()?.toDouble() ?: 0.0)
        val secondNetAmount = NumberUtils.formatAmount(summaryList?.get(0)?.getTotalPMCUMSeatsSold()?.toDouble() ?: 0.0)
        val firstAmount = NumberUtils.formatAmount(summaryList?.get(0)?.getTotalCUMNetAmount()?.toDouble() ?: 0.0)
        val firstNetAmount = NumberUtils.formatAmount(summaryList?.get(0)?.getTotalCUMSeatsSold()?.toDouble() ?: 0.0)
        val varianceCumNetAmount =
            NumberUtils.formatAmount(summaryList?.get(0)?.getTotalVarianceCUMNetAmount()?.toDouble() ?: 0.0)
        inflate.tvPrevAvgInRs.text = secondAmount
        inflate.tvPrevInPer.text = summaryList?.get(0)?.getTotalPMORCUM()
        inflate.tvPrevNoOfTicketSold.text = secondNetAmount
        inflate.tvCumAvgInRs.text = firstAmount
        inflate.tvCumInPer.text = summaryList?.get(0)?.getTotalORCUM()
        inflate.tvCumNoOfTicketSold.text = firstNetAmount
        inflate.tvVarianceCUM.text = "OverAll VarianceCUM : ${summaryList?.get(0)?.getTotalVarianceCUM()}"
        inflate.tvVarianceCUMNetAmount.text = "OverAll VarianceCUMNetAmount : $varianceCumNetAmount"
        inflate.tvPrevAvgInRs.isSelected = true
        inflate.tvPrevInPer.isSelected = true
        inflate.tvPrevNoOfTicketSold.isSelected = true
        inflate.tvCumAvgInRs.isSelected = true
        inflate.tvCumInPer.isSelected = true
        inflate.tvCumNoOfTicketSold.isSelected = true
        inflate.tvVarianceCUM.isSelected = true
        inflate.tvVarianceCUMNetAmount.isSelected = true
        inflate.tvPrevAvgInRsTitle.isSelected = true
        inflate.tvPrevInPerTitle.isSelected = true
        inflate.tvPrevNoOfTicketSoldTitle.isSelected = true
        inflate.tvCumAvgInRsTitle.isSelected = true
        inflate.tvCumInPerTitle.isSelected = true
        inflate.tvCumNoOfTicketSoldTitle.isSelected = true
        inflate.tvCurrentMonthTitle.isSelected = true
        inflate.tvPrevMonthTitle.isSelected = true
        inflate.btnClose.setOnClickListener {
            dialog?.cancel()
        }
        // The dialog is not shown while the activity is finishing, since it could not be attached
        // to a closing window.
        if (!isFinishing) dialog?.show()
    }
}
