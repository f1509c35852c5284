/*
 * Another CustomEntity subtype with no members beyond those it inherits.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

public class SalesmanEntity extends CustomEntity {
}
