/*
 * Holds the column names and CREATE TABLE statement for a key/value attribute table, where each
 * row hangs off one product row through product_id.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Attribute {

    public static final  String TABLE_NAME ="attributes";
    public static final  String ID ="id";
    public static final  String KEY ="key";
    public static final  String VALUE ="value";
    public static final  String PRODUCT_ID ="product_id";

    /**
     * A product can own many key/value rows, and ON DELETE CASCADE removes them when the
     * referenced products row is deleted. The table and column in the foreign key are written
     * literally, and they match Product.TABLE_NAME and Product.ID.
     */
    public static final String CREATE_TABLE_ATTRIBUTE ="CREATE TABLE "+TABLE_NAME+" " +
            "("+
            ID+"  INTEGER PRIMARY KEY AUTOINCREMENT ," +
            KEY+" TEXT, " +
            VALUE+" TEXT, " +
            PRODUCT_ID+" INTEGER," +

            "CONSTRAINT fk_product FOREIGN KEY (product_id) REFERENCES products(id) ON DELETE CASCADE"+
            ")";


}
