/*
 * Names the increment table's columns and builds its CREATE TABLE statement, with three amount
 * columns, an info note and two integer id columns.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Increment {


    public static final String TABLE_NAME="increment";
    public static final String ID="id";
    public static final String CREATE_DATE="createDate";
    public static final String AMOUNT_COST="amountCost";
    public static final String AMOUNT_PLUS="amountPlus";
    public static final String AMOUNT_DESC="amountDesc";
    public static final String IDC="idc";
    public static final String ID_CONTRACTS="idContracts";
    public static final String INFO="info";



    /**
     * The amount columns differ in type and default: amountCost is TEXT defaulting to '',
     * amountPlus is TEXT defaulting to 0, and amountDesc is REAL defaulting to 0, so only
     * amountDesc orders numerically. idc and idContracts are plain INT columns with no foreign key
     * constraint.
     */
    public static final String CREATE_TABLE_INCREMENT="CREATE TABLE "+TABLE_NAME


            +" ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT ,"

            +CREATE_DATE+" DATE, "
            +AMOUNT_COST+" TEXT DEFAULT '' , "
            +AMOUNT_PLUS+" TEXT DEFAULT 0,"
            +AMOUNT_DESC+" REAL DEFAULT 0,"
            +INFO+" TEXT , "
            +IDC+" INT ,"
           +ID_CONTRACTS+" INT ) ";
}
