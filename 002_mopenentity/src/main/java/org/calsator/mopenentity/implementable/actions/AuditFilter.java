/*
 * Declares setters that narrow a query to records with a given creator, updater or remover, or a
 * given creation, update or removal date.
 */
package org.calsator.mopenentity.implementable.actions;

import java.io.Serializable;
import java.util.Date;

import org.calsator.mopenentity.implementable.Auditor;

public interface AuditFilter extends Clear, Serializable {

    public void setFilterCreateAuditor(Auditor auditor);
    public void setFilterCreateDate(Date date);
    public void setFilterUpdaterAuditor(Auditor auditor);
    public void setFilterUpdateDate(Date date);
    public void setFilterRemoverAuditor(Auditor auditor);
    public void setFilterRemoveDate(Date date);

}
