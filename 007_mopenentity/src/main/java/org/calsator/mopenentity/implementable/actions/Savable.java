package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.calsator.mopenentity.implementable.entities.Entitable;

/**
 * Prepares the implementation of the logic to save one {@link Entitable} entity.
 * 
 * @see Entitable
 */
public interface Savable extends Serializable
{

    /**
     * Implements the logic to save the given {@link Entitable}
     * 
     * @param entitable
     * @return {@code boolean true} in case of success; otherwise,
     * {@code boolean false}
     * @throws HibernateException
     * @throws Exception
     * @see Entitable
     */
    boolean save(Entitable entitable) throws HibernateException, Exception;

}
