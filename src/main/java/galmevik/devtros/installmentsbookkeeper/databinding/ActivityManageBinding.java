/*
 * Gives typed access to the six TextView entries of the manage screen and to the click-handler
 * object wired to them. It also provides inflate and bind factories for activity_manage.
 * setHandlers is left to a concrete subclass that stores into mHandlers and refreshes the entries'
 * listeners, and getHandlers reads the stored value back. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.Manage;

public abstract class ActivityManageBinding extends ViewDataBinding {
    @NonNull
    public final TextView cheques;
    @NonNull
    public final TextView customer;
    @NonNull
    public final TextView firms;
    @NonNull
    public final TextView guarantor;
    @NonNull
    public final TextView products;
    @NonNull
    public final TextView salesman;

    @Bindable
    protected Manage.MyClickHandlers mHandlers;

    protected ActivityManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView cheques, TextView customer, TextView firms, TextView guarantor, TextView products,
          TextView salesman) {
        // Passes the local field count through. The subclass supplies 0 because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.cheques = cheques;
        this.customer = customer;
        this.firms = firms;
        this.guarantor = guarantor;
        this.products = products;
        this.salesman = salesman;
    }

    /**
     * Implementations store the handler and queue a rebind, so the six listeners pick up the new
     * target.
     */
    public abstract void setHandlers(@Nullable Manage.MyClickHandlers handlers);


    @Nullable
    public Manage.MyClickHandlers getHandlers() {
        // Returns the last value given to setHandlers, or null.
        return mHandlers;
    }

    @NonNull
    public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_manage. root gives layout parameters, and it also receives the view
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityManageBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is detached.
        return ViewDataBinding.<ActivityManageBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_manage, null, false, component);
    }


    public static ActivityManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from activity_manage.
        return (ActivityManageBinding)bind(component, view, galmevik.devtros.installmentsbookkeeper.R.layout.activity_manage);
    }
}
