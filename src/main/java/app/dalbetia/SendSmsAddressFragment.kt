/*
 * Lists booked seats from a filtered seat map, lets the user choose a branch, a pickup point or
 * manual text as the address, and posts one SMS request for the ticked PNRs. setupViews runs from
 * onViewCreated, after onAttach has set the context, dialog and preferences; it fills the
 * dropdowns and seat list and wires listeners that keep the mode codes, flags and chosen ids in
 * fields. The seat listener rebuilds pnrString and mobileString from two lists that change
 * together. The send button checks these fields for the checked mode, buildSendSmsRequest packs
 * them with the constructor's route ids, and submitSendSms posts the request on an IO coroutine
 * and reports the result on the main thread.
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
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.api.response.BookingResponse.BookingRecord
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BranchMaster
import com.galnofen.its.busconnect.api.response.PickupResponse.PickupPoint
import com.galnofen.its.busconnect.api.response.SendOnChartSmsResponse
import com.galnofen.its.busconnect.more.LoadingDialog
import app.network.ApiClient
import app.request.SendOnChartSMSRequest
import app.session.SessionPrefs
import app.ui.binding.SendSmsAddressBinding
import app.adapters2.SeatSelectionAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.LinkedList
import retrofit2.Response

/**
 * Gets its booking and route context through the constructor, not through arguments. The numeric
 * ids go unchanged into the request, hashMapSeatFilteredDetails feeds the seat list and
 * listPickupPoint feeds the pickup dropdown; of listSeatDetails only the first entry is read.
 */
class SendSmsAddressFragment(
    private var listSeatDetails: List<BookingRecord>,
    private var hashMapSeatFilteredDetails: HashMap<String, BookingRecord>,
    private var listPickupPoint: List<PickupPoint>,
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
    constructor() : this(ArrayList(), HashMap(), ArrayList(), 0, 0, 0, 0, 0, 0, 0, "")

    /**
     * Set in onAttach; every adapter, toast and string lookup uses it, so setupViews must not run
     * before attach.
     */
    private lateinit var appContext: Context

    /**
     * Display names in the same order as branchMasters, so the dropdown text maps back to a branch
     * by name.
     */
    private lateinit var branchNames: MutableList<String>
    /**
     * Holds pickup times, not names, taken only from points whose type is "Pickup".
     */
    private lateinit var pickupNames: MutableList<String>
    /**
     * Filled together by the seat listener: a tick appends the record's PNR and phone, and an
     * untick removes the first equal value from each list.
     */
    private lateinit var selectedPnrs: LinkedList<String?>
    private lateinit var selectedMobiles: LinkedList<String?>

    /**
     * Stays null when no record qualifies for the list; the select-all listener checks for that.
     */
    private var seatAdapter: SeatSelectionAdapter? = null
    private var branchAdapter: ArrayAdapter<String>? = null
    private var pickupAdapter: ArrayAdapter<String>? = null

    private var pref: SessionPrefs? = null
    /**
     * The input layout now showing an error, kept so that the next error or a passing check can
     * switch it off.
     */
    private var errorLayout: TextInputLayout? = null
    /**
     * Only the records shown in the seat list, picked by booking type in setupViews.
     */
    private lateinit var bookedPnrList: MutableList<BookingRecord?>

    /**
     * Each flag is 0 or 1 and mirrors one checkbox; buildSendSmsRequest sends the flag of the
     * checked radio. sendFlag is never reassigned, so it is always sent as 0.
     */
    private var branchCheckFlag: Int = 0
    private var pickupCheckFlag: Int = 0
    private var subjectCheckFlag: Int = 0
    private var sendFlag: Int = 0

    /**
     * Written only in buildSendSmsRequest; if no radio is checked it keeps its previous value.
     */
    private var chosenMode = 0

    private var binding: SendSmsAddressBinding? = null

    private var progressDialog: LoadingDialog? = null
    private var branchMasters: MutableList<BranchMaster> = ArrayList<BranchMaster>()

    /**
     * Rebuilt on every seat tick. For selectedPnrs holding A1 and B2, LinkedList.toString gives
     * "[A1, B2]", and removing the brackets leaves "A1, B2". Empty text means no seat is ticked,
     * and the send button rejects that.
     */
    private var pnrString: String = ""
    private var mobileString: String = ""

    /**
     * Set only by a dropdown pick; the send check compares the name with the field text, so text
     * edited after the pick fails.
     */
    private var selectedBranchName: String = ""
    private var selectedBranchId: String = ""
    private var selectedPickupName: String = ""
    private var selectedPickupId: String = ""
    /**
     * The starting values equal the branch radio's values; each radio listener overwrites both
     * when it becomes checked.
     */
    private var modeCode = 6
    private var requestCode = 1006

    /**
     * Sent as TranType and never changed.
     */
    private var channelCode = 5

    private var TAG: String = "FragmentSendSMSAddress"

    /**
     * Prints the message of any exception that escapes the launched coroutine, so it is not passed
     * to the thread's default handler.
     */
    class SendSmsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception handled: ${exception.localizedMessage}")
        }
    }

    /**
     * One handler instance serves every submit.
     */
    private val exceptionHandler: CoroutineExceptionHandler = SendSmsExceptionHandler(
        CoroutineExceptionHandler.Key
    )

    /**
     * The context is cast to Activity for the loading dialog, so the host has to be an Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
        progressDialog = LoadingDialog(this.appContext as Activity?)
        pref = SessionPrefs(this.appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later view access goes through this field with safe calls.
        binding = SendSmsAddressBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because it needs both the binding from onCreateView and the context from
        // onAttach.
        setupViews()
    }

    /**
     * Builds the seat adapter with a listener that keeps selectedPnrs, selectedMobiles and the two
     * joined strings in step with each row's checkbox.
     */
    private fun setupSeatAdapter(list: MutableList<BookingRecord?>?) {
        val listener: SeatSelectionAdapter.OnSeatClickListener = object : SeatSelectionAdapter.OnSeatClickListener {
                override fun onSeatClick(
                    record: BookingRecord?,
                    holder: SeatSelectionAdapter.SeatViewHolder
                ) {
                    // Reads the tick state from the row's checkbox, not from the record.
                    val isChecked = holder.binding.chkIsSendEmailPnr.isChecked()
                    if (isChecked) {
                        // With a null record, toString on the null result adds the text "null".
                        selectedPnrs.add(record?.getJMPNRNO().toString())
                        selectedMobiles.add(record?.getJMPhone1().toString())
                    } else {
                        selectedPnrs.remove(record?.getJMPNRNO().toString())
                        selectedMobiles.remove(record?.getJMPhone1().toString())
                    }
                    // Selected values as comma-separated text, without the list brackets
                    pnrString =
                        java.util.LinkedList<String?>(selectedPnrs)
                            .toString().replace("]", "")
                    pnrString =
                        pnrString.replace(
                            "[",
                            ""
                        )
                    // Joined the same way as pnrString, so phones and PNRs appear in matching
                    // order unless a repeated phone changes which entry is removed.
                    mobileString = java.util.LinkedList<String?>(
                        selectedMobiles
                    ).toString().replace("]", "")
                    mobileString = mobileString.replace("[", "")
                }
            }

        // The list passed in is bookedPnrList, so the adapter and the select-all check share the
        // same records.
        seatAdapter = SeatSelectionAdapter(appContext, list, listener)

        binding?.rvRouteAddressSend?.setAdapter(seatAdapter)
        binding?.rvRouteAddressSend?.setHasFixedSize(true)
    }

    /**
     * Builds the request on the main thread before launching, so it captures the form fields as
     * they are at the moment of the click.
     */
    private fun submitSendSms() {
        val request: SendOnChartSMSRequest = this.buildSendSmsRequest()
        progressDialog?.show()

        // The scope is not tied to the fragment. If the call throws, the dialog is dismissed and
        // the network error is shown.
        CoroutineScope(Dispatchers.IO.plus(exceptionHandler)).launch {
            val response: Response<SendOnChartSmsResponse> = try {
                requestSendOnChartSms(request)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressDialog?.dismiss()
                    showToast(appContext.getString(R.string.interneterror))
                }
                return@launch
            }
            // Dialog and toasts are handled on the main thread, since Android views must only be
            // touched there.
            withContext(Dispatchers.Main) {
                progressDialog?.dismiss()
                // A non-2xx reply shows the network error and keeps the form.
                if (response.isSuccessful == true) {
                    val body: SendOnChartSmsResponse? = response.body()
                    // The server's message is shown whatever the status; the form is cleared only
                    // when the status is 1.
                    body?.getMessage()?.let { message ->
                        showToast(message)
                    }
                    if (body?.getStatus() == 1) {
                        clearFormFields()
                    }
                } else {
                    showToast(appContext.getString(R.string.interneterror))
                }
            }
        }
    }

    /**
     * Called from the IO coroutine in submitSendSms; any exception it throws is caught there.
     */
    private suspend fun requestSendOnChartSms(request: SendOnChartSMSRequest?): Response<SendOnChartSmsResponse> {
        return ApiClient.getApiServiceKt().SendOnChartSMS(request)
    }

    /**
     * Creates fresh collections each time the view is built, so a rebuilt view starts with no
     * selections.
     */
    private fun setupViews() {
        bookedPnrList = ArrayList()
        branchNames = ArrayList()
        pickupNames = ArrayList()
        selectedPnrs = LinkedList()
        selectedMobiles = LinkedList()

        // The branch list comes from the saved session and is cast to a mutable list for the
        // dropdown loop.
        branchMasters = pref?.getBranchList() as MutableList<BranchMaster>

        // Only records whose booking type ID is "1" or "3" are listed; their order follows the
        // HashMap's iteration order, not seat order.
        for (data in hashMapSeatFilteredDetails.values) {
            if ((data.getBookingTypeID().equals("1") || (data.getBookingTypeID() == "3"))) {
                bookedPnrList.add(data)
            }
        }

        for (data in branchMasters) {
            branchNames.add(data.getBranchName())
        }

        for (data in listPickupPoint) {
            if (data.getPickupDrop().equals("Pickup")) {
                pickupNames.add(data.getPickUPTime())
            }
        }

        branchAdapter =
            ArrayAdapter<String>(appContext, R.layout.spinner_item, branchNames)
        binding?.actvRouteAddressBranch?.setAdapter(branchAdapter)

        pickupAdapter =
            ArrayAdapter<String>(appContext, R.layout.spinner_item, pickupNames)
        binding?.actvRouteAddressPickup?.setAdapter(pickupAdapter)

        // With no qualifying records the list is hidden and seatAdapter stays null, so pnrString
        // stays empty and every send is refused with the PNR toast.
        if (bookedPnrList.size > 0) {
            setupSeatAdapter(bookedPnrList)
        } else {
            binding?.rvRouteAddressSend?.visibility = View.GONE
        }

        // Each radio listener, when its button becomes checked, sets modeCode and requestCode,
        // shows its own panel and hides the others; when unchecked it hides only its own panel.
        // Branch sets 6 and 1006, pickup sets 6 and 1007, manual sets 8 and 1009.
        binding?.rbRouteAddressBranch?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if ((binding?.rbRouteAddressBranch?.isChecked)!!) {
                    modeCode = 6
                    requestCode = 1006
                    binding?.llRouteAddressBranch?.visibility = View.VISIBLE
                    binding?.llRouteAddressPickup?.visibility = View.GONE
                    binding?.llRouteAddressManual?.visibility = View.GONE
                } else {
                    binding?.llRouteAddressBranch?.visibility = View.GONE
                }
            }
        })
        binding?.rbRouteAddressPickup?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if ((binding?.rbRouteAddressPickup?.isChecked)!!) {
                    modeCode = 6
                    requestCode = 1007
                    binding?.llRouteAddressPickup?.visibility = View.VISIBLE
                    binding?.llRouteAddressBranch?.visibility = View.GONE
                    binding?.llRouteAddressManual?.visibility = View.GONE
                } else {
                    binding?.llRouteAddressPickup?.visibility = View.GONE
                }
            }
        })
        binding?.rbRouteAddressManual?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if ((binding?.rbRouteAddressManual?.isChecked)!!) {
                    modeCode = 8
                    requestCode = 1009
                    binding?.llRouteAddressManual?.visibility = View.VISIBLE
                    binding?.llRouteAddressBranch?.visibility = View.GONE
                    binding?.llRouteAddressPickup?.visibility = View.GONE
                } else {
                    binding?.llRouteAddressManual?.visibility = View.GONE
                }
            }
        })
        binding?.chkIsSendEmailBranch?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                branchCheckFlag = if ((binding?.chkIsSendEmailBranch?.isChecked)!!) 1 else 0
            }
        })
        binding?.chkIsSendEmailPickup?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                pickupCheckFlag = if ((binding?.chkIsSendEmailPickup?.isChecked)!!) 1 else 0
            }
        })
        binding?.chkIsSendEmailManual?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                subjectCheckFlag = if ((binding?.chkIsSendEmailManual?.isChecked)!!) 1 else 0
            }
        })
        // Maps the picked name back to an id through the first branchMasters entry with that name.
        // With duplicate names the first id wins; with no match the previous id stays.
        binding?.actvRouteAddressBranch?.setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedBranchName = adapterView!!.getItemAtPosition(position).toString()
                for (item in branchMasters) {
                    if (selectedBranchName == item.getBranchName()) {
                        selectedBranchId = item.getBranchID()
                        break
                    }
                }
            }
        })
        binding?.actvRouteAddressPickup?.setOnItemClickListener(object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedPickupName = adapterView!!.getItemAtPosition(position).toString()
                for (item in listPickupPoint) {
                    // The first pickup point with the same time wins. If nothing matches, the
                    // previous selectedPickupId stays.
                    if (item.getPickupDrop().equals("Pickup") && selectedPickupName == item.getPickUPTime()) {
                        selectedPickupId = item.getPSMPickupID().toString()
                        break
                    }
                }
            }
        })
        // A CompoundButton holds one change listener, so this replaces the one set on the same
        // checkbox above and also keeps branchCheckFlag in step. Checking it now selects every
        // listed seat, and unchecking deselects them.
        binding?.chkIsSendEmailBranch?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                branchCheckFlag = if ((binding?.chkIsSendEmailBranch?.isChecked)!!) 1 else 0
                // Acts only when a seat list exists and has records; with an empty list the
                // checkbox just sets the flag.
                if ((binding?.chkIsSendEmailBranch?.isChecked)!!) {
                    if ((seatAdapter != null) && (bookedPnrList.size > 0)) {
                        seatAdapter?.selectAllSeats()
                    }
                } else {
                    if ((seatAdapter != null) && (bookedPnrList.size > 0)) {
                        seatAdapter?.deselectAllSeats()
                    }
                }
            }
        })
        // For the checked mode the checks run in order: empty field, field text unlike the last
        // pick, then no PNR ticked. The first failure shows its error and returns. For example,
        // picking "North" and then typing "North2" gives "select a valid branch name". With no
        // radio checked the click does nothing.
        binding?.btnAddressSend?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if ((binding?.rbRouteAddressBranch?.isChecked)!!) {
                    if (TextUtils.isEmpty(
                            binding?.actvRouteAddressBranch?.getText()
                                .toString().trim()
                        )
                    ) {
                        showFieldError(binding?.tiRouteAddressBranch, "select a branch name.")
                        return
                    } else if (selectedBranchName != binding?.actvRouteAddressBranch?.getText()
                            .toString().trim()
                    ) {
                        showFieldError(binding?.tiRouteAddressBranch, "select a valid branch name.")
                        return
                    } else if (TextUtils.isEmpty(pnrString)) {
                        Toast.makeText(
                            appContext,
                            "select a PNR from the list",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        // Clears the error left by an earlier failed check before sending.
                        errorLayout?.setErrorEnabled(false)
                        errorLayout?.setError(null)
                    }
                } else if ((binding?.rbRouteAddressPickup?.isChecked)!!) {
                    if (TextUtils.isEmpty(
                            binding?.actvRouteAddressPickup?.getText()
                                .toString().trim()
                        )
                    ) {
                        showFieldError(binding?.tiRouteAddressPickup, "select a pickup name.")
                        return
                    } else if (selectedPickupName != binding?.actvRouteAddressPickup?.getText()
                            .toString().trim()
                    ) {
                        showFieldError(binding?.tiRouteAddressPickup, "select a valid pickup name.")
                        return
                    } else if (TextUtils.isEmpty(pnrString)) {
                        Toast.makeText(
                            appContext,
                            "select a PNR from the list",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        errorLayout?.setErrorEnabled(false)
                        errorLayout?.setError(null)
                    }
                } else if ((binding?.rbRouteAddressManual?.isChecked)!!) {
                    if (TextUtils.isEmpty(
                            binding?.edtAddressManual?.getText()
                                .toString().trim()
                        )
                    ) {
                        showFieldError(binding?.tiRouteAddressManual, "enter a subject in manual.")
                        return
                    } else if (TextUtils.isEmpty(pnrString)) {
                        Toast.makeText(
                            appContext,
                            "select a PNR from the list",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        errorLayout?.setErrorEnabled(false)
                        errorLayout?.setError(null)
                    }
                } else {
                    return
                }
                // Forgets the cleared layout so that the next showFieldError has nothing stale to
                // switch off.
                errorLayout = null
                submitSendSms()
            }
        })
    }

    /**
     * Turns the current fields into a request. The address id is the pickup id in pickup mode, the
     * branch id in branch mode and "0" in manual mode, and it is parsed to an int.
     */
    private fun buildSendSmsRequest(): SendOnChartSMSRequest {
        if ((binding?.rbRouteAddressBranch?.isChecked)!!) {
            chosenMode = branchCheckFlag
        } else if ((binding?.rbRouteAddressPickup?.isChecked)!!) {
            chosenMode = pickupCheckFlag
        } else if ((binding?.rbRouteAddressManual?.isChecked)!!) {
            chosenMode = subjectCheckFlag
        }

        var addressId = "0"
        if ((binding?.rbRouteAddressPickup?.isChecked)!!) {
            addressId = selectedPickupId
        } else if ((binding?.rbRouteAddressBranch?.isChecked)!!) {
            addressId = selectedBranchId
        }

        val request: SendOnChartSMSRequest = SendOnChartSMSRequest()
        request.setTranType(channelCode)
        request.setMType(modeCode)
        request.setHours(0)
        request.setOldPickupTime("")
        request.setIsSendEmail(chosenMode)
        // The manual text field is sent in every mode, not only when the manual radio is checked.
        request.setManulText(binding?.edtAddressManual?.getText().toString())
        request.setMobileno("" + mobileString)
        // Bus type and same-day flag come from the first entry of listSeatDetails, so that list
        // needs at least one record.
        request.setBusTyp(listSeatDetails.get(0).getCADBusType())
        request.setMinutes(0)
        request.setPSIIsSameDay(listSeatDetails.get(0).getPSIIsSameDay())
        request.setRemarks("")
        request.setOldPickupID(0)
        request.setSMSType(requestCode)
        request.setJMJourneyStartDate(selJourneyDate)
        request.setEmailSubject("")
        request.setBMBranchID(branchId)
        request.setCMCompanyID(companyId)
        request.setPNRList("" + pnrString)
        request.setNewPickupName("")
        request.setNewPickupID(0)
        request.setNewPickupTime("")
        request.setJMJourneyFrom(fromCityId)
        request.setBuscat(0)
        request.setJMJourneyTo(toCityId)
        request.setRTTime(routeTimeId)
        // In manual mode this parses "0"; in the other modes it parses the id stored by the last
        // dropdown pick.
        request.setAdderssID(Integer.parseInt(addressId))
        request.setForSelectedCityOnly(sendFlag)
        request.setOldPickupName("")
        request.setRMRouteID(routeId)
        request.setAdderssType(0)
        request.setUMUserID(userId)

        return request
    }

    /**
     * Clears the three text fields and attaches the same adapter again, so the list rebinds its
     * rows.
     */
    private fun clearFormFields() {
        binding?.actvRouteAddressBranch?.setText("")
        binding?.actvRouteAddressPickup?.setText("")
        binding?.edtAddressManual?.setText("")
        binding?.rvRouteAddressSend?.setAdapter(seatAdapter)
    }

    /**
     * Switches off the error on the previously flagged layout, then shows the new message and
     * remembers that layout. With the same layout twice, it is switched off and then on again with
     * the new text.
     */
    private fun showFieldError(layout: TextInputLayout?, message: String?) {
        errorLayout?.setErrorEnabled(false)
        layout?.setErrorEnabled(true)
        layout?.setError(message)
        errorLayout = layout
    }

    /**
     * Uses appContext, so it works from the IO coroutine only after the switch to the main thread
     * in submitSendSms.
     */
    private fun showToast(message: String?) {
        Toast.makeText(this.appContext, message, Toast.LENGTH_SHORT).show()
    }
}
