/*
 * Declares the typed binding for the add-customer activity layout, which holds a CustomEntity user
 * and the binding of the included content layout. The inflate and bind methods all end in
 * ViewDataBinding calls with the activity_add_customer layout id, which yield the concrete
 * subclass. The user is set only through the subclass's setUser, which later forwards it to the
 * content binding.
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

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

public abstract class ActivityAddCustomerBinding extends ViewDataBinding {
    /**
     * Included content binding, set once in the constructor; it receives the user on each rebind
     * of this binding.
     */
    @NonNull
    public final ContentAddCustomerBinding content;
    /**
     * Assigned only in the subclass's setUser; null until the first call.
     */
    @Bindable
    protected CustomEntity mUser;

    protected ActivityAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentAddCustomerBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Makes the included binding a child of this one, so this binding drives its rebinds.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable CustomEntity user);

    @Nullable
    public CustomEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default binding component; with attachToRoot false, root lends only layout parameters
        // and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddCustomerBinding>inflateInternal(inflater, R.layout.activity_add_customer, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddCustomerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on the root view of activity_add_customer; the cast narrows the general
        // binding returned by the base call.
        return (ActivityAddCustomerBinding)bind(bindingComponent, view, R.layout.activity_add_customer);
    }
}
