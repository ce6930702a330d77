/*
 * Declares the audit fields an entity carries: who created, updated and removed it, and when each
 * happened. AuditDao fills these through the setters during save and logical removal.
 */
package org.calsator.mopenentity.implementable.entities;

import java.util.Date;

import org.calsator.mopenentity.implementable.Auditor;

public interface Auditable extends Entitable {
    /**
     * These names are passed to Restrictions.eq by AuditDao's filters, so they must match the
     * entity's mapped property names.
     */
    public static final String CREATOR_AUDITOR = "creatorAuditor",
                               CREATE_DATE     = "createDate",
                               UPDATER_AUDITOR = "updaterAuditor",
                               UPDATE_DATE     = "updateDate",
                               REMOVER_AUDITOR = "removerAuditor",
                               REMOVE_DATE     = "removeDate";

    public Auditor getCreatorAuditor();
    public void setCreateAuditor(Auditor auditor);

    public Date getCreateDate();
    public void setCreateDate(Date createDate);

    public Auditor getUpdaterAuditor();
    public void setUpdaterAuditor(Auditor auditor);

    public Date getUpdateDate();
    public void setUpdateDate(Date updateDate);

    public Auditor getRemoverAuditor();
    public void setRemoverAuditor(Auditor auditor);

    public Date getRemoveDate();
    public void setRemoveDate(Date removeDate);
}
