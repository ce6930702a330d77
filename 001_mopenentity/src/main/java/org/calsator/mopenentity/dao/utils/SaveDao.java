/*
 * Inserts or updates one entity in its own unit of work. saveOrUpdate decides whether to insert or
 * update, then commit runs. True means the commit succeeded; failures roll back and propagate, and
 * finish always runs.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Saver;
import org.calsator.mopenentity.implementable.entities.Entitable;

public class SaveDao implements Saver {

    private final SessionConfigAbstract sessionConfig;

    public SaveDao(SessionConfigAbstract sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {
        // Never returned as false: a failure before the assignment always leaves by throwing.
        boolean result = false;
        try {
            Session session = sessionConfig.begin();
            session.saveOrUpdate(entity);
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
