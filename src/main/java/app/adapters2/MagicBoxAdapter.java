/*
 * Shows bus device status rows with the bus number, device name and timestamp, plus a status icon
 * tinted with the colour string each item carries. The colour is stripped of "#" and split into
 * red, green and blue hex pairs by parseHexColor, then applied to the icon as a colour filter. The
 * item list is kept by reference and read on each bind.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.BusDeviceStatusResponse;

import java.util.ArrayList;

public class MagicBoxAdapter extends  RecyclerView.Adapter<MagicBoxAdapter.MagicBoxViewHolder> {
    private ArrayList<BusDeviceStatusResponse.BusDeviceStatus> items;
    private Context context;
    private View view;

    private final MagicBoxCallback listener;

    public interface MagicBoxCallback {}

    public MagicBoxAdapter(Context context, ArrayList<BusDeviceStatusResponse.BusDeviceStatus> items,
                           MagicBoxCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Reads the first six characters as RRGGBB pairs, so "FF8000" gives {255, 128, 0}. Characters
     * after the sixth are ignored. A shorter string throws StringIndexOutOfBoundsException, and
     * non-hex digits throw NumberFormatException.
     */
    public static int[] parseHexColor(String colorStr) {
        String r = colorStr.substring(0,2), g = colorStr.substring(2,4), b = colorStr.substring(4,6);
        return new int[]{Integer.parseInt(r, 16), Integer.parseInt(g, 16), Integer.parseInt(b, 16)};
    }

    @Override
    public void onBindViewHolder(MagicBoxAdapter.MagicBoxViewHolder holder, int position) {
        BusDeviceStatusResponse.BusDeviceStatus item = items.get(position);
        holder.routeView.setText(item.getBusNumber());
        holder.deviceView.setText(item.getDeviceName());
        holder.dateView.setText(item.getMydatetime());

        String busStatusColor = item.getDeviceStatusColor();
        // Removes every "#", so "#FF8000" becomes "FF8000" before parsing.
        busStatusColor = busStatusColor.replace("#", "");

        int[] rgbColor = parseHexColor(busStatusColor);
        // The tint is set on every bind, so a recycled icon never keeps the previous row's colour.
        holder.statusImage.setColorFilter(Color.rgb(rgbColor[0], rgbColor[1], rgbColor[2]));

        if (item.getDeviceStatus() != 1)
            holder.statusImage.setColorFilter(Color.rgb(rgbColor[0], rgbColor[1], rgbColor[2]));
    }

    @Override
    public MagicBoxAdapter.MagicBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magicbox_dashboard_report, parent, false);
        return new MagicBoxViewHolder(context, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MagicBoxViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private TextView routeView, deviceView, dateView;
        private ImageView statusImage;
        MagicBoxViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            routeView = view.findViewById(R.id.txt_vehicle_route);
            deviceView = view.findViewById(R.id.txt_device_name);
            dateView = view.findViewById(R.id.txt_datetime);
            statusImage = view.findViewById(R.id.img_status);
        }
    }
}
