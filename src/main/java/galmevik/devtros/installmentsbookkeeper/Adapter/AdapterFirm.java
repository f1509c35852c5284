/*
 * Shows either firm records or guarantee records in a RecyclerView, chosen by the isFirm flag set
 * at construction. Each FirmEntity is bound into the model_adapter layout. Tapping a row offers
 * Edit and Delete. Edit opens AddFirm with the entity and the same flag. Delete first asks the
 * database how many rows still point at the record. It refuses when any do; otherwise it deletes
 * from the table the flag selects and has the ShowFirms host refresh.
 */
package galmevik.devtros.installmentsbookkeeper.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galmevik.devtros.installmentsbookkeeper.AddFirm;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelAdapterBinding;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms;

public class AdapterFirm extends RecyclerView.Adapter<AdapterFirm.Holder> {

    /**
     * activity is passed on when AddFirm is launched. context creates the dialogs and the helper,
     * and it must be a ShowFirms for the refresh after a successful delete.
     */
    private Activity activity;
    private Context context;
    private List<Object> items;
    /**
     * View type code for FirmEntity rows in both modes, guarantees included; other objects yield
     * -1.
     */
    private final int GUARANTEE = 0;
    /**
     * Chosen once in the constructor, it picks the table to delete from, the reference check run
     * first, and the "firm" value sent to AddFirm.
     */
    private boolean isFirm;
    public AdapterFirm(Activity activity, Context context, List<Object> items, boolean isFirm) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.isFirm=isFirm;
    }

    /**
     * Only the list reference changes; RecyclerView updates the rows after a notify call.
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
        if (items.get(position) instanceof FirmEntity)
            return GUARANTEE;
        return -1;

    }

    @Override
    public AdapterFirm.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        AdapterFirm.Holder holder = null;
        switch (viewType) {
            case GUARANTEE:
                // Inflated with attachToParent false, as RecyclerView attaches rows itself.
                // model_adapter generates ModelAdapterBinding, which makes the cast hold.
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.model_adapter, parent, false);
                holder = new AdapterFirm.Holder((ModelAdapterBinding) binding);


                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterFirm.Holder holder, final int position) {
        switch (holder.getItemViewType()) {
            case GUARANTEE:
                final FirmEntity user = (FirmEntity) items.get(position);
                holder.binding.setUser(user);
                // Holders are reused, so each bind installs a new listener in place of the
                // previous item's one.
                holder.binding.row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // These labels are what the handler compares against, so renaming Edit
                        // without its branch would send that choice to the delete path.
                        final CharSequence[] selection = {
                                "Edit",
                                "Delete"
                        };
                        builder.setTitle(R.string.select_an_option)
                                .setItems(selection, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        final String sel = (String) selection[which];
                                        // The entity is read from items at the bound position when
                                        // the option is picked.
                                        final FirmEntity sel_user = (FirmEntity) items.get(position);
                                        if (sel.equals("Edit")) {
                                            sel_user.setIsEdit(true);
                                            // The bundle key "firm" carries isFirm, so AddFirm
                                            // opens in the same mode as this list. isEdit is set
                                            // on the entity before it is passed.
                                            Util.intentObjectBundleRequestCode(activity, context, AddFirm.class, sel_user,Util.bundleBool("firm",isFirm),2);

                                        } else  {
                                            AlertDialog.Builder b = new AlertDialog.Builder(context);
                                            b.setTitle(R.string.warning);
                                            b.setIcon(R.drawable.ic_info_black_24dp);
                                            b.setMessage(R.string.delete_confirmation)
                                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // A fresh helper per confirmed delete; the finally
                                                            // block closes it on every exit, including the early
                                                            // returns.
                                                            DatebaseHelper helper=new DatebaseHelper(context);
                                                            // Firm mode deletes from "firm" and guarantee mode
                                                            // from "Guarantee"; the id column is "id" in both.
                                                            String table=(isFirm)?"firm":"Guarantee";
                                                            // refuse to delete while customers or contracts still reference the record
                                                            try {
                                                                // Firms are checked against the id_firm column of
                                                                // custom, and guarantees against the guarantee
                                                                // column of contracts. Each reference count is
                                                                // queried once for the log and again for the
                                                                // decision.
                                                                if(isFirm) {
                                                                    Log.d("deleteeditlis","for,");
                                                                    Log.d("deleteeditlis",helper.getReferenceCount("custom", "id_firm", sel_user.getId()) + "");

                                                                    // For example, a firm still named by two customers
                                                                    // returns 2, so the long toast shows and nothing is
                                                                    // deleted; 0 moves on to delete.
                                                                    if (helper.getReferenceCount("custom", "id_firm", sel_user.getId()) > 0){
                                                                        Util.longToast(context, context.getText(R.string.foreign_key_constraint).toString());
                                                                        return;
                                                                    }
                                                                    else{
                                                                            delete(helper, table, sel_user, position);
                                                                        return;

                                                                    }

                                                                }
                                                                else{
                                                                    Log.d("deleteeditlis","gurrente");
                                                                    Log.d("deleteeditlis",helper.getReferenceCount("contracts", "guarantee", sel_user.getId()) + "");

                                                                    // A guarantee still named by any contract is kept
                                                                    // and the same foreign-key toast shows; a count of 0
                                                                    // lets delete run.
                                                                    if(helper.getReferenceCount("contracts", "guarantee", sel_user.getId())>0){
                                                                        Util.longToast(context, context.getText(R.string.foreign_key_constraint).toString());
                                                                    return;}

                                                                    else{
                                                                        delete(helper, table, sel_user, position);
                                                                        return;

                                                                    }
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                return;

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
                break;
        }
    }


    /**
     * Deletes the row whose id column equals the entity id as text from the table chosen above. A
     * result above zero refreshes the ShowFirms host and shows success. Zero or less shows the
     * foreign-key message, which also covers a delete that removed nothing.
     */
    public void delete(DatebaseHelper helper, String table, FirmEntity rec, int position){
        long index = helper.deleteRow(table,"id",rec.getId()+"");
        if(index>0) {
            ((ShowFirms)context).notifyDataChange();
            Util.shortToast(context, context.getString(R.string.successfullyDeleted));
        }

        else
            Util.shortToast(context,context.getString(R.string.foreign_key_constraint));

    }

    /**
     * Keeps the generated binding for onBindViewHolder; the binding's root view is the holder's
     * item view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ModelAdapterBinding binding;

        private Holder(ModelAdapterBinding chequeBinding) {
            super(chequeBinding.getRoot());
            binding = chequeBinding;
        }
    }
}
