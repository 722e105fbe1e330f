/*
 * Shows a bus's documents grouped by type in a two-column grid, and opens DocumentViewActivity
 * with the documents of the type that is tapped. The bus comes from the "BusNo" and "BusID" intent
 * extras or from picking a number in the autocomplete field. The field's choices and the lookup
 * from number to id come from the local BusConnectDatabase. Each load sends the bus id and the
 * session's company id to GetBusDocuments, then replaces the shared documents list and the grid
 * adapter, and the item-click handler reads from that list. A reply with a status other than 1, or
 * with no data, shows the server's message and clears the grid when OK is pressed.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.response.DocumentListResponse;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.more.LoadingDialog;
import com.galnofen.its.busconnect.more.SearchableArrayAdapter;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import app.adapters2.TextItemAdapter;
import app.network.ApiClient;
import app.request.BusCompanyRequest;
import app.session.SessionPrefs;
import app.ui.binding.DocumentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentActivity extends BaseActivity {
    private final String logTag = "DocumentActivity";
    private DocumentBinding binding;
    private SessionPrefs sessionManager;
    private Bundle arguments;
    private String busNumber;
    /**
     * Holds the most recent load. It is replaced on each successful reply and read later by the
     * tap handler to filter by type.
     */
    private List<DocumentListResponse.DocumentRecord> documents;
    /**
     * Distinct document types in the order they first appear, used as the grid items.
     */
    private List<String> busDocumentTypes;
    /**
     * Stays 0 when the BusID extra is missing or empty. Picking a bus number overwrites it.
     */
    private int busId;
    private BusConnectDatabase database;

    private ApiInterface apiService;
    private final BaseActivity header = new BaseActivity();
    private TextItemAdapter documentAdapter;
    private final LoadingDialog loader = new LoadingDialog(this);

    public DocumentActivity() {
    }

    /**
     * Reads busId at the time it is called, so callers must set busId before calling it.
     */
    private void loadDocuments() {
        loader.show();
        BusCompanyRequest busRequest = new BusCompanyRequest(busId, sessionManager.getCompanyId());
        apiService.GetBusDocuments(busRequest).enqueue(new Callback<DocumentListResponse>() {
            @Override
            public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                loader.dismiss();
                Toast.makeText(DocumentActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                loader.dismiss();
                // A transport-level problem shows a generic toast and leaves whatever grid is
                // already on screen.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(DocumentActivity.this, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
                } else if (response.body().getStatus() == 1 && response.body().getData() != null && response.body().getData().size() > 0) {
                    documents = response.body().getData();
                    busDocumentTypes = new ArrayList<>();
                    if (documents != null && documents.size() > 0) {
                        for (int i = 0; i < documents.size(); i++) {
                            // Duplicates are dropped by a linear search, so the types ["RC",
                            // "Permit", "RC"] give ["RC", "Permit"].
                            if (!busDocumentTypes.contains(documents.get(i).getDocumentType())) {
                                busDocumentTypes.add(documents.get(i).getDocumentType());
                            }
                        }
                        // A new adapter is built on each load, and its click handler reads the
                        // documents field as it stands at click time.
                        documentAdapter = new TextItemAdapter(busId, DocumentActivity.this, busDocumentTypes, new TextItemAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item, int position) {
                                ArrayList<DocumentListResponse.DocumentRecord> tempDoc = new ArrayList<>();
                                for (int i = 0; i < documents.size(); i++) {
                                    // Only documents of the tapped type that have a non-null file
                                    // type are passed on, so a type whose entries all lack a file
                                    // type shows the snackbar instead.
                                    if (documents.get(i).getDocumentType().equals(item) && documents.get(i).getDocumentFileType() != null) {
                                        tempDoc.add(documents.get(i));
                                    }
                                }
                                if (tempDoc.size() > 0) {
                                    Intent intent = new Intent(DocumentActivity.this, DocumentViewActivity.class);
                                    // The filtered list is sent as a Serializable ArrayList extra.
                                    intent.putExtra("listDocument", tempDoc);
                                    // The "busId" extra carries the tapped item's grid position,
                                    // not the bus id.
                                    intent.putExtra("busId", position);
                                    startActivity(intent);
                                } else {
                                    Snackbar.make(binding.relativeLayout, "No Document Available.", Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        });

                        binding.recyclerDocument.setAdapter(documentAdapter);
                    }
                } else {
                    // Reached when the status is not 1 or the data is empty. Pressing OK removes
                    // the adapter, so the types of the previously loaded bus disappear.
                    AlertDialog.Builder builder = new AlertDialog.Builder(DocumentActivity.this);
                    builder.setMessage(response.body().getMessage());
                    builder.setTitle("View Documents");
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            binding.recyclerDocument.setAdapter(null);
                        }
                    });

                    AlertDialog alert = builder.create();
                    // The dialog is not shown if the activity is finishing, because a window
                    // cannot be added to an activity that is going away.
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DocumentBinding.inflate(layoutInflater, this.contentContainer, true);

        // Replaces the process-wide default handler each time this screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);

        header.backButton = findViewById(R.id.back_btn);
        header.dateText = findViewById(R.id.tv_dateday);
        header.headerLogo = findViewById(R.id.header_logo);
        // The date row is hidden and the header logo text doubles as the title "Documents".
        header.dateText.setVisibility(View.GONE);
        header.headerLogo.setText("Documents");
        findViewById(R.id.llDateAndNextContainer).setVisibility(View.GONE);

        header.backButton.setImageResource(R.drawable.ic_action_back);
        // The back icon simply closes this screen, returning to whatever opened it.
        header.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        database = BusConnectDatabase.getInstance(this);

        // Two columns, so the document types fill the grid row by row.
        binding.recyclerDocument.setLayoutManager(new GridLayoutManager(this, 2));

        sessionManager = new SessionPrefs(DocumentActivity.this);

        arguments = getIntent().getExtras();
        if (arguments != null) {
            busNumber = arguments.getString("BusNo");
            // Parsed only when non-empty. Integer.parseInt throws NumberFormatException for
            // non-numeric text such as "12A".
            if (arguments.getString("BusID") != null && !Objects.equals(arguments.getString("BusID"), "")) {
                busId = Integer.parseInt(arguments.getString("BusID"));
            }
            binding.actvBusNo.setText(busNumber);
            // A session setting of "0" locks the field, so the user cannot switch to another bus.
            // Any other value leaves the field editable.
            if (sessionManager.getAllowToShowAllBusDocument().equals("0")) {
                binding.actvBusNo.setEnabled(false);
            }
            // A load happens only when extras are present. Without them, the grid stays empty
            // until a bus is picked.
            loadDocuments();
        }

        // Suggestions are attached only when the local table holds at least one bus number.
        List<String> BusNo=database.getBusConnectDao().getBusNumbers();
        if(BusNo!=null && BusNo.size()>0){
            SearchableArrayAdapter searchAdapter = new SearchableArrayAdapter(getApplicationContext(), R.layout.spinner_item, (ArrayList<String>)BusNo);
            binding.actvBusNo.setAdapter(searchAdapter);
        }

        binding.actvBusNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The id is looked up from the chosen text, then the keyboard is hidden before the
                // new bus's documents are loaded.
                busId=database.getBusConnectDao().getBusIdByNumber(binding.actvBusNo.getText().toString());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.actvBusNo.getWindowToken(), 0);
                loadDocuments();
            }
        });
    }
}
