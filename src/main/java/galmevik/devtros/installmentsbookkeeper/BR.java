/*
 * Integer ids that name the bindable properties and layout variables for the data binding library.
 * Binding classes and notifyPropertyChanged calls pass these numbers to say which value changed,
 * and _all (0) stands for every property of an object.
 */
package galmevik.devtros.installmentsbookkeeper;

public class BR {
    public static final int _all = 0;
    public static final int date = 1;
    public static final int sonOf = 2;
    public static final int img = 3;
    public static final int monthlyInstallment = 4;
    public static final int archives = 5;
    public static final int code = 6;
    public static final int occupation = 7;
    public static final int saleprice = 8;
    public static final int phoneOffice = 9;
    public static final int idCreditor = 10;
    public static final int infoDesc = 11;
    public static final int account_no = 12;
    public static final int amountCost = 13;
    public static final int total = 14;
    public static final int late = 15;
    public static final int resOwner = 16;
    public static final int details = 17;
    public static final int id = 18;
    public static final int createDate = 19;
    public static final int offAddress = 20;
    public static final int amount = 21;
    public static final int address = 22;
    public static final int quantity = 23;
    public static final int edit = 24;
    public static final int chequeNo = 25;
    public static final int pay = 26;
    public static final int cnic = 27;
    public static final int purchaseprice = 28;
    public static final int phone = 29;
    public static final int isEdit = 30;
    /**
     * handlers and user are the layout variables that the form screens fill through setHandlers
     * and setUser.
     */
    public static final int handlers = 31;
    public static final int name = 32;
    public static final int job = 33;
    public static final int category = 34;
    public static final int user = 35;
    public static final int married = 36;
    public static final int age = 37;
    public static final int account = 38;
}
