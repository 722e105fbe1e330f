/*
 * Shows an average-ticket-price report. On start it fills the city choices from the local
 * database, loads bus types and states from the server, and sets the date range to today for both
 * ends. Three dropdown text fields each have a text watcher that turns the picked or typed text
 * into a name/id pair, and the date picker fills the from/to strings. The search button gets its
 * handler only after bus types load; it checks those fields and then posts them as one request
 * from an IO coroutine. Results are grouped by state into a state list; clicking a state shows its
 * tickets, which can be sorted by average fare, and coroutine failures go to the ExceptionLogger
 * handler instead of crashing.
 */
package com.galnofen.its.busconnect.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.util.Pair

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.AverageTicketPriceResponse
import com.galnofen.its.busconnect.api.response.AverageTicketPriceResponse.AverageTicketPriceItem
import com.galnofen.its.busconnect.api.response.BusTypeResponse
import com.galnofen.its.busconnect.api.response.BusTypeResponse.BusTypeItem
import com.galnofen.its.busconnect.api.response.BusConnectResponse.ToCityDetail
import com.galnofen.its.busconnect.api.response.StateListResponse
import com.galnofen.its.busconnect.api.response.StateListResponse.StateItem
import com.galnofen.its.busconnect.database.BusConnectDatabase
import com.galnofen.its.busconnect.more.NetworkChecker
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.ViewVisibilityAnimator

import app.network.ApiClient
import app.request.AverageTicketPriceRequest
import app.request.CountryRequest
import app.request.SearchRequest
import app.session.SessionPrefs
import app.ui.binding.ActivityAverageTicketPriceBinding
import app.adapters2.SpinnerFilterAdapter
import app.adapters2.AvgTicketPriceAdapter
import app.adapters2.AvgTicketPriceStateAdapter

import app.util.NumberUtils
import app.model.StateFare

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Filters are kept as name/id string pairs. A name of "" marks text that matched no list entry and
 * blocks the search, while "All" with id "0" is the unfiltered default.
 */
class AverageTicketPriceActivity : BaseActivity() {

    private lateinit var binding: ActivityAverageTicketPriceBinding

    //Database Instance
    private lateinit var db: BusConnectDatabase

    //Activity Context
    private lateinit var context: Context

    //User Session Info.
    private lateinit var getPref: SessionPrefs

    //Network status info.
    private lateinit var connectionDetector: NetworkChecker

    //From And To Date Variable
    private var displayDateFormat: SimpleDateFormat? = null
    private var apiDateFormat: SimpleDateFormat? = null

    //Coroutine Jobs
    private var averagePriceJob: Job? = null

    private var busTypeJob: Job? = null

    /**
     * Replaced with a fresh list on every response, and left empty after a failed or empty result.
     */
    private var ticketList: ArrayList<AverageTicketPriceItem>? = null

    //Location value In Database
    private var cityList: MutableList<ToCityDetail>? = null

    //Bus Type Variable
    private var busTypeList: List<BusTypeItem>? = null
    /**
     * busTypeNames and busTypeIds are built in step: index 0 holds "All"/"0", then there is one
     * entry per item of busTypeList, so the two lists share positions.
     */
    private var busTypeNames: MutableList<String>? = null
    private var busTypeIds: MutableList<String>? = null
    private var busTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Sum of every grouped item's fareAverage across all states, passed to the state adapter
     * together with the groups.
     */
    private var totalAmount = 0.0

    //Calendar Variable
    private var datePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>>? = null
    private var datePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    //State Name List
    private var stateList: MutableList<StateItem>? = null

    /**
     * Names given to the state dropdown, starting with the synthetic "All".
     */
    private var stateNames: MutableList<String>? = null


    private val headerViews = BaseActivity()


    //Selected User Search Variable name
    private var cityName: String = "All"
    private var busTypeName: String = "All"

    //Selected User Search Variable id
    private var cityId: String = "0"
    private var busTypeId: String = "0"

    //StateName Variable
    private var stateName: String = ""
    /**
     * Stays "" until loadStates succeeds or while the typed text matches no state, and
     * onSearchClick refuses to run then.
     */
    private var stateId: String = ""

    //From And To Date string
    private var fromDateDisplay: String? = null
    /**
     * fromDate and toDate use the API's yyyy-MM-dd pattern, while the Display fields use the
     * on-screen dd-MM-yyyy one; each pair is always written together.
     */
    private var fromDate: String? = null
    private var toDateDisplay: String? = null
    private var toDate: String? = null

    /**
     * Keyed by a StateFare that carries the state name and its rounded fare sum. Each value holds
     * that state's tickets in response order.
     */
    private var groupedTicketsMap: HashMap<StateFare, List<AverageTicketPriceItem>>? = null


    // Exception Handling
    private val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler)

    private var stateJob: Job? = null


    /**
     * Suspending Retrofit call. HTTP errors come back as an unsuccessful Response while transport
     * failures throw, which is why callers both catch exceptions and check isSuccessful.
     */
    private suspend fun fetchBusTypeList(request: SearchRequest): Response<BusTypeResponse> {
        return ApiClient.getApiServiceKt().GetBusTypeList(request)
    }


    private suspend fun fetchAverageTicketPrice(request: AverageTicketPriceRequest): Response<AverageTicketPriceResponse> {
        return ApiClient.getApiServiceKt().getAverageTicketPrice(request)
    }


    /**
     * Collects the distinct non-null state names, then scans the whole list once per name, adding
     * fareAverage (null counts as 0) to both the state total and totalAmount. Example: items (A,
     * 100.5), (A, 200.0), (B, 50.0) give key A with sum 300.5 and two items, key B with 50.0 and
     * one item, and add 350.5 to totalAmount. Items with a null stateName join no group and are
     * not summed.
     */
    private fun groupTicketsByName(list: ArrayList<AverageTicketPriceItem>) {
        val uniqueKey = HashSet<String>()
        groupedTicketsMap = hashMapOf()

        for (i in list) {
            i.stateName?.let { uniqueKey.add(it) }
        }
        for (name in uniqueKey) {
            val filteredData = ArrayList<AverageTicketPriceItem>()
            var totalStateAmount = 0.0
            for (i in list) {
                if (name == i.stateName) {
                    totalStateAmount += i.fareAverage ?: 0.0
                    totalAmount += i.fareAverage ?: 0.0
                    filteredData.add(i)
                }
            }
            // The state total is rounded through NumberUtils.round and kept as text in the key,
            // while totalAmount keeps the unrounded sum.
            val stateFare = StateFare(name, NumberUtils.round(totalStateAmount).toString())
            groupedTicketsMap?.put(stateFare, filteredData)
        }
        showGroupedTickets(groupedTicketsMap!!)
    }


    /**
     * Retrofit runs enqueue callbacks on the main thread on Android, so views are touched directly
     * here. On success it rebuilds stateList with a synthetic "All" item (id "0") first, binds the
     * names to actvState, and only then attaches the state watcher.
     */
    private fun loadStates() {
        val request = buildStateRequest()
        val call = ApiClient.getApiService().GetStateSelectByCountryID(request)
        call.enqueue(object : Callback<StateListResponse> {
            override fun onResponse(
                call: Call<StateListResponse>,
                response: Response<StateListResponse>
            ) {
                // The lists are reset before the result is checked, so a failed reload leaves them
                // empty and onSearchClick then answers with "Please wait!!".
                stateList = ArrayList()
                stateNames = ArrayList()

                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    // A status of 1 with no data is treated like any other non-success and shows
                    // the server message.
                    if (responseBody.status == 1 && (responseBody.data?.size ?: 0) > 0) {
                        val addAll = StateItem()
                        addAll.smStateID = "0"
                        addAll.smStateName = "All"
                        stateList?.add(addAll)
                        responseBody.data?.let { stateList?.addAll(it) }
                        stateList?.forEach {
                            stateNames?.add(it.smStateName)
                        }
                        val adapter = ArrayAdapter<String>(
                            applicationContext,
                            R.layout.spinner_item,
                            stateNames?.toList().orEmpty()
                        )

                        // setText runs before setupStateWatcher, so the watcher never sees this
                        // text; that is why the defaults are assigned by hand just below.
                        binding.actvState.setAdapter(adapter)
                        binding.actvState.setText("All")
                        stateId = "0"
                        stateName = "All"
                        setupStateWatcher()

                    } else {
                        Toast.makeText(
                            this@AverageTicketPriceActivity,
                            responseBody.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    Toast.makeText(
                        this@AverageTicketPriceActivity,
                        R.string.interneterror,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<StateListResponse>, t: Throwable) {
                Toast.makeText(
                    this@AverageTicketPriceActivity,
                    R.string.interneterror,
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    //Get The Input For State Api Request
    private fun buildStateRequest(): CountryRequest {
        // The argument is fixed, so every load asks for the same state list.
        return CountryRequest(99)
    }


    /**
     * Cancels any job still running before closing, so pending coroutines stop instead of reaching
     * their view updates after finish().
     */
    private fun onBackButtonClick(view: View) {
        stateJob?.takeIf { it.isActive }?.cancel()
        busTypeJob?.takeIf { it.isActive }?.cancel()
        averagePriceJob?.takeIf { it.isActive }?.cancel()
        finish()
    }

    /**
     * Sends the current filter fields as one request from an IO coroutine and switches to Main for
     * all view work. A transport failure hides the progress bar, shows a toast and is rethrown to
     * exceptionHandler. Status 1 with items leads to grouping. Status 1 with an empty list, status
     * 0, or an unsuccessful response clears the ticket list and shows a toast with the body's
     * message. Status 1 with null data, or any other status, only hides the progress bar.
     */
    private fun loadAverageTicketPrice() {
        binding.reportProgressBar.visibility = View.VISIBLE
        val averageTicketPriceRequest = AverageTicketPriceRequest()
        averageTicketPriceRequest.setCompanyID(getPref.companyId)
        averageTicketPriceRequest.setFromDate(fromDate)
        averageTicketPriceRequest.setTODate(toDate)
        averageTicketPriceRequest.setCmCityId(cityId)
        averageTicketPriceRequest.setBtmBusTypeID(busTypeId)
        averageTicketPriceRequest.setSmStateID(stateId)

        // A fresh scope is made on each call and is not tied to the lifecycle, so the stored job
        // is the only handle for cancelling it.
        averagePriceJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val averageTicketPriceResponse = try {
                fetchAverageTicketPrice(averageTicketPriceRequest)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.reportProgressBar.visibility = View.GONE
                    Toast.makeText(context, R.string.interneterror, Toast.LENGTH_SHORT).show()
                }
                throw e
            }
            withContext(Dispatchers.Main) {

                if (averageTicketPriceResponse.isSuccessful && averageTicketPriceResponse.body() != null) {

                    binding.reportProgressBar.visibility = View.GONE

                    val responseBody = averageTicketPriceResponse.body()
                    if (responseBody != null && responseBody.status == 1) {
                        responseBody.data?.let { avgTicketList ->
                            if (avgTicketList.size > 0) {

                                ticketList = ArrayList()
                                ticketList?.addAll(avgTicketList)
                                // Zeroed here because groupTicketsByName only adds to it, and
                                // without this the total would grow across searches.
                                totalAmount = 0.0
                                groupTicketsByName(ticketList!!)
                            } else {
                                ticketList = ArrayList()
                                binding.averagePriceTicketRecyclerView.adapter = null
                                Toast.makeText(
                                    context,
                                    averageTicketPriceResponse.body()?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else if (averageTicketPriceResponse.body()?.status == 0) {
                        ticketList = ArrayList()
                        binding.averagePriceTicketRecyclerView.adapter = null
                        Toast.makeText(
                            context,
                            averageTicketPriceResponse.body()?.message,
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                } else {
                    binding.reportProgressBar.visibility = View.GONE
                    ticketList = ArrayList()
                    binding.averagePriceTicketRecyclerView.adapter = null
                    Toast.makeText(
                        context,
                        averageTicketPriceResponse.body()?.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Bus Type TextWatcher
    private fun setupBusTypeWatcher() {
        // Maps the field text back to a bus type. "All" gives id "0" and name "All", an exact
        // trimmed match gives that item's id and name, and anything else ends with name "", which
        // refuses the search. The "All" check sits inside the loop, so it needs at least one item;
        // busTypeList itself has no "All" entry. Example: " AC " matches an item whose btmBusType
        // is "AC" and takes its id, and an empty list gives name "" and id "0".
        binding.actvBusType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(busTypeName: Editable?) {
                busTypeList?.let {
                    if (it.size > 0) {
                        for (bd in it) {
                            if (busTypeName.toString().trim() == "All") {
                                busTypeId = "0"
                                this@AverageTicketPriceActivity.busTypeName = "All"
                                return
                            }
                            if (bd.btmBusType.trim() == busTypeName.toString().trim()) {
                                busTypeId = bd.btmBusTypeID.toString()
                                this@AverageTicketPriceActivity.busTypeName = bd.btmBusType
                                return
                            } else {
                                busTypeId = "0"
                                this@AverageTicketPriceActivity.busTypeName = ""
                            }
                        }
                        return
                    }
                }
                this@AverageTicketPriceActivity.busTypeName = ""
                busTypeId = "0"
            }
        })
    }

    // Set Up Material Design Date Picker
    private fun setupDatePicker() {
        // A date-range picker whose validator disables every day after today. It is built once and
        // reused for every open.
        datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
            .apply {
                setTitleText("Select Date")
                setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                val constraintsBuilder =
                    CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())
                setCalendarConstraints(constraintsBuilder.build())
            }

        // Each confirm press goes through onDateSelected, which reads the picker's current
        // selection.
        datePicker = datePickerBuilder?.build()!!.apply {
            addOnPositiveButtonClickListener {
                onDateSelected()
            }
        }
    }


    //Load Bus Type List
    private fun loadBusTypes() {
        // Fetches bus types on IO while the coroutine itself runs on Main, so both the catch block
        // and the result handling touch views directly. On success it puts "All"/"0" at the front
        // of the name and id lists, binds the adapter, and then wires the bus type watcher, the
        // dropdown touches, the city watcher and the search button. None of these exist until a
        // load succeeds. Only IOException is caught here.
        binding.reportProgressBar.visibility = View.VISIBLE
        val request = SearchRequest(getPref.companyId, "")
        // On Main the job ends in the same pass that wires the search button, so a tap never finds it running.
        busTypeJob = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            val busTypeResponse = try {
                withContext(Dispatchers.IO) { fetchBusTypeList(request) }
            } catch (e: IOException) {
                binding.reportProgressBar.visibility = View.GONE
                Toast.makeText(context, R.string.interneterror, Toast.LENGTH_SHORT).show()
                throw e
            }
            withContext(Dispatchers.Main) {
                binding.reportProgressBar.visibility = View.GONE
                if (busTypeResponse.isSuccessful && busTypeResponse.body() != null) {
                    val responseBody = busTypeResponse.body()
                    // With status 1, a null data list throws at data!!, and the exception reaches
                    // exceptionHandler without a toast.
                    if (responseBody != null && responseBody.status == 1 && responseBody.data!!.size > 0) {
                        busTypeList = ArrayList()
                        busTypeNames = ArrayList()
                        busTypeIds = ArrayList()
                        busTypeList = responseBody.data
                        busTypeNames?.add("All")
                        busTypeIds?.add("0")

                        busTypeList?.forEach { b ->
                            busTypeIds?.add(b.btmBusTypeID.toString())
                            busTypeNames?.add(b.btmBusType)
                        }

                        busTypeAdapter = busTypeNames?.let {
                            ArrayAdapter<String>(
                                applicationContext,
                                R.layout.spinner_item,
                                it.toList()
                            )
                        }
                        binding.actvBusType.apply {
                            setAdapter(busTypeAdapter)
                            setupBusTypeWatcher()

                            // Setup Other Components
                            setupDropdownTouch()
                            setupCityWatcher()
                            setupSearchClick()
                        }
                    } else {
                        Toast.makeText(
                            this@AverageTicketPriceActivity,
                            responseBody?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@AverageTicketPriceActivity,
                        R.string.interneterror,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    // Handle Date Selection
    private fun onDateSelected() {
        // MaterialDatePicker reports each chosen day as UTC midnight in milliseconds, so both
        // formats are cloned and set to UTC. Formatting in the device zone would show the previous
        // day wherever local time is behind UTC. Cloning leaves the shared formats on the default
        // zone, which initializeScreen uses for today's date.
        val selection = datePicker!!.selection!!
        val datePair = Pair(Date(selection.first!!), Date(selection.second!!))
        val startDate = datePair.first
        val endDate = datePair.second
        val utcZone = TimeZone.getTimeZone("UTC")
        val displayUtcFormat = (displayDateFormat?.clone() as? SimpleDateFormat)?.apply { timeZone = utcZone }
        val apiUtcFormat = (apiDateFormat?.clone() as? SimpleDateFormat)?.apply { timeZone = utcZone }
        fromDateDisplay = startDate?.let { displayUtcFormat?.format(it) }
        fromDate = startDate?.let { apiUtcFormat?.format(it) }
        toDate = endDate?.let { apiUtcFormat?.format(it) }
        toDateDisplay = endDate?.let { displayUtcFormat?.format(it) }
        val dateText = "$fromDateDisplay  To  $toDateDisplay"
        binding.calendarText.text = dateText
    }


    /**
     * Builds the city list with a leading "All" (id 0) followed by the cities stored in the local
     * database. Only when online does it start the bus type and state loads. Both dates default to
     * today in the device's zone, and the picker and its opener are set up even when offline.
     * onRetryClick runs it again after a reconnect.
     */
    private fun initializeScreen() {
        cityList = ArrayList()
        val cityItem = ToCityDetail()
        cityItem.cmCityName = "All"
        cityItem.cmCityID = 0
        cityList?.add(cityItem)

        // Load City Name From Database
        if (db.busConnectDao.cityList.size > 0) {
            // cityList is read again here rather than reused from the size check above.
            cityList?.addAll(db.busConnectDao.cityList)
        }
        val adapter = SpinnerFilterAdapter(
            applicationContext,
            R.layout.spinner_item,
            cityList
        )
        binding.actvCity.setAdapter(adapter)

        if (connectionDetector.isNetworkConnected()) {
            loadBusTypes()
            loadStates()
            // These setText calls run before the watchers exist, since loadBusTypes adds them only
            // after its fetch, so the fields keep their "All"/"0" defaults.
            binding.actvCity.setText(cityName)
            binding.actvBusType.setText(busTypeName)
        }
        fromDateDisplay = displayDateFormat!!.format(Date())
        fromDate = apiDateFormat!!.format(Date())
        toDateDisplay = displayDateFormat!!.format(Date())
        toDate = apiDateFormat!!.format(Date())
        val dateText = "$fromDateDisplay To $toDateDisplay"
        binding.calendarText.text = dateText
        // Setup Other Components
        setupDatePicker()
        binding.fromCalendarLayout.setOnClickListener { onDatePickerClick(it) }
    }



    /**
     * A null list leaves the recycler without an adapter.
     */
    private fun showTicketList(avgTicketList: List<AverageTicketPriceItem>?) {
        val adapter = avgTicketList?.let { AvgTicketPriceAdapter(it) }
        binding.averagePriceTicketRecyclerView.adapter = adapter
        binding.averagePriceTicketRecyclerView.setHasFixedSize(true)
    }


    /**
     * isAdded stops quick repeated taps from showing the same dialog fragment twice, which
     * FragmentManager rejects.
     */
    private fun onDatePickerClick(view: View) {
        if (datePicker?.isAdded == true) {
            return
        }
        datePicker?.show(supportFragmentManager, "DATE_PICKER")
    }

    //Set up The City Name Text Layout
    private fun setupCityWatcher() {
        // Uses the same matching as the bus type watcher, but over cityList, whose first entry is
        // the "All" item, so "All" resolves to id "0" through the ordinary match. Text with no
        // exact trimmed match leaves name "", and the search is refused.
        binding.actvCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(cityName: Editable?) {

                cityList?.let {
                    if (it.isNotEmpty()) {
                        for (c in it) {
                            if (c.cmCityName.trim() == cityName.toString().trim()) {
                                this@AverageTicketPriceActivity.cityName = c.cmCityName
                                cityId = c.cmCityID.toString()
                                return
                            } else {
                                this@AverageTicketPriceActivity.cityName = ""
                                cityId = "0"
                            }
                        }
                        return
                    }
                }
                this@AverageTicketPriceActivity.cityName = ""
                cityId = "0"
            }
        })
    }

    // Utility Methods
    private fun isEmptyString(str: String?): Boolean = str.isNullOrEmpty()


    /**
     * Binds the grouped map and totalAmount to the state list. Clicking a state whose StateFare
     * has selected 1 hides the top filter area and shows that state's tickets with the sort icon
     * reset. Any other value clears the detail list and brings the top area back.
     */
    private fun showGroupedTickets(groupedTicketMap: HashMap<StateFare, List<AverageTicketPriceItem>>) {
        val listener = object : AvgTicketPriceStateAdapter.OnItemClickListener {
            override fun onItemClick(data: StateFare) {
                if (data.selected == 1) {
                    // Lookup uses an exact match on the state name, not key equality, and takes
                    // the first hit in HashMap iteration order.
                    val matchingValue = groupedTicketsMap?.entries?.firstOrNull { (key, _) ->
                        key.stateName == data.stateName
                    }?.value
                    if (matchingValue!!.size > 0) {
                        ViewVisibilityAnimator.hide(binding.constraintTopView)
                        binding.averagePriceTicketReportLayout.visibility = View.VISIBLE
                        showTicketList(matchingValue)
                        sortTicketList(matchingValue)
                    } else {
                        binding.averagePriceTicketRecyclerView.adapter = null
                        binding.averagePriceTicketReportLayout.visibility = View.GONE
                    }
                } else {
                    binding.averagePriceTicketRecyclerView.adapter = null
                    binding.averagePriceTicketReportLayout.visibility = View.GONE
                    ViewVisibilityAnimator.show(binding.constraintTopView)
                }
            }
        }
        val adapter = AvgTicketPriceStateAdapter(context, groupedTicketMap, listener, totalAmount)
        binding.stateNameRecyclerView.adapter = adapter
        binding.stateNameRecyclerView.setHasFixedSize(true)
    }

    // Sort Ticket List
    private fun sortTicketList(matchingValue: List<AverageTicketPriceItem>) {
        // Shows the neutral sort icon and rebinds the sort tap to this state's list, replacing the
        // listener left by an earlier state.
        binding.imgSortAvgRs.visibility = View.GONE
        binding.imgDefaultSortAvgRs.visibility = View.VISIBLE
        binding.imgDefaultSortAvgRs.rotation = 360f
        binding.avgRsLayout.setOnClickListener { onSortClick(matchingValue, it) }
    }

    // Set up Search Button Click
    private fun setupSearchClick() {
        binding.btnLoadAveragePriceTicketReport.setOnClickListener { onSearchClick(it) }
    }

    /**
     * Checks run in order: network, no job running, bus types and states loaded, then each
     * selection and both dates. The first check that fails shows its own toast and stops. Only
     * then does it hide the keyboard, clear both result lists and the detail layout, and start a
     * new load.
     */
    private fun onSearchClick(view: View) {
        if (!connectionDetector.isNetworkConnected()) {
            Toast.makeText(context, R.string.interneterror, Toast.LENGTH_SHORT).show()
            return
        }

        // Refuses a new request while a load is still active, so two responses cannot overwrite
        // each other's results.
        if (averagePriceJob?.isActive == true || stateJob?.isActive == true || busTypeJob?.isActive == true) {
            Toast.makeText(
                context,
                "Please Wait, We Are Fetching Your Data As Per Your Request!!",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (busTypeList.isNullOrEmpty()) {
            Toast.makeText(context, "Please wait!!", Toast.LENGTH_SHORT).show()
            return
        }

        if (stateList.isNullOrEmpty()) {
            Toast.makeText(context, "Please wait!!", Toast.LENGTH_SHORT).show()
            return
        }

        if (stateName.trim().isEmpty()) {
            Toast.makeText(context, "Please select State Name !!", Toast.LENGTH_SHORT).show()
            return
        }

        if (stateId.trim().isEmpty()) {
            Toast.makeText(context, "Please select State Name !!", Toast.LENGTH_SHORT).show()
            return
        }

        // cityName and busTypeName start as "All" and become "" only through their watchers, when
        // the text matches no entry.
        if (cityName.isEmpty()) {
            Toast.makeText(context, "Please select City !!", Toast.LENGTH_SHORT).show()
            return
        }

        if (busTypeName.isEmpty()) {
            Toast.makeText(context, "Please select Bus Type !!", Toast.LENGTH_SHORT).show()
            return
        }

        if (isEmptyString(fromDate)) {
            Toast.makeText(context, "Please select From date !!", Toast.LENGTH_SHORT).show()
            return
        }

        if (isEmptyString(toDate)) {
            Toast.makeText(context, "Please select To date !!", Toast.LENGTH_SHORT).show()
            return
        }

        averagePriceJob?.takeIf { it.isActive }?.cancel()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        binding.averagePriceTicketReportLayout.visibility = View.GONE
        binding.stateNameRecyclerView.adapter = null
        binding.averagePriceTicketRecyclerView.adapter = null
        loadAverageTicketPrice()
    }


    /**
     * The sort direction is stored in imgSortAvgRs's rotation. At 360 it flips to 180 and sorts
     * descending; any other value flips to 360 and sorts ascending. Sorting works on copies, so
     * matchingValue keeps response order. compareBy puts a null fareAverage first, and
     * compareByDescending puts it last.
     */
    private fun onSortClick(matchingValue: List<AverageTicketPriceItem>, view: View) {
        binding.imgSortAvgRs.visibility = View.VISIBLE
        binding.imgDefaultSortAvgRs.visibility = View.GONE
        val tempList = ArrayList<AverageTicketPriceItem>()
        if (matchingValue.isNotEmpty()) {
            if (binding.imgSortAvgRs.rotation == 360f) {
                binding.imgSortAvgRs.rotation = 180f
                val list = matchingValue.sortedWith(compareByDescending { it.fareAverage })
                tempList.addAll(list)
            } else {
                binding.imgSortAvgRs.rotation = 360f
                val list = matchingValue.sortedWith(compareBy { it.fareAverage })
                tempList.addAll(list)
            }

            binding.averagePriceTicketRecyclerView.adapter = AvgTicketPriceAdapter(
                tempList
            )
            binding.averagePriceTicketRecyclerView.setHasFixedSize(true)
        }
    }


    // Set up Dropdown Touch Listeners
    private fun setupDropdownTouch() {
        // Both handlers return false, so after opening their dropdown the touch still reaches the
        // view's own handling.
        binding.actvCity.setOnTouchListener { view, event -> onCityTouch(view, event) }
        binding.actvBusType.setOnTouchListener { view, event -> onBusTypeTouch(view, event) }
    }

    /**
     * Opening one dropdown closes the other two, so only one list shows at a time.
     */
    private fun onCityTouch(view: View, event: MotionEvent): Boolean {
        binding.actvCity.showDropDown()
        binding.actvBusType.dismissDropDown()
        binding.actvState.dismissDropDown()
        return false
    }

    private fun onStateTouch(view: View, event: MotionEvent): Boolean {
        binding.actvState.showDropDown()
        binding.actvBusType.dismissDropDown()
        binding.actvCity.dismissDropDown()
        return false
    }

    private fun onBusTypeTouch(view: View, event: MotionEvent): Boolean {
        binding.actvBusType.showDropDown()
        binding.actvCity.dismissDropDown()
        binding.actvState.dismissDropDown()
        return false
    }

    // TextWatcher Setup Methods
    private fun setupStateWatcher() {
        binding.actvState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Matches the trimmed text against every state, including the "All" item. A hit stores
            // that item's id and the untrimmed text as the name. A miss leaves both as "", so
            // onSearchClick asks for a state. Example: " All " matches the first item, giving id
            // "0" and name " All ", which passes the trimmed check in onSearchClick.
            override fun afterTextChanged(editable: Editable?) {

                // stateList is assigned before this watcher is attached, so the !! holds here.
                if (stateList!!.size > 0) {
                    for ((index, state) in stateList!!.withIndex()) {
                        if (state.smStateName.trim() == editable.toString().trim()) {
                            stateId = stateList?.get(index)?.smStateID ?: "0"
                            this@AverageTicketPriceActivity.stateName =
                                editable.toString()
                            return
                        } else {
                            stateId = ""
                            this@AverageTicketPriceActivity.stateName = ""
                        }
                    }
                    return
                }
                stateId = ""
                this@AverageTicketPriceActivity.stateName = ""
            }
        })
        binding.actvState.setOnTouchListener { view, event -> onStateTouch(view, event) }
    }

    // Connection Management
    private fun showConnectionSnackbar() {
        // Indefinite, so it stays on screen until its action is tapped.
        Snackbar.make(binding.rootContainer, "Connection lost !!!", Snackbar.LENGTH_INDEFINITE)
            .setAction("Try Again") { onRetryClick(it) }
            .show()
    }

    /**
     * Reruns the full setup when back online; otherwise it shows the snackbar again, since tapping
     * its action dismisses it.
     */
    private fun onRetryClick(view: View) {
        if (connectionDetector.isNetworkConnected()) {
            initializeScreen()
        } else {
            showConnectionSnackbar()
            Toast.makeText(
                this,
                "Please active your internet connection !!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Lifecycle Methods
    override fun onBackPressed() {
        // Running jobs are left for onDestroy to cancel.
        finish()
    }

    /**
     * Order matters here: the date formats and helpers must exist before initializeScreen, which
     * reads the formats with !! and uses the helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is attached to contentContainer, so BaseActivity's header and footer stay around
        // it.
        binding = ActivityAverageTicketPriceBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer,
            true
        )
        context = this

        // App Crash handle
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(
                this,
                "AverageTicketPriceActivity.KT"
            )
        )

        db = BusConnectDatabase.getInstance(context)
        getPref = SessionPrefs(context)
        connectionDetector = NetworkChecker(context)

        // Header views
        headerViews.apply {
            // headerViews is a separate BaseActivity object used only to hold views looked up in
            // this activity's own layout.
            backButton = this@AverageTicketPriceActivity.findViewById(R.id.back_btn)
            headerLogo = this@AverageTicketPriceActivity.findViewById(R.id.header_logo)
            dateText = this@AverageTicketPriceActivity.findViewById(R.id.tv_dateday)
            footerLayout = this@AverageTicketPriceActivity.findViewById(R.id.llDateAndNextContainer)

            // Setup Views
            backButton.setImageResource(R.drawable.ic_action_back)
            headerLogo.text = this@AverageTicketPriceActivity.resources.getString(R.string.AverageTicketPrice)
            footerLayout.visibility = View.GONE
        }
        // The display format follows the device locale, while the API format is pinned to
        // Locale.US so its digits stay ASCII in every locale.
        displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        headerViews.backButton.setOnClickListener { onBackButtonClick(it) }
        // Marquee text on a TextView scrolls only while the view is selected.
        binding.stateTitleText.isSelected = true
        binding.busTypeNameText.isSelected = true
        binding.cityNameTitleText.isSelected = true


        // An offline start skips all setup and leaves recovery to the snackbar's retry action.
        if (connectionDetector.isNetworkConnected()) {
            initializeScreen()
        } else {
            showConnectionSnackbar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // job.job resolves to the same job, since a Job is its own context element, so all three
        // jobs are cancelled alike.
        averagePriceJob?.takeIf { it.isActive }?.let {
            val job = it
            job.job.cancel()
        }
        busTypeJob?.takeIf { it.isActive }?.cancel()
        stateJob?.takeIf { it.isActive }?.cancel()
        // ViewVisibilityAnimator is called statically, so its state outlives this activity and is
        // reset here.
        ViewVisibilityAnimator.setState(0)
    }

}
