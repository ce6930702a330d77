/*
 * Stamps audit data onto entities before handing them to BasicDao, and adds query filters on those
 * audit fields. The Auditor given to the constructor is written into every Auditable entity that
 * is saved or logically removed. A save with a null id records the creator and creation time; any
 * other save records the updater and update time. Each filter setter passes an equality
 * restriction on one Auditable property name to addCriterion.
 */
package org.calsator.mopenentity.dao;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.Auditor;
import org.calsator.mopenentity.implementable.actions.AuditFilter;
import org.calsator.mopenentity.implementable.entities.Auditable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public abstract class AuditDao<E> extends BasicDao<E> implements AuditFilter {

    /**
     * Set once at construction, so every stamp made by this DAO names the same auditor.
     */
    private final Auditor auditor;

    public AuditDao(Class<?> entityClass, Auditor auditor, SessionConfigAbstract sessionConfig) {
        super(entityClass, sessionConfig);
        this.auditor = auditor;
    }

    @Override
    public void setFilterCreateAuditor(Auditor auditor) {
        // Restrictions.eq compares the property named by the Auditable constant with the given
        // value, so each filter matches only that exact auditor or date.
        addCriterion(Restrictions.eq(Auditable.CREATOR_AUDITOR, auditor));
    }

    @Override
    public void setFilterCreateDate(Date date) {
        addCriterion(Restrictions.eq(Auditable.CREATE_DATE, date));
    }

    @Override
    public void setFilterUpdaterAuditor(Auditor auditor) {
        addCriterion(Restrictions.eq(Auditable.UPDATER_AUDITOR, auditor));
    }

    @Override
    public void setFilterUpdateDate(Date date) {
        addCriterion(Restrictions.eq(Auditable.UPDATE_DATE, date));
    }

    @Override
    public void setFilterRemoverAuditor(Auditor auditor) {
        addCriterion(Restrictions.eq(Auditable.REMOVER_AUDITOR, auditor));
    }

    @Override
    public void setFilterRemoveDate(Date date) {
        addCriterion(Restrictions.eq(Auditable.REMOVE_DATE, date));
    }

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {

        if (entity instanceof Auditable) {

            Auditable audit = (Auditable) entity;

            // A null id marks a record not yet stored, so the creator fields are set; on later
            // saves only the updater fields change and the creator data stays as it was.
            if (audit.getId() == null) {
                audit.setCreateAuditor(auditor);
                // Calendar.getInstance().getTime() gives the current moment in the default time
                // zone.
                audit.setCreateDate(Calendar.getInstance().getTime());
            } else {
                audit.setUpdaterAuditor(auditor);
                audit.setUpdateDate(Calendar.getInstance().getTime());
            }

            return super.save(entity);
        }

        // Any entity that does not implement Auditable is rejected here and never reaches
        // super.save.
        throw new Exception("Auditor not found!");
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        // Only a logical removal needs the entity to be Auditable, because it records who removed
        // it and when.
        if (logical) {

            if (entity instanceof Auditable) {
                Auditable audit = (Auditable) entity;
                audit.setRemoverAuditor(auditor);
                audit.setRemoveDate(Calendar.getInstance().getTime());
                return super.remove(entity, logical);
            }

            throw new Exception("Auditor not found!");
        }

        // A non-logical removal skips the Auditable check and sets no remover fields.
        return super.remove(entity, logical);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Seeds the hash with 3 and folds in the auditor and then the parent's hash, multiplying
        // by 79 at each step.
        hash = 79 * hash + Objects.hashCode(this.auditor);
        hash = 79 * hash + super.hashCode();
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
        // The exact class comparison means an instance never equals an instance of a different
        // subclass.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AuditDao<?> other = (AuditDao<?>) obj;
        if (!Objects.equals(this.auditor, other.auditor)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
