/*
 * Defines the firm table, an ALTER statement that adds its account_no column to an older table,
 * and an INSERT that creates the firm row with id 1 named 'Default'.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Firm {

    public static final String TABLE_NAME ="firm";
    public static final String NAME="name";
    public static final String CNIC="cnic";
    public static final String PHONE="phone";
    public static final String ID="id";
    public static final String ACCOUNT="account_no";
    public static final String ADDRESS="address";
    public static final String IMG="img";

    /**
     * Custom, Creditor and Expense default their firm id to 1, and ADD_FIRM supplies the row that
     * value names. It sets no account_no or img, leaving them NULL. Because the id is fixed at 1,
     * a second run fails on the primary key.
     */
    public static final String CREATE_TABLE_FIRM="CREATE TABLE "
            +TABLE_NAME
            +"(" +ID +" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            NAME+" TEXT, "

            +CNIC+" TEXT,"+
            PHONE+" TEXT,"+
            ADDRESS+" TEXT,"+
            ACCOUNT+" TEXT,"+
            IMG+" TEXT)",
            ADD_COLUMN_ACCOUNT_FIRM ="ALTER TABLE "+TABLE_NAME
                    +" ADD "
                    +ACCOUNT
                    +" TEXT"

    ,ADD_FIRM = "INSERT INTO "+TABLE_NAME+" ("
                    +ID+", "
                    +NAME+", "
                    +CNIC+", "
                    +PHONE+", "
                    +ADDRESS
                    +") VALUES"+" (1, 'Default', '', '', '')";

}
