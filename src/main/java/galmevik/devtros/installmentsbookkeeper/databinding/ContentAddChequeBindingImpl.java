/*
 * Drives the add-cheque form in both directions. Values from the bound ChequeEntity's getters are
 * written into six EditTexts, and the img value goes to ChequeEntity.loadImage; text watchers push
 * each edit back through the matching setter. The entity is registered as observable local field
 * 0, so its property notifications reach onChangeUser, which sets one dirty bit per field.
 * setUser, setHandlers and invalidateAll set the remaining bits and request a rebind, and
 * executeBindings re-reads and re-sets only the affected fields. Clicks on the add button and the
 * image go through numbered callbacks to the handlers' Save and chooseImg.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galmevik.devtros.installmentsbookkeeper.R;

public class ContentAddChequeBindingImpl extends ContentAddChequeBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included; the two labels have ids but no expressions, so they are
        // found by id at indexes 9 and 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.textView11, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the amount box: it reads the current text and stores it with
        // setAmount if a cheque is bound at that moment; with none bound the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of User.amount
            //         is User.setAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setAmount(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener chequeNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the cheque number box, writing through setChequeNo.
        @Override
        public void onChange() {
            // Inverse of User.chequeNo
            //         is User.setChequeNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chequeNo);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setChequeNo(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener createDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the creation date box, writing through setCreateDate.
        @Override
        public void onChange() {
            // Inverse of User.createDate
            //         is User.setCreateDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createDate);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCreateDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener dateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the date box, writing through setDate.
        @Override
        public void onChange() {
            // Inverse of User.date
            //         is User.setDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(date);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setDate(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the name box, writing through setName.
        @Override
        public void onChange() {
            // Inverse of User.name
            //         is User.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener payandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the pay box, writing through setPay.
        @Override
        public void onChange() {
            // Inverse of User.pay
            //         is User.setPay((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pay);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPay(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ContentAddChequeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eleven slots: root ScrollView 0, image 1, createDate 2, name 3,
        // chequeNo 4, pay 5, amount 6, date 7, button 8, and labels 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentAddChequeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the cheque entity, which setUser registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the mapping tags of the bound views.
        this.amount.setTag(null);
        this.btnAddCustomAdd.setTag(null);
        this.chequeNo.setTag(null);
        this.createDate.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.pay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        // The numbers are the source ids that _internalCallbackOnClick switches on: 2 for the add
        // button, 1 for the image.
        mCallback1 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        // Starts the first pass with bit 0x200; text watchers and click listeners are set only on
        // a pass with that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is a full refresh: every mask in executeBindings includes it, so all
                // fields are re-read and re-set.
                mDirtyFlags = 0x200L;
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
        // Id 35 is the user variable and 31 the handlers; any other id returns false.
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity) variable);
        }
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddCheque.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity User) {
        // Registers the new entity, or none for null, as observed local field 0 so its property
        // notifications arrive at onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is in every field mask, so a new entity refreshes all six boxes and the
            // image on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.AddCheque.MyClickHandlers Handlers) {
        // Only records the handlers: executeBindings has no work keyed on bit 0x2 alone, because
        // the click callbacks read mHandlers when a click happens.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the entity, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity User, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // img
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // createDate
        else if (fieldId == 19) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // name
        else if (fieldId == 32) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // chequeNo
        else if (fieldId == 25) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // pay
        else if (fieldId == 26) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // amount
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // date
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving mid-pass set fresh bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;
        galmevik.devtros.installmentsbookkeeper.AddCheque.MyClickHandlers handlers = mHandlers;
        java.lang.String userDate = null;
        java.lang.String userAmount = null;
        java.lang.String userPay = null;
        java.lang.String userImg = null;
        java.lang.String userCreateDate = null;
        java.lang.String userChequeNo = null;

        // 0x3fd is every bit except handlers (0x2), so a handlers-only change reads nothing from
        // the entity.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each mask is entity (0x1) plus full refresh (0x200) plus one field bit. Example:
            // after a name notification the flags are 0x10; 0x10 & 0x211 is non-zero, so only
            // getName runs, while 0x10 & 0x301 is 0 and the date is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With no entity the locals stay null, and the boxes are set to null text,
                    // which empties them.
                    if (user != null) {
                        // read User.date
                        userDate = user.getDate();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (user != null) {
                        // read User.name
                        userName = user.getName();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (user != null) {
                        // read User.chequeNo
                        userChequeNo = user.getChequeNo();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (user != null) {
                        // read User.pay
                        userPay = user.getPay();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (user != null) {
                        // read User.amount
                        userAmount = user.getAmount();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (user != null) {
                        // read User.img
                        userImg = user.getImg();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (user != null) {
                        // read User.createDate
                        userCreateDate = user.getCreateDate();
                    }
            }
        }
        // Each view is written under the same mask that decided whether its value was read, so a
        // skipped read never overwrites a box with null.
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, userAmount);
        }
        // Runs only on a full refresh: the watchers carrying the inverse listeners make the boxes
        // two-way, and the button and image get the numbered callbacks.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            this.btnAddCustomAdd.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chequeNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chequeNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.date, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chequeNo, userChequeNo);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, userCreateDate);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, userDate);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Hands the img value and the round image view to ChequeEntity.loadImage whenever the
            // image or the entity changed.
            galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity.loadImage(this.mboundView1, userImg);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pay, userPay);
        }
    }
    // callback impls
    private galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener mCallback2;
    private galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener mCallback1;
    /**
     * The numbered callbacks call this with their source id. mUser and mHandlers are read at click
     * time, so the latest values are used, and a click with no handlers does nothing. Source 2
     * passes the bound cheque to Save and source 1 passes it to chooseImg, even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // user
                galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddCheque.MyClickHandlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.Save(callbackArg_0, user);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // user
                galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddCheque.MyClickHandlers handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.chooseImg(callbackArg_0, user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): User
        flag 1 (0x2L): handlers
        flag 2 (0x4L): img
        flag 3 (0x8L): createDate
        flag 4 (0x10L): name
        flag 5 (0x20L): chequeNo
        flag 6 (0x40L): pay
        flag 7 (0x80L): amount
        flag 8 (0x100L): date
        flag 9 (0x200L): null
    flag mapping end*/
}
