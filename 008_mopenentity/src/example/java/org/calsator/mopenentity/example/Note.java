/*
 * A persistable note entity whose text is kept in the inherited remarks field, with a toString
 * that shows the id and both flags.
 */
package org.calsator.mopenentity.example;

import javax.persistence.Entity;

import org.calsator.mopenentity.entity.ComplexEntity;

/**
 * The caller's entity: its remarks are its text.
 */
@Entity
public class Note extends ComplexEntity {

	/**
	 * No-argument constructor, which JPA needs to create instances of loaded rows.
	 */
	public Note() {
	}

	public Note(String remarks, boolean active, boolean deleted) {
		setRemarks(remarks);
		setActive(active);
		setDeleted(deleted);
	}

	@Override
	public String toString() {
		return "#" + getId() + " " + getRemarks() + " active=" + isActive() + " deleted=" + isDeleted();
	}

}
