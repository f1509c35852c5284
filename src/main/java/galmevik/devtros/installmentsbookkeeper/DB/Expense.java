/*
 * Names the columns of the expenses table and builds the statement that creates it, with an
 * autoincrement id and every other column as TEXT.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Expense {
    public static final String TABLE_NAME ="expenses";
    public static final String DATE="date";
    public static final String NAME="name";
    public static final String DETAILS="details";
    public static final String AMOUNT="amount";
    public static final String CATEGORY="category";
    public static final String ID="id";
    public static final String FIRM="firm";

    /**
     * firm is a TEXT column defaulting to 1 with no foreign key, so it links to a firm row only by
     * value, and an expense inserted without it falls under id 1.
     */
    public static final String CREATE_TABLE_EXPENSES="CREATE TABLE "
            +TABLE_NAME
            +"("+ID +" INTEGER PRIMARY KEY AUTOINCREMENT ,"+DATE+" TEXT,"
            +NAME+" TEXT, "
            +CATEGORY+" TEXT,"
            +DETAILS+" TEXT,"
            +AMOUNT+" TEXT,"
            +FIRM+" TEXT DEFAULT 1)";
}
