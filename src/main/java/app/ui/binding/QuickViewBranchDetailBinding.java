/*
 * Gives direct access to the views of fragment_quick_view_branch_detail under a RelativeLayout
 * root, with getRoot returning that root. inflate builds the tree and passes it to bind. bind
 * looks up ten child views by id in order and throws, naming the first missing one. The filter
 * field, sorting row, list, empty-state text and totals are held as final references, and this
 * class attaches no behaviour to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

public final class QuickViewBranchDetailBinding {
  /**
   * The tree passed to bind, cast to RelativeLayout. It is a separate object from relativeSorting,
   * which is a child RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFilterText;

  @NonNull
  public final ImageView imgArrowSorting;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * Looked up by nodatafound_txt; the field name differs from the id in casing and word split.
   */
  @NonNull
  public final TextView nodataFoundTxt;

  @NonNull
  public final RecyclerView quickViewBranchDetailRecycler;

  @NonNull
  public final RelativeLayout relativeSorting;

  @NonNull
  public final TextView txtAmount;

  /**
   * Looked up by txt_label_soring, spelled that way in the layout. Renaming the field alone does
   * not change the id it is found by.
   */
  @NonNull
  public final TextView txtLabelSorting;

  @NonNull
  public final TextView txtTotalSeats;

  /**
   * Typed as plain View, so any widget with id view_color satisfies bind.
   */
  @NonNull
  public final View viewColor;

  /**
   * Private, so instances exist only after bind has found all ten views; the parameter order
   * matches bind's lookup order.
   */
  private QuickViewBranchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFilterText, @NonNull ImageView imgArrowSorting,
      @NonNull LinearLayout llBottomContainer, @NonNull TextView nodataFoundTxt,
      @NonNull RecyclerView quickViewBranchDetailRecycler,
      @NonNull RelativeLayout relativeSorting, @NonNull TextView txtAmount,
      @NonNull TextView txtLabelSorting, @NonNull TextView txtTotalSeats, @NonNull View viewColor) {
    this.rootView = rootView;
    this.edtFilterText = edtFilterText;
    this.imgArrowSorting = imgArrowSorting;
    this.llBottomContainer = llBottomContainer;
    this.nodataFoundTxt = nodataFoundTxt;
    this.quickViewBranchDetailRecycler = quickViewBranchDetailRecycler;
    this.relativeSorting = relativeSorting;
    this.txtAmount = txtAmount;
    this.txtLabelSorting = txtLabelSorting;
    this.txtTotalSeats = txtTotalSeats;
    this.viewColor = viewColor;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Same object passed to bind, typed as RelativeLayout for callers that return it or add it to
    // a parent.
    return rootView;
  }

  @NonNull
  public static QuickViewBranchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_view_branch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickViewBranchDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // edt_filter_text is checked first, so a layout missing several views reports
      // edt_filter_text before the others.
      id = R.id.edt_filter_text;
      EditText edtFilterText = ViewBindings.findChildViewById(rootView, id);
      if (edtFilterText == null) {
        break missingId;
      }

      id = R.id.img_arrow_sorting;
      ImageView imgArrowSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSorting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.nodatafound_txt;
      TextView nodataFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (nodataFoundTxt == null) {
        break missingId;
      }

      id = R.id.quickViewBranchDetail_Recycler;
      RecyclerView quickViewBranchDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quickViewBranchDetailRecycler == null) {
        break missingId;
      }

      id = R.id.relative_sorting;
      RelativeLayout relativeSorting = ViewBindings.findChildViewById(rootView, id);
      if (relativeSorting == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_label_soring;
      TextView txtLabelSorting = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSorting == null) {
        break missingId;
      }

      id = R.id.txt_total_seats;
      TextView txtTotalSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSeats == null) {
        break missingId;
      }

      // Checked last; a layout missing only view_color passes the other nine lookups, then fails
      // here.
      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound root is of another type,
      // even after all ten lookups pass.
      return new QuickViewBranchDetailBinding((RelativeLayout) rootView, edtFilterText,
          imgArrowSorting, llBottomContainer, nodataFoundTxt, quickViewBranchDetailRecycler,
          relativeSorting, txtAmount, txtLabelSorting, txtTotalSeats, viewColor);
    }
    // Gives the readable resource name, such as <package>:id/txt_label_soring if that was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind or inflate unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
