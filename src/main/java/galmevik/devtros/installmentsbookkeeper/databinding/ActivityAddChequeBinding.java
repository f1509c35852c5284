/*
 * Declares the typed binding for the add-cheque activity layout. It holds a ChequeEntity as its
 * user variable and the binding of the included content layout. The static inflate and bind
 * methods pass the activity_add_cheque layout id to ViewDataBinding, and the concrete subclass is
 * the object they produce. Setting the user goes through the abstract setUser, whose subclass
 * hands the entity to the content binding at the next rebind.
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
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;

public abstract class ActivityAddChequeBinding extends ViewDataBinding {
    /**
     * Binding of the included content layout, fixed at construction; the subclass passes the user
     * to it on each rebind.
     */
    @NonNull
    public final ContentAddChequeBinding content;
    /**
     * Written only by the subclass's setUser; getUser returns the last value set, or null before
     * any call.
     */
    @Bindable
    protected ChequeEntity mUser;

    protected ActivityAddChequeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentAddChequeBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Links the included binding to this one so its rebinds are driven from this binding.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable ChequeEntity user);

    @Nullable
    public ChequeEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddChequeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is false, root only supplies
        // layout parameters and the returned view stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddChequeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddChequeBinding>inflateInternal(inflater, R.layout.activity_add_cheque, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddChequeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddChequeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddChequeBinding>inflateInternal(inflater, R.layout.activity_add_cheque, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddChequeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddChequeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of activity_add_cheque; the cast is needed because the base
        // call returns a general binding.
        return (ActivityAddChequeBinding)bind(bindingComponent, view, R.layout.activity_add_cheque);
    }
}
