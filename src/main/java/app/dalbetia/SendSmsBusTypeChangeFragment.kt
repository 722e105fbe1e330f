/*
 * Collects a bus type and an A/C category from two dropdowns and posts an on-chart SMS request for
 * the PNRs of the filtered seats, together with the route, journey and user ids passed to the
 * constructor. onAttach must run first, because it stores the context and loading dialog that
 * onViewCreated and submitSendSms use. onViewCreated fills the adapters, records each dropdown
 * pick in shared fields, joins the PNRs and phones into strings, and checks the form on button
 * click before submitSendSms. The request runs in an IO coroutine and returns to the main thread
 * to dismiss the dialog, show toasts and clear the fields.
 */
package app.dalbetia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.request.SendOnChartSMSRequest
import app.ui.binding.RouteBusTypeBinding
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse
import com.galnofen.its.busconnect.api.response.BusConnectResponse
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse
import com.galnofen.its.busconnect.more.LoadingDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.LinkedList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Only the first record of listSeatDetails is read, for psiIsSameDay. The PNRs and phones come
 * from the values of hashMapSeatFilteredDetails.
 */
class SendSMSBusTypeFragment(
    private val listSeatDetails: List<BookingResponse.BookingRecord>,
    private val hashMapSeatFilteredDetails: HashMap<String, BookingResponse.BookingRecord>,
    private val listBusType: List<BusConnectResponse.BusType>,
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
    constructor() : this(ArrayList(), HashMap(), ArrayList(), 0, 0, 0, 0, 0, 0, 0, "")
    /**
     * Set in onAttach, which runs before onViewCreated builds the adapters with it.
     */
    private lateinit var mContext: Context
    private lateinit var listBusTypeNames: MutableList<String>
    private lateinit var mSelectedPNR: LinkedList<String>
    private lateinit var mSelectedMobile: LinkedList<String>
    /**
     * The layout now showing an error, so that only one field shows an error at a time.
     */
    private var lastErrorLayout: TextInputLayout? = null
    private var progressDialog: LoadingDialog? = null
    private var selectedSeatType = 0
    private var seatIndex = 0
    private var binding: RouteBusTypeBinding? = null
    private var selectedPnrs: String = ""
    private var selectedMobiles: String = ""
    /**
     * Position of the picked category in busCategoryNames, kept as text. It is "0" for the
     * placeholder entry.
     */
    private var selectedCategoryIndex: String = ""
    private var selectedBusTypeId: String = ""
    private var selectedCategoryName: String = ""
    private var selectedBusTypeName: String = ""
    private var fragmentTag: String = "FragmentSendSMSBusType"

    /**
     * These fixed values are sent as mType, smsType and tranType.
     */
    private var smsTemplateId = 5
    private var requestCode = 1005

    private var smsModuleId = 5
    /**
     * Receives exceptions that escape the submit coroutine and only prints them.
     */
    private val exceptionHandler = SendSMSExceptionHandler(CoroutineExceptionHandler.Key)
    private var adapter: ArrayAdapter<String>? = null
    private var busCategoryAdapter: ArrayAdapter<String>? = null
    private var selectedCategoryList: MutableList<String> = arrayListOf()
    private var busCategoryNames: MutableList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_send_sms_bus_type_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RouteBusTypeBinding.bind(view)
        listBusTypeNames = mutableListOf()
        busCategoryNames = mutableListOf()
        selectedCategoryList = mutableListOf()
        mSelectedPNR = LinkedList()
        mSelectedMobile = LinkedList()
        // Index 0 is a placeholder that the checks reject, so only 1 or 2 can reach the request as
        // buscat.
        busCategoryNames = listOf("Select Bus Category", "A/C", "Non A/C") as MutableList<String>
        // The names keep the order of listBusType, so a name's index maps back to its record.
        listBusType.forEach { data ->
            listBusTypeNames.add(data.btm_BusType)
        }
        adapter = ArrayAdapter(mContext, R.layout.spinner_item, listBusTypeNames)
        busCategoryAdapter = ArrayAdapter(mContext, R.layout.spinner_item, busCategoryNames)
        binding?.actvRouteBusTypeName?.setAdapter(adapter)
        binding?.actvRouteBusCategoryName?.setAdapter(busCategoryAdapter)
        binding?.actvRouteBusTypeName?.setOnItemClickListener { parent, _, position, _ ->
            selectedBusTypeName = parent.getItemAtPosition(position).toString()
            // For example, with names [X, Y], picking Y gives index 1 and the id of
            // listBusType[1]. Duplicate names resolve to the first match.
            selectedBusTypeId = listBusType[listBusTypeNames.indexOf(selectedBusTypeName)].btm_BusTypeID.toString()
        }
        binding?.actvRouteBusCategoryName?.setOnItemClickListener { parent, _, position, _ ->
            selectedCategoryName = parent.getItemAtPosition(position).toString()
            selectedCategoryIndex = busCategoryNames.indexOf(selectedCategoryName).toString()
        }

        // Both strings are rebuilt on every pass, so only the last pass counts. If the map is
        // empty, they stay "". PNRs are made distinct and phones are not: two seats with PNR 7 and
        // phone p give "7" and "p, p", because the brackets of the list's toString are stripped.
        for (model in hashMapSeatFilteredDetails.values) {
            mSelectedPNR.add(model.jmpnrno.toString())
            mSelectedMobile.add(model.jmPhone1.toString())
            selectedPnrs =
                mSelectedPNR.distinct().toString().replace("]", "").replace("[", "")
            selectedMobiles =
                mSelectedMobile.toString().replace("]", "").replace("[", "")
        }

        binding?.btnRouteBusType?.setOnClickListener {
            // The checks run in order and only the first failure shows an error.
            when {
                TextUtils.isEmpty(binding?.actvRouteBusTypeName?.text.toString().trim()) -> {
                    showFieldError(binding?.tiRouteBusTypeName, "select a bus type.")
                }
                // The typed text must match the last item picked. Text typed by hand or edited
                // after a pick fails here, and so does any text before the first pick, since the
                // stored name is still "".
                selectedBusTypeName != binding?.actvRouteBusTypeName?.text.toString().trim() -> {
                    showFieldError(binding?.tiRouteBusTypeName, "select a valid bus type.")
                }
                TextUtils.isEmpty(binding?.actvRouteBusCategoryName?.text.toString().trim()) -> {
                    showFieldError(binding?.tiRouteBusCategoryName, "select a category.")
                }
                // This rejects the placeholder as well as text that differs from the last category
                // picked.
                selectedCategoryIndex == "0" || selectedCategoryName != binding?.actvRouteBusCategoryName?.text.toString()
                    .trim() -> {
                    showFieldError(binding?.tiRouteBusCategoryName, "select a valid category.")
                }
                else -> {
                        // Clears any earlier field error before sending.
                        lastErrorLayout?.isErrorEnabled = false
                        lastErrorLayout?.error = null
                        lastErrorLayout = null
                    submitSendSms()
                }
            }
        }
    }

    /**
     * Relies on the click checks. selectedBusTypeId and selectedCategoryIndex must hold numbers by
     * now, or toInt throws.
     */
    private fun submitSendSms() {
        val sendSmsRequest = SendOnChartSMSRequest()
        sendSmsRequest.tranType = smsModuleId
        sendSmsRequest.mType = smsTemplateId
        sendSmsRequest.hours = 0
        sendSmsRequest.oldPickupTime = ""
        sendSmsRequest.isSendEmail = seatIndex
        sendSmsRequest.manulText = ""
        sendSmsRequest.mobileno = ""
        sendSmsRequest.busTyp = selectedBusTypeId.toInt()
        sendSmsRequest.minutes = 0
        // Reads the first seat record, so listSeatDetails must not be empty here.
        sendSmsRequest.psiIsSameDay = listSeatDetails[0].psiIsSameDay
        sendSmsRequest.remarks = ""
        sendSmsRequest.oldPickupID = 0

        sendSmsRequest.smsType = (requestCode)
        sendSmsRequest.jmJourneyStartDate = ("" + selJourneyDate)
        sendSmsRequest.emailSubject = ""
        sendSmsRequest.bmBranchID = branchId
        sendSmsRequest.cmCompanyID = companyId

        sendSmsRequest.pnrList = ("" + selectedPnrs)
        sendSmsRequest.newPickupName = ""
        sendSmsRequest.newPickupID = 0
        sendSmsRequest.newPickupTime = ("")
        sendSmsRequest.jmJourneyFrom = (fromCityId)
        sendSmsRequest.buscat = selectedCategoryIndex.toInt()
        sendSmsRequest.jmJourneyTo = (toCityId)
        sendSmsRequest.rtTime = (routeTimeId)
        sendSmsRequest.adderssID = 0
        sendSmsRequest.forSelectedCityOnly = (selectedSeatType)
        sendSmsRequest.oldPickupName = ("")
        sendSmsRequest.rmRouteID = (routeId)
        sendSmsRequest.adderssType = (0)
        sendSmsRequest.umUserID = (userId)

        // Shown before launch. Both the catch path and the response path dismiss it on the main
        // thread.
        progressDialog?.show()
        // If the request throws, the dialog is dismissed and an error toast is shown. The toasts
        // below run only when a Response is returned.
        val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
        scope.launch {
            val response = try {
                requestSendOnChart(sendSmsRequest)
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
                    val apiResponse = response.body()
                    // A status of 1 marks success. The server message is shown either way, but the
                    // fields are cleared only on success.
                    val isValid = apiResponse?.status == 1
                    apiResponse?.message?.let { showToast(it) }
                    if (isValid)
                        clearInputs()
                } else {
                    // On an HTTP error nothing was sent, so the selections are kept.
                    showToast(mContext.getString(R.string.interneterror))
                }
            }
        }
    }

    /**
     * Only the visible text is emptied. The stored names and ids stay, but the next submit stops
     * at the empty-field check until a new pick is made.
     */
    private fun clearInputs() {
        binding?.actvRouteBusTypeName?.setText("")
        binding?.actvRouteBusCategoryName?.setText("")
    }

    /**
     * A suspend Retrofit call. HTTP error codes arrive as an unsuccessful Response, while network
     * failures throw into the caller's catch.
     */
    private suspend fun requestSendOnChart(request: SendOnChartSMSRequest): Response<SendOnChartSmsResponse> {
        return ApiClient.getApiServiceKt().SendOnChartSMS(request)
    }

    /**
     * Turns off the previous layout's error, shows the new one and remembers its layout for the
     * next call.
     */
    private fun showFieldError(layout: TextInputLayout?, error: String) {
        lastErrorLayout?.apply {
            isErrorEnabled = false
        }
        layout?.apply {
            isErrorEnabled = true
            this.error = error
        }
        lastErrorLayout = layout
    }

    /**
     * Uses the context stored in onAttach, so it must not be called before attach.
     */
    private fun showToast(message: String?) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * The context is cast to Activity for LoadingDialog. This throws if the host is not an
     * Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        progressDialog = LoadingDialog(context as Activity)
    }

    /**
     * Built with CoroutineExceptionHandler.Key so that the coroutine context finds it as the
     * exception handler.
     */
    class SendSMSExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception handled: ${exception.localizedMessage}")
        }
    }
}
