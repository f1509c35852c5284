package galmevik.devtros.installmentsbookkeeper;

/**
 * Databinding is enabled in this module.
 */
public class DataBindingInfo {
}
