/*
 * Gives typed access to the add-product screen layout and to the ProductEntity shown on it. It
 * also provides static factories that either inflate that layout or attach to a view that is
 * already inflated. The constructor links the included content binding as a contained child, so
 * rebinds of the child go through this binding. A concrete subclass implements setUser and writes
 * mUser, and getUser reads that field back. Every inflate or bind overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component.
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

import galmevik.devtros.installmentsbookkeeper.entities.ProductEntity;

public abstract class ActivityAddProductBinding extends ViewDataBinding {
    @NonNull
    public final ContentAddProductBinding content;

    @Bindable
    protected ProductEntity mUser;

    protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ContentAddProductBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // up to this binding rather than scheduled on its own.
        setContainedBinding(this.content);
    }

    public abstract void setUser(@Nullable ProductEntity user);


    @Nullable
    public ProductEntity getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_add_product. When attachToRoot is false, root only supplies layout
        // parameters and the returned view is not added to it.
        return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_product, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is detached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_product, null, false, component);
    }


    public static ActivityAddProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_add_product, because the result is cast
        // to this binding type.
        return (ActivityAddProductBinding)bind(component, view, galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_product);
    }
}
