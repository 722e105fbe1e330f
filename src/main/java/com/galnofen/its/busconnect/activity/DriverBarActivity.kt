/*
 * Lets a user look up a driver or conductor by code, then bar them with a reason or clear an
 * existing bar, while showing their details and bar history. onCreate checks the network and, if
 * connected, setupDriverViews fills the code autocomplete from the session's driver list, wires
 * the buttons and starts loading bar reasons. Typing a code that exactly matches a listed name
 * sets selectedDriverCode and selectedConductorId. Search then fetches the driver's data, and
 * updateBarState switches the screen by driverDetail[0].isBar. The action button posts
 * insertUpdateDriverBarDetails, and a success resets the views. Each of the three network calls
 * runs on IO with the shared exceptionHandler, switches to Main for view updates, and is cancelled
 * in onDestroy.
 */
package com.galnofen.its.busconnect.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.BarResponse
import com.galnofen.its.busconnect.api.response.BusConnectResponse
import com.galnofen.its.busconnect.api.response.GetDriverConductorDataResponse
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.KeyboardUtils
import com.galnofen.its.busconnect.more.LoadingDialog
import com.galnofen.its.busconnect.more.NetworkChecker
import app.network.ApiClient
import app.request.DriverBarMasterRequest
import app.request.DriverConductorRequest
import app.request.InsertUpdateDriverBarDetailsRequest
import app.session.SessionPrefs
import app.ui.binding.DriverBarBinding
import app.adapters2.ItemDetailAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriverBarActivity : BaseActivity(){

    /**
     * Set in onCreate; every method that touches views, the exception handler included, expects it
     * to be set.
     */
    private lateinit var binding: DriverBarBinding
    /**
     * Each Job field is replaced on every launch, so onDestroy cancels only the most recent call
     * of each kind.
     */
    private var driverConductorJob: Job? = null
    private var driverBarMasterJob: Job? = null
    private var insertUpdateJob: Job? = null

    /**
     * Supplies the company id, user id, username and cached driver list used by the requests; it
     * stays null until onCreate.
     */
    private var driverSession: SessionPrefs? = null
    /**
     * Holds the names shown in the reason picker, in barReasonArray order but without reasons that
     * have no name; each reason fetch replaces this list rather than clearing it.
     */
    private var listBarReason: MutableList<String> = ArrayList()
    /**
     * Holds the full reason records, which are searched by name to find the id of a picked reason.
     */
    private var barReasonArray: List<BarResponse.BarItem>? = null
    /**
     * Each entry is the code name of the driverConductorArray entry at the same index, and the
     * autocomplete shows these names.
     */
    private var driverNames: MutableList<String> = ArrayList()
    private var driverConductorArray: List<BusConnectResponse.DriverConductor> = ArrayList()
    /**
     * Holds the result of the last successful search; the action button and all bind methods read
     * its first driverDetail entry.
     */
    private var driverData: GetDriverConductorDataResponse.DriverData? = null

    /**
     * A value of "0" means nothing is selected; the search and bar checks compare against this
     * literal.
     */
    private var selectedConductorId: String="0"
    private var selectedDriverCode="0"
    private var selectedReasonId="0"
    private var selectedReasonName: String?=""
    /**
     * Holds the code that was searched, copied at search time so that later typing, which changes
     * selectedDriverCode, does not change the code sent when barring or clearing.
     */
    private var enteredDriverCode = ""
    private var dataAdapter: ArrayAdapter<String>?=null
    private var networkChecker: NetworkChecker? = null
    private var nameAdapter: ArrayAdapter<String>?=null
    /**
     * This modal loader is shown only around the bar/clear request; the search uses the progress
     * bar instead.
     */
    private val driverLoader = LoadingDialog(this@DriverBarActivity)
    /**
     * Exceptions from the API calls end here, so the Main-thread block after the call does not
     * run; the progress bar and loader are hidden and a message shown from here instead.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("Exception handled: ${exception.localizedMessage}")
        runOnUiThread {
            binding.progressDriverBar.visibility = View.GONE
            driverLoader.dismiss()
            showToast(resources.getString(R.string.interneterror))
        }
    }

    private val basePage = BaseActivity()

    /**
     * Builds the search screen from session data and starts the reason fetch. The Snackbar retry
     * also reruns it, which is why it replaces the driver lists instead of appending to them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDriverViews() {
        driverNames = ArrayList()
        driverConductorArray = ArrayList()
        // Without a cached list the autocomplete is empty and no typed text can match, so Search
        // always reports an invalid code.
        if (driverSession?.getDriverList() != null && driverSession?.getDriverList()?.size!! > 0) {
            driverConductorArray = driverSession?.getDriverList()!!
            driverConductorArray.forEachIndexed { _, driver ->
                driverNames.add(driver.driverConductorCodeName)
            }
        }

        binding.btnSearch.setOnClickListener {
            if (networkChecker?.isNetworkConnected == false) {
                showToast(resources.getString(R.string.interneterror))
            }
            // Both typed text and a matched code are required. For example, typing only part of a
            // name leaves selectedDriverCode at "0", because afterTextChanged matches only whole
            // trimmed names.
            if (!TextUtils.isEmpty(binding.actvDriverCounductorCode.text.toString().trim()) && selectedDriverCode != "0" && !TextUtils.isEmpty(selectedDriverCode)
            ) {
                KeyboardUtils.hideKeyboard(binding.edtUserName)
                // Drops the reason picked for the previous driver so it cannot be sent with the
                // new one.
                binding.actvReason.setText("")
                selectedReasonId = "0"
                fetchDriverConductorData()
            } else {
                showToast("Please Enter Valid Driver Code!!")
            }
        }
        // The button's meaning follows the fetched isBar value: 1 clears the bar, passing the user
        // id as the clearing user, and 0 bars the driver, which needs a picked reason. Before any
        // search driverData is null, so neither branch runs.
        binding.btnDriverBaredOrClear.setOnClickListener {
            if (driverData?.driverDetail?.get(0)?.isBar==1) {
                insertUpdateDriverBarDetails(1, 0, driverSession?.branchUserId)
            } else if (driverData?.driverDetail?.get(0)?.isBar==0) {
                if (!TextUtils.isEmpty(selectedReasonId) && selectedReasonId != "0") {
                    insertUpdateDriverBarDetails(0, driverSession?.branchUserId, 0)
                } else {
                    showToast("Please Select Reason!!")
                }
            }
        }


        // The adapter filters driverNames as the user types.
        nameAdapter = ArrayAdapter(applicationContext, R.layout.spinner_item, driverNames)
        binding.actvDriverCounductorCode.setAdapter(nameAdapter)

        binding.actvDriverCounductorCode
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }


                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Selects the driver whose code name matches the typed text, otherwise resets the selection
                override fun afterTextChanged(editable: Editable?) {
                    if (driverNames.size > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                        for (item in driverConductorArray) {
                            if (item.driverConductorCodeName.trim() == editable.toString().trim()) {
                                selectedConductorId = item.dcmDriverConductorID
                                selectedDriverCode = item.dcmDriverConductorCode
                                return
                            }
                            selectedDriverCode = "0"
                            selectedConductorId = "0"
                        }
                        return
                    }
                    selectedDriverCode = "0"
                    selectedConductorId = "0"
                }
            })



        // Opens the full list on any touch; returning false lets the field still handle the touch
        // for focus and cursor.
        binding.actvDriverCounductorCode.setOnTouchListener { view, motionEvent ->
            binding.actvDriverCounductorCode.showDropDown()
            false
        }

        // Reasons are fetched once per setup, separately from any search.
        fetchDriverBarMaster()
    }


    /**
     * Looks up the selected code for the session company. On status 1 with data it stores the
     * result and redraws the screen; any other status shows the server message and keeps the
     * previous driverData.
     */
    private fun fetchDriverConductorData() {
        val request = DriverConductorRequest()
        request.setCMCompanyID(driverSession?.companyId)
        enteredDriverCode=selectedDriverCode
        request.setDriverConductorCode(enteredDriverCode)
        binding.progressDriverBar.visibility = View.VISIBLE
        // The Job is kept in a field so that onDestroy can cancel it, and the result is posted
        // back to Main to touch views.
        driverConductorJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ApiClient.getApiServiceKt().getDriverConductorData(request)
            withContext(Dispatchers.Main) {
                // The progress bar is hidden before the checks so that every outcome handled on
                // Main ends it.
                binding.progressDriverBar.visibility = View.GONE
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data?.status == 1) {
                        if (data.data != null) {
                            driverData = data.data
                            updateBarState()
                        }
                    } else {
                        data?.message?.let { showToast(it) }
                    }
                } else {
                    showToast("Oops request can't process , try again !!!")
                }
            }
        }
    }


    /**
     * Details and history are drawn for any result. The remaining views and the button label
     * depend on isBar, and any value other than 0 or 1 leaves the button as it was.
     */
    private fun updateBarState() {
        bindBarDetails()
        bindItemsList()
        if (driverData?.driverDetail?.get(0)?.isBar==1) {
            showClearBarState()
            binding.btnDriverBaredOrClear.visibility = View.VISIBLE
            binding.btnDriverBaredOrClear.text = "Clear Bar"
        } else if (driverData?.driverDetail?.get(0)?.isBar==0) {
            showBarReasonSpinner()
            binding.btnDriverBaredOrClear.text = "Bar Driver"
            binding.btnDriverBaredOrClear.visibility = View.VISIBLE
        }
    }

    /**
     * Shows who barred the driver, why and when, taken from the first complaint entry, and hides
     * the reason picker because clearing needs no reason.
     */
    private fun showClearBarState() {
        binding.cardBaredDetails.visibility = View.VISIBLE
        binding.tiReason.visibility = View.GONE
        binding.tvBaredReason.setText(
            driverData?.driverComplaint?.get(0)?.barName)
        binding.tvUserName.setText(driverData?.driverComplaint?.get(0)?.barredByUserName)
        binding.tvBaredDate.setText(
            driverData?.driverComplaint?.get(0)?.isBarredSubmitDate)
    }


    /**
     * History rows go to ItemDetailAdapter. With no rows, the section is hidden and the old
     * adapter is removed so an earlier driver's rows are not shown.
     */
    private fun bindItemsList() {
        if (driverData?.history?.size!! > 0) {
            binding.llDriverBaredHistory.visibility = View.VISIBLE
            binding.tvDriverBaredHistoryTitle.visibility = View.VISIBLE
            val adapter = ItemDetailAdapter(driverData?.history)
            binding.rcvDriverBar.adapter = adapter
            binding.rcvDriverBar.setHasFixedSize(true)
        } else {
            binding.llDriverBaredHistory.visibility = View.GONE
            binding.tvDriverBaredHistoryTitle.visibility = View.GONE
            binding.rcvDriverBar.adapter = null
        }
    }


    /**
     * Fills the driver card from the first driverDetail entry.
     */
    private fun bindBarDetails() {
        binding.cardDriverDetails.visibility = View.VISIBLE
        binding.tvDriverName.setText(driverData?.driverDetail?.get(0)?.driverConductorName)
        binding.tvJoiningDate.setText(driverData?.driverDetail?.get(0)?.joiningDate)
        binding.tvPhoneNo.setText(driverData?.driverDetail?.get(0)?.contactNo)
        binding.tvHubName.setText(driverData?.driverDetail?.get(0)?.hubName)
    }

    private fun showBarReasonSpinner() {
        binding.cardBaredDetails.visibility = View.GONE
        binding.tiReason.visibility = View.VISIBLE
        // listBarReason stays empty until fetchDriverBarMaster's response arrives; a search answered
        // before it, or after that request failed, offers no reason to pick.
        dataAdapter = ArrayAdapter(applicationContext, R.layout.spinner_item, listBarReason)
        binding.actvReason.setAdapter(dataAdapter)
        binding.tiUserName.visibility = View.VISIBLE
        binding.edtUserName.setText(driverSession?.username)
    }

    /**
     * This listener is installed only after a successful reason fetch; until then, picking an
     * entry leaves selectedReasonId at "0" and barring is refused.
     */
    private fun setupReasonClickListener() {
        binding.actvReason.setOnItemClickListener { parent, view, position, id ->
            // The position counts the entries shown, which typing narrows and which leave out reasons
            // without a name, so the picked name finds its reason.
            selectedReasonName = parent.getItemAtPosition(position).toString()
            selectedReasonId = barReasonArray?.find { it.barName == selectedReasonName }?.id.toString()
        }
    }

    /**
     * isBar receives the driver's current isBar value. barred and clear carry the acting user's id
     * in whichever slot applies and 0 in the other; for example, clearing a barred driver passes
     * (1, 0, branchUserId).
     */
    private fun insertUpdateDriverBarDetails(isBar: Int, barred: Int?, clear: Int?) {
        val request = InsertUpdateDriverBarDetailsRequest()
        request.setDCMDriverConductorID(driverData?.driverDetail?.get(0)?.driverConductorID)
        request.setCMCompanyID(driverSession?.companyId)
        request.setDriverConductorCode(enteredDriverCode)
        // When clearing, selectedReasonId is still "0" from the search, so that is the reason id
        // sent.
        request.setDBMID(selectedReasonId)
        request.setDCBID(driverData?.driverDetail?.get(0)?.dcbid)
        request.setDCBIsActive(1)
        request.setDCMIsBar(isBar)
        request.setDCBBarredByUserID(barred)
        request.setDCBBarredClearByUserID(clear)
        driverLoader.show()
        insertUpdateJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ApiClient.getApiServiceKt().insertUpdateDriverBarDetails(request)
            withContext(Dispatchers.Main) {
                driverLoader.dismiss()
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data?.status == 1) {
                        // On success the screen returns to the empty search state, and the driver
                        // must be searched again to see the new bar status.
                        selectedReasonId="0"
                        resetBarViews()
                        response.body()?.data?.get(0)?.retMsg?.let { showToast(it) }
                    } else {
                        response.body()?.message?.let { showToast(it) }
                    }
                } else {
                    showToast("Oops request can't process , try again !!!")
                }
            }
        }
    }


    /**
     * Hides every section a search shows and empties both text fields. driverData is left
     * unchanged, so the action button is hidden rather than disabled.
     */
    private fun resetBarViews() {
        binding.actvDriverCounductorCode.setText("")
        binding.cardDriverDetails.visibility = View.GONE
        binding.cardBaredDetails.visibility = View.GONE
        binding.tiReason.visibility = View.GONE
        binding.tiUserName.visibility = View.GONE
        binding.btnDriverBaredOrClear.visibility = View.GONE
        binding.tvDriverBaredHistoryTitle.visibility = View.GONE
        binding.llDriverBaredHistory.visibility = View.GONE
        binding.rcvDriverBar.adapter=null
        binding.actvReason.setText("")
    }

    /**
     * Loads the company's bar reasons into barReasonArray and listBarReason on Main. If the status
     * is not 1, or on an HTTP error, the picker gets one placeholder entry that has no matching
     * record.
     */
    private fun fetchDriverBarMaster() {
        val request = DriverBarMasterRequest()
        request.setCmCompanyId(driverSession?.companyId)
        driverBarMasterJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = ApiClient.getApiServiceKt().getDriverBarMaster(request)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data?.status == 1) {
                        // New lists replace the old ones, so an adapter built before this response
                        // keeps showing the list it was given.
                        barReasonArray = ArrayList<BarResponse.BarItem>()
                        listBarReason = ArrayList<String>()
                        barReasonArray = response.body()?.data
                        barReasonArray?.forEachIndexed { _, item ->
                            item.barName?.let { listBarReason.add(it) }
                        }
                        setupReasonClickListener()
                    } else {
                        // No click listener is installed on this path, so picking the placeholder
                        // never sets a reason id.
                        barReasonArray = ArrayList<BarResponse.BarItem>()
                        listBarReason = ArrayList<String>()
                        listBarReason.add("No Reason Available")
                    }
                } else {
                    barReasonArray = ArrayList<BarResponse.BarItem>()
                    listBarReason = ArrayList<String>()
                    listBarReason.add("No Reason Available")
                    showToast("Oops request can't process , try again !!!")
                }
            }
        }
    }

    /**
     * The Snackbar stays until its action is pressed. A retry rebuilds the screen if connected;
     * otherwise it shows a new Snackbar and a toast.
     */
    private fun showConnectionError() {
        Snackbar.make(binding.root, "Connection lost !!!", Snackbar.LENGTH_INDEFINITE).setAction(
            "Try Again"
        ) {
            if (networkChecker!!.isNetworkConnected) {
                setupDriverViews()
            } else {
                showConnectionError()
                showToast("Please active your internet connection !!")
            }
        }.show()
    }

   /**
    * Finishes the activity after the default back handling.
    */
   override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets up the binding, crash handling, session and header, then either builds the screen or
     * shows the connection Snackbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true attaches the inflated layout inside the base activity's contentContainer.
        binding = DriverBarBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer,
            true
        )

        // Replaces the process-wide default uncaught exception handler with a CrashReportHandler
        // tagged with this file's name.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(this, "DriverBarActivity.kt"))

        // Must run before setupDriverViews, which reads the driver list and company id from the
        // session.
        driverSession = SessionPrefs(this)
        networkChecker = NetworkChecker(this)


        // The header views live in the base layout, so they are found by id on this activity and
        // stored on basePage.
        basePage.backButton = findViewById(R.id.back_btn)
        basePage.headerLogo = findViewById(R.id.header_logo)
        basePage.dateText = findViewById(R.id.tv_dateday)
        basePage.footerLayout = findViewById(R.id.llDateAndNextContainer)

        basePage.backButton.setImageResource(R.drawable.ic_action_back)
        basePage.headerLogo.text=resources.getString(R.string.DriverBar)
        basePage.footerLayout.visibility = View.GONE

        basePage.backButton.setOnClickListener {
                finish()
            }

        // A null result shows a generic toast and leaves the screen unbuilt.
        when (networkChecker?.isNetworkConnected) {
            true -> setupDriverViews()
            false -> showConnectionError()
            else -> showToast("Something went wrong!!")
        }
    }

    /**
     * Cancels any request still in flight so a pending response is not delivered to the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        driverConductorJob?.cancel()
        driverBarMasterJob?.cancel()
        insertUpdateJob?.cancel()
        super.onDestroy()
    }


}
