/*
 * Declares the expense row binding: six views, the bound ExpenseEntity, and static factories that
 * inflate R.layout.model_expense or wrap an existing view and cast the result to this type. Unlike
 * the customer row it has a date text view and no image view, and setUser is abstract, left to a
 * subclass.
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

public abstract class ModelExpenseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView four;
    @NonNull
    public final android.widget.TextView one;
    @NonNull
    public final android.widget.LinearLayout row;
    @NonNull
    public final android.widget.TextView three;
    public final android.widget.TextView two;
    @Bindable
    protected galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity mUser;

    /**
     * A subclass passes the views in parameter order, and _localFieldCount sets how many observed
     * objects the base class tracks.
     */
    protected ModelExpenseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.TextView date
            , android.widget.TextView four
            , android.widget.TextView one
            , android.widget.LinearLayout row
            , android.widget.TextView three
            , android.widget.TextView two
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.four = four;
        this.one = one;
        this.row = row;
        this.three = three;
        this.two = two;
    }

    /**
     * Uses the default binding component and inflates with no parent, so the result is not
     * attached anywhere.
     */
    public static ModelExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ModelExpenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_expense, null, false, component);
    }

    /**
     * With attachToRoot true the inflated layout is added to root, which may be null.
     */
    public static ModelExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ModelExpenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.model_expense, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from R.layout.model_expense, using the default binding
     * component.
     */
    public static ModelExpenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModelExpenseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModelExpenseBinding) bind(component, view, R.layout.model_expense);
    }

    /**
     * A subclass stores the entity in mUser and redraws the views from it.
     */
    public abstract void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity User);

    @Nullable
    public galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity getUser() {
        return mUser;
    }
}
