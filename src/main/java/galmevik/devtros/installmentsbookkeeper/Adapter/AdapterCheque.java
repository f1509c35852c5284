/*
 * Shows cheque records in a RecyclerView, inflating the model_cheque data-binding layout for each
 * row and binding that row's ChequeEntity to it. Tapping a row opens a dialog with Details, Edit
 * and Delete. Details and Edit open the AddCheque screen with the entity. Delete asks for
 * confirmation, removes the record from the cheque table through DatebaseHelper, and then tells
 * the hosting ShowCheque screen to refresh. The list, context and activity are kept from
 * construction and read again each time a dialog choice is made.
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

import galmevik.devtros.installmentsbookkeeper.AddCheque;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelChequeBinding;
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCheque;

public class AdapterCheque extends RecyclerView.Adapter<AdapterCheque.Holder> {

    /**
     * activity is passed on when AddCheque is launched. context builds the dialogs and opens the
     * database helper, and it must be a ShowCheque because a successful delete casts it to call
     * notifyDataChange.
     */
    private Activity activity;
    private Context context;
    private List<Object> items;
    /**
     * View type code for ChequeEntity items; getItemViewType reports -1 for any other object in
     * the list.
     */
    private final int CHEQUE = 0;

    public AdapterCheque(Activity activity, Context context, List<Object> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Only the list reference is replaced and RecyclerView is not notified, so rows change on
     * screen only after a notify call follows.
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
        if (items.get(position) instanceof ChequeEntity)
            return CHEQUE;
        return -1;

    }
    @Override
    public AdapterCheque.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        AdapterCheque.Holder holder = null;
        switch (viewType) {
            case CHEQUE:
                // The last argument, false, leaves the row unattached because RecyclerView
                // attaches it itself. The cast holds because the model_cheque layout generates
                // ModelChequeBinding.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.model_cheque, parent, false);
                holder = new AdapterCheque.Holder((ModelChequeBinding) binding);


                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterCheque.Holder holder, final int position) {
        switch (holder.getItemViewType()) {
            case CHEQUE:
                final ChequeEntity user = (ChequeEntity) items.get(position);
                // setUser hands the entity to the layout's binding variable, and the row's views
                // fill from it.
                holder.binding.setUser(user);
                // Holders are recycled, so every bind sets a new listener that replaces the one
                // left by the row's previous item.
                holder.binding.row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The labels double as command keys: the handler below compares against
                        // these exact strings, so renaming a label without its branch leaves that
                        // choice doing nothing.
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
                                        // The entity is looked up again in items at the bound
                                        // position when the option is picked, rather than reused
                                        // from the bind-time variable.
                                        final ChequeEntity sel_user = (ChequeEntity) items.get(position);
                                        if (sel.equals("Edit")) {
                                            sel_user.setIsEdit(true);
                                            // isEdit is set on the entity before it is handed
                                            // over, and the last argument is 2 here and 3 for
                                            // Details, which keeps the two launches of AddCheque
                                            // apart.
                                            Util.intentObjectRequestCode(activity, context, AddCheque.class, sel_user, 2);

                                        } else if (sel.equals("Delete")) {
                                            AlertDialog.Builder b = new AlertDialog.Builder(context);
                                            b.setTitle(R.string.warning);
                                            b.setIcon(R.drawable.ic_info_black_24dp);
                                            b.setMessage(R.string.delete_confirmation)
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // Each confirmed delete opens its own helper, and
                                                            // the finally block closes it whether delete returns
                                                            // or throws.
                                                            DatebaseHelper helper = new DatebaseHelper(context);
                                                            try {

                                                                delete(helper, "cheque", sel_user, position);

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            } finally {
                                                                helper.close();
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(final DialogInterface dialog, int id) {

                                                        }
                                                    });
                                            b.create();
                                            b.show();
                                        } else if (sel.equals("Details")) {

                                            // Details opens the same AddCheque screen without
                                            // setting isEdit, adding a bundle whose key "1" holds
                                            // true.
                                            Util.intentObjectBundleRequestCode(activity, context, AddCheque.class, sel_user, Util.bundleBool("1", true),3);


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
     * Deletes the row whose id column matches the entity id turned into text, so id 7 becomes "7".
     * A result above zero counts as success: the ShowCheque host refreshes, then the success toast
     * shows. Zero or less shows the foreign-key message instead.
     */
    public void delete(DatebaseHelper helper, String table, ChequeEntity rec, int position) {
        long index = helper.deleteRow(table, "id", rec.getId() + "");
        if (index > 0) {
            ((ShowCheque) context).notifyDataChange();
            Util.shortToast(context, context.getString(R.string.successfullyDeleted));
        } else {
            Util.shortToast(context, context.getString(R.string.foreign_key_constraint));
        }
    }


    /**
     * Keeps the generated binding so onBindViewHolder can reach the row view and call setUser; the
     * binding's root view becomes the holder's item view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ModelChequeBinding binding;
        private Holder(ModelChequeBinding chequeBinding) {
            super(chequeBinding.getRoot());
            binding=chequeBinding;
        }
    }
}
