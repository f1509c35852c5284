/*
 * Describes the custom table, which holds one row per person with contact, identity and money
 * fields and ties each row to a firm and a creditor by id. CREATE_TABLE_CUSTOM builds the full
 * table, while the ADD_COLUMN_ statements bring an older table up to the same shape one column at
 * a time. Contracts refers to these rows through its idCustom column.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Custom {


    public static final String TABLE_NAME = "custom";
    /**
     * CREATEDATE and CREATE_DATE below hold the same column name, so either constant addresses the
     * one createDate column.
     */
    public static final String CREATEDATE = "createDate";
    public static final String NAME = "name";
    public static final String PHONE = "phoneNumber";
    public static final String AGE = "age";
    public static final String JOB = "job";
    public static final String ADDRESS = "address";
    public static final String ACCOUNT = "account_no";
    public static final String AMOUNT_COST = "amountCost";
    public static final String MONTHLY_INSTALLMENT = "monthlyInstallment";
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
     * Defaults to 1 and links to creditor.id; see the foreign key in CREATE_TABLE_CUSTOM for what
     * happens when that creditor changes.
     */
    public static final String ID_CREDITOR = "idCreditor";
    public static final String TOTAL = "total";
    public static final String ID_FIRM="id_firm";

    /**
     * Flags such as is_res_owner, is_married and archives default to the string 'false' rather
     * than a number, so code reading them compares text. With foreign keys enforced, deleting a
     * referenced firm or creditor resets the column to its default of 1; deleting firm 3, for
     * example, moves its rows to id_firm 1. Changing a creditor's id instead sets idCreditor to
     * NULL. ADD_COLUMN_ACCOUNT_NO_CUSTOM adds account_no with no default, so existing rows get
     * NULL there, while the other added text columns get '' or 'false'. Each ALTER fails in SQLite
     * if its column already exists.
     */
    public static final String CREATE_TABLE_CUSTOM = "CREATE TABLE " +
            TABLE_NAME +
            " (" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
            CREATEDATE + " DATE, " +
            NAME + " TEXT,  " +
            AGE + " INT, " +
            JOB + " TEXT, " +
            CNIC + " TEXT, "+
            ADDRESS + " TEXT, " +
            ACCOUNT + " TEXT, " +
            PHONE + " TEXT," +
            AMOUNT_COST + " TEXT DEFAULT ''" + ", " +
            CODE + " TEXT DEFAULT ''" + ", " +
            SON_OF + " TEXT DEFAULT ''" + ", " +
            IS_RES_OWNER + " TEXT DEFAULT 'false'" + ", " +
            IMAGE + " TEXT DEFAULT ''" + ", " +
            IS_MARRIED + " TEXT DEFAULT 'false'" + ", " +
            OFFICE_ADDRESS + " TEXT DEFAULT ''" + ", " +
            OCCUPATION + " TEXT DEFAULT ''" + ", " +
            PHONE_OFFICE + " TEXT DEFAULT ''" + ", " +
            TOTAL + " TEXT DEFAULT 0.0," +
            MONTHLY_INSTALLMENT + " TEXT DEFAULT ''," +
            INFO + " TEXT DEFAULT ''," +
            ARCHIVES + " BOOLEAN DEFAULT 'false' ,  "+
            ID_CREDITOR + " INTEGER DEFAULT 1, "+
            ID_FIRM + " INTEGER DEFAULT 1 ,"

            +" FOREIGN KEY ( "+ID_FIRM+" )  REFERENCES "+Firm.TABLE_NAME+" ( "+ID+" ) ON DELETE SET DEFAULT, "

            +" FOREIGN KEY ( "+ID_CREDITOR+" )  REFERENCES "+Creditor.TABLE_NAME+" ( "+Creditor.ID+" ) ON UPDATE SET NULL "+
            " ON DELETE SET DEFAULT )",

            ADD_COLUMN_ACCOUNT_NO_CUSTOM= "ALTER TABLE "+TABLE_NAME
            +" ADD "
            +ACCOUNT
            +" TEXT"

            ,ADD_COLUMN_CODE_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ CODE +" TEXT DEFAULT ''"

            ,ADD_COLUMN_SON_OF_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ SON_OF +" TEXT DEFAULT ''"

            ,ADD_COLUMN_RES_OWNER_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ IS_RES_OWNER +" TEXT DEFAULT 'false'"

            ,ADD_COLUMN_IMG_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ IMAGE +" TEXT DEFAULT ''"

            ,ADD_COLUMN_IS_MARRIED_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ IS_MARRIED +" TEXT DEFAULT 'false'"

            ,ADD_COLUMN_OFF_ADDRESS_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ OFFICE_ADDRESS +" TEXT DEFAULT ''"

            ,ADD_COLUMN_OCCUPATION_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ OCCUPATION +" TEXT DEFAULT ''"

            ,ADD_COLUMN_PHONE_OFFICE_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ PHONE_OFFICE +" TEXT DEFAULT ''"
            ,ADD_COLUMN_FIRM_CUSTOM = "ALTER TABLE "+TABLE_NAME +" ADD "+ ID_FIRM +" INTEGER DEFAULT 1";


}
