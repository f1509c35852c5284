/*
 * Observable data holder for a cheque. Each setter stores its field and then calls
 * notifyPropertyChanged with the matching BR constant, so views bound to that property refresh.
 * The BR ids are generated from the @Bindable getters, so each getter and setter pair must keep
 * matching property names. loadImage hands picture display to CustomEntity.loadImage, so both
 * entities show images the same way.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.BR;

/**
 * One row of the cheque table, bound to the cheque form and list rows. Travels between screens as
 * Gson JSON, with the edit flag as a plain field.
 */
public class ChequeEntity extends BaseObservable {
    /**
     * The id is an int and reads 0 until set; every String field stays null until its setter runs.
     */
    private int id;
    private String createDate;
    private String name;
    private String chequeNo;
    private String pay;
    /**
     * Amounts, cheque number and dates are held as text, so nothing here parses or checks them.
     */
    private String amount;
    private String date;
    private String img;
    private boolean isEdit;

    public ChequeEntity() {
    }

    /**
     * Static, so it needs no instance; it only delegates, with the same handling of null or
     * missing paths.
     */
    public static void loadImage(CircularImageView view, String img) {
        CustomEntity.loadImage(view, img);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // The notify comes after the assignment, so observers reading the getter see the new
        // value.
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
        notifyPropertyChanged(BR.createDate);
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
    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
        notifyPropertyChanged(BR.chequeNo);
    }

    @Bindable
    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
        notifyPropertyChanged(BR.pay);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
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
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
        notifyPropertyChanged(BR.img);
    }

    /**
     * Naming the getter getIsEdit makes the bindable property isEdit, which matches BR.isEdit used
     * in the setter.
     */
    @Bindable
    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyPropertyChanged(BR.isEdit);
    }
}
