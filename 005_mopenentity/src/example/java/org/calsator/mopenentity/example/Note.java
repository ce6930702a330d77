/*
 * Note entity audited by clerks. toString prints the id, the text, and each auditor with the time
 * of its date; an auditor or date that is still null prints as "null".
 */
package org.calsator.mopenentity.example;

import javax.persistence.Entity;

import org.calsator.mopenentity.entity.AuditEntity;

/**
 * The caller's entity, audited by clerks.
 */
@Entity
public class Note extends AuditEntity<Clerk> {

  private String text;

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return String.format("#%d %s: created by %s at %tT, updated by %s at %tT, removed by %s at %tT",
        getId(), text, getCreatorAuditor(), getCreateDate(), getUpdaterAuditor(), getUpdateDate(),
        getRemoverAuditor(), getRemoveDate());
  }

}
