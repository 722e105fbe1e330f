/*
 * Binds the navigation drawer screen, whose root must be a DrawerLayout, and wraps two included
 * layouts in their own binding classes next to the NavigationView. inflate creates the tree and
 * calls bind. bind finds each child by id, binds each include as soon as its container is found,
 * and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.galnofen.its.busconnect.R;

public final class NavigationDrawerBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the view with id app_bar_layout, created by ToolbarLayoutBinding.bind
   * inside this class's bind.
   */
  @NonNull
  public final ToolbarLayoutBinding appBarLayout;

  /**
   * Same DrawerLayout as rootView: both are taken by casting the root, once here and again when
   * the constructor is called.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainMenuBinding menuLayout;

  @NonNull
  public final NavigationView navView;

  private NavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull ToolbarLayoutBinding appBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull MainMenuBinding menuLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.menuLayout = menuLayout;
    this.navView = navView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create matching layout params;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The child binding is built right after its container is found, so any exception from
      // ToolbarLayoutBinding.bind surfaces before menu_layout and nav_view are searched.
      ToolbarLayoutBinding binding_appBarLayout = ToolbarLayoutBinding.bind(appBarLayout);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_layout;
      View menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }
      MainMenuBinding binding_menuLayout = MainMenuBinding.bind(menuLayout);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new NavigationDrawerBinding((DrawerLayout) rootView, binding_appBarLayout, drawerLayout,
          binding_menuLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
