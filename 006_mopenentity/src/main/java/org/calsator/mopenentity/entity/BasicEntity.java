/*
 * Mapped superclass that gives each entity an id, active and deleted flags, and remarks. equals
 * and hashCode cover all four fields, and clear() puts them back to their defaults.
 */
package org.calsator.mopenentity.entity;

import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Basic entity abstract class. Its field names are the properties that BasicDao's filters query.
 * 
 * @see org.calsator.mopenentity.dao.BasicDao
 */
@MappedSuperclass
public abstract class BasicEntity implements LogicDeletable {

	@Id
	@GeneratedValue
	private Long id = null;

	/**
	 * A new entity starts active and not deleted.
	 */
	private boolean active = true;

	private boolean deleted = false;

	private String remarks = null;

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean isDeleted() {
		return this.deleted;
	}

	@Override
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	@Override
	public void clear() {
		// Restores every field to its declared default.
		setId(null);
		setActive(true);
		setDeleted(false);
		setRemarks(null);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The runtime classes must match exactly, so instances of two different subclasses are
		// never equal, even with the same fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final BasicEntity other = (BasicEntity) obj;
		// Two unsaved entities, both with a null id, are equal when their flags and remarks match;
		// changing any one field breaks equality.
		return Objects.equals(this.id, other.id) && this.active == other.active
				&& this.deleted == other.deleted && Objects.equals(this.remarks, other.remarks);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, keeping the two methods consistent.
		return Objects.hash(this.id, this.active, this.deleted, this.remarks);
	}

}
