/*
 * Shows guarantor rows in a RecyclerView, binding each GuarantorEntity from a mixed Object list to
 * the model_guarantor layout through data binding. Tapping a row opens a chooser dialog with
 * Details, Edit and Delete. Details and Edit start AddGuarrantor through Util with the entity,
 * using request codes 3 and 2. Delete asks for confirmation and then removes the row from the
 * guarantor table. After a successful delete, the hosting context, which must be a ShowGuarantor,
 * is told to reload its data.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import galmevik.devtros.installmentsbookkeeper.AddGuarrantor;
import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelGuarantorBinding;
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowGuarantor;

public class AdapterGuarantor extends RecyclerView.Adapter<AdapterGuarantor.Holder> {

    /**
     * View type for GuarantorEntity items; getItemViewType returns it, and both onCreateViewHolder
     * and onBindViewHolder switch on it.
     */
    private final int GUARANTOR = 0;
    /**
     * Backing list typed as Object; only GuarantorEntity elements map to the GUARANTOR view type.
     */
    private List<Object> items;
    /**
     * Used to build dialogs, open the database helper and show toasts, and cast to ShowGuarantor
     * in delete, so it has to be that activity.
     */
    private Context context;
    /**
     * Handed to Util when AddGuarrantor is started with a request code.
     */
    private Activity activity;

    public AdapterGuarantor(Activity activity, Context context, List<Object> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }


    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView, so the caller must
     * signal the change afterwards.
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
        // Picks the view type from the runtime class of the element at this position.
        if (items.get(position) instanceof GuarantorEntity)
            return GUARANTOR;
        return -1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = null;
        switch (viewType) {
            case GUARANTOR:
                // Inflates with attachToParent false because the RecyclerView attaches the row
                // root itself.
                ModelGuarantorBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.model_guarantor, parent, false);
                holder = new Holder(binding);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        switch (holder.getItemViewType()) {
            case GUARANTOR:
                final GuarantorEntity user = (GuarantorEntity) items.get(position);
                // The entity is set on the binding, which fills the row's views from it.
                holder.binding.setUser(user);

                /**
                 * For Recyclerview On item Click
                 * */
                holder.binding.row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new chooser is built on every tap; the options are matched below by
                        // their text, so renaming an entry means changing the equals checks too.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        final String[] DoctorActions =
                                new String[]{"Details", "Edit", "Delete"};
                        builder.setTitle(R.string.select_an_option).setItems(DoctorActions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String selectedUserAction = DoctorActions[which];
                                // Read again from items, using the position captured when the row
                                // was bound.
                                GuarantorEntity user = (GuarantorEntity) items.get(position);
                                if (selectedUserAction.equals("Edit")) {
                                    // Marks the entity as being edited before it is passed to
                                    // AddGuarrantor with request code 2.
                                    user.setIsEdit(true);
                                    Util.intentObjectRequestCode(activity, context, AddGuarrantor.class, user, 2);

                                } else if (selectedUserAction.equals("Delete")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle(R.string.warning);
                                    builder.setIcon(R.drawable.ic_info_black_24dp);
                                    builder.setMessage(R.string.delete_confirmation)
                                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // A fresh helper is created for each delete, and the
                                                    // finally block closes it whether the delete
                                                    // succeeds or throws; any exception, including a
                                                    // failed ShowGuarantor cast, is only printed.
                                                    DatebaseHelper databaseHelper = new DatebaseHelper(context);
                                                    try {
                                                        delete(databaseHelper, "guarantor", user, position);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    } finally {
                                                        databaseHelper.close();
                                                    }
                                                }
                                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder.create();
                                    builder.show();
                                } else if (selectedUserAction.equals("Details")) {
                                    // Details opens the same AddGuarrantor screen with request
                                    // code 3 plus a boolean extra under key "1" set to true.
                                    Util.intentObjectBundleRequestCode(activity, context, AddGuarrantor.class, user, Util.bundleBool("1", true), 3);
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
     * Deletes by matching the id column to the entity's id as text, so id 7 becomes "7". A
     * positive count means a row was removed: the ShowGuarantor host then reloads and a success
     * toast appears. A count of zero or less shows the foreign_key_constraint message instead.
     */
    public void delete(final DatebaseHelper databaseAdapter, String fromTable, GuarantorEntity v, int position) {
        long result = databaseAdapter.deleteRow(fromTable, "id", v.getId() + "");
        if (result > 0) {
            ShowGuarantor d = (ShowGuarantor) context;
            d.notifyDataChange();
            Util.shortToast(context, context.getString(R.string.successfullyDeleted));
        } else {
            Util.shortToast(context, context.getString(R.string.foreign_key_constraint));
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set the entity and reach the row view; the
     * root view goes to the ViewHolder superclass.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ModelGuarantorBinding binding;

        private Holder(ModelGuarantorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
