/*
 * Defines the Guarantee table of name, cnic, phone, address, account number and image, plus an
 * ALTER statement that adds account_no to a table made without it.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Guarantee {

    public static final String TABLE_NAME ="Guarantee";
    public static final String NAME="name";
    public static final String CNIC="cnic";
    public static final String PHONE="phone";
    public static final String ID="id";
    public static final String ACCOUNT="account_no";
    public static final String ADDRESS="address";
    public static final String IMG="img";

    /**
     * The guarantee column in the contracts table references this table's id, so a contract's
     * guarantee value points at one of these rows. ADD_COLUMN_ACCOUNT_GUARRANTE adds account_no
     * with no default, leaving rows already present NULL there.
     */
    public static final String CREATE_TABLE_GURRENTE="CREATE TABLE "
            + TABLE_NAME
            +"(" + ID +" INTEGER PRIMARY KEY AUTOINCREMENT ,"

            +NAME+" TEXT, "
            +CNIC+" TEXT,"
            +PHONE+" TEXT,"
            +ADDRESS+" TEXT,"
            +ACCOUNT+" TEXT,"
            +IMG+" TEXT)",

            ADD_COLUMN_ACCOUNT_GUARRANTE
                    ="ALTER TABLE "
                    +TABLE_NAME
                    +" ADD "
                    + ACCOUNT
                    +" TEXT";

}
