/*
 * Declares the typed binding for the add-firm activity layout: a FirmEntity user plus the binding
 * of the included content layout. Every inflate and bind overload ends in a ViewDataBinding call
 * with the activity_add_firm layout id and returns the concrete subclass. That subclass implements
 * setUser, and its rebind later passes the firm to the content binding.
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
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

public abstract class ActivityAddFirmBinding extends ViewDataBinding {
    /**
     * Included content binding fixed at construction; it is where the user ends up on each rebind.
     */
    @NonNull
    public final ContentAddFirmBinding content;
    /**
     * Set only by the subclass's setUser; getUser returns null until then.
     */
    @Bindable
    protected FirmEntity mUser;

    protected ActivityAddFirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentAddFirmBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Registers the included binding as a child, so this binding drives its rebinds.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable FirmEntity user);

    @Nullable
    public FirmEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddFirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default binding component; root gives layout parameters, and the view is attached only
        // if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddFirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddFirmBinding>inflateInternal(inflater, R.layout.activity_add_firm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddFirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddFirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddFirmBinding>inflateInternal(inflater, R.layout.activity_add_firm, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddFirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddFirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of activity_add_firm; the cast narrows the general binding
        // that the base call returns.
        return (ActivityAddFirmBinding)bind(bindingComponent, view, R.layout.activity_add_firm);
    }
}
