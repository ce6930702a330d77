package org.calsator.mopenentity.implementable.actions;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Implements the method to remove an entity.
 * <br/><br/>
 * Leads with physical (definitive) and logical removes.
 * <br/><br/>
 * This interface grants to {@code implementations}, the possibility of use the
 * most appropriated method to remove.
 * <br/><br/>
 * The {@code Entitable} is the same being managed by {@code Save}.
 * 
 * @see Entitable
 * @see Savable
 */
public interface Removable
{

    /**
     * Given one {@link Entitable} entity, makes its definitive removing.
     * <br/><br/>
     * Leads with {@link HibernateException} and other kind of {@link Exception}.
     * <br/><br/>
     * It occurs thru a TRANSACTION isolation to this removing. When any
     * {@link Exception} occurs, a {@code rollback} is done automatically, since
     * any {@link Exception} raised, any action done during the removing is
     * discard.
     * 
     * @param entity the {@link Entitable} to be removed
     * @return a {@code boolean true} in case of successful removing; otherwise,
     * a {@code boolean false}
     * @throws ConstraintViolationException
     * @throws HibernateException
     * @throws Exception
     */
    boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception;

    /**
     * Given one {@link LogicDeletable} entity, removing it from the database
     * infrastructure.
     * <br/><br/>
     * When {@code logical} is true, it is done by changing the value of its
     * logic deletion property; otherwise, the entity is definitively removed.
     * <br/><br/>
     * Leads with {@link HibernateException} and other kind of {@link Exception}.
     * <br/><br/>
     * It occurs thru a TRANSACTION isolation to this removing. When any
     * {@link Exception} occurs, a {@code rollback} is done automatically, since
     * any {@link Exception} raised, any action done during the removing is
     * discard.
     * 
     * @param entity the {@link Entitable} to be removed
     * @param logical logical removable flag (true) or not (false)
     * @return a {@code boolean true} in case of successful removing; otherwise,
     * a {@code boolean false}
     * @throws ConstraintViolationException
     * @throws HibernateException
     * @throws Exception
     */
    boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception;

}
