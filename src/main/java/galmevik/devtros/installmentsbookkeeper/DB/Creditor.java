/*
 * Defines the creditor table: its column names, its CREATE TABLE statement, and four ALTER TABLE
 * statements that add the contact columns and the firm link to a table created before they
 * existed.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Creditor {
    public static final String TABLE_NAME="creditor";
    public static final String ID="id";
    public static final String CREATE_DATE="createDate";
    public static final String ID_FIRM="id_firm";
    public static final String NAME_CREDITOR="name_Creditor";
    public static final String REGISTRATION_NO="registrationNO";
    public static final String EQUITY_CAPITAL="equityCapital";
    public static final String CURRENCY ="Currency";
    public static final String MOBILE_NO = "mobile_no";
    public static final String ACCOUNT_NO = "account_no";
    public static final String ADDRESS = "address";

    /**
     * In a fresh table mobile_no, account_no and address default to 'Nil'. The matching ALTER
     * statements add them as plain TEXT with no default, so rows already present in an upgraded
     * table hold NULL there instead. id_firm defaults to 1 on both paths, the id that
     * Firm.ADD_FIRM inserts.
     */
    public static final String CREATE_TABLE_CREDITOR ="CREATE TABLE "+TABLE_NAME+

            " ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT ,"
            +CREATE_DATE+" DATE, "
            +NAME_CREDITOR+" TEXT, "
            +REGISTRATION_NO+" TEXT, "
            +EQUITY_CAPITAL+" FLOAT DEFAULT 0.0, "
            +CURRENCY+" TEXT, "
            +MOBILE_NO+" TEXT DEFAULT 'Nil', "
            +ACCOUNT_NO+" TEXT DEFAULT 'Nil', "
            +ADDRESS+" TEXT DEFAULT 'Nil', "
            +ID_FIRM+" INTEGER DEFAULT 1) ",

    ADD_COLUMN_MOBILE_CREDITOR = "ALTER TABLE "+TABLE_NAME
            +" ADD "
            +Creditor.MOBILE_NO
            +" TEXT",

    ADD_COLUMN_ACCOUNT_NO_CREDITOR = "ALTER TABLE "+TABLE_NAME
            +" ADD "
            +Creditor.ACCOUNT_NO
            +" TEXT",

    ADD_COLUMN_ADDRESS_CREDITOR = "ALTER TABLE "+TABLE_NAME
            +" ADD "
            +Creditor.ADDRESS
            +" TEXT",

    ADD_COLUMN_FIRM_CREDITOR = "ALTER TABLE "+TABLE_NAME
            +" ADD "
            +Creditor.ID_FIRM
            +" INTEGER DEFAULT 1";
}
