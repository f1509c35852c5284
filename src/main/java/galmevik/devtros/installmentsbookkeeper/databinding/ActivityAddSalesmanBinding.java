/*
 * Gives typed access to the add-salesman screen layout and to the SalesmanEntity it displays. It
 * also provides static factories that inflate the activity_add_salesman layout or attach to a view
 * already inflated from it. The constructor registers the included content binding as contained,
 * so rebinds the child requests pass through this binding. setUser is left to a concrete subclass,
 * which stores into mUser, and getUser reads the value back. Overloads without a component
 * argument forward with DataBindingUtil's default component.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

public abstract class ActivityAddSalesmanBinding extends ViewDataBinding {
    @NonNull
    public final ContentAddSalesmanBinding content;

    @Bindable
    protected SalesmanEntity mUser;

    protected ActivityAddSalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ContentAddSalesmanBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Makes this binding the child's container, so rebind requests from the child are
        // forwarded here instead of being scheduled separately.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable SalesmanEntity user);


    @Nullable
    public SalesmanEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_add_salesman. root only supplies layout parameters unless attachToRoot
        // is true, in which case the view is also added to it.
        return ViewDataBinding.<ActivityAddSalesmanBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_salesman, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<ActivityAddSalesmanBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_salesman, null, false, component);
    }


    public static ActivityAddSalesmanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddSalesmanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from activity_add_salesman, since the result is cast to
        // this type.
        return (ActivityAddSalesmanBinding)bind(component, view, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_salesman);
    }
}
