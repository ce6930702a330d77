/*
 * Entity that implements both Auditable and LogicDeletable. Besides its text, it keeps who
 * created, last updated and removed it and when, plus a deleted flag. The three auditor fields are
 * typed by the Auditor interface, so each ManyToOne names Clerk as the entity actually mapped. The
 * accessors only store and return what they are given, and the tests show AuditDao filling them on
 * save and logical removal.
 */
package org.calsator.mopenentity.example;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.calsator.mopenentity.implementable.Auditor;
import org.calsator.mopenentity.implementable.entities.Auditable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * The caller's entity, audited by clerks under the property names of Auditable's constants.
 */
@Entity
public class Note implements Auditable, LogicDeletable {

    @Id
    @GeneratedValue
    private Long id;
    private String text;
    private boolean deleted;
    /**
     * Without targetEntity, only the Auditor interface would describe this association, and an
     * interface cannot be mapped as an entity.
     */
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor creatorAuditor;
    /**
     * The tests filter on this exact stamped value, so it must be stored unchanged.
     */
    private Date createDate;
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor updaterAuditor;
    private Date updateDate;
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor removerAuditor;
    private Date removeDate;

    public Note() {
    }

    public Note(String text) {
        this.text = text;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Auditor getCreatorAuditor() {
        return creatorAuditor;
    }

    @Override
    public void setCreateAuditor(Auditor auditor) {
        this.creatorAuditor = auditor;
    }

    @Override
    public Date getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Auditor getUpdaterAuditor() {
        return updaterAuditor;
    }

    @Override
    public void setUpdaterAuditor(Auditor auditor) {
        this.updaterAuditor = auditor;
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
    public Auditor getRemoverAuditor() {
        return removerAuditor;
    }

    @Override
    public void setRemoverAuditor(Auditor auditor) {
        this.removerAuditor = auditor;
    }

    @Override
    public Date getRemoveDate() {
        return removeDate;
    }

    @Override
    public void setRemoveDate(Date removeDate) {
        this.removeDate = removeDate;
    }

    /**
     * Returns every field, id included, to what a new Note() holds, so the object keeps nothing of
     * the row it was loaded from.
     */
    @Override
    public void clear() {
        id = null;
        text = null;
        deleted = false;
        creatorAuditor = updaterAuditor = removerAuditor = null;
        createDate = updateDate = removeDate = null;
    }

    @Override
    public String toString() {
        // %-12s pads the text to twelve columns, so "first" is followed by seven spaces and then
        // the space before deleted. %tT shows only the time of day, such as 14:03:07. A null id,
        // date or auditor prints as null.
        return String.format("#%d %-12s deleted=%-5s created by %s at %tT, updated by %s at %tT, removed by %s at %tT",
                id, text, deleted, creatorAuditor, createDate, updaterAuditor, updateDate, removerAuditor, removeDate);
    }
}
