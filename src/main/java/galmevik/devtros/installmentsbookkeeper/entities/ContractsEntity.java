/*
 * Plain bean for one contract row, with a no-argument constructor and a getter and setter per
 * field, so code can fill it one column at a time. Unlike ChequeEntity and CustomEntity it extends
 * nothing and its setters notify no one, so views bound to it do not refresh on change. Every
 * String field stays null and both int fields read 0 until set.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

/**
 * Plain data holder for one row of the contracts table. Amounts are kept as the stored text.
 */
public class ContractsEntity {
    private int id;
    private String name;
    private String createDate;
    /**
     * cost, total, monthlyInstallment, advanceAmount, discount and purchasePrice are all text; any
     * sum or difference needs the caller to parse them, and an unset value is null rather than
     * "0".
     */
    private String cost;
    private String total;
    private String monthlyInstallment;
    private String info;
    /**
     * archives is held as text like the amounts, not as a boolean.
     */
    private String archives;
    /**
     * The only int besides id, so it reads 0 when never set.
     */
    private int idCustom;
    /**
     * guarantee is free text, like info.
     */
    private String guarantee;
    private String advanceAmount;
    private String discount;
    private String purchasePrice;

    /**
     * The no-argument constructor sets nothing; every value comes from the setters.
     */
    public ContractsEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMonthlyInstallment() {
        return monthlyInstallment;
    }

    public void setMonthlyInstallment(String monthlyInstallment) {
        this.monthlyInstallment = monthlyInstallment;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getArchives() {
        return archives;
    }

    public void setArchives(String archives) {
        this.archives = archives;
    }

    /**
     * Stores the int as given; nothing here checks it against any other table.
     */
    public void setIdCustom(int idCustom) {
        this.idCustom = idCustom;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
