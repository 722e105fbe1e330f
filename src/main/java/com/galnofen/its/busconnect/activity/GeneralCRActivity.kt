/*
 * Runs an entry form for a general receipt with three name dropdowns (bank, head of account and
 * payment mode) filled from lists stored in the session. Text watchers turn whatever name is shown
 * back into stored IDs and flags. They also fill GST and the other total from whichever amount
 * field the chosen head enables. The submit button checks the fields in a fixed order and builds a
 * request from the typed text plus those stored IDs. The request is posted on an IO coroutine, and
 * the reply is shown as a toast before the form is cleared. headOfAcId, paymentModeId, bankId,
 * amountType, amount, isCash and instrumentDate are written by the watchers and the date picker,
 * then read by onSubmitClick and buildRequest. initData must fill the name lists before
 * setupDropdowns, because the adapters wrap those same list objects.
 */
package com.galnofen.its.busconnect.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.BusConnectResponse.BankDetail
import com.galnofen.its.busconnect.api.response.BusConnectResponse.GeneralCrMaster
import com.galnofen.its.busconnect.api.response.BusConnectResponse.PaymentMode
import com.galnofen.its.busconnect.api.response.ExpenseInsertResponse
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.LoadingDialog
import com.galnofen.its.busconnect.more.NetworkChecker
import com.galnofen.its.busconnect.more.RoundingUtils

import app.network.ApiClient
import app.request.GeneralCRExpenseInsertUpdateRequest
import app.session.SessionPrefs
import app.ui.binding.GeneralCrBinding

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util.NumberUtils

import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A single screen's form state lives in mutable fields shared between listeners, so every listener
 * runs on the main thread except the network call.
 */
class GeneralCRActivity : BaseActivity() {
    private var binding: GeneralCrBinding? = null
    /**
     * A separate BaseActivity instance used only in heading() to hold the header views it looks
     * up; it is not this activity.
     */
    private val baseHelper = BaseActivity()
    private var masterData: SessionPrefs? = null



    private var networkStatus: NetworkChecker? = null

    private var datePickerDialog: DatePickerDialog? = null
    private var selectedDate: Date? = null
    private var displayDateFormat: SimpleDateFormat? = null
    private var serverDateFormat: SimpleDateFormat? = null
    private var formattedDate: String? = null
    /**
     * Stays empty until a date is picked, then holds the yyyy-MM-dd text that is sent; validation
     * treats empty as missing for non-cash modes.
     */
    private var instrumentDate: String? = ""
    private var bankName: String? = ""
    /**
     * The ID fields use "0" to mean nothing matched, and onSubmitClick rejects "0" or empty
     * exactly like a missing selection.
     */
    private var bankId: String? = "0"
    private var headOfAcId: String? = "0"
    private var paymentModeId: String? = "0"

    /**
     * Each items list runs parallel to its names list: a names list is non-empty only when the
     * matching items list was set from session data, which the watchers rely on before using !!.
     */
    private var bankItems: List<BankDetail>? = null
    private var bankNames: MutableList<String> = ArrayList()
    private var errorLayout: TextInputLayout? = null
    private var bankAdapter: ArrayAdapter<String>? = null

    private var crItems: List<GeneralCrMaster>? = null
    private var crNames: MutableList<String> = ArrayList()
    private var crAdapter: ArrayAdapter<String>? = null

    private var paymentModeItems: List<PaymentMode>? = null
    private var paymentModeNames: MutableList<String> = ArrayList()
    private var paymentModeAdapter: ArrayAdapter<String>? = null

    private val loadingIndicator: LoadingDialog = LoadingDialog(this)

    /**
     * "1" means the head takes a grand total, "0" means it takes a sub total, and "" means no head
     * matched; it decides which amount watcher reacts and which amount checks run on submit.
     */
    private var amountType: String? = ""
    /**
     * The matched head's GST value, passed with the entered total to RoundingUtils.calculate to
     * derive the GST amount.
     */
    private var amount: Double? = 0.0

    /**
     * Records which amount field was last reset to 0.0 by a head change: true after a sub-total
     * head, false after a grand-total head. Picking two sub-total heads in a row resets the sub
     * total only once; switching to a grand-total head flips it back and resets the grand total.
     */
    private var isInstrumentRequired: Boolean? = false
    /**
     * True only after the matched payment mode's name equals "Cash" ignoring case; while it is
     * false, the instrument number, instrument date and bank are required on submit.
     */
    private var isCash: Boolean? = false

    // The Main block after the call does not run when the call throws, so the loading dialog is
    // closed and a message shown from here instead.
    private val exceptionHandler = GeneralCrExceptionHandler(CoroutineExceptionHandler.Key) {
        // The handler can run on the IO thread where the call failed, so the dialog and toast are
        // posted to the UI thread.
        runOnUiThread {
            loadingIndicator.dismiss()
            showToast(resources.getString(R.string.interneterror))
        }
    }
    /**
     * Holds only the latest launch; a second submit replaces the reference, so onDestroy cancels
     * just that one.
     */
    private var insertUpdateJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the form inside BaseActivity's content container instead of calling
        // setContentView.
        binding = GeneralCrBinding.inflate(inflater, this.contentContainer, true)

        // Replaces the process-wide default uncaught exception handler, so crashes anywhere in the
        // app go to CrashReportHandler tagged with this file name.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(this, "GeneralCRActivity.kt"))

        masterData = SessionPrefs(this)

        this.networkStatus = NetworkChecker(this)


        heading()

        // Runs after heading(), and after binding is set, because the dropdowns and watchers it
        // installs are bound to views in the inflated form.
        initData()
    }

    private fun heading() {
        baseHelper.backButton = findViewById<ImageView?>(R.id.back_btn)
        baseHelper.headerLogo = findViewById<TextView?>(R.id.header_logo)
        baseHelper.dateText = findViewById<TextView?>(R.id.tv_dateday)
        baseHelper.footerLayout =
            findViewById<LinearLayout?>(R.id.llDateAndNextContainer)
        baseHelper.backButton.setImageResource(R.drawable.ic_action_back)
        baseHelper.headerLogo.text = resources.getString(R.string.General_CR)
        // The shared date and next footer is not used here, so it is hidden.
        baseHelper.footerLayout.visibility = View.GONE

        baseHelper.backButton.setOnClickListener { view ->
            this.onBackClick(
                view
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Cancelling before the views go away stops the Main block in callInsertUpdate from
        // running for a reply that arrives later; a cancelled job does not reach exceptionHandler.
        insertUpdateJob?.cancel()
        super.onDestroy()
        finish()
    }

    private fun initData() {
        bankItems = ArrayList<BankDetail>()
        // The bank lists are replaced with fresh ones before the adapters are built, so no stale
        // names carry over.
        bankNames = ArrayList<String>()

        val bankRows = masterData?.getBankList()
        // A null or empty session list leaves the names list empty, and the watchers then treat
        // every text as unmatched.
        if (bankRows != null && bankRows.size > 0) {
            bankItems = bankRows
            for (bankRow in bankRows) {
                bankNames.add(bankRow.bankName)
            }
        }

        // crItems stays null when the session has no heads, so the head watcher checks crNames
        // before dereferencing crItems.
        val generalCrMasters = masterData?.getCrList()
        if (generalCrMasters != null && generalCrMasters.size > 0) {
            crItems = generalCrMasters
            for (item in generalCrMasters) {
                crNames.add(item.gcrmName)
            }
        }

        val paymentModes = masterData?.getPaymentModeList()
        if (paymentModes != null && paymentModes.size > 0) {
            paymentModeItems = paymentModes
            for (item in paymentModes) {
                paymentModeNames.add(item.ptmName)
            }
        }

        // Must follow the three loops: the adapters wrap bankNames, crNames and paymentModeNames,
        // and the watchers read the items lists.
        setupDropdowns()
        setupAmountWatchers()

        // Seeds the date picker with today until a date is chosen.
        selectedDate = Date()
        displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        binding?.btnAddCr?.setOnClickListener { view -> this.onSubmitClick(view) }
        binding?.edtInstrumentDate?.setOnClickListener { view ->
            this.onDateFieldClick(
                view
            )
        }
    }

    private fun callInsertUpdate() {
        // Built on the main thread before launching, because it reads the EditText contents.
        val request = this.buildRequest()

        // Dismissed either in the Main block below or by exceptionHandler when the call throws.
        loadingIndicator.show()

        // The call runs on the IO dispatcher and the UI work switches back to Main. Exceptions
        // thrown in the coroutine go to exceptionHandler; onDestroy cancels the Job.
        insertUpdateJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // A thrown network or parsing error skips the rest of this block and goes to
            // exceptionHandler.
            val response: Response<ExpenseInsertResponse> = sendInsertUpdate(request)
            withContext(Dispatchers.Main) {

                loadingIndicator.dismiss()

                if (response.isSuccessful) {
                    val bodyResponse: ExpenseInsertResponse? = response.body()
                    // Success needs a body whose status is exactly 1; a missing body counts as
                    // failure and shows no message, because the let below is skipped.
                    val success = bodyResponse?.getStatus() == 1

                    if (!success) {
                        bodyResponse?.getMessage()?.let {
                            this@GeneralCRActivity.showToast(it)
                        }
                    } else {
                        // Shows the return message of the first data row when there is one; the
                        // form is cleared only on this path and on HTTP failure, so a status other
                        // than 1 keeps the user's input.
                        bodyResponse.getData()?.get(0)?.getRetMsg()?.let {
                            this@GeneralCRActivity.showToast(it)
                        }
                        // Cleared before resetForm so that the next sub-total head picked resets
                        // the sub-total field to 0.0 again.
                        isInstrumentRequired = false
                        resetForm()
                    }
                } else {
                    val errorMessage =
                        this@GeneralCRActivity.resources.getString(R.string.interneterror)
                    this@GeneralCRActivity.showToast(errorMessage)
                    // An unsuccessful HTTP response also clears the form, unlike a successful
                    // response with a failing status.
                    resetForm()
                }
            }
        }

    }

    private fun buildRequest(): GeneralCRExpenseInsertUpdateRequest {
        // An empty GST field is sent as 0.0; a non-empty one must parse as a double, and a lone
        // "." is already rejected by onSubmitClick.
        var gst = 0.0
        if (!TextUtils.isEmpty(binding?.edtGst?.getText().toString())) {
            gst = binding?.edtGst?.getText().toString().toDouble()
        }

        val request = GeneralCRExpenseInsertUpdateRequest()
        request.setExpenseId(0)
        // IDs come from the fields the watchers keep, not from the dropdown text, so they hold
        // whatever the last matching name set, or "0".
        request.setCrmId(this.headOfAcId)
        request.setPaymentMode(this.paymentModeId)
        request.setInstrumentNumber(binding?.edtInstrumentNumber?.getText().toString())
        request.setInstrumentDate(this.instrumentDate)
        request.setBankId(this.bankId)
        request.setReceivedFrom(binding?.edtReceivedForm?.getText().toString())
        request.setRemarks(binding?.edtNarration?.getText().toString())
        // Both totals are parsed here even though only one was checked; the other was filled by an
        // amount watcher. For example, with a sub-total head and 100 typed, if calculate returns
        // 18.0 the grand total field reads 118.0 and both values are sent.
        request.setSubTotal(binding?.edtSubTotal?.getText().toString().toDouble())
        request.setGst(gst)
        request.setGrandTotal(binding?.edtGrandTotal?.getText().toString().toDouble())
        request.setIsActive(1)
        request.setCompanyId(masterData?.getCompanyId())
        request.setUserId(masterData?.getBranchUserId())
        request.setDeviceId(masterData?.getOsDeviceId())
        return request
    }

    private suspend fun sendInsertUpdate(request: GeneralCRExpenseInsertUpdateRequest): Response<ExpenseInsertResponse> {
        return ApiClient.getApiServiceKt()
            .GeneralCRExpenseInsertUpdate(request)
    }

    private fun onSubmitClick(view: View?) {
        // A null checker compares as not false, so the submit goes ahead without a network check.
        if (this.networkStatus?.isNetworkConnected() == false) {
            val errorMessage = this.resources.getString(R.string.interneterror)
            this.showToast(errorMessage)
            return
        }

        // Checks run in a fixed order and stop at the first failure, so the user sees one error at
        // a time, on the field that failed.
        if (TextUtils.isEmpty(this.headOfAcId) || this.headOfAcId.equals("0")) {
            this.showFieldError(binding?.tiHeadOfAc, "Please Select Head Of AC!!")
            return
        }

        if (TextUtils.isEmpty(this.paymentModeId) || this.paymentModeId.equals("0")) {
            this.showFieldError(binding?.tiMode, "Please Select Payment Mode!!")
            return
        }

        // The non-cash checks only apply while isCash is false, which includes the state before
        // any mode matched; the mode check above runs first anyway.
        if (this.isCash == false) {
            val instrumentNumber = binding?.edtInstrumentNumber?.getText().toString().trim()
            if (TextUtils.isEmpty(instrumentNumber)) {
                this.showFieldError(binding?.tiInstrumentNumber, "Please Select Instrument Number!!")
                return
            }
        }

        if (this.isCash == false && TextUtils.isEmpty(this.instrumentDate)) {
            this.showFieldError(binding?.tiInstrumentDate, "Please Select Instrument Date!!")
            return
        }

        if (this.isCash == false && (TextUtils.isEmpty(this.bankId) || bankId.equals("0"))) {
            this.showFieldError(binding?.tiBank, "Please Select Bank Name!!")
            return
        }

        val receivedFrom = binding?.edtReceivedForm?.getText().toString().trim()
        if (TextUtils.isEmpty(receivedFrom)) {
            this.showFieldError(binding?.tiReceivedForm, "Please Enter Received Form!!")
            return
        }

        val remarks = binding?.edtNarration?.getText().toString().trim()
        if (TextUtils.isEmpty(remarks)) {
            this.showFieldError(binding?.tiNarration, "Please Enter Narration!!")
            return
        }

        // No amountType check is needed for an empty head: a non-"0" headOfAcId is only set
        // together with amountType "1" or "0".
        if (amountType.equals("1")) {
            var grandTotal = binding?.edtGrandTotal?.getText().toString().trim()
            if (TextUtils.isEmpty(grandTotal)) {
                this.showFieldError(binding?.tiGrandTotal, "Please Enter Grand Total!!")
                return
            }
        }

        if (amountType.equals("1")) {
            var grandTotal = binding?.edtGrandTotal?.getText().toString()
            if (!TextUtils.isEmpty(grandTotal) && grandTotal.length == 1 && grandTotal.get(0) == '.') {
                this.showFieldError(binding?.tiGrandTotal, "Please Enter Valid Grand Total!!")
                return
            }
        }

        if (amountType.equals("1")) {
            var grandTotal = binding?.edtGrandTotal?.getText().toString()
            // Catches values that parse to zero, such as "0.00", which pass the two checks above.
            if (grandTotal.toDouble() == 0.0) {
                this.showFieldError(binding?.tiGrandTotal, "Please Enter Valid Grand Total!!")
                return
            }
        }

        if (amountType.equals("0")) {
            var subTotal = binding?.edtSubTotal?.getText().toString().trim()
            if (TextUtils.isEmpty(subTotal)) {
                this.showFieldError(binding?.tiSubTotal, "Please Enter Sub Total!!")
                return
            }
        }

        if (amountType.equals("0")) {
            var subTotal = binding?.edtSubTotal?.getText().toString()
            if (!TextUtils.isEmpty(subTotal) && subTotal.length == 1 && subTotal.get(0) == '.') {
                this.showFieldError(binding?.tiSubTotal, "Please Enter Valid Sub Total!!")
                return
            }
        }

        if (amountType.equals("0")) {
            var subTotal = binding?.edtSubTotal?.getText().toString()
            if (subTotal.toDouble() == 0.0) {
                this.showFieldError(binding?.tiSubTotal, "Please Enter Valid Sub Total!!")
                return
            }
        }

        val gst = binding?.edtGst?.getText().toString()
        // GST is only checked for a lone "."; an empty value is allowed and buildRequest sends
        // 0.0.
        if (!TextUtils.isEmpty(gst) && gst.length == 1 && gst.get(0) == '.') {
            this.showFieldError(binding?.tiGst, "Please Enter Valid GST!!")
            return
        }

        // Clears the last shown field error once every check has passed, before the request is
        // sent.
        errorLayout?.setErrorEnabled(false)
        errorLayout?.setError(null)
        errorLayout = null

        this.callInsertUpdate()
    }

    private fun onDateFieldClick(view: View) {
        this.showDatePicker()
    }

    /**
     * Each adapter shows the live names list it wraps, so adding to those lists later would change
     * the dropdown contents.
     */
    private fun setupDropdowns() {
        bankAdapter = ArrayAdapter<String>(
            getApplicationContext(),
            R.layout.spinner_item, bankNames
        )

        paymentModeAdapter = ArrayAdapter<String>(
            getApplicationContext(),
            R.layout.spinner_item, paymentModeNames
        )

        crAdapter = ArrayAdapter<String>(
            getApplicationContext(),
            R.layout.spinner_item, crNames
        )

        binding?.actvBank?.setAdapter(bankAdapter)
        binding?.actvHeadOfAc?.setAdapter(crAdapter)
        binding?.actvMode?.setAdapter(paymentModeAdapter)

        binding?.actvBank?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Sets the ID of the first bank whose trimmed name equals the trimmed text,
                // otherwise "0". For example, "ABC " matches "ABC", while partly typed text leaves
                // bankId at "0".
                if (bankNames.size > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    for (bank in bankItems!!) {
                        if (bank.bankName.trim()
                                .equals(editable.toString().trim())) {
                            bankName = bank.bankName
                            bankId = bank.getBankId()
                            // The break keeps later, non-matching banks from overwriting the match
                            // with blanks.
                            break
                        } else {
                            bankName = ""
                            bankId = "0"
                        }
                    }
                } else {
                    bankName = ""
                    bankId = "0"
                }
            }
        })

        binding?.actvHeadOfAc?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The non-empty crNames check guarantees crItems was set, which the !! below
                // depends on.
                if (crNames.size > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    for (item in crItems!!) {
                        if (item.gcrmName.trim()
                                .equals(editable.toString().trim())) {
                            headOfAcId = item.getGCRMID()
                            // Heads with tax included are entered as grand total, the others as sub total
                            if (item.getGCRMAmountIncludeTax() == null || item.getGCRMAmountIncludeTax() != 0) {
                                binding?.tiGst?.setEnabled(false)
                                binding?.tiSubTotal?.setEnabled(false)
                                binding?.tiGrandTotal?.setEnabled(true)
                                amountType = "1"
                                amount = item.getGCRMGST()

                                if (isInstrumentRequired == true) {
                                    isInstrumentRequired = false
                                    // Resets the grand total only when switching from a sub-total
                                    // head; with amountType already "1", this setText fires the
                                    // grand-total watcher, which clears the derived GST and sub
                                    // total.
                                    binding?.edtGrandTotal?.setText("0.0")
                                }
                            } else {
                                binding?.tiGst?.setEnabled(false)
                                binding?.tiGrandTotal?.setEnabled(false)
                                binding?.tiSubTotal?.setEnabled(true)
                                amountType = "0"
                                amount = item.getGCRMGST()

                                if (isInstrumentRequired == false) {
                                    isInstrumentRequired = true
                                    // Resets the sub total only when switching from a grand-total
                                    // head; with amountType already "0", the sub-total watcher
                                    // then derives zeros for GST and grand total.
                                    binding?.edtSubTotal?.setText("0.0")
                                }
                            }
                            break
                        } else {
                            // Runs for each head before the match, so a match later in the list
                            // first clears all amounts. The texts are set before amountType is
                            // cleared, so the watcher for the previous kind still reacts once to
                            // 0.0.
                            binding?.tiGst?.setEnabled(false)
                            binding?.tiSubTotal?.setEnabled(false)
                            binding?.tiGrandTotal?.setEnabled(false)
                            binding?.edtGrandTotal?.setText("0.0")
                            binding?.edtSubTotal?.setText("0.0")
                            binding?.edtGst?.setText("0.0")
                            amountType = ""
                            headOfAcId = "0"
                            amount = 0.0
                        }
                    }
                } else {
                    // Empty text or no heads clears the amounts and disables all three fields,
                    // leaving amountType "" so both amount watchers stop reacting.
                    binding?.tiGst?.setEnabled(false)
                    binding?.tiSubTotal?.setEnabled(false)
                    binding?.tiGrandTotal?.setEnabled(false)
                    binding?.edtGrandTotal?.setText("0.0")
                    binding?.edtSubTotal?.setText("0.0")
                    binding?.edtGst?.setText("0.0")
                    amountType = ""
                    headOfAcId = "0"
                    amount = 0.0
                }
            }
        })

        binding?.actvMode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (paymentModeNames.size > 0 && !TextUtils.isEmpty(editable.toString().trim())) {
                    for (item in paymentModeItems!!) {
                        if (item.ptmName.trim()
                                .equals(editable.toString().trim())) {
                            paymentModeId = item.getPtmID()
                            // Cash is detected by the displayed name, not by its ID, so only a
                            // mode literally named Cash skips the instrument checks.
                            if (editable.toString().trim()
                                    .equals("Cash", ignoreCase = true)) {
                                isCash = true
                                updateInstrumentHints(isCash)
                                // Clears the error state of the last flagged field, since
                                // instrument errors no longer apply in cash mode.
                                errorLayout?.setError(null)
                                errorLayout?.clearFocus()
                            } else if (isCash == true) {
                                isCash = false
                                updateInstrumentHints(isCash)
                            }
                            break
                        } else {
                            // Leaves cash mode for each non-matching mode before the match; if the
                            // matching mode is Cash, the match sets the flag again.
                            paymentModeId = "0"
                            if (isCash == true) {
                                isCash = false
                                updateInstrumentHints(isCash)
                            }
                        }
                    }
                } else {
                    // Empty text clears the ID but keeps isCash and the hints as they were.
                    paymentModeId = "0"
                }
            }
        })

        // Each touch opens this dropdown and closes the other two; returning false lets the field
        // still take focus and typing.
        binding?.actvHeadOfAc?.setOnTouchListener { view, motionEvent ->
            this.onCrItemTouch(
                view, motionEvent
            )
        }

        binding?.actvMode?.setOnTouchListener { view, motionEvent ->
            this.onModeTouch(
                view, motionEvent
            )
        }
        binding?.actvBank?.setOnTouchListener { view, motionEvent ->
            this.onBankTouch(
                view, motionEvent
            )
        }
    }

    private fun onCrItemTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding?.actvHeadOfAc?.showDropDown()
        binding?.actvMode?.dismissDropDown()
        binding?.actvBank?.dismissDropDown()
        return false
    }

    private fun onModeTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding?.actvMode?.showDropDown()
        binding?.actvHeadOfAc?.dismissDropDown()
        binding?.actvBank?.dismissDropDown()
        return false
    }

    private fun onBankTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding?.actvBank?.showDropDown()
        binding?.actvHeadOfAc?.dismissDropDown()
        binding?.actvMode?.dismissDropDown()
        return false
    }

    /**
     * The two watchers only react for their own amountType, so when one writes the other total,
     * the other watcher returns at once and no loop forms.
     */
    private fun setupAmountWatchers() {
        binding?.edtSubTotal?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!amountType.equals("0")) {
                    return
                }

                // amountType "0" is only set after a head matched, so crItems is not null when
                // this line is reached.
                if (crItems?.size!! > 0) {
                    var subTotal =
                        if (TextUtils.isEmpty(editable.toString().trim())) 0.0 else 0.0
                    // Parses the text only when it is non-empty and not a lone "."; both "" and
                    // "." leave subTotal at 0.0, so GST and grand total show zeros.
                    if (TextUtils.isEmpty(editable.toString().trim()) ||
                        editable.toString().trim().length != 1 ||
                        editable.toString().trim().get(0) != '.'
                    ) {
                        if (!TextUtils.isEmpty(editable?.toString()?.trim())) {
                            subTotal = editable.toString().trim().toDouble()
                        }
                    }

                    // GST comes from RoundingUtils.calculate with the sub total and the head's GST
                    // value; the grand total is their sum.
                    val gstAmount = amount?.let { RoundingUtils.calculate(subTotal, it) }
                    val grandTotal = subTotal + gstAmount!!

                    // Writes rounded values only to the GST and grand-total fields, whose watchers
                    // do nothing in sub-total mode.
                    binding?.edtGst?.setText(NumberUtils.round(gstAmount).toString())
                    binding?.edtGrandTotal?.setText(NumberUtils.round(grandTotal).toString())
                }
            }
        })

        binding?.edtGrandTotal?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (!amountType.equals("1")) {
                    return
                }

                if (crItems?.size!! > 0) {
                    var grandTotal =
                        if (TextUtils.isEmpty(editable.toString().trim())) 0.0 else 0.0
                    if (TextUtils.isEmpty(editable.toString().trim()) ||
                        editable.toString().trim().length != 1 ||
                        editable.toString().trim().get(0) != '.'
                    ) {
                        if (!TextUtils.isEmpty(editable?.toString()?.trim())) {
                            grandTotal = editable.toString().trim().toDouble()
                        }
                    }

                    // In grand-total mode the GST is derived from the grand total, and the sub
                    // total is what remains after subtracting it.
                    val gstAmount = amount?.let { RoundingUtils.calculate(grandTotal, it) }
                    val subTotal = grandTotal - gstAmount!!

                    binding?.edtGst?.setText(NumberUtils.round(gstAmount).toString())
                    binding?.edtSubTotal?.setText(NumberUtils.round(subTotal).toString())
                }
            }
        })
    }

    private fun showDatePicker() {
        // Opens on the last picked date, or today when none is set.
        val calendar: Calendar = getCalendar(selectedDate)
        val today: Calendar = Calendar.getInstance()

        val listener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            this.onDateSet(
                picker, year, month, day
            )
        }

        try {
            datePickerDialog = DatePickerDialog(
                this, R.style.DateDialogTheme,listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Limits the picker to today or earlier, so no future instrument date can be chosen.
            datePickerDialog!!.getDatePicker().setMaxDate(today.getTime().getTime())
            datePickerDialog!!.show()
        } catch (e: Exception) {
        }
    }

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, hence month + 1. For example, month 2 and day 5 become
        // "3-5-" plus the year; the lenient parser accepts single digits, and the trailing space
        // is left unparsed.
        val selectedDateString = (month + 1).toString() + "-" + day + "-" + year + " "
        val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())

        try {
            selectedDate = inputFormat.parse(selectedDateString)
            // The same parsed date is formatted twice: yyyy-MM-dd for the request and dd-MM-yyyy
            // for the field.
            instrumentDate = if (selectedDate != null && serverDateFormat != null) serverDateFormat!!.format(
                selectedDate!!
            ) else null
            formattedDate =
                if (selectedDate != null && displayDateFormat != null) displayDateFormat!!.format(
                    selectedDate!!
                ) else null
            binding?.edtInstrumentDate?.setText(formattedDate)
        } catch (e: Exception) {
            // A parse failure leaves instrumentDate and the field as they were.
            println("Alex_DateParseEx. - -$e.message")
        }
    }

    /**
     * A null date gives a Calendar set to the current time.
     */
    fun getCalendar(date: Date?): Calendar {
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.setTime(date)
        }

        return calendar
    }

    /**
     * Cash mode shows the plain hints. Other modes wrap each label in one font color and append "
     * *" in another, marking the three fields as required, as onSubmitClick enforces.
     */
    private fun updateInstrumentHints(cashMode: Boolean?) {
        var isCash: Boolean = cashMode == true


        if (isCash) {
            binding?.tiInstrumentNumber?.setHint(resources.getString(R.string.InstrumentNumberWithoutMandatory))
            binding?.tiInstrumentDate?.setHint(resources.getString(R.string.InstrumentDateWithoutMandatory))
            binding?.tiBank?.setHint(resources.getString(R.string.BankWithoutMandatory))
        } else {
            binding?.tiInstrumentNumber?.setHint(
                Html.fromHtml(
                    "<font color=\"#707E90\">" + resources.getString(
                        R.string.InstrumentNumberWithoutMandatory
                    ) + "</font>" + "<font color=\"#F9010D\"> *</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )

            binding?.tiInstrumentDate?.setHint(
                Html.fromHtml(
                    "<font color=\"#707E90\">" + resources.getString(
                        R.string.InstrumentDateWithoutMandatory
                    ) + "</font>" + "<font color=\"#F9010D\"> *</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            binding?.tiBank?.setHint(
                Html.fromHtml(
                    "<font color=\"#707E90\">" + resources.getString(
                        R.string.BankWithoutMandatory
                    ) + "</font>" + "<font color=\"#F9010D\"> *</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        }
    }

    /**
     * Clearing the dropdown texts fires their watchers, which reset headOfAcId, paymentModeId and
     * bankId to "0" and amountType to "". The head watcher writes 0.0 into the amount fields, and
     * the later lines then empty those fields again. isCash is kept.
     */
    private fun resetForm() {
        this.instrumentDate = ""
        selectedDate = Date()

        binding?.actvHeadOfAc?.setText("")
        binding?.actvMode?.setText("")
        binding?.edtInstrumentNumber?.setText("")
        binding?.edtInstrumentDate?.setText("")
        binding?.actvBank?.setText("")
        binding?.edtReceivedForm?.setText("")
        binding?.edtNarration?.setText("")
        binding?.edtGrandTotal?.setText("")
        binding?.edtGst?.setText("")
        binding?.edtSubTotal?.setText("")
    }

    /**
     * Only one error is shown at a time: the last flagged layout is switched off and the new one
     * is remembered, so onSubmitClick can clear it on success.
     */
    private fun showFieldError(layout: TextInputLayout?, message: String) {
        if (errorLayout != null) {
            errorLayout!!.setErrorEnabled(false)
        }

        layout?.setErrorEnabled(true)
        layout?.setError(message)
        errorLayout = layout
    }

    /**
     * Shows the message briefly; a null message from the callers is never passed, because they use
     * let or a resource string.
     */
    private fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
