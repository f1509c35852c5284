/*
 * Declares the typed view holder for the add-cheque form. It holds final references to the amount,
 * cheque number, creation date, date, name and pay inputs, the add button and two labels, plus the
 * bindable cheque entity and click handlers. Subclasses supply setUser and setHandlers. The static
 * inflate and bind methods build an instance from the content_add_cheque layout, and each overload
 * without a component uses DataBindingUtil's default one.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.AddCheque;
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;

public abstract class ContentAddChequeBinding extends ViewDataBinding {
    @NonNull
    public final EditText amount;
    @NonNull
    public final Button btnAddCustomAdd;
    @NonNull
    public final EditText chequeNo;
    @NonNull
    public final EditText createDate;
    @NonNull
    public final EditText date;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText pay;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    /**
     * The cheque being edited, or null; the subclass reads it when filling the form and when
     * writing edits back.
     */
    @Bindable
    protected ChequeEntity mUser;
    /**
     * The click handlers the form's button and image call into; may be null.
     */
    @Bindable
    protected AddCheque.MyClickHandlers mHandlers;

    /**
     * Views arrive already looked up by the subclass; _localFieldCount tells the base class how
     * many observable objects the subclass will register.
     */
    protected ContentAddChequeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amount,
                                      Button btnAddCustomAdd, EditText chequeNo, EditText createDate, EditText date,
                                      EditText name, EditText pay, TextView textView10, TextView textView11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.btnAddCustomAdd = btnAddCustomAdd;
        this.chequeNo = chequeNo;
        this.createDate = createDate;
        this.date = date;
        this.name = name;
        this.pay = pay;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    /**
     * Implementations store the entity and schedule a rebind; getUser below only returns the
     * stored value.
     */
    public abstract void setUser(@Nullable ChequeEntity User);

    @Nullable
    public ChequeEntity getUser() {
      return mUser;
    }

    public abstract void setHandlers(@Nullable AddCheque.MyClickHandlers Handlers);

    @Nullable
    public AddCheque.MyClickHandlers getHandlers() {
      return mHandlers;
    }

    @NonNull
    public static ContentAddChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentAddChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ContentAddChequeBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.content_add_cheque, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentAddChequeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentAddChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ContentAddChequeBinding>inflateInternal(inflater, galmevik.devtros.installmentsbookkeeper.R.layout.content_add_cheque, null, false, bindingComponent);
    }
    @NonNull
    public static ContentAddChequeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentAddChequeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContentAddChequeBinding)bind(bindingComponent, view, galmevik.devtros.installmentsbookkeeper.R.layout.content_add_cheque);
    }
}
