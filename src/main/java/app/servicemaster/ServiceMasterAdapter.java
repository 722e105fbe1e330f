/*
 * Binds a list of stage detail records to rows that show only the fields that have text, with a
 * photo icon and an edit icon on each row. Tapping the photo opens a full-width, zoomable popup
 * that loads the image fresh from its URL, and tapping edit passes the row's record to the
 * listener given at construction. The adapter keeps at most one popup reference and dismisses any
 * popup still showing before it opens another.
 */
package app.servicemaster;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.StageDetailResponse;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ServiceMasterAdapter
        extends RecyclerView.Adapter<ServiceMasterAdapter.ServiceMasterViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the row count and contents follow whatever the caller's
     * list holds when rows are bound.
     */
    private final List<StageDetailResponse.StageDetail> items;
    /**
     * Shared across all rows, and showImageDialog overwrites it on every tap.
     */
    private Dialog dialog; // Class level dialog
    private final OnEditListener listener;

    public interface OnEditListener {
        void onEdit(StageDetailResponse.StageDetail item);
    }

    ServiceMasterAdapter(Context context,
                         List<StageDetailResponse.StageDetail> items,
                         OnEditListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    // ------------------- IMAGE POPUP (Single instance) -------------------
    private void showImageDialog(String imageUrl) {

        // Dismissing the previous popup first keeps two image dialogs from stacking when taps come
        // quickly.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so a back press or an outside tap does nothing, and the close icon
            // is the only way out.
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.documentimg_show);

            ZoomageView imageView =
                    dialog.findViewById(R.id.img_document);

            ImageView btnClose = dialog.findViewById(R.id.img_close);

            btnClose.setOnClickListener(v -> dialog.dismiss());

            // Both caches are skipped, so each opening downloads the image again and shows a
            // replaced file at the same URL.
            Glide.with(context)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);

            // A MATCH_PARENT width stretches the popup across the screen, while the height wraps
            // the image.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
            }

            dialog.show();

        } catch (Exception e) {
            // Any failure while building the popup is printed and swallowed, so the tap simply
            // shows nothing.
            e.printStackTrace();
        }
    }

    // ------------------- ViewHolder -------------------
    public static class ServiceMasterViewHolder extends RecyclerView.ViewHolder {

        private final TextView cityText, busNoText, entryDateText, expiryDateText, qtyText, remarksText;
        private final ImageView editButton;
        private final ImageView photoView;

        ServiceMasterViewHolder(View v) {
            super(v);
            busNoText = v.findViewById(R.id.txt_bus_no);
            cityText = v.findViewById(R.id.txt_city);
            photoView = v.findViewById(R.id.imgPhotoView);
            entryDateText   = v.findViewById(R.id.txt_entry_date);
            expiryDateText  = v.findViewById(R.id.txt_expiry_date);
            qtyText         = v.findViewById(R.id.txt_qty);
            remarksText     = v.findViewById(R.id.txt_remarks);
            editButton      = v.findViewById(R.id.txt_edit);
        }
    }

    // ------------------- Adapter Methods -------------------
    @Override
    public void onBindViewHolder(@NonNull ServiceMasterViewHolder h, int pos) {

        // Every field below sets its visibility in both branches because holders are recycled, and
        // otherwise a row could keep a hidden view or text from an earlier item. TextUtils.isEmpty
        // treats null and empty text alike, so either one hides the line. For example, with an
        // empty city and bus number 12, the city line goes GONE and the bus line reads "Bus No. :
        // 12".
        StageDetailResponse.StageDetail item = items.get(pos);

        /* City */
        if (!TextUtils.isEmpty(item.getCityName())) {
            h.cityText.setVisibility(View.VISIBLE);
            h.cityText.setText("City : " + item.getCityName());
        } else {
            h.cityText.setVisibility(View.GONE);
        }

        /* Bus Number */
        if (!TextUtils.isEmpty(item.getBusNumber())) {
            h.busNoText.setVisibility(View.VISIBLE);
            h.busNoText.setText("Bus No. : " + item.getBusNumber());
        } else {
            h.busNoText.setVisibility(View.GONE);
        }

        /* Entry Date */
        if (!TextUtils.isEmpty(item.getEntryDate())) {
            h.entryDateText.setVisibility(View.VISIBLE);
            h.entryDateText.setText("Entry Date : " + item.getEntryDate());
        } else {
            h.entryDateText.setVisibility(View.GONE);
        }

        /* Expiry Date */
        if (!TextUtils.isEmpty(item.getExpiryDate())) {
            h.expiryDateText.setVisibility(View.VISIBLE);
            h.expiryDateText.setText("Expiry Date : " + item.getExpiryDate());
        } else {
            h.expiryDateText.setVisibility(View.GONE);
        }

        /* Quantity */
        if (!TextUtils.isEmpty(item.getQuantity())) {
            h.qtyText.setVisibility(View.VISIBLE);
            h.qtyText.setText("Qty : " + item.getQuantity());
        } else {
            h.qtyText.setVisibility(View.GONE);
        }

        /* Remarks */
        if (!TextUtils.isEmpty(item.getRemarks())) {
            h.remarksText.setVisibility(View.VISIBLE);
            h.remarksText.setText("Remarks : " + item.getRemarks());
        } else {
            h.remarksText.setVisibility(View.GONE);
        }

        /* Image */
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            // The icon appears only when a URL exists, and its click listener is set either way,
            // but a GONE view cannot be tapped. Both listeners are replaced on each bind, so they
            // capture the item now at this position.
            h.photoView.setVisibility(View.VISIBLE);
        } else {
            h.photoView.setVisibility(View.GONE);
        }

        // Single tap → image dialog
        h.photoView.setOnClickListener(v ->
                showImageDialog(item.getImageUrl())
        );

        // Edit button → listener callback
        h.editButton.setOnClickListener(v ->
                listener.onEdit(item)
        );
    }

    @NonNull
    @Override
    public ServiceMasterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return new ServiceMasterViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_service_master_list, parent, false));
    }

    @Override
    public int getItemCount() { return items.size(); }
}
