/*
 * Deletes entities either physically, in a transaction from SessionConfigAbstract.INSTANCE with
 * rollback and rethrow on failure and finish always called, or logically, by flagging them deleted
 * and saving them through a fresh SaveDao.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Removable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Classe utilitaria que realiza remocao no banco de dados.
 */
public class RemoveDao implements Removable {

    @Override
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception {
        boolean result = false;

        SessionConfigAbstract sessionConfig = SessionConfigAbstract.INSTANCE;

        try {
            Session session = sessionConfig.begin();
            session.delete(entity);
            sessionConfig.commit();

            // Set only after commit, so a normal return always yields true; failures leave as
            // exceptions.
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

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        if (logical) {
            // The flag is set on the passed object before saving, so it stays set in memory even
            // if the save then fails.
            entity.setDeleted(true);
            SaveDao saveDao = new SaveDao();
            return saveDao.save(entity);
        } else {
            // The physical path reuses the single-argument remove.
            return this.remove(entity);
        }
    }

}
