/*
 * Holds one increment entry, with its date, amounts and description kept as strings exactly as
 * given. IncrementAdaptor decides at display time whether an amount is numeric. The five-argument
 * constructor leaves amountCost null, so that field only gets a value through its setter.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

public class IncrementEntity {
    private int id;
    private String createDate;
    /**
     * Kept as text so a non-numeric entry can still be displayed as typed.
     */
    private String  amountPlus;
    private String  amountDesc;
    private String  info;
    private String  amountCost;

    /**
     * Leaves the id at zero and every string null until setters fill them.
     */
    public IncrementEntity() {
    }

    public IncrementEntity(int id, String createDate, String amountPlus,
                           String amountDesc, String info) {
        this.id = id;
        this.createDate = createDate;
        this.amountPlus = amountPlus;
        this.amountDesc = amountDesc;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAmountPlus() {
        return amountPlus;
    }

    public void setAmountPlus(String amountPlus) {
        this.amountPlus = amountPlus;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAmountCost() {
        return amountCost;
    }

    public void setAmountCost(String amountCost) {
        this.amountCost = amountCost;
    }
}
