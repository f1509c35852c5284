package galmevik.devtros.installmentsbookkeeper.entities;

/**
 * Plain data holder for one row of the investorledger table: an amount paid to an investor
 * (investor_id) on a date (createDate).
 */
public class InvestorLedger {
    private int id;
    private String date;
    private float amount;
    private int investorId;

    public InvestorLedger() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setInvestorId(int investorId) {
        this.investorId = investorId;
    }
}
