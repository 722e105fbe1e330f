/*
 * Holds typed references to the twenty-five child views of the activity_branch_login layout plus
 * its LinearLayout root, so callers reach each widget through a field instead of repeated id
 * lookups. inflate builds the view tree from that layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each id in a fixed order and either returns a fully
 * populated instance or throws naming the first id it could not find. Every field is final and set
 * once by the private constructor, and bind calls that constructor only after all twenty-five
 * lookups returned non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class BranchLoginBinding {
    /**
     * Bound to R.id.Chk_ShowPassword_login. Several fields here are named differently from their
     * layout ids, so trace a field to the layout through the lookups in bind, not through the
     * field name.
     */
    public final CheckBox showPasswordCheck;
    public final ImageButton back_btn;
    /**
     * Bound to R.id.btn_login.
     */
    public final Button loginButton;
    /**
     * Bound to R.id.chkRememberMe.
     */
    public final CheckBox rememberMeCheck;
    public final TextView header_logo;
    public final ImageView img_referesh;
    public final LinearLayout lil_Header;
    public final LinearLayout llDateAndNextContainer;
    /**
     * Not looked up by id: this is the view handed to bind, cast to LinearLayout, and it is
     * reachable only through getRootView.
     */
    private final LinearLayout rootView;
    public final ProgressBar progressbar_login;
    public final RelativeLayout rel_pass;
    /**
     * Bound to R.id.rg_et_branchcode. passwordInput and usernameInput below come from
     * rg_et_password and rg_et_username in the same way.
     */
    public final EditText branchCodeInput;
    public final EditText passwordInput;
    public final EditText usernameInput;
    /**
     * Found by id beneath the root, so it is a descendant RelativeLayout and not the same object
     * as rootView.
     */
    public final RelativeLayout rlmain;
    public final ScrollView svLogin;
    public final TextView tv_dateday;
    public final TextView txt_clear_all;
    /**
     * Bound to R.id.txtCompanyName.
     */
    public final TextView companyNameText;
    public final TextView txt_date_exe;
    public final TextView txtNextDate;
    public final TextView txtNextDayChart;
    public final TextView txtPrevDate;
    public final TextView txtPreviousDateChart;
    /**
     * This field and the next are typed as plain View because bind does not cast them. Any widget
     * class carrying those ids is accepted, and only its presence is checked.
     */
    public final View view_next_date;
    public final View view_previous_date;

    /**
     * Parameters follow bind's lookup order with the root first, which differs from field order
     * only in where rootView sits. Runs of same-typed parameters, such as the eight TextViews near
     * the end, still compile if two arguments are swapped and then bind the wrong view, so match
     * each argument by name when adding a view.
     */
    private BranchLoginBinding(LinearLayout root, CheckBox chkShowPassword, ImageButton backBtn,
                               Button btnLogin, CheckBox chkRemember, TextView headerLogo,
                               ImageView imgRefresh, LinearLayout header, LinearLayout datePanel,
                               ProgressBar loginProgress, RelativeLayout passwordPanel, EditText branchCode,
                               EditText password, EditText username, RelativeLayout rootLayout,
                               ScrollView scrollView, TextView dateDay, TextView clearAll,
                               TextView companyName, TextView dateExecuted, TextView nextDate,
                               TextView nextDayChart, TextView prevDate, TextView prevDateChart,
                               View nextDateIndicator, View prevDateIndicator) {
        this.rootView = root;
        this.showPasswordCheck = chkShowPassword;
        this.back_btn = backBtn;
        this.loginButton = btnLogin;
        this.rememberMeCheck = chkRemember;
        this.header_logo = headerLogo;
        this.img_referesh = imgRefresh;
        this.lil_Header = header;
        this.llDateAndNextContainer = datePanel;
        this.progressbar_login = loginProgress;
        this.rel_pass = passwordPanel;
        this.branchCodeInput = branchCode;
        this.passwordInput = password;
        this.usernameInput = username;
        this.rlmain = rootLayout;
        this.svLogin = scrollView;
        this.tv_dateday = dateDay;
        this.txt_clear_all = clearAll;
        this.companyNameText = companyName;
        this.txt_date_exe = dateExecuted;
        this.txtNextDate = nextDate;
        this.txtNextDayChart = nextDayChart;
        this.txtPrevDate = prevDate;
        this.txtPreviousDateChart = prevDateChart;
        this.view_next_date = nextDateIndicator;
        this.view_previous_date = prevDateIndicator;
    }

    /**
     * Resolves the ids one by one, each inside the success branch of the one before, so the first
     * null result skips every remaining lookup and falls through to the shared throw. id is
     * reassigned just before each lookup so that the throw can report the id that failed.
     */
    public static BranchLoginBinding bind(View root) {
        int id = R.id.Chk_ShowPassword_login;
        // findChildViewById returns null when no view under root carries the id, and that null is
        // what the checks below test. The cast runs before the check and passes for null, but a
        // view of the wrong class with this id raises ClassCastException here instead of the
        // missing-view error.
        CheckBox chkShowPassword = (CheckBox) ViewBindings.findChildViewById(root, id);
        if (chkShowPassword != null) {
            id = R.id.back_btn;
            ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (backBtn != null) {
                id = R.id.btn_login;
                Button btnLogin = (Button) ViewBindings.findChildViewById(root, id);
                if (btnLogin != null) {
                    id = R.id.chkRememberMe;
                    CheckBox chkRemember = (CheckBox) ViewBindings.findChildViewById(root, id);
                    if (chkRemember != null) {
                        id = R.id.header_logo;
                        TextView headerLogo = (TextView) ViewBindings.findChildViewById(root, id);
                        if (headerLogo != null) {
                            id = R.id.img_referesh;
                            ImageView imgRefresh = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (imgRefresh != null) {
                                id = R.id.lil_Header;
                                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                if (header != null) {
                                    id = R.id.llDateAndNextContainer;
                                    LinearLayout datePanel = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (datePanel != null) {
                                        id = R.id.progressbar_login;
                                        ProgressBar loginProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                        if (loginProgress != null) {
                                            id = R.id.rel_pass;
                                            RelativeLayout passwordPanel = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                            if (passwordPanel != null) {
                                                id = R.id.rg_et_branchcode;
                                                EditText branchCode = (EditText) ViewBindings.findChildViewById(root, id);
                                                if (branchCode != null) {
                                                    id = R.id.rg_et_password;
                                                    EditText password = (EditText) ViewBindings.findChildViewById(root, id);
                                                    if (password != null) {
                                                        id = R.id.rg_et_username;
                                                        EditText username = (EditText) ViewBindings.findChildViewById(root, id);
                                                        if (username != null) {
                                                            id = R.id.rlmain;
                                                            RelativeLayout rootLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                                                            if (rootLayout != null) {
                                                                id = R.id.svLogin;
                                                                ScrollView svLogin = (ScrollView) ViewBindings.findChildViewById(root, id);
                                                                if (svLogin != null) {
                                                                    id = R.id.tv_dateday;
                                                                    TextView tvDateday = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (tvDateday != null) {
                                                                        id = R.id.txt_clear_all;
                                                                        TextView txtClearAll = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (txtClearAll != null) {
                                                                            id = R.id.txtCompanyName;
                                                                            TextView txtCompany = (TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (txtCompany != null) {
                                                                                id = R.id.txt_date_exe;
                                                                                TextView txtDateExe = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (txtDateExe != null) {
                                                                                    id = R.id.txtNextDate;
                                                                                    TextView txtNextDate = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (txtNextDate != null) {
                                                                                        id = R.id.txtNextDayChart;
                                                                                        TextView txtNextDayChart = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                        if (txtNextDayChart != null) {
                                                                                            id = R.id.txtPrevDate;
                                                                                            TextView txtPrevDate = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                            if (txtPrevDate != null) {
                                                                                                id = R.id.txtPreviousDateChart;
                                                                                                TextView txtPrevDateChart = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                if (txtPrevDateChart != null) {
                                                                                                    id = R.id.view_next_date;
                                                                                                    // Left uncast because view_next_date and
                                                                                                    // view_previous_date are stored as plain View.
                                                                                                    View viewNextDate = ViewBindings.findChildViewById(root, id);
                                                                                                    if (viewNextDate != null) {
                                                                                                        id = R.id.view_previous_date;
                                                                                                        View viewPrevDate = ViewBindings.findChildViewById(root, id);
                                                                                                        if (viewPrevDate != null) {
                                                                                                            // The root is cast to LinearLayout only here, after
                                                                                                            // every child was found. When the layout both lacks
                                                                                                            // a child and has a root of another type, the
                                                                                                            // missing child is reported first, and a wrong root
                                                                                                            // alone fails with ClassCastException.
                                                                                                            return new BranchLoginBinding(
                                                                                                                    (LinearLayout) root,
                                                                                                                    chkShowPassword,
                                                                                                                    backBtn,
                                                                                                                    btnLogin,
                                                                                                                    chkRemember,
                                                                                                                    headerLogo,
                                                                                                                    imgRefresh,
                                                                                                                    header,
                                                                                                                    datePanel,
                                                                                                                    loginProgress,
                                                                                                                    passwordPanel,
                                                                                                                    branchCode,
                                                                                                                    password,
                                                                                                                    username,
                                                                                                                    rootLayout,
                                                                                                                    svLogin,
                                                                                                                    tvDateday,
                                                                                                                    txtClearAll,
                                                                                                                    txtCompany,
                                                                                                                    txtDateExe,
                                                                                                                    txtNextDate,
                                                                                                                    txtNextDayChart,
                                                                                                                    txtPrevDate,
                                                                                                                    txtPrevDateChart,
                                                                                                                    viewNextDate,
                                                                                                                    viewPrevDate);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id still holds that first missing id.
        // Later ids are never checked. For example, if both loginButton and rlmain are missing, only
        // loginButton is reported, because it is looked up earlier.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    /**
     * Shortcut with no parent and no attaching. Because the inflater receives a null parent, it
     * creates no LayoutParams from the layout_ attributes on the XML root.
     */
    public static BranchLoginBinding inflate(LayoutInflater inflater) {
        // Passing attach as false is required here, since the overload calls addView on parent
        // whenever attach is true, and parent is null.
        return inflate(inflater, null, false);
    }

    /**
     * When attach is true, parent must be non-null because parent.addView is called on it. When
     * attach is false, parent may be null and is used only by the inflater to build layout params
     * for the root.
     */
    public static BranchLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false so that the return value is the layout's own root, the view
        // that bind needs. With true, LayoutInflater would return parent instead. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_branch_login, parent, false);
        // The view is added before bind runs, so if bind throws for a missing id, the half-bound
        // view is already inside parent.
        if (attach) {
            parent.addView(root);
        }
        // Lookups search the inflated tree the same way whether or not it was just attached.
        return bind(root);
    }

    /**
     * Returns the object bind received as root, already cast to LinearLayout.
     */
    public LinearLayout getRootView() {
        return rootView;
    }
}
