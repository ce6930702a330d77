/*
 * Collects orders and criteria in two lists and applies them to a new Hibernate Criteria on each
 * call to list or single. Each query runs between begin and commit on the shared session config.
 * Any exception rolls back and is rethrown, and finish runs in every case. The lists persist
 * across queries until clear empties them.
 */
package org.calsator.mopenentity.dao.utils;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.Lister;

/**
 * Data access object class for informing order and criteria.
 *
 * @param <E> entity data type.
 */
public class ListDao<E> implements Lister<E> {

	private final Class<?> entityClass;
	private final ArrayList<Order> orders;
	private final ArrayList<Criterion> criterions;
	private final SessionConfigAbstract sessionConfig;

	/**
	 * Default constructor. You should call it before anything else.
	 * 
	 * @param entityClass
	 *            target entity class.
	 * @param sessionConfig
	 *            Hibernate session config layer class.
	 */
	public ListDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
		this.entityClass = entityClass;
		this.sessionConfig = sessionConfig;
		orders = new ArrayList<>();
		criterions = new ArrayList<>();
	}

	@Override
	public void addOrder(String value) {
		addOrder(value, false);
	}

	@Override
	public void addOrder(String value, boolean desc) {
		// With desc false the order is ascending, which is what the one-argument overload passes.
		orders.add(desc ? Order.desc(value) : Order.asc(value));
	}

	@Override
	public void addCriterion(Criterion criterion) {
		criterions.add(criterion);
	}

	@Override
	public List<E> list() throws HibernateException, Exception {
		List<E> result = null;
		Session session;
		try {
			session = sessionConfig.begin();
			// Uses the session returned by begin, so begin must come first.
			Criteria criteria = session.createCriteria(entityClass);
			for (Order order : orders) {
				criteria.addOrder(order);
			}
			for (Criterion criterion : criterions) {
				criteria.add(criterion);
			}
			// All added criteria must hold at once, because each is added to the same Criteria.
			result = criteria.list();
			sessionConfig.commit();
		} catch (HibernateException ex) {
			// Both catch branches roll back and rethrow the same exception, so callers never get a
			// null result from a failed query.
			sessionConfig.rollback();
			throw ex;
		} catch (Exception ex) {
			sessionConfig.rollback();
			throw ex;
		} finally {
			// Runs after commit or rollback, and also while a rethrown exception is leaving the
			// method.
			sessionConfig.finish();
		}
		return result;
	}

	@Override
	public E single() throws HibernateException, Exception {
		E result = null;
		Session session;
		try {
			session = sessionConfig.begin();
			Criteria criteria = session.createCriteria(entityClass);
			// Orders are not applied here, because a single result needs no sorting.
			for (Criterion criterion : criterions) {
				criteria.add(criterion);
			}
			// Returns null when no row matches. More than one match makes Hibernate throw, which
			// triggers rollback and rethrow.
			result = (E) criteria.uniqueResult();
			sessionConfig.commit();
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
	public void clear() {
		orders.clear();
		criterions.clear();
	}

}
