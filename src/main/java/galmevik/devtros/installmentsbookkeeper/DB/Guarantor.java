/*
 * Holds the column names and CREATE TABLE statement for a guarantor table of personal, identity
 * and office details, with an autoincrement id and an archives flag. It repeats the person columns
 * of Custom but has no money, creditor or firm columns and declares no foreign keys.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Guarantor {


    public static final String TABLE_NAME = "guarantor";
    /**
     * CREATEDATE and CREATE_DATE hold the same column name, so both constants address the one
     * createDate column.
     */
    public static final String CREATEDATE = "createDate";
    public static final String NAME = "name";
    public static final String PHONE = "phoneNumber";
    public static final String JOB = "job";
    public static final String ADDRESS = "address";
    public static final String ACCOUNT = "account_no";
    public static final String ARCHIVES = "archives";
    public static final String CNIC = "cnic";
    public static final String CODE = "code";
    public static final String SON_OF = "son_of";
    public static final String IS_RES_OWNER = "is_res_owner";
    public static final String IMAGE = "image";
    public static final String IS_MARRIED = "is_married";
    public static final String OFFICE_ADDRESS = "office_address";
    public static final String OCCUPATION = "occupation";
    public static final String PHONE_OFFICE = "phone_office";

    public static final String INFO = "info";
    public static final String ID = "id";
    public static final String CREATE_DATE = "createDate";

    /**
     * The age column is written literally because this class has no constant for it, so code
     * reading it has to use the string "age". From code onward every column has a default: the two
     * flags and archives default to the text 'false' and the rest to ''. createDate, name, age,
     * job, cnic, address, account_no and phoneNumber stay NULL when an insert omits them.
     */
    public static final String CREATE_TABLE_GUARANTOR = "CREATE TABLE " +
            TABLE_NAME +
            " (" +

            ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
            CREATEDATE + " DATE, " +
            NAME + " TEXT,  " +
            "age INT, " +
            JOB + " TEXT, " +
            CNIC + " TEXT, "+
            ADDRESS + " TEXT, " +
            ACCOUNT + " TEXT, " +
            PHONE + " TEXT, " +

            CODE + " TEXT DEFAULT ''" + ", " +
            SON_OF + " TEXT DEFAULT ''" + ", " +
            IS_RES_OWNER + " TEXT DEFAULT 'false'" + ", " +
            IMAGE + " TEXT DEFAULT ''" + ", " +
            IS_MARRIED + " TEXT DEFAULT 'false'" + ", " +
            OFFICE_ADDRESS + " TEXT DEFAULT ''" + ", " +
            OCCUPATION + " TEXT DEFAULT ''" + ", " +
            PHONE_OFFICE + " TEXT DEFAULT ''" + ", " +

            INFO + " TEXT DEFAULT ''," +
            ARCHIVES + " BOOLEAN DEFAULT 'false')";

}
