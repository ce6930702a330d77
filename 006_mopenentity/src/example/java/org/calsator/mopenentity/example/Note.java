package org.calsator.mopenentity.example;

import javax.persistence.Entity;

import org.calsator.mopenentity.entity.AuditEntity;

/**
 * The caller's entity: its remarks are its text, its audit fields come from AuditEntity.
 */
@Entity
public class Note extends AuditEntity {

	public Note() {
	}

	public Note(String remarks) {
		setRemarks(remarks);
	}

	@Override
	public String toString() {
		return String.format("#%d %-14s deleted=%-5s created by %d at %tT, updated by %s at %tT, removed by %s at %tT",
				getId(), getRemarks(), isDeleted(), getCreatorID(), getCreationDate(), getUpdaterID(),
				getUpdateDate(), getRemoverID(), getRemovalDate());
	}

}
