/*
 * Adds soft or hard removal to the generic DAO. Listing, saving and plain removal come from the
 * parent class. The two-argument remove is passed to a LogicRemovalDao built on the same
 * SessionConfigAbstract, so every path uses that one object for its transactions.
 */
package org.calsator.mopenentity.dao;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.utils.LogicRemovalDao;
import org.calsator.mopenentity.implementable.actions.LogicalRemover;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public abstract class ComplexDao<E> extends SimpleDao<E> implements LogicalRemover{

    private final LogicRemovalDao logicRemovalDao;

    public ComplexDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
        super(entityClass, sessionConfig);
        this.logicRemovalDao = new LogicRemovalDao(sessionConfig);
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        // True comes back only after a commit succeeds; any failure is rethrown by the delegate,
        // never turned into false.
        return logicRemovalDao.remove(entity, logical);
    }
    
}
