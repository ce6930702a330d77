package org.calsator.mopenentity.implementable.entities;

/**
 * Prepares one entity to be logic removable, using one field to define whether
 * it is (true) deleted or not (false).
 * <br/><br/>
 * A logic removing is done automatically when using some DAO {@link Removable}.
 * 
 * @see Removable
 * @see Entitable
 */
public interface LogicDeletable extends Entitable
{

    /**
     * Property name of the logical deletion flag. ListDao applies no filter on it, so lists
     * include logically deleted rows unless a criterion such as Restrictions.eq(DELETED, false) is
     * added.
     */
    String DELETED = "deleted";

    /**
     * Get the logic deleted status of the removing
     * <br/><br/>
     * The logic removing is done automatically when using some DAO
     * {@link Removable}.
     * 
     * @return {@code boolean true} case the entity is logic-removed,
     * effectively; if it is not, then it returns {@code boolean false}
     */
    boolean isDeleted();

    /**
     * Set the logic deleted status of this removing
     * <br/><br/>
     * The logic removing is done automatically when using some DAO
     * {@link Removable}.
     * 
     * @param deleted {@code boolean true} case the entity is logic-removed,
     * effectively; otherwise {@code boolean false}
     */
    void setDeleted(boolean deleted);

}
