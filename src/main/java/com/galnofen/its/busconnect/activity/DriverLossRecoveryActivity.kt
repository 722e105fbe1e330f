/*
 * Records a driver's loss recovery: the user picks a driver code and a bus number from
 * autocomplete fields, enters a reason type, an amount and a reason, and sends them to the server.
 * onCreate inflates the layout, installs a crash handler, opens session prefs, the network checker
 * and the database, sets up the toolbar and calls loadData. loadData fills the driver and bus
 * lists and wires the adapters and the submit button. Text watchers turn typed text into
 * selectedDriverCode and selectedBusNumber, where "0" means nothing matched. onSubmitClick
 * validates the form and calls callInsertUpdate, which sends the request on IO and handles the
 * reply on Main.
 */
package com.galnofen.its.busconnect.activity

import app.adapters2.FilteredSpinnerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import app.ui.binding.DriverLossRecoveryBinding
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.BusConnectResponse
import com.galnofen.its.busconnect.api.response.LossRecoveryResponse
import com.galnofen.its.busconnect.database.BusConnectDatabase
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.LoadingDialog
import com.galnofen.its.busconnect.more.NetworkChecker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.request.DriverLossRecoveryInsertUpdateRequest
import retrofit2.Response
import app.session.SessionPrefs

@SuppressLint("NonConstantResourceId")
class DriverLossRecoveryActivity : BaseActivity() {


    private var binding: DriverLossRecoveryBinding? = null
    private var driverRepository: SessionPrefs? = null
    private var networkMonitor: NetworkChecker? = null
    private var driverCodeAdapter: ArrayAdapter<String>? = null
    private var busNumberAdapter: FilteredSpinnerAdapter? = null
    private var database: BusConnectDatabase? = null
    /**
     * The one field layout that is showing an error, kept so the next error or a successful submit
     * can clear it.
     */
    private var errorLayout: TextInputLayout? = null
    private val toolbarViews = BaseActivity() // For toolbar
    /**
     * Holds the matched driver's dcmDriverConductorCode, or "0" when the typed text matches no
     * driver; validation rejects "0".
     */
    private var selectedDriverCode: String? = "0"
    /**
     * True after a driver match, so the mobile and licence labels are reset once when the text
     * stops matching, not on every keystroke.
     */
    private var driverFound: Boolean? = false
    private var driverList: List<BusConnectResponse.DriverConductor> = ArrayList()
    private var driverCodes: MutableList<String> = ArrayList()
    private var busNumbers: List<String> = ArrayList()
    /**
     * Holds the bus id from the DAO as a string, or "0" when the typed text matches no bus number.
     */
    private var selectedBusNumber: String? = "0"
    private var crashHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Saved in onCreate so onDestroy can put it back.
     */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Shared by every request coroutine, so the single cancel in onDestroy stops any pending
     * submit.
     */
    private val job = Job()


    //--- Coroutine exception handler
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // Exceptions from the request coroutine end here, so the Main block after the call
            // does not run; the dialog is closed and a message shown from here instead.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                println("Jordan_Exception handled: " + exception.localizedMessage)
                // The handler may run on an IO thread, so the dialog and toast are posted to the
                // UI thread.
                runOnUiThread {
                    progressDialog.dismiss()
                    showToastMessage(resources.getString(R.string.interneterror))
                }
            }
        }


    //--- spinner Touch Listener event
    private fun onDriverCodeTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Opens this field's list and closes the other one, so only one dropdown is open at a
        // time.
        binding?.actvDriverCode?.showDropDown()
        binding?.actvBusNumber?.dismissDropDown()
        // Returning false lets the touch go on to the field's own handling, such as focus and
        // cursor placement.
        return false
    }

    private fun onBusNumberTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding?.actvBusNumber?.showDropDown()
        binding?.actvDriverCode?.dismissDropDown()
        return false
    }


    //--- Set Mobile No and Licence Renewal Date
    @SuppressLint("SetTextI18n")
    private fun setMobileAndLicenceText(mobileNo: String, licenseRenewDate: String) {
        binding?.tvMobileNo?.text = mobileNo
        binding?.tvLicenceRenewalDate?.text = licenseRenewDate
    }


    //-- Handle view Validation
    private fun showFieldError(til: TextInputLayout?, message: String) {
        // Clearing the previous layout first means at most one field shows an error at a time.
        errorLayout?.isErrorEnabled = false
        til?.isErrorEnabled = true
        til?.error = message
        errorLayout = til
    }


    //--- Show toast mesages -------------------------------
    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    //--- Submit loss recovery to the server -------------------------------
    private fun callInsertUpdate() {
        // The request is read from the fields on the main thread before any background work
        // starts.
        val requestBody = buildRequest()
        progressDialog.show()

        // Each submit gets a new scope on IO, but all of them share job for cancellation and
        // exceptionHandler for thrown failures.
        val coroutineScope = CoroutineScope(Dispatchers.IO + job + exceptionHandler)

        coroutineScope.launch {
            val response = requestInsertUpdate(requestBody)
            // Widget and dialog updates must run on the main thread.
            withContext(Dispatchers.Main) {
                progressDialog.dismiss()

                // A non-2xx HTTP reply gives the generic error; a 2xx reply is a success only when
                // the body's status is 1, and any other status shows the body's message.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody?.status == 1) {
                        // Only the first data entry's retMsg is shown.
                        responseBody.data?.get(0)?.retMsg?.let { showToastMessage(it) }

                        // Emptying these fields fires the text watchers, which set
                        // selectedDriverCode and selectedBusNumber back to "0".
                        binding?.actvDriverCode?.setText("")
                        binding?.actvBusNumber?.setText("")
                        binding?.edtRType?.setText("")
                        binding?.edtAmount?.setText("")
                        binding?.edtReason?.setText("")
                        setMobileAndLicenceText(
                            "Mobile No : ",
                            "Licence Renewal Date : "
                        )

                    } else {
                        responseBody?.message?.let { showToastMessage(it) }
                    }
                } else {
                    showToastMessage(resources.getString(R.string.interneterror))
                }
            }
        }
    }


    private fun loadData() {
        // The lists are reset first, so a null or empty session list or bus query leaves them
        // empty rather than stale.
        driverList = ArrayList()
        driverCodes = ArrayList()
        busNumbers = ArrayList()
        val sessionDrivers = driverRepository?.driverList
        if (sessionDrivers != null && sessionDrivers.isNotEmpty()) {
            driverList = sessionDrivers
            for (driver in sessionDrivers) {
                // driverCodes follows driverList's order and holds the display text that the
                // driver watcher compares against.
                driverCodes.add(driver.driverConductorCodeName)
            }
        }

        // The bus numbers are queried directly on the calling thread.
        val busNumberList = database?.busConnectDao?.getBusNumbers()
        if (busNumberList != null && busNumberList.isNotEmpty()) {
            busNumbers = busNumberList
        }
        // The adapters are built only after the lists are filled, because they are given these
        // lists.
        setupAdapters()


        binding?.btnPenaliseDriver?.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {
        // Only an explicit false blocks the submit; a null checker lets it through.
        if (networkMonitor?.isNetworkConnected == false) {
            showToastMessage(resources.getString(R.string.interneterror))
            return
        }

        // Driver Code validation
        if (selectedDriverCode.equals("0") || TextUtils.isEmpty(selectedDriverCode)) {
            showFieldError(binding?.tiDriverCode, "Please Select Driver Code!!")
            return
        }

        if (TextUtils.isEmpty(binding?.edtRType?.text.toString().trim())) {
            showFieldError(binding?.tiRType, "Please Select Reason Type!!")
            return
        }

        //  Bus Number validation
        if (selectedBusNumber.equals("0") || TextUtils.isEmpty(selectedBusNumber)) {
            showFieldError(binding?.tiBusNumber, "Please Select Bus Number!!")
            return
        }

        // Amount validation
        if (TextUtils.isEmpty(binding?.edtAmount?.text.toString().trim())) {
            showFieldError(binding?.tiAmount, "Please Enter Amount!!")
            return
        }



        // Non-empty text is already guaranteed here; this only rejects a lone ".", so "." fails
        // while ".5" and "5." pass.
        val amountStr = binding?.edtAmount?.text.toString()
        if (!TextUtils.isEmpty(amountStr)) {
            if (amountStr.length == 1 && amountStr[0] == '.') {
                showFieldError(binding?.tiAmount, "Please Enter Valid Amount!!")
                return
            }
        }


        // Reason validation
        if (TextUtils.isEmpty(binding?.edtReason?.text.toString().trim())) {
            showFieldError(binding?.tiReason, "Please Enter Reason!!")
            return
        }

        // Clear error
        errorLayout?.isErrorEnabled = false
        errorLayout?.error = null
        errorLayout = null

        callInsertUpdate()
    }


    private fun setupAdapters() {
        // Driver Code Adapter
        driverCodeAdapter =
            ArrayAdapter(applicationContext, R.layout.spinner_item, driverCodes)
        binding?.actvDriverCode?.setAdapter(driverCodeAdapter)
        binding?.actvDriverCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text, or no driver codes at all, means no selection.
                if (driverCodes.isNullOrEmpty() || TextUtils.isEmpty(s.toString().trim())) {
                    selectedDriverCode = "0"
                    return
                }

                // Each non-matching driver sets "0", and a match sets the code and breaks. For
                // example, with drivers [A, B] and text equal to B's code name, A sets "0", then B
                // sets its code and the loop stops.
                for (element in driverList) {
                    val codeName = element.driverConductorCodeName

                    if (codeName.trim() == s.toString().trim()) {
                        // The stored value is the driver's code field, not the displayed code
                        // name.
                        selectedDriverCode = element.dcmDriverConductorCode

                        setMobileAndLicenceText(
                            "Mobile No : " + (element.dcmContactNo ?: ""),
                            "Licence Renewal Date :" + (element.licenseExpiryDate1 ?: "")
                        )
                        driverFound = true
                        break
                    } else {
                        selectedDriverCode = "0"
                        // The labels are cleared only if a driver had matched before, and
                        // driverFound drops to false so this happens once.
                        if (driverFound == true) {
                            setMobileAndLicenceText(
                                "Mobile No : ",
                                "Licence Renewal Date : "
                            )
                            driverFound = false
                        }
                    }
                }
            }
        })




        // Bus Number Adapter
        busNumberAdapter =
            FilteredSpinnerAdapter(applicationContext, R.layout.spinner_item, busNumbers)
        binding?.actvBusNumber?.setAdapter(busNumberAdapter)
        binding?.actvBusNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text, or no bus numbers, means no selection.
                if (busNumbers.isNullOrEmpty() || TextUtils.isEmpty(s.toString().trim())) {
                    selectedBusNumber = "0"
                    return
                }

                // Text is compared trimmed; a match replaces the number with the id the DAO
                // returns for it, and any other text leaves "0".
                for (element in busNumbers) {
                    if (element.trim() == s.toString().trim()) {
                        selectedBusNumber =
                            database?.busConnectDao?.getBusId(s.toString().trim()).toString()
                        break
                    } else {
                        selectedBusNumber = "0"
                    }
                }
            }
        })

        // Touching either field shows its own list and hides the other's.
        binding?.actvDriverCode?.setOnTouchListener { view, motionEvent ->
            onDriverCodeTouch(
                view,
                motionEvent
            )
        }
        binding?.actvBusNumber?.setOnTouchListener { view, motionEvent ->
            onBusNumberTouch(
                view,
                motionEvent
            )
        }
    }


    /**
     * One dialog per screen, shown by callInsertUpdate and dismissed by the Main block or by
     * exceptionHandler.
     */
    private val progressDialog: LoadingDialog = LoadingDialog(this)


    /**
     * The driver and bus values sent are the ids captured by the text watchers, not the field
     * text.
     */
    private fun buildRequest(): DriverLossRecoveryInsertUpdateRequest {
        val request = DriverLossRecoveryInsertUpdateRequest()
        request.setDLRMID("0")
        request.setCMCompanyID(driverRepository?.companyId)
        request.setDCMDriverConductorID(selectedDriverCode)
        request.setDLRMReasonType(binding?.edtRType?.text.toString())
        request.setBMBusID(selectedBusNumber)
        request.setDLRMLossAmount(binding?.edtAmount?.text.toString().toDouble())
        request.setDLRMReason(binding?.edtReason?.text.toString())
        request.setDLRMIsActive("1")
        request.setUMUserID(driverRepository?.branchUserId)
        request.setDLRMIsWeb(0)

        return request
    }


    private suspend fun requestInsertUpdate(request: DriverLossRecoveryInsertUpdateRequest): Response<LossRecoveryResponse> {
        // Thrown network errors go to exceptionHandler, while HTTP error codes come back as an
        // unsuccessful Response.
        return ApiClient.getApiServiceKt().DriverLossRecoveryInsertUpdate(request)
    }


    //--- On back button press -------------------------------
    private fun onBackClick(view: View) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen layout is inflated into the base activity's contentContainer and attached at
        // once.
        binding = DriverLossRecoveryBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer,
            true
        )

        // The current default handler is saved before the crash handler replaces it.
        previousCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        crashHandler = CrashReportHandler(this, "DriverLossRecovery.kt")
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        driverRepository = SessionPrefs(this)
        networkMonitor = NetworkChecker(this)
        database = BusConnectDatabase.getInstance(this)


        // Top bar UI setup
        toolbarViews.backButton = findViewById(R.id.back_btn)
        toolbarViews.headerLogo = findViewById(R.id.header_logo)
        toolbarViews.dateText = findViewById(R.id.tv_dateday)
        toolbarViews.footerLayout = findViewById(R.id.llDateAndNextContainer)
        toolbarViews.backButton.setImageResource(R.drawable.ic_action_back)
        toolbarViews.headerLogo.text = resources.getString(R.string.DriverLossRecovery)
        toolbarViews.footerLayout.visibility = View.GONE
        toolbarViews.backButton.setOnClickListener { onBackClick(it) }


        // Runs last, since it needs the binding, session prefs and database set up above.
        loadData()
    }

    override fun onDestroy() {
        // Cancelling first stops any pending request coroutine.
        job.cancel()
        super.onDestroy()
        // The saved handler is restored only while this screen's handler is still the default, so
        // a handler installed later elsewhere stays in place.
        if (Thread.getDefaultUncaughtExceptionHandler() === crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousCrashHandler)
        }
        finish()

    }


}
