package org.calsator.mopenentity.implementable.entities;

/**
 * Prepares one entity to be activable, using one field to define whether it is
 * (true) active or not (false).
 * 
 * @see Entitable
 */
public interface Activable extends Entitable
{

    /**
     * Property name of the active flag, for criteria such as Restrictions.eq(ACTIVE, true).
     */
    String ACTIVE = "active";

    /**
     * Interrogates the entity on its current status
     * 
     * @return if is active, case true; otherwise, is not
     */
    boolean isActive();

    /*
     * Defines the active property of the entity.
     */
    void setActive(boolean active);

}
