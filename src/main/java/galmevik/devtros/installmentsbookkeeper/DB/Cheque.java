/*
 * Defines the cheque table's column names and the SQLite statement that creates it: an
 * autoincrement id, with every other column stored as TEXT or DATE.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Cheque {
    public static final String TABLE_NAME="cheque";
    public static final String ID="id";
    public static final String CREATE_DATE="createDate";
    public static final String IMAGE="img";
    public static final String NAME="name";
    public static final String CHEQUE_NO="cheque_no";
    public static final String PAY="pay";
    public static final String AMOUNT="amount";
    public static final String DATE="date";


    /**
     * amount and cheque_no are TEXT, so callers parse them themselves, and ordering by amount
     * compares strings, so "100" sorts before "20".
     */
    public static final String CREATE_TABLE_CHEQUE="CREATE TABLE "+TABLE_NAME


            +" ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT ,"

            +CREATE_DATE+" DATE, "
            +NAME+" TEXT, "
            +CHEQUE_NO +" TEXT, "
            +PAY+" TEXT, "
            +AMOUNT+" TEXT, "
            +DATE+" DATE, "
            +IMAGE+" TEXT) ";


}
