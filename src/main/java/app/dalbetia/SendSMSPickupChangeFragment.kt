/*
 * Lets the user move chosen passengers to another pickup point at a new time, then posts that
 * change to the server as an on-chart SMS request. setupViews fills the old-pickup list from the
 * pickup entries passed in and fills fixed hour, minute and AM/PM lists. It also starts a fetch of
 * every pickup in the origin city, which fills the new-pickup list. Each dropdown click stores the
 * picked value, and for pickups the matching id; onSubmitClicked checks that each field's text
 * still equals its last pick before buildChartSmsRequest reads the fields. Both requests run on
 * the IO dispatcher under viewJob, and their results are handled on the main thread.
 */
package app.dalbetia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse
import com.galnofen.its.busconnect.api.response.PickupByCityResponse
import com.galnofen.its.busconnect.api.response.PickupResponse
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse
import com.galnofen.its.busconnect.more.LoadingDialog

import app.network.ApiClient
import app.request.GetAllPickupByCityRequest
import app.request.SendOnChartSMSRequest

import app.ui.binding.RoutePickupChangeBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import java.util.LinkedList

import retrofit2.Response

/**
 * Gets its route, booking and pickup data through the constructor rather than arguments.
 * hashMapSeatFilteredDetails holds the chosen passengers whose PNRs go into the request.
 * listSeatDetails must not be empty when a request is built, since its first record supplies the
 * bus type, the same-day flag and, for an early message, the route name.
 */
class SendSMSPickupChangeFragment(
    private var listPickupPoint: List<PickupResponse.PickupPoint>,
    private var listSeatDetails: List<BookingResponse.BookingRecord>,
    private var hashMapSeatFilteredDetails: HashMap<String, BookingResponse.BookingRecord?>,
    private var companyId: Int,
    private var branchId: Int,
    private var userId: Int,
    private var routeId: Int,
    private var routeTimeId: Int,
    private var fromCityId: Int,
    private var toCityId: Int,
    private var selJourneyDate: String
) : Fragment() {
    /** For the framework, which recreates a tab without arguments; the sheet then closes it unshown. */
    constructor() : this(ArrayList(), ArrayList(), HashMap(), 0, 0, 0, 0, 0, 0, 0, "")

    /**
     * Created in onAttach, which runs before the view exists, so setupViews can already show it
     * when it starts the pickup fetch.
     */
    private var progressDialog: LoadingDialog? = null
    private var pickupNameAdapter: ArrayAdapter<String>? = null
    /**
     * Kept index-aligned with listAllPickupPointNames: entry i here is the pickup whose name is
     * entry i there.
     */
    private lateinit var listAllPickupPoints: MutableList<PickupByCityResponse.PickupItem>
    private lateinit var listAllPickupPointNames: MutableList<String>
    private var pickupPointAdapter: ArrayAdapter<String>? = null
    /**
     * Labels for the old-pickup dropdown, taken from pickUPTime of each entry whose pickupDrop is
     * "Pickup", in the same order as those entries.
     */
    private lateinit var listPickupPointNames: MutableList<String>
    /**
     * Filled from hashMapSeatFilteredDetails by collectSelectedPassengers, with one entry per
     * record, so repeated PNRs stay here until the text is built.
     */
    private lateinit var mSelectedPNR: LinkedList<String>
    private var selectedPnrText = ""
    private lateinit var mSelectedMobile: LinkedList<String>
    private var selectedMobileText = ""
    private var earlyMessage = ""
    /**
     * Thirteen entries, 00 to 12; the picked text is later parsed with toInt, so "07" is sent as
     * 7.
     */
    private var hours = listOf(
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"
    )
    private var minutes = listOf(
        "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"
    )
    private var amPmOptions = listOf("AM", "PM")
    private lateinit var hourAdapter: ArrayAdapter<String>
    private lateinit var minuteAdapter: ArrayAdapter<String>
    private lateinit var amPmAdapter: ArrayAdapter<String>
    /**
     * Last values picked from the time dropdowns; onSubmitClicked rejects a field whose current
     * text differs from them.
     */
    private var selectedMinute = ""
    private var selectedHour = ""
    private var selectedAmPm = ""
    private var oldPickupName = ""
    private var oldPickupId = ""
    private var oldPickupTime = ""
    private var newPickupName = ""
    private var newPickupId = ""
    private var timeText = ""
    /**
     * Sent unchanged as mType, smsType, tranType and forSelectedCityOnly by buildChartSmsRequest.
     */
    private var messageType = 4
    private var templateId = 1004
    private var sourceType = 5
    private var statusCode = 0
    /**
     * When 1, buildChartSmsRequest composes earlyMessage; it is also sent as isSendEmail.
     */
    private var earlyFlag = 0
    private lateinit var mContext: Context
    private var binding: RoutePickupChangeBinding? = null
    /**
     * The one input layout now showing an error, so the next error or a successful submit can
     * clear it.
     */
    private var errorLayout: TextInputLayout? = null

    // Logs uncaught coroutine exceptions instead of crashing
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Only prints the message; the coroutine that threw still ends.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception handled: ${exception.localizedMessage}")
        }
    }

    /**
     * One instance, added to the context of every request coroutine so that exceptions escaping
     * runCatching, such as those from the main-thread block, are printed.
     */
    private val exceptionLogger =
        ExceptionLogger(CoroutineExceptionHandler)

    // Parent of the requests started while the view exists. Cancelled when the view is destroyed;
    // a supervisor, so one failed request does not cancel the ones sent after it.
    private var viewJob = SupervisorJob()

    /**
     * A null record adds the text null to both lists.
     */
    private fun collectSelectedPassengers() {
        for (record in hashMapSeatFilteredDetails.values) {
            mSelectedPNR.add(record?.jmpnrno.toString())
            mSelectedMobile.add(record?.jmPhone1.toString())
            // Rebuilt on every pass, so only the value after the last record counts. PNRs A, A, B
            // give "[A, B]" after distinct and then "A, B" once the brackets are stripped; the
            // mobile text keeps duplicates.
            selectedPnrText = mSelectedPNR.distinct().toString().replace("]", "").replace("[", "")
            selectedMobileText = mSelectedMobile.toString().replace("]", "").replace("[", "")
        }
    }

    private fun callInsertSendSMSOnChart() {
        // Built on the main thread before launching, because it reads the input views.
        val requestBody = buildChartSmsRequest()
        progressDialog?.show()

        // The scope's job is viewJob, so this request becomes its child and stops when the view is
        // destroyed.
        CoroutineScope(Dispatchers.IO + exceptionLogger + viewJob).launch {
            // Any failure, including a network error, becomes null and is reported below as an
            // internet error.
            val response = runCatching { requestSendChartSms(requestBody) }.getOrNull()

            // withContext checks for cancellation on entry, so after onDestroyView this block does
            // not run and no toast or view access follows.
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                if (response != null && response.isSuccessful) {
                    if (response.body()?.status == 1) {
                        response.body()?.message?.let { showToast(message = it) }
                        // Only a status of 1 empties the inputs; any other status keeps them so
                        // the user can resend.
                        clearFields()
                    } else {
                        response.body()?.message?.let { showToast(message = it) }
                    }
                } else {
                    showToast(resources.getString(R.string.interneterror))
                }
            }
        }
    }

    /**
     * Fills the new-pickup dropdown with every pickup of fromCityId for companyId.
     */
    private fun getAllPickupByCity() {
        val requestBody = buildPickupRequest()
        progressDialog?.show()

        CoroutineScope(Dispatchers.IO + exceptionLogger + viewJob).launch {
            val response = runCatching { requestAllPickupByCity(requestBody) }.getOrNull()

            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                if (response != null && response.isSuccessful) {
                    if (response.body()?.status == 1) {
                        // This replaces the list reset in setupViews. Names are added to
                        // listAllPickupPointNames, in which onNewPickupItemClicked looks up the
                        // picked name's index.
                        listAllPickupPoints = (response.body()!!.data as MutableList<PickupByCityResponse.PickupItem>)
                            .filter { it.pmPickupName != null }.toMutableList()

                        // An empty result leaves the new-pickup dropdown without an adapter.
                        if (listAllPickupPoints.size > 0) {
                            for (pickupItem in listAllPickupPoints) {
                                pickupItem.pmPickupName?.let { listAllPickupPointNames.add(it) }
                            }
                            pickupNameAdapter = ArrayAdapter(mContext, R.layout.spinner_item, listAllPickupPointNames)
                            binding?.newPickupNameInput?.setAdapter(pickupNameAdapter)
                        }
                    } else {
                        response.body()?.message?.let { showToast(message = it) }
                    }
                } else {
                    showToast(resources.getString(R.string.interneterror))
                    // Only an HTTP or network failure clears the inputs; a non-1 status just shows
                    // the server's message.
                    clearFields()
                }
            }
        }
    }

    private fun buildChartSmsRequest(): SendOnChartSMSRequest {

        // For example, route R1 with hour 01 and minute 15 gives "R1 is Early by 01 hour and 15
        // minutes".
        if (earlyFlag == 1) {
            earlyMessage = ((listSeatDetails[0].routeName) + (" is Early by ") + selectedHour + (" hour and ") + selectedMinute + (" minutes"))
        } else {
            earlyMessage = ""
        }

        // Reads the field texts rather than the stored picks, such as "07" ":" "30" " " "PM"
        // giving "07:30 PM"; onSubmitClicked has already made them equal.
        timeText =
            binding?.timeHourInput?.text.toString() + ":" + binding?.pickupTimeMinuteInput?.text + " " + binding?.pickupTimeAmPmInput?.text

        return SendOnChartSMSRequest().apply {
            tranType = sourceType
            mType = messageType
            // Parses the picked text, so this throws if the field holds anything but one of the
            // listed numbers; validation ensures it does not.
            hours = binding!!.timeHourInput.text.toString().toInt()
            oldPickupTime = this@SendSMSPickupChangeFragment.oldPickupTime
            isSendEmail = earlyFlag
            manulText = ""
            mobileno = ""
            busTyp = listSeatDetails[0].cadBusType
            minutes = binding!!.pickupTimeMinuteInput.text.toString().toInt()
            psiIsSameDay = listSeatDetails[0].psiIsSameDay
            remarks = ""
            // oldPickupId and newPickupId are set only by the dropdown click handlers, which
            // validation requires to have run.
            oldPickupID = oldPickupId.toInt()
            smsType = templateId
            jmJourneyStartDate = "" + selJourneyDate
            emailSubject = "" + earlyMessage
            bmBranchID = branchId
            cmCompanyID = companyId
            pnrList = "" + selectedPnrText
            // Prefixing "" turns the field's Editable into a plain String.
            newPickupName = "" + binding!!.newPickupNameInput.text
            newPickupID = newPickupId.toInt()
            newPickupTime = timeText
            jmJourneyFrom = fromCityId
            buscat = 0
            jmJourneyTo = toCityId
            rtTime = routeTimeId
            adderssID = 0
            forSelectedCityOnly = statusCode
            oldPickupName = "" + binding!!.oldPickupNameInput.text
            rmRouteID = routeId
            adderssType = 0
            umUserID = userId
        }
    }

    private fun buildPickupRequest(): GetAllPickupByCityRequest {
        return GetAllPickupByCityRequest().apply {
            companyId = this@SendSMSPickupChangeFragment.companyId
            fromCityId = this@SendSMSPickupChangeFragment.fromCityId
        }
    }

    /**
     * Calls the Retrofit service as a suspend function; the caller runs it on the IO dispatcher.
     */
    private suspend fun requestAllPickupByCity(body: GetAllPickupByCityRequest): Response<PickupByCityResponse> {
        return ApiClient.getApiServiceKt().GetAllPickupByCity(body)
    }

    private suspend fun requestSendChartSms(body: SendOnChartSMSRequest): Response<SendOnChartSmsResponse> {
        return ApiClient.getApiServiceKt().SendOnChartSMS(body)
    }

    /**
     * Runs on each new view, so the lists are reset here and nothing from an earlier view carries
     * over.
     */
    private fun setupViews() {
        mSelectedPNR = LinkedList()
        mSelectedMobile = LinkedList()
        listPickupPointNames = ArrayList()
        listAllPickupPoints = ArrayList()
        listAllPickupPointNames = ArrayList()

        // Order is kept so a label's index matches its index among the pickup entries.
        for (data in listPickupPoint) {
            if (data.pickupDrop == "Pickup") {
                listPickupPointNames.add(data.pickUPTime)
            }
        }

        hourAdapter = ArrayAdapter(mContext, R.layout.spinner_item, hours)
        minuteAdapter = ArrayAdapter(mContext, R.layout.spinner_item, minutes)
        amPmAdapter = ArrayAdapter(mContext, R.layout.spinner_item, amPmOptions)
        binding?.timeHourInput?.setAdapter(hourAdapter)
        binding?.pickupTimeMinuteInput?.setAdapter(minuteAdapter)
        binding?.pickupTimeAmPmInput?.setAdapter(amPmAdapter)

        pickupPointAdapter = ArrayAdapter(mContext, R.layout.spinner_item, listPickupPointNames)
        binding?.oldPickupNameInput?.setAdapter(pickupPointAdapter)

        // Both lists were emptied just above, so this always reaches getAllPickupByCity and the
        // new-pickup list is fetched for each view.
        if (listAllPickupPoints.size > 0) {
            if (listAllPickupPointNames.size > 0) {
                pickupNameAdapter = ArrayAdapter(mContext, R.layout.spinner_item, listAllPickupPointNames)
                binding?.newPickupNameInput?.setAdapter(pickupNameAdapter)
            } else {
                getAllPickupByCity()
            }
        } else {
            getAllPickupByCity()
        }

        // Needs mSelectedPNR and mSelectedMobile, created at the start of this method.
        collectSelectedPassengers()

        binding?.timeHourInput?.setOnItemClickListener { parent, view, position, id -> onHourItemClicked(parent, view, position, id) }
        binding?.pickupTimeMinuteInput?.setOnItemClickListener { parent, view, position, id -> onMinuteItemClicked(parent, view, position, id) }
        binding?.pickupTimeAmPmInput?.setOnItemClickListener { parent, view, position, id -> onAmPmItemClicked(parent, view, position, id) }
        binding?.oldPickupNameInput?.setOnItemClickListener { parent, view, position, id -> onOldPickupItemClicked(parent, view, position, id) }
        binding?.newPickupNameInput?.setOnItemClickListener { parent, view, position, id -> onNewPickupItemClicked(parent, view, position, id) }
        binding?.sendButton?.setOnClickListener(this::onSubmitClicked)
    }

    private fun onHourItemClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        selectedHour = parent.getItemAtPosition(position).toString()
    }

    private fun onMinuteItemClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        selectedMinute = parent.getItemAtPosition(position).toString()
    }

    private fun onAmPmItemClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        selectedAmPm = parent.getItemAtPosition(position).toString()
    }

    private fun onOldPickupItemClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The picked label's index in listPickupPointNames is also its index among the pickup
        // entries of listPickupPoint; the position counts only the suggestions left by typed text.
        oldPickupName = parent.getItemAtPosition(position).toString()
        // indexOf returns the first match, so two pickup entries with the same label both resolve
        // to the first; with labels 07:00 and 07:30, picking 07:30 gives index 1, the second
        // pickup entry.
        val pickup = listPickupPoint.filter { it.pickupDrop == "Pickup" }[listPickupPointNames.indexOf(oldPickupName)]
        oldPickupId = pickup.psmPickupID.toString()
        oldPickupTime = pickup.pickUPTime.toString()
    }

    private fun onNewPickupItemClicked(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        newPickupName = parent.getItemAtPosition(position).toString()
        // Depends on the alignment kept by getAllPickupByCity; a repeated name resolves to its
        // first entry.
        newPickupId = listAllPickupPoints[listAllPickupPointNames.indexOf(newPickupName)].pmPickupID.toString()
    }

    /**
     * Checks fields from top to bottom and shows only the first failure. Each field must be
     * non-empty and must equal its last dropdown pick, so text typed without picking is rejected.
     */
    private fun onSubmitClicked(view: View) {
        if (TextUtils.isEmpty(binding?.oldPickupNameInput?.text.toString().trim())) {
            showFieldError(binding?.oldPickupNameLayout, "select a old pickup.")
        } else if (oldPickupName != binding?.oldPickupNameInput?.text.toString().trim()) {
            showFieldError(binding?.oldPickupNameLayout, "select a valid old pickup.")
        } else if (TextUtils.isEmpty(binding?.newPickupNameInput?.text.toString().trim())) {
            showFieldError(binding?.newPickupNameLayout, "select a new pickup.")
        } else if (newPickupName != binding?.newPickupNameInput?.text.toString().trim()) {
            showFieldError(binding?.newPickupNameLayout, "select a valid new pickup.")
        } else if (TextUtils.isEmpty(binding?.timeHourInput?.text.toString().trim())) {
            showFieldError(binding?.pickupTimeHourLayout, "select a hour.")
        } else if (selectedHour != binding?.timeHourInput?.text.toString().trim()) {
            showFieldError(binding?.pickupTimeHourLayout, "select a valid hour.")
        } else if (TextUtils.isEmpty(binding?.pickupTimeMinuteInput?.text.toString().trim())) {
            showFieldError(binding?.pickupTimeMinuteLayout, "select a minute.")
        } else if (selectedMinute != binding?.pickupTimeMinuteInput?.text.toString().trim()) {
            showFieldError(binding?.pickupTimeMinuteLayout, "select a valid minute.")
        } else if (TextUtils.isEmpty(binding?.pickupTimeAmPmInput?.text.toString().trim())) {
            showFieldError(binding?.timeAmPmLayout, "select AM/PM.")
        } else if (selectedAmPm != binding?.pickupTimeAmPmInput?.text.toString().trim()) {
            showFieldError(binding?.timeAmPmLayout, "select a valid value.")
        } else {

            // Clears the last error before sending, so the form shows no error while the request
            // runs.
            errorLayout?.isErrorEnabled = false
            errorLayout?.error = null
            errorLayout = null

            callInsertSendSMSOnChart()
        }
    }

    /**
     * The stored picks are kept, but the empty texts fail the first check in onSubmitClicked until
     * new picks are made.
     */
    private fun clearFields() {
        binding?.oldPickupNameInput?.setText("")
        binding?.newPickupNameInput?.setText("")
        binding?.timeHourInput?.setText("")
        binding?.pickupTimeMinuteInput?.setText("")
        binding?.pickupTimeAmPmInput?.setText("")
    }

    private fun showFieldError(layout: TextInputLayout?, message: String) {
        // Turns off the previous error first, so only one field shows an error at a time.
        errorLayout?.isErrorEnabled = false
        layout?.isErrorEnabled = true
        layout?.error = message
        errorLayout = layout
    }

    private fun showToast(message: String) {
        // Uses the context saved in onAttach.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.fragment_send_sms_pickup_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RoutePickupChangeBinding.bind(view)
        // A cancelled job cannot start new children, so each new view needs a fresh parent for its
        // requests.
        viewJob = SupervisorJob()
        setupViews()
    }

    override fun onDestroyView() {
        // Cancelled before super so pending responses stop before the binding's views go away.
        viewJob.cancel()
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException if the host context is not an Activity.
        progressDialog = LoadingDialog(mContext as Activity)
    }
}
