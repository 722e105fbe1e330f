/*
 * Lets the user announce that a route is running early and sends that notice for the chosen
 * bookings. The user picks an hour and minute, a preview message stays in step with those picks,
 * and Send checks the picks and posts a single request. The view is bound in onViewCreated, and
 * initControls then wires the pickers, radio buttons and checkbox, and joins the bookings' PNRs
 * and phone numbers into strings. A send runs through createSendSMSRequest, a network call on IO,
 * then back to Main for the dialog and toasts. onAttach must run first, since it supplies context
 * and the loading dialog.
 */
package app.dalbetia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.request.SendOnChartSMSRequest
import app.ui.binding.RouteEarlySendBinding
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse
import com.galnofen.its.busconnect.more.LoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.LinkedList

/**
 * Every request carries the constructor ids unchanged. Route name, bus type and the same-day flag
 * come from seatDetails[0], so initControls throws if seatDetails is empty when the view is
 * created.
 */
class RouteEarlySmsFragment(
    private val seatDetails: MutableList<BookingResponse.BookingRecord>,
    private val filteredSeatDetails: HashMap<String, BookingResponse.BookingRecord>,
    private val companyId: Int,
    private val branchId: Int,
    private val userId: Int,
    private val routeId: Int,
    private val routeTimeId: Int,
    private val fromCityId: Int,
    private val toCityId: Int,
    private val journeyDate: String
) : Fragment() {
    /** For the framework, which recreates a tab without arguments; the sheet then closes it unshown. */
    constructor() : this(ArrayList(), HashMap(), 0, 0, 0, 0, 0, 0, 0, "")

    private val logTag = "FragmentSendSMSRouteEarly"

    /**
     * Holds the one field that currently shows an error, so the next error or a successful send
     * can clear it.
     */
    private var errorField: TextInputLayout? = null
    private var progressDialog: LoadingDialog? = null

    private var hourList: MutableList<String> = ArrayList()
    private var minuteList: MutableList<String> = ArrayList()
    /**
     * Last value picked from each dropdown. Send compares these with the field text, so text typed
     * by hand that differs from the last pick is rejected.
     */
    private var hourSelected = ""
    private var minuteSelected = ""
    /**
     * 1 or 0 from chkIsSendEmail. It is sent as isSendEmail and decides whether emailSubject gets
     * the early message.
     */
    private var isEarlyCheck = 0
    private var earlyMessage = ""
    /**
     * These three go out unchanged in every request: smsType as mType, requestType as the
     * request's smsType, and tranType as tranType.
     */
    private var smsType = 2
    private var requestType = 1002
    private var tranType = 5
    /**
     * Set to 0, 1 or 2 by the all-city, from-city and sub-city radio buttons. The default of 0
     * matches all-city.
     */
    private var forSelectedOnly = 0
    private lateinit var selectedPNRS: LinkedList<String>
    /**
     * Built by collectSelectedDetails from a list's toString with the brackets removed, so [A, B]
     * becomes "A, B".
     */
    private var PNRSList = ""
    private lateinit var selectedMobileNOS: LinkedList<String>
    private var MobileNOSList = ""
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        println("Exception handled: ${exception.localizedMessage}")
        // Switches to Main because the failing coroutine ran on IO, and the dialog and Toast need
        // the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            progressDialog?.dismiss()
            showToast(context.getString(R.string.interneterror))
        }
    }

    /**
     * Assigned in onAttach and hides Fragment.getContext(). Reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var binding: RouteEarlySendBinding

    /**
     * Walks the HashMap values, whose order is not fixed. PNRs are deduplicated but phone numbers
     * are not: two seats on PNR P with phone 9 give "P" and "9, 9". The strings are rebuilt on
     * every pass, so the last pass holds the full set. An empty map leaves both as "".
     */
    private fun collectSelectedDetails() {
        for (detail in filteredSeatDetails.values) {
            selectedPNRS.add(detail.jmpnrno.toString())
            selectedMobileNOS.add(detail.jmPhone1.toString())
            PNRSList = selectedPNRS.distinct().toString()
            PNRSList = PNRSList.replace("]", "").replace("[", "")
            MobileNOSList = selectedMobileNOS.toString()
            MobileNOSList = MobileNOSList.replace("]", "").replace("[", "")
            Log.e(logTag, "onItemIsSendClick: ${selectedPNRS.distinct()} - - \t\t$PNRSList - - $MobileNOSList")
        }

    }

    private fun callInsertSendSmsOnChart() {
        // Built before the coroutine starts because createSendSMSRequest reads view text, which
        // belongs on the UI thread.
        val sendSMSRequest = createSendSMSRequest()
        progressDialog?.show()

        // The request runs on the IO dispatcher. The results go back to Main because the dialog,
        // toasts and views must be touched on the UI thread. Exceptions thrown here go to
        // errorHandler, which prints them, dismisses the dialog and shows the network error text.
        CoroutineScope(Dispatchers.IO + errorHandler).launch {
            val response = performSendSmsRequest(sendSMSRequest)
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                if (response.isSuccessful) {
                    handleSuccessResponse(response.body())
                } else {
                    handleErrorResponse()
                }
            }
        }
    }

    /**
     * The server's message is shown whatever the status, but inputs are cleared only when status
     * is 1. A null body shows nothing and keeps the inputs.
     */
    private fun handleSuccessResponse(response: SendOnChartSmsResponse?) {
        val isSuccess = response?.status == 1
        response?.message?.let { showToast(it) }
        if (isSuccess) {
            clearInputs()
        }
    }

    /**
     * Any non-2xx response shows the network error text and keeps the inputs for another try.
     */
    private fun handleErrorResponse() {
        val errorMessage = resources.getString(R.string.interneterror)
        showToast(errorMessage)
    }

    /**
     * A thrown exception, such as a network failure, skips handleErrorResponse and reaches
     * errorHandler.
     */
    private suspend fun performSendSmsRequest(request: SendOnChartSMSRequest): Response<SendOnChartSmsResponse> {
        return ApiClient.getApiServiceKt().SendOnChartSMS(request)
    }

    private fun initControls() {
        hourList = ArrayList()
        minuteList = ArrayList()
        selectedPNRS = LinkedList()
        selectedMobileNOS = LinkedList()

        // Two-digit strings, so toInt at send gives plain numbers, e.g. "05" becomes 5.
        val hours = listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        hourList = hours as MutableList<String>

        val minutes = listOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        minuteList = minutes as MutableList<String>
        // Set up adapters for hour and minute selection
        val hourAdapter = ArrayAdapter(context, R.layout.spinner_item, hourList)
        val minuteAdapter = ArrayAdapter(context, R.layout.spinner_item, minuteList)
        binding.actvRouteTimeEarlyHour.setAdapter(hourAdapter)
        binding.actvRouteTimeEarlyMinute.setAdapter(minuteAdapter)

        // Set up radio buttons to choose the city type
        binding.rbRouteEarlyAllCity.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) forSelectedOnly = 0
        }
        binding.rbRouteEarlyFromCity.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) forSelectedOnly = 1
        }
        binding.rbRouteEarlySubCity.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isChecked) forSelectedOnly = 2
        }
        binding.chkIsSendEmail.setOnCheckedChangeListener { buttonView, _ ->
            isEarlyCheck = if (buttonView.isChecked) 1 else 0
        }

        // The preview starts as route name plus "is Early by ". This throws
        // IndexOutOfBoundsException if seatDetails is empty.
        earlyMessage = seatDetails[0].routeName + " is Early by "
        binding.txtRouteEmailText.setText(earlyMessage)

        // Handle hour selection
        binding.actvRouteTimeEarlyHour.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
            hourSelected = adapterView.getItemAtPosition(i).toString()
            // AutoCompleteTextView puts the picked text in the field before calling this listener,
            // so this message replaces the one the TextWatcher just wrote. For route R1 with hour
            // 02 and no minute picked, the preview reads "R1 is Early by 02 hours".
            earlyMessage = if (minuteSelected.isNotEmpty())
                "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours and ${binding.actvRouteTimeEarlyMinute.text} minutes"
            else
                "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours"
            binding.txtRouteEmailText.setText(earlyMessage)
        }

        // Handle minute selection
        binding.actvRouteTimeEarlyMinute.onItemClickListener = AdapterView.OnItemClickListener { adapterView, _, i, _ ->
            minuteSelected = adapterView.getItemAtPosition(i).toString()
            // If no hour was picked yet, this writes "0 hours and " and ignores the hour field,
            // e.g. "R1 is Early by 0 hours and 15 minutes".
            earlyMessage = "${seatDetails[0].routeName} is Early by ${if (hourSelected.isNotEmpty()) "${binding.actvRouteTimeEarlyHour.text} hours and " else "0 hours and "}" +
                    "${binding.actvRouteTimeEarlyMinute.text} minutes"
            binding.txtRouteEmailText.setText(earlyMessage)
        }

        // Fires on every edit, including typing and clearInputs. If both fields are empty, the
        // preview is just the base text. If only the minute is empty, it reads "hours and  0
        // minutes". The minute watcher below uses the same rules.
        binding.actvRouteTimeEarlyHour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                earlyMessage = when {
                    binding.actvRouteTimeEarlyMinute.text.toString().isEmpty() && binding.actvRouteTimeEarlyHour.text.toString().isEmpty() -> "${seatDetails[0].routeName} is Early by "
                    binding.actvRouteTimeEarlyMinute.text.toString().isEmpty() -> "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours and  0 minutes"
                    else -> "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours and ${binding.actvRouteTimeEarlyMinute.text} minutes"
                }
                binding.txtRouteEmailText.setText(earlyMessage)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.actvRouteTimeEarlyMinute.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                earlyMessage = when {
                    binding.actvRouteTimeEarlyMinute.text.toString().isEmpty() && binding.actvRouteTimeEarlyHour.text.toString().isEmpty() -> "${seatDetails[0].routeName} is Early by "
                    binding.actvRouteTimeEarlyMinute.text.toString().isEmpty() -> "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours and  0 minutes"
                    else -> "${seatDetails[0].routeName} is Early by ${binding.actvRouteTimeEarlyHour.text} hours and ${binding.actvRouteTimeEarlyMinute.text} minutes"
                }
                binding.txtRouteEmailText.setText(earlyMessage)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Runs once, so the PNR and phone strings reflect filteredSeatDetails as it was when the
        // view was created.
        collectSelectedDetails()
        // Checks the hour, then the minute. Each must be non-empty and equal to the last dropdown
        // pick, so typing "3" after picking "03" is rejected. Only a full pass clears the old
        // error and sends; any failure marks a single field.
        binding.btnRouteEarlySend.setOnClickListener {
            var field: TextInputLayout? = null
            val message: String
            val selectedHour = binding.actvRouteTimeEarlyHour.text.toString().trim()

            if (selectedHour.isEmpty()) {
                field = binding.tiRouteTimeEarlyHour
                message = "select a hour."
            } else if (hourSelected != selectedHour) {
                field = binding.tiRouteTimeEarlyHour
                message = "select a valid hour."
            } else {
                val selectedMinute = binding.actvRouteTimeEarlyMinute.text.toString().trim()
                if (selectedMinute.isEmpty()) {
                    field = binding.tiRouteTimeEarlyMinute
                    message = "select a minute."
                } else if (minuteSelected != selectedMinute) {
                    field = binding.tiRouteTimeEarlyMinute
                    message = "select a valid minute."
                } else {
                    Log.e("TAG", "initControl: $smsType - $requestType - $forSelectedOnly")
                    errorField?.isErrorEnabled = false
                    errorField?.error = null
                    errorField = null
                    callInsertSendSmsOnChart()
                    return@setOnClickListener
                }
            }
            showFieldError(field, message)
        }
    }

    /**
     * Once validation passes, hourSelected and minuteSelected equal the field text. With the
     * checkbox on, the subject is e.g. "R1 is Early by 02 hour and 15 minutes", otherwise it is
     * empty. This overwrites earlyMessage but not the preview field.
     */
    private fun createSendSMSRequest(): SendOnChartSMSRequest {
        earlyMessage = if (isEarlyCheck == 1) {
            "${seatDetails[0].routeName} is Early by $hourSelected hour and $minuteSelected minutes"
        } else {
            ""
        }

        return SendOnChartSMSRequest().apply {
            tranType = this@RouteEarlySmsFragment.tranType
            mType = this@RouteEarlySmsFragment.smsType
            // toInt does not fail here because validation made the text equal to a list entry.
            hours = binding.actvRouteTimeEarlyHour.text.toString().toInt()
            oldPickupTime = ""
            isSendEmail = isEarlyCheck
            manulText = ""
            mobileno = MobileNOSList
            busTyp = seatDetails[0].cadBusType
            minutes = binding.actvRouteTimeEarlyMinute.text.toString().toInt()
            this.psiIsSameDay = seatDetails[0].psiIsSameDay
            remarks = binding.edtRouteEarlyRemarks.text.toString()
            oldPickupID = 0
            smsType = requestType
            jmJourneyStartDate = journeyDate
            emailSubject = earlyMessage
            bmBranchID = branchId
            cmCompanyID = companyId
            pnrList = PNRSList
            newPickupName = ""
            newPickupID = 0
            newPickupTime = ""
            jmJourneyFrom = fromCityId
            buscat = 0
            jmJourneyTo = toCityId
            rtTime = routeTimeId
            adderssID = 0
            forSelectedCityOnly = this@RouteEarlySmsFragment.forSelectedOnly
            oldPickupName = ""
            rmRouteID = routeId
            adderssType = 0
            umUserID = userId
        }
    }

    /**
     * The TextWatchers fire and reset the preview to the base text. Checkbox, radio choice and the
     * last picks are kept.
     */
    private fun clearInputs() {
        binding.edtRouteEarlyRemarks.setText("")
        binding.actvRouteTimeEarlyHour.setText("")
        binding.actvRouteTimeEarlyMinute.setText("")
    }

    /**
     * Turns off the error on the previous field first, then shows the new one. If it is the same
     * field, it is simply turned back on with the new message.
     */
    private fun showFieldError(field: TextInputLayout?, message: String) {
        errorField?.isErrorEnabled = false
        field?.isErrorEnabled = true
        field?.error = message
        errorField = field
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RouteEarlySendBinding.bind(view)
        initControls()
    }

    /**
     * LoadingDialog needs an Activity, so a host context that is not an Activity throws
     * ClassCastException here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        progressDialog = LoadingDialog(context as Activity)
    }

    /**
     * Only inflates the layout. Binding and wiring happen in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_sms_route_early, container, false)
    }

}
