/*
 * Lists expense records in a RecyclerView, treating every item as an ExpenseEntity bound into the
 * model_expense layout. Tapping a row offers a single Delete option. After confirmation, the
 * record is removed from the expenses table through DatebaseHelper. The hosting Expense screen
 * then both refreshes its list and recalculates its expense total.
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

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Expense;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelExpenseBinding;
import galmevik.devtros.installmentsbookkeeper.entities.ExpenseEntity;

/**
 * getItemViewType is not overridden, so every row uses the default type and all rows share one
 * layout.
 */
public class AdapterExpense extends RecyclerView.Adapter<AdapterExpense.Holder> {

    private Activity activity;
    /**
     * context must be an Expense activity: a successful delete casts it to reach notifyDataChange
     * and calcTotalExpense.
     */
    private Context context;
    private List<Object> items;

    public AdapterExpense(Activity activity, Context context, List<Object> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Replaces the list reference only; RecyclerView shows the new data after a notify call.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdapterExpense.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        AdapterExpense.Holder holder = null;
        // viewType is ignored and model_expense is always inflated, unattached, so RecyclerView
        // can attach it itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.model_expense, parent, false);
        holder = new AdapterExpense.Holder((ModelExpenseBinding) binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterExpense.Holder holder, final int position) {
        // Each item is cast straight to ExpenseEntity, so the list may hold only that type.
        final ExpenseEntity user = (ExpenseEntity) items.get(position);
        holder.binding.setUser(user);
        // A recycled holder gets a new listener on every bind, replacing the one set for its
        // earlier item.
        holder.binding.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // With Delete as the only label, the equals check in the handler always matches
                // whatever row is picked.
                final CharSequence[] selection = {
                        "Delete"
                };
                builder.setTitle(R.string.select_an_option)
                        .setItems(selection, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                final String sel = (String) selection[which];
                                // The entity is fetched again from items at the bound position
                                // when the option is picked.
                                final ExpenseEntity sel_user = (ExpenseEntity) items.get(position);
                                if (sel.equals("Delete")) {
                                    AlertDialog.Builder b = new AlertDialog.Builder(context);
                                    b.setTitle(R.string.warning);
                                    b.setIcon(R.drawable.ic_info_black_24dp);
                                    b.setMessage(R.string.delete_confirmation)
                                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // A new helper per confirmed delete, closed by the
                                                    // finally block whether the delete succeeds or
                                                    // throws.
                                                    DatebaseHelper helper=new DatebaseHelper(context);
                                                    try {

                                                        delete(helper,"expenses",sel_user,position);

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
                                }
                            }
                        });
                builder.create();
                builder.show();


            }
        });

    }

    /**
     * Deletes the expenses row whose id column equals the entity id as text, for example 3 becomes
     * "3". On a result above zero, the host reloads its list first and then recomputes the total,
     * so the total reflects the removal. Zero or less shows the foreign-key message.
     */
    public void delete(DatebaseHelper helper, String table, ExpenseEntity rec, int position){
        long index = helper.deleteRow(table,"id",rec.getId()+"");
            if(index>0) {

                ((Expense)context).notifyDataChange();
                ((Expense)context).calcTotalExpense();
                Util.shortToast(context, context.getString(R.string.successfullyDeleted));
            }

            else
                Util.shortToast(context,context.getString(R.string.foreign_key_constraint));

    }


    /**
     * Holds the generated binding so onBindViewHolder can set the entity and reach the row view;
     * the binding's root becomes the item view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ModelExpenseBinding binding;

        private Holder(ModelExpenseBinding chequeBinding) {
            super(chequeBinding.getRoot());
            binding = chequeBinding;
        }
    }
}
