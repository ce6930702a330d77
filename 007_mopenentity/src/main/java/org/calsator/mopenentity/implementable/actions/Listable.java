package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.calsator.mopenentity.implementable.utils.Clearable;

/**
 * Provides logic to manipulate important logic to list entities stored at DBMS.
 * 
 * @param <E>
 */
public interface Listable<E> extends Clearable, Serializable
{

    /**
     * Adds the given {@code property} as one order and considering an ascendent
     * ordering
     * 
     * @param property
     */
    void addOrder(String property);

    /**
     * Adds the given {@code property} as one order and considering a descendent
     * or ascendent ordering
     * 
     * @param property
     * @param desc if is descendent, case true; otherwise, the ordering is
     * ascendent
     */
    void addOrder(String property, boolean desc);

    /**
     * Adds the given {@code criterion} to relate some given {@code property}
     * used as filter
     * 
     * @param criterion
     */
    void addCriterion(Criterion criterion);

    /**
     * Makes the logic to return all entities which were created previously
     * 
     * @return the prepared {@code List} of {@code E}
     * @throws HibernateException
     * @throws Exception
     */
    List<E> list() throws HibernateException, Exception;

    /**
     * Makes the logic to return one single entity which was created previously
     * 
     * @return the build entity ({@code E})
     * @throws HibernateException
     * @throws Exception
     */
    E single() throws HibernateException, Exception;

}
