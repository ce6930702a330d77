/*
 * Deletes one entity in its own unit of work: begin gives the Session, delete is issued, and
 * commit follows before true is returned. On any exception it rolls back and rethrows, and finish
 * runs in every case.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Remover;
import org.calsator.mopenentity.implementable.entities.Entitable;

public class RemoveDao implements Remover {

    private final SessionConfigAbstract sessionConfig;

    public RemoveDao(SessionConfigAbstract sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    @Override
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception {
        // Never returned as false: every path that skips the assignment throws.
        boolean result = false;
        try {
            Session session = sessionConfig.begin();
            session.delete(entity);
            sessionConfig.commit();
            result = true;
        } catch (HibernateException ex) {
            sessionConfig.rollback();
            throw ex;
        } catch (Exception ex) {
            sessionConfig.rollback();
            throw ex;
        } finally {
            sessionConfig.finish();
        }

        return result;
    }
}
