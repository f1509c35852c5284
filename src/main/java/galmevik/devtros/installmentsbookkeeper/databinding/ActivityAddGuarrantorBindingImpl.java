/*
 * Implements the add-guarantor binding by mapping the CoordinatorLayout root and the included
 * content binding, then forwarding the GuarantorEntity user to that binding. Calls to setUser and
 * change notifications from the registered guarantor or content binding each set a bit in
 * mDirtyFlags and request a rebind. executeBindings reads and clears the flags under the lock. It
 * re-sends the guarantor only when the user bit or full-invalidate bit is set, then always lets
 * the content binding execute its own bindings.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import galmevik.devtros.installmentsbookkeeper.R;

public class ActivityAddGuarrantorBindingImpl extends ActivityAddGuarrantorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for two bindings; the content_add_guarrantor include in the root at index 0 is
        // bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_add_guarrantor"},
            new int[] {1},
            new int[] {R.layout.content_add_guarrantor});
        // No views with ids need their own fields, so no id map is passed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddGuarrantorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and returns an array of two: the CoordinatorLayout at 0 and the
        // included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAddGuarrantorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentAddGuarrantorBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil looks it up.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 so the first rebind sends the guarantor
        // down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 replaces all other bits because it covers everything; since 0x4 & 0x6 is
            // nonzero, the next bind re-sends the user.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, which refreshes its own views once this binding
        // has set its user.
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
        // True as well when only the included binding has work left.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the "user" variable
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) variable);
        }
        else {
            // Ids other than 35 return false and change nothing; a value of the wrong type for 35
            // throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User) {
        // Moves the listener to the new guarantor under local field 1 so its notifications reach
        // onFieldChange case 1; null only clears the old one.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its lifecycle-aware data with the same owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the included binding and 1 is the guarantor, as registered; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentAddGuarrantorBinding) object, fieldId);
            case 1 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentAddGuarrantorBinding Content, int fieldId) {
        // Only field id 0 sets the content bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User, int fieldId) {
        if (fieldId == 0) {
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
            // Reading and clearing under one lock keeps changes made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;

        // Example: a content change alone leaves 0x1, and 0x1 & 0x6 is 0, so the guarantor is not
        // re-sent; after setUser the flags hold 0x2 and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setUser(user);
        }
        // Unconditional, so the included binding runs its own pending work on every pass.
        executeBindingsOn(content);
    }
    // dirty flag: 0x1L content, 0x2L user, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
