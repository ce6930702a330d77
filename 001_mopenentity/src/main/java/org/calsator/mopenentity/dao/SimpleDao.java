/*
 * Generic DAO that hands every operation to three helpers built in the constructor from one
 * SessionConfigAbstract: queries go to a ListDao, inserts and updates to a SaveDao, deletes to a
 * RemoveDao. A caller builds a query by calling getCriteriaQuery first and getRoot after it, adds
 * conditions through the builder, then passes the query to list or single. Each save, remove, list
 * and single call runs begin, then commit or rollback, then finish on the shared configuration.
 */
package org.calsator.mopenentity.dao;

import java.util.List;
import java.util.Objects;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.utils.ListDao;
import org.calsator.mopenentity.dao.utils.RemoveDao;
import org.calsator.mopenentity.dao.utils.SaveDao;
import org.calsator.mopenentity.implementable.actions.Lister;
import org.calsator.mopenentity.implementable.actions.Remover;
import org.calsator.mopenentity.implementable.actions.Saver;
import org.calsator.mopenentity.implementable.entities.Entitable;

public abstract class SimpleDao<E> implements Lister<E>, Saver, Remover {

    private final ListDao<E> listDao;
    private final SaveDao saveDao;
    private final RemoveDao removeDao;

    /**
     * Only the ListDao keeps entityClass, as the query result type and the root type.
     */
    public SimpleDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
        this.listDao = new ListDao<>(entityClass, sessionConfig);
        this.saveDao = new SaveDao(sessionConfig);
        this.removeDao = new RemoveDao(sessionConfig);
    }

    /**
     * getRoot, getCriteriaBuilder and getCriteriaQuery share state inside the ListDao.
     * getCriteriaQuery replaces the stored query and clears the root, so call it before getRoot.
     */
    @Override
    public Root<E> getRoot() {
        return listDao.getRoot();
    }

    @Override
    public CriteriaBuilder getCriteriaBuilder() {
        return listDao.getCriteriaBuilder();
    }

    @Override
    public CriteriaQuery<E> getCriteriaQuery() {
        return listDao.getCriteriaQuery();
    }

    @Override
    public List<E> list(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception {
        return listDao.list(criteriaQuery);
    }

    @Override
    public E single(CriteriaQuery<E> criteriaQuery) throws HibernateException, Exception {
        return listDao.single(criteriaQuery);
    }

    /**
     * True means the delegate committed; errors are rethrown after rollback instead of returning
     * false.
     */
    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {
        return saveDao.save(entity);
    }

    @Override
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception {
        return removeDao.remove(entity);
    }

    /**
     * Starts at 7 and folds in each delegate's hash with multiplier 23. With all three hashes
     * zero, the steps give 161, 3703, then 85169. The delegates are never null because they are
     * final and set in the constructor.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 23 * hash + Objects.hashCode(this.listDao);
        hash = 23 * hash + Objects.hashCode(this.saveDao);
        hash = 23 * hash + Objects.hashCode(this.removeDao);
        return hash;
    }

    /**
     * Compares the delegates with Objects.equals. ListDao, SaveDao and RemoveDao define no equals,
     * so this is a reference comparison. The getClass test keeps different subclasses unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SimpleDao<?> other = (SimpleDao<?>) obj;
        if (!Objects.equals(this.listDao, other.listDao)) {
            return false;
        }
        if (!Objects.equals(this.saveDao, other.saveDao)) {
            return false;
        }
        return Objects.equals(this.removeDao, other.removeDao);
    }

    /**
     * Gives Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
