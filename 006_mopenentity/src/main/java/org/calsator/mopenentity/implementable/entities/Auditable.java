/*
 * Extends an identified entity with creator, updater and remover IDs and their dates, plus
 * constants naming those properties.
 */
package org.calsator.mopenentity.implementable.entities;

import java.util.Date;

public interface Auditable extends Entitable {

	/**
	 * These property-name strings suit methods that take a property by name, such as
	 * Lister.addOrder.
	 */
	public final String CREATOR_ID = "creatorID";
	public final String CREATION_DATE = "creationDate";

	public final String UPDATER_ID = "updaterID";
	public final String UPDATE_DATE = "updateDate";

	public final String REMOVER_ID = "removerID";
	public final String REMOVAL_DATE = "removalDate";

	/**
	 * Creator ID is primitive and cannot be null, while updater and remover IDs are nullable Long.
	 */
	long getCreatorID();

	void setCreatorID(long creatorID);

	Date getCreationDate();

	void setCreationDate(Date creationDate);

	Long getUpdaterID();

	void setUpdaterID(Long updaterID);

	Date getUpdateDate();

	void setUpdateDate(Date updateDate);

	Long getRemoverID();

	void setRemoverID(Long removerID);

	Date getRemovalDate();

	void setRemovalDate(Date removalDate);

}
