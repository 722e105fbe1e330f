/*
 * Wraps the main menu's ScrollView root and its menu_list LinearLayout. There is no inflate, so
 * bind must be given a view that is already inflated, such as the one included in the drawer
 * layout. bind throws NullPointerException naming menu_list when that child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galnofen.its.busconnect.R;

/**
 * Binds the home screen's main menu (main_menu), included in activity_navigation_drawer.
 */
public final class MainMenuBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout menuList;

  private MainMenuBinding(@NonNull ScrollView rootView, @NonNull LinearLayout menuList) {
    this.rootView = rootView;
    this.menuList = menuList;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    LinearLayout menuList = ViewBindings.findChildViewById(rootView, R.id.menu_list);
    if (menuList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menu_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the child check, so a missing menu_list is reported before a root that
    // is not a ScrollView.
    return new MainMenuBinding((ScrollView) rootView, menuList);
  }
}
