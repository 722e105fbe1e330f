package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.robolectric.Robolectric;

/** Test helpers: the way from the home screen into the finance screens, and their lists. */
final class FinanceScreens {
    private FinanceScreens() {
    }

    /** Logs in and opens the home screen's menu entry with this label. */
    static Activity fromHome(String label) {
        StubSession.login();
        return openMenu(label);
    }

    /** Logs the user in at that branch, as StubSession.login does for the seeded one, and opens the entry. */
    static Activity fromHome(String branchCode, String user, String label) {
        StubSession.login();
        Activity login = Robolectric.buildActivity(com.galnofen.its.busconnect.activity.BranchLoginActivity.class).setup().get();
        com.galnofen.its.busconnect.testsupport.Screens.type(login, com.galnofen.its.busconnect.R.id.rg_et_branchcode, branchCode);
        com.galnofen.its.busconnect.testsupport.Screens.type(login, com.galnofen.its.busconnect.R.id.rg_et_username, user);
        com.galnofen.its.busconnect.testsupport.Screens.type(login, com.galnofen.its.busconnect.R.id.rg_et_password, "pass123");
        login.findViewById(com.galnofen.its.busconnect.R.id.btn_login).performClick();
        StubSession.nextStarted(login);
        return openMenu(label);
    }

    private static Activity openMenu(String label) {
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Button entry = find(home.getWindow().getDecorView(), Button.class, label);
        assertNotNull("no home menu entry " + label, entry);
        entry.performClick();
        return StubSession.open(StubSession.nextStarted(home));
    }

    /** Clicks the view and opens the screen it starts. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return StubSession.open(StubSession.nextStarted(from));
    }

    /** Lays the screen out so that its lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
    }

    /** Waits for the list to hold rows, lays it out and returns its first row's view. */
    static View firstRow(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        StubSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotNull("no rows in the list", list.getAdapter());
        layout(activity);
        return list.getChildAt(0);
    }

    /** Waits for the list's rows, lays them out and returns the row showing text. */
    static View row(Activity activity, int listId, String text) {
        firstRow(activity, listId);
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of the view with that id in the row. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the suggestion with this text in an auto-complete field, as a tap on it does. */
    static void pick(Activity activity, int id, String text) {
        android.widget.AutoCompleteTextView field = activity.findViewById(id);
        StubSession.waitFor(() -> field.getAdapter() != null);
        field.setText(text);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }

    /** The first text field under root. */
    static android.widget.EditText findEdit(View root) {
        if (root instanceof android.widget.EditText) {
            return (android.widget.EditText) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that type under root whose text is text. */
    static <T extends TextView> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
