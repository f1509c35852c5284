/*
 * Declares the typed binding for the add-guarantor activity layout, holding a GuarantorEntity user
 * and the binding of the included content layout. All inflate and bind overloads call
 * ViewDataBinding with the activity_add_guarrantor layout id and return the concrete subclass.
 * setUser is abstract here; the subclass stores the entity and later passes it to the content
 * binding during a rebind.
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
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;

public abstract class ActivityAddGuarrantorBinding extends ViewDataBinding {
    /**
     * Included content binding set once in the constructor; each rebind passes the guarantor to
     * it.
     */
    @NonNull
    public final ContentAddGuarrantorBinding content;
    /**
     * Written only by the subclass's setUser; getUser returns the latest value, or null before any
     * call.
     */
    @Bindable
    protected GuarantorEntity mUser;

    protected ActivityAddGuarrantorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ContentAddGuarrantorBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Ties the included binding to this one so this binding's rebinds drive it.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable GuarantorEntity user);

    @Nullable
    public GuarantorEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default binding component; root supplies layout parameters and the view is added to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddGuarrantorBinding>inflateInternal(inflater, R.layout.activity_add_guarrantor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityAddGuarrantorBinding>inflateInternal(inflater, R.layout.activity_add_guarrantor, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddGuarrantorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} 
     */
    @Deprecated()
    @NonNull
    public static ActivityAddGuarrantorBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Expects the root view of activity_add_guarrantor; the cast narrows the general binding
        // that the base call returns.
        return (ActivityAddGuarrantorBinding)bind(bindingComponent, view, R.layout.activity_add_guarrantor);
    }
}
