/*
 * Holds one listing, one saving and one removing helper and forwards every query and write call to
 * the matching one, so subclasses can override single operations. The listing helper keeps the
 * entity class plus the orders and criteria added here, and these persist across list and single
 * calls until clear is called. Each query or write runs in its own transaction obtained from
 * SessionConfigAbstract.INSTANCE, which must hold a configuration before any data call.
 */
package org.calsator.mopenentity.dao;

import java.util.List;
import java.util.Objects;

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
 * Classe basica de Dao para listagem, salvamento e remocao dos dados.
 *
 * @param <E> Tipo Generico da Classe filha.
 */
public abstract class BasicDao<E> implements Listable<E>, Savable, Removable {

    private static final long serialVersionUID = -1;

    /**
     * Created per DAO instance, so filters added through this DAO belong to it alone and apply to
     * every later list or single call on it.
     */
    private final ListDao<E> listDao;
    /**
     * Keeps no state of its own; the session configuration is read when each call runs.
     */
    private final SaveDao saveDao;
    private final RemoveDao removeDao;

    /**
     * Construtor da classe.
     *
     * @param entityClass Classe da entidade que vai ser gerenciada pelo Dao
     */
    public BasicDao(Class<?> entityClass) {
        this.listDao = new ListDao<>(entityClass);
        this.saveDao = new SaveDao();
        this.removeDao = new RemoveDao();
    }

    @Override
    public void addOrder(String value) {
        // Adds an ascending order on the named property.
        this.listDao.addOrder(value);
    }

    @Override
    public void addOrder(String value, boolean desc) {
        this.listDao.addOrder(value, desc);
    }

    @Override
    public void addCriterion(Criterion criterion) {
        this.listDao.addCriterion(criterion);
    }

    @Override
    public List<E> list() throws HibernateException, Exception {
        return this.listDao.list();
    }

    @Override
    public E single() throws HibernateException, Exception {
        return this.listDao.single();
    }

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {
        // Returns true when the write commits; failures are rethrown as exceptions after rollback
        // rather than reported as false.
        return this.saveDao.save(entity);
    }

    @Override
    public boolean remove(Entitable entity) throws ConstraintViolationException, HibernateException, Exception {
        // Deletes the row even if the entity supports logical deletion.
        return this.removeDao.remove(entity);
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        // With logical true the entity is flagged deleted and saved; with false it is deleted
        // exactly as remove(Entitable) does.
        return this.removeDao.remove(entity, logical);
    }

    @Override
    public void clear() {
        // Drops both orders and criteria, so the next list returns every row of the entity class.
        this.listDao.clear();
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Starts from 3 and mixes in each helper's hash with multiplier 83.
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
        return Objects.equals(this.removeDao, other.removeDao);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
