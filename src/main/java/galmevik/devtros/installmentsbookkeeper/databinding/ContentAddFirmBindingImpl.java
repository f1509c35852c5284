/*
 * Keeps the add-firm form and the bound FirmEntity in step in both directions, and routes two
 * clicks to the bound handlers. Setters and property-change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and refreshes only the views whose
 * bits are set. Text edits flow back into the entity's setters through the InverseBindingListener
 * fields. Clicks go through two OnClickListener wrappers that call _internalCallbackOnClick with
 * their source id. Text watchers and click listeners are attached only on a full rebind, which the
 * constructor starts through invalidateAll.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.R;

public class ContentAddFirmBindingImpl extends ContentAddFirmBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The cnic label is the one view found by its id rather
        // than by a binding tag, and it goes into slot 8 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cnic_label, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The image view from bindings slot 1: executeBindings loads user.img into it, and its clicks
     * go to chooseImg.
     */
    @NonNull
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        // Called after the account field's text changes; copies the text into user.account_no.
        // With no user bound, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of mUser.account_no
            //         is mUser.setAccount_no((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(account);
            // mUser != null
            boolean mUserJavaLangObjectNull = false;
            // mUser
            galmevik.devtros.installmentsbookkeeper.entities.FirmEntity mUser = ContentAddFirmBindingImpl.this.mUser;
            // mUser != null
            mUserJavaLangObjectNull = (mUser) != (null);
            // The user is read into a local once, so a setUser on another thread cannot make it
            // null between this check and the setter call.
            if (mUserJavaLangObjectNull) {
                mUser.setAccount_no(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener addressandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the address field's text into user.address, dropping it when no user is bound.
        @Override
        public void onChange() {
            // Inverse of mUser.address
            //         is mUser.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(address);
            // mUser
            galmevik.devtros.installmentsbookkeeper.entities.FirmEntity mUser = ContentAddFirmBindingImpl.this.mUser;
            // mUser != null
            boolean mUserJavaLangObjectNull = false;
            // mUser != null
            mUserJavaLangObjectNull = (mUser) != (null);
            if (mUserJavaLangObjectNull) {
                mUser.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener cnicandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the cnic field's text into user.cnic, dropping it when no user is bound.
        @Override
        public void onChange() {
            // Inverse of mUser.cnic
            //         is mUser.setCnic((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cnic);
            // mUser
            galmevik.devtros.installmentsbookkeeper.entities.FirmEntity mUser = ContentAddFirmBindingImpl.this.mUser;
            // mUser != null
            boolean mUserJavaLangObjectNull = false;
            // mUser != null
            mUserJavaLangObjectNull = (mUser) != (null);
            if (mUserJavaLangObjectNull) {
                mUser.setCnic(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the name field's text into user.name, dropping it when no user is bound.
        @Override
        public void onChange() {
            // Inverse of mUser.name
            //         is mUser.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // mUser != null
            boolean mUserJavaLangObjectNull = false;
            // mUser
            galmevik.devtros.installmentsbookkeeper.entities.FirmEntity mUser = ContentAddFirmBindingImpl.this.mUser;
            // mUser != null
            mUserJavaLangObjectNull = (mUser) != (null);
            if (mUserJavaLangObjectNull) {
                mUser.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the phone field's text into user.phone, dropping it when no user is bound.
        @Override
        public void onChange() {
            // Inverse of mUser.phone
            //         is mUser.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // mUser != null
            boolean mUserJavaLangObjectNull = false;
            // mUser
            galmevik.devtros.installmentsbookkeeper.entities.FirmEntity mUser = ContentAddFirmBindingImpl.this.mUser;
            // mUser != null
            mUserJavaLangObjectNull = (mUser) != (null);
            if (mUserJavaLangObjectNull) {
                mUser.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 9-slot array with the views this layout binds; the
     * private constructor then unpacks that array.
     */
    public ContentAddFirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentAddFirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one observable object is tracked: the user, at local field 0. Slot
        // order is 6 account, 5 address, 3 cnic, 8 cnic label, 2 name, 4 phone, 7 save.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // Clears the lookup tags now that each view is held in a field.
        this.account.setTag(null);
        this.address.setTag(null);
        this.cnic.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so the base class can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        mCallback7 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        // This must come after the two listeners exist, because the full rebind it schedules
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100, the full-rebind bit. Every mask in executeBindings includes
     * that bit, so every view is refreshed and the watchers and click listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 user, 0x2 handlers, 0x4 img, 0x8 name, 0x10 cnic, 0x20 phone,
                // 0x40 address, 0x80 account_no, 0x100 full rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change has been marked but not yet applied by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, leaving both variables unchanged.
        // A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // user
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.FirmEntity) variable);
        }
        // handlers
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddFirm.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new entity at local field 0 and stops observing the old one, so its property
     * changes reach onFieldChange. It then marks bit 0x1, which every user mask includes, so all
     * six entity values are read again.
     */
    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.FirmEntity User) {
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which no mask in executeBindings tests, so new handlers change no view;
     * clicks read mHandlers at the moment they happen.
     */
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.AddFirm.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user registered in setUser; changes from any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.FirmEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.FirmEntity User, int fieldId) {
        // Maps a property id of the entity to its own dirty bit, so only the matching view is
        // refreshed. Id 0 marks the whole-user bit instead. An unknown id returns false and marks
        // nothing.
        switch (fieldId) {
            // _all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // img
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // name
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // cnic
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // phone
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // address
            case 22: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // account_no
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being written then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field user.account_no
        java.lang.String userAccount_no = null;
        // field user.name
        java.lang.String userName = null;
        // handlers
        galmevik.devtros.installmentsbookkeeper.AddFirm.MyClickHandlers handlers = mHandlers;
        // field user.phone
        java.lang.String userPhone = null;
        // field user.cnic
        java.lang.String userCnic = null;
        // field user.address
        java.lang.String userAddress = null;
        // field user.img
        java.lang.String userImg = null;
        // user
        galmevik.devtros.installmentsbookkeeper.entities.FirmEntity user = mUser;

        // 0x1fd is every bit except 0x2, so entity values are read only when the user, one of its
        // properties, or the full-rebind bit is marked.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // Example: a change to account_no alone sets 0x80. Since 0x80 & 0x181 is non-zero, the
            // account getter runs; since 0x80 & 0x109 is zero, name is not read. With user null,
            // every value stays null and the views receive null text.
            if ((dirtyFlags & 0x181L) != 0) {
                if (user != null) {
                    // read user.account_no
                    userAccount_no = user.getAccount_no();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (user != null) {
                    // read user.cnic
                    userCnic = user.getCnic();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (user != null) {
                    // read user.address
                    userAddress = user.getAddress();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (user != null) {
                    // read user.img
                    userImg = user.getImg();
                }
            }
        }
        // Each view is written under the same mask that guarded reading its value, so no view
        // receives a null that is only due to a skipped read.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.account, userAccount_no);
        }
        // Runs only on the full-rebind pass, so watchers and listeners are attached once rather
        // than on every property change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.account, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.address, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cnic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cnicandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.save.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, userAddress);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnic, userCnic);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Hands the image view and the user.img string to CustomEntity.loadImage.
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.mboundView1, userImg);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, userPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        galmevik.devtros.installmentsbookkeeper.entities.FirmEntity user_ = mUser;
        // handlers
        galmevik.devtros.installmentsbookkeeper.AddFirm.MyClickHandlers handlers = mHandlers;

        // mUser and mHandlers are read at click time, so the handler gets the current entity,
        // which may be null. With no handlers set, the click does nothing.
        switch(sourceId) {
            // Source 1, the image view, goes to chooseImg with the clicked view and the current
            // user.
            case 1: {
                // is null?
                boolean handlersJavaLangObjectNull = false;
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.chooseImg(callbackArg_0, user_);
                }
                break;
            }
            // Source 2, the save button, goes to Save with the clicked view and the current user.
            case 2: {
                // is null?
                boolean handlersJavaLangObjectNull = false;
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.Save(callbackArg_0, user_);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
