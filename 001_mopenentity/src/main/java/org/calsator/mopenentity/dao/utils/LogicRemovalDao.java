/*
 * Chooses between soft and hard deletion of a LogicDeletable. With logical true it marks the
 * entity deleted and stores it through a SaveDao. Otherwise it deletes the row through a
 * RemoveDao. Both helpers are built on the stored session configuration.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.LogicalRemover;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public class LogicRemovalDao implements LogicalRemover {

    private final SessionConfigAbstract sessionConfig;

    public LogicRemovalDao(SessionConfigAbstract sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        // The flag is set on the caller's object before saving, so it stays true on that object
        // even if the save fails and rolls back.
        if (logical) {
            entity.setDeleted(true);
            SaveDao saveDao = new SaveDao(sessionConfig);
            return saveDao.save(entity);
        }else{
            RemoveDao removeDao = new RemoveDao(sessionConfig);
            return removeDao.remove(entity);
        }
    }

}
