/*
 * Supplies audit fields to entity subclasses through a JPA mapped superclass, so each subclass's
 * table gets the columns. The creator and creation time are non-nullable, while the updater,
 * update time, remover and removal time are nullable. Each auditor field is a many-to-one
 * reference of the type parameter, stored through a join column. Equality and hashing take in all
 * six audit fields on top of BaseEntity's own result, so both change whenever any audit value is
 * set.
 */
package org.calsator.mopenentity.entity;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.calsator.mopenentity.implementable.Auditable;

/**
 * Base entity that records who created, updated and removed it, and when.
 * Only the creation data is required; the update and removal data stay empty
 * until those actions happen.
 *
 * @param <A> the auditor type
 */
@MappedSuperclass
public abstract class AuditEntity<A> extends BaseEntity implements Auditable<A> {

  /**
   * The join column is declared NOT NULL, so setCreateAuditor must be called with a non-null
   * auditor before the entity is persisted.
   */
  @ManyToOne
  @Basic(optional = false)
  @JoinColumn(nullable = false)
  private A creatorAuditor=null;

  /**
   * A TIMESTAMP temporal type keeps the time of day as well as the date.
   */
  @Basic(optional = false)
  @Column(nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  private Date createDate=null;

  /**
   * Stays null until an update is recorded, which the nullable join column allows.
   */
  @ManyToOne
  @Basic(optional = true)
  @JoinColumn(nullable = true)
  private A updaterAuditor=null;

  @Basic(optional = true)
  @Column(nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  private Date updateDate=null;

  @ManyToOne
  @Basic(optional = true)
  @JoinColumn(nullable = true)
  private A removerAuditor=null;

  @Basic(optional = true)
  @Column(nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  private Date removeDate=null;

  @Override
  public A getCreatorAuditor() {
    return this.creatorAuditor;
  }

  @Override
  public void setCreateAuditor(A auditor) {
    this.creatorAuditor = auditor;
  }

  @Override
  public Date getCreateDate() {
    return this.createDate;
  }

  @Override
  public void setCreateDate(Date date) {
    this.createDate = date;
  }

  @Override
  public A getUpdaterAuditor() {
    return this.updaterAuditor;
  }

   @Override
  public void setUpdaterAuditor(A auditor){
     this.updaterAuditor = auditor;
  }

  @Override
  public Date getUpdateDate() {
    return this.updateDate;
  }

  @Override
  public void setUpdateDate(Date date) {
   this.updateDate = date;
  }

  @Override
  public A getRemoverAuditor() {
  return this.removerAuditor;
  }

  @Override
  public void setRemoverAuditor(A auditor){
    this.removerAuditor = auditor;
  }

  @Override
  public Date getRemoveDate() {
    return this.removeDate;
  }

  @Override
  public void setRemoveDate(Date date) {
    this.removeDate = date;
  }

@Override
public boolean equals(Object obj) {
  if(this==obj)
    return true;
  if(obj==null)
    return false;
  // The runtime classes must match exactly, so an instance of one subclass never equals an
  // instance of another, even when their fields match.
  if(getClass()!= obj.getClass())
    return false;
  final AuditEntity<?> other=(AuditEntity<?>)obj;
  // Objects.equals treats two nulls as equal, so unset optional audit fields compare as matching.
  if(!Objects.equals(this.creatorAuditor,other.creatorAuditor))
    return false;
  if(!Objects.equals(this.createDate,other.createDate))
    return false;
  if(!Objects.equals(this.updaterAuditor,other.updaterAuditor))
    return false;
  if(!Objects.equals(this.updateDate,other.updateDate))
    return false;
  if(!Objects.equals(this.removerAuditor,other.removerAuditor))
    return false;
  if(!Objects.equals(this.removeDate,other.removeDate))
    return false;
  // BaseEntity's equality is checked only after every audit field matches.
  return super.equals(obj);
}

@Override
public int hashCode() {
  int hash=7;
  // Objects.hashCode returns 0 for null, so an unset field only multiplies the running value by
  // 37. Int overflow wraps silently, and the hash tolerates this.
  hash=37*hash+Objects.hashCode(this.creatorAuditor);
  hash=37*hash+Objects.hashCode(this.createDate);
  hash=37*hash+Objects.hashCode(this.updaterAuditor);
  hash=37*hash+Objects.hashCode(this.updateDate);
  hash=37*hash+Objects.hashCode(this.removerAuditor);
  hash=37*hash+Objects.hashCode(this.removeDate);
  hash=37*hash+super.hashCode();
  return hash;
}

@Override
public String toString() {
  // Delegates to BaseEntity, so the audit fields never appear in the text.
  return super.toString();
}
  
  
}
