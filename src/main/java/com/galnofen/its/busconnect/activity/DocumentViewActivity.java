/*
 * Shows the document records passed in the "listDocument" extra through DocumentAdapter, and acts
 * as that adapter's action listener. onCreate inflates its layout into the base activity's
 * contentContainer and sets up the header. It titles the screen with the first record's document
 * type. The preview, download and share actions each use the record's document path as a URI,
 * handing it to a viewer app, DownloadManager or a share chooser.
 */
package com.galnofen.its.busconnect.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;
import com.galnofen.its.busconnect.api.response.DocumentListResponse;
import com.galnofen.its.busconnect.more.CrashReportHandler;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.DocumentAdapter;

/**
 * Lists the documents of one document type that DocumentActivity passes in "listDocument". A tap
 * on the preview opens the document, the download icon saves it to Downloads, and a row tap
 * shares its link.
 */
public class DocumentViewActivity extends BaseActivity implements DocumentAdapter.DocumentActionListener {

    private final String logTag = "DocumentViewActivity";
    /**
     * A separate BaseActivity object that only holds references to views found in this activity's
     * layout.
     */
    private final BaseActivity header = new BaseActivity();
    /**
     * Starts as an empty list, so when the extra is missing the adapter gets no rows and the title
     * falls back to "Documents".
     */
    private List<DocumentListResponse.DocumentRecord> documents = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.activity_document_view, contentContainer, true);
        // Replaces the process-wide default handler, so uncaught exceptions on any thread without
        // its own handler go to CrashReportHandler with this tag.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, logTag));

        header.backButton = findViewById(R.id.back_btn);
        header.dateText = findViewById(R.id.tv_dateday);
        header.headerLogo = findViewById(R.id.header_logo);
        header.dateText.setVisibility(View.GONE);
        findViewById(R.id.llDateAndNextContainer).setVisibility(View.GONE);
        header.backButton.setImageResource(R.drawable.ic_action_back);
        header.backButton.setOnClickListener(v -> finish());

        Bundle arguments = getIntent().getExtras();
        // The stored list is used only when the extra is present. Otherwise the empty list stays.
        if (arguments != null && arguments.getSerializable("listDocument") != null) {
            documents = (List<DocumentListResponse.DocumentRecord>) arguments.getSerializable("listDocument");
        }
        header.headerLogo.setText(documents.size() > 0 ? documents.get(0).getDocumentType() : "Documents");

        RecyclerView documentList = findViewById(R.id.recycler_document_view);
        documentList.setAdapter(new DocumentAdapter(this, documents, this));
    }

    @Override
    public void onPreview(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(document.getDocumentPath()),
                "PDF".equalsIgnoreCase(document.getDocumentFileType()) ? "application/pdf" : "image/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No Application available to view document", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDownload(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload) {
        Uri uri = Uri.parse(document.getDocumentPath());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(document.getDocumentType());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file is named after the last path segment of the URL, so
        // ".../docs/licence.pdf" becomes Downloads/licence.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // This toast appears when the download is queued, not when it finishes. The notification
        // set above reports completion.
        Toast.makeText(this, "Downloading " + document.getDocumentType(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShare(DocumentListResponse.DocumentRecord document, ImageView img, ImageView imgDownload) {
        // The link is shared as plain text, not the file itself. The chooser asks for a target app
        // on every share.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, document.getDocumentType());
        intent.putExtra(Intent.EXTRA_TEXT, document.getDocumentPath());
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
