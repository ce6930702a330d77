/*
 * Deletes entities physically inside a session transaction, or marks LogicDeletable entities
 * deleted and saves them through a SaveDao that shares the same session config. Physical deletes
 * use the begin, commit, rollback and finish sequence. Failures are rethrown, not turned into a
 * false result.
 */
package org.calsator.mopenentity.dao.utils;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Remover;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Data access object class for removing.
 */
public class RemoveDao implements Remover {

	private final SessionConfigAbstract sessionConfig;

	/**
	 * Default constructor. You should call it before anything else.
	 * 
	 * @param sessionConfig
	 *            Hibernate session config layer class.
	 */
	public RemoveDao(SessionConfigAbstract sessionConfig) {
		this.sessionConfig = sessionConfig;
	}

	@Override
	public boolean remove(Entitable entity)
			throws ConstraintViolationException, HibernateException, Exception {
		boolean result = false;
		Session session;
		try {
			session = sessionConfig.begin();
			session.delete(entity);
			sessionConfig.commit();
			// Set only after commit returns, so true means the delete was committed.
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
	public boolean remove(LogicDeletable entity, boolean logical)
			throws ConstraintViolationException, HibernateException,
			Exception {
		if (logical) {
			// The flag is set on the caller's object before saving, so it stays true on that
			// object even if the save then fails.
			entity.setDeleted(true);
			// A new SaveDao is built on every logical removal, sharing this object's session
			// config.
			SaveDao saveDao = new SaveDao(sessionConfig);
			return saveDao.save(entity);
		} else {
			return this.remove(entity);
		}
	}

}
