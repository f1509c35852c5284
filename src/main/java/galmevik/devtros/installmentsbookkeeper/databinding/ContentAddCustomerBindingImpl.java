/*
 * Keeps the add-customer form's views in step with the CustomEntity held in mUser, and routes four
 * clicks to the AddCustomer.MyClickHandlers held in mHandlers. Setters and property-change
 * callbacks never touch views directly: they only raise bits in the shared mDirtyFlags long under
 * the object lock and then request a rebind. executeBindings later takes and clears those bits in
 * one step and pushes just the marked user properties into the text fields, check boxes and image.
 * Text typed by the user flows the other way through the inverse listeners, which copy each
 * field's text into the matching user setter. Clicks arrive at _internalCallbackOnClick by source
 * id, which hands the clicked view and the current user to the handlers.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galmevik.devtros.installmentsbookkeeper.R;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor, tagged
 * with a source id, can call back into _internalCallbackOnClick on this object.
 */
public class ContentAddCustomerBindingImpl extends ContentAddCustomerBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other layouts; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * slots 0 to 17 are left to the views that carry bindings, so these fill 18 to 25 of the 26
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.textView10 lands in bindings[18], which the private constructor passes
        // on to the base class as a TextView.
        sViewsWithIds.put(R.id.textView10, 18);
        sViewsWithIds.put(R.id.res_phone_picker, 19);
        sViewsWithIds.put(R.id.phone_residence_search, 20);
        sViewsWithIds.put(R.id.textView13, 21);
        sViewsWithIds.put(R.id.office_phone_picker, 22);
        sViewsWithIds.put(R.id.phone_office_search, 23);
        sViewsWithIds.put(R.id.textView11, 24);
        sViewsWithIds.put(R.id.tv_AddCustom_job, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The circular image shows user.img through CustomEntity.loadImage and, when clicked, triggers
     * source id 1, which asks the handlers to choose an image.
     */
    @NonNull
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * The four listeners carry fixed source ids: mCallback16 is 1 (image), mCallback17 is 2
     * (isMarried), mCallback18 is 3 (isOwner) and mCallback19 is 4 (add button); that id is what
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the accountNo text changes: it reads the text as a String and writes it to
        // user.account. If no user is bound, the typed text lives only in the view, and it is
        // overwritten once setUser raises bit 0, because every block in executeBindings tests that
        // bit. The other twelve listeners below repeat these steps for their own field and setter.
        @Override
        public void onChange() {
            // Inverse of user.account
            //         is user.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountNo);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            // The null test uses the local copy, so the setter call below goes to the same object
            // the test checked.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                // If setAccount reports a change for its property, onChangeUser sets 0x4000 and a
                // later executeBindings writes the value back into accountNo.
                user.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the code field's text into user.code; the matching dirty bit is 0x10.
     */
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.code
            //         is user.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the address field into user.address (dirty bit 0x400); edits are dropped while mUser
     * is null.
     */
    private androidx.databinding.InverseBindingListener edAddCustomAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.address
            //         is user.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomAddress);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the CNIC field into user.cnic as a plain String, with no format check here; dirty bit
     * 0x200.
     */
    private androidx.databinding.InverseBindingListener edAddCustomCnicandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.cnic
            //         is user.setCnic((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomCnic);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCnic(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The date field's text goes to setCreateDate as a String with no parsing here, so any text
     * typed is stored as is; dirty bit 0x8.
     */
    private androidx.databinding.InverseBindingListener edAddCustomDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.createDate
            //         is user.setCreateDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomDate);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCreateDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the info field into user.infoDesc, the property on the highest property bit, 0x20000.
     */
    private androidx.databinding.InverseBindingListener edAddCustomInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.infoDesc
            //         is user.setInfoDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomInfo);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setInfoDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the job field into user.job (dirty bit 0x10000).
     */
    private androidx.databinding.InverseBindingListener edAddCustomJobandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.job
            //         is user.setJob((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomJob);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setJob(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the name field into user.name (dirty bit 0x20).
     */
    private androidx.databinding.InverseBindingListener edAddCustomNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name
            //         is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomName);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;


            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the occupation field into user.occupation (dirty bit 0x8000).
     */
    private androidx.databinding.InverseBindingListener occupationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.occupation
            //         is user.setOccupation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(occupation);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setOccupation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The officeAddress field feeds user.offAddress, whose dirty bit is 0x2000.
     */
    private androidx.databinding.InverseBindingListener officeAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.offAddress
            //         is user.setOffAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(officeAddress);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setOffAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the office phone text into user.phoneOffice (dirty bit 0x100); the office
     * CountryCodePicker in slot 22 is not bound here.
     */
    private androidx.databinding.InverseBindingListener phoneOfficeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phoneOffice
            //         is user.setPhoneOffice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneOffice);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPhoneOffice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The phoneResidence field writes to user.phone, not to a property of its own name; its dirty
     * bit is 0x80.
     */
    private androidx.databinding.InverseBindingListener phoneResidenceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phone
            //         is user.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneResidence);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the sonOf field into user.sonOf (dirty bit 0x40).
     */
    private androidx.databinding.InverseBindingListener sonOfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.sonOf
            //         is user.setSonOf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sonOf);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setSonOf(((java.lang.String) (callbackArg_0)));
            }
        }
    };


    /**
     * mapBindings walks the root view and fills a 26-slot array, with bound views in slots 0 to 17
     * and the sViewsWithIds views in 18 to 25, before the private constructor receives it.
     */
    public ContentAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ContentAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one setUser registers at index 0. The casts
        // decide which slot feeds each named field in the base class, and a slot holding a
        // different view type fails with ClassCastException at construction.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (com.hbb20.CountryCodePicker) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, so they
        // do not linger on the views.
        this.accountNo.setTag(null);
        this.btnAddCustomAdd.setTag(null);
        this.code.setTag(null);
        this.edAddCustomAddress.setTag(null);
        this.edAddCustomCnic.setTag(null);
        this.edAddCustomDate.setTag(null);
        this.edAddCustomInfo.setTag(null);
        this.edAddCustomJob.setTag(null);
        this.edAddCustomName.setTag(null);
        this.isMarried.setTag(null);
        this.isOwner.setTag(null);
        // The root ScrollView and the circular image have no field in the base class, so this
        // class keeps them from slots 0 and 1.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.occupation.setTag(null);
        this.officeAddress.setTag(null);
        this.phoneOffice.setTag(null);
        this.phoneResidence.setTag(null);
        this.sonOf.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback19 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 4);
        // The listeners are built once here, but they are only attached during the
        // full-invalidation pass of executeBindings.
        mCallback16 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        mCallback17 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        mCallback18 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 18 set, so the first executeBindings runs every block and attaches all
        // watchers and click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them. Bit 18 alone is enough, because every view
     * block in executeBindings tests 0x40000: all views refresh, and the text watchers and click
     * listeners are set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    /**
     * Returns true while any bit still waits for executeBindings. The read is locked because
     * setters and onChangeUser raise bits under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the layout's variable id: 35 for user and 31 for handlers. Any other id
     * returns false and changes nothing, and a value of the wrong type throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: user, 31: handlers
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) variable);
        }
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddCustomer.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User) {
        // Registers the new user at local field 0 before storing it, replacing the previous
        // registration, so property changes from it arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0 is part of every mask in executeBindings, so a new or null user refreshes
            // every field.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 35 changed, then schedules the rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * No observer is registered for handlers, and bit 0x2 appears in no mask of executeBindings.
     * The handlers are read from mHandlers only when a click happens, so a new value takes effect
     * on the next click and no view is redrawn for it.
     */
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.AddCustomer.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Only local field 0, the user, is observed. A change reported for any other slot returns
     * false, and returning false means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the user into its dirty bit, following the pairs in the flag
     * mapping. For example, fieldId 38 sets 0x4000 (user.account), so executeBindings' 0x44001
     * test passes and only accountNo is rewritten. Returning true asks the base class for a
     * rebind.
     */
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User, int fieldId)         {
        // Id 0 stands for the whole object and sets bit 0, the same bit setUser raises, so every
        // field is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Id 3 marks user.img (0x4), which only the image block reads.
        if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Id 19 marks user.createDate (0x8), which drives the date field.
        if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Id 32 marks user.name (0x20).
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Id 36 marks user.married (0x800), which drives the isMarried check box.
        if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Id 16 marks user.resOwner (0x1000), which drives the isOwner check box.
        if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Id 11 marks user.infoDesc (0x20000), the last property bit; bit 18 above it is kept for
        // full invalidation.
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // An id with no branch returns false, so no bit is raised and no rebind is scheduled.
        return false;
    }

    /**
     * Applies pending changes in two passes, first reading values and then setting views. A view's
     * block fires when the flags hold bit 18 (everything), bit 0 (user replaced or wholly changed)
     * or that view's own property bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a bit raised while views are
        // being updated stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when user is null: text fields are given null, and both check boxes
        // are unchecked because the booleans stay false.
        java.lang.String userOccupation = null;
        java.lang.String userCode = null;
        java.lang.String userName = null;
        boolean userMarried = false;
        java.lang.String userPhoneOffice = null;
        java.lang.String userAccount = null;
        java.lang.String userPhone = null;
        java.lang.String userSonOf = null;
        java.lang.String userCnic = null;
        java.lang.String userJob = null;
        boolean userResOwner = false;
        java.lang.String userAddress = null;
        java.lang.String userInfoDesc = null;
        java.lang.String userOffAddress = null;
        galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;
        galmevik.devtros.installmentsbookkeeper.AddCustomer.MyClickHandlers handlers = mHandlers;
        java.lang.String userImg = null;
        java.lang.String userCreateDate = null;

        // 0x7fffd covers bits 0 to 18 except bit 1, so a pass caused only by setHandlers skips
        // every user read.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            // Each mask combines bit 18, the property bit and bit 0: 0x48001 = 0x40000 | 0x8000 |
            // 0x1, where 0x8000 is user.occupation.
            if ((dirtyFlags & 0x48001L) != 0) {
                    if (user != null) {
                        // read user.occupation
                        userOccupation = user.getOccupation();
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {
                    if (user != null) {
                        // read user.code
                        userCode = user.getCode();
                    }
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            // Stays false when there is no user, which leaves isMarried unchecked.
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (user != null) {
                        // read user.married
                        userMarried = user.isMarried();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (user != null) {
                        // read user.phoneOffice
                        userPhoneOffice = user.getPhoneOffice();
                    }
            }
            if ((dirtyFlags & 0x44001L) != 0) {
                    if (user != null) {
                        // read user.account
                        userAccount = user.getAccount();
                    }
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (user != null) {
                        // read user.phone
                        userPhone = user.getPhone();
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (user != null) {
                        // read user.sonOf
                        userSonOf = user.getSonOf();
                    }
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                    if (user != null) {
                        // read user.cnic
                        userCnic = user.getCnic();
                    }
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                    if (user != null) {
                        // read user.job
                        userJob = user.getJob();
                    }
            }
            if ((dirtyFlags & 0x41001L) != 0) {
                    if (user != null) {
                        // read user.resOwner
                        userResOwner = user.isResOwner();
                    }
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                    if (user != null) {
                        // read user.address
                        userAddress = user.getAddress();
                    }
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (user != null) {
                        // read user.infoDesc
                        userInfoDesc = user.getInfoDesc();
                    }
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                    if (user != null) {
                        // read user.offAddress
                        userOffAddress = user.getOffAddress();
                    }
            }
            // user.img (0x4) is read only for the circular image.
            if ((dirtyFlags & 0x40005L) != 0) {
                    if (user != null) {
                        // read user.img
                        userImg = user.getImg();
                    }
            }
            // 0x40009 adds user.createDate's bit 0x8 to the full and user bits.
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (user != null) {
                        // read user.createDate
                        userCreateDate = user.getCreateDate();
                    }
            }
        }
        // The second pass reuses the read masks, so a view is set only when its value was read in
        // this same pass.
        if ((dirtyFlags & 0x44001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNo, userAccount);
        }
        // This bit comes from invalidateAll, which the constructor calls, so the watchers and
        // click listeners are attached on the first pass and again whenever invalidateAll runs.
        if ((dirtyFlags & 0x40000L) != 0) {

            // Passing only the change listener makes each text edit call that field's
            // InverseBindingListener, which copies the text into the user.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNoandroidTextAttrChanged);
            // The add button gets source id 4, which leads to handlers.Save.
            this.btnAddCustomAdd.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomCnic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomCnicandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomJob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomJobandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomNameandroidTextAttrChanged);
            // The check boxes get click listeners rather than an inverse listener; no code here
            // writes their checked state back to user.married or user.resOwner.
            this.isMarried.setOnClickListener(mCallback17);
            this.isOwner.setOnClickListener(mCallback18);
            // The image gets source id 1, which leads to handlers.chooseImg.
            this.mboundView1.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.occupation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, occupationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.officeAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, officeAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneOffice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneOfficeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneResidence, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneResidenceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sonOf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sonOfandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, userCode);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomAddress, userAddress);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomCnic, userCnic);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomDate, userCreateDate);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomInfo, userInfoDesc);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomJob, userJob);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomName, userName);
        }
        // Sets isMarried from user.married, which is false when no user is bound.
        if ((dirtyFlags & 0x40801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isMarried, userMarried);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isOwner, userResOwner);
        }
        // Fires on bit 0x4, 0x1 or 0x40000.
        if ((dirtyFlags & 0x40005L) != 0) {

            // CustomEntity.loadImage receives the image view and user.img, which is null when no
            // user is bound.
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.mboundView1, userImg);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupation, userOccupation);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeAddress, userOffAddress);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneOffice, userPhoneOffice);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneResidence, userPhone);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonOf, userSonOf);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user
        galmevik.devtros.installmentsbookkeeper.entities.CustomEntity user = mUser;
        // handlers
        galmevik.devtros.installmentsbookkeeper.AddCustomer.MyClickHandlers handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;



        // The source ids match those given in the constructor: 1 image, 2 isMarried, 3 isOwner, 4
        // add button. Each case passes the clicked view and the user as it is at click time, which
        // may be null. With no handlers set, the click does nothing.
        switch (sourceId) {
            case 1: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.chooseImg(callbackArg_0, user);
                }
                break;
            }
            // Both check boxes call onCheckedChanged with the same user; the view argument is the
            // only thing that differs between the two calls.
            case 2: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            case 3: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            case 4: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Save receives the user holding whatever text the inverse listeners have
                    // already copied into it from the fields.
                    handlers.Save(callbackArg_0, user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handlers
        flag 2 (0x4L): user.img
        flag 3 (0x8L): user.createDate
        flag 4 (0x10L): user.code
        flag 5 (0x20L): user.name
        flag 6 (0x40L): user.sonOf
        flag 7 (0x80L): user.phone
        flag 8 (0x100L): user.phoneOffice
        flag 9 (0x200L): user.cnic
        flag 10 (0x400L): user.address
        flag 11 (0x800L): user.married
        flag 12 (0x1000L): user.resOwner
        flag 13 (0x2000L): user.offAddress
        flag 14 (0x4000L): user.account
        flag 15 (0x8000L): user.occupation
        flag 16 (0x10000L): user.job
        flag 17 (0x20000L): user.infoDesc
        flag 18 (0x40000L): null
    flag mapping end*/
}
