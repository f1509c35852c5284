/*
 * Implements the add-customer binding. The CoordinatorLayout root and the included content binding
 * are mapped from the view tree, and the CustomEntity user is forwarded to that binding. setUser
 * and change notifications from the registered user or content binding each set a bit in
 * mDirtyFlags and request a rebind. On executeBindings the flags are taken and cleared under the
 * lock. The user goes down only if the user bit or the full-invalidate bit was set, and the
 * content binding then runs its own pending bindings.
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

public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots; the root at index 0 holds the content_add_customer include, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_add_customer"},
            new int[] {1},
            new int[] {R.layout.content_add_customer});
        // No views with ids need their own fields, so the id map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the two-element array the private constructor reads: the root at 0 and the
        // included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentAddCustomerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can look it up.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with just 0x4, so the first
        // rebind forwards the user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, because 0x4 stands for everything; 0x4 & 0x6 is nonzero, so the
            // next bind passes the user down.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, since this binding only sets its user and relies
        // on it to refresh its views.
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
        // Work pending in the included binding alone also counts.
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
            setUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) variable);
        }
        else {
            // A foreign id returns false and changes nothing; id 35 with a value that is not a
            // CustomEntity throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User) {
        // Re-registers the change listener on the new user under local field 1; a null user just
        // removes the old listener.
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
        // Forwards the owner so lifecycle-aware data in the included layout is observed with the
        // same owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included binding and case 1 is the user, as registered; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentAddCustomerBinding) object, fieldId);
            case 1 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentAddCustomerBinding Content, int fieldId) {
        // Only field id 0 sets the content bit; any other property id is ignored and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User, int fieldId) {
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
            // Taking and clearing under the lock lets changes during the bind set new bits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;

        // Example: a content-only change leaves 0x1, and 0x1 & 0x6 is 0, so the user is not
        // re-sent; a setUser leaves 0x2 and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setUser(user);
        }
        // Always runs, so the included binding applies its own pending work even when the user is
        // not re-sent.
        executeBindingsOn(content);
    }
    // dirty flag: 0x1L content, 0x2L user, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
