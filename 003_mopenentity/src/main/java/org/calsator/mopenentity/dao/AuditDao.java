/*
 * Stamps audit data on entities before handing persistence to BasicDao, and builds query filters
 * on the audit columns. A concrete subclass supplies the acting user's ID through getAuditID. On
 * save, that ID and the current time are written as creator for new entities or as updater for
 * existing ones, and a logical remove writes them as remover. Physical removes pass straight
 * through with no stamping and no type check.
 */
package org.calsator.mopenentity.dao;

import java.io.InvalidClassException;
import java.util.Calendar;
import java.util.Date;

import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.implementable.actions.AuditFilter;
import org.calsator.mopenentity.implementable.entities.Auditable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

public abstract class AuditDao<E> extends BasicDao<E> implements AuditFilter {

    public AuditDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
        super(entityClass, sessionConfig);
    }

    // provides the ID recorded as creator, updater or remover
    public abstract Long getAuditID(Auditable audit);

    @Override
    public void setFilterCreatorID(long id) {
        // Adds an equality restriction on creatorID through the inherited addCriterion; the
        // primitive parameter means this filter value can never be null, unlike the other ID
        // filters.
        addCriterion(Restrictions.eq("creatorID", id));
    }

    @Override
    public void setFilterCreationDate(Date date) {
        addCriterion(Restrictions.eq("creationDate", date));
    }

    @Override
    public void setFilterUpdaterID(Long id) {
        addCriterion(Restrictions.eq("updaterID", id));
    }

    @Override
    public void setFilterUpdateDate(Date date) {
        addCriterion(Restrictions.eq("updateDate", date));
    }

    @Override
    public void setFilterRemoverID(Long id) {
        addCriterion(Restrictions.eq("removerID", id));
    }

    @Override
    public void setFilterRemovalDate(Date date) {
        addCriterion(Restrictions.eq("removalDate", date));
    }

    /**
     * Una entidad es novedad cuando su id es nulo.
     */
    @Override
    public boolean save(Entitable entity) throws HibernateException, InvalidClassException, NullPointerException, Exception {

        // A non-Auditable entity is rejected before any field is touched. A null entity fails with
        // a NullPointerException from getClass() below rather than an InvalidClassException.
        if (entity instanceof Auditable) {
            Auditable audit = (Auditable) entity;
            // The ID is fetched once per call and checked before anything is written, so a null ID
            // throws and leaves the entity untouched.
            Long auditID = getAuditID(audit);
            if (auditID == null) {
                throw new NullPointerException("Audit ID is null!");
            }
            // The null-id test picks the case: a new entity gets creatorID and creationDate, while
            // an existing one gets updaterID and updateDate and keeps its creation stamp.
            if (audit.getId() == null) { /* es novedad */
                audit.setCreatorID(auditID);
                audit.setCreationDate(Calendar.getInstance().getTime());
            } else { /* nomás es actualización */
                audit.setUpdaterID(auditID);
                audit.setUpdateDate(Calendar.getInstance().getTime());
            }
            return super.save(audit);
        } else {
            throw new InvalidClassException(String.format("This class is not a valid audit class: %s", entity.getClass().getName()));
        }
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logic) throws ConstraintViolationException, HibernateException, InvalidClassException, NullPointerException, Exception {
        // Only a logical removal records the remover; with logic false the entity goes to
        // super.remove unchanged and need not be Auditable.
        if (logic) {
            if (entity instanceof Auditable) {
                Auditable audit = (Auditable) entity;
                Long auditID = getAuditID(audit);
                if (auditID == null) {
                    throw new NullPointerException("Audit ID is null!");
                }
                audit.setRemoverID(auditID);
                audit.setRemovalDate(Calendar.getInstance().getTime());
                // audit is typed as Auditable, so it is cast back to LogicDeletable to match the
                // inherited signature; the stamped fields travel on the same object.
                return super.remove((LogicDeletable) audit, logic);
            } else {
                // A null entity with logic true also lands here and fails with a
                // NullPointerException from getClass().
                throw new InvalidClassException(String.format("This class is not a valid audit class: %s", entity.getClass().getName()));
            }
        } else {
            return super.remove(entity, logic);
        }
    }

}
