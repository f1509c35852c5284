/*
 * Declares the typed view handles and the bound SalesmanEntity for the model_salesman layout, plus
 * static factories that either inflate that layout or bind an already inflated view, and return
 * the result as this type. setUser is left abstract for a subclass to implement, and getUser
 * returns whatever mUser was last set to.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

public abstract class ModelSalesmanBinding extends ViewDataBinding {
    @NonNull
    public final TextView four;
    @NonNull
    public final CircularImageView img;
    @NonNull
    public final TextView one;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final TextView six;
    @NonNull
    public final TextView three;
    @NonNull
    public final TextView two;
    @Bindable
    protected SalesmanEntity mUser;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass tracks; the
     * views arrive already located and are only stored.
     */
    protected ModelSalesmanBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, TextView four, CircularImageView img, TextView one, LinearLayout row,
                                   TextView six, TextView three, TextView two) {
        super(_bindingComponent, _root, _localFieldCount);
        this.four = four;
        this.img = img;
        this.one = one;
        this.row = row;
        this.six = six;
        this.three = three;
        this.two = two;
    }

    public abstract void setUser(@Nullable SalesmanEntity mUser);

    @Nullable
    public SalesmanEntity getUser() {
        return mUser;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static ModelSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModelSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModelSalesmanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_salesman, root, attachToRoot, component);
    }

    @NonNull
    public static ModelSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ModelSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the layout's own root view is returned unattached.
        return (ModelSalesmanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_salesman, null, false, component);
    }

    /**
     * Binds a view already inflated from model_salesman instead of inflating a new copy.
     */
    public static ModelSalesmanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelSalesmanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModelSalesmanBinding) bind(component, view, R.layout.model_salesman);
    }
}
