/*
 * Defines the products table of name, code, prices, quantity and image, which Attribute rows
 * reference through their product_id column.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

public abstract class Product {
    public static final String TABLE_NAME="products";
    public static final String ID="id";
    public static final String CREATE_DATE="createDate";
    public static final String IMAGE="img";
    public static final String NAME="name";
    public static final String QUANTITY="quantity";
    public static final String CODE="code";
    public static final String SALE_PRICE="sale_price";
    public static final String PUCHASE_PRICE="purchase_price";


    /**
     * Both prices and quantity are stored as TEXT, so arithmetic needs parsing first and ordering
     * by them compares strings. The name products is also written literally in Attribute's foreign
     * key, so renaming TABLE_NAME alone would leave that reference pointing at the old name.
     */
    public static final String CREATE_TABLE_PRODUCT="CREATE TABLE "+TABLE_NAME


            +" ("+ID +"  INTEGER PRIMARY KEY AUTOINCREMENT ,"

            +CREATE_DATE+" DATE, "
            +NAME+" TEXT, "
            +CODE +" TEXT, "
            +SALE_PRICE+" TEXT, "
            +PUCHASE_PRICE+" TEXT, "
            +QUANTITY+" TEXT, "

            +IMAGE+" TEXT) ";

}
