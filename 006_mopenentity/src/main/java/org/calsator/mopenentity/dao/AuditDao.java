/*
 * Stamps audit fields onto entities before handing them to BasicDao for persistence, and adds
 * equality filters on those audit columns to the inherited criterion list. The auditID field names
 * the acting entity; it stays 0 until setAuditID is called, so set it before any save or remove.
 * save picks creator or updater stamps by whether the entity already has an id. remove stamps
 * remover fields only for logical removal. save rejects non-Auditable entities with
 * InvalidClassException, and so does logical removal.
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

/**
 * Abstract data access object class for audit entities.
 *
 * @param <E> entity data type.
 * 
 * @see org.calsator.mopenentity.implementable.entities.Auditable
 */
public abstract class AuditDao<E> extends BasicDao<E> implements AuditFilter {

	/**
	 * Entity ID of entity responsible for running this code.
	 */
	private long auditID;

	/**
	 * Default constructor. You should call it before anything else.
	 * 
	 * @param entityClass
	 *            target entity class.
	 * @param sessionConfig
	 *            Hibernate session config layer class.
	 */
	public AuditDao(Class<?> entityClass, SessionConfigAbstract sessionConfig) {
		super(entityClass, sessionConfig);
	}

	/**
	 * Gets audit ID.
	 * 
	 * @return audit ID;
	 */
	public long getAuditID() {
		return auditID;
	}

	/**
	 * Sets audit ID.
	 * 
	 * @param auditID
	 *            audit ID.
	 */
	public void setAuditID(long auditID) {
		// Kept per DAO instance, so every later save or remove on this instance is stamped with
		// this value.
		this.auditID = auditID;
	}

	@Override
	public void setFilterCreatorID(long id) {
		// Each filter appends one criterion that stays until clear; all criteria apply together,
		// so filtering creator 5 and then creator 6 matches no rows.
		this.addCriterion(Restrictions.eq("creatorID", id));
	}

	@Override
	public void setFilterCreationDate(Date date) {
		this.addCriterion(Restrictions.eq("creationDate", date));
	}

	@Override
	public void setFilterUpdaterID(Long id) {
		this.addCriterion(Restrictions.eq("updaterID", id));
	}

	@Override
	public void setFilterUpdateDate(Date date) {
		this.addCriterion(Restrictions.eq("updateDate", date));
	}

	@Override
	public void setFilterRemoverID(Long id) {
		this.addCriterion(Restrictions.eq("removerID", id));
	}

	@Override
	public void setFilterRemovalDate(Date date) {
		this.addCriterion(Restrictions.eq("removalDate", date));
	}

	@Override
	public boolean save(Entitable entity)
			throws HibernateException, InvalidClassException, Exception {
		if (entity instanceof Auditable) {
			Auditable audit = (Auditable) entity;
			// A null id marks a new entity. With auditID 42 it gets creatorID 42 and the current
			// time, while updaterID stays null. An existing entity changes only its updater
			// fields, which keeps the creation stamp intact.
			if (audit.getId() == null) {
				audit.setCreatorID(getAuditID());
				audit.setCreationDate(Calendar.getInstance().getTime());
			} else {
				audit.setUpdaterID(getAuditID());
				audit.setUpdateDate(Calendar.getInstance().getTime());
			}
			// Stamps are set on the object before delegating, so they are written in the same
			// save.
			return super.save(audit);
		} else {
			throw new InvalidClassException(
					String.format("This class is not a valid audit class: %s",
							entity.getClass().getName()));
		}
	}

	@Override
	public boolean remove(LogicDeletable entity, boolean logical)
			throws ConstraintViolationException, HibernateException,
			InvalidClassException, Exception {
		// Physical removal deletes the row, so no stamps are set and no Auditable check is made.
		if (logical) {
			if (entity instanceof Auditable) {
				Auditable audit = (Auditable) entity;
				audit.setRemoverID(getAuditID());
				audit.setRemovalDate(Calendar.getInstance().getTime());
				// The cast selects the two-argument overload. Its logical path sets the deleted
				// flag and saves the entity, which persists the remover stamps set just above.
				return super.remove((LogicDeletable) audit, logical);
			} else {
				throw new InvalidClassException(
						String.format(
								"This class is not a valid audit class: %s",
								entity.getClass().getName()));
			}
		} else {
			return super.remove(entity, logical);
		}
	}

}
