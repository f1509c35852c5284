/*
 * Holds one creditor's record as plain fields with getters and setters and no checks, so any
 * value, including null or a negative capital, is stored as given. The five-argument constructor
 * fills only the id, name, currency, registration number and equity capital. The creation date,
 * mobile number, address and account number stay null until their setters run.
 * spinnerCreditorAdaptor reads the name from these objects for its rows.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

public class CreditorEntity {
    private int id;
    private String dateCreateCreditor;
    private String nameCreditor;
    private String registrationNO;
    /**
     * Kept as a float, so large capital amounts carry only about seven significant digits.
     */
    private float equityCapital;
    private String CurrencyCreditor;
    private String mobileNo;
    private String address;
    private String accountNo;

    /**
     * Leaves every field at its default, zero for the numbers and null for the strings, for
     * callers that fill the record through setters.
     */
    public CreditorEntity() {
    }

    public CreditorEntity(int id, String nameCreditor, String currencyCreditor,
                          String registrationNO, float equityCapital) {
        this.id = id;
        this.nameCreditor = nameCreditor;
        CurrencyCreditor = currencyCreditor;
        this.registrationNO = registrationNO;
        this.equityCapital = equityCapital;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateCreateCreditor() {
        return dateCreateCreditor;
    }

    public void setDateCreateCreditor(String dateCreateCreditor) {
        this.dateCreateCreditor = dateCreateCreditor;
    }


    public String getNameCreditor() {
        return nameCreditor;
    }

    public void setNameCreditor(String nameCreditor) {
        this.nameCreditor = nameCreditor;
    }

    public String getRegistrationNO() {
        return registrationNO;
    }

    public void setRegistrationNO(String registrationNO) {
        this.registrationNO = registrationNO;
    }

    public float getEquityCapital() {
        return equityCapital;
    }

    public void setEquityCapital(float equityCapital) {
        this.equityCapital = equityCapital;
    }

    public String getCurrencyCreditor() {
        return CurrencyCreditor;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCurrencyCreditor(String currencyCreditor) {
        CurrencyCreditor = currencyCreditor;
    }
}
