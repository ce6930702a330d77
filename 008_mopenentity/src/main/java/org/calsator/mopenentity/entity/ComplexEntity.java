/*
 * Mapped superclass that gives each entity subclass a logical-delete flag, an active flag and
 * free-text remarks, stored in the subclass's own table next to the inherited id.
 */
package org.calsator.mopenentity.entity;

import javax.persistence.MappedSuperclass;

import org.calsator.mopenentity.implementable.Activable;
import org.calsator.mopenentity.implementable.LogicDeletable;
import org.calsator.mopenentity.implementable.Remarkable;

/**
 * Adds the deleted, active and remarks attributes that ComplexEntity_ describes.
 */
@MappedSuperclass
public abstract class ComplexEntity extends SimpleEntity implements LogicDeletable, Activable, Remarkable {

	/**
	 * True marks the row as logically deleted, yet the row stays stored and session.get still
	 * returns it, as the test shows.
	 */
	private boolean deleted;

	private boolean active;

	/**
	 * Stays null until setRemarks is called, while both flags default to false.
	 */
	private String remarks;

	@Override
	public boolean isDeleted() {
		return deleted;
	}

	@Override
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public String getRemarks() {
		return remarks;
	}

	@Override
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
