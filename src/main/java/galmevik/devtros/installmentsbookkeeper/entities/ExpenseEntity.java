/*
 * Holds six expense fields as a data-binding observable: every setter stores its value and then
 * calls notifyPropertyChanged with the BR id generated from the matching @Bindable getter, so a
 * layout bound to that getter re-reads it. Objects start empty through the no-argument constructor
 * and are filled one setter at a time.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import galmevik.devtros.installmentsbookkeeper.BR;

/**
 * One row of the expenses table, bound to the expense list rows.
 */
public class ExpenseEntity extends BaseObservable {
    private int id;
    private String date;
    private String name;
    private String category;
    private String details;
    /**
     * The amount, like the date, is kept as text exactly as given; nothing here parses or checks
     * it, so code that adds amounts must convert them first.
     */
    private String amount;

    public ExpenseEntity() {
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(BR.category);
    }

    @Bindable
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
        notifyPropertyChanged(BR.details);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }
}
