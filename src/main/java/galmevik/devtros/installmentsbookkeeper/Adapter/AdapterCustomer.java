/*
 * Shows customer records in a RecyclerView, using the model_customer data-binding layout for each
 * CustomEntity row. Tapping a row opens a Details, Edit or Delete dialog. Details and Edit open
 * AddCustomer with the entity. Delete asks for confirmation, removes the record from the custom
 * table through DatebaseHelper, and has the ShowCustomer host refresh. Besides replacing the whole
 * list, callers can append to it with updateList, which tells RecyclerView only about the new
 * tail.
 */
package galmevik.devtros.installmentsbookkeeper.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galmevik.devtros.installmentsbookkeeper.AddCustomer;
import galmevik.devtros.installmentsbookkeeper.AddSalesman;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelCustomerBinding;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCustomer;

public class AdapterCustomer extends RecyclerView.Adapter<AdapterCustomer.Holder> {

    /**
     * activity is passed on when AddCustomer is launched. context creates the dialogs and the
     * database helper, and it must be a ShowCustomer, because a successful delete casts it to call
     * notifyDataChange.
     */
    private Activity activity;
    private Context context;
    private List<Object> items;
    /**
     * View type code for CustomEntity items; any other object makes getItemViewType return -1.
     */
    private final int CUSTOMER = 0;

    public AdapterCustomer(Activity activity, Context context, List<Object> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Swaps the list reference without notifying RecyclerView, so the rows on screen change only
     * after a following notify call.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof CustomEntity)
            return CUSTOMER;
        return -1;

    }

    @Override
    public AdapterCustomer.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        AdapterCustomer.Holder holder = null;
        switch (viewType) {
            case CUSTOMER:
                // Inflated with attachToParent false because RecyclerView adds the row to its
                // parent itself. The layout generates ModelCustomerBinding, which makes the cast
                // hold.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.model_customer, parent, false);
                holder = new AdapterCustomer.Holder((ModelCustomerBinding) binding);


                break;
        }
        return holder;
    }

   /**
    * Appends to the list the adapter already holds, so the caller's original list grows too. Only
    * the inserted range is announced: with 10 rows and 5 new items, rows 10 through 14 are
    * reported as inserted and rows 0 to 9 are not rebound.
    */
   public void updateList(List<Object> items){
       // The old size has to be read before addAll, because it is the start index of the inserted
       // range.
       int size = this.items.size();
       this.items.addAll(items);
       this.notifyItemRangeInserted(size,items.size());
    }

    @Override
    public void onBindViewHolder(final AdapterCustomer.Holder holder, final int position) {
        switch (holder.getItemViewType()) {
            case CUSTOMER:
                final CustomEntity user = (CustomEntity) items.get(position);
                holder.binding.setUser(user);
                // Holders are recycled, so each bind sets a fresh listener that replaces the
                // previous item's one.
                holder.binding.row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The dialog labels are also the keys the handler compares with equals, so
                        // a label and its branch must change together.
                        final CharSequence[] selection = {
                                "Details",
                                "Edit",
                                "Delete"
                        };
                        builder.setTitle(R.string.select_an_option)
                                .setItems(selection, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        final String sel = (String) selection[which];
                                        // The customer is taken from items at the bound position
                                        // when the option is picked, not from the bind-time local.
                                        final CustomEntity sel_user = (CustomEntity) items.get(position);
                                        if (sel.equals("Edit")) {
                                            sel_user.setIsEdit(true);
                                            // isEdit is set before the entity is passed, and the
                                            // last argument is 2 for Edit and 3 for Details, so
                                            // the two AddCustomer launches stay distinct.
                                            Util.intentObjectRequestCode(activity, context, AddCustomer.class, sel_user, 2);

                                        } else if (sel.equals("Delete")) {
                                            AlertDialog.Builder b = new AlertDialog.Builder(context);
                                            b.setTitle(R.string.warning);
                                            b.setIcon(R.drawable.ic_info_black_24dp);
                                            b.setMessage(R.string.delete_confirmation)
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // One helper per confirmed delete, closed in the
                                                            // finally block whether delete returns or throws.
                                                            DatebaseHelper helper=new DatebaseHelper(context);
                                                            try {

                                                                delete(helper,"custom",sel_user,position);

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            finally {
                                                                helper.close();
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int id) {
                                                            // User cancelled the dialog

                                                        }
                                                    });
                                            b.create();
                                            b.show();
                                        } else if (sel.equals("Details")) {
                                            // Details opens AddCustomer without isEdit, adding a
                                            // bundle whose key "1" is true.
                                            Util.intentObjectBundleRequestCode(activity, context, AddCustomer.class, sel_user, Util.bundleBool("1", true),3);

                                        }
                                    }
                                });
                        builder.create();
                        builder.show();


                    }
                });
                break;
        }
    }

    /**
     * Removes the custom row whose id column equals the entity id as text, so id 12 becomes "12".
     * A result above zero refreshes the ShowCustomer host and shows the success toast. Otherwise
     * the foreign-key message is shown and the list is left as it is.
     */
    public void delete(DatebaseHelper helper, String table, CustomEntity rec, int position){
        long index = helper.deleteRow(table,"id",rec.getId()+"");
        if(index>0) {
            ((ShowCustomer)context).notifyDataChange();
            Util.shortToast(context, context.getString(R.string.successfullyDeleted));
        }

        else
            Util.shortToast(context,context.getString(R.string.foreign_key_constraint));

    }

    /**
     * Keeps the generated binding for onBindViewHolder; the binding's root view serves as the
     * holder's item view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ModelCustomerBinding binding;
        private Holder(ModelCustomerBinding customerBinding) {
            super(customerBinding.getRoot());
            binding=customerBinding;
        }
    }
}
