/*
 * Concrete binding for the add-product screen. It maps the inflated tree into the root
 * CoordinatorLayout and the included content binding, and on executeBindings it hands the current
 * ProductEntity down to the content binding. Pending work is tracked as bits in mDirtyFlags: 0x1
 * for a content change, 0x2 for a new or changed user, and 0x4 for a full invalidate. Setters,
 * change callbacks and invalidateAll set bits under the object lock. executeBindings takes a
 * snapshot of the mask and clears it in one synchronized step, then acts only on the snapshot.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityAddProductBindingImpl extends ActivityAddProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two view slots: 0 is the root that holds the include, and 1 is the included content
        // layout, which the private constructor casts from bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_add_product"},
            new int[] {1},
            new int[] {galmevik.devtros.installmentsbookkeeper.R.layout.content_add_product});
        // No view outside the include is mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a two-element array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives observation slot 0 to the content binding and slot 1 to
        // the user, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentAddProductBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the current user, still null
        // at this point, into the content binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR. 0x4 lies inside the 0x6 mask tested in
                // executeBindings, so the next pass always resends the user.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id this binding routes to setUser. Any other id stores nothing and returns
        // false.
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User) {
        // Registers the new entity in observation slot 1, replacing any earlier one, so that its
        // change notifications reach onChangeUser.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of this binding before the rebind is queued.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentAddProductBinding) object, fieldId);
            case 1 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentAddProductBinding Content, int fieldId) {
        // Only an all-fields notification marks this binding dirty. Any other field id returns
        // false and leaves the mask untouched.
        if (fieldId == galmevik.devtros.installmentsbookkeeper.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User, int fieldId) {
        if (fieldId == galmevik.devtros.installmentsbookkeeper.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;

        // Example: after only a content change the snapshot is 0x1, and 0x1 & 0x6 = 0, so setUser
        // is skipped. After setUser the snapshot is 0x2, and the user is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                this.content.setUser(user);
        }
        // Runs the child's pending bindings on every pass, whether or not the user was resent.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
