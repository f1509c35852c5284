/*
 * Binds an ExpenseEntity held in mUser to a row of five TextViews and writes edits in four of them
 * back to the entity. setUser and the entity's property-change callbacks set bits in mDirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits,
 * calls only the getters whose bits are set, and pushes the values to the matching views. The 0x40
 * bit, set by invalidateAll, also attaches the four InverseBindingListener fields as text
 * watchers; these call the entity setters when the user types. mUser and mDirtyFlags are the state
 * that all these paths share.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModelExpenseBindingImpl extends ModelExpenseBinding  {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no extra id-mapped
     * views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Collects six views from the inflated hierarchy into an array and hands it to the private
     * constructor; index 0 is the LinearLayout passed on as row.
     */
    public ModelExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModelExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setUser fills with the
        // entity. The array indexes give the view order date=1, one=2, two=3, three=4, four=5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The layout tags were needed only so mapBindings could find these views; clearing them
        // leaves the tags unused afterwards.
        this.date.setTag(null);
        this.four.setTag(null);
        this.one.setTag(null);
        this.row.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        // Registers this binding on the root view. invalidateAll then replaces the all-ones
        // starting flags with 0x40, so the first pass attaches the text watchers and writes every
        // text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits. This loses nothing, because 0x40
        // alone matches every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity User) {
        // Registering under local field 0 first routes property changes of the new entity to
        // onFieldChange with localFieldId 0 and replaces the listener on the previous entity. Bit
        // 0x1 is part of every read mask, so replacing the entity, even with null, refreshes all
        // five texts.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot. A true result tells the base class a rebind is needed; false
        // means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity User, int fieldId) {
        // Each known property id sets the single bit that executeBindings tests for that property,
        // as the flag mapping below shows. Id 0 sets the same bit as setUser, so every text
        // refreshes. Example: id 21 sets 0x8, which only the amount mask 0x49 matches, so only
        // view two is rewritten. Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when no entity is bound, and the views are then given null text.
        java.lang.String userDate = null;
        java.lang.String userDetails = null;
        java.lang.String userCategory = null;
        java.lang.String userName = null;
        galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity user = mUser;
        java.lang.String userAmount = null;

        // 0x7f covers the five property bits, the entity bit 0x1 and the full-invalidate bit 0x40.
        // Each read mask combines one property bit with 0x1 and 0x40. Example: 0x43 = 0x40 | 0x2 |
        // 0x1, so the date is reread after invalidateAll, after a date change, or when a new
        // entity is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {
                    if (user != null) {
                        // read User.date
                        userDate = user.getDate();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (user != null) {
                        // read User.details
                        userDetails = user.getDetails();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (user != null) {
                        // read User.category
                        userCategory = user.getCategory();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (user != null) {
                        // read User.name
                        userName = user.getName();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (user != null) {
                        // read User.amount
                        userAmount = user.getAmount();
                    }
            }
        }
        // Each view is written under the same mask that guarded its getter, so a view is never set
        // from a value that was not read in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, userDate);
        }
        // Watchers are attached only on a full invalidation, not on every property change. View
        // four, which shows the category, gets no watcher, so its edits do not reach the entity.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.date, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.one, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.three, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, threeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.two, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, twoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.four, userCategory);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.one, userName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.three, userDetails);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.two, userAmount);
        }
    }
    /**
     * Reads the current date text and stores it through setDate, but only when an entity is bound;
     * with no entity the edit is discarded. If setDate reports a property change, the rebind that
     * follows writes back the same text, which TextViewBindingAdapter.setText skips when the text
     * is unchanged.
     */
    private androidx.databinding.InverseBindingListener dateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.date
            //         is user.setDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(date);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity user = mUser;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the date listener, copying the text of view one into the entity's name.
     */
    private androidx.databinding.InverseBindingListener oneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name
            //         is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(one);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity user = mUser;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the text of view three into the entity's details, and does nothing while mUser is
     * null.
     */
    private androidx.databinding.InverseBindingListener threeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.details
            //         is user.setDetails((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(three);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity user = mUser;




            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {








                user.setDetails(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the text of view two into the entity's amount, and does nothing while mUser is null.
     */
    private androidx.databinding.InverseBindingListener twoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.amount
            //         is user.setAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(two);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity user = mUser;




            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {








                user.setAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.date
        flag 2 (0x4L): user.name
        flag 3 (0x8L): user.amount
        flag 4 (0x10L): user.details
        flag 5 (0x20L): user.category
        flag 6 (0x40L): null
    flag mapping end*/
}
