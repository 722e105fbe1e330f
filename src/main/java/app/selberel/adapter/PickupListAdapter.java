/*
 * Lists pickup and drop points and lets the user edit or delete each one. Editing is handed to the
 * listener. Deleting is done here: a request is sent through an API interface built from the
 * shared Retrofit client, and the activity's window ignores touches until a response or failure
 * arrives. After a confirmed delete, the user's OK reloads the list through the activity. Whether
 * delete sends anything at all depends on two flags given to the constructor.
 */
package app.selberel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.PickUpDropListingActivity;
import com.galnofen.its.busconnect.selberel.api.ApiInterfaceSelbeRel;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.DeletePickupDropResponse;
import com.galnofen.its.busconnect.selberel.api.responseroutemaster.SelbeRelPickupResponse;

import java.util.List;

import app.network.ApiClient;
import api.request.PickupSlotRequest;
import app.session.SessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PickupListAdapter extends RecyclerView.Adapter<PickupListAdapter.PickupViewHolder> {

    private final OnPickupActionListener clickListener;
    private final List<SelbeRelPickupResponse.SelectedPickupDrop> pickups;
    private final Context context;
    private final ApiInterfaceSelbeRel selbeRelApi;
    private final SessionPrefs sessionManager;
    /**
     * The value "1" here, together with pendingFlag "0", turns the delete button into a notice. It
     * is also passed back to the activity when the list is reloaded after a delete.
     */
    private final String editAllowedFlag;
    /**
     * Compared with "0" to choose the notice path; otherwise it is sent in the delete request.
     */
    private final String pendingFlag;
    private final String selbeRelId;
    private final String userId;
    private final String companyId;
    private final PickUpDropListingActivity activity;

    public interface OnPickupActionListener {
        void onItemAction(SelbeRelPickupResponse.SelectedPickupDrop pickup, int position);
    }

    PickupListAdapter(Context context, List<SelbeRelPickupResponse.SelectedPickupDrop> pickups,
                      String userId, String companyId,PickUpDropListingActivity activity,
                      OnPickupActionListener clickListener,String editAllowedFlag,
                      String pendingFlag,String selbeRelId) {
        this.context = context;
        this.pickups = pickups;
        // Created once per adapter from the shared client and reused for every delete.
        this.selbeRelApi = ApiClient.getRetrofit().create(ApiInterfaceSelbeRel.class);
        // Read at delete time for the verification value that leads each request.
        this.sessionManager = new SessionPrefs(context);
        this.userId = userId;
        this.companyId = companyId;
        this.activity = activity;
        this.clickListener = clickListener;
        this.editAllowedFlag = editAllowedFlag;
        this.pendingFlag = pendingFlag;
        this.selbeRelId = selbeRelId;
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE before enqueueing the request. Both onResponse and onFailure clear
     * it first, so touches come back on every outcome, including an unsuccessful HTTP status. The
     * window calls are wrapped so an exception there is only printed and does not stop the request
     * or the handling of its result.
     */
    private void deletePickup(PickupSlotRequest request) {
        // Block touches while the request is running
        try {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        selbeRelApi.DeletePickupDrop(request)
                .enqueue(new Callback<DeletePickupDropResponse>() {
                    @Override
                    public void onResponse(Call<DeletePickupDropResponse> call, Response<DeletePickupDropResponse> response) {
                        try {
                            activity.getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (response.isSuccessful() && response.body() != null) {
                            // The success dialog needs all three: status "1", a non-null data part
                            // and at least one route time city entry. If the status is "1" but
                            // that list is empty, the server's message is shown instead and the
                            // list is not reloaded.
                            if (response.body().getStatus().equals("1") && response.body().getData() != null && response.body().getData().getRouteTimeCity().size() > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Pickup Delete Successfully");
                                builder.setTitle("Delete Pickup");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.cancel();
                                    // The reload happens only when the user confirms, and it
                                    // passes the same edit flag this adapter was built with.
                                    activity.loadPickupDropList(editAllowedFlag);

                                });
                                AlertDialog alert = builder.create();
                                alert.show();

                            } else {
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    // Shows the server's own message in a dialog with no reload,
                                    // so the list stays as it was.
                                    builder.setMessage(response.body().getMessage());
                                    builder.setTitle("Delete Pickup");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.cancel();
                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // Reached when the HTTP status is not successful or the body is null.
                            // onFailure below shows the same text for network or conversion
                            // errors.
                            Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<DeletePickupDropResponse> call, Throwable t) {
                        try {
                            activity.getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(context, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();

                    }

                });

    }

    @NonNull
    @Override
    public PickupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pickup_list, parent, false);
        return new PickupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickupViewHolder holder, int position) {
        holder.timeText.setText(pickups.get(position).getPSIDepartTime());
        holder.typeText.setText(pickups.get(position).getPickupDrop());
        holder.landmarkText.setText(pickups.get(position).getPMLandMark());
        holder.croText.setText(pickups.get(position).getPSIPickupManPhone());
        holder.nameText.setText(pickups.get(position).getPMPickupName());

        // The edit button forwards the item and its position to the listener. Unlike delete, it is
        // not gated by the flags.
        holder.bindEditClick(pickups.get(position), clickListener, position);

        holder.deleteButton.setOnClickListener(view -> {
            // For example, editAllowedFlag "1" with pendingFlag "0" shows the notice and sends
            // nothing. editAllowedFlag "1" with pendingFlag "1", or editAllowedFlag "0" with any
            // pendingFlag, builds and sends the delete request. Both flags must be non-null,
            // because equals is called on them.
            if (editAllowedFlag.equals("1") && pendingFlag.equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Please Click on Load & Save for Updating Datewise Pickup Drop\n");
                builder.setTitle("Edit Pickup Drop");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", (dialog, which) -> {
                    dialog.cancel();
                });

                AlertDialog alert = builder.create();
                alert.show();
            } else {

                // The argument order must match the PickupSlotRequest constructor. The "5",
                // pendingFlag and selbeRelId are sent as given, and the ids come from the row
                // being bound.
                PickupSlotRequest request = new PickupSlotRequest(sessionManager.getSelbeRelVerifyCall(), userId, companyId, pickups.get(position).getCMCityID(), pickups.get(position).getPSMPickupID(), pickups.get(position).getPSIId(), pickups.get(position).getPMPickupID(), "5", pendingFlag, selbeRelId);

                deletePickup(request);
            }

        });
    }

    @Override
    public int getItemCount() {
        return pickups.size();
    }

    /**
     * Holds the row's views, found once by id. Only the edit button's listener is set through
     * bindEditClick; the delete button's listener is set in onBindViewHolder because it needs the
     * adapter's flags and API.
     */
    public static class PickupViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeText;
        private final ImageView deleteButton;
        private final TextView typeText;
        private final TextView landmarkText;
        private final ImageView editButton;
        private final TextView nameText;
        private final TextView croText;

        PickupViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_pickup_time);
            typeText = itemView.findViewById(R.id.txt_pickup_type);
            landmarkText = itemView.findViewById(R.id.txt_landmark);
            croText = itemView.findViewById(R.id.txt_cro);
            nameText = itemView.findViewById(R.id.txt_pickup_name);
            deleteButton = itemView.findViewById(R.id.img_delete);
            editButton = itemView.findViewById(R.id.img_edit);
        }

        void bindEditClick(SelbeRelPickupResponse.SelectedPickupDrop pickup,
                           OnPickupActionListener listener, int position) {
            editButton.setOnClickListener(view -> listener.onItemAction(pickup, position));
        }
    }
}
