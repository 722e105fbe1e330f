/*
 * Lays out passenger bookings as one flat list in which each branch adds a title row, its booking
 * rows and a total row. The constructor walks the branches in the order of the name list. It
 * flattens their bookings into allItems and records, as strings, the position of every title and
 * total row. getItemViewType matches a position against those two lists. onBindViewHolder uses the
 * same lists to find the branch name for a title, the booking index for a data row, and the branch
 * whose sums a total row shows.
 */
package app.adapters2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.api.response.PassengerBookingResponse.PassengerBooking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class BranchWiseInquiryAdapter extends RecyclerView.Adapter {
    LinkedHashMap<String, List<PassengerBooking>> branchMap = new LinkedHashMap<>();
    List<String> branchNames = new ArrayList<>();
    private final Context context;
    ArrayList<PassengerBooking> allItems = new ArrayList<>();
    /**
     * These are the view type ids returned by getItemViewType. In onCreateViewHolder, any value
     * other than title or total inflates the booking layout.
     */
    private static int TYPE_TITLE = 1;
    private static int TYPE_DATA = 2;
    private static int TYPE_TOTAL = 3;
    private int totalCount = 0;
    /**
     * Row positions are stored as decimal strings and compared as strings. Entry k of
     * titlePositions is branch k's first row, and entry k of totalPositions is its last row.
     */
    private List<String> titlePositions = new ArrayList<>();
    private List<String> totalPositions = new ArrayList<>();
    /**
     * dataBeforeGroup and groupCounter are used only while the constructor computes positions.
     * titlesBound and totalsBound count binds and feed log lines and the value passed to bindData.
     */
    private int dataBeforeGroup = 0,titlesBound = 0,totalsBound = 0,groupCounter = 1;

    /**
     * The name list must have at least as many entries as the map, and each of those first names
     * must be a key. A missing key hands null to allItems.addAll, which throws.
     */
    public BranchWiseInquiryAdapter(Context context, LinkedHashMap<String, List<PassengerBooking>> branchMap, List<String> long_branch_names) {
        this.branchMap = branchMap;
        this.context = context;
        this.branchNames = long_branch_names;


        // One title row and one total row per branch, plus its data rows
        totalCount += branchMap.size() + this.branchMap.size();


        // The first branch's title is always row 0.
        titlePositions.add("0");
        for (int i = 0; i < this.branchMap.size(); i++) {
            List<PassengerBooking> newList = this.branchMap.get(this.branchNames.get(i));

            allItems.addAll(this.branchMap.get(this.branchNames.get(i)));

            totalCount += newList.size();

            // Branch i's total row comes after all earlier data rows, its own data rows and 2i+1
            // title and total rows. With branches of 2 and 3 bookings, the totals land at 3 and 8
            // and the titles at 0, 4 and 9.
            totalPositions.add(String.valueOf((dataBeforeGroup + newList.size()) + (groupCounter + i)));

            // The next branch's title directly follows this branch's total. The entry added for
            // the last branch equals totalCount, one past the final row, so it is never bound.
            titlePositions.add(String.valueOf((dataBeforeGroup + newList.size()) + (groupCounter + i + 1)));

            dataBeforeGroup += newList.size();
            groupCounter++;
        }

        Log.e("GroupPositions : ", "BranchWiseInquiryAdapter: " + titlePositions.toString() + " - - " + totalPositions.toString() + " - - " + totalCount);
    }

    /**
     * A title row's index in titlePositions picks its branch name, so in the example position 4
     * names the second branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The running sums restart at each title. Every data row adds to them, and each total row
        // recomputes them from its own branch before printing them.
        if (getItemViewType(position) == TYPE_TITLE) {
            ((TitleViewHolder) holder).bindTitle(branchNames.get(titlePositions.indexOf(String.valueOf(position))), position);
            titlesBound++;

            Log.e("TAG", "onBindViewHolderTITLE: " + titlesBound);
            sumSeats = 0;
            sumFare = 0;
            sumSTax = 0;
            sumBkgFare = 0;

        } else if (getItemViewType(position) == TYPE_DATA) {
            Log.e("TAG", "onBindViewHolderDATA: " + titlesBound);
            // The data index subtracts every title and total row placed before this position. At
            // position 5, with 2 titles and 1 total before it, it reads allItems index 2.
            PassengerBooking data = allItems.get(position - (rowsBefore(titlePositions, position) + rowsBefore(totalPositions, position)));

            // A total row rebuilds these sums from its own branch list. So if scrolling binds rows
            // out of order, or binds a row twice, the printed totals do not change.
            sumSeats += data.getJMTotalPassengers();
            sumFare += data.getFare();
            sumSTax += data.getSTAX();
            sumBkgFare += data.getBKGFARE();


            ((DataViewHolder) holder).bindData(data, position - titlesBound);
        } else if (getItemViewType(position) == TYPE_TOTAL) {
            sumSeats = 0;
            sumFare = 0;
            sumSTax = 0;
            sumBkgFare = 0;
            // totalPositions.indexOf maps the row back to its branch. In the example, position 8
            // is index 1, so it sums the second branch's bookings.
            for (PassengerBooking item : branchMap.get(branchNames.get(totalPositions.indexOf(String.valueOf(position))))) {
                sumSeats += item.getJMTotalPassengers();
                sumFare += item.getFare();
                sumSTax += item.getSTAX();
                sumBkgFare += item.getBKGFARE();
            }
            ((TotalViewHolder) holder).bindTotals("" + sumSeats, "" + String.format("%.2f", sumFare), "" + String.format("%.2f", sumSTax), "" + String.format("%.2f", sumBkgFare), position);
            totalsBound++;

            Log.e("TAG", "onBindViewHolderTITLE: " + totalsBound);
        }
    }

    int sumSeats = 0;
    double sumFare = 0, sumSTax = 0, sumBkgFare = 0;

    /**
     * Counts the stored positions strictly below position, which turns a list position into an
     * allItems index. In the example, position 6 has titles 0 and 4 and total 3 below it. That
     * gives index 3, the second booking of the second branch.
     */
    private int rowsBefore(List<String> positions, int position) {
        int count = 0;
        for (String p : positions) {
            if (Integer.parseInt(p) < position) {
                count++;
            }
        }
        return count;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_wise_inquiry_title_list, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_TOTAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_wise_inquiry_item_total, parent, false);
            return new TotalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_wise_inquiry_item_list, parent, false);
            return new DataViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        TextView pnr, user, totalSeats, seatsBooked, customerName, phone, city, pickup, dropoff, fare, sTax, bkgFare, type;

        DataViewHolder(View itemView) {
            super(itemView);
            pnr = itemView.findViewById(R.id.textViewPNRTkt);
            user = itemView.findViewById(R.id.textUser);
            totalSeats = itemView.findViewById(R.id.textTotalSeats);
            seatsBooked = itemView.findViewById(R.id.textSeats);
            customerName = itemView.findViewById(R.id.textCustomerName);
            phone = itemView.findViewById(R.id.textPhoneNum);
            city = itemView.findViewById(R.id.textCityName);
            pickup = itemView.findViewById(R.id.textPickupName);
            dropoff = itemView.findViewById(R.id.textDropoffName);
            fare = itemView.findViewById(R.id.textFare);
            sTax = itemView.findViewById(R.id.textSTax);
            bkgFare = itemView.findViewById(R.id.textBKGFare);
            type = itemView.findViewById(R.id.textType);

        }

        /**
         * The text views are marked selected so that a marquee ellipsize, if the layout sets one,
         * can scroll long values.
         */
        private void bindData(PassengerBooking data, int position) {
            pnr.setSelected(true);
            user.setSelected(true);
            customerName.setSelected(true);
            city.setSelected(true);
            pickup.setSelected(true);
            dropoff.setSelected(true);
            type.setSelected(true);

            // The PNR and ticket number share one view, as do the from and to cities, each pair
            // joined with " - ".
            pnr.setText(data.getJMPNRNO() + " - " + data.getJMTicketNo());
            user.setText(data.getBUMUserName());
            totalSeats.setText(String.valueOf("" + data.getJMTotalPassengers()));
            seatsBooked.setText((data.getSeatNo()));
            customerName.setText(data.getJMPassengerName());
            phone.setText(data.getJMPhone1());
            city.setText(data.getFromCity() + " - " + data.getToCity());
            pickup.setText(data.getPickUpName());
            dropoff.setText(data.getDropName());
            fare.setText("" + data.getFare());
            sTax.setText("" + data.getSTAX());
            bkgFare.setText("" + data.getBKGFARE());
            type.setText(data.getBookingType());
        }
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textViewBranchReportTitle);
        }

        private void bindTitle(String data, int position) {
            title.setSelected(true);
            title.setText(data);
        }
    }

    class TotalViewHolder extends RecyclerView.ViewHolder {
        TextView seats, fare, sTax, bkgFare;

        TotalViewHolder(View itemView) {
            super(itemView);
            seats = itemView.findViewById(R.id.textTotalBranchSeats);
            fare = itemView.findViewById(R.id.textFare);
            sTax = itemView.findViewById(R.id.textSTax);
            bkgFare = itemView.findViewById(R.id.textBKGFare);
        }

        /**
         * Writes its four strings, in order, to the seats, fare, sTax and bkgFare views, which is
         * the order onBindViewHolder passes them in.
         */
        private void bindTotals(String data, String type, String selected, String parent, int position) {
            seats.setText(data);
            fare.setText(type);
            sTax.setText(selected);
            bkgFare.setText(parent);

        }
    }

    @Override
    public int getItemViewType(int position) {
        boolean isTotalPosition = false;
        for (String totalPosition : totalPositions) {
            if (totalPosition.equals("" + position)) {
                isTotalPosition = true;
                break;
            }
        }

        boolean isTitlePosition = false;
        for (String titlePosition : titlePositions) {
            if (titlePosition.equals("" + position)) {
                isTitlePosition = true;
                break;
            }
        }

        // Title is checked before total, though the constructor never puts a position in both
        // lists, since each total sits one row before the next title. Any position in neither list
        // is a booking row.
        return isTitlePosition ? TYPE_TITLE : isTotalPosition ? TYPE_TOTAL : TYPE_DATA;
    }
}
