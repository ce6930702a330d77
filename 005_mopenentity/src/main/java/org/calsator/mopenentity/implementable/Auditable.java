/*
 * Declares getter and setter pairs for the creation, update and removal auditors and dates,
 * together with constants naming those properties.
 */
package org.calsator.mopenentity.implementable;

import java.util.Date;

public interface Auditable<A> extends Entitable{
  /**
   * Each constant's value equals the matching field name in AuditEntity, so renaming a field there
   * also requires changing its constant here.
   */
  public final static String CREATOR_AUDITOR="creatorAuditor";
  public final static String CREATE_DATE="createDate";
  public final static String UPDATER_AUDITOR="updaterAuditor";
  public final static String UPDATE_DATE="updateDate";
  public final static String REMOVER_AUDITOR="removerAuditor";
  public final static String REMOVE_DATE="removeDate";

  A getCreatorAuditor();

  void setCreateAuditor(A auditor);

  Date getCreateDate();

  void setCreateDate(Date date);

  A getUpdaterAuditor();

  void setUpdaterAuditor(A auditor);

  Date getUpdateDate();

  void setUpdateDate(Date date);

  A getRemoverAuditor();

  void setRemoverAuditor(A auditor);

  Date getRemoveDate();

  void setRemoveDate(Date date);
}
