/*
 * Gives typed access to the expense screen layout: the included content binding and the floating
 * action button. It also provides inflate and bind factories for activity_expense. The layout
 * declares no variables, so there are no setters. The only bound content lives in the contained
 * child binding. Factory overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityExpenseBinding extends ViewDataBinding {
    @NonNull
    public final ContentShowExpenseBinding content;
    @NonNull
    public final FloatingActionButton fab;

    protected ActivityExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ContentShowExpenseBinding content, FloatingActionButton fab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Registers this binding as the child's container, so rebinds requested by the child are
        // routed here.
        setContainedBinding(this.content);
        // Assigned after the child is linked. The order does not matter, because the button takes
        // no part in binding.
        this.fab = fab;
    }

    @NonNull
    public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_expense. With attachToRoot false, root is only used for layout
        // parameters.
        return ViewDataBinding.<ActivityExpenseBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_expense, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is detached.
        return ViewDataBinding.<ActivityExpenseBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_expense, null, false, component);
    }


    public static ActivityExpenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExpenseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from activity_expense, since the result is cast to this
        // type.
        return (ActivityExpenseBinding)bind(component, view, galmevik.devtros.installmentsbookkeeper.R.layout.activity_expense);
    }
}
