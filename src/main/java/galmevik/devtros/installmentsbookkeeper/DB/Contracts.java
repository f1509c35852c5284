/*
 * Names the columns of the contracts table and builds its CREATE TABLE statement, plus four ALTER
 * TABLE statements that add later columns to an existing table. Money fields are TEXT columns
 * defaulting to 0. Each contract points at one custom row through idCustom and at a Guarantee row
 * through the guarantee column. The ALTER statements let an older table gain purchase_price,
 * discount, advance_amount and guarantee without being recreated.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Contracts {

    public static final  String TABLE_NAME="contracts";

    public static final  String ID="id";
    public static final  String CREATE_DATE="createDate";
    public static final  String NAME_CONTRACTS="nameContracts";//description
    public static final  String GUARANTEE="guarantee";
    public static final  String PURCHASE_PRICE="purchase_price";
    public static final  String CONTRACTS_COST="contractsCost";
    public static final  String DISCOUNT="discount";
    public static final  String ADVANCE_AMOUNT="advance_amount";
    public static final  String CONTRACTS_TOTAL="contractsTotal";
    public static final  String MONTHLY_INSTALLMENT="monthlyInstallment";
    public static final  String REMAINING="remaining";
    public static final  String INFO="info";//description
    public static final  String START_DATE="startDate";
    public static final  String END_DATE="endDate";
    public static final  String ARCHIVES="archives";

    /**
     * Holds the id of the owning row in the custom table; the foreign key in
     * CREATE_TABLE_CONTRACTS ties it to Custom.ID.
     */
    public static final  String ID_CUSTOM="idCustom";


    /**
     * In a fresh table the money columns default to 0 and archives to the string 'false', so a row
     * inserted without them reads back with zero amounts and archives 'false'. guarantee is TEXT
     * defaulting to '' while it references Guarantee(id). The ADD_COLUMN statements below add
     * purchase_price, discount and advance_amount with no default, so rows already in an upgraded
     * table hold NULL there rather than 0. In SQLite each ALTER fails with a duplicate-column
     * error if the column already exists, so it applies only to tables created without it.
     */
    public static final String CREATE_TABLE_CONTRACTS=

            "CREATE TABLE " +
                    TABLE_NAME+
                    " ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT , "

                    +CREATE_DATE+" TEXT, "

                    +NAME_CONTRACTS+" TEXT DEFAULT '' , "
                    +PURCHASE_PRICE+" TEXT DEFAULT 0, "
                    +CONTRACTS_COST+" TEXT DEFAULT 0, "

                    +ADVANCE_AMOUNT+" TEXT DEFAULT 0, "

                    +DISCOUNT+" TEXT DEFAULT 0, "


                    +CONTRACTS_TOTAL+" TEXT DEFAULT 0, "


                    +MONTHLY_INSTALLMENT+" TEXT  DEFAULT '0' , "

                    +GUARANTEE+" TEXT  DEFAULT '' , "
                    +INFO+" TEXT , "
                    +START_DATE+" TEXT , "
                    +END_DATE+" TEXT , "
                    +ARCHIVES+" BOOLEAN DEFAULT 'false' , "
                    +ID_CUSTOM+" INT,"
                    +" FOREIGN KEY ( "+ID_CUSTOM+" ) REFERENCES "+ Custom.TABLE_NAME+" ( "+Custom.ID+" )"
                    +", FOREIGN KEY (guarantee) REFERENCES Guarantee(id))",

    ADD_COLUMN_PURCHASE_PRICE = "ALTER TABLE "+Contracts.TABLE_NAME
            +" ADD "
            +Contracts.PURCHASE_PRICE
            +" TEXT"


    ,ADD_COLUMN_DISCOUNT = "ALTER TABLE "+Contracts.TABLE_NAME
            +" ADD "
            +Contracts.DISCOUNT
            +" TEXT"

    ,ADD_COLUMN_ADVANCE_AMOUNT = "ALTER TABLE "+Contracts.TABLE_NAME
            +" ADD "
            +Contracts.ADVANCE_AMOUNT
            +" TEXT"

    ,ADD_COLUMN_GUARANTEE = "ALTER TABLE "+Contracts.TABLE_NAME
            +" ADD "
            +Contracts.GUARANTEE
            +" TEXT DEFAULT ''";
}
