package org.calsator.mopenentity.implementable.entities;

import java.io.Serializable;

import org.calsator.mopenentity.implementable.utils.Clearable;

/**
 * This his the basic prepared entity and is the most base interface to be
 * implemented by any entity, which are {@link Clearable}.
 * 
 * @see Clearable
 */
public interface Entitable extends Clearable, Serializable
{

    /**
     * Property name of the identifier for criteria, for example Restrictions.eq(ID, 5L). The value
     * is a Long, so it can be null.
     */
    String ID = "id";

    /**
     * Provides the database identifier of the entity
     * 
     * @return the database identifier of the entity
     */
    Long getId();

    /**
     * Defines the database identifier of the entity
     * 
     * @param id
     */
    void setId(Long id);

}
