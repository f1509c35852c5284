/*
 * Implements the add-firm binding. It maps the CoordinatorLayout root and the included content
 * binding, then forwards the FirmEntity user to that binding. setUser, and change notifications
 * from the registered firm or content binding, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock. It passes the firm down only when
 * the user or full-invalidate bit was set, then always runs the content binding's own bindings.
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

public class ActivityAddFirmBindingImpl extends ActivityAddFirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots; the include content_add_firm inside the root at index 0 is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_add_firm"},
            new int[] {1},
            new int[] {R.layout.content_add_firm});
        // No id map, since no views with ids need their own fields.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAddFirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the two-element array read below: the root at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAddFirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentAddFirmBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can return it for that view.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4, so the first rebind sends the firm down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, since 0x4 means everything; 0x4 & 0x6 is nonzero, so the
            // firm is passed on at the next bind.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, because this binding only sets its user and
        // leaves the rest to it.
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
        // Pending work in the included binding alone is enough to report true.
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
            setUser((galmevik.devtros.installmentsbookkeeper.entities.FirmEntity) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false; a non-FirmEntity value for
            // id 35 throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.FirmEntity User) {
        // Switches the listener to the new firm under local field 1 so its changes reach
        // onFieldChange; passing null only removes the old listener.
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
        // Shares the owner with the included binding so its lifecycle-aware data is observed
        // alongside this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations: 0 is the included binding and 1 is the firm; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentAddFirmBinding) object, fieldId);
            case 1 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.FirmEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentAddFirmBinding Content, int fieldId) {
        // Only field id 0 marks the content bit; other ids return false and no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.FirmEntity User, int fieldId) {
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
            // Swapping the flags out under the lock means changes during the bind land in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.entities.FirmEntity user = mUser;

        // Example: 0x1 alone, from a content change, gives 0x1 & 0x6 equal to 0, so the firm is
        // not re-sent; 0x2 from setUser gives 0x2 and it is.
        if ((dirtyFlags & 0x6L) != 0) {
            content.setUser(user);
        }
        // Runs on every pass, so the included binding still applies its own pending work.
        executeBindingsOn(content);
    }
    // dirty flag: 0x1L content, 0x2L user, 0x4L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
