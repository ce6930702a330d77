/*
 * Mapped superclass that adds six audit columns to the entities extending it: who created, updated
 * and logically removed the row, and when. The creator ID and creation time map to non-null
 * columns, while the update and removal pairs stay null until set. AuditDao fills these fields
 * through the Auditable setters during save and logical remove. clear resets them, and equals and
 * hashCode fold all six into the superclass comparison.
 */
package org.calsator.mopenentity.entity;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.calsator.mopenentity.implementable.entities.Auditable;

@MappedSuperclass
public abstract class AuditEntity extends BasicEntity implements Auditable {

    @Basic(optional = false)
    @Column(nullable = false)
    private long creatorID = -1;

    @Basic(optional = false)
    @Column(nullable = false)
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date creationDate = null;

    @Basic(optional = true)
    @Column(nullable = true)
    private Long updaterID = null;

    @Basic(optional = true)
    @Column(nullable = true)
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date updateDate = null;

    @Basic(optional = true)
    @Column(nullable = true)
    private Long removerID = null;

    @Basic(optional = true)
    @Column(nullable = true)
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date removalDate = null;

    @Override
    public long getCreatorID() {
        return creatorID;
    }

    @Override
    public void setCreatorID(long creatorID) {
        this.creatorID = creatorID;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    @Override
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Long getUpdaterID() {
        return updaterID;
    }

    @Override
    public void setUpdaterID(Long updaterID) {
        this.updaterID = updaterID;
    }

    @Override
    public Date getUpdateDate() {
        return updateDate;
    }

    @Override
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public Long getRemoverID() {
        return removerID;
    }

    @Override
    public void setRemoverID(Long removerID) {
        this.removerID = removerID;
    }

    @Override
    public Date getRemovalDate() {
        return removalDate;
    }

    @Override
    public void setRemovalDate(Date removalDate) {
        this.removalDate = removalDate;
    }

    @Override
    public void clear() {
        // Restores the field initializers first, then lets the superclass reset its own state.
        setCreatorID(-1);
        setCreationDate(null);
        setUpdaterID(null);
        setUpdateDate(null);
        setRemoverID(null);
        setRemovalDate(null);
        super.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing runtime classes means objects of two different subclasses are never equal,
        // even with identical field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AuditEntity other = (AuditEntity) obj;
        if (!Objects.equals(this.creatorID, other.creatorID)) {
            return false;
        }
        if (!Objects.equals(this.creationDate, other.creationDate)) {
            return false;
        }
        if (!Objects.equals(this.updaterID, other.updaterID)) {
            return false;
        }
        if (!Objects.equals(this.updateDate, other.updateDate)) {
            return false;
        }
        if (!Objects.equals(this.removerID, other.removerID)) {
            return false;
        }
        if (!Objects.equals(this.removalDate, other.removalDate)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Hashes exactly the fields equals compares, keeping the two consistent. Objects.hashCode
        // gives 0 for null, and -1 boxed as a Long also hashes to 0, so a fresh entity's first two
        // steps give 7*37+0=259, then 259*37+0=9583.
        hash = 37 * hash + Objects.hashCode(this.creatorID);
        hash = 37 * hash + Objects.hashCode(this.creationDate);
        hash = 37 * hash + Objects.hashCode(this.updaterID);
        hash = 37 * hash + Objects.hashCode(this.updateDate);
        hash = 37 * hash + Objects.hashCode(this.removerID);
        hash = 37 * hash + Objects.hashCode(this.removalDate);
        hash = 37 * hash + super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Delegates entirely, so the audit fields do not appear in the string form.
        return super.toString();
    }

}
