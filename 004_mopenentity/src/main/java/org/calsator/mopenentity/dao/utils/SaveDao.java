/*
 * Inserts or updates one entity per call in its own transaction from
 * SessionConfigAbstract.INSTANCE, committing on success, rolling back and rethrowing on any
 * exception, and always calling finish.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Savable;
import org.calsator.mopenentity.implementable.entities.Entitable;

/**
 * Classe utilitaria que realiza alteracao, salvamento e remocao logica no banco de dados.
 */
public class SaveDao implements Savable {

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {
        boolean result = false;

        SessionConfigAbstract sessionConfig = SessionConfigAbstract.INSTANCE;

        try {
            Session session = sessionConfig.begin();
            // saveOrUpdate inserts when Hibernate sees the entity as transient and updates it
            // otherwise.
            session.saveOrUpdate(entity);
            sessionConfig.commit();

            // Reached only after a successful commit, so the method either returns true or throws.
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
