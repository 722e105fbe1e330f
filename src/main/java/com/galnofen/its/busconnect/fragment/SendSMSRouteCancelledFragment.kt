/*
 * Sends a route-cancellation SMS for the seats handed in by the caller. When the view is created,
 * setupViews collects PNRs and phone numbers from the filtered seat map, shows a message built
 * from the first seat's route name, maps the three radio buttons onto selectedOption and routes
 * the send button through a confirmation dialog. Confirming builds a SendOnChartSMSRequest from
 * the constructor ids, the collected PNR text and the form fields, then posts it on an IO
 * coroutine. It returns to the main thread to dismiss the loading dialog, toast the reply and
 * clear the form on success. onAttach must run before setupViews, because mContext and
 * progressDialog are set there.
 */
package com.galnofen.its.busconnect.fragment

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.request.SendOnChartSMSRequest
import app.ui.binding.RouteCancelledBinding
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse.BookingRecord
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
 * The map's values supply the PNR list, while the first element of listSeatDetails supplies the
 * route name, bus type and same-day flag. That list must therefore hold at least one record when
 * the view is built.
 */
class SendSMSRouteCancelledFragment(
    private val listSeatDetails: MutableList<BookingRecord>,
    private var hashMapSeatFilteredDetails: HashMap<String, BookingRecord>,
    private val companyId: Int,
    private val branchId: Int,
    private val userId: Int,
    private val routeId: Int,
    private val routeTimeId: Int,
    private val fromCityId: Int,
    private val toCityId: Int,
    private val selJourneyDate: String
) : Fragment() {
    /** For the framework, which recreates a tab without arguments; the sheet then closes it unshown. */
    constructor() : this(ArrayList(), HashMap(), 0, 0, 0, 0, 0, 0, 0, "")

    /**
     * These lists back hourAdapter and minuteAdapter, which are built in setupViews.
     */
    private var hours = listOf("00", "01", "02", "03", "04", "05", "06", "07", "08","09" ,"10" ,"11" ,"12")
    private var minutes = listOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")

    /**
     * These three are sent as the request's mType, smsType and tranType, in that order.
     */
    private var defaultMinuteStep = 3
    private var channelId = 1003
    private var defaultHourStep = 5

    /**
     * 0, 1 or 2 for the all-city, from-city and sub-city radios, sent as forSelectedCityOnly. It
     * stays 0 if no radio is ever checked.
     */
    private var selectedOption = 0
    /**
     * Both lists are created in setupViews just before collectSelectedSeats fills them, so any
     * earlier access throws.
     */
    private lateinit var mSelectedPNR: LinkedList<String>
    private var selectedPnrText = ""

    private lateinit var mSelectedMobile: LinkedList<String>
    private var selectedMobileText = ""
    private var cancelMessage = ""

    /**
     * Failures that escape the launched coroutine are only printed; network errors are caught
     * inside it and never reach this handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("Exception handled: ${exception.localizedMessage}")
    }

    private var progressDialog: LoadingDialog? = null
    private lateinit var mContext: Context
    private var binding: RouteCancelledBinding? = null
    private var hourAdapter: ArrayAdapter<String>? = null
    private var minuteAdapter: ArrayAdapter<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RouteCancelledBinding.bind(view)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // The host context must be an Activity, or this cast throws.
        progressDialog = LoadingDialog(context as Activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_send_sms_route_cancelled, container, false)
    }

    private fun collectSelectedSeats() {
        // Both texts are rebuilt on every pass, so only the last pass counts. For example, PNRs
        // 101, 101, 102 with phones A, A, B give "101, 102" and "A, A, B": only PNRs are
        // deduplicated. An empty map leaves both texts empty.
        hashMapSeatFilteredDetails.values.forEach { seat ->
            mSelectedPNR.add(seat.jmpnrno.toString())
            mSelectedMobile.add(seat.jmPhone1.toString())

            selectedPnrText = mSelectedPNR.distinct().toString()
                .replace("]","")
                .replace("[", "")

            selectedMobileText = mSelectedMobile.toString()
                .replace("]","")
                .replace("[","")
        }
    }

    private fun callRouteCancelledSendApi() {
        val request = buildSmsRequest()
        progressDialog?.show()

        // The request is built on the main thread before launch, so it captures the form as it was
        // when Ok was pressed.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val apiClient = ApiClient.getApiServiceKt()
            // Only the call itself is guarded. On an exception the user gets the internet-error
            // toast and the coroutine returns early, before the response block below.
            val response: Response<SendOnChartSmsResponse> = try {
                apiClient.SendOnChartSMS(request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressDialog?.dismiss()
                    showToast(mContext.getString(R.string.interneterror))
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                if (response.isSuccessful) {
                    val body: SendOnChartSmsResponse? = response.body()
                    // A status of 1 means success. Any message is toasted whether or not the
                    // status is 1, and a null body shows nothing and clears nothing.
                    val isSuccess = body?.status == 1

                    body?.message?.let { msg ->
                        showToast(msg)
                    }

                    if (isSuccess) {
                        clearInputs()
                    }
                } else {
                    // A non-2xx reply shows the same text as a network failure.
                    val fallbackMessage =
                        mContext.getString(R.string.interneterror)
                    showToast(fallbackMessage)
                }
            }
        }
    }

    private fun setupViews() {
        mSelectedPNR = LinkedList()
        mSelectedMobile = LinkedList()

        hourAdapter = ArrayAdapter(mContext, R.layout.spinner_item, hours)
        minuteAdapter = ArrayAdapter(mContext, R.layout.spinner_item, minutes)

        collectSelectedSeats()

        // This throws if listSeatDetails is empty.
        cancelMessage = listSeatDetails[0].routeName + " is Cancelled"
        binding?.emailTextView?.text = cancelMessage

        binding?.allCityRadio?.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstOptionChecked(buttonView, isChecked)
        }

        binding?.fromCityRadio?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondOptionChecked(buttonView, isChecked)
        }

        binding?.subCityRadio?.setOnCheckedChangeListener { buttonView, isChecked ->
            onThirdOptionChecked(buttonView, isChecked)
        }

        binding?.sendButton?.setOnClickListener { view ->
            showCancelDialog(view)
        }
    }

    private fun onFirstOptionChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Each listener reads its radio's own state and writes only when that radio is checked.
        // Unchecking never resets the value, so the radio checked last wins.
        if (binding?.allCityRadio!!.isChecked) {
            selectedOption = 0
        }
    }

    private fun onSecondOptionChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (binding?.fromCityRadio!!.isChecked) {
            selectedOption = 1
        }
    }

    private fun onThirdOptionChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (binding?.subCityRadio!!.isChecked) {
            selectedOption = 2
        }
    }

    /**
     * The dialog can't be dismissed with back or an outside tap. Only Ok sends; Cancel just closes
     * it.
     */
    private fun showCancelDialog(view: View) {
        MaterialAlertDialogBuilder(mContext)
            .setTitle("Route Cancel !")
            .setMessage("Are You Sure You Want To Cancel Route.")
            .setCancelable(false)
            .setPositiveButton("Ok") { di, _ ->
                callRouteCancelledSendApi()
            }
            .setNegativeButton("Cancel") { di, _ -> }
            .show()
    }

    private fun buildSmsRequest(): SendOnChartSMSRequest {
        // Inside apply, hours and minutes assign the request's own fields, not the fragment's
        // lists of the same name.
        return SendOnChartSMSRequest().apply {
            tranType = defaultHourStep
            mType = defaultMinuteStep
            hours = 0
            oldPickupTime = ""
            // The checkbox state is sent as 1 or 0.
            isSendEmail = if (binding?.sendEmailCheckBox?.isChecked == true) 1 else 0
            manulText = ""
            mobileno = ""
            busTyp = listSeatDetails[0].cadBusType
            minutes = 0
            psiIsSameDay = listSeatDetails[0].psiIsSameDay
            // Non-null here because the build runs from the dialog's click while the view is
            // alive.
            remarks = binding!!.remarksInput.text.toString()
            oldPickupID = 0
            smsType = channelId
            jmJourneyStartDate = selJourneyDate
            emailSubject = ""
            bmBranchID = branchId
            cmCompanyID = companyId
            pnrList = "" + selectedPnrText
            newPickupName = ""
            newPickupID = 0
            newPickupTime = ""
            jmJourneyFrom = fromCityId
            buscat = 0
            jmJourneyTo = toCityId
            rtTime = routeTimeId
            adderssID = 0
            // This is the radio chosen through the three listeners.
            forSelectedCityOnly = selectedOption
            oldPickupName = ""
            rmRouteID = routeId
            adderssType = 0
            umUserID = userId
        }
    }

    /**
     * Runs only after a status of 1. The radio choice and the collected PNRs stay as they are, so
     * a second send repeats the same seats.
     */
    private fun clearInputs() {
        binding?.sendEmailCheckBox?.setChecked(false)
        binding?.remarksInput?.setText("")
    }

    private fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }
}
