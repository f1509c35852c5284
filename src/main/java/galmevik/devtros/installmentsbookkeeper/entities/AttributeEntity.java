package galmevik.devtros.installmentsbookkeeper.entities;

/**
 * Plain data holder for one row of the attributes table: a key/value pair of a product.
 */
public class AttributeEntity {
    private int id;
    private String key;
    private String value;

    public AttributeEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
