/*
 * Gives typed access to the views of the content_add_customer layout and to two data-binding
 * variables, a click-handler object and a customer entity. Each static inflate or bind call hands
 * the layout resource id to ViewDataBinding, which builds the view tree and returns this binding
 * with one final field per view. The setters for the two variables are abstract, so a concrete
 * subclass decides how a new value reaches the views. The getters only return the last value
 * stored in the protected fields.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import galmevik.devtros.installmentsbookkeeper.AddCustomer;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

/**
 * Every view field is final and marked non-null, so it is assigned once in the constructor and
 * keeps the same view for the binding's lifetime.
 */
public abstract class ContentAddCustomerBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountNo;
    @NonNull
    public final Button btnAddCustomAdd;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText edAddCustomAddress;
    @NonNull
    public final EditText edAddCustomCnic;
    @NonNull
    public final EditText edAddCustomDate;
    @NonNull
    public final EditText edAddCustomInfo;
    @NonNull
    public final EditText edAddCustomJob;
    @NonNull
    public final EditText edAddCustomName;
    @NonNull
    public final CheckBox isMarried;
    @NonNull
    public final CheckBox isOwner;
    @NonNull
    public final EditText occupation;
    @NonNull
    public final EditText officeAddress;
    @NonNull
    public final CountryCodePicker officePhonePicker;
    @NonNull
    public final EditText phoneOffice;
    @NonNull
    public final ImageView phoneOfficeSearch;
    @NonNull
    public final EditText phoneResidence;
    @NonNull
    public final ImageView phoneResidenceSearch;
    @NonNull
    public final CountryCodePicker resPhonePicker;
    @NonNull
    public final EditText sonOf;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView tvAddCustomJob;
    /**
     * Starts as null and stays null until a subclass's setHandlers stores a value, so getHandlers
     * may return null.
     */
    @Bindable
    protected AddCustomer.MyClickHandlers mHandlers;
    /**
     * Same rule as mHandlers: null until set, and returned as-is by getUser.
     */
    @Bindable
    protected CustomEntity mUser;

    /**
     * The view arguments are matched by position to the fields below, so adding or reordering a
     * view means changing this parameter list and every caller together. The first three arguments
     * go unchanged to ViewDataBinding.
     */
    protected ContentAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText accountNo, Button btnAddCustomAdd, EditText code, EditText edAddCustomAddress,
            EditText edAddCustomCnic, EditText edAddCustomDate, EditText edAddCustomInfo,
            EditText edAddCustomJob, EditText edAddCustomName, CheckBox isMarried, CheckBox isOwner,
            EditText occupation, EditText officeAddress, CountryCodePicker officePhonePicker,
            EditText phoneOffice, ImageView phoneOfficeSearch, EditText phoneResidence,
            ImageView phoneResidenceSearch, CountryCodePicker resPhonePicker, EditText sonOf,
            TextView textView10, TextView textView11, TextView textView13, TextView tvAddCustomJob) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNo = accountNo;
        this.btnAddCustomAdd = btnAddCustomAdd;
        this.code = code;
        this.edAddCustomAddress = edAddCustomAddress;
        this.edAddCustomCnic = edAddCustomCnic;
        this.edAddCustomDate = edAddCustomDate;
        this.edAddCustomInfo = edAddCustomInfo;
        this.edAddCustomJob = edAddCustomJob;
        this.edAddCustomName = edAddCustomName;
        this.isMarried = isMarried;
        this.isOwner = isOwner;
        this.occupation = occupation;
        this.officeAddress = officeAddress;
        this.officePhonePicker = officePhonePicker;
        this.phoneOffice = phoneOffice;
        this.phoneOfficeSearch = phoneOfficeSearch;
        this.phoneResidence = phoneResidence;
        this.phoneResidenceSearch = phoneResidenceSearch;
        this.resPhonePicker = resPhonePicker;
        this.sonOf = sonOf;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView13 = textView13;
        this.tvAddCustomJob = tvAddCustomJob;
    }
    /**
     * Abstract, so the way a handler reaches the layout's listeners lives in the subclass. It
     * accepts null.
     */
    public abstract void setHandlers(@Nullable AddCustomer.MyClickHandlers handlers);
    @Nullable
    public AddCustomer.MyClickHandlers getHandlers() {
        return mHandlers;
    }

    /**
     * Accepts null. As with setHandlers, the subclass chooses how the entity reaches the views.
     */
    public abstract void setUser(@Nullable CustomEntity user);
    @Nullable
    public CustomEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ContentAddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentAddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is given to inflateInternal together with attachToRoot. When attachToRoot is
        // false the new view tree is not added to the parent.
        return ViewDataBinding.<ContentAddCustomerBinding>inflateInternal(inflater, R.layout.content_add_customer, root, attachToRoot, component);
    }
    @NonNull
    public static ContentAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form. It ends in the overload below with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentAddCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the returned root view is detached, and the caller
        // must add it to a container.
        return ViewDataBinding.<ContentAddCustomerBinding>inflateInternal(inflater, R.layout.content_add_customer, null, false, component);
    }
    public static ContentAddCustomerBinding bind(@NonNull View view) {
        // Same default-component choice as the inflate overloads, applied to a view that has
        // already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding built for this layout id being this type. A view from
        // another layout would make the cast fail with a ClassCastException.
        return (ContentAddCustomerBinding)bind(component, view, R.layout.content_add_customer);
    }
}
