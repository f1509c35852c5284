/*
 * Defines the investorledger table, where each row stores a dated amount against an investor id.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class InvestorLedger {
    public static final String TABLE_NAME="investorledger";
    public static final String ID="id";
    public static final String CREATE_DATE="createDate";
    public static final String AMOUNT="amount";
    public static final String INVESTOR_ID="investor_id";


    /**
     * investor_id is a plain INTEGER with no foreign key, and amount is TEXT, so callers convert
     * it to a number themselves.
     */
    public static final String CREATE_TABLE_INVESTOR_LEDGER="CREATE TABLE "+TABLE_NAME


            +" ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT ,"

            +CREATE_DATE+" DATE, "
            +AMOUNT+" TEXT, "
            +INVESTOR_ID+" INTEGER) ";


}
