/*
 * Binds a view tree with a RelativeLayout root that holds a ViewPager and a TabLayout, and exposes
 * the root again as sheetLayout. Only bind is offered, so the caller supplies a root that is
 * already inflated. bind finds the two children by id, pager first, and throws naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

public final class SendSmsBottomSheetBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sheetLayout;

  @NonNull
  public final ViewPager bottomSheetViewpager;

  @NonNull
  public final TabLayout tabLayoutSendSms;

  private SendSmsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sheetLayout, @NonNull ViewPager bottomSheetViewpager,
      @NonNull TabLayout tabLayoutSendSms) {
    this.rootView = rootView;
    this.sheetLayout = sheetLayout;
    this.bottomSheetViewpager = bottomSheetViewpager;
    this.tabLayoutSendSms = tabLayoutSendSms;
  }

  @NonNull
  public static SendSmsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sheetLayout is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException ahead of the missing-view check.
      RelativeLayout sheetLayout = (RelativeLayout) rootView;

      id = R.id.bottom_sheet_viewpager;
      ViewPager bottomSheetViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetViewpager == null) {
        break missingId;
      }

      id = R.id.tabLayout_sendSMS;
      TabLayout tabLayoutSendSms = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSendSms == null) {
        break missingId;
      }

      return new SendSmsBottomSheetBinding((RelativeLayout) rootView, sheetLayout,
          bottomSheetViewpager, tabLayoutSendSms);
    }
    // For example, with the pager present but the tabs absent, id is R.id.tabLayout_sendSMS and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
