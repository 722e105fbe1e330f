/*
 * Screen for recording a bus accident. The user picks a vehicle number from the cached bus list,
 * loads its insurance policy details, picks the schedule date and the accident date and time, and
 * fills the accident fields. Then the entry is validated, built into a request and posted on a
 * background coroutine. Text watchers turn the typed vehicle and driver text into busId and
 * driverConductorId, with "0" meaning no match, and the save and "get details" checks rely on
 * those ids. Dropdown listeners set the state fields that decide which fields are mandatory. Those
 * state fields also decide the flags sent in the request. On a successful save the form is reset
 * and the details section is hidden.
 */
package com.galnofen.its.busconnect.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.AccidentVehicleEntryResponse
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BusNoDetail
import com.galnofen.its.busconnect.api.response.BusConnectResponse.DriverConductor
import com.galnofen.its.busconnect.database.BusConnectDatabase
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.LoadingDialog
import com.galnofen.its.busconnect.more.NetworkChecker
import app.adapters2.FilteredSpinnerAdapter
import app.network.ApiClient
import app.request.AccidentVehicleEntryAddEditRequest
import app.session.SessionPrefs
import app.ui.binding.VehicleAccidentDetailsBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class VehicleAccidentDetailsActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initForm runs, because every form method reads views through it.
     */
    private lateinit var binding: VehicleAccidentDetailsBinding
    private var prefs: SessionPrefs? = null
    private var networkChecker: NetworkChecker? = null
    private var database: BusConnectDatabase? = null
    /**
     * A separate BaseActivity instance, used here only to hold the header and footer views looked
     * up in onCreate.
     */
    private val baseHelper = BaseActivity()
    private var vehicleNoAdapter: FilteredSpinnerAdapter? = null
    private var reportedToPoliceAdapter: ArrayAdapter<String>? = null
    private var loadedTypeAdapter: ArrayAdapter<String>? = null
    private var compromiseLetterAdapter: ArrayAdapter<String>? = null
    private var driverNameAdapter: ArrayAdapter<String>? = null
    /**
     * Vehicle numbers shown in the vehicle dropdown; replaced by the database list only when that
     * list is non-empty, so it is never null after initForm.
     */
    private var vehicleNoList: MutableList<String>? = null
    /**
     * Bus records that the text watcher and the "get details" button search by bus number to
     * resolve busId and the policy details.
     */
    private var busNoList: MutableList<BusNoDetail>? = null
    /**
     * Driver/conductor records whose ids are looked up by matching the typed driver text.
     */
    private var driverNameList: MutableList<DriverConductor>? = null
    /**
     * Holds the driverConductorCodeName of each entry of driverNameList in the same order, and
     * feeds the driver dropdown.
     */
    private var driverNameNameList: MutableList<String>? = null
    /**
     * Reassigned each time either picker opens; only the most recent dialog is referenced.
     */
    private lateinit var datePickerDialog: DatePickerDialog
    private var simpleDate: SimpleDateFormat? = null
    private var simpleDateTime: SimpleDateFormat? = null
    private var serverDateTimeFormat: SimpleDateFormat? = null
    private var serverDateFormat: SimpleDateFormat? = null
    private var date: SimpleDateFormat? = null
    /**
     * Accident date and time in the server format "yyyy-MM-dd HH:mm"; empty until the time picker
     * completes, and the save check rejects it while empty.
     */
    private var dateTimeOfAccidentAccidentTime: String? = ""
    /**
     * Accident date and time in the 12-hour display format shown in the field.
     */
    private var dateTimeOfAccidentDisplay: String? = ""
    /**
     * Schedule date in "dd-MM-yyyy" as shown in its field.
     */
    private var scheduleCalenderDisplay: String? = ""
    /**
     * Schedule date in "yyyy-MM-dd" as sent in the request; empty means no date was picked.
     */
    private var scheduleCalender: String? = ""
    /**
     * Date the accident picker opens on; updated after each completed pick so reopening starts
     * there.
     */
    private var dateTimeOfAccident: Date? = null
    private var reportedToPoliceList: MutableList<String>? = null
    private var selectedReportedToPolice: String = ""
    /**
     * 0 means nothing is picked (also set by a reset), 1 means "Yes" (position 0), which makes the
     * crime number and the four casualty fields mandatory, and 2 means "No".
     */
    private var reportedToPoliceState = 0
    private var compromiseLetterList: MutableList<String>? = null

    private var loadedTypeList: MutableList<String>? = null
    private var selectedLoadedType = ""
    /**
     * Same scheme as reportedToPoliceState: 1 ("Loaded") makes the theft value and damage cost
     * fields mandatory, and 0 or 2 leaves them optional.
     */
    private var loadedTypeState = 0
    /**
     * Set to dropdown position + 1, so 1 is "Yes", 2 is "No" and 0 is unset; only 1 sends 1 in the
     * request.
     */
    private var compromiseLetterState = 0
    /**
     * "0" means the vehicle text matches no bus in busNoList; both the save and "get details"
     * checks refuse to go on while it is "0".
     */
    private var busId = "0"
    /**
     * "0" means the driver text matches no entry in driverNameList, which fails the driver check
     * on save.
     */
    private var driverConductorId = "0"
    /**
     * The input layout currently showing a validation error, kept so the next error or a
     * successful check can turn it off.
     */
    private var pendingErrorLayout: TextInputLayout? = null
    /**
     * Shown while the save request runs and dismissed on each completion path of that coroutine.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(this)
    /**
     * Added to the save coroutine's context; an exception escaping that coroutine is only printed
     * by it.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    private var saveJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form layout is attached into contentContainer with attachToRoot true, so it appears
        // inside the base activity's frame.
        binding = VehicleAccidentDetailsBinding.inflate((getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?)!!,contentContainer,true)
        // Sets the process-wide default handler, so it covers uncaught exceptions on every thread,
        // not only on this screen.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(
                this,
                "VehicleAccidentDetailsActivity.kt"
            )
        )
        prefs = SessionPrefs(this)
        networkChecker = NetworkChecker(this)
        database = BusConnectDatabase.getInstance(this)

        // The header and footer views are found in this activity's layout and stored on the helper
        // instance, which is then used to configure them.
        baseHelper.backButton = findViewById<ImageView?>(R.id.back_btn)
        baseHelper.headerLogo = findViewById<TextView?>(R.id.header_logo)
        baseHelper.dateText = findViewById<TextView?>(R.id.tv_dateday)
        baseHelper.footerLayout = findViewById<LinearLayout?>(R.id.llDateAndNextContainer)

        baseHelper.backButton.setImageResource(R.drawable.ic_action_back)
        baseHelper.headerLogo.setText(resources.getString(R.string.VehicleAccidentDetails))
        // The date and next footer is not used on this screen.
        baseHelper.footerLayout.setVisibility(View.GONE)

        baseHelper.backButton.setOnClickListener(View.OnClickListener { finish() })

        // Runs after prefs and database are assigned, because initForm reads both.
        initForm()
    }

    override fun onDestroy() {
        // Cancelling here stops a pending response from dismissing the dialog or touching views
        // after the activity is gone.
        saveJob?.cancel()
        super.onDestroy()
        finish()
    }

    private fun initForm() {
        // Both pickers first open on the current date until the user picks one.
        selectedScheduleDate = Date()
        dateTimeOfAccident = Date()
        vehicleNoList = ArrayList<String>()
        busNoList = ArrayList<BusNoDetail>()
        driverNameList = ArrayList<DriverConductor>()
        driverNameNameList = ArrayList<String>()
        // serverDateFormat is "yyyy-MM-dd" and serverDateTimeFormat is
        // "yyyy-MM-dd HH:mm", the two formats sent to the server. simpleDate and simpleDateTime
        // are for display, and date parses the month-first string built by the schedule picker.
        simpleDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        simpleDateTime = SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.getDefault())
        serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        date = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())


        // Shows the session branch as "<branchId> - <branchName>" and the user as "<branchUserId>
        // - <username>"; these same ids go into the request.
        binding.edtAttendedBranch.setText("" + prefs?.branchId + " - " + prefs?.branchName)
        binding.edtAttendedEmpCode.setText("" + prefs?.branchUserId + " - " + prefs?.username)
        binding.edtAttendedPersonName.setText(prefs?.username)

        // The DAO query runs up to three times; the empty ArrayList from above is kept when the
        // result is null or empty.
        if (database?.busConnectDao?.vehicleNumbers() != null) {
            if (database?.busConnectDao?.vehicleNumbers()?.size!! > 0) {
                vehicleNoList = database?.busConnectDao?.vehicleNumbers()!!
            }
        }

        // Same pattern for the bus details that back busId resolution and policy lookup.
        if (database?.busConnectDao?.busNoDetails() != null) {
            if (database?.busConnectDao?.busNoDetails()?.size!! > 0) {
                busNoList = database?.busConnectDao?.busNoDetails()!!
            }
        }

        // The driver list comes from session prefs, and each name is copied in order into the list
        // the dropdown shows.
        if (prefs?.getDriverList() != null) {
            if (prefs?.getDriverList()?.size!! > 0) {
                driverNameList = prefs?.getDriverList()!!
                for (driverConductor in driverNameList!!) {
                    driverNameNameList!!.add(driverConductor.driverConductorCodeName)
                }
            }
        }

        vehicleNoAdapter =
            FilteredSpinnerAdapter(getApplicationContext(), R.layout.spinner_item, vehicleNoList)
        binding.actvVehicleNo.setAdapter(vehicleNoAdapter)
        // "Yes" must stay at position 0 and "No" at position 1, because the item listener maps
        // position 0 to the mandatory state.
        reportedToPoliceList = ArrayList<String>()
        reportedToPoliceList!!.add("Yes")
        reportedToPoliceList!!.add("No")

        reportedToPoliceAdapter = ArrayAdapter<String>(
            getApplicationContext(),
            R.layout.spinner_item,
            reportedToPoliceList!!
        )
        binding.actvReportedToPolice.setAdapter(reportedToPoliceAdapter)

        // "Loaded" at position 0 is the choice that makes the material fields mandatory.
        loadedTypeList = ArrayList<String>()
        loadedTypeList!!.add("Loaded")
        loadedTypeList!!.add("Empty")

        loadedTypeAdapter =
            ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, loadedTypeList!!)
        binding.actvLoadedType.setAdapter(loadedTypeAdapter)

        // Order matters: position 0 ("Yes") becomes compromiseLetterState 1, which is the only
        // value sent as 1.
        compromiseLetterList = ArrayList<String>()
        compromiseLetterList!!.add("Yes")
        compromiseLetterList!!.add("No")

        compromiseLetterAdapter =
            ArrayAdapter<String>(
                getApplicationContext(),
                R.layout.spinner_item,
                compromiseLetterList!!
            )
        binding.actvCompromiseLetterEnclosed.setAdapter(compromiseLetterAdapter)

        driverNameAdapter =
            ArrayAdapter<String>(
                getApplicationContext(),
                R.layout.spinner_item,
                driverNameNameList!!
            )
        binding.actvDriverName.setAdapter(driverNameAdapter)

        // Wired after the adapters are set, because the listeners index into the lists built
        // above.
        setDropdownListeners()
        addTextWatchers()


        binding.edtDateTimeOfAccident.setOnClickListener(View.OnClickListener { view: View? ->
            showAccidentDatePicker()
        })

        binding.edtScheduleCalender.setOnClickListener(View.OnClickListener { view: View? ->
            showScheduleDatePicker()
        })

        // Needs both non-empty text and a resolved busId. When the details section is still
        // hidden, the bus is found by its number and its policy fields are filled; when the
        // section is already visible, the vehicle text watcher keeps them up to date.
        binding.btnGetDetails.setOnClickListener(View.OnClickListener { view: View? ->
            if (!TextUtils.isEmpty(binding.actvVehicleNo.getText().toString().trim()) && busId != "0") {
                if (binding.constraintAccidentDetails.getVisibility() != View.VISIBLE) {
                    for (busNoDetail in busNoList!!) {
                        // Compares the untrimmed field text, while the watcher that set busId
                        // trims both sides before comparing.
                        if (busNoDetail.bmBusNo.equals(binding.actvVehicleNo.getText().toString())) {
                            fillPolicyDetails(
                                busNoDetail.getBMBusInsuranceExpireDate(),
                                busNoDetail.getBMBusPolicyType(),
                                busNoDetail.getBMPolicyNumber(),
                                busNoDetail.getBMBusInsurenceFromCompany()
                            )
                            break
                        }
                    }
                }
                // A successful check clears whatever error the last failed attempt left on screen.
                pendingErrorLayout?.setErrorEnabled(false)
                pendingErrorLayout?.setError(null)
                pendingErrorLayout = null
                binding.constraintAccidentDetails.setVisibility(View.VISIBLE)
            } else {
                showError("Please select vehicle number!!", binding.tiVehicleNo)
            }
        })

        // A null networkChecker counts as connected, because only an explicit false reaches the
        // offline toast.
        binding.btnSave.setOnClickListener(View.OnClickListener { view: View? ->
            if (networkChecker?.isNetworkConnected != false) {
                // Checks run in the order below and stop at the first failure, so only one field
                // shows an error at a time.
                var errorMessage: String? = null
                var errorLayout: TextInputLayout? = null
                if (TextUtils.isEmpty(binding.actvVehicleNo.getText().toString().trim()) || busId
                    == "0"
                ) {
                    errorLayout = binding.tiVehicleNo
                    errorMessage = "Please select vehicle number!!"
                } else if (TextUtils.isEmpty(scheduleCalender) || TextUtils.isEmpty(binding.edtScheduleCalender.getText().toString())) {
                    errorLayout = binding.tiScheduleCalender
                    errorMessage = "Please select schedule date!!"
                } else if (TextUtils.isEmpty(dateTimeOfAccidentAccidentTime) || TextUtils.isEmpty(
                        binding.edtDateTimeOfAccident.getText().toString()
                    )
                ) {
                    errorLayout = binding.tiDateTimeOfAccident
                    errorMessage = "Please Select Display Date Time Of Accident!!"
                } else if (TextUtils.isEmpty(
                        binding.edtPlaceOfAccident.getText().toString().trim())
                ) {
                    errorLayout = binding.tiPlaceOfAccident
                    errorMessage = "Please Enter Place Of Accident!!"
                } else if (reportedToPoliceState == 1 && TextUtils.isEmpty(
                        binding.edtCrimeNo.getText().toString().trim())
                ) {
                    errorLayout = binding.tiCrimeNo
                    errorMessage = "Please Enter Crime Number!!"
                } else if (reportedToPoliceState == 1 && TextUtils.isEmpty(
                        binding.edtNoOfInjuries.getText().toString().trim())
                ) {
                    errorLayout = binding.tiNoOfInjuries
                    errorMessage = "Please Enter Number Of Injuries!!"
                } else if (reportedToPoliceState == 1 && TextUtils.isEmpty(
                        binding.edtNoOfDeaths.getText().toString().trim())
                ) {
                    errorLayout = binding.tiNoOfDeaths
                    errorMessage = "Please Enter Number Of Deaths!!"
                } else if (reportedToPoliceState == 1 && TextUtils.isEmpty(
                        binding.edtTpNoOfInjuries.getText().toString().trim())
                ) {
                    errorLayout = binding.tiTpNoOfInjuries
                    errorMessage = "Please Enter TP Number Of Injuries!!"
                } else if (reportedToPoliceState == 1 && TextUtils.isEmpty(
                        binding.edtTpNoOfDeaths.getText().toString().trim())
                ) {
                    errorLayout = binding.tiTpNoOfDeaths
                    errorMessage = "Please Enter TP Number Of Deaths!!"
                } else if (TextUtils.isEmpty(
                        binding.edtMovingFrom.getText().toString().trim())
                ) {
                    errorLayout = binding.tiMovingFrom
                    errorMessage = "Please Enter Moving From!!"
                } else if (TextUtils.isEmpty(
                        binding.edtMovingTo.getText().toString().trim())
                ) {
                    errorLayout = binding.tiMovingTo
                    errorMessage = "Please Enter Moving To!!"
                } else if (driverConductorId == "0" || TextUtils.isEmpty(
                        binding.actvDriverName.getText().toString().trim())
                ) {
                    errorLayout = binding.tiDriverName
                    errorMessage = "Please Enter Driver Name!!"
                } else if (loadedTypeState == 1 && TextUtils.isEmpty(
                        binding.edtTheftMaterialValue.getText().toString().trim())
                ) {
                    errorLayout = binding.tiTheftMaterialValue
                    errorMessage = "Please Enter Theft Material Value!!"
                } else if (loadedTypeState == 1 && TextUtils.isEmpty(
                        binding.edtDamageOfMaterialCost.getText().toString().trim())
                ) {
                    errorLayout = binding.tiDamageOfMaterialCost
                    errorMessage = "Please Enter Damage Material Cost!!"
                } else if (TextUtils.isEmpty(
                        binding.edtCauseOfAccident.getText().toString().trim())
                ) {
                    errorLayout = binding.tiCauseOfAccident
                    errorMessage = "Please Enter Cause Of Accident!!"
                } else {
                    pendingErrorLayout?.setErrorEnabled(false)
                    pendingErrorLayout?.setError(null)
                    pendingErrorLayout = null
                    callAccidentVehicleEntryAddEdit()
                }
                // Runs on both paths; after a passing check both arguments are null, so it only
                // turns off and forgets pendingErrorLayout.
                showError(errorMessage, errorLayout)
            } else {
                Toast.makeText(this@VehicleAccidentDetailsActivity, R.string.interneterror, Toast.LENGTH_SHORT).show()
            }
        })

        // Hides the details section again, so the next "get details" looks the policy up afresh.
        binding.btnClear.setOnClickListener(View.OnClickListener { view: View? ->
            resetForm()
            binding.constraintAccidentDetails.setVisibility(View.GONE)
            binding.nestedVehicleAcidentDetails.fullScroll(View.FOCUS_UP)
            binding.nestedVehicleAcidentDetails.scrollTo(0, 0)
        })
    }

    private fun buildAccidentRequest(): AccidentVehicleEntryAddEditRequest {
        // States 0 and 2 are both sent as 0; for example, picking "No" for reported to police
        // gives state 2 and sends 0.
        val loadedType = if (loadedTypeState == 1) 1 else 0
        val compromiseLetter = if (compromiseLetterState == 1) 1 else 0
        val reported = if (reportedToPoliceState == 1) 1 else 0
        val crimeNumber = binding.edtCrimeNo.getText().toString()
        val numberOfInjuries = binding.edtNoOfInjuries.getText().toString()
        val numberOfDeaths = binding.edtNoOfDeaths.getText().toString()
        val tpNumberOfInjuries = binding.edtTpNoOfInjuries.getText().toString()
        val tpNumberOfDeaths = binding.edtTpNoOfDeaths.getText().toString()
        val movingFrom = binding.edtMovingFrom.getText().toString()
        val movingTo = binding.edtMovingTo.getText().toString()
        val isMajorAccident = if (binding.chkMajorAccident.isChecked) 1 else 0
        val cleanerNameText = binding.edtCleanerName.getText().toString()
        val causeOfAccidentText = binding.edtCauseOfAccident.getText().toString()
        val remarks = binding.edtRemarks.getText().toString()

        val loadedText = binding.edtTheftMaterialValue.getText().toString()
        val theftValue = if (loadedText.isEmpty() || loadedText == ".") 0.0 else loadedText.toDouble()
        val damageText = binding.edtDamageOfMaterialCost.getText().toString()
        val damageValue = if (damageText.isEmpty() || damageText == ".") 0.0 else damageText.toDouble()

        // The optional text fields are sent as typed, so they may be empty strings.
        val request = AccidentVehicleEntryAddEditRequest()
        request.setId("0")
        request.setCompanyId(prefs?.companyId)
        request.setBusId(busId)
        // Both dates are the server-format strings set by the pickers, not the display strings.
        request.setScheduleDate(scheduleCalender)
        request.setAccidentDateTime(dateTimeOfAccidentAccidentTime)
        request.setPlaceOfAccident(binding.edtPlaceOfAccident.getText().toString())
        request.setAttemptedBranchId(prefs?.branchId)
        request.setAttemptedUserId(prefs?.branchUserId)
        request.setReportedToPolice(reported)
        request.setCrimeNumber(crimeNumber)
        request.setCompromiseLetterClosed(compromiseLetter)
        request.setNumberOfInjuries(numberOfInjuries)
        request.setNumberOfDeaths(numberOfDeaths)
        request.setTpNumberOfInjuries(tpNumberOfInjuries)
        request.setTpNumberOfDeaths(tpNumberOfDeaths)
        request.setMovingFrom(movingFrom)
        request.setMovingTo(movingTo)
        request.setDriverConductorId(driverConductorId)
        request.setCleanerName(cleanerNameText)
        request.setLoadedType(loadedType)
        request.setTheftMaterialValue(theftValue)
        request.setDamageOfMaterialValue(damageValue)
        request.setIsMajorAccident(isMajorAccident)
        request.setCauseOfAccident(causeOfAccidentText)
        request.setRemarks(remarks)
        return request
    }

    private fun callAccidentVehicleEntryAddEdit() {
        // Built on the main thread before the coroutine starts, so all view reads happen on the UI
        // thread.
        val request = buildAccidentRequest()
        loadingDialog.show()
        // The request runs in the background; the result is handled on the main thread.
        saveJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response: Response<AccidentVehicleEntryResponse?> = try {
                accidentVehicleEntryAddEdit(request)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    showToast(resources.getString(R.string.interneterror))
                }
                return@launch
            }
            // Switches to the main thread, because the dialog, toasts and views may only be
            // touched there.
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                if (response.isSuccessful) {
                    val accidentVehicleEntryResponse = response.body()
                    // A null body gives status 0 and falls to the message branch, which shows
                    // nothing when the body is null.
                    val status = accidentVehicleEntryResponse?.getStatus() ?: 0
                    if (status == 1) {
                        // The success message is read from the first element of the data list.
                        accidentVehicleEntryResponse?.getData()?.let {
                            it.get(0)?.retMsg?.let { message -> showToast(message) }
                        }
                        // After a saved entry the form is emptied and the details section is
                        // hidden, ready for a new entry.
                        resetForm()
                        binding.constraintAccidentDetails.setVisibility(View.GONE)
                    } else {
                        // A status other than 1 leaves the form as entered and shows the server's
                        // message.
                        accidentVehicleEntryResponse?.getMessage()?.let { showToast(it) }
                    }
                } else {
                    // A non-2xx response keeps everything the user entered so it can be sent
                    // again.
                    showToast(resources.getString(R.string.interneterror))
                }
            }
        }
    }

    /**
     * A Retrofit suspend call that returns the Response. HTTP error codes come back as a
     * non-successful response, while connection failures throw, and the caller catches them.
     */
    private suspend fun accidentVehicleEntryAddEdit(request: AccidentVehicleEntryAddEditRequest): Response<AccidentVehicleEntryResponse?> {
        val qrPaymentService = ApiClient.getApiServiceKt()
        return qrPaymentService.AccidentVehicleEntryAddEdit(request)
    }

    /**
     * A null date gives a calendar set to the current time.
     */
    private fun toCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }

    private fun showAccidentDatePicker() {
        // The same calendar object is changed by both listeners, so a picked date keeps its
        // earlier hour and minute until the time picker sets them.
        val selectedCalendar: Calendar = toCalendar(dateTimeOfAccident)
        // Captured when the dialog opens, so today at that moment is the latest date that can be
        // picked.
        val maxCalendar: Calendar = Calendar.getInstance()
        try {
            val dateSetListener: DatePickerDialog.OnDateSetListener? = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // The date is picked first, and the time picker opens only after the date is
                    // set; closing the time picker without setting a time leaves the field and
                    // strings as they were.
                    selectedCalendar.set(year, month, dayOfMonth)
                    val timeSetListener: TimePickerDialog.OnTimeSetListener? =
                        object : TimePickerDialog.OnTimeSetListener {
                            override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
                                selectedCalendar.set(Calendar.HOUR_OF_DAY, hour)
                                selectedCalendar.set(Calendar.MINUTE, minute)
                                // For example, hour 14 and minute 5 show as "... 02:05 PM" in the
                                // field but are sent as "... 14:05".
                                dateTimeOfAccidentDisplay = simpleDateTime!!.format(selectedCalendar.getTime())
                                dateTimeOfAccidentAccidentTime = serverDateTimeFormat!!.format(selectedCalendar.getTime())
                                // Parsing the display string back drops seconds and makes the next
                                // picker open on this value; the AM/PM markers depend on the
                                // default locale.
                                dateTimeOfAccident = simpleDateTime!!.parse(dateTimeOfAccidentDisplay)
                                binding.edtDateTimeOfAccident.setText(dateTimeOfAccidentDisplay)
                            }
                        }
                    // The last argument selects 12-hour mode, matching the hh and aa of the
                    // display format.
                    TimePickerDialog(
                        this@VehicleAccidentDetailsActivity,
                        timeSetListener,
                        selectedCalendar.get(Calendar.HOUR_OF_DAY),
                        selectedCalendar.get(Calendar.MINUTE),
                        false
                    ).show()
                }
            }

            datePickerDialog = DatePickerDialog(
                this,
                R.style.DateDialogTheme,
                dateSetListener,
                selectedCalendar.get(Calendar.YEAR),
                selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH)
            )
            val datePicker: DatePicker? = datePickerDialog.getDatePicker()
            // Only the date is capped at today; the time picker sets no limit on the time.
            datePicker!!.setMaxDate(maxCalendar.getTime().getTime())
            datePickerDialog.show()
        } catch (exception: Exception) {
        }
    }

    /**
     * Date the schedule picker opens on; starts at the current date and is updated after each
     * successful pick.
     */
    private var selectedScheduleDate: Date? = null

    private fun showScheduleDatePicker() {
        val selectedCalendar: Calendar = toCalendar(selectedScheduleDate)
        val maxCalendar: Calendar = Calendar.getInstance()
        try {
            val dateSetListener: DatePickerDialog.OnDateSetListener? = object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    // The picker month is zero-based, so month index 2 and day 7 give "3-7-"
                    // followed by the year and a trailing space. The "MM-dd-yyyy" parse accepts
                    // single-digit values and stops before the trailing space.
                    val stringDate: String = (month + 1).toString() + "-" + dayOfMonth + "-" + year + " "
                    try {
                        selectedScheduleDate = date!!.parse(stringDate)
                        // The parsed date is then formatted twice: zero-padded as "yyyy-MM-dd" for
                        // the request and as "dd-MM-yyyy" for the field.
                        scheduleCalender = serverDateFormat!!.format(selectedScheduleDate)
                        scheduleCalenderDisplay = simpleDate!!.format(selectedScheduleDate)
                        binding.edtScheduleCalender.setText(scheduleCalenderDisplay)
                    } catch (e: Exception) {
                        println("Alex_DateParseEx. - -" + e + ".message")
                    }
                }
            }

            datePickerDialog = DatePickerDialog(
                this,
                R.style.DateDialogTheme,
                dateSetListener,
                selectedCalendar.get(Calendar.YEAR),
                selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH)
            )
            val datePicker: DatePicker? = datePickerDialog.getDatePicker()
            datePicker!!.setMaxDate(maxCalendar.getTime().getTime())
            datePickerDialog.show()
        } catch (exception: Exception) {
        }
    }

    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showError(message: String?, layout: TextInputLayout?) {
        // Turns off and unfocuses the previous error before showing the new one; a null layout
        // only clears the previous error and leaves none tracked.
        pendingErrorLayout?.setErrorEnabled(false)
        pendingErrorLayout?.clearFocus()
        layout?.setErrorEnabled(true)
        layout?.setError(message)
        layout?.requestFocus()
        pendingErrorLayout = layout
    }

    /**
     * Each hint is rendered from HTML as a grey label followed by a red asterisk, marking the
     * field as required; used when "Yes" is picked for reported to police.
     */
    private fun setMandatoryAccidentHints() {
        binding.tiCrimeNo.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.crime_number_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tiNoOfInjuries.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.no_of_injuries_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tiNoOfDeaths.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.no_of_deaths_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tiTpNoOfInjuries.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.tp_no_off_injuries_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tiTpNoOfDeaths.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.tp_no_off_deaths_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Replaces the asterisk hints with the plain labels; called for "No" and on reset.
     */
    private fun setPlainAccidentHints(
        crimeNoHint: String,
        injuriesHint: String,
        deathsHint: String,
        tpInjuriesHint: String,
        tpDeathsHint: String
    ) {
        binding.tiCrimeNo.setHint(crimeNoHint)
        binding.tiNoOfInjuries.setHint(injuriesHint)
        binding.tiNoOfDeaths.setHint(deathsHint)
        binding.tiTpNoOfInjuries.setHint(tpInjuriesHint)
        binding.tiTpNoOfDeaths.setHint(tpDeathsHint)
    }

    /**
     * Asterisk hints for the two material fields, set when "Loaded" is picked.
     */
    private fun setMandatoryMaterialHints() {
        binding.tiTheftMaterialValue.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.theft_material_value_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        binding.tiDamageOfMaterialCost.setHint(
            Html.fromHtml(
                "<font color=\"#707E90\">" + resources.getString(R.string.damage_of_material_cost_without_mandatory) + "</font><font color=\"#F9010D\"> *</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Plain labels for the material fields, restored for "Empty" and on reset.
     */
    private fun setPlainMaterialHints(theftHint: String, damageHint: String) {
        binding.tiTheftMaterialValue.setHint(theftHint)
        binding.tiDamageOfMaterialCost.setHint(damageHint)
    }

    private fun fillPolicyDetails(expiryDate: String?, policyType: String?, policyNumber: String?, policyCompany: String?) {
        // "1" maps to "Third Party", "2" and any unmatched value (including null) map to "Fully",
        // and "0" shows an empty type.
        var policyTypeText: String? = "Fully"
        if (policyType == 1.toString()) policyTypeText = "Third Party"
        if (policyType == 2.toString()) policyTypeText =
            "Fully"
        if(policyType == 0.toString()) policyTypeText = ""

        // The expiry date, policy number and company are shown as received.
        binding.edtPolicyValidity.setText(expiryDate)
        binding.edtPolicyType.setText(policyTypeText)
        binding.edtPolicyNumber.setText(policyNumber)
        binding.edtPolicyCompany.setText(policyCompany)
    }

    private fun resetForm() {
        // The vehicle number text is not cleared, so busId keeps its value. Clearing
        // actvDriverName fires its text watcher, which sets driverConductorId back to "0".
        binding.edtPolicyValidity.setText("")
        binding.edtPolicyType.setText("")
        binding.edtPolicyNumber.setText("")
        binding.edtPolicyCompany.setText("")
        binding.edtPlaceOfAccident.setText("")
        binding.actvReportedToPolice.setText("")
        binding.edtCrimeNo.setText("")
        binding.actvCompromiseLetterEnclosed.setText("")
        binding.edtNoOfInjuries.setText("")
        binding.edtNoOfDeaths.setText("")
        binding.edtTpNoOfInjuries.setText("")
        binding.edtTpNoOfDeaths.setText("")
        binding.edtMovingFrom.setText("")
        binding.edtMovingTo.setText("")
        binding.actvDriverName.setText("")
        binding.edtCleanerName.setText("")
        binding.actvLoadedType.setText("")
        binding.edtTheftMaterialValue.setText("")
        binding.edtDamageOfMaterialCost.setText("")
        binding.edtCauseOfAccident.setText("")
        binding.edtRemarks.setText("")
        binding.chkMajorAccident.setChecked(false)
        binding.edtScheduleCalender.setText("")
        binding.edtDateTimeOfAccident.setText("")

        // The pickers open on the current date again, and the empty date strings make the save
        // check fail until new dates are picked.
        selectedScheduleDate = Date()
        dateTimeOfAccident = Date()
        dateTimeOfAccidentAccidentTime = ""
        dateTimeOfAccidentDisplay = ""
        scheduleCalender = ""
        scheduleCalenderDisplay = ""
        setPlainAccidentHints(
            resources.getString(R.string.crime_number_without_mandatory),
            resources.getString(R.string.no_of_injuries_without_mandatory),
            resources.getString(R.string.no_of_deaths_without_mandatory),
            resources.getString(R.string.tp_no_off_injuries_without_mandatory),
            resources.getString(R.string.tp_no_off_deaths_without_mandatory)
        )
        setPlainMaterialHints(
            resources.getString(R.string.theft_material_value_without_mandatory),
            resources.getString(R.string.damage_of_material_cost_without_mandatory)
        )
        // Clearing a dropdown's text does not fire its item listener, so the three states are
        // reset here explicitly to match the cleared fields and plain hints.
        reportedToPoliceState = 0
        loadedTypeState = 0
        compromiseLetterState = 0
        binding.nestedVehicleAcidentDetails.fullScroll(View.FOCUS_UP)
        binding.nestedVehicleAcidentDetails.scrollTo(0, 0)
    }

    private fun setDropdownListeners() {
        // Position 0 ("Yes") sets state 1 and the mandatory hints; any other position sets state 2
        // and the plain hints.
        binding.actvReportedToPolice.setOnItemClickListener(OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (position != 0) {
                selectedReportedToPolice = if (position == 1) reportedToPoliceList!![position] else ""
                reportedToPoliceState = 2
                setPlainAccidentHints(
                    resources.getString(R.string.crime_number_without_mandatory),
                    resources.getString(R.string.no_of_injuries_without_mandatory),
                    resources.getString(R.string.no_of_deaths_without_mandatory),
                    resources.getString(R.string.tp_no_off_injuries_without_mandatory),
                    resources.getString(R.string.tp_no_off_deaths_without_mandatory)
                )
            } else {
                // State 1 turns on the crime number and casualty checks in the save handler.
                reportedToPoliceState = 1
                selectedReportedToPolice = reportedToPoliceList!![position]
                setMandatoryAccidentHints()
            }
        })

        binding.actvLoadedType.setOnItemClickListener(OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (position != 0) {
                loadedTypeState = 2
                selectedLoadedType = if (position == 1) loadedTypeList!![position] else ""
                setPlainMaterialHints(
                    resources.getString(R.string.theft_material_value_without_mandatory),
                    resources.getString(R.string.damage_of_material_cost_without_mandatory)
                )
            } else {
                loadedTypeState = 1
                selectedLoadedType = loadedTypeList!![position]
                setMandatoryMaterialHints()
            }
        })

        // No hints change here; only the flag sent in the request depends on this choice.
        binding.actvCompromiseLetterEnclosed.setOnItemClickListener(OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            compromiseLetterState = position + 1
        })

        // A touch opens this field's dropdown right away and closes the other field's list, so
        // only one list is open at a time.
        binding.actvVehicleNo.setOnTouchListener { view: View?, event: MotionEvent? ->
            binding.actvVehicleNo.showDropDown()
            binding.actvDriverName.dismissDropDown()
            // Returning false lets the normal touch handling, such as focus and cursor placement,
            // still run.
            false
        }

        binding.actvDriverName.setOnTouchListener { view: View?, event: MotionEvent? ->
            binding.actvDriverName.showDropDown()
            binding.actvVehicleNo.dismissDropDown()
            false
        }
    }

    private fun addTextWatchers() {
        binding.actvVehicleNo.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text or an empty bus list gives busId "0". Otherwise the list is scanned
            // comparing trimmed bus numbers: each non-match sets "0", and the first match sets the
            // real id and stops the scan.
            override fun afterTextChanged(s: Editable) {
                if (busNoList!!.size > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    for (busNoDetail in busNoList!!) {
                        // When the details section is already visible, a match also refreshes the
                        // policy fields, so switching vehicles updates them without pressing "get
                        // details" again.
                        if (busNoDetail.bmBusNo.trim() == s.toString().trim()) {
                            busId = busNoDetail.getBMBusID().toString()
                            if (binding.constraintAccidentDetails.getVisibility() == View.VISIBLE) {
                                fillPolicyDetails(
                                    busNoDetail.getBMBusInsuranceExpireDate(),
                                    busNoDetail.getBMBusPolicyType(),
                                    busNoDetail.getBMPolicyNumber(),
                                    busNoDetail.getBMBusInsurenceFromCompany()
                                )
                            }
                            // Stopping here keeps the matched id; without it, later non-matching
                            // entries would set busId back to "0".
                            return
                        } else {
                            busId = "0"
                        }
                    }
                } else {
                    busId = "0"
                }
            }
        })

        binding.actvDriverName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The size check is on the names list but the scan is over the records; both lists
                // come from the same source in initForm, so their sizes are equal.
                if (driverNameNameList!!.size > 0 && !TextUtils.isEmpty(s.toString().trim())) {
                    for (driverConductor in driverNameList!!) {
                        if (driverConductor.driverConductorCodeName.trim() == s.toString()
                                .trim()) {
                            // The first record whose trimmed code-name equals the trimmed text
                            // gives the id, and returning keeps it from being reset by later
                            // entries.
                            driverConductorId = driverConductor.dcmDriverConductorID
                            return
                        } else {
                            driverConductorId = "0"
                        }
                    }
                } else {
                    driverConductorId = "0"
                }
            }
        })
    }
}
