/*
 * Composes three helpers built on one SessionConfigAbstract: ListDao holds query state, while
 * SaveDao and RemoveDao perform writes. Order and filter calls only add to ListDao's lists. list
 * or single then runs them, and clear resets them, so filters carry over between queries on the
 * same instance. Subclasses add their own filters through addCriterion and override save or remove
 * to adjust entities before delegating here.
 */
package org.calsator.mopenentity.dao;

import java.util.List;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.utils.ListDao;
import org.calsator.mopenentity.dao.utils.RemoveDao;
import org.calsator.mopenentity.dao.utils.SaveDao;
import org.calsator.mopenentity.implementable.actions.Filter;
import org.calsator.mopenentity.implementable.actions.Lister;
import org.calsator.mopenentity.implementable.actions.Remover;
import org.calsator.mopenentity.implementable.actions.Saver;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Abstract data access object class with basic methods.
 *
 * @param <E> entity data type.
 * 
 * @see org.calsator.mopenentity.entity.BasicEntity
 */
public abstract class BasicDao<E> implements Lister<E>, Filter, Saver, Remover {

	private static final long serialVersionUID = -1L;

	private final ListDao<E> listDao;
	private final SaveDao saveDao;
	private final RemoveDao removeDao;

	/**
	 * Default constructor. You should call it before anything else.
	 * 
	 * @param entityClass
	 *            target entity class.
	 * @param sessionConfig
	 *            Hibernate session config layer class.
	 */
	public BasicDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
		// Only the query helper needs the entity class; saves and removals act on whatever entity
		// object they are given.
		listDao = new ListDao<E>(entityClass, sessionConfig);
		saveDao = new SaveDao(sessionConfig);
		removeDao = new RemoveDao(sessionConfig);
	}

	@Override
	public void addOrder(String value) {
		// Orders are stored for list only; single ignores them.
		listDao.addOrder(value);
	}

	@Override
	public void addOrder(String value, boolean desc) {
		listDao.addOrder(value, desc);
	}

	@Override
	public void addCriterion(Criterion criterion) {
		listDao.addCriterion(criterion);
	}

	@Override
	public void setFilterId(Long id) {
		// The property names are plain strings that Hibernate resolves only when the query runs,
		// so a name that is not a mapped property fails at list or single, not here.
		this.addCriterion(Restrictions.eq("id", id));
	}

	@Override
	public void setFilterActive(boolean active) {
		this.addCriterion(Restrictions.eq("active", active));
	}

	@Override
	public void setFilterDeleted(boolean deleted) {
		this.addCriterion(Restrictions.eq("deleted", deleted));
	}

	@Override
	public void setFilterRemarks(String remarks) {
		// Exact match only: a remarks value of "abc" does not match a stored "abc def".
		this.addCriterion(Restrictions.eq("remarks", remarks));
	}

	@Override
	public List<E> list() throws HibernateException, Exception {
		return listDao.list();
	}

	@Override
	public E single() throws HibernateException, Exception {
		return listDao.single();
	}

	@Override
	public boolean save(Entitable entity) throws HibernateException, Exception {
		return saveDao.save(entity);
	}

	@Override
	public boolean remove(Entitable entity)
			throws ConstraintViolationException, HibernateException, Exception {
		// This overload goes straight to a physical delete and skips any stamping a subclass adds
		// in the two-argument remove.
		return removeDao.remove(entity);
	}

	@Override
	public boolean remove(LogicDeletable entity, boolean logical)
			throws ConstraintViolationException, HibernateException,
			Exception {
		// AuditDao overrides this overload to stamp remover fields before it reaches RemoveDao.
		return removeDao.remove(entity, logical);
	}

	@Override
	public void clear() {
		// Removes both the filters and the orders; without it, criteria from an earlier query
		// still apply to the next one.
		listDao.clear();
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// Uses the same three helper fields as equals, which keeps the two consistent. ListDao and
		// RemoveDao do not override equals, so they compare by identity.
		hash = 83 * hash + Objects.hashCode(this.listDao);
		hash = 83 * hash + Objects.hashCode(this.saveDao);
		hash = 83 * hash + Objects.hashCode(this.removeDao);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so an instance never equals an instance of a different subclass
		// even when the helpers match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BasicDao<?> other = (BasicDao<?>) obj;
		if (!Objects.equals(this.listDao, other.listDao)) {
			return false;
		}
		if (!Objects.equals(this.saveDao, other.saveDao)) {
			return false;
		}
		if (!Objects.equals(this.removeDao, other.removeDao)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
}
