/*
 * Observable data holder for a person row. Each setter stores its field and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh. getDate and setDate are a
 * second name for createDate, and setDate notifies both ids so views bound to either update. The
 * boolean properties use is-getters, while the edit flag uses getIsEdit. loadImage turns a stored
 * file path into a bitmap on a CircularImageView and is also used by ChequeEntity.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;

import galmevik.devtros.installmentsbookkeeper.BR;

/**
 * One row of the custom table (customers), also used for guarantors and salesmen. Bound to the
 * add/edit forms and list rows; travels between screens as Gson JSON, so every field that must
 * survive the trip is a plain field (the observer registry of BaseObservable is transient).
 * "late" is not a column: it is computed when the main list is loaded.
 */
public class CustomEntity extends BaseObservable {
    /**
     * id and idCreditor are ints and read 0 until set; every String field stays null until its
     * setter runs.
     */
    private int id;
    private String createDate;
    private String name;
    private String age;
    private String job;
    private String address;
    private String account;
    private String cnic;
    private String phone;
    private String amountCost;
    private String total;
    private String monthlyInstallment;
    private String infoDesc;
    private String archives;
    private int idCreditor;
    /**
     * img holds a file path that loadImage decodes, not image data.
     */
    private String img;
    private String code;
    private String sonOf;
    /**
     * resOwner, married and late use is-getters, so their bindable property names are resOwner,
     * married and late.
     */
    private boolean resOwner;
    private boolean married;
    private String occupation;
    private String phoneOffice;
    private String offAddress;
    private boolean late;
    /**
     * Stored and notified like the other fields; this class does nothing else with it.
     */
    private boolean isEdit;

    public CustomEntity() {
    }

    /**
     * Shows the picture stored at the given absolute path. A null or empty path, a missing file or
     * a file that cannot be decoded leaves the view as it is.
     */
    public static void loadImage(CircularImageView view, String img) {
        // A null view or empty path returns at once, so callers may pass either without checking
        // first.
        if (view == null || TextUtils.isEmpty(img)) return;
        File file = new File(img);
        // A missing file is skipped before decoding. decodeFile returns null for a file it cannot
        // decode, which the next check covers, so the view keeps its current image.
        if (!file.exists()) return;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) view.setImageBitmap(bitmap);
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

    /**
     * Same value as createDate, under the name some screens use.
     */
    @Bindable
    public String getDate() {
        // Returns the createDate field, so date and createDate always read the same value.
        return createDate;
    }

    public void setDate(String date) {
        this.createDate = date;
        // Both ids are notified because views may bind either name. setCreateDate notifies only
        // createDate, so a view bound to date does not refresh through that setter.
        notifyPropertyChanged(BR.createDate);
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
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        notifyPropertyChanged(BR.age);
    }

    @Bindable
    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
        notifyPropertyChanged(BR.job);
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
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(BR.account);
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
    public String getAmountCost() {
        return amountCost;
    }

    public void setAmountCost(String amountCost) {
        this.amountCost = amountCost;
        notifyPropertyChanged(BR.amountCost);
    }

    @Bindable
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(BR.total);
    }

    @Bindable
    public String getMonthlyInstallment() {
        return monthlyInstallment;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        this.monthlyInstallment = monthlyInstallment;
        notifyPropertyChanged(BR.monthlyInstallment);
    }

    @Bindable
    public String getInfoDesc() {
        return infoDesc;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
        notifyPropertyChanged(BR.infoDesc);
    }

    @Bindable
    public String getArchives() {
        return archives;
    }

    public void setArchives(String archives) {
        this.archives = archives;
        notifyPropertyChanged(BR.archives);
    }

    @Bindable
    public int getIdCreditor() {
        return idCreditor;
    }

    public void setIdCreditor(int idCreditor) {
        this.idCreditor = idCreditor;
        notifyPropertyChanged(BR.idCreditor);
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
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

    @Bindable
    public String getSonOf() {
        return sonOf;
    }

    public void setSonOf(String sonOf) {
        this.sonOf = sonOf;
        notifyPropertyChanged(BR.sonOf);
    }

    /**
     * An is-prefixed getter gives the property name resOwner, matching BR.resOwner in the setter.
     */
    @Bindable
    public boolean isResOwner() {
        return resOwner;
    }

    public void setResOwner(boolean resOwner) {
        this.resOwner = resOwner;
        notifyPropertyChanged(BR.resOwner);
    }

    @Bindable
    public boolean isMarried() {
        return married;
    }

    public void setMarried(boolean married) {
        this.married = married;
        notifyPropertyChanged(BR.married);
    }

    @Bindable
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
        notifyPropertyChanged(BR.occupation);
    }

    @Bindable
    public String getPhoneOffice() {
        return phoneOffice;
    }

    public void setPhoneOffice(String phoneOffice) {
        this.phoneOffice = phoneOffice;
        notifyPropertyChanged(BR.phoneOffice);
    }

    @Bindable
    public String getOffAddress() {
        return offAddress;
    }

    public void setOffAddress(String offAddress) {
        this.offAddress = offAddress;
        notifyPropertyChanged(BR.offAddress);
    }

    @Bindable
    public boolean isLate() {
        // Reads whatever setLate last stored, false by default.
        return late;
    }

    public void setLate(boolean late) {
        this.late = late;
        notifyPropertyChanged(BR.late);
    }

    /**
     * Named getIsEdit so the bindable property is isEdit, matching BR.isEdit.
     */
    @Bindable
    public boolean getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Notifies after assigning, so bound views read the new edit state.
        notifyPropertyChanged(BR.isEdit);
    }
}
