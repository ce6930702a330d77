/*
 * Contract for setting filter values on id, active, deleted and remarks, resettable through
 * clear().
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;

public interface Filter extends Clear, Serializable {
	
	void setFilterId(Long id);

	void setFilterActive(boolean active);

	void setFilterDeleted(boolean deleted);

	void setFilterRemarks(String remarks);

}
