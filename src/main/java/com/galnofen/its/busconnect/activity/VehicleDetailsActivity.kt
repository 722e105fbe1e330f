/*
 * Shows details for a bus chosen by typing its number into an autocomplete field. onCreate
 * inflates the layout into the base activity's content container, gets the database and calls
 * loadData. loadData reads the bus numbers, feeds them to the adapter, installs the text watcher
 * and click listeners and turns on marquee scrolling. Only the text watcher sets selectedBus,
 * looking up the full record in the DAO when the text exactly matches a number. The buttons then
 * read that shared selection to fill the detail panel or to open the documents or live tracking
 * screens with the bus number and ID as extras.
 */
package com.galnofen.its.busconnect.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.galnofen.its.busconnect.R
import com.galnofen.its.busconnect.activitybase.BaseActivity
import com.galnofen.its.busconnect.api.response.BusConnectResponse
import com.galnofen.its.busconnect.database.BusConnectDatabase
import com.galnofen.its.busconnect.more.CrashReportHandler
import com.galnofen.its.busconnect.more.KeyboardUtils
import app.ui.binding.BookingDetailBinding
import app.adapters2.FilteredSpinnerAdapter

class VehicleDetailsActivity : BaseActivity() {
    private var binding: BookingDetailBinding? = null
    private var database: BusConnectDatabase? = null
    /**
     * Bus numbers from the DAO, used both as the adapter's suggestions and as the list the text
     * watcher matches against.
     */
    private var busNumbers: List<String>? = null
    private var adapter: FilteredSpinnerAdapter? = null
    /**
     * Record for the currently matched bus, or null when nothing matches; every button handler
     * checks it first.
     */
    private var selectedBus: BusConnectResponse.BusNoDetail? = null
    /**
     * True once a match has been made, so that non-matching text clears the selection and hides
     * the panel only while something is selected.
     */
    private var busSelected = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the layout to the base activity's contentContainer rather than replacing the
        // whole content view, so the base header and footer stay in place.
        binding = DataBindingUtil.inflate<BookingDetailBinding>(
            inflater,
            R.layout.activity_vehicle_details,
            contentContainer,
            true
        )
        // Installs the crash handler for every thread in the process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashReportHandler(this, "BusInfoActivity.kt")
        )
        database = BusConnectDatabase.getInstance(this)
        backButton.setImageResource(R.drawable.ic_action_back)
        headerLogo.text = resources.getString(R.string.vehicle_details)
        footerLayout.visibility = View.GONE
        backButton.setOnClickListener { view: View? ->
            onBackClicked(
                view
            )
        }
        // Runs last because it reads bus numbers from the database obtained just above.
        loadData()
    }

    private fun loadData() {
        busNumbers = ArrayList()
        busNumbers = database?.busConnectDao?.busNumbers
        setupAdapter()
        setupBusNumberWatcher()
        bindClickListeners()
        enableMarquee()
    }

    private fun bindClickListeners() {
        binding?.actionButton?.setOnClickListener { view: View? ->
            onShowDetailsClicked(
                view
            )
        }
        binding?.sectionLayout2?.setOnClickListener { view: View? ->
            onDocumentsClicked(
                view
            )
        }
        binding?.sectionLayout1?.setOnClickListener { view: View? ->
            onLiveTrackingClicked(
                view
            )
        }
    }

    private fun onShowDetailsClicked(view: View?) {
        if (selectedBus != null) {
            binding?.autoCompleteView?.let { KeyboardUtils.hideKeyboard(it) }
            // The panel slides up only on the first show; later clicks just refresh its content.
            if (binding?.contentLayout?.isShown == false) {
                slideUpPanel()
                binding?.contentLayout?.visibility = View.VISIBLE
            }
            // Runs on every click, so the panel always reflects the bus selected now.
            updateInsuranceStatus()
        } else {
            showSnackbar("Please Select Bus Number From The Drop Down.")
        }
    }

    private fun onDocumentsClicked(view: View?) {
        if (selectedBus == null) {
            showSnackbar("Something wen't wrong.")
            return
        }
        // Documents need only a selection; the ID is sent as a string, or as null when the record
        // has no ID.
        startActivity(
            Intent(this, DocumentActivity::class.java).putExtra(
                "BusNo",
                selectedBus?.bmBusNo
            ).putExtra("BusID", selectedBus?.bmBusID?.toString())
        )
    }

    /**
     * Live tracking also needs a positive ID and a bus number; a missing ID counts as 0 and is
     * rejected.
     */
    private fun onLiveTrackingClicked(view: View?) {
        if (selectedBus == null || (selectedBus?.bmBusID ?: 0) <= 0 || selectedBus?.bmBusNo == null) {
            showSnackbar("Something wen't wrong.")
            return
        }
        startActivity(
            Intent(this, LiveBusTrackingActivity::class.java).putExtra(
                "BusNumber",
                selectedBus?.bmBusNo
            ).putExtra("BusId", selectedBus?.bmBusID?.toString())
        )
    }

    private fun slideUpPanel() {
        binding?.contentLayout?.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.slide_up
            )
        )
    }

    private fun slideDownPanel() {
        binding?.contentLayout?.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.slide_bottom
            )
        )
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    /**
     * Built from busNumbers, so loadData must fill that list before this runs.
     */
    private fun setupAdapter() {
        adapter = FilteredSpinnerAdapter(
            applicationContext,
            R.layout.spinner_item,
            busNumbers
        )
        binding?.autoCompleteView?.setAdapter(adapter)
    }

    /**
     * Maps the policy type code to a label: "1" gives "Third Party", "2" gives "Fully" and "0"
     * gives blank. Any other value, or null, leaves the previous text.
     */
    private fun updateInsuranceStatus() {
        if (selectedBus?.bmBusPolicyType.equals("1", ignoreCase = false)) {
            binding?.detailText25?.text = "Third Party"
        } else if (selectedBus?.bmBusPolicyType.equals("2", ignoreCase = false)) {
            binding?.detailText25?.text = "Fully"
        } else if (selectedBus?.bmBusPolicyType.equals("0", ignoreCase = false)) {
            binding?.detailText25?.text = ""
        }
        // Hands the record to the layout's data binding; executePendingBindings applies it now
        // instead of on the next frame.
        binding?.setBooking(selectedBus)
        binding?.executePendingBindings()
    }

    // Selected state lets the single-line detail texts scroll as a marquee.
    private fun enableMarquee() {
        binding?.detailText49?.isSelected = true
        binding?.detailText54?.isSelected = true
        binding?.detailText36?.isSelected = true
        binding?.detailText32?.isSelected = true
        binding?.detailText34?.isSelected = true
        binding?.detailText29?.isSelected = true
        binding?.detailText37?.isSelected = true
        binding?.detailText33?.isSelected = true
        binding?.detailText35?.isSelected = true
        binding?.detailText30?.isSelected = true
        binding?.detailText25?.isSelected = true
        binding?.detailText45?.isSelected = true
        binding?.detailText23?.isSelected = true
        binding?.detailText21?.isSelected = true
        binding?.detailText26?.isSelected = true
        binding?.detailText46?.isSelected = true
        binding?.detailText24?.isSelected = true
        binding?.detailText22?.isSelected = true
        binding?.detailText39?.isSelected = true
        binding?.detailText28?.isSelected = true
        binding?.detailText43?.isSelected = true
        binding?.detailText41?.isSelected = true
        binding?.detailText51?.isSelected = true
        binding?.detailText53?.isSelected = true
        binding?.detailText48?.isSelected = true
        binding?.detailText38?.isSelected = true
        binding?.detailText27?.isSelected = true
        binding?.detailText42?.isSelected = true
        binding?.detailText40?.isSelected = true
        binding?.detailText50?.isSelected = true
        binding?.detailText52?.isSelected = true
        binding?.detailText47?.isSelected = true
        binding?.detailText18?.isSelected = true
        binding?.detailText17?.isSelected = true
        binding?.detailText8?.isSelected = true
        binding?.detailText2?.isSelected = true
        binding?.detailText10?.isSelected = true
        binding?.detailText12?.isSelected = true
        binding?.detailText6?.isSelected = true
        binding?.detailText14?.isSelected = true
        binding?.detailText4?.isSelected = true
        binding?.detailText15?.isSelected = true
        binding?.detailText16?.isSelected = true
        binding?.detailText7?.isSelected = true
        binding?.detailText1?.isSelected = true
        binding?.detailText9?.isSelected = true
        binding?.detailText11?.isSelected = true
        binding?.detailText5?.isSelected = true
        binding?.detailText13?.isSelected = true
        binding?.detailText3?.isSelected = true
    }

    // Selects the bus whose number matches the typed text; clears the selection otherwise.
    private fun setupBusNumberWatcher() {
        binding?.autoCompleteView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Walks the list in order on each edit. With "KA01" selected and the text changed to
            // "KA02", the first entry "KA01" fails to match, so the selection is cleared and the
            // panel hidden. The next entry "KA02" then matches and is selected, and the user must
            // press the action button again to show the panel.
            override fun afterTextChanged(editable: Editable?) {
                if (busNumbers != null && busNumbers!!.size > 0) {
                    for (number in busNumbers!!) {
                        // Both sides are trimmed, so leading or trailing spaces typed by the user
                        // still match.
                        if (number.trim() == editable.toString().trim()) {
                            busSelected = true
                            // The trimmed number is the DAO key; return stops the walk at the
                            // first match.
                            selectedBus = database?.busConnectDao?.getBusDetail(number.trim())
                            return
                        } else if (busSelected) {
                            selectedBus = null
                            busSelected = false
                            if (binding?.contentLayout?.isShown == true) {
                                slideDownPanel()
                                binding?.contentLayout?.visibility = View.GONE
                            }
                        }
                    }
                } else selectedBus = null
            }
        })
    }

    /**
     * Anchored on the content scroll view; the non-null assertion throws if the binding has not
     * been inflated.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(binding?.contentScrollView!!, message, Snackbar.LENGTH_LONG).show()
    }
}
