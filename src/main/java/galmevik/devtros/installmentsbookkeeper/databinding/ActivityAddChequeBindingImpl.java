/*
 * Implements the add-cheque binding by mapping the CoordinatorLayout root and the included content
 * binding, then forwarding the ChequeEntity user to that binding. Changes arrive through setUser
 * or through notifications from the registered entity or content binding. Each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under the lock,
 * passes the user down only when the user bit or the full-invalidate bit is set, and always lets
 * the content binding run its own work.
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

public class ActivityAddChequeBindingImpl extends ActivityAddChequeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for two bindings; entry 0 says the root holds one include, content_add_cheque,
        // whose binding lands in slot 1 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_add_cheque"},
            new int[] {1},
            new int[] {R.layout.content_add_cheque});
        // No views with ids need their own fields, so no id map is given.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddChequeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of two: the CoordinatorLayout at 0 and the
        // included binding at 1, matching sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAddChequeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentAddChequeBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // The field initializer has already set every flag bit; this narrows them to the
        // full-invalidate bit so the first rebind passes the user down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: 0x4 covers everything, so earlier bits are dropped, and 0x4 & 0x6
            // is nonzero in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, because executeBindings only sets its user
        // and leaves the rest of its refresh to it.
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
        // Still pending when only the included binding has work.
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
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false; a matching id with a value
            // of another type throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity User) {
        // Moves the change listener from the previous entity to this one under local field 1, so
        // its notifications reach onFieldChange case 1; null only drops the old listener.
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
        // The included binding gets the same owner so lifecycle-aware data it observes follows
        // this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 is the included binding and 1 is the user; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentAddChequeBinding) object, fieldId);
            case 1 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentAddChequeBinding Content, int fieldId) {
        // Only field id 0 sets the content bit; other property ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity User, int fieldId) {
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
            // Reading and zeroing together under the lock means a change arriving mid-bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;

        // Example: after only a content change the flags are 0x1, and 0x1 & 0x6 is 0, so setUser
        // is skipped; after setUser they hold 0x2 and the entity is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setUser(user);
        }
        // Runs whatever the flags are, so the included binding always applies its own pending
        // work.
        executeBindingsOn(content);
    }
    // dirty flag: 0x1L content, 0x2L user, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
