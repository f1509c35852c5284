/*
 * Declares the customer row binding: the seven views it exposes, the bound CustomEntity, and
 * static factories that inflate R.layout.model_customer or wrap an existing view and cast the
 * result to this type. setUser is left abstract, so a subclass decides how a new entity is
 * observed and redrawn.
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

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.R;

public abstract class ModelCustomerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView four;
    @NonNull
    public final CircularImageView img;
    @NonNull
    public final android.widget.TextView one;
    @NonNull
    public final android.widget.LinearLayout row;
    @NonNull
    public final android.widget.TextView six;
    public final android.widget.TextView three;
    public final android.widget.TextView two;
    @Bindable
    protected galmevik.devtros.installmentsbookkeeper.entities.CustomEntity mUser;

    /**
     * The subclass passes the views in the order of these parameters; _localFieldCount tells the
     * base class how many observed objects it tracks.
     */
    protected ModelCustomerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.TextView four
            , CircularImageView img
            , android.widget.TextView one
            , android.widget.LinearLayout row
            , android.widget.TextView six
            , android.widget.TextView three
            , android.widget.TextView two
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.four = four;
        this.img = img;
        this.one = one;
        this.row = row;
        this.six = six;
        this.three = three;
        this.two = two;
    }

    /**
     * Uses the default binding component and inflates with no parent, so the result is not
     * attached anywhere.
     */
    public static ModelCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModelCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_customer, null, false, component);
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null, in which case
     * nothing is attached.
     */
    public static ModelCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModelCustomerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_customer, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from R.layout.model_customer, using the default binding
     * component.
     */
    public static ModelCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModelCustomerBinding) bind(component, view, R.layout.model_customer);
    }

    /**
     * ModelCustomerBindingImpl stores the entity, observes it for property changes and schedules a
     * redraw.
     */
    public abstract void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User);

    @Nullable
    public galmevik.devtros.installmentsbookkeeper.entities.CustomEntity getUser() {
        return mUser;
    }
}
