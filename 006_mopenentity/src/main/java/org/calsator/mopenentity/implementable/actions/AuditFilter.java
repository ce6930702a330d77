/*
 * Contract for setting filter values on the audit fields, resettable through clear().
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;
import java.util.Date;

public interface AuditFilter extends Clear, Serializable {

	/**
	 * Creator ID is a primitive long and cannot be null, unlike the updater and remover IDs.
	 */
	void setFilterCreatorID(long creatorID);

	void setFilterCreationDate(Date creationDate);

	void setFilterUpdaterID(Long updaterID);

	void setFilterUpdateDate(Date updateDate);

	void setFilterRemoverID(Long removerID);

	void setFilterRemovalDate(Date removalDate);

}
