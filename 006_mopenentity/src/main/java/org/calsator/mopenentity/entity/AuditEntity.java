/*
 * Maps six audit columns onto a JPA mapped superclass that extends BasicEntity. AuditDao fills
 * them: creator fields on the first save, updater fields on later saves, and remover fields on
 * logical removal. The creator id is a non-null primitive that uses -1 as its unset value. The
 * updater and remover ids are nullable boxed Longs, where null means that event has not happened.
 * clear restores these defaults, and equals and hashCode combine all six fields with the parent's.
 */
package org.calsator.mopenentity.entity;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.calsator.mopenentity.implementable.entities.Auditable;

/**
 * Audit entity abstract class.
 * 
 * @see org.calsator.mopenentity.implementable.entities.Auditable
 */
@MappedSuperclass
public abstract class AuditEntity extends BasicEntity implements Auditable {

	/**
	 * Declared non-null, so -1 is the unset value until AuditDao copies its auditID in.
	 */
	@Basic(optional = false)
	@Column(nullable = false)
	private long creatorID = -1;

	/**
	 * Declared non-null but starts as null, so it must be stamped before the first insert.
	 */
	@Basic(optional = false)
	@Column(nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date creationDate = null;

	/**
	 * Boxed so that null can mean the entity was never updated.
	 */
	@Basic(optional = true)
	@Column(nullable = true)
	private Long updaterID = null;

	@Basic(optional = true)
	@Column(nullable = true)
	@Temporal(TemporalType.TIMESTAMP)
	private Date updateDate = null;

	/**
	 * Stays null until a logical removal stamps it.
	 */
	@Basic(optional = true)
	@Column(nullable = true)
	private Long removerID = null;

	@Basic(optional = true)
	@Column(nullable = true)
	@Temporal(TemporalType.TIMESTAMP)
	private Date removalDate = null;

	@Override
	public long getCreatorID() {
		return this.creatorID;
	}

	@Override
	public void setCreatorID(long id) {
		this.creatorID = id;
	}

	@Override
	public Date getCreationDate() {
		return this.creationDate;
	}

	@Override
	public void setCreationDate(Date date) {
		this.creationDate = date;
	}

	@Override
	public Long getUpdaterID() {
		return this.updaterID;
	}

	@Override
	public void setUpdaterID(Long id) {
		this.updaterID = id;
	}

	@Override
	public Date getUpdateDate() {
		return this.updateDate;
	}

	@Override
	public void setUpdateDate(Date date) {
		this.updateDate = date;
	}

	@Override
	public Long getRemoverID() {
		return this.removerID;
	}

	@Override
	public void setRemoverID(Long id) {
		this.removerID = id;
	}

	@Override
	public Date getRemovalDate() {
		return this.removalDate;
	}

	@Override
	public void setRemovalDate(Date date) {
		this.removalDate = date;
	}

	@Override
	public void clear() {
		// Restores the field initializer values, then lets BasicEntity reset its own fields.
		setCreatorID(-1);
		setCreationDate(null);
		setUpdaterID(null);
		setUpdateDate(null);
		setRemoverID(null);
		setRemovalDate(null);
		super.clear();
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
		final AuditEntity other = (AuditEntity) obj;
		// The primitive id is autoboxed here, so the comparison is by value.
		if (!Objects.equals(this.creatorID, other.creatorID)) {
			return false;
		}
		if (!Objects.equals(this.creationDate, other.creationDate)) {
			return false;
		}
		if (!Objects.equals(this.updaterID, other.updaterID)) {
			return false;
		}
		if (!Objects.equals(this.updateDate, other.updateDate)) {
			return false;
		}
		if (!Objects.equals(this.removerID, other.removerID)) {
			return false;
		}
		if (!Objects.equals(this.removalDate, other.removalDate)) {
			return false;
		}
		// The parent's fields are checked only after all audit fields match.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		int hash = 7;
		// Starts at 7 and multiplies by 37 before adding each field, including the parent's hash,
		// so both the values and their order affect the result.
		hash = 37 * hash + Objects.hashCode(this.creatorID);
		hash = 37 * hash + Objects.hashCode(this.creationDate);
		hash = 37 * hash + Objects.hashCode(this.updaterID);
		hash = 37 * hash + Objects.hashCode(this.updateDate);
		hash = 37 * hash + Objects.hashCode(this.removerID);
		hash = 37 * hash + Objects.hashCode(this.removalDate);
		hash = 37 * hash + super.hashCode();
		return hash;
	}

	@Override
	public String toString() {
		// Delegates unchanged, so the audit fields add nothing to the parent's text.
		return super.toString();
	}
	
}
