package org.calsator.mopenentity.example;

import javax.persistence.Entity;

import org.calsator.mopenentity.entity.BaseEntity;

/**
 * The caller's auditor: whoever creates, updates or removes a note.
 */
@Entity
public class Clerk extends BaseEntity {

  private String name;

  public Clerk() {
  }

  public Clerk(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }

}
