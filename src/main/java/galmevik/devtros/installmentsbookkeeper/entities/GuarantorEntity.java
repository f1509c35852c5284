/*
 * A CustomEntity subtype that adds no fields or behavior of its own.
 */
package galmevik.devtros.installmentsbookkeeper.entities;

public class GuarantorEntity extends CustomEntity {
}
