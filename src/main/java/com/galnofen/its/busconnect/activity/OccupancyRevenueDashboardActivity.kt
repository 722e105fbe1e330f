/*
 * Lets the user pick a date no later than today and fetches occupancy and revenue figures for the
 * session's company on that date. The results are shown as two recycler lists and a market-share
 * table. onCreate inflates the binding into the base activity's content container, then creates
 * the preferences and network checker before setupClickListeners wires the date field and search
 * button. The date picker fills apiDate, which the search button requires. getOccRevenueData then
 * runs the request on the IO dispatcher and switches to Main to bind adapters and build the table.
 * dateInputLayout records which layout currently shows an error so later steps can clear it, and
 * onDestroy cancels the pending job.
 */
package com.galnofen.its.busconnect.activity

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse
import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse.OccupancyRevenueData.MarketShareItem
import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse.OccupancyRevenueData.OccupancyBusItem
import com.galnofen.its.busconnect.api.response.OccupancyRevenueResponse.OccupancyRevenueData.OccupancyItem
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.LoadingDialog
import com.galnofen.its.busconnect.more.NetworkChecker

import app.adapters2.BusNameAdapter
import app.adapters2.StopNameAdapter
import app.ui.binding.OccupancyRevenueDashboardBinding
import app.network.ApiClient
import app.request.OccRevenueDataRequest
import app.session.SessionPrefs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OccupancyRevenueDashboardActivity : BaseActivity() {
    private lateinit var binding: OccupancyRevenueDashboardBinding
    private lateinit var context: Context
    private lateinit var getPref: SessionPrefs
    private var job: Job? = null

    /**
     * Set from the latest successful response; reset to null when the server reports failure,
     * while already shown views keep their earlier content.
     */
    private var occupancyData: OccupancyRevenueResponse.OccupancyRevenueData? = null
    private var busItems: List<OccupancyBusItem>? = null
    private var marketShareItems: List<MarketShareItem>? = null

    /**
     * Rebuilt on every tap of the date field in showDatePicker.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Seeds the picker's starting day, and is replaced by each date the user picks.
     */
    private var selectedDate: Date? = null
    private var displayFormat: SimpleDateFormat? = null
    private var apiFormat: SimpleDateFormat? = null
    private var displayDate: String? = null
    /**
     * Starts as an empty string, so searching before any date is picked shows the date error
     * instead of sending a request.
     */
    private var apiDate: String? = ""
    /**
     * Holds the one layout currently showing an error, so showError and a valid selection can
     * clear it.
     */
    private var dateInputLayout: TextInputLayout? = null

    private var networkChecker: NetworkChecker? = null
    private val loadingDialog: LoadingDialog = LoadingDialog(this)

    // Logs failures of the background request, hides the progress bar and tells the user
    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception handled: ${exception.localizedMessage}")
            runOnUiThread {
                binding.progressDriverBar.visibility = View.GONE
                showToast("Unable to load occupancy revenue data")
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupClickListeners() {
        // Starting from now makes the first picker open on today.
        selectedDate = Date()
        displayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // The API form uses Locale.US so the digits stay ASCII whatever the device locale, while
        // the display form follows the device locale.
        apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        binding.edtOccRevenueDate.setOnClickListener { showDatePicker() }

        binding.btnSearch.setOnClickListener {
            // With no connection the search stops at the internet error.
            if (networkChecker?.isNetworkConnected == false) {
                showToast(resources.getString(R.string.interneterror))
                return@setOnClickListener
            }
            // TextUtils.isEmpty treats both null and an empty string as missing.
            if (TextUtils.isEmpty(apiDate)) {
                showError(binding.tiOccRevenueDate, "Please Select Occupancy Revenue Date!!")
            } else {
                // Clears any shown date error before the request starts.
                dateInputLayout?.isErrorEnabled = false
                dateInputLayout?.error = null
                dateInputLayout = null
                getOccRevenueData()
            }
        }
    }

    private fun getOccRevenueData() {
        val request = OccRevenueDataRequest()
        // The company ID comes from session preferences and the date from the API-formatted
        // selection.
        request.setCMCompanyID(getPref.companyId)
        request.setFromDate(apiDate)
        binding.progressDriverBar.visibility = View.VISIBLE
        // The request runs on the IO dispatcher, and views are only touched inside the switch to
        // Main. Failures reach exceptionHandler, which logs them and informs the user.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ApiClient.getApiServiceKt().getOccRevenueData(request)
            withContext(Dispatchers.Main) {
                binding.progressDriverBar.visibility = View.GONE
                if (response.isSuccessful) {
                    val data = response.body()
                    // Only status 1 counts as success; after this check the smart cast lets data
                    // be used without a null check.
                    val success = data?.status == 1
                    if (success) {
                        // When status is 1 but data is null, only the progress bar is hidden and
                        // the previous results stay on screen.
                        if (data.data != null) {
                            busItems = ArrayList()
                            marketShareItems = ArrayList()
                            occupancyData = data.data
                            busItems = occupancyData!!.travelsOccupancyBuses
                            marketShareItems = occupancyData!!.travelsMarketShare
                            // The results section is made visible only here, so it stays hidden
                            // until the first successful load.
                            binding.llOccRevenue.visibility = View.VISIBLE
                            bindAdapters()
                            // The market-share table is built only when that list is non-null.
                            marketShareItems?.let { populateTravelsTable(it) }
                        }
                    } else {
                        data?.message?.let { showToast(it) }
                        occupancyData = null
                    }
                } else {
                    response.body()?.message?.let { showToast(it) }
                    // Non-successful HTTP responses clear the stored data but leave already shown
                    // views as they were.
                    occupancyData = null
                }
            }
        }
    }

    private fun populateTravelsTable(items: List<MarketShareItem>) {
        // Removing old rows first keeps repeated searches from stacking tables.
        binding.tableOccRevenue.removeAllViews()
        // The header and total fields come from the first entry, and stay empty when the list is
        // empty.
        val first = items.firstOrNull()
        binding.txtOccMarketShareHead.text = first?.head
        binding.txtOccMarketShareTotal.text = first?.total ?: ""
        // A fixed header row comes first, with left, centre and right alignment matching the data
        // columns below it.
        var row = TableRow(this)
        var cell = TextView(this)
        cell.text = "Head "
        cell.setTextColor(Color.BLACK)
        cell.gravity = Gravity.START
        cell.textSize = 16f
        cell.setTextAppearance(android.R.style.TextAppearance_Medium)
        row.addView(cell)
        cell = TextView(this)
        cell.text = "Total"
        cell.setTextColor(Color.BLACK)
        cell.gravity = Gravity.CENTER
        cell.textSize = 16f
        cell.setTextAppearance(android.R.style.TextAppearance_Medium)
        row.addView(cell)
        cell = TextView(this)
        cell.text = "Share%"
        cell.setTextColor(Color.BLACK)
        cell.gravity = Gravity.END
        cell.textSize = 16f
        cell.setTextAppearance(android.R.style.TextAppearance_Medium)
        row.addView(cell)
        binding.tableOccRevenue.addView(row)
        // One row per item; for example head "A", total 120 and share 40 produce the cells "A",
        // "120" and "40%".
        for (j in items.indices) {
            row = TableRow(this)
            cell = TextView(this)
            cell.text = "${items[j].head}"
            cell.setTextColor(Color.BLACK)
            cell.gravity = Gravity.START
            row.addView(cell)
            cell = TextView(this)
            cell.text = "${items[j].total}"
            cell.setTextColor(Color.BLACK)
            cell.gravity = Gravity.CENTER
            row.addView(cell)
            cell = TextView(this)
            cell.text = "${items[j].share}%"
            cell.setTextColor(Color.BLACK)
            cell.gravity = Gravity.END
            row.addView(cell)
            binding.tableOccRevenue.addView(row)
        }
    }

    private fun bindAdapters() {
        // Null lists are bound as empty lists.
        val busAdapter = BusNameAdapter(context, ArrayList<OccupancyBusItem>(occupancyData?.travelsOccupancyBuses.orEmpty()))
        binding.rcvOccRevenueTravelBuses.adapter = busAdapter
        binding.rcvOccRevenueTravelBuses.setHasFixedSize(true)
        val stopAdapter = StopNameAdapter(context, ArrayList<OccupancyItem>(occupancyData?.travelsOccupancy.orEmpty()))
        binding.rcvOccRevenueTravelRevenue.adapter = stopAdapter
        binding.rcvOccRevenueTravelRevenue.setHasFixedSize(true)
    }

    private fun showDatePicker() {
        // Opens on selectedDate, or on today when no date is set.
        val calendar = getCalendar(selectedDate)
        val currentDate = Calendar.getInstance()
        try {
            val datePickerListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val selectedDateStr = (monthOfYear + 1).toString() + "-" + dayOfMonth + "-" + year + " "
                val formatter = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                try {
                    selectedDate = formatter.parse(selectedDateStr)
                    // The same parsed date is formatted twice: yyyy-MM-dd for the request and
                    // dd-MM-yyyy for the field.
                    apiDate = if (selectedDate != null) apiFormat?.format(selectedDate!!) else null
                    displayDate = if (selectedDate != null) displayFormat?.format(selectedDate!!) else null
                    binding.edtOccRevenueDate.setText(displayDate)
                    // Picking a valid date clears any "select date" error that is still shown.
                    dateInputLayout?.isErrorEnabled = false
                    dateInputLayout?.error = null
                    dateInputLayout = null
                } catch (e: Exception) {
                    // If parsing throws, nothing has been assigned yet, so the previous selection
                    // and apiDate remain.
                    println("DateParseEx. - -" + e + ".message")
                }
            }
            datePickerDialog = DatePickerDialog(
                this,
                R.style.DateDialogTheme,
                datePickerListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Capping at the current moment stops future days from being picked.
            datePickerDialog.datePicker.maxDate = currentDate.time.time
            datePickerDialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Turns off the previously recorded error layout, shows the message on the given layout, and
     * records that layout for later clearing.
     */
    private fun showError(layout: TextInputLayout?, errorMessage: String) {
        dateInputLayout?.isErrorEnabled = false
        layout?.isErrorEnabled = true
        layout?.error = errorMessage
        dateInputLayout = layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates into the base activity's contentContainer and attaches the result there.
        binding = OccupancyRevenueDashboardBinding.inflate(inflater, contentContainer, true)
        context = this
        // This replaces the default uncaught-exception handler for the whole process, not only
        // this screen.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(this, "OccupancyRevenueDashboardActivity.KT"))
        getPref = SessionPrefs(this)
        networkChecker = NetworkChecker(this)
        backButton.setImageResource(R.drawable.ic_action_back)
        headerLogo.text = resources.getString(R.string.OccupancyReveneDashboard)
        footerLayout.visibility = View.GONE
        backButton.setOnClickListener { finish() }
        // Must run after binding and networkChecker are set, because the listeners it installs use
        // both.
        setupClickListeners()
    }

    /**
     * Returns a Calendar for the given date, or for the current time when the date is null.
     */
    fun getCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        date?.let { calendar.time = it }
        return calendar
    }

    override fun onDestroy() {
        // Cancelling the job stops a pending response from touching the views of a destroyed
        // activity.
        job?.cancel()
        super.onDestroy()
    }

}
