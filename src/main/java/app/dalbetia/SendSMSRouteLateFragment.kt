/*
 * Composes and sends a route-late SMS for a set of booked seats. The host passes the seat records
 * and ids through the constructor. onAttach keeps the context and creates the loading dialog, and
 * onViewCreated binds the layout and runs initControls, which fills the hour and minute dropdowns,
 * wires listeners that keep a live message preview and the trip-type and email flags in fields,
 * and joins the PNRs and phone numbers of the filtered seats. Pressing send checks that the hour
 * and minute texts match the values picked from the lists, builds a SendOnChartSMSRequest from the
 * fields and calls the API on an IO coroutine. It then returns to the main thread to dismiss the
 * loader, toast the result and clear the inputs on success.
 */
package app.dalbetia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse
import com.galnofen.its.busconnect.more.LoadingDialog

import app.network.ApiClient
import app.request.SendOnChartSMSRequest
import app.ui.binding.RouteLateBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.LinkedList

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import retrofit2.Response

/**
 * listSeatDetails supplies the route name, bus type and same-day flag from its first record, so it
 * must be non-empty by the time the view is created. hashMapSeatFilteredDetails supplies the seats
 * whose PNRs and phones are sent.
 */
class SendSMSRouteLateFragment(private val listSeatDetails:List<BookingResponse.BookingRecord>,private val hashMapSeatFilteredDetails:HashMap<String?, BookingResponse.BookingRecord?>,private val companyId:Int,private val branchId:Int,private val userId:Int,private val routeId:Int,private val routeTimeId:Int,private val fromCityId:Int,private val toCityId:Int,private val selJourneyDate:String) : Fragment() {
    /** For the framework, which recreates a tab without arguments; the sheet then closes it unshown. */
    constructor() : this(ArrayList(), HashMap(), 0, 0, 0, 0, 0, 0, 0, "")
    /**
     * Set in onAttach; every adapter, toast and string lookup goes through it, so none of them may
     * run before attach.
     */
    private lateinit var mContext: Context
    /**
     * Null until onViewCreated binds the inflated view; every later view access goes through it.
     */
    private var binding: RouteLateBinding? = null
    private var minuteAdapter: ArrayAdapter<String?>? = null
    private var hourAdapter: ArrayAdapter<String?>? = null
    private var logTag: String = "FragmentSendSMSRouteLate"
    /**
     * Comma-separated PNRs and phone numbers built by collectSelectedSeats; both stay empty if the
     * filtered map has no seats.
     */
    private var pnrList = ""
    private var mobileList = ""
    /**
     * Live preview text shown in emailText; buildSendSmsRequest overwrites it with the email
     * subject or an empty string before sending.
     */
    private var message = ""
    private lateinit var mSelectedPNR: LinkedList<String>
    private lateinit var mSelectedMobile: LinkedList<String>
    private var hourOptions: List<String?> = ArrayList()
    private var minuteOptions: List<String?> = ArrayList()
    /**
     * Last values picked from the dropdown lists, not the typed text; onSubmitClicked requires the
     * field texts to equal them.
     */
    private var selectedMinute = ""
    private var selectedHour = ""
    private var placeholderText = ""
    /**
     * 0, 1 or 2 from the three radio buttons, sent as forSelectedCityOnly.
     */
    private var selectedTripType: Int = 0
    private var loader: LoadingDialog? = null
    /**
     * 1 when emailCheckBox is checked, else 0; sent as isSendEmail and decides whether an email
     * subject is built.
     */
    private var checkBoxState: Int = 0
    private var smsType: Int = 1
    private var requestCode: Int = 1001
    private var tranType: Int =5
    /**
     * The layout currently showing a validation error, kept so the next error or a passing submit
     * can clear it.
     */
    private var errorLayout: TextInputLayout? = null

    /**
     * Installed on the send coroutine's scope, so an uncaught exception in that coroutine is passed
     * to handleException instead of crashing the app.
     */
    private val exceptionHandler = SmsExceptionHandler(CoroutineExceptionHandler.Key)
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        this.mContext = context
        // The dialog takes an Activity, so this cast fails if the host context is not one.
        loader = LoadingDialog(mContext as Activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_sms_route_late, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RouteLateBinding.bind(view)
        initControls()
    }

    private fun initControls() {

   hourOptions = ArrayList()
   minuteOptions = ArrayList()
   mSelectedPNR = LinkedList()
   mSelectedMobile = LinkedList()
        // Hours run 00 to 12 and minutes go in steps of five; the two-digit text is later parsed
        // with toInt, so "05" is sent as 5.
        hourOptions = listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        minuteOptions = listOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")

   hourAdapter = ArrayAdapter(mContext, R.layout.spinner_item, hourOptions)
   minuteAdapter = ArrayAdapter(mContext, R.layout.spinner_item, minuteOptions)

   binding?.routeTimeHour?.setAdapter(hourAdapter)
   binding?.routeTimeMinute?.setAdapter(minuteAdapter)
   // The initial preview is just the route name and the prefix, e.g. a route named R shows "R is
   // Late by ".
   message=listSeatDetails[0].getRouteName() +" is Late by "
   binding?.emailText?.setText(message)

   // Item clicks record the picked value for validation and rebuild the preview. Typing alone
   // changes only the text, so a typed value fails the match check in onSubmitClicked.
   binding?.routeTimeHour?.setOnItemClickListener(AdapterView.OnItemClickListener{ adapterView: AdapterView<*>, view1: View, pos: Int, l: Long -> onHourSelected(adapterView,pos) })
    binding?.routeTimeMinute?.setOnItemClickListener(AdapterView.OnItemClickListener { adapterView, view, pos, l -> onMinuteSelected(adapterView,pos) })

    binding?.routeTimeHour?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Three cases. Both fields empty gives the bare prefix. An empty hour with minute 15
            // gives "R is Late by 0 hours and 15 minutes". Otherwise both texts are inserted, e.g.
            // hour 02 and minute 30 give "R is Late by 02 hours and 30 minutes".
            message = (if (binding?.routeTimeMinute!!.text.isEmpty() && binding?.routeTimeHour!!.text.isEmpty()) listSeatDetails[0].getRouteName() +" is Late by " else if (binding?.routeTimeHour!!.text.isEmpty()) listSeatDetails[0].getRouteName() +" is Late by 0 hours and " + binding?.routeTimeMinute?.text + " minutes" else listSeatDetails[0].getRouteName() +" is Late by " + binding?.routeTimeHour?.text + " hours and " + binding?.routeTimeMinute?.text + " minutes")
            binding?.emailText?.setText(message)
        }

        override fun afterTextChanged(editable: Editable) {
        }
  })

  binding?.routeTimeMinute?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // An empty minute is shown as 0, e.g. hour 02 gives "R is Late by 02 hours and  0
            // minutes"; the hour text is inserted as it is, even when empty.
            if (binding?.routeTimeMinute!!.text.isEmpty()) {
                 var latePrefix=  " is Late by "
                message = listSeatDetails[0].getRouteName() + latePrefix+ binding?.routeTimeHour?.text + " hours and  0 minutes"
            } else {
                message = listSeatDetails[0].getRouteName() +" is Late by " + binding?.routeTimeHour?.text + " hours and " + binding?.routeTimeMinute?.text + " minutes"
            }
            binding?.emailText?.setText(message)
        }

        override fun afterTextChanged(editable: Editable) {
        }

    })

        // The change listener fires on uncheck too, so each handler writes only when its own radio
        // is checked. selectedTripType thus holds the last checked radio, or 0 if none was ever
        // chosen.
        binding?.allCityRadio?.setOnCheckedChangeListener { compoundButton, b -> onTripTypeOneChecked(compoundButton,b)  }
        binding?.fromCityRadio?.setOnCheckedChangeListener { compoundButton, b -> onTripTypeTwoChecked(compoundButton,b) }
        binding?.subCityRadio?.setOnCheckedChangeListener { compoundButton, b -> onTripTypeThreeChecked(compoundButton,b) }

        binding?.emailCheckBox?.setOnCheckedChangeListener { compoundButton, b -> onCheckBoxChanged(compoundButton,b) }

        // Runs once per view creation; the PNR and phone lists are created fresh above, so a
        // recreated view does not double the entries.
        collectSelectedSeats()

        binding?.lateSendButton?.setOnClickListener { view -> onSubmitClicked(view) }

    }

    private fun onHourSelected(adapterView: AdapterView<*>, pos: Int) {
        selectedHour=adapterView.getItemAtPosition(pos).toString()
        // Without a picked minute only hours are shown, e.g. "R is Late by 03 hours"; with one,
        // both field texts are used.
        message = listSeatDetails[0].getRouteName()+ " is Late by " + (if ((selectedMinute.isNotEmpty())) "" + binding?.routeTimeHour?.text + " hours and " + binding?.routeTimeMinute?.text + " minutes" else binding?.routeTimeHour?.text.toString() + " hours")
        binding?.emailText?.text = message
    }

    private fun onMinuteSelected(adapterView: AdapterView<*>, pos: Int) {
        selectedMinute=adapterView.getItemAtPosition(pos).toString()
        // Until an hour is picked, the hour part reads "0 hours and ", e.g. minute 20 gives "R is
        // Late by 0 hours and 20 minutes".
        message = listSeatDetails[0].getRouteName() + " is Late by " + (if ((selectedHour.isNotEmpty())) binding?.routeTimeHour?.text.toString() + " hours and " else "0 hours and ") + binding?.routeTimeMinute?.text.toString() + " minutes"
        binding?.emailText?.text = message
    }

    private fun onTripTypeOneChecked(compoundButton: CompoundButton, b: Boolean) {
        if (binding?.allCityRadio!!.isChecked) {
            selectedTripType = 0
        }
    }

    private fun onTripTypeTwoChecked(compoundButton: CompoundButton, b: Boolean) {
        if (binding?.fromCityRadio!!.isChecked) {
            selectedTripType = 1
        }
    }

    private fun onTripTypeThreeChecked(compoundButton: CompoundButton, b: Boolean) {
        if (binding?.subCityRadio!!.isChecked) {
            selectedTripType =2
        }
    }

    private fun onCheckBoxChanged(compoundButton: CompoundButton, b: Boolean) {
   checkBoxState  = (if ((binding?.emailCheckBox!!.isChecked)) 1 else 0)
    }

    private fun onSubmitClicked(view: View) {
        // Holds the layout of the field that failed validation
        var focusLayout: TextInputLayout? = null
        var errorMessage: String? = null
        // Validate hour and minute input
        if (TextUtils.isEmpty(binding?.routeTimeHour?.text.toString().trim())) {
            focusLayout = binding?.hourLayout
            errorMessage = "select a hour."
        } else if (selectedHour != binding?.routeTimeHour?.text.toString().trim()) {
            focusLayout = binding?.hourLayout
            errorMessage = "select a valid hour."
        } else if (TextUtils.isEmpty(binding?.routeTimeMinute?.text.toString().trim())) {
            focusLayout = binding?.minuteLayout
            errorMessage = "select a minute."
        } else if (selectedMinute != binding?.routeTimeMinute?.text.toString().trim()) {
            focusLayout = binding?.minuteLayout
            errorMessage = "select a valid minute."
        }
        // When every check passes, the stored error layout is cleared before sending, so an error
        // from an earlier attempt disappears.
        if (errorMessage == null) {
            Log.e("TAG", "initControl: $smsType - $requestCode - $selectedTripType")
            errorLayout?.isErrorEnabled = false
            errorLayout?.error = null
            errorLayout = null
            callInsertSendSMSOnChart() // SMS sending function
        } else {
            showFieldError(focusLayout, errorMessage) // Show error for the focused field
        }
    }


    private fun buildSendSmsRequest(): SendOnChartSMSRequest {
        // With email on, the subject uses the picked values and the wording "hour and", e.g. "R is
        // Late by 02 hour and 30 minutes". With email off, message becomes empty, so emailSubject
        // is sent empty and the preview text is not sent.
        if (checkBoxState == 1) {
            message = listSeatDetails[0].getRouteName() + " is Late by " + selectedHour + " hour and " + selectedMinute+ " minutes"
            Log.e(logTag, "sendChartSMSRequest: $message")
        } else {
            message = ""
        }
       return SendOnChartSMSRequest().apply {
                tranType = this@SendSMSRouteLateFragment.tranType
                mType = this@SendSMSRouteLateFragment.smsType
                // toInt is only reached after validation has made the texts equal a list entry, so
                // hours parse as 0 to 12 and minutes as multiples of 5.
                hours =binding!!.routeTimeHour.text.toString().toInt()
                oldPickupTime =  ""
                isSendEmail =checkBoxState
                manulText =  ""
                mobileno = ""+mobileList
                // Bus type and the same-day flag come from the first seat record only.
                busTyp = listSeatDetails[0].getCADBusType()
                minutes =binding!!.routeTimeMinute.text.toString().toInt()
                psiIsSameDay = listSeatDetails[0].getPSIIsSameDay()
                remarks = binding!!.remarksInput.text.toString()
                oldPickupID =  0
                smsType = requestCode
                jmJourneyStartDate = ""+selJourneyDate
                emailSubject = ""+message
                bmBranchID = branchId
                cmCompanyID = companyId
                pnrList = ""+this@SendSMSRouteLateFragment.pnrList
                newPickupName =  ""
                newPickupID =  0
                newPickupTime =  ""
                jmJourneyFrom =fromCityId
                buscat =  0
                jmJourneyTo =toCityId
                rtTime =this@SendSMSRouteLateFragment.routeTimeId
                adderssID =  0
                forSelectedCityOnly = selectedTripType
                oldPickupName =  ""
                rmRouteID = routeId
                adderssType =  0
                umUserID = userId


            }
    }

    /**
     * Only one field shows an error at a time: the previous layout's error is turned off before
     * the new one is set and stored. A null layout just clears the old error and stores null.
     */
    private fun showFieldError(layout: TextInputLayout?, errorMessage: String?) {
        // Disable previous error if present
        if (errorLayout != null) {
            errorLayout!!.isErrorEnabled = false
        }
        // Show new error
        layout?.isErrorEnabled = true
        layout?.error = errorMessage
        errorLayout = layout
    }


    private fun collectSelectedSeats() {
        // Iterate through the seat details and add PNR and mobile numbers to the lists
        for (seat in hashMapSeatFilteredDetails.values) {
            mSelectedPNR.add(seat?.getJMPNRNO().toString())
            mSelectedMobile.add(seat?.getJMPhone1().toString())
        // Convert lists to strings for submission
            pnrList = mSelectedPNR.distinct().toString().replace("]", "").replace("[", "")
            mobileList = mSelectedMobile.toString().replace("]", "").replace("[", "")

        }
    }

   private  fun callInsertSendSMSOnChart() {
        // The request is built on the main thread before the coroutine starts, because it reads
        // the bound views.
        val smsRequest = buildSendSmsRequest()

        // Launch a coroutine to handle the API request
        loader?.show()
       // The network call runs on the IO dispatcher; all dialog, toast and view work is switched
       // back to Main.
       CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // Perform the network request
         val response = try {
             sendOnChartSmsApi(smsRequest)
         } catch (e: Exception) {
             withContext(Dispatchers.Main) {
                 loader?.dismiss()
                 showToast(mContext.getString(R.string.interneterror))
             }
             return@launch
         }
            // Handle the response on the main thread
            withContext(Dispatchers.Main) {
                loader?.dismiss()
                // A non-2xx status shows the same connection-error toast. A 2xx shows the server's
                // message if there is one, and the inputs are cleared only when status equals 1.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    val isSuccess = responseBody?.status == 1
                    responseBody?.message?.let { showToast(it) }
                    if (isSuccess) clearInputs() // Clear inputs on success
                } else {
                    // Handle non-successful responses
                        showToast(mContext.getString(R.string.interneterror))

                }
            }
        }
    }

  /**
   * Suspends until the service returns. The Retrofit Response is handed back unchanged, so the
   * caller checks isSuccessful and body itself.
   */
  private suspend fun sendOnChartSmsApi(smsRequest: SendOnChartSMSRequest): Response<SendOnChartSmsResponse> {
        return ApiClient.getApiServiceKt().SendOnChartSMS(smsRequest)
    }


    /**
     * Clearing fires the text watchers. Clearing the minute first gives "R is Late by 02 hours and
     * 0 minutes", then clearing the hour with both fields empty resets the preview to "R is Late
     * by ". selectedHour and selectedMinute keep their values, but the empty-text checks stop a
     * resend.
     */
    private fun clearInputs() {
        binding?.remarksInput?.setText("")
        binding?.routeTimeMinute?.setText("")
        binding?.routeTimeHour?.setText("")
    }

    private fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A nested class, so it holds no reference to the fragment. Passing
     * CoroutineExceptionHandler.Key makes it the context's handler element, and it only prints the
     * exception's message to standard output.
     */
    class SmsExceptionHandler( key: CoroutineContext.Key<CoroutineExceptionHandler>, ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Print the exception message
            println("Exception handled: ${exception.localizedMessage}")
        }
    }
   }
