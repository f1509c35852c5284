/*
 * Keeps a guarantor entry form's views and a GuarantorEntity in step in both directions, and
 * forwards four clicks to an AddGuarrantor.MyClickHandlers object. setUser and setHandlers store
 * their variable, set a bit in mDirtyFlags and request a rebind, while property notifications from
 * the observed entity reach onFieldChange and onChangeUser, which set one bit per property.
 * executeBindings later takes and clears those bits and copies only the affected entity values
 * into the text fields, check boxes and image. In the other direction, one InverseBindingListener
 * per text field writes typed text back through the entity's setter. _internalCallbackOnClick
 * routes clicks by source id to chooseImg, onCheckedChanged or Save.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.R;

public class ContentAddGuarrantorBindingImpl extends ContentAddGuarrantorBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that are found by id; slots 18 to 25
     * are filled this way, and the constructor casts each of these slots to a fixed view type.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 19 and 22 are cast to CountryCodePicker and slots 20 and 23 to ImageView in the
        // constructor, so each id here must point to a view of the type cast for its slot, or
        // construction fails with ClassCastException.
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
    private final android.widget.ScrollView mboundView0;
    /**
     * Clickable image at slot 1. Its clicks go to source id 1 (chooseImg), and executeBindings
     * hands it the user.img value through CustomEntity.loadImage.
     */
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // click callbacks
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each click wrapper carries the source id that _internalCallbackOnClick switches on:
     * mCallback12 is 1, mCallback13 is 2, mCallback14 is 3 and mCallback15 is 4. They are built
     * once in the constructor and attached to views only in the rebind-all pass.
     */
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 2, attached to the isMarried check box.
     */
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 3, attached to the isOwner check box; mCallback15 (id 4) goes on the save button.
     */
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the account number field's text changes. It reads the current text as a String
        // and passes it to user.setAccount, so the entity follows what was typed. With no user
        // bound, the text is dropped and not kept for later.
        @Override
        public void onChange() {
            // Inverse of user.account
            //         is user.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountNo);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            // mUser is read once into a local, so the null test and the setter call act on the
            // same object even if setUser runs in between.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                // If the setter then notifies property id 38, onChangeUser sets bit 0x4000, and
                // the next pass writes user.account back into this same field.
                user.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the code field: typed text goes to user.setCode, and nothing is written
     * while mUser is null.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            // The null test uses the local copy taken just above, not the field.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the edAddCustomAddress field is stored through user.setAddress.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the edAddCustomCnic field goes to user.setCnic as an unchecked String; no format
     * check happens here.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCnic(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The date field is filled from user.createDate and written back as a plain String through
     * setCreateDate; nothing here parses or checks it.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCreateDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the edAddCustomInfo field goes to user.setInfoDesc.
     */
    private androidx.databinding.InverseBindingListener edAddCustomInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.infoDesc
            //         is user.setInfoDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edAddCustomInfo);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setInfoDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the edAddCustomJob field goes to user.setJob; the separate occupation field writes
     * to setOccupation, not here.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setJob(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the edAddCustomName field goes to user.setName; a matching notification (property
     * id 32) brings it back through mask 0x40021.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the occupation field goes to user.setOccupation.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setOccupation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The officeAddress view writes to the entity property offAddress, so the view name and the
     * property name differ here.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setOffAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the phoneOffice field goes to user.setPhoneOffice.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPhoneOffice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The phoneResidence view writes to the entity property phone, so the view name and the
     * property name differ here.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Text from the sonOf field goes to user.setSonOf.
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
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setSonOf(((java.lang.String) (callbackArg_0)));
            }
        }
    };



    /**
     * mapBindings walks the root's view tree and fills an array of 26 slots (0 to 25). It uses
     * sViewsWithIds for slots 18 to 25 and the layout's binding tags for the rest, then passes the
     * array to the private constructor.
     */
    public ContentAddGuarrantorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The count 26 must cover the highest slot used, 25; a smaller count would leave slots out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the superclass with one observable slot, which is the slot
     * updateRegistration(0, ...) uses for the user entity.
     */
    private ContentAddGuarrantorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find each bound view; views located only
        // through sViewsWithIds had none of these tags and are skipped.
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
        // The root ScrollView and the image are kept only in this class, as the superclass call
        // receives no slot 0 or slot 1.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.occupation.setTag(null);
        this.officeAddress.setTag(null);
        this.phoneOffice.setTag(null);
        this.phoneResidence.setTag(null);
        this.sonOf.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback15 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 4);
        // The ids given here must match the cases in _internalCallbackOnClick, or a click reaches
        // no handler.
        mCallback12 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        mCallback13 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        mCallback14 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 3);
        // Runs last, after views and callbacks exist, so the first executeBindings pass can attach
        // listeners and fill every field. It replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the bit. Every test in executeBindings includes 0x40000, so
            // any per-property bits already pending add nothing.
            mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings; the flags set above decide what it does.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The lock is the same one
            // used wherever bits are set and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than 35 (user) and 31 (handlers), telling the caller this
        // binding has no such variable. A value of the wrong type for a known id fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 35: user
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) variable);
        }
        // 31: handlers
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User) {
        // Registers the entity in local slot 0, so its property notifications reach onFieldChange.
        // Binding a different entity replaces the earlier registration in that slot.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is part of all sixteen view masks in executeBindings, so a new user
            // refreshes every bound value. With a null user, the text fields get null and both
            // check boxes are unchecked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 35 that setVariable accepts.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setHandlers(galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers Handlers) {
        // Handlers are not observed: there is no updateRegistration, and bit 0x2 is outside mask
        // 0x7fffd and every view mask. Setting handlers therefore changes no view, and clicks read
        // mHandlers at the moment they happen.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false, which means no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) object, fieldId);
        }
        return false;
    }
    // maps property ids of the observed user to their dirty flags
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User, int fieldId) {
        // Property id 0 stands for a change to all properties. It sets 0x1, which makes
        // executeBindings reread every value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Each property id sets its own bit. Property id 3 sets 0x4, for example, and
            // executeBindings pairs that bit with mask 0x40005 to reload only the image.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // Property id 19 sets 0x8, and only mask 0x40009 (the date field) contains that bit.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // For a name change, property id 32 sets 0x20. In executeBindings, 0x20 & 0x7fffd is
            // nonzero and 0x20 & 0x40021 is nonzero, so getName is read and edAddCustomName is
            // updated. Meanwhile 0x20 & 0x40011 is 0, so the code field is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Property id 36 sets 0x800, which drives the isMarried check box through mask
            // 0x40801.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Property id 38 sets 0x4000, which refreshes the account number through mask 0x44001.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Property ids not listed set no bit and return false, so changes to properties this
        // layout does not show cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under one lock. Changes that arrive while views are being
        // written then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAccount = null;
        java.lang.String userAddress = null;
        java.lang.String userCode = null;
        java.lang.String userInfoDesc = null;
        java.lang.String userJob = null;
        java.lang.String userCnic = null;
        java.lang.String userCreateDate = null;
        java.lang.String userName = null;
        boolean userIsMarried = false;
        java.lang.String userImg = null;
        java.lang.String userOccupation = null;
        java.lang.String userOffAddress = null;
        java.lang.String userPhoneOffice = null;
        java.lang.String userPhone = null;
        java.lang.String userSonOf = null;
        boolean userResOwner = false;
        // localize variables for thread safety
        // user
        galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
        // handlers
        galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers handlers = mHandlers;

        // 0x7fffd covers bits 0 to 18 except 0x2 (handlers), so entity reads happen only when the
        // user or one of its properties is dirty, or on a rebind-all pass.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            // Each mask is the rebind-all bit 0x40000, plus 0x1 for a new user, plus one property
            // bit; here 0x8000 stands for occupation.
            if ((dirtyFlags & 0x48001L) != 0) {
                    // When the user is null, the local keeps its default of null text or false,
                    // and that default is then written to the view.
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
            // Check box values default to false, so an absent user shows unchecked rather than
            // leaving the previous state.
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (user != null) {
                        // read user.isMarried
                        userIsMarried = user.isMarried();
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
            // Mask 0x50001 carries bit 0x10000, which property id 33 sets for job.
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
            // Mask 0x40005 carries bit 0x4, which property id 3 sets for img.
            if ((dirtyFlags & 0x40005L) != 0) {
                    if (user != null) {
                        // read user.img
                        userImg = user.getImg();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (user != null) {
                        // read user.createDate
                        userCreateDate = user.getCreateDate();
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a value is written only if it
        // was read in this pass; otherwise the null local would blank the field.
        if ((dirtyFlags & 0x44001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNo, userAccount);
        }
        // Runs only on a rebind-all pass, from the constructor or invalidateAll. It attaches one
        // text watcher per field whose after-change hook is that field's inverse listener, plus
        // the four click wrappers. A plain user change does not redo this step.
        if ((dirtyFlags & 0x40000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNoandroidTextAttrChanged);
            // The save button sends source id 4 to _internalCallbackOnClick.
            this.btnAddCustomAdd.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomCnic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomCnicandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomJob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomJobandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomNameandroidTextAttrChanged);
            // The check boxes get click listeners, not checked-change listeners, so the setChecked
            // calls made later in this method do not reach onCheckedChanged.
            this.isMarried.setOnClickListener(mCallback13);
            this.isOwner.setOnClickListener(mCallback14);
            // The image sends source id 1, which leads to chooseImg.
            this.mboundView1.setOnClickListener(mCallback12);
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
        if ((dirtyFlags & 0x40801L) != 0) {

            // The checked state comes from user.isMarried. This binding attaches no inverse
            // listener to the check boxes, so it never writes their state back to the entity
            // itself.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isMarried, userIsMarried);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            // The isOwner box shows user.isResOwner, which is dirtied by property id 16 (bit
            // 0x1000).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isOwner, userResOwner);
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            // Calls the static CustomEntity.loadImage with the image view and the user.img string,
            // which is null when no user is bound.
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.mboundView1, userImg);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupation, userOccupation);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            // The officeAddress view shows user.offAddress, the same property its inverse listener
            // writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeAddress, userOffAddress);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneOffice, userPhoneOffice);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            // The phoneResidence view shows user.phone; edits go back through setPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneResidence, userPhone);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            // This is the last view written in a pass; no write here depends on another, so their
            // order does not matter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonOf, userSonOf);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each click wrapper received in the constructor: 1 for the image, 2
        // for isMarried, 3 for isOwner and 4 for the save button.
        switch(sourceId) {
            // Reads mHandlers and mUser at click time, so the latest setHandlers and setUser
            // apply. With no handlers the click is ignored, while a null user is passed on as it
            // is.
            case 1: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // Passes the clicked image view and the current entity.
                    handlers.chooseImg(callbackArg_0, user);
                }
                break;
            }
            // Clicks on the isMarried check box arrive here.
            case 2: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // Both check boxes call the same onCheckedChanged, so the clicked view in the
                    // first argument is the only thing that tells them apart.
                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            // Clicks on the isOwner check box arrive here, with the same null rules as the other
            // cases.
            case 3: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // The isOwner box passes its own view, which differs from the isMarried view
                    // sent in case 2.
                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            // Clicks on the save button arrive here.
            case 4: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddGuarrantor.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // Save receives the entity as the inverse listeners have updated it from the
                    // typed text, and a null user is passed unchanged.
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
        flag 11 (0x800L): user.isMarried
        flag 12 (0x1000L): user.resOwner
        flag 13 (0x2000L): user.offAddress
        flag 14 (0x4000L): user.account
        flag 15 (0x8000L): user.occupation
        flag 16 (0x10000L): user.job
        flag 17 (0x20000L): user.infoDesc
        flag 18 (0x40000L): rebind all
    flag mapping end*/
}
