/*
 * Abstract base that a concrete DAO extends to list, save and remove entities of one mapped class
 * by forwarding each call to three helper objects it creates. Orders and criterions added through
 * addOrder and addCriterion are held in the ListDao and reused by every later list or single until
 * clear empties them. Save and remove keep no state between calls.
 */
package org.calsator.mopenentity.dao;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Criterion;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.dao.utils.ListDao;
import org.calsator.mopenentity.dao.utils.RemoveDao;
import org.calsator.mopenentity.dao.utils.SaveDao;
import org.calsator.mopenentity.implementable.actions.Listable;
import org.calsator.mopenentity.implementable.actions.Removable;
import org.calsator.mopenentity.implementable.actions.Savable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Data Access Object - DAO
 * 
 * @param <E>
 */
public abstract class BasicDao<E> implements Listable<E>, Savable, Removable
{

    /**
     * Holds the orders and criterions for this DAO instance. Two BasicDao instances keep separate
     * filters, while calls on one instance add to the same filters.
     */
    private final ListDao<E> listDao;
    private final SaveDao saveDao;
    private final RemoveDao removeDao;

    @SuppressWarnings("LeakingThisInConstructor")
    public BasicDao(Class<?> entityClass)
    {
        // The class passed here, not the type parameter E, decides which mapped class the Criteria
        // queries run against; list and single then cast their results to E.
        listDao = new ListDao<>(entityClass);
        saveDao = new SaveDao();
        removeDao = new RemoveDao();
    }

    @Override
    public void addOrder(String value)
    {
        listDao.addOrder(value);
    }

    @Override
    public void addOrder(String value, boolean desc)
    {
        listDao.addOrder(value, desc);
    }

    @Override
    public void addCriterion(Criterion criterion)
    {
        listDao.addCriterion(criterion);
    }

    @Override
    public List<E> list() throws HibernateException, Exception
    {
        return listDao.list();
    }

    @Override
    public E single() throws HibernateException, Exception
    {
        return listDao.single();
    }

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception
    {
        return saveDao.save(entity);
    }

    @Override
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception
    {
        return removeDao.remove(entity);
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception
    {
        // With logical true, the entity is flagged deleted and saved through saveOrUpdate, so it
        // stays in the table; with false, it is deleted outright. Each case runs in a transaction
        // of its own.
        return removeDao.remove(entity, logical);
    }

    @Override
    public void clear()
    {
        listDao.clear();
    }

}
