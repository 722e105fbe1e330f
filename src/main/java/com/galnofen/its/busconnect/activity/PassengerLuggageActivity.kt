/*
 * Collects one passenger's luggage entry (PNR, article count, weights, freight, note), keeps a
 * running fare summary on screen and posts the entry to the server. onCreate inflates the layout
 * into the base activity's content container, installs a crash handler, loads session prefs and
 * then calls setupListeners, which needs binding to exist already. Edits to the freight or weight
 * fields recompute the totals. The save button validates the fields in order and, once all pass,
 * builds the request from the current field text and totals and sends it on an IO coroutine under
 * job. The response is handled back on the main thread, and onDestroy cancels job.
 */
package com.galnofen.its.busconnect.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.request.PassengerLuggageRequest
import app.session.SessionPrefs
import app.ui.binding.PassengerLuggageBinding
import com.google.android.material.textfield.TextInputLayout
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.PassengerLuggageResponse
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.LoadingDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import retrofit2.Response

class PassengerLuggageActivity : BaseActivity() {
    private lateinit var binding: PassengerLuggageBinding

    private var context: Context? = null
    /**
     * Added to the freight to give the net amount, and also shown and sent as the ST charge;
     * freight 50 gives a net of 60.0.
     */
    private var baseFare = 10.0
    /**
     * Shown as the GST charge and sent as the luggage GST value.
     */
    private var chargeAmount: Double = 0.toDouble()
    private var totalFreight: Double = 0.toDouble()
    /**
     * The one input layout that currently shows a validation error, kept so the error can be
     * cleared on the next edit or on a passing submit.
     */
    private var errorLayout: TextInputLayout? = null

    private lateinit var preferences: SessionPrefs

    private val loadingDialog = LoadingDialog(this)

    /**
     * Passes the CoroutineExceptionHandler key so this element is found as the handler in the
     * insert coroutine's context.
     */
    private val exceptionHandler = LuggageExceptionHandler(CoroutineExceptionHandler)

    /**
     * Parent of every insert coroutine, so cancelling it in onDestroy stops requests still in
     * flight.
     */
    private val job = Job()

    private fun setupListeners() {
        // Runs once before any input so the summary starts at baseFare with no freight.
        refreshTotals()

        attachWatcher(binding.edtPassengerPnr)
        attachWatcher(binding.edtNoOfArticals)
        attachWatcher(binding.edtChargeWeight)
        attachWatcher(binding.edtActualWeight)
        attachWatcher(binding.edtFreight)
        attachWatcher(binding.edtPassengerNote)

        binding.btnSaveLuggageDetails.setOnClickListener { validateAndSubmit(it) }
    }

    private fun attachWatcher(text: EditText) {
        text.addTextChangedListener(LuggageFieldWatcher(text, this))
    }

    private class LuggageFieldWatcher(
        private val text: EditText,
        private val activity: PassengerLuggageActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Empty text returns early, so deleting a field's text neither clears a shown error nor
         * recomputes totals.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (text.length() <= 0) return
            activity.errorLayout?.let {
                it.isErrorEnabled = false
                it.error = null
                activity.errorLayout = null
            }
            when (text.id) {
                activity.binding.edtFreight.id,
                activity.binding.edtChargeWeight.id,
                activity.binding.edtActualWeight.id -> activity.refreshTotals()
            }
        }
    }

    private fun refreshTotals() {
        // Unparsable freight such as "." counts as 0.0, so net equals baseFare; freight "25" gives
        // 35.0.
        totalFreight = if (binding.edtFreight.text.toString().isNotEmpty()) {
            ((binding.edtFreight.text.toString().toDoubleOrNull() ?: 0.0) + baseFare)
        } else {
            (0.0 + baseFare)
        }
        binding.tvGstChargeRs.text = getString(R.string.rupee_sign) + " " + chargeAmount
        binding.tvStChargeRs.text = getString(R.string.rupee_sign) + " " + baseFare
        binding.tvNetAmountRs.text = getString(R.string.rupee_sign) + " " + totalFreight
    }

    private fun callInsertPassengerLuggageDetails() {
        // The request is read from the views on the main thread before the work moves to IO.
        val request = buildRequest()
        loadingDialog.show()
        CoroutineScope(Dispatchers.IO + job + exceptionHandler).launch {
            val response = try {
                insertPassengerLuggage(request)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled job is not reported to the user as a
                // network failure.
                if (e is CancellationException) throw e
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    showToast(resources.getString(R.string.interneterror))
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                handleInsertResponse(response)
            }
        }
    }

    private fun buildRequest(): PassengerLuggageRequest {
        return PassengerLuggageRequest().apply {
            setLuggageId(0)
            setPnrNumber(binding.edtPassengerPnr.text.toString())
            setCompanyId(preferences.companyId)
            setLuggageItemCount(binding.edtNoOfArticals.text.toString().toDouble())
            setLuggageChargeWeight(binding.edtChargeWeight.text.toString().toDouble())
            setLuggageActualWeight(binding.edtActualWeight.text.toString().toDouble())
            setLuggageFreight(binding.edtFreight.text.toString().toDouble())
            setLuggageStCharges(baseFare)
            setLuggageGst(chargeAmount)
            setLuggageNetAmount(totalFreight)
            setLuggageNote(binding.edtPassengerNote.text.toString())
            setLuggageCashId(1)
            setUserId(preferences.branchUserId)
            setLuggageActive(1)
            setLuggageIpAddress(preferences.osDeviceId)
        }
    }

    /**
     * Returns the Retrofit Response, so an HTTP error comes back as a value and only transport
     * failures throw.
     */
    private suspend fun insertPassengerLuggage(request: PassengerLuggageRequest) =
        app.network.ApiClient.getApiServiceKt().PassengerLuggageInsert(request)

    /**
     * Status 1 counts as success and clears the form. A rejected body or an HTTP failure keeps
     * the entries for correction or another try.
     */
    private fun handleInsertResponse(responseDetails: Response<PassengerLuggageResponse>) {
        if (responseDetails.isSuccessful) {
            val res = responseDetails.body()
            if (res != null && res.status == 1) {
                // Shows the retMsg of the first data entry when present.
                res.data?.get(0)?.retMsg?.let { showToast(it) }
                clearFields()
            } else {
                res?.message?.let { showToast(it) }
            }
        } else {
            showToast(resources.getString(R.string.interneterror))
        }
    }

    /**
     * Checks run in field order and stop at the first failure, so only one error shows at a time;
     * numeric fields must parse as Double after trimming, so blank or "abc" fails.
     */
    private fun validateAndSubmit(view: View) {
        when {
            TextUtils.isEmpty(binding.edtPassengerPnr.text.toString().trim()) ->
                showFieldError(binding.tiPassengerPnr, "Please Enter PNR No.")
            binding.edtNoOfArticals.text.toString().trim().toDoubleOrNull() == null ->
                showFieldError(binding.tiNoOfArticals, "Please Enter No of Articles")
            binding.edtChargeWeight.text.toString().trim().toDoubleOrNull() == null ->
                showFieldError(binding.tiChargeWeight, "Please Enter Charge Weight")
            binding.edtActualWeight.text.toString().trim().toDoubleOrNull() == null ->
                showFieldError(binding.tiActualWeight, "Please Enter Actual Weight")
            binding.edtFreight.text.toString().trim().toDoubleOrNull() == null ->
                showFieldError(binding.tiFreight, "Please Enter Freight Amount")
            TextUtils.isEmpty(binding.edtPassengerNote.text.toString().trim()) ->
                showFieldError(binding.tiPassengerNote, "Please Enter Notes")
            else -> {
                errorLayout?.let {
                    it.isErrorEnabled = false
                    it.error = null
                    errorLayout = null
                }
                // Recomputes the totals right before sending so totalFreight matches the freight
                // text being submitted.
                refreshTotals()
                callInsertPassengerLuggageDetails()
            }
        }
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no coroutine resumes into a destroyed activity.
        job.cancel()
        super.onDestroy()
    }

    /**
     * setText("") fires each watcher, but they return early on empty text, so refreshTotals is
     * called at the end to reset the net amount to baseFare.
     */
    private fun clearFields() {
        binding.edtPassengerPnr.setText("")
        binding.edtNoOfArticals.setText("")
        binding.edtChargeWeight.setText("")
        binding.edtActualWeight.setText("")
        binding.edtFreight.setText("")
        binding.edtPassengerNote.setText("")
        binding.edtPassengerPnr.requestFocus()
        refreshTotals()
    }

    private fun showFieldError(layout: TextInputLayout?, message: String) {
        // Turns off the previous error layout's error flag before marking the new one, then
        // remembers the new one for later clearing.
        errorLayout?.isErrorEnabled = false
        layout?.let {
            it.isErrorEnabled = true
            it.error = message
        }
        errorLayout = layout
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PassengerLuggageBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            contentContainer,
            true
        )

        context = this
        // Replaces the process-wide default handler, so uncaught exceptions on any thread go to
        // CrashReportHandler tagged with this activity's name.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(
                this,
                "PassengerLuggageActivity.KT"
            )
        )
        preferences = SessionPrefs(this)

        backButton.setImageResource(R.drawable.ic_action_back)
        headerLogo.text = resources.getString(R.string.PassengerLuggage)
        footerLayout.visibility = View.GONE

        backButton.setOnClickListener { finishOnBack(it) }

        setupListeners()
    }

    /**
     * Receives uncaught exceptions from the insert coroutine and only prints their message;
     * cancellation exceptions are not delivered to a CoroutineExceptionHandler.
     */
    private class LuggageExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Exception handled: ${exception.localizedMessage}")
        }
    }
}
