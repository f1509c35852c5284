/*
 * Holds a firm's identity, contact and account details plus an image reference, and each setter
 * notifies data binding with the BR id of its getter so bound views refresh. The static loadImage
 * hands image loading to CustomEntity.loadImage, so firms, products and the CustomEntity rows
 * share one image routine.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.BR;

/**
 * One row of the firm table, and also of the Guarantee table, which has the same columns. Bound to
 * the firm form and list rows; travels between screens as Gson JSON, with the edit flag as a plain
 * field.
 */
public class FirmEntity extends BaseObservable {
    private int id;
    private String name;
    /**
     * The CNIC, phone and account number are kept as text as entered, so leading zeros and
     * separators survive, and nothing here checks their format.
     */
    private String cnic;
    private String phone;
    private String address;
    /**
     * The underscore carries into getAccount_no and setAccount_no, so the binding property and BR
     * constant are account_no as well.
     */
    private String account_no;
    private String img;
    /**
     * Its getter is named getIsEdit, so the binding property and BR constant are isEdit; Gson,
     * which reads fields by name, writes it under the key isEdit too.
     */
    private boolean isEdit;

    public FirmEntity() {
    }

    /**
     * Static, so it can be called without an instance; it passes the view and the img value
     * unchanged to CustomEntity.loadImage, which decides how img is read.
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
        notifyPropertyChanged(BR.id);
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
    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
        notifyPropertyChanged(BR.cnic);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
        notifyPropertyChanged(BR.account_no);
    }

    @Bindable
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
        notifyPropertyChanged(BR.img);
    }

    @Bindable
    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyPropertyChanged(BR.isEdit);
    }
}
