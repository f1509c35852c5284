/*
 * Holds a product's name, code, prices, stock quantity, creation date and image reference. Each
 * setter fires notifyPropertyChanged with its BR id so bound views refresh. loadImage forwards to
 * CustomEntity.loadImage, the same routine FirmEntity uses.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.BR;

/**
 * One row of the products table, bound to the product form and list rows. Travels between screens
 * as Gson JSON, with the edit flag as a plain field.
 */
public class ProductEntity extends BaseObservable {
    private int id;
    /**
     * createDate is stored as given; nothing here fills it on construction, so it stays null until
     * set.
     */
    private String createDate;
    private String name;
    private String code;
    /**
     * Both prices and the quantity are held as text exactly as entered; nothing here parses them,
     * so any arithmetic must convert them first, and an empty or non-numeric value reaches that
     * code unchanged.
     */
    private String saleprice;
    private String purchaseprice;
    private String quantity;
    private String img;
    /**
     * The boolean getter is isEdit for the field edit, so the binding property and BR constant are
     * edit, and Gson writes it under the key edit; FirmEntity's flag is isEdit in both places, so
     * the two JSON forms use different keys.
     */
    private boolean edit;

    public ProductEntity() {
    }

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
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

    @Bindable
    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
        notifyPropertyChanged(BR.saleprice);
    }

    @Bindable
    public String getPurchaseprice() {
        return purchaseprice;
    }

    public void setPurchaseprice(String purchaseprice) {
        this.purchaseprice = purchaseprice;
        notifyPropertyChanged(BR.purchaseprice);
    }

    @Bindable
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(BR.quantity);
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
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyPropertyChanged(BR.edit);
    }
}
